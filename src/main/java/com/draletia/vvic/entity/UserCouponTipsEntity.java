/*
 * Wraps one coupon item together with an integer show type for a tip.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class UserCouponTipsEntity implements Serializable {

    public int couponShowType;
    public UserCouponEntity.UserCouponItem couponInfo;

}
