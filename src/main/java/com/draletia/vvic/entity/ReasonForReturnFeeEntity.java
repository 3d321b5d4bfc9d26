/*
 * Wraps the return fee summary: the total number cancelled and the total refund amount as a
 * string.
 */
package com.draletia.vvic.entity;

public class ReasonForReturnFeeEntity {
    public OrderReserveFeeVoBean orderReserveFeeVo;

    public static class OrderReserveFeeVoBean {
        public int totalCancelNum;
        public String totalRefundAmount;
    }
}
