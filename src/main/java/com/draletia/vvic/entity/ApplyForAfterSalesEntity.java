package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：entity class for initiating after-sales
 */
public class ApplyForAfterSalesEntity {
    public String orderId;
    public String itemId;
    public String itemImg;
    public String skuId;
    public String skuColor;
    public String skuSize;
    //Purchase refund amount
    public String skuPrice;
    //purchase refund quantity
    public int skuNum;
    //number of pieces of the product
    public int returnNum;
    //product name
    public String itemName;
    //product itemSn
    public String itemSn;
    //refund amount
    public String returnAmount;
    public String shopName;

    public String orderNo;

    public String orderDetailId;

    /**
     * A boxed Long, so a missing shopId stays null rather than 0. Check it before unboxing.
     */
    public Long shopId;

    public List<RefundStep> refundSteps;

 
    /**
     * One refund progress step. step and stepStatus are int codes.
     */
    public static class RefundStep {
        public int step;
        public String stepName;
        public int stepStatus;
    }
}
