/*
 * Serializable weight-edit data for one item: update time, image URL, item serial, and two
 * separate lists of SKU weight rows, skuList and skuEditList.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class ShopWeightUpdateEntity extends BaseSerializable {

    public String updateTime;
    public String imgUrl;
    public String itemSn;
    public List<SkuDetail> skuList;
    public List<SkuDetail> skuEditList;

    public static class SkuDetail extends BaseSerializable {
        public String skuId;
        public String size;
        public String color;
        /**
         * Weight is carried as a string.
         */
        public String weight;
    }
}
