package com.draletia.vvic.entity;

import java.util.List;

/**
 * Description: After-sale details entity class
 */

public class AfterTheDetailEntity {
    public String id;
    //after-sales order no
    public String reverseOrderNo;
    //after-sales order id
    public String orderId;
    public String orderNo;
    //after-sales type 1-refund 2-exchange 3-return
    public int reverseType;
    /**
     * Display text for reverseType. Branch on the int code, not on this string.
     */
    public String reverseTypeStr;
    //reason for after-sales
    public String reverseReasonStr;
    //IDs and types of buttons on the front end and the type is greater than 0 requires the display of a delete order
    public List<ButtonList> buttonList;
    //return package substructure
    public BackPackageBean backPackage;
    //product information substructure
    public ReverseItem reverseItem;

    public String platformTips;

    //buyer refund address
    public String reverseDeliveryAddress;

    public String reverseOrderTips;

    //store
    public ShopInfo shopInfo;

    /**
     * Action button. The int type selects the action, 1 to 7 as listed; displayName is only its
     * text.
     */
    public static class ButtonList {
        public String displayName;
        //button id and type are represented the same: type=1 Refund, type=2 Exchange, type=3 Return, type=4 Modify, type=5 Delete, type=6 Pay , type=7 Contact store
        public int type;
    }

    public static class BackPackageBean {
        //mailing company
        public String expressName;
        //mail coding
        public String expressCode;
        //courier number
        public String expressNo;
    }

    /**
     * Product line of the reverse order. Quantities and amounts are all strings.
     */
    public static class ReverseItem {
        //product id
        public String itemId;
        public String itemImg;
        //product name
        public String itemName;
        //product serial number
        public String itemSn;
        //product color
        public String color;
        //product sizes
        public String size;
        public String skuId;
        //product after-sales quantity
        public String skuNum;
        //product price
        public String skuActualPrice;
        //after-sales reason
        public String reverseReason;
        //after-sales information
        public String reverseApplyInfo;

        /**
         * The actual amount and count are kept separate from the requested totals below.
         */
        public String actualTotalReverseAmount;

        public String actualTotalReverseNum;

        public String totalReverseAmount;

        public String totalReverseNum;
    }

    /**
     * Shop contact channels. isMemberShop is an int flag here, unlike the boolean of the same name
     * in BaseShopInfoEntity.
     */
    public static class ShopInfo {
        //IM-related information
        public String shopWwNickname;
        //shop id
        public String shopId;
        //shop qq
        public String shopQq;
        public String shopTelephone;
        public String shopWechat;
        //shop name and auction number
        public String shopName;
        public String sid;
        public String tbUrl;
        public int isMemberShop;
    }

    /**
     * Feedback status option. isChecked starts false unless the response sets it.
     */
    public static class ReverseOrderStatusList {
        public String key;
        public String value;
        public boolean isChecked = false;
    }

    //return feedback list
    public List<ReverseOrderStatusList> reverseOrderStatusList;

    //after-sales order status (0. Pending audit 1. Pending approval 2. Pending return 3. Pending refund 4. Pending exchange 5. Pending confirmation 6. Refund successful 7. Approval failed 8. Being processed 9. Application cancelled 10: to be paid 11: to be invoiced 12: to be refunded 13: shipping pending audit)
    public int reverseOrderStatus;

    public String reverseOrderStatusDetail;

    //after-sales order time
    public String statusUpdateTime;

    //after-sales order status display character
    public String reverseOrderStatusStr;

    //The reason why after-sales funds are restricted 0: no limits 1: no refund for orders shipped by the store 2: no refund for products that have been sold
    public int refundAmountLimitReason;
}
