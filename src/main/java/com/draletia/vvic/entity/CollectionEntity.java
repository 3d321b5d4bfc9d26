/*
 * Paged list of collected products, each with similar items, slogans and tracking data.
 * recordCount is a long while the other paging values are ints. Product equality uses id and title
 * only, so selection flags, display fields and timing can change without affecting equals or
 * hashCode.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

/**
 * @Description:收藏实体
 */
public class CollectionEntity {

    public int currentPage;
    public int pageSize;
    public int pageCount;
    public long recordCount;

    public List<Product> recordList;

    public static class Product {

        public long shop_id;
        public String id;
        public int item_type;
        public String title;
        public String ctime;
        public String index_img_url;
        public String discount_price;
        public String shop_name;
        /**
         * Starts as a fixed currency sign and keeps it unless overwritten.
         */
        public String currencySymbol = "\u00a5";
        public int strength = 0;
        public int strengthFactory = 0;
        public boolean isCheck;
        public String art_no;
        public String bname;
        public String address;
        public String floor;
        public String position;
        public boolean showCheckLayout;
        /**
         * time is a long while ctime is a String.
         */
        public long time;
        public String vid;
        public int isBlock;

        public List<SimilarItem> similarItems;
        public List<BaseSloganEntity> sloganList;
        public SensorEventDataEntity sensorData;

        /**
         * Compares id and title; every other field, including those declared after hashCode, is
         * ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Product product = (Product) o;
            return Objects.equals(id, product.id) &&
                    Objects.equals(title, product.title);
        }

        @Override
        public int hashCode() {
    
            // A null id and a null title each count as 0, so a product with neither hashes to 0.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            return result;
        }

        public String creditLevel;
        public String creditLevelName;
        public int status;
        public String isLack;
        public String city_market_name;
        public String city_market_code;
        public int transactionMode;
        // 起订量
        public int orderMinimum;
        public String creditLevelDesc;

        public ProductCardBottomEntity cardBottom;// 二级出厂

    }

    public static class SimilarItem {

        public String id;
        public String indexImgUrl;
        public String discountPrice;
        public String title;

        public SensorEventDataEntity sensorData;

    }

}
