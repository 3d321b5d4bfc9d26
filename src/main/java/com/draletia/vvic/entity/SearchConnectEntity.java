/*
 * Holds search suggestion results in three lists: suggested ads, suggested topics and plain
 * records. Each element type extends BaseSearch, so all three share exposeNo and requestNo. The
 * topic and ad types carry their own algoId and sensorData, while Item carries shop and strength
 * fields instead. Every class is Serializable, and that includes the nested SensorEventDataEntity.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索丁丁返回数据
 */
public class SearchConnectEntity implements Serializable {

    public List<AdSuggestItem> adSuggestItems;
    public List<AdSuggestTopic> adSuggestTopic;
    public List<Item> recordList;

    /**
     * Shared base for the three element types, so these two fields are declared only once.
     */
    public static class BaseSearch {
        public String exposeNo;
        public String requestNo;
    }

    /**
     * 专题营销
     */
    public static class AdSuggestTopic extends BaseSearch {
       public String id;
       public String title;
       public String indexImgUrl;
       public String slogan;
       public SensorEventDataEntity sensorData;
        public String algoId; // 算法id
    }

    /**
     * 商品营销，广告，推荐列表
     */
    public static class AdSuggestItem extends BaseSearch {
       public String id;
       public String title;
       public String indexImgUrl;
       public String slogan;
       public String score;
       public String cpcAlgoId;
       /**
        * Kept as a String even though the listed values are numbers, so comparisons must use
        * string values.
        */
       public String adsType; // 营销类型「sloganType: 1尾部广告  2 左图广告」「adsType: 3 营销广告」

       public String adId; // 「 /广告类型时，记录策略id /」
       public String orderId; // 「 /广告类型时，记录商品订单id /」
       public String orderMaterialId; // 「 /广告类型时，记录商品物料id /」
       public String algoId; // 算法id
       public String vid;
       public String exposureId;
       public String exposureValue;
       public String areaId;
       /**
        * Stored as an int, so a missing value reads as 0.
        */
       public int sloganType; // (Integer): 展示类型,0左标签,1右标签,2左图
       public int strength; // 商品力
       public int strengthFactory; // 工厂力

        public SensorEventDataEntity sensorData;
    }

    /**
     * 搜索列表
     */
    public static class Item extends BaseSearch {
        public int isGoldShop;// 是否是黄金档店铺
        public int isShop;// 是否是店铺 1:是
        public String shopId;     // 店铺
        public int strength;     // 商品力
        public int strengthFactory;     // 店铺力
        public String word; //搜索词
    }
}
