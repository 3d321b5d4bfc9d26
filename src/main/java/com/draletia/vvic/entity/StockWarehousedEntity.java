/*
 * Paged history of warehoused orders: each order holds items, and each item holds its
 * colour-and-size SKUs. Paging values are ints, while amounts and prices are strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockWarehousedEntity {
    public int totalCount;
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public List<OrderListBean> list;

    public static class OrderListBean {
        public String totalAmount;
        public int num;
        public String createDate;
        public List<ItemListBean> itemList;
    }

    public static class ItemListBean {
        public String itemId;
        public String artNo;
        public String totalAmount;
        public int num;
        public String imageUrl;
        public List<SkuListBean> skuList;
    }
    public static class SkuListBean {
        public String color;
        public String size;
        public String skuId;
        /**
         * Each SKU keeps originalPrice beside price, and both are strings.
         */
        public String originalPrice;
        public String price;
        public int num;
    }
}
