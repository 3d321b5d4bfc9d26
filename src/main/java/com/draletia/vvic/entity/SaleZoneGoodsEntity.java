/*
 * Holds one page of goods, with paging counters and the item list for that page.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SaleZoneGoodsEntity {

    public long recordCount;
    public int pageSize;
    public int currentPage;
    public int pageCount;
    public List<Item> recordList;

    @Override
    public String toString() {
        return "cur:" + currentPage + "size: " + pageSize + "recordCount: " + recordCount + "pageCount: " + pageCount + "recordList: " + (recordList == null ? " null " : recordList.size());
    }

    public static class Item {
        public String itemId;
        public String indexImgUrl;
        public String title;
        public String price;
        public String originalPrice;
        public String shopName;
        public String artNo; // 货号

        //公盘链路
        public String request_no;
        public String expose_no;
    }

}
