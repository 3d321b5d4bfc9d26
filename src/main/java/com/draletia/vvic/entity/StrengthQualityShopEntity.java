/*
 * A page of shop records plus banners and two button flags, with the same outer shape as
 * StrengthQualityProductEntity but listing shops. Each shop carries a short list of items, each
 * with an image and a price. Shops and banners both carry a SensorEventDataEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StrengthQualityShopEntity {
    public Entity shopList;

    public int showStrengthRecordBtn;
    /**
     * 控制 加入发源地ICON、我要合作ICON的显示，0为隐藏，1为显示
     */
    public int showStrengthJoinBtn;
    public String traceId;
    public List<Banner> bannerList;

    public static class Entity {
        public int currentPage;
        public int recordCount;
        public int pageSize;
        public int pageCount;
        public List<Record> recordList;
    }

    /**
     * One preview item of a shop: its id, an image link, and the price as a string.
     */
    public static class Item {

        public String itemId;
        public String indexImgUrl;
        public String price;
    }

    public static class Record {

        public String shopId;
        public String shopName;
        public List<Item> itemList;
        public String years;

        /**
         * isConcern, isGoldShop and isBlock are int flags, and no code here maps their values.
         */
        public int isConcern;

        public int isGoldShop;

        public int isBlock;
        public String adCate;
        public String secondAdCate;
        public String position;
        public int strength;
        public String strengthYear;
        public int strengthFactory;

        public SensorEventDataEntity sensorData;
    }

    public static class Banner {

        public String bannerId;
        public String id;
        public int type;
        public int areaId;
        public String img_url;
        public String adId;
        /**
         * 广告点击、曝光数据上报唯一ID
         */
        public String orderId;
        /**
         * 广告点击、曝光数据上报唯一ID
         */
        public String orderMaterialId;
        public SensorEventDataEntity sensorData;
    }
}
