package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 修改商品-SKU库存信息保存改变之后的参数
 */
public class SkuStockUpdateRequestEntity extends BaseSerializable {

    public String deliveryTime;//所有的sku相同
    public List<SkuModel> skuDetailList;

    /**
     * Per-SKU stock entry. isLack uses 0 for in stock and 1 for out of stock, and dealOrderType is
     * a string code.
     */
    public static class SkuModel extends BaseSerializable {
        public long itemId;         //所属商品id
        public long id;             //SKU id

        /**
         * 商品是否有货: 0-表示有货， 1-表示无货
         */
        public int isLack;

        /**
         * 商品有货类型 ing - 有货, 9-1-90%以上吊牌现货，8-1-80%以上吊牌现货，
         * T-2-T+2，T-7-T+7，T-15-T+15
         */
        public String dealOrderType;
    }

}
