/*
 * Describes goods in a cancellation: fee gives the totals, itemList lists the goods with their SKU
 * rows, and orderId and orderNo identify the order. Totals are Strings, while SKU prices are
 * floats and counts are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class CancelOrderGoodsEntity {

    public CancleGoods fee;
    public List<GoodsData> itemList;
    public String orderId;
    public String orderNo;

    public static class CancleGoods {
        public String totalCancelNum;
        public String totalRefundAmount;
    }

    public static class GoodsData {
        public String artNo;
        public String itemId;
        public String itemName;
        public String itemSn;
        public List<SkuDetailData> skuList;
    }

    public static class SkuDetailData {
        public String color;
        public int count;
        public float price;
        public String size;
        public String skuId;
        public int skuNum;
    }

    /**
     * CancleFee pairs a cancel count with a SKU id, a unit price and skuNum.
     */
    public static class CancleFee {
        public int cancelNum;
        public float price;
        public String skuId;
        public int skuNum;
    }

}
