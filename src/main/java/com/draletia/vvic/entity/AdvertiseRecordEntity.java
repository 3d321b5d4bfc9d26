package com.draletia.vvic.entity;

import java.util.List;

/**
 * 描述： advertising record entity class
 */
public class AdvertiseRecordEntity {
    // Number of entries
    public long recordCount;
    // Each page bar data
    public int pageSize;
    // total pages
    public int pageCount;
    // Current page
    public int currentPage;
    // executed warning
    public String executeNotice;
    // Remaining notifications for payment
    public String remainPayNotices;
    // Remaining notifications for execution
    public String remainExecuteNotices;
    // data list
    public List<Contract> cptOrderPlans;

    /**
     * Contract list. Each Item nests its own plan list, while cptOrderPlans above holds Contract
     * rows at the top level.
     */
    public List<Item> cptContracts;

    /**
     * Top-level plan row. isGift is an int 0/1 flag, not a boolean.
     */
    public static class Contract {
        // advertising money
        public String orderAmount;
        // Whether it is a gift: 0 No; 1 Yes;
        public int isGift;
        // planDesc
        public String orderPlanDesc;
        // start time
        public String beginTime;
        // end time
        public String endTime;
    }

    /**
     * Plan breakdown nested inside Item. Unlike Contract, it adds discount and payable amount,
     * both as strings.
     */
    public static class Plans {
        // discount
        public String discount;
        // Is it a gift: 0 No; 1 Yes
        public int isGift;
        // Advertising fee
        public String orderAmount;
        // Payable amount
        public String orderPlanAmount;
        // Money description
        public String orderPlanDesc;
        // start time
        public String beginTime;
        // end time
        public String endTime;
    }

    /**
     * One advertising contract. contentType holds the code to branch on, and contentTypeDesc only
     * its display text. Amounts are strings throughout.
     */
    public static class Item {
        // contract ID
        public String contractId;
        // authorization amount
        public String authMoney;
        // Order number
        public String sn;
        // money
        public String money;
        // Is it a gift: 0 No; 1 Yes
        public int isGift;
        // Advertising type: PC; APP; HCPC
        public String contentType;
        // Advertising type (Chinese): PC; APP; HCPC
        public String contentTypeDesc;
        // start time
        public String beginTime;
        // end time
        public String endTime;
        // Deadline: When the advertising contract is in a planned state, the period will be displayed, and the status will not be displayed.
        public String deadLine;
        // Status name
        public String statusDesc;
        // Is there a quote for changing contract amount verification
        public int verifyStatus;

        public String promoteServiceUrl;

        public boolean isShowMore;
        // Whether to use additional service fee
        public int isDeductionVasMoney;
        // Additional service fee
        public String vasMoney;
        // coupon amount
        public String couponDiscount;
        // data list
        public List<Plans> cptOrderPlanResponses;
        // timestamp
        public long timeStamp;
        // remarks
        public String remark;
    }
}
