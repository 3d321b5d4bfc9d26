/*
 * Order found by a lookup, with its sale and refund lines. Each Item groups SKU details under one
 * article number. Each SKU carries item, price, count and order references. Counts are ints, while
 * prices and ids are strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SAASQueryOrderEntity {
    public String orderId;
    public String shopId;
    public String customerId;
    public String orderNo;
    public String levelId;
    public int    getNum;
    public int    returnNum;
    public int    totalNum;
    public List<Item> saleOrderList;
    public List<Item> refundOrderList;


    public static class Item {
        public String artNo;
        public int    isTemp; // 0 = false, 1 = true
        /**
         * SKU rows for this artNo; each SKU repeats its own isTemp as an int.
         */
        public List<SKU>    details;
    }

    public static class SKU {

        /**
         * vcid : 30
         * itemId : 1994018231
         * changePrice : 215
         * orderNo : 1902171315130000001
         * color : 花
         * skuNum : 1
         * isTemp : 0
         * orderDetailId : 531852395167760384
         * title : 2019春装新款牛仔裤男直筒松紧修身显瘦九分破洞牛仔裤针织
         * type : 1
         * orderType : 0
         * size : XL
         * skuLevelPrice : 179
         * skuId : 228814
         */

        public String vcid;
        public String itemId;
        public String changePrice;
        public String orderNo;
        public String color;
        public int    skuNum;
        public String indexImgUrl;
        public int    isTemp;
        /**
         * Kept as a string; the sample value has 18 digits, more than an int can hold.
         */
        public String orderDetailId;
        public String title;
        public int    type;
        public int    orderType;
        public String size;
        public String skuLevelPrice;
        public String skuId;
    }
}
