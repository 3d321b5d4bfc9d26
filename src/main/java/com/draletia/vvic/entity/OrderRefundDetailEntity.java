/*
 * Holds a refund summary for one order: amounts kept as Strings, a list of Item lines with
 * quantity and SKU attributes, and a list of Detail name and value pairs.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class OrderRefundDetailEntity {

    public String orderNo;
    public String cancelNum;
    public String refundAmount;
    public List<Item> items;
    public List<Detail> refundDetails;


    public static class Item {
        public int num;
        public String artNo;
        public String color;
        public String size;
        public String price;
        public String image;
        public String title;
    }


    /**
     * Each entry is a free-form name and value pair.
     */
    public static class Detail {
        public String name;
        public String value;
    }

}
