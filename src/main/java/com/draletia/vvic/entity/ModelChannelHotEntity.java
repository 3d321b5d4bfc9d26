/*
 * Holds the model channel's hot data: a trace id, a paged hotItem block, and a list of
 * ModelChannelCardEntity cards. The paged block carries its own Item list and Model list. Each
 * Item may point at a Model and carries a SensorEventDataEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 模特频道热门数据接口
 **/
public class ModelChannelHotEntity {

    public String traceId;
    public ModelChannelEntity hotItem;
    public List<ModelChannelCardEntity> models;


    public static class ModelChannelEntity {

        public int currentPage;
        public int pageSize;
        public long recordCount;
        public int pageCount;
        public List<Item> items;
        public List<Model> models;

    }

    public static class Item {

        public String id;
        public String artNo;
        public String title;
        public String discountPrice;
        public String upTime;
        public String indexImageUrl;
        /**
         * videoFlag is a String here, while ModelHomeEntity.Item types it as an int.
         */
        public String videoFlag;
        public String orderId;
        public String exposureId;
        public String adId;
        public int adsType;
        public String areaId;
        public String sales;
        public int isReplace;
        public String replaceItemType;
        public int isSp;
        public int isTheft;
        public String exposureValue;
        public String orderMaterialId;
        public String originalItemId;
        public Model model;
        public String _exposeNo;
        public String _requestNo;
        public SensorEventDataEntity sensorData;

    }

    /**
     * This Model has no follow flag, unlike ModelChannelCardEntity's isConcern.
     */
    public static class Model {

        public String id;
        public String name;
        public String profile;
        public String cardImg;
        public boolean isSelector;
        public String newItemNum;
    }
}
