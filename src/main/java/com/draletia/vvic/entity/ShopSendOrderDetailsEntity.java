/*
 * Holds the header detail of one shop goods-purchase order: ids, amounts, status, buyer, consignee
 * and shipper address, goods list, packages, action buttons and a delay-shipping tag. Its layout
 * follows the virtual-outbound order detail, with Package extended by express code, phone, id,
 * update time and a logistics-view flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 商家--购商品--顶部订单详情数据区
 */
public class ShopSendOrderDetailsEntity {
    public static class ButtonItem{
        public String displayName;
        public int type;
    }

    // 收货人信息
    public static class Address{
        public String consignee;
        public String fullAddress;
        public String mobile;
        public String shipperName;
        public String shipperFullAddress;
        public String shipperMobile;
    }
    // 包裹信息
    public static class Package{
        public String packageMessage;
        public String expressCode;
        public String expressPhone;
        public String expressName;
        public String expressId;
        public String retryPrint;
        public String expressNo;
        /**
         * updateTime is a string, not a long timestamp like the time fields in other entities
         * here.
         */
        public String updateTime;
        public int isCanViewLogistics; // 为1的时候orderDetail中无法查客.为0的时候orderDetail可以查看
    }
    // 用户信息
    public static class BuyerInfo{
        public String userName;
        public String userNickName;
        public String userMobile;
        public String userId;
    }

    public String create_time;
    public String orderId;
    public String orderNo;
    public String nomalGoodsAmount;
    public String expressFee;
    public String itemNumCount;
    public String orderAmount; // 去掉改价金额   商品(普通：+)(折后：+)(改价：-)(总以上0)(此数以下一行合计）
    public String orderStatusName;
    public String shopDiscountAmount; // 改价折扣金额
    public String shopChangePriceDiscount;
    public String goodsAmount;
    public int shopOrderStatus;
    // “合计”都是 商品（ +） 运费（ +） 改价（ -）

    public BuyerInfo buyerInfo;
    public Address address;

    public int delayTag; // 延迟发货标签: 0->无延迟发货；1->有延迟发货
    public List<MyOrderPhysicalGoodsEntity> itemList; // 商品列表

    // 只有一个，所以只取第一个
    public List<Package> packageList;

    /**
     * Each ButtonItem gives display text and an int type code.
     */
    public List<ButtonItem> buttonList; // 按钮列表
}
