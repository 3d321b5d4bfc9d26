/*
 * Models a page of followed stalls. Each stall has upload counts, a time range, ad and sensor
 * data, and a list of product images. hasAttention reports whether any followed stall remains.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FocusNewEntity {

    public int currentPage;
    public int pageSize;

    public boolean hasAttention;//是否还有关注的档口

    public List<Item> recordList;
    public int pageCount;
    public long recordCount;

    public static class Item {

        public int cooperateShop;
        /*
         * 信誉等级
         */
        public String creditLevel;
        /**
         * 信誉等级描述
         */
        public String creditLevelDesc;
        /**
         * 信誉等级名称
         */
        public String creditLevelName;

        public int followNum;
        public String exposeNo;
        public String requestNo;

        public int isBlock;
        public int isFollowed;
        public int isAd;
        /**
         * A boolean here, unlike the int flags isBlock, isFollowed and isAd beside it.
         */
        public boolean isGoldShop;
        /**
         * Entries use the Image type below, which FocusNewStallEntity.itemList also uses.
         */
        public List<FocusNewEntity.Image> itemList;
        public String shop_address;
        public long shop_id;
        public String shop_name;
        public String slogan;
        public String sloganHighLight;
        public String timeText;
        public int todayUpNum;
        public String upEndTime;
        public int upNum;
        public String upStartTime;
        public String upTime;
        public int strength = 0;
        public int strengthFactory = 0;

        public SensorEventDataEntity sensorData;
        public BaseAdDetailEntity adDetail;
    }

    public static class Image {

        public long id;
        public String indexImgUrl;
        public String title;
        public String price;
        public String discount_price;
        /**
         * An int code, so a value outside the commented set is still accepted as data.
         */
        public int type;//'item的type, 0：代发，1：寄卖, // 3:工厂直发 4:自发空白推荐
    }

}
