/*
 * Holds a model's page of items: the Model header, a trace id, paging counters and Item entries.
 * Each Item carries price, sales and flag fields, a SensorEventDataEntity and a small Shop with id
 * and name.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 关注模特的商品数据集合
 */
public class ModelHomeEntity {


    public Model model;

    public String traceId;
    public int currentPage;
    public int pageSize;
    public long recordCount;
    public int pageCount;
    public List<Item> items;

    public static class Item {

        public String id;
        public String artNo;
        public String title;
        public String discountPrice;
        public String upTime;
        public String indexImageUrl;
        /**
         * videoFlag is an int here, though other item types in this package hold it as a String.
         */
        public int videoFlag;
        public String sales;
        public int isSp;
        public int isTheft;
        public SensorEventDataEntity sensorData;
        public Shop shop;
    }

    public static class Shop {
        public String id;
        public String name;
    }

    public static class Model {

        public String id;
        public String name;
        public String profile;
        public String cardImg;
        public boolean isSelector;
        public int isConcern;
        public String totalItemNum;
        public String newItemNum;
    }
}
