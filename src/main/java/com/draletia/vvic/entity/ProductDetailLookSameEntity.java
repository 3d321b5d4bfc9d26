/*
 * Holds one list of product records, each a plain holder of item, shop, market location, ad and
 * tracking fields.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailLookSameEntity {
    public List<RecordListBean> recordList;

    /**
     * Inner non-static class, so each instance needs an enclosing ProductDetailLookSameEntity.
     */
    public class RecordListBean {
        public String art_no;
        public String discount_price;
        public String id;
        public String index_img_url;
        public String shop_id;
        public String title;
        public String ww_nickname;
        public String city_market_id;
        public String city_market_code;
        public String subarea;
        public String position;
        public String floor;

        public int cardType;
        public BaseAdDetailEntity adDetail;//广告详情

        public String deliveryRate;

        public SensorEventDataEntity sensorData;

        /**
         * Gson fills itemId from either itemId or item_id, and shopName from either shopName or
         * shop_name.
         */
        @SerializedName(value = "itemId", alternate = {"item_id"})
        public String itemId;
        @SerializedName(value = "shopName", alternate = {"shop_name"})
        public String shopName;
    }
}
