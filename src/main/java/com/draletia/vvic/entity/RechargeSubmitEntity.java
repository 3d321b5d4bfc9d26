package com.draletia.vvic.entity;

/**
 * describe : 充值提交返回
 */
public class RechargeSubmitEntity {
    /**
     * All three fields are strings, including the amount, so nothing is parsed here.
     */
    public String payNo;              //充值订单号
    public String rechargeAmount;         //当前充值金额
    public String rechargeId;        //当前充值ID
}
