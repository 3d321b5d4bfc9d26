/*
 * Holds one page of return shipment records: paging counters and a list of orders. Each order has
 * status, payment, express and contact fields and its own list of items. recordCount is a long
 * while the other counters are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 退单发货列表
 */
public class SendRecordEntity {

    public int currentPage;
    public int pageSize;
    public long recordCount;
    public int pageCount;

    public List<Order> recordList;

    public static class Order {

        public String sendBackId;//": "2388332",
        public String sendBackNo;//": "SBD7088693",
        /**
         * Status is a string, so checks against the listed codes compare strings.
         */
        public String sendBackStatus;//": "32"，  // (string): 发单状态，1待审核，2待发货，3待入库，4审核驳回，5已取消，6已完成",
        public int itemNum;//": 2,
        public String orderAmount;//": "0.01",
        public String payTime;//": 32,
        public String payNo;//": "PID7219751",
        public String createTime;//": "2021-04-12 15:36:29",
        public boolean cancelEnable;//": false,
        public String expressNo;//": "",
        public String expressCodeValue;//": "",
        public String expressName;//": "",
        public String consignee;
        public String mobile;//": "",
        public String tel;//: "",
        public String address;
        public String expressFee;//": "0.00",
        public String kuaidi100;//": "",
        public List<Item> sendBackDetails;
        public String refundNo;//": "TD4495558"//退单号

        /**
         * Starts true for every order until it is cleared.
         */
        public boolean _selectBatchPayment=true;//是否选择了合并支付
    }

    public static class Item {

        public String itemName;//": "2020秋季原版进口大牌暗的白大码精品短视版女石头薄衬型",
        public String skuColor;//": "黑色",
        public String refundId;//": "1704574",
        public String itemSn;//": "TD2984018",
        public String skuSize;//": "XL",
        public String itemImg;
        /**
         * Stored as an int, so an absent value reads 0, which matches neither listed type.
         */
        public int item_type;//":int  类型：1服装商品，2无标商品
    }
}
