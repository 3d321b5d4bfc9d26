/*
 * Per-user config model that CommonConfigPresenter deserializes and UserConfigManager caches;
 * authBindShop starts as true when constructed.
 */
package com.lorlavik.module.user.entity;

import com.lorlavik.module.base.entity.FirstOrderCouponEntity;

public class CommonConfigForUserEntity {
    public boolean authBindShop = true;
    /**
     * 新用户券信息
     */
    public FirstOrderCouponEntity newUserCouponInfo;
    /**
     * 是否进行服务费AB测试
     */
    public boolean serviceChargeABTest;
}
