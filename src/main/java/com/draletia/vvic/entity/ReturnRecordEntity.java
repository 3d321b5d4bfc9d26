/*
 * Holds one page of return records. Each Order groups its refund lines with payment and express
 * data, an item count and two flags. Each Item is one returned SKU with its status, price, failure
 * reason and send-back state.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnRecordEntity {

    public long recordCount;
    public int pageSize;
    public int currentPage;
    public int pageCount;
    public List<Order> recordList;

    public static class Order {
        public String payNo;
        public String refundNo;
        public int refundStatus;
        public String refundAmount;
        public String createTime;
        public String refundId;
        public String totalAmount;
        public String expressName;
        public String expressNo;
        /**
         * itemNum is an int count, while the prices and amounts are strings.
         */
        public int itemNum;
        public String payTime;
        /**
         * 是否可退货并退款
         */
        public boolean sendBackFailedGoods;
        /**
         * 是否支付
         */
        public boolean _selectBatchPayment = true;

        /**
         * _selectBatchPayment above starts as true, so every order begins selected for batch
         * payment until code sets it to false.
         */
        public List<Item> orderRefundDetails;
    }

    public static class Item {
        public String itemId;
        public int refundStatus;//退货状态:1.处理中,4.:成功,2.撤销,3.失败
        public String itemImg;
        public String itemName;
        public String itemSn;
        public String skuColor;
        public String skuSize;
        public String skuPrice;
        public String returnFailReason;
        public int sendBackStatus;//退货失败寄回状态 0：未寄回或在途中；1，寄回。
        /**
         * 商品支付商的信息
         */
        public String shopName;
        public String refundAmount;
        /**
         * 退款详情id
         */
        public String refundDetailsId;
        public int refundWithoutReasonStatus;//0表示并非“无理由退货”，1表示申请“无理由退货”
        public int item_type;// 1 尾部 0 正常
    }
}
