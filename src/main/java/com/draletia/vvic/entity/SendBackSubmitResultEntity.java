package com.draletia.vvic.entity;

public class SendBackSubmitResultEntity {

    public String sendBackId; // (string): 发货单id",
    public String sendBackNo; // (string): 发货单编号",
    public String payNo; // (string): 合单或者单个多退单支付单号",
    /**
     * waitAmount is a String and must be parsed before it is compared or summed.
     */
    public String waitAmount; // (string): 需要支付的金额",

}
