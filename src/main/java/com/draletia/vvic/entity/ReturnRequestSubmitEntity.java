/*
 * Holds the result of submitting a return: the fee text, refund id, payment number, a tip, the
 * order, and the order id needed for the return detail.
 */
package com.draletia.vvic.entity;

public class ReturnRequestSubmitEntity {
    public String refundFee;//例如：￥19
    public String refundId;
    /**
     * 微信支付宝的标识
     */
    public String payNo;
    public String tips;//例如：审核成功后快递会到您的公司取件
    public MyOrderEntity.Order order;
    //订单id 退货详情需要用到
    public String orderId;
}
