/*
 * Waiting-stock screen data: a page of items, counts per category and a countdown. Each item's SKU
 * list mixes header rows and data rows, and isHeader tells them apart.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockWaitingRespEntity {
    public ListRespEntity preData;//同款商品的表格数据
    public int shopType;
    public int totalCount;
    public int lackCount;//缺货商品个数
    public int addCount;//补货商品个数
    public int qcCount;//质检商品个数
    public long timeLeft;//倒计时

    public static class ListRespEntity {
        public int pageCount;
        public String recordCount;
        public String pageSize;
        public String currentPage;
        public List<Item> recordList;
    }

    public static class Item {
        public boolean isCheck;
        public String itemId;
        public String productNo;
        public String imgPath;
        public List<SkuItem> skuList;
    }

    public static class SkuItem {
        /**
         * When true, only name and maxNum apply. When false, the row uses num, skuId and goodInfos
         * plus the one field for its own category.
         */
        public boolean isHeader;
        //header
        public String name;
        public int maxNum;
        //qc/add/lack
        public int num;
        public String skuId;
        public String goodInfos;
        //add
        public String skuPrice;
        //lack
        public int lackNum;
        //qc
        public int qcNum;
    }


    /**
     * Pairs a skuId with a quantity.
     */
    public static class PrintBody {
        public int num;
        public String skuId;
    }


}
