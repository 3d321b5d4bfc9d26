/*
 * Holds the header detail of one virtual-outbound order for a shop: order ids, amounts, status,
 * buyer, consignee and shipper address, the goods list, packages and the action buttons to show.
 * Money amounts are strings, and shopOrderStatus is the only int status. The nested ButtonItem,
 * Address, Package and BuyerInfo types are plain field groups with no behaviour.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 商家--虚拟出库--顶部订单详情数据区
 */
public class ShopProxyOrderDetailsEntity {
    /**
     * Pairs display text with an int type code.
     */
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
        public String packageStatus; //已签收
        public String expressName;
        public String expressNo;
        public String retryPrint;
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
    public String orderAmount;
    public String orderStatusName;
    public String shopDiscountAmount;
    public String shopChangePriceDiscount;
    public String goodsAmount; // 改单价折扣=0元,上面的就展示这一个字段
    public int shopOrderStatus;

    public BuyerInfo buyerInfo;
    public Address address;

    /**
     * Uses the same goods row type, MyOrderPhysicalGoodsEntity, as the goods-purchase order
     * detail.
     */
    public List<MyOrderPhysicalGoodsEntity> itemList; // 商品列表


    public List<Package> packageList;

    public List<ButtonItem> buttonList; // 按钮列表
}
