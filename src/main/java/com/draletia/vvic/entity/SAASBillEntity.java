/*
 * Describes a bill line for one product: title, article number, category id, image, and items that
 * list each colour and size with its count and prices. The bill and each Item extend
 * BaseSerializable, and an Item can be copied through clone.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class SAASBillEntity extends BaseSerializable {
    public String title;
    public String artNo;
    public String vcid;
    public String itemId;
    public String indexImgUrl;
    public List<Item> items;
    /**
     * Boolean here, while SAASBillRecordEntity.Product keeps isTemp as an int.
     */
    public boolean isTemp;

    public static class Item extends BaseSerializable implements Cloneable{
        // { "itemId": "2181871622", skuId
        //     "count": 5, skuNum
        //     "type": 0, "0":实体库存 1：劲爆价 2:其他
        //     "color": "\u820a\u7c89 *5" color、size
        //     "size": "\u6a21\u7279"
        //     "orderType": 0 // 0:实体库存，1:其他
        //     "skuPrice" : "550",
        //     "changePrice" : "550"
        // }
        public String skuId;
        public String color;
        public String size;
        public int    count;
        public int    type;
        public int    orderType;
        public String skuPrice;    // 零售价
        public String changePrice; // 实际价格
        public String srcColor;
        public String srcSize;
        public boolean showHistoryTag;

        /**
         * Copies through super.clone(). If that throws CloneNotSupportedException, the exception
         * is dropped and null is returned, so a caller must handle a null copy.
         */
        @Override
        public Object clone() {
            Object o = null;
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
            }
            return o;

        }
    }


}
