/*
 * Serializable pair of the in-stock listing cap and the merchant's current in-stock count.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class GoodsInStockLimitEntity extends BaseSerializable {
    /**
     * Starts at -1 until a value is assigned.
     */
    public int goodsInStockCountLimit = -1;//现货商品上架上限
    public int goodsInStockCount;//商家当前现货数量

}
