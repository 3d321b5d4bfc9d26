/*
 * Holds payment options, the balance and the total as Strings, and a countdown as a long.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class PaymentListEntity {

    /**
     * 充值按钮值
     */
    public List<PaymentType> payconfigs;
    /**
     * 余额
     */
    public String userMoney;
    /**
     * 支付总额
     */
    public String totalAmount;
    /**
     * 倒计时
     */
    public long payCountdownTime;

    /**
     * One payment method; is_binded is an int flag, not a boolean, so callers compare numeric
     * values.
     */
    public static class PaymentType {

        public String payDesc;
        public int is_binded;
        public String payCode;
        public String payId;
        public String payName;
    }

}
