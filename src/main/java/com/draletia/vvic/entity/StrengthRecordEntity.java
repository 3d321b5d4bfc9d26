/*
 * A page of purchase records with notice texts. Each record holds money amounts as strings, status
 * codes, and a list of plans with begin and end times.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StrengthRecordEntity {

    public int pageSize;
    public int pageCount;
    public int currentPage;
    /**
     * recordCount is a long, while the other paging fields are ints.
     */
    public long recordCount;
    public List<Item> strengthPurchases;
    public String executeNotice;
    public String remainExecuteNotices;
    public String remainPayNotices;

    public static class Plans {

        public String endTime;
        public String orderPlanDesc;
        public String beginTime;
        public String orderAmount;

    }

    /**
     * A record can hold several plans, each with its own period and amount.
     */
    public static class Item {
        /**
         * verifyStatus : 0:同步中，1：等待确认，2：同步失败，3：同步成功  9 撤销 13 无组织用户  14 交易量审核失败
         * vasMoney : 增值服务费金额
         * isDeductionVasMoney : 0：将抵扣月交易量服务费，1：不抵扣月交易量服务费
         */

        public String deadLine;
        public String remark;
        public String money;
        public String authMoney;
        public int verifyStatus;
        public String discount;
        public String contentType;
        public String contractId;
        public String endTime;
        public String beginTime;
        public String couponDiscount;
        public String vasMoney;
        public int isDeductionVasMoney;
        /**
         * timeStamp is a long, kept beside the string values beginTime, endTime and deadLine.
         */
        public long timeStamp;
        public String sn;
        public String contentTypeDesc;
        public String statusDesc;
        public int isGift;//1代表赠送，0代表非赠送。
        public List<Plans> plansList;
    }
}
