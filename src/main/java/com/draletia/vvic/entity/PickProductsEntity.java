/*
 * Holds a traceId and one page of picked items. Info carries the page counters and the item list.
 * Each Item extends StaggeredItem and implements SearchResultItem, so it can be passed wherever
 * either type is expected.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

import com.lorlavik.module.base.glideload.StaggeredItem;

import java.io.Serializable;
import java.util.List;

public class PickProductsEntity implements Serializable {

    public String traceId;
    public Info pickItems;

    public static class Info implements Serializable {

        public int currentPage;
        public int pageSize;
        public int pageCount;
        public long recordCount;
        public List<Item> recordList;
    }

    /**
     * Item mixes snake_case names such as index_img_url with camelCase names such as exposeNo;
     * is_favorited starts false.
     */
    public static class Item extends StaggeredItem implements Serializable, SearchResultItem {

        public String id;
        public String title;
        public String index_img_url;
        public String discount_price;
        public String vid;
        public List<BaseSloganEntity> sloganList;

        public boolean is_favorited;

        public SensorEventDataEntity sensorData;
        public String exposeNo;
        public String requestNo;
    }
}
