/*
 * One page of today's stock records, each an item with its SKUs. Only pageCount is numeric; the
 * other paging values are strings and must be parsed before any arithmetic.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockTodayRespEntity {
    public int pageCount;
    public String recordCount;
    public String pageSize;
    public String currentPage;
    public List<Item> recordList;
    public static class Item{
        public String itemId;
        public String productNo;
        public String imgPath;
        public List<SkuItem> skuList;
    }
    public static class SkuItem {
        public String skuId;
        public String goodInfos;
        public String skuPrice;
        public int num;
    }
}
