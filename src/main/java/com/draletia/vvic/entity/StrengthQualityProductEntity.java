/*
 * A page of product records plus banners and two button flags. Banner and Record each carry a
 * SensorEventDataEntity, and the paging counts inside itemList are ints. Banner matches
 * StrengthQualityShopEntity.Banner field for field but is a separate type.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StrengthQualityProductEntity {

    public ItemListEntity itemList;

    /**
     * An int flag, like showStrengthJoinBtn, but no value mapping is given for it here.
     */
    public int showStrengthRecordBtn;
    /**
     * 控制 加入发源地ICON、我要合作ICON的显示，0为隐藏，1为显示
     */
    public int showStrengthJoinBtn;
    public String traceId;

    public List<Banner> bannerList;

    public static class ItemListEntity {
        public int currentPage;
        public int recordCount;
        public int pageSize;
        public int pageCount;
        public List<Record> recordList;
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

    /**
     * Field names mix snake_case and camelCase. Prices, sales and times are strings, while flags
     * such as is_sp, is_theft and video_flag are ints with no mapping kept here.
     */
    public static class Record {

        public String id;
        public String title;
        /**
         * 一分钱颜款类型：
         * 1—一分钱，正常状态
         * 2—内部停用，内部停用的商品，销售端显示“售罄”，已被抢过的货不再库存显示
         * 3—临时停用，违规款临时停用，状态三 销售端显示“售罄”
         * 4—永久停用，违规款永久停用，不显示
         */
        public int isBlock;
        public String address;
        public String art_no;
        public String discount_price;
        public String index_img_url;
        public int is_sp;
        public int is_theft;
        public String protect_status;
        public int recommend;
        public String sales;
        public String shop_name;
        public int strength;
        public int strengthFactory;
        public String strengthYear;
        public String up_time;
        public int video_flag;

        public SensorEventDataEntity sensorData;
    }
}
