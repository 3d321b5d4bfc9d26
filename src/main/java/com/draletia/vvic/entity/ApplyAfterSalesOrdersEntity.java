/*
 * Holds one page of after-sales records as the server returns it. The outer object exposes the
 * list and the two counts as public fields, while each record keeps private fields that are read
 * only through getters, so nothing here can change a record once it is filled. Amounts are kept as
 * strings and passed on as they are. refundNum and the three button flags are primitive ints, so a
 * missing value reads as 0, which means the action is not offered.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * One page of after-sales orders. The *Button flags are 1 when that action is offered.
 */
public class ApplyAfterSalesOrdersEntity {

    /**
     * Only this page's records; neither count is derived from this list, both are taken as sent
     * and never checked against it.
     */
    public List<Item> recordList;
    public int recordCount;
    public int pageCount;

    public static class Item {
        private String refundNo;
        /**
         * Boxed, so a missing status is null rather than 0, and unboxing it without a null check
         * would throw.
         */
        private Integer orderStatus;
        private String orderStatusName;
        private String orderNo;
        private String shopName;
        private String itemImg;
        private String itemSn;
        private String skuColor;
        private String skuSize;
        private int refundNum;
        private String refundAmount;
        private String applyRefundAmount;
        private int applyButton;
        private int cancelButton;
        private int deliveryButton;

        public String getRefundNo() {
            return refundNo;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getItemImg() {
            return itemImg;
        }

        public String getItemSn() {
            return itemSn;
        }

        public String getSkuColor() {
            return skuColor;
        }

        public String getSkuSize() {
            return skuSize;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public int getApplyButton() {
            return applyButton;
        }

        public int getCancelButton() {
            return cancelButton;
        }

        public int getDeliveryButton() {
            return deliveryButton;
        }
    }
}
