/*
 * Holds one page of product search results: page counters, a product list and one supplier item.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class PhysicalProductSearchResult {

    /**
     * recordCount is a long, while the other counters are ints.
     */
    public long recordCount;
    public int pageSize;
    public int currentPage;
    public int pageCount;
    public List<Product> list;

    public FocusSupplierEntity.Item supplierItem;

    public static class Product {
        public String id;
        /**
         * isSp, isTheft and videoFlag are int flags, but isLack is a String and benchMarkItem is a
         * boolean, so each needs its own kind of check.
         */
        public int isSp;
        public String discountPrice;
        public String title;
        public String indexImageUrl;
        public String artNo;
        public String isLack;
        public String sales;
        public int isTheft;
        public int videoFlag;
        public boolean benchMarkItem;
        public SupplierInfoEntity supplierInfo;
        public String expose_no;
        public String request_no;
        public String upTime;
    }
}
