/*
 * Holds a payment's serial number and raw content; WeChat parameters are typed as PayParams, while
 * the Alipay type and SDK choice are separate fields.
 */
package com.draletia.vvic.entity;

import pay.wechat.PayParams;

public class PaymentEntity {

    public int payResultType;

    public String payNo;//流水号
    public String payContent;//返回的具体参数

    public PayParams wxpayContent;//微信关键参数
    public int alipayType;//支付宝类型
    public String alipaySdkSelected;

}
