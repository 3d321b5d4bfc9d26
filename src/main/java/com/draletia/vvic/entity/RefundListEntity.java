/*
 * Holds one page of refund records. Each record has the reverse order's number, type and status as
 * codes with display text, the time left to deliver, the returned item with amounts and
 * quantities, the shop, the express details and the action buttons to show.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class RefundListEntity {

    /**
     * recordCount is an int here, while the other paged lists in this package use a long.
     */
    public int recordCount;
    public List<RecordListBean> recordList;
    public int pageSize;
    public int currentPage;
    public int pageCount;

    public static class RecordListBean {
        public String id;
        public String orderId;
        public String reverseOrderNo;
        public int reverseType;
        public String reverseTypeStr;
        public int reverseOrderStatus;
        public String reverseOrderStatusStr;
        public String reverseOrderStatusDetail;
        public String toDeliveryTimeLeft;
        public String createTime;
        public ReverseItemBean reverseItem;
        public ShopInfoBean shopInfo;
        public ExpressInfoBean expressInfo;
        public List<ButtonListBean> buttonList;
    }

    public static class ReverseItemBean {
        public String itemId;
        public String itemImg;
        public String itemSn;
        public String itemName;
        /**
         * skuNum is a string while actualReverseSkuNum is an int, so comparing them needs parsing.
         */
        public String skuNum;
        public String skuActualPrice;
        public String reverseReason;
        public String reverseApplyInfo;
        public String reverseAmount;
        public String actualReverseAmount;
        public int actualReverseSkuNum;
        public String color;
        public String size;
    }

    public static class ShopInfoBean {
        public String shopId;
        public String shopName;
    }

    public static class ExpressInfoBean {
        public String expressNo;
        public String expressName;
    }

    public static class ButtonListBean {
        public int type;
        public String displayName;
    }
}
