/*
 * Holds one page of user coupons: paging fields, counts of usable and invalid coupons, and the
 * coupon list. Both classes implement Serializable, so the page can be serialized whole.
 * UserCouponTipsEntity reuses UserCouponItem as its couponInfo field.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class UserCouponEntity implements Serializable {

    public int currentPage;
    public int pageSize;
    public int recordCount;
    public int couponNum;
    public int invalidNum;
    public List<UserCouponItem> data;


    public static class UserCouponItem implements Serializable {
        /**
         * couponTimeStamp and couponId are longs, while the amounts are kept as strings.
         */
        public long couponTimeStamp;
        public long couponId;// 优惠券/公告 id
        public String couponKey; // 券加密串
        public String couponName; // 优惠券/公告 名称
        public String couponDiscount;// 券面额（显示使用）
        public String couponEnoughAmount; // 要哪些订单金额满XX元可贯
        public int couponDenominationType; // 面额类型
        public String couponDescription; // 券描述说明
        public String couponAmount; // 实际有效金额
        public int timeType; // 时效类型（0-固定时间/时段，1-获取后生效）
        public int validDay; // 有效天数（次日起）
        public long couponBeginTime;// 生效时间（timeType=0时有效）
        public long couponEndTime;// 失效时间（timeType=0时有效）
        public int status; // 优惠券状态（0-有效，1-无效，2-已失效）
        public int couponStatus; // 优惠券状态（0-未使用，1-已使用，2-已过期）
        public int usingThreshold; // 是否有订单金额达标限制
        public int usingType;// 适用渠道（1-档口，2-单品）
        public String couponTypeText; // 适用天数 （枚举值转文字）
        public String couponSiteNames; // 有可能是单档口某商品，可能是全场通用
        public int couponType; // 优惠券类别（4:2020元旦活动-25元礼券，5:2020元旦活动－七折八折优惠券，6:2020元旦活动－二见钟情）
        public int businessType; // 0 通用券/其他 1 档口 2 商品
        public int isDeleted;
    }
}
