/*
 * One page of products in a market shop, with paging counters, an algoId and ListBean records
 * carrying price, sales and supplier info.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 市场店铺下的商品列表
 */
public class MarketCommodityEntity {

    public int currentPage;
    public int pageCount;
    public int pageSize;
    public int recordCount;
    public String algoId;
    public List<ListBean> recordList;

    public static class ListBean {
        public String indexImageUrl;
        public String isLack;
        public String itemId;
        public String price;
        public String sales;
        public String title;
        public String upTime;
        /**
         * _algoId is a per-record field separate from the page algoId; nothing here fills one from
         * the other.
         */
        public String _algoId;
        public String dataOrigin;
        public boolean benchMarkItem;
        public String expose_no;
        public String request_no;
        public SupplierInfoEntity supplierInfo;
    }
}
