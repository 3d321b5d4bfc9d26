/*
 * Holds one page of style items with paging counters, a trace id, a time value, an algo string and
 * coupon tips. Item mixes camelCase and snake_case names for overlapping data, such as shopId and
 * shop_id or cooperateShop and cooperate_shop. These are independent fields with no code linking
 * them, so setting one leaves the other at its default.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class NewStyleEntity {
    /**
     * recordCount is a long while pageSize, currentPage and pageCount are ints.
     */
    public long recordCount;
    public int pageSize;
    public int currentPage;
    public String traceId;
    public long time;
    public String algo;
    public int pageCount;
    public List<Item> recordList;
    public String couponTips;

    public static class Item {
        public String eventStr;
        public int cooperateShop;
        public String art_no;
        public String discount_price;
        public int is_recommend;
        /**
         * shopId and shop_id are both long and default to 0, so a zero in one says nothing about
         * the other.
         */
        public long shopId;
        public int cooperate_shop;
        public String shop_name;
        public int strength;
        public String index_img_url;
        /**
         * is_favorited is a boolean, but is_recommend, is_sp and video_flag are ints.
         */
        public boolean is_favorited;
        public String title;
        public long shop_id;
        public String expose_no;
        public boolean hasEnoughStock;
        public String request_no;
        public String up_time;
        public int is_sp;
        public long id;
        public int item_type;
        public int video_flag;
        public int isBlock;
        public String adsType;
        /**
         * cpcAlgoId is the only numeric field among the ad fields, so it reads 0 when unset, while
         * the string ad fields read null.
         */
        public long cpcAlgoId;
        public String exposureValue;
        public String adId;
        public SensorEventDataEntity sensorData;
        public String areaId;
        public String orderMaterialId;
        public String orderId;
        public String exposureId;
    }
}
