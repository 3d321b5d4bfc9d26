/*
 * Result of an order cancel: two goods counts as ints, and the refund amounts, days, channel and
 * user money as Strings.
 */
package com.draletia.vvic.entity;

public class CancelOrderResultEntity {

    public int needReturnGoodsCount;
    public int noReturnGoodsCount;

    public String refundAmount;
    public String toBeRefundedGoodsAmount;
    public String refundedAmount;

    public String refundDays;
    public String channelType;
    public String userMoney;
    
}
