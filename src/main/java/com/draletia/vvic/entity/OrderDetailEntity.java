/*
 * Models a full order: address, contact, fee and payment fields, a coupon list, and the order
 * lines in orderDetails. Each Item is one order line with SKU, shop, purchase and delivery
 * counters and editing state. Item.clone is a shallow Object.clone copy, so the copy shares its
 * lists, its nested beans and the _locateNewItem reference with the original. Item points to
 * ShopEntity through SameStyleItem and to OrderDetailsDeliveryBean directly. _LocateNewItem
 * repeats many of Item's scalar fields as a separate flat class.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.BaseCreditIndicatorsEntity;
import com.lorlavik.module.base.entity.BaseShopEntity;

import java.util.List;

public class OrderDetailEntity implements Cloneable {
    public int delayDays;
    public String expressPackNo;
    public String areaId;
    public String deliveryTime;
    public String consignee;
    /**
     * Every money field in this class is a String, so sums need parsing first: adding goodsAmount
     * "10" and expressFee "5" as strings gives "105".
     */
    public String goodsAmount;
    public String packingFee;
    public String country;
    public String giftFee;
    public String checkQualityFee;
    /**
     * tel and mobile start as "" rather than null, so isEmpty or length calls on them do not throw
     * unless they are assigned null later.
     */
    public String tel = "";
    public int expressType;
    public String postscript;
    public String street;
    public int feeWhiteUser;
    public int isDeleted;
    public String orderId;
    public String expressBranchId;
    public String expressId;
    public String cityId;
    public List<Coupon> orderCouponList;
    public String province;
    public String provinceId;
    public String handlingFee;
    /**
     * initialCount is a String here but an int in OrderGoodsDetailEntity.
     */
    public String initialCount;
    public String area;
    public String shipperName;
    public String city;
    public String cityMarketId;
    public String zipcode;
    public int orderStatus;
    public String expressCode;
    public String cityMarketCode;
    public String payNo;
    public String purchaseFee;
    public String countryId;
    public String email;
    public String payId;
    public String streetId;
    public int orderRefundPolicy; // 订单售后策略
    public List<OrderDetailEntity.Item> orderDetails;
    public String payName;
    public String shouldPay;
    public String expressFee;
    public String orderAmount;
    public String address;
    public String accessToken;
    public String unitCheckQualityFee;
    public String orderNo;
    public String unitHandlingFee;
    public String expressName;
    public String expressNo;
    public String mobile = "";
    public String unitPurchaseFee;

    /**
     * Implements Cloneable so that its clone can call Object.clone without an exception; see clone
     * for what is and is not copied.
     */
    public static class Item implements Cloneable {
        public String itemId;
        public String cityMarketCode;
        public String itemSn;
        public String cityMarketId;
        public int lackReason;
        public int itemNum;
        public int currentModifyNum;
        public String orderDetailsId;
        public String shopId;
        public int deliveryStatus;
        public int status;
        public String originPrice;
        public int item_type;
        public String skuPrice;
        public String shopWwNickname;
        public String originOrderDetailsId;
        public String skuId;
        public int is_lack;
        public String itemImg;
        public String orderNo;
        public String vesion;
        public String itemName;
        public String skuColor;
        public String userId;
        public String skuSize;
        public String orderId;
        public String bid;
        public String shopName;
        public int hasDelivedNum;
        public int orderMinimum;
        public boolean isSkuIdChange;
        public boolean isNewItem;
        public boolean showLabelNew;
        /**
         * This field has the same type as its holder, so one line can point to another line
         * object, and clone copies this reference, not the object it points to.
         */
        public Item _locateNewItem;
        public int _locateMaxNum;
        public boolean isEditMode;
        public int hasFittings;
        /**
         * The two same-style lists use different shapes: this one holds
         * OrderGoodsDetailEntity.SameStyle, while sameStyleItems holds SameStyleItem.
         */
        public List<OrderGoodsDetailEntity.SameStyle> orderDetailsSamestyle;
        public OrderDetailsDeliveryBean orderDetailsDeliveryVo;
        public String itemNumStr;
        public String itemNumLineStr;
        public List<OrderDetailEntity.SameStyleItem> sameStyleItems;
        public String shopWechat;
        public String shopQq;
        public String shopMarket;
        public String shopSubarea;
        public String shopFloor;
        public String shopPosition;
        /**
         * 客服电话
         */
        public String shopTelephone = "";
        public boolean sameStyleFlag;

        /**
         * hasPurchaseNum, ingPurchaseNum, notPurchaseNum and waitPurchaseNum are separate ints,
         * and nothing here keeps their sum equal to itemNum.
         */
        public int hasPurchaseNum;
        public int ingPurchaseNum;
        public int notPurchaseNum;
        /**
         * ------------合单更新数字状态
         */
        public int updateHasPurchaseNum;
        /**
         * Each update field pairs with a plain counter, such as updateHasPurchaseNum with
         * hasPurchaseNum, and no code here copies values between the pairs.
         */
        public int updateIngPurchaseNum;
        public int updateNotPurchaseNum;
        public int updateWaitPurchaseNum;
        public int showItemNum;
        public int waitPurchaseNum;

        @Override
        public Object clone() {
            // Starts as null, so the catch path returns null.
            Item item = null;
            try {
                // Object.clone copies each field value. Primitives and strings end up equal, but
                // lists and the _locateNewItem object are shared, so editing sameStyleItems on the
                // copy also changes the original's list.
                item = (Item) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Returned as Object, so callers cast the result back to Item.
            return item;
        }
    }

    /**
     * Adds bid and creditIndicators to BaseShopEntity; SameStyleItem.shop uses this type.
     */
    public static class ShopEntity extends BaseShopEntity {
        public String bid;
        public BaseCreditIndicatorsEntity creditIndicators;
    }

    /**
     * Holds per-line delivery and purchase counters. Item uses this type, and so does
     * OrderGoodsDetailEntity; nothing here ties the counters to one another.
     */
    public static class OrderDetailsDeliveryBean {
        public int hasSendNum;
        public int prepareNum;
        public int exchangingNum;
        public int cancelNum;
        public int itemOff;
        public int hasPurchaseNum;
        public int waitPurchaseNum;
        public int notPurchaseFinish;
        public int purchaseFinishNum;
    }

    /**
     * Holds most of Item's scalar fields but none of its lists, nested beans or the _locateNewItem
     * link. Neither class extends the other, so moving data between them needs copying field by
     * field.
     */
    public static class _LocateNewItem {
        public int _locateMaxNum;
        public String bid;
        public String cityMarketCode;
        public String cityMarketId;
        public int currentModifyNum;
        public int deliveryStatus;
        public int hasFittings;
        public int hasPurchaseNum;
        public int ingPurchaseNum;
        public boolean isEditMode;
        public boolean isSkuIdChange;
        public int is_lack;
        public String itemId;
        public String itemImg;
        public String itemName;
        public int itemNum;
        public String itemSn;
        public int item_type;
        public int lackReason;
        public int notPurchaseNum;
        public String orderDetailsId;
        public String orderId;
        public String orderNo;
        public String originOrderDetailsId;
        public String originPrice;
        public boolean sameStyleFlag;
        public String shopFloor;
        public String shopId;
        public String shopMarket;
        public String shopName;
        public String shopPosition;
        public String shopQq;
        public String shopSubarea;
        public String shopWechat;
        public String shopWwNickname;
        public int showItemNum;
        public boolean showLabelNew;
        public String skuColor;
        public String skuId;
        public String skuPrice;
        public String skuSize;
        public int status;
        public int updateHasPurchaseNum;
        public int updateIngPurchaseNum;
        public int updateNotPurchaseNum;
        public int updateWaitPurchaseNum;
        public String userId;
        public String vesion;
        public int waitPurchaseNum;
        /**
         * Defaults to "" as in Item, so a missing phone reads as an empty string rather than null.
         */
        public String shopTelephone = "";
    }

    /**
     * ---------------------------------- 相同款式的 rec item -----------------------------------
     */
    public static class SameStyleItem {
        public String artNo;
        public String shopId;
        public String title;
        public String originPrice;
        public String discountPrice;
        public String indexImageUrl;
        public String itemId;
        public long upTime;
        public String isLack;
        public boolean isVideoFlag;
        public ShopEntity shop;
    }

    /**
     * couponType is an int code and discountFee is a string amount.
     */
    public static class Coupon {
        /**
         * 优惠券类型
         */
        public int couponType;
        public String discountFee;
    }
}
