/*
 * Holds the data for a return request: the order's items split into returnable and non-returnable
 * lists, return addresses with a tip, and the coupons or promotions involved. Each Item gives the
 * SKU, the shop's contacts, its return rule, the user's return history with that shop and the most
 * that can be returned.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnRequestEntity {

    public OrderDetail order_details;
    public List<Address> address;
    public String refundAddressTips;
    public List<CouponEntity> couponList;

    public static class CouponEntity {
        public String key;
        public String id;
        public String amount;
        public String name;
        /**
         * 类型：1.促销类  2.优惠券
         */
        public int type;
    }

    public static class OrderDetail {
        public String orderId;
        public String expressId;
        /**
         * Both lists use the same Item type, so the list an entry sits in is what marks it
         * returnable or not.
         */
        public List<Item> canRefundOrderDetails;
        public List<Item> canNotRefundOrderDetails;
        public String enableRefundWithoutDescription;
        public int enableRefundWithoutReason;// 是否展示无理由选择项	0：否；1：是
    }

    public static class UserShopReturnInfo {
        /**
         * shipNum is an int, while the rate, the success count and the period are strings.
         */
        public int shipNum;//发货数量
        public String returnRate;//退货率
        public String returnSuccessNum;//成功退货数量
        public String countDay;//统计时间
    }

    public static class Item {
        public String orderDetailsId;
        public String canNotRefundReason;
        public String sid;
        public String itemImg;
        public String itemId;// 商品id',
        public String itemSn;// 商品货号',
        public String itemName;// 商品名称',
        public String shopId;// 商品所属供应商id',
        public String shopName;// 商品所属供应商名称',
        /**
         * itemNum is a string, while returnNum is an int cap on how many pieces can be returned.
         */
        public String itemNum;// 商品件数',
        public String skuColor;// 商品颜色',
        public String skuSize;// 商品尺码',
        public String skuPrice;// 商品单价',
        public String t_address;// 所在地址',
        public String shopTelephone;// 商店电话',
        public String shopQq;// 商店qq',
        public ShopReturnRuleEntity shopReturnRule;
        public UserShopReturnInfo userShopReturnInfo;
        public int item_type;// 1 尾部 0 正常
        /**
         * 最多可退件数
         */
        public int returnNum;
        /**
         * 商家微信
         */
        public String shopWechat;
        public String shopWwNickname;
    }

    public static class Address {
        public String name;
        public String cityName;
        public String city;
        public String phone;
        public String address;
    }
}
