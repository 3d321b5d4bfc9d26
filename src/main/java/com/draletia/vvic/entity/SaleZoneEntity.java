/*
 * Holds a sale-zone screen: banner image strings plus a list of activities. Nesting runs from
 * ActivityItem to ActivityTagItem to GoodsItem, so reaching goods means walking two nested lists,
 * any of which may be null.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SaleZoneEntity {

    public List<String> bannerList;
    public List<ActivityItem> activityList;

    public static class ActivityItem {
        public String activityName;
        public String activityDesc;
        public int activityId;
        public int activityType; // 0: 代表成衣  1: 代表 面辅料
        public List<ActivityTagItem> activityTagList;
    }

    public static class ActivityTagItem {
        public int tagId;
        public String tagName;
        public List<GoodsItem> itemList;
    }

    public static class GoodsItem {
        public String itemId;
        public String indexImgUrl;
        public String title;
        public String price;
        public String originalPrice;
        public String shopName;
        public String artNo;

        //公盘链路
        public String request_no;
        public String expose_no;

    }

}
