/*
 * Flat record of cancellation and refund figures: money fields are Strings, purchase and
 * return-goods counts are ints, and no logic is attached.
 */
package com.draletia.vvic.entity;

public class CancelOrderInfoEntity {

    public String refundAmount;
    public String checkQualityFee;
    public String purchaseFee;
    public String refundFee;
    public String totalFefundFee;
    public String refundedAmount;

    public int ingPurchaseNum;
    public int hasPurchaseNum;
    public int noReturnGoodsCount;
    public int needReturnGoodsCount;

    public String toBeRefundedGoodsAmount;

    public String canRefundAmount;
}
