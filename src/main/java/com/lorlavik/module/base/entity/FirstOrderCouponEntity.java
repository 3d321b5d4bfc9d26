/*
 * Holds a coupon plan id, the offer figures and two flags. Eligibility and received status are
 * separate booleans, so callers read them independently.
 */
package com.lorlavik.module.base.entity;

/**
 * 首单优惠券领取情况
 */
public class FirstOrderCouponEntity {

    /**
     * 优惠券领取id
     */
    public String couponSendPlanId;
    public CouponOfferInfoEntity offerInfo;
    /**
     * 是否满足领取条件
     */
    public boolean receiveEnableFlag;
    /**
     * 是否已领取
     */
    public boolean receivedFlag;

    /**
     * Every amount and the remaining day count are strings, so callers must parse them before any
     * arithmetic.
     */
    public static class CouponOfferInfoEntity {
        public String orderTotal;
        public String checkQualityAmount;
        public String expressAmount;
        public String refundTotal;
        public String refundFailAmount;
        public String refundAmount;
        public String remainingDays;
        public String totalAmount;
    }

}
