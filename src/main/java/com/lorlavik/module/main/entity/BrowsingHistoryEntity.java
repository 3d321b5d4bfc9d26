/*
 * One page of browsing-history records as returned by the history list request, with paging
 * counters and one Item per viewed entry.
 */
package com.lorlavik.module.main.entity;

import java.util.List;

public class BrowsingHistoryEntity {

    public int currentPage;
    public int pageSize;
    public List<Item> recordList;
    public long recordCount;
    public int pageCount;

    public static class Item {
        public String id;
        public int item_type;
        public String shop_name;
        public String art_no;
        public String address;
        public String title;
        public String city_market_name;
        public String discount_price;
        public String index_img_url;
        public String status;
        public String city_market_id;
        public long browsing_time2;
        /**
         * Both strength fields start at 0, which is also what an int field holds when nothing sets
         * it.
         */
        public int strength = 0;
        public int strengthFactory = 0;
        public String isLack;
    }

}
