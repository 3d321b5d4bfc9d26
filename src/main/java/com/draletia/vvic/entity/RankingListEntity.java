/*
 * Holds one page of a ranking list for a period and category, with paging counts and a trace id.
 * Each Item is a ranked shop with its rank movement, rate figures, credit level, strength codes,
 * product previews, tracking data and credit rows.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class RankingListEntity {

    public String period;
    public String cateName;
    public int pageSize;
    public int currentPage;
    public long recordCount;
    public int pageCount;
    public String traceId;
    public List<Item> recordList;

    public static class Item {
        public String shop_name;
        public int shop_rank;
        public long shop_id;
        public String shop_address;
        public String creditLevel;
        public String creditLevelDesc;
        public String creditLevelName;
        public int shop_type;
        public int is_gold_shop;
        public int stall_sales;
        public int focus_stall;
        public int is_followed;
        /**
         * sales_month and upload_month are strings here but ints in RankingHomeEntity.Total, so
         * code that reads both kinds of row can't share one parse for them.
         */
        public String sales_month;
        public String upload_month;
        public int up_down;
        public float rel_sp_rate;//按时上新
        public String absOntimeDeliveryRate;
        public String abs_sp_rate;
        public int show_sp_rate;
        public float rel_return_rate;//按时退款
        public String abs_return_rate;
        public float rel_delivery_rate;//按时发货
        public float ontimeDeliveryRate;//按时发货 绝对值
        public int isBlock;
        public int show_shop_biz_rate;
        public int show_delivery_rate;
        public String abs_delivery_rate;
        /**
         * itemsList holds product previews for this shop row, each with its own id, image, price
         * and tracking data.
         */
        public List<ItemList> itemsList;
        public String df_sales;
        public SensorEventDataEntity sensorData;
        public String orderMaterialId;
        public String adsType;
        /**
         * 按时发货数据是否展示，0不展示，1展示
         */
        public int showOntimeDeliveryRate;
        /**
         * The four OverSameMarketRatio tips are text only, with no numeric value kept next to
         * them.
         */
        public String spOverSameMarketRatioTips;
        public String returnOverSameMarketRatioTips;
        public String shipOverSameMarketRatioTips;
        public String qualityOverSameMarketRatioTips;
        public int strength;//1地标式批发商家，2源头厂家，3实力档口，4金牌档口
        public int strengthFactory;//厂家实力 -1 不展示 1:源头工厂 2：实力工厂 3：金牌工厂
        public List<StallCreditDataEntity> creditDataList;
    }

    public static class ItemList {
        public String id;
        public String index_img_url;
        public String discount_price;
        public SensorEventDataEntity sensorData;
    }

}
