/*
 * Data for cancelling an order of this type: refundData sums the refund and splits it into typed
 * detail lines, itemList groups SKUs under each item, and refundReasonList offers reasons the user
 * can pick through isCheck.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class CancelPintuanOrderInfoEntity {

    public RefundData refundData;
    public List<Item> itemList;
    public List<RefundReasonItem> refundReasonList;

    public static class Item {
        public String itemId;
        public String shopName;
        public String itemName;
        public String itemSn;
        public String itemImg;
        public String itemPrice;
        public List<SkuListItem> skuList;
    }

    public static class SkuListItem {
        public String skuId;
        public String orderDetailsId;
        public String skuPrice;
        public String skuColor;
        public String skuSize;
        /**
         * skuNum and notSendNum are separate per-SKU counts, with deliveryStatus as an int code
         * beside them.
         */
        public int skuNum;
        public int notSendNum;
        public int deliveryStatus;
    }

    public static class RefundData {
        public String refundAmount;
        public String refundRemark;
        public int refundReasonType;
        /**
         * Each detail line carries an int type, a name and a String amount.
         */
        public List<RefundDetailsItem> refundDetails;
    }

    public static class RefundDetailsItem {
        public int type;
        public String name;
        public String amount;
    }

    public static class RefundReasonItem {
        public int type;
        public String name;
        public boolean isCheck;
        public String remakeTips;
    }

}
