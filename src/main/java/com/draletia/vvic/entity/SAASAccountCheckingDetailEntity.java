/*
 * Holds an account statement: running totals as strings, plus a pageData page of ledger Items.
 * Each Item is one trade with its operator, order reference, time and amounts.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SAASAccountCheckingDetailEntity {

    public String balance;
    public String totalActual;
    public String totalDebt;
    public String totalOrigin;
    public Detail pageData;


    public static class Detail {
        public int    currentPage;
        public int    pageCount;
        public int    pageSize;
        /**
         * recordCount is a long here, while the other page counters are ints.
         */
        public long   recordCount;
        public List<Item> recordList;
    }

    public static class Item {
        public String operatorId;
        public String operatorName;
        public String orderId;
        public String orderNo;
        public String ctime;
        public int tradeType;
        public String originPrice;
        public String changePrice;
        /**
         * Balance after this entry, kept as a string. The sample shows it can be negative ("-200")
         * while originPrice and changePrice are "500", so any parsing must handle a sign.
         */
        public String balance;
        public int receiptType;
    }


    /*
     "operatorId": "390",
        "operatorName": "老板",
        "orderId": "",
        "orderNo": "",
        "ctime": "2020-12-10 16:31:46",
        "tradeType": 1,
        "originPrice": "500",
        "changePrice": "500",
        "balance": "-200",
        "receiptType": 0
     */
}
