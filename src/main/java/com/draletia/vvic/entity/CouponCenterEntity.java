package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class CouponCenterEntity implements Serializable {
    public List<Coupon> dataList;
    public int pageNum;
    public int totalCount;
    public int totalPage;

    public static class Coupon{
        /**
         * A missing couponStatus reads as 0, which none of the listed states covers.
         */
        public int couponStatus;//	int 优惠券状态 1 已领取 2 已抢占   3 已失效
        public String couponStatusText;// 优惠券状态
        public String bizTypeText;//	适用范围 String
        public String couponDescription;//	优惠券描述 String
        public String couponId;
        public String couponName;//	优惠券名称 String
        public String couponTypeText;// 优惠券类型文案 String
        public String discountAmount;//	优惠券面额 String
        public String discountCondition;// 优惠券使用条件 String
        public String validTimeText;// 优惠券开始结束时间文案
        /**
         * Holds the coupon's action label and jump target. It stays null when absent.
         */
        public Button button;
        /**
         * sensorData stays null when the response omits it.
         */
        public SensorEventDataEntity sensorData;
    }
    public static class Button{
        public String name;
        public JumpModel jumpModel;
    }

}
