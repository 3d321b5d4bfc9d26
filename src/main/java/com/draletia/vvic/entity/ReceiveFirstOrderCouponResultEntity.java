/*
 * Holds the result of claiming a first-order coupon: a success flag and, when the claim succeeded,
 * the coupon details.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.FirstOrderCouponEntity;

public class ReceiveFirstOrderCouponResultEntity {

    /**
     * 是否领取成功
     */
    public boolean result;
    /**
     * 红包优惠券信息（领取成功时返回）
     */
    public FirstOrderCouponEntity newUserCouponInfo;


}
