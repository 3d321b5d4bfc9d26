/*
 * One page of bill records: paging counters and Items. Each Item is a customer's bill with
 * contact, shop, time, total count and prices, and holds the Products it contains. Prices stay
 * strings; counts and flags are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SAASBillRecordEntity {

    public int                currentPage;
    public int                pageCount;
    public int                pageSize;
    public int                recordCount;
    public List<Item> recordList;

    public static class Item {
        public String                customerId;
        public String                customerName;
        public String                orderId;
        public String                orderNo;
        public String                customerTel;
        public String                shopId;
        public String                ctime;
        public String                ymd;
        public int                   totalNum;
        public int                   reprintFlag;
        public String                originPrice;
        public String                changePrice;
        public List<Product> orderDetailList;
    }

    public static class Product {
        public String itemId;
        public String artNo;
        public String indexImgUrl;
        public String color;
        public String title;
        public String size;
        public int    type;
        public int    showNum;
        public int    skuNum;
        public String changePrice;
        public String skuLevelPrice;
        public int itemType;
        public int orderType;
        public String skuId;
        /**
         * An int here, unlike the boolean isTemp in SAASBillEntity and
         * SAASProductManageEntity.Item, so compare it with 0 or 1.
         */
        public int isTemp;
    }
}
