/*
 * Holds the "my follows" response: myConcern groups two paged blocks, newItem with Item entries
 * and concernModel with Model entries, while models lists ModelChannelCardEntity cards. Each Item
 * can point back at a Model, and each Model lists ModelItemGoods with an id and image URL.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 我的关注接口相应实体类
 **/
public class ModelMyFocusRespEntity {

    public ModelMyFocusEntity myConcern;

    public List<ModelChannelCardEntity> models;


    public static class ModelMyFocusEntity {

        public NewItemEntity newItem;

        public FocusModelEntity concernModel;

    }

    public static class FocusModelEntity {

        public int currentPage;

        public int pageSize;

        public long recordCount;

        public int pageCount;

        public List<Model> models;

    }

    /**
     * Differs from ModelHomeEntity.Model: it carries goods items but no total item count or
     * selector flag.
     */
    public static class Model {

        public String id;

        public String name;

        public String profile;

        public String cardImg;

        public int isConcern;//0没有关注  1有关注

        public String newItemNum;

        public List<ModelItemGoods> items;

    }

    public static class ModelItemGoods {

        public String id;

        public String indexImageUrl;

    }

    public static class NewItemEntity {

        public int currentPage;

        public int pageSize;

        public long recordCount;

        public int pageCount;

        public List<Item> items;

    }

    /**
     * Each item's model field uses the same Model type as concernModel's list.
     */
    public static class Item {

        public String id;

        public String artNo;

        public String title;

        public String indexImageUrl;

        public String videoFlag;

        public String discountPrice;

        public String upTime;

        public String sales;

        public int isSp;

        public int isTheft;

        public Model model;

        public SensorEventDataEntity sensorData;

    }


}
