/*
 * Holds an order's goods for a cancellation step: per-item SKU lists with counts and prices, a fee
 * block with the total cancelled quantity and refund amount, and overall SKU and amount totals.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopSendOpenAcountEntity {
    public String orderId;
    public String orderNo;
    public List<GoodsData> itemList;
    public CancleGoods fee;
    public CountData count;
    public static class SkuDetailData {
        public int count;
        /**
         * SKU prices here are floats, while the totals in CancleGoods are strings.
         */
        public float price;
        public String size;
        public String skuId;
        public String color;
        public int skuNum;
    }
    public static class GoodsData {
        public String itemName;
        public String itemId;
        public String artNo;
        public String itemSn;
        public List<SkuDetailData> skuList;
    }
    public static class CancleFee{
        public int cancelNum;
        public float price;
        public String skuId;
        public int skuNum;
    }
    public static class CancleGoods{
        public String totalCancelNum;
        public String totalRefundAmount;
    }
    public static class CountData{
        public String totalSkuNum;
        public float totalAmount;
    }
}
