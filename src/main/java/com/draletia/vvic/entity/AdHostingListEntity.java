package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：advertisement list entity class
 */
public class AdHostingListEntity {
    // Number of entries
    public long recordCount;
    // Each page bar data
    public int pageSize;
    // total pages
    public int pageCount;
    // Current page
    public int currentPage;
    // List
    public List<Item> orderListDTOS;

    /**
     * One row of the hosting list. An int status missing from the response reads 0, which matches
     * none of the listed 1-5 codes.
     */
    public static class Item {
        // Product Description
        public String itemTitle;
        // Product Image
        public String img;
        // status:1- Pending payment, 2 - hosting, 3 - hosting failed, 4 - vvic top-up, 5 - product off the shelf
        public int status;
        // order number
        public String orderId;
        // Creation time
        public String createTime;
        // Product ID
        public String itemId;
    }
}
