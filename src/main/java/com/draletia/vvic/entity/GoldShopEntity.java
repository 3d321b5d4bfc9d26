/*
 * Models a page of gold shop records. Each record has a position, categories, flags and product
 * thumbnails whose prices are strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class GoldShopEntity {

    public int pageSize;
    public int currentPage;
    public int recordCount;
    public int pageCount;
    public List<Record> recordList;

    public static class Record {

        public String adCate;
        public int isBlock;
        public int isConcern;
        public int isGoldShop;
        public String position;
        public String secondAdCate;
        public String shopId;
        public String shopName;
        public int strength;
        /**
         * A String here, while FindMarketEntity.Item stores years as an int.
         */
        public String years;
        public List<Item> itemList;
    }

    public static class Item {

        public String indexImgUrl;
        public String itemId;
        public String price;
    }
}
