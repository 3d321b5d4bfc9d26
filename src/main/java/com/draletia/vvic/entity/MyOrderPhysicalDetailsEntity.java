/*
 * Holds the full detail of one order: identity, status, payment, address, fees, packages, coupons,
 * goods lines and services. Most amounts are Strings, while sameStyleDiffShow is a float. Several
 * lists reuse nested types from MyOrderEntity and SubmitOrderInfoEntity, so changes there alter
 * this shape too. Small nested classes cover truncation notices, send area, coupons, quality-check
 * fee info, shipping promotion, fee breakdown and packages.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 我的订单详情实体类
 */
public class MyOrderPhysicalDetailsEntity {

    public String orderId;
    public String userId;
    public int orderType;
    public int orderStatus;
    public String orderNo;
    public String createTime;
    public String payNo;
    public String payName;
    public String payTime;
    public String cityMarketCode;

    //地址
    public String consignee;
    public String address;
    public String mobile;
    public String userMobile;
    public String country;
    public String province;
    public String city;
    public String area;
    public String userName;

    public String goodsAmount;
    public String purchaseFee;
    public String couponFee;
    public String packingName;
    public String packingFee;

    public String expressFee;
    public String giftFee;

    /**
     * 平台服务费
     */
    public String platformServFee;
    /**
     * A float, unlike the String amounts around it.
     */
    public float sameStyleDiffShow;

    public String sameStyleDiffSubject;
    public String checkQualityFee;
    /**
     * orderFeeData 转母订单
     */
    public OrderFeeData orderFeeData;

    public long endTime;    //售后截止时间
    public String deliveryTime;//结束配货时间
    public boolean pick;

    /**
     * 进货价 拍卖价
     */
    public String orderAmount;
    /**
     * Reuses MyOrderEntity.ValueAddedServiceEntity and MyOrderEntity.Item, so both order views
     * share those shapes.
     */
    public List<MyOrderEntity.ValueAddedServiceEntity> valueAddedList;
    public List<CouponEntity> couponList;
    public List<PackageItemEntity> packageList;
    public List<MyOrderEntity.Item> addCartList;

    /**
     * (订单商品)
     */
    public List<MyOrderPhysicalGoodsEntity> itemList;

    public int applyForReturn;
    public EvaluationInfoVoEntity evaluationInfoVo;
    public int itemNumCount;

    public Truncate truncateData;

    /**
     * Detail lines use OrderGoodsDetailEntity, separate from itemList's
     * MyOrderPhysicalGoodsEntity.
     */
    public List<OrderGoodsDetailEntity> orderDetails;

    public List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> checkQualityList;

    public List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packagingList;

    public CheckQualityFeeInfoEntity checkQualityFeeInfo;
    public int checkQualityType;
    public String checkQualityName;
    public SendArea sendArea;

    /**
     * packingType and checkQualityType are int codes stored beside their names and fee info.
     */
    public int packingType;

    public long payCountdownTime;
    public String delayDays;
    public int showAddToCart;

    public OrderedExpressFeePromotionEntity orderedExpressFeePromotion;

    /**
     * Pairs a flag string with a message; both are null when not set.
     */
    public static class Truncate {
        public String flag;
        public String message;
    }

    public static class SendArea {

        public String sendAreaName;
        public String sendAreaType;
    }

    /**
     * One applied coupon: an int type code with name, discount and display text.
     */
    public static class CouponEntity {
        public int couponType;
        public String couponName;
        public String discountFee;
        public String displayMessage;
    }


    public static class CheckQualityFeeInfoEntity {
        public String promotionName;
        public String discountAmount;
        public String totalAmount;
    }


    /**
     * Shipping promotion applied to the order; the int type selects which kind, as listed on that
     * field.
     */
    public static class OrderedExpressFeePromotionEntity {
        /**
         * 促销整个说明文案
         */
        public String expressFeePromotionTitle;
        /**
         * 类型：0无运费促销 1、满0件包邮，2、满0件30元包邮，3、满0元，0元包邮，4、仅可参与零运费促销，5、单店满0元包邮，
         */
        public int expressFeePromotionType;
        /**
         * 促销名称前缀： 满多少元、满多少件 等等
         */
        public String expressFeePromotionName;
        /**
         * 去除的费用名称：30元
         */
        public String expressFeePromotionReductedAmount;

    }

    /**
     * Fee breakdown with the goods amount and two reduction totals, all as strings.
     */
    public static class OrderFeeData {
        public String goodsAmount;
        /**
         * 订单参与会员店 优惠的金额合计 商品属性活动标签活动折扣金额合计 */
        public String activityReductionAmount;
        /**
         * 会员店价总额
         */
        public String shopVipReductionAmount;
    }

    /**
     * One shipped package: ids, delivery type, pick address, count, carrier data and an int status
     * code.
     */
    public static class PackageItemEntity {

        public String packageNo;
        public String packageId;
        public int deliveryType;
        public String pickAddress;
        public int totalCount;
        public String updateTime;
        public String expressName;
        public String expressCode;
        public String expressNo;
        public String kuaidi100;
        /**
         * 包裹状态0待发货、1运输中、2已收货
         */
        public int packageStatus;
        public String expressPhone;
    }

    /**
     * Declares no fields, so an instance carries no data.
     */
    public static class ValueAddedItemEntity {

    }
}
