/*
 * Serializable request body listing SKU price changes. Each row names its owning item id, its SKU
 * id and a price.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 修改商品-SKU库存信息保存改变之后的参数
 */
public class SkuStockUpdatePriceRequestEntity extends BaseSerializable {

    public List<SkuModel> skuDetailList;

    public static class SkuModel extends BaseSerializable {
        public long itemId;         //所属商品id
        public long id;             //SKU id
        /**
         * The price is sent as a string, not a number.
         */
        public String price;        //商品价格
    }

}
