package com.draletia.vvic.entity;

/**
 * 商家-- 购商品log取消订单之后 --- 下一页提交数据之后
 * itemStockStatusCacheKey这个用来保存。
 */
public class ShopSendCancelOrderResultEntity {
    /**
     * The only data in this result. It arrives as a string.
     */
    public String itemStockStatusCacheKey;
}
