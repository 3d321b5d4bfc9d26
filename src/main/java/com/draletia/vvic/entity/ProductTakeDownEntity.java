/*
 * Holds a page of taken-down items with total and page counts and a first-day count; each Item
 * gives product, shop, off-shelf date and time, and distribution platforms and actions as string
 * lists.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ProductTakeDownEntity {
    public int totalCount;
    public int pageCount;
    public String firstDayCount;

    public List<Item> dataList;

    public static class Item {
        /**
         * Per-item slot beside the outer firstDayCount; nothing here copies one into the other.
         */
        public String _firstDayCount;

        public String itemId;     //货号id
        public String itemArtNo;  //货号（款号）
        public String itemIndexUrl;//商品索引图url
        public String itemTitle;  //商品标题
        public String itemVid;

        public String shopName;   //档口名称
        public String shopAddress;//档口地址

        public String itemOffShelfDate;//商品下架日期
        public String itemOffShelfTime;//商品下架时间
        public List<String> distributePlatformList;    //分销平台列表
        public List<String> distributeActionList;      //分销操作

        public SensorEventDataEntity sensorData;

    }
}
