/*
 * Holds the payment choices for an order: amounts as strings, a mixed flag, a countdown value, a
 * binding flag and a list of PaymentType entries. PaymentType overrides equals so that two entries
 * count as the same payment method when their payId strings match, whatever their other fields
 * hold. Because of this, list operations such as contains, indexOf and remove find an entry by its
 * id.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.util.List;

public class NewUnifiedPaymentListEntity {
    /**
     * channelAmount
     */
    public String channelAmount;
    /**
     * userMoney, totalAmount and channelAmount are strings, so any arithmetic on them needs
     * parsing first.
     */
    public String userMoney;
    public String totalAmount;
    public boolean mixed;
    public String mobile;
    public List<PaymentType> payconfigs;
    public long payCountdownTime;
    public int is_binded;

    /**
     * Its flags come in mixed types: isOnline, isCod and isDefault are strings, while isCharge and
     * enabled are ints.
     */
    public static class PaymentType {
        public String payOrder;

        /**
         * updateTime
         */
        public String updateTime;

        /**
         * payDesc
         * 支付描述
         */
        public String payDesc;

        /**
         * payCode
         * 支付代码
         */
        public String payCode;

        /**
         * isOnline
         * 是否为在线支付
         */
        public String isOnline;

        /**
         * payConfig
         * 支付配置
         */
        public String payConfig;

        /**
         * payId
         * 支付方式id
         */
        public String payId;

        /**
         * payFee
         * 支付费用
         */
        public String payFee;

        /**
         * isCod
         * 是否为货到付款
         */
        public String isCod;

        /**
         * isDefault
         * 是否为默认支付方式
         */
        public String isDefault;

        /**
         * isCharge
         * 是否加收支付费用
         */
        public int isCharge;

        /**
         * enabled
         * 支付方式是否可用
         */
        public int enabled;

        /**
         * createTime
         */
        public String createTime;

        /**
         * payName
         * 支付方式
         */
        public String payName;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof PaymentType) {
                // Compares only payId, so entries {payId "1", payName "A"} and {payId "1", payName
                // "B"} are equal.
                return payId.equals(((PaymentType) obj).payId);
            }
            // Reached for null and for any object that is not a PaymentType; Object's identity
            // check then returns false, because this object is a PaymentType and the argument is
            // not.
            return super.equals(obj);
        }
    }
}
