/*
 * Extends BaseOrderGoods with the per-line state of an ordered goods entry. This covers modify and
 * same-style buttons and counts, purchase and delivery counters, shop contact text, the shop's
 * return rule, quality-check failure reasons, fulfillment log entries and a before-shipment refund
 * summary. Same-style lines are SameStyle objects that also extend BaseOrderGoods, so code typed
 * to the base class can take both the main line and its same-style lines. The refund, log and
 * quality-check beans implement Serializable.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsDetailEntity extends BaseOrderGoods {

    /**
     * modifyButton and sameStyleButton are ints, not booleans, so check them against values.
     */
    public int modifyButton;
    public int needExchangeNum;
    public int sameStyleNeedExchangeNum;
    public int sameStyleButton;
    /**
     * refundFlag 是否有退款
     */
    public int refundFlag;

    /**
     * ---------------------------------- 档口-售后策略 -----------------------------------
     */
    public ShopReturnRuleEntity shopReturnRule; //售后策略

    /**
     * ---------------------------------- 相同款式的 rec item -----------------------------------
     */
    public List<SameStyle> orderDetailsSamestyle;

    public int sendAreaType;
    public int initialCount;
    public boolean specialReturn;
    public String vesion;
    public String shopTelephone;
    /**
     * updateTime and createTime are longs here, while other entities keep times as strings.
     */
    public long updateTime;
    public long createTime;
    public int dealOrderType;
    /**
     * 发货时效
     */
    public int deliveryTimeLimit;
    public List<QcFailReason> qcFailReasonList;
    /**
     * This is a separate int from qcFailReasonList, and nothing here ties the flag to whether the
     * list is empty.
     */
    public int showQcFailReasonButton;
    public int sameHasDelivedNum;
    public int sameStylePurchaseNum;

    public String refundDesc;
    /**
     * Like the counters in OrderDetailEntity.Item, these are independent ints with no sum
     * enforced.
     */
    public int waitPurchaseNum;
    public int ingPurchaseNum;
    public int hasDelivedNum;

    public int pickItem;

    public int cancelType;
    public String cancelRemark;   //  取消的商品备注
    public int notPurchaseNum;

    public String shopSubarea;
    public int goodsInStock;
    public String itemNumStr;
    public String itemNumLineStr; //合单后数量展示
    public int hasFittings;
    public int itemNum;
    public int deliveryStatus;
    public String shopPosition;
    public String shopFloor;
    public String shopWechat;
    public String shopQq;
    /**
     * Shares OrderDetailEntity's delivery bean type, so both order views read the same counter
     * names.
     */
    public OrderDetailEntity.OrderDetailsDeliveryBean orderDetailsDeliveryVo;

    public boolean specialOfferFlag;//true代表商品有特价

    /**
     * 售后
     * beforeShipment 发货前 Obj
     */
    public OrderRelatedRefundApplyBeforeShipment orderRelatedRefundApplyBeforeShipment;
    /**
     * 商品物流备注集合
     */
    public List<FulfillmentLog> fulfillmentLogList;
    public String orderNo;
    public int status;
    public String skuPromotionPrice; //特价金额

    /**
     * Defaults to false and is not part of the response fields.
     */
    public boolean _collapse;

    /**
     * ---------------------------------- obj -----------------------------------
     */
    public static class SameStyle extends BaseOrderGoods {

        public String refundDesc;
        public int exchangingNum;
        public String itemNumStr;
        public int hasSendNum;
        /**
         * sameStyleGroupId is a String that nothing here validates.
         */
        public String sameStyleGroupId;
        public int purchaseStatus; // 采购状态
    }
    /**
     * ---------------------------------- obj - refundOrderNo -----------------------------------
     */
    public static class RefundOrderNo implements Serializable {
        public String refundNo;
        public String refundId;
    }
    /**
     * ---------------------------------- obj - orderRelatedRefundBeforeShipment -----------------------------------
     */
    public static class OrderRelatedRefundApplyBeforeShipment implements Serializable {
        public int showRefundApplyBeforeShipmentFlag;
        public int applyRefundBeforeShipmentSkuCount;
        public int cancelNeedToReturnGoods2ShopPieces;
        /**
         * The apply, fail and success counts are separate ints, and nothing checks that fail plus
         * success stays within apply.
         */
        public int failRefundBeforeShipmentSkuCount;
        /**
         * Two parallel lists, refund number and id pairs here and bare numbers in refundOrderNos,
         * that nothing keeps in step.
         */
        public List<RefundOrderNo> refundOrderNoMapRefundId;
        public List<String> refundOrderNos;
        public String refundGoodsAmount2UserAfterFinishShopReturn;
        public int successRefundBeforeShipmentSkuCount;
    }

    public static class FulfillmentLog implements Serializable{
        public String time;
        public String logText;
    }

    public static class QcFailReason implements Serializable{
        public String ymd;
        /**
         * itemNum is a String here, unlike the int itemNum on the outer class.
         */
        public String itemNum;
        public String qcFailReason;
    }

}
