/*
 * The PullStates annotation declares a POST endpoint and names payNo as its request value, which
 * ties that field to the tradeStatus returned with it.
 */
package com.draletia.vvic.entity;

import api.PullStates;

@PullStates(
    url = "v1/payment/query",
    type = "POST",
    reqValue = "payNo"
)
public class PaymentResultPullingEntity {

    public String payNo;//充值流水号
    public String tradeStatus;
}
