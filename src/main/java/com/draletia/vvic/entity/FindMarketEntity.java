/*
 * Models one page of a market shop search: paging counters and a trace id wrap a list of shop
 * cards. Each card carries credit, service-score and ad-exposure fields plus a short list of
 * product thumbnails. There are no methods, so every value is whatever fills the public fields.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FindMarketEntity {

    /**
     * These are paging counters as delivered; nothing here checks that currentPage stays within
     * pageCount or that recordList matches pageSize.
     */
    public int currentPage;
    public long recordCount;
    public int pageSize;
    public int pageCount;
    public String traceId;
    /**
     * May be null, since no default list is assigned.
     */
    public List<Item> recordList;




    /**
     * One shop card. Primitive int and float fields stay 0 when never set, which the 0/1 flags
     * such as isConcern and focus_stall read as their 0 case.
     */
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

        public String absOntimeDeliveryRate;//准时出货率
        public String adCate;//主营类目
        public String adId;//广告id
        public String areaId;
        public String position;//档口地址 园区名称 + / + 楼栋楼层 + / + 门牌号(精确到档口)
        public String recommendSource;
        public String secondAdCate;
        public SensorEventDataEntity sensorData;
        public String shopId;//档口id
        public String shopName;//档口名称
        public List<SimilarShopEntity> similarShops;
        public String slogan;//档口标签
        public int years;//档口年限
        public int isConcern;//是否关注，0：未关注 1：已关注
        public int strength;//档口实力 旗舰版 豪华版 专业版 (目前只使用当中的旗舰版)

        public int strengthFactory;//档口与工厂 展示与否 1显示，其他不显示，仅限于工厂档口有此字段
        public int strengthSlogan;
        public String delivery_rate_tips;//出货量 暂无数据,btn text 确定

        public String sp_rate_tips;//出货量 暂无数据,btn text 确定

        public String return_rate_tips;//支持无理由退货

        public int show_shop_biz_rate;//1展示服务分
        public String qualityOverSameMarketRatioTips;//品质分超半数同市场商家

        /**
         * A numeric float, unlike the String absOntimeDeliveryRate declared above it.
         */
        public float ontimeDeliveryRate;
        public String ontimeDeliveryRateTips; //发货分超半数同市场商家
        public String shipOverSameMarketRatioTips; //发货分超半数同市场商家
        public int showOntimeDeliveryRate;// 发货分展示开关 1展示，其他不展示
        public String spOverSameMarketRatioTips; //签收分超半数同市场商家
        public String returnOverSameMarketRatioTips;  //退货分超半数同市场商家

        public String focus_stall_tips;//档口已被关注

        public List<StallCreditDataEntity> creditDataList; //信誉分list数据
        /**
         * Product thumbnails for the shop; each entry repeats the ad and exposure identifiers at
         * product level.
         */
        public List<Product> itemList;
        public int adsType;
        public String orderMaterialId;
        public int cpcAlgoId;
        public String exposureId;
        public String exposureValue;
        public String firstAdCate;
        public List<BaseSloganEntity> sloganList;
        public int focus_stall; //1档口已被关注，0档口未被关注
        public String stall_sales_tips; //最近3个月出货量top3
        public int stall_sales;//档口出单量标识，0为无，1为有

        /**
         * These three markers are Strings even though they carry 1 or 0, so any check against them
         * compares text, not numbers.
         */
        public String abs_delivery_rate; //1发货量top3，0为无
        public String abs_sp_rate; //1签收量top3，0为无
        public String abs_return_rate; //1退货量top3，0为无
        public float rel_delivery_rate; //发货 同行对比
        public float rel_sp_rate; //签收同行对比
        public float rel_return_rate; //退货 同行对比
        public int show_delivery_rate; //1发货展示，0为否
        public int show_sp_rate; //1签收展示，0为否
        public int show_return_rate; //1退货展示，0为否
        public int isBlock; //档口是否被封
        public int isGoldShop;// 是否金牌档口：0否，1是
        /**
         * 卡片样式
         * 0 --常规样式
         */
        public int cardType = 0;


    }

    /**
     * A minimal product entry: an image, an item id, and the same ad, area and exposure
     * identifiers as a shop card.
     */
    public static class Product {

        public String adId;
        public int adsType;
        public String areaId;
        public String indexImgUrl;
        public String itemId;//商品id
        public String orderMaterialId;
        public SensorEventDataEntity sensorData;
        public String exposureId;
        public String exposureValue;
    }
}
