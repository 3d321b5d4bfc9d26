/*
 * Coupon record with amounts, validity text and claim state.
 */
package com.draletia.vvic.entity;

public class CouponEntity {
    public String id;
    public String name;
    public int type;//0 为惠拿棒  1是满减券  2现金券
    /**
     * Boxed Double, so amount and enoughAmount may be null, and unboxing a null one throws
     * NullPointerException.
     */
    public Double amount;
    public Double enoughAmount;
    public int denominationType;
    public String description;
    public String beginTime;
    public String endTime;
    /**
     * 满多少钱使用
     */
    public int threshold;

    public String thresholdDesc;
    /**
     * 时间戳
     */
    public long validTimeStamp;
    /**
     * 0 未领取
     * 1和2 以领取
     */
    public long received;
}
