package com.draletia.vvic.entity;

/**
 * A single string that stays null when the response omits it.
 */
public class ECPaySignEntity {
    //agreementSdkParam  通过该参数使用ECPay 合约签署sdk进行合约签署
    public String agreementSdkStr;
}
