package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：advertisement hosting details
 */
public class AdHostingDetailEntity {
    // Order number
    public String orderId;
    // hosting status
    public int status;
    // Cost
    public String money;
    // Click count
    public String clickAmount;
    // hosting period
    public String cycle;
    // Each click unit price
    public String clickPrice;
    // Category name
    public String cateName;
    // daily cost
    public String dailyCost;
    // Creation time
    public String createTime;
    // product pictures
    public List<String> imgs;


    // Product Information
    public Item item;

    /**
     * Product summary nested in the detail. Price here, like money and clickPrice above, is a
     * string, so any arithmetic needs parsing first.
     */
    public static class Item {
        // Product Description
        public String title;
        // product unit price
        public String price;
        // article number
        public String artNo;
        // Shop Name
        public String shopName;
    }
}
