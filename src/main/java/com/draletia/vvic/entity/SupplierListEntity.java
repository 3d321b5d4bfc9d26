/*
 * A page of hot suppliers with style, address, category, image and follow data. pageCount is a
 * long, while the other paging values are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SupplierListEntity {

    public int pageSize;
    public long pageCount;
    public int recordCount;
    public int currentPage;
    public List<Item> hotSupplierList;
    public static class Item {

        public String _expose_no_;
        public String _request_no_;

        public String supplierName;
        public String styleKey;
        public String styleValue;
        public String address;
        public String category;
        /**
         * images is a single string, not a list.
         */
        public String images;
        public int newItemCount;
        public boolean benchMark;
        public String supplierId;
        public boolean follow;
    }
}
