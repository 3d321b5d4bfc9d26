/*
 * Holds one page of reverse-order records. Each RecordListBean carries numeric status and type
 * codes beside ready-made text in reverseOrderStatusStr, reverseOrderStatusDetail and
 * reverseTypeStr. It also holds one ReverseItemBean and a shop info bean reused from
 * RefundListEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class PhysicalRefundFillExpressNoEntity {


    public int pageSize;
    public int recordCount;
    public int currentPage;
    public int pageCount;
    public List<RecordListBean> recordList;

    public static class RecordListBean {
        public String id;
        public String orderId;
        public String orderNo;
        public String reverseOrderNo;
        /**
         * The int codes are not decoded in this class; the matching Str fields carry the text for
         * display.
         */
        public int reverseOrderStatus;
        public int reverseType;
        public String createTime;
        public ReverseItemBean reverseItem;
        public String reverseOrderStatusStr;
        public String reverseOrderStatusDetail;
        public String reverseTypeStr;
        public RefundListEntity.ShopInfoBean shopInfo;
        /**
         * Starts false for each record.
         */
        public boolean _selected_;
    }

    public static class ReverseItemBean {
        public String itemId;
        public String itemImg;
        public String itemName;
        public String itemSn;
        public String color;
        /**
         * The total and actual reverse counts are kept in separate fields, and actualReverseAmount
         * is text, not a number.
         */
        public int totalReverseNum;
        public int actualReverseNum;
        public String actualReverseAmount;
        public String size;
        public String reverseApplyInfo;
    }
}
