/*
 * Holds one page of after-sale order records: page counters plus RecordListBean rows. Each row
 * nests the buyer (BuyerInfoBean), the returned item (ReverseItemBean) and the action buttons
 * offered for it (ButtonListBean). ExpressInfoBean holds a carrier name and a tracking number. The
 * classes have only public fields and no logic, so no call order applies.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReverseOrderListEntity {

    public int pageCount;
    public int pageSize;
    public int recordCount;
    public int         currentPage;
    public List<RecordListBean> recordList;

    public static class RecordListBean {

        public BuyerInfoBean      buyerInfo;
        public String             createTime;
        public String             id;
        public String             orderNo;
        public String             reverseOrderNo;
        /**
         * Numeric after-sale kind, paired with reverseTypeStr as its display label.
         */
        public int                reverseType;
        public String             reverseTypeStr;
        public String             reverseOrderTips;//标签  每一行展示一个
        public String             reverseOrderStatusStr;
        public String             reverseOrderStatusDetail;
        /**
         * Numeric status. reverseOrderStatusStr and reverseOrderStatusDetail carry its text
         * separately, so the code and the text can be read apart.
         */
        public int                reverseOrderStatus;
        public List<ButtonListBean> buttonList;//售后操作列表

        public ReverseItemBean reverseItem;

        /**
         * Local selection flag with no counterpart in the nested beans; it starts false for each
         * new record.
         */
        public boolean _selected_;
    }

    public static class BuyerInfoBean {

        public String userId;
        public String userMobile;
        public String userName;
    }


    public static class ReverseItemBean {

        public String itemId;
        public String itemImg;
        public String itemName;
        public String itemSn;
        public String color;
        public String size;
        public String reverseApplyInfo;//货号 颜色 数量 运单号
    }


    public static class ButtonListBean {
        public String displayName;
        //待商家，买家，待平台，失败
        public int type;// 1-申请售后,2-撤销申请,3-提交物流,4-修改物流

    }

    public static class ExpressInfoBean {//退款物流
        /**
         * expressNo : 123123123444
         * expressName : 中通快递
         */

        public String expressNo;
        public String expressName;
    }
}
