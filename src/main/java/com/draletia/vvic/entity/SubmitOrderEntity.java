/*
 * Result of submitting an order: order identifiers, refund and deposit amounts as strings, a
 * status code, and counts of goods that do or do not need returning.
 */
package com.draletia.vvic.entity;

public class SubmitOrderEntity {

    public String accessToken;
    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 出厂押金
     */
    public String refundAmount;
    /**
     * 退货费
     */
    public String refundedAmount;
    /**
     * 退货天数
     */
    public String refundDays;
    /**
     * 用户余额
     */
    public String userMoney;
    /**
     * 加入发源地押流水号
     */
    public String addPayNo;
    /**
     * 当前用户的charge 加入发源地押 （如果type是add_pay_fee 才会有值）
     * alipay_app/wx_app
     */
    public String channelType;
    public int statusCode;
    /**
     * The two return counts are ints, while every money value in this class is a string.
     */
    public int needReturnGoodsCount;
    public int noReturnGoodsCount;
    /**
     * 待退款货品金额
     */
    public String toBeRefundedGoodsAmount;
}
