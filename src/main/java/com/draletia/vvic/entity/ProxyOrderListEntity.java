/*
 * Holds one page of proxy orders. Each Order carries its status and action buttons, a per-item
 * summary with SKU counts, and the full goods list broken down by SKU with colour, size, price and
 * quantity.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ProxyOrderListEntity {

    public long recordCount;
    public int pageSize;
    public int currentPage;
    public int pageCount;
    public List<Order> recordList;

    public static class Order {
        public String orderNo;
        public String orderId;
        public int shopOrderStatus;
        public List<ButtonItem> buttonList;
        public int delayTag;
        public DetailData detailData;
        /**
         * itemList has per-SKU lines, while detailData has one row per item with its own skuNum
         * and a totalCount.
         */
        public List<GoodsData> itemList;
        public String userName;
        public String mobile;
        public String amount;
        public int validSkuCount;
    }


    public static class GoodsData {
        public String itemId;
        public String itemImg;
        public String itemName;
        public String itemSn;
        public List<SkuDetailData> skuList;
    }

    public static class SkuDetailData {
        public String skuId;
        public String skuColor;
        public String skuSize;
        /**
         * skuPrice is a float here, unlike the string amount on Order.
         */
        public float skuPrice;
        public int skuNum;
    }

    public static class DetailData {
        public List<DetailItem> list;
        public int totalCount;
    }

    public static class DetailItem {
        public String itemName;
        public String itemImg;
        public String itemSn;
        public int skuNum;
    }

    public static class ButtonItem {
        public int type;
        public String displayName;
    }
}
