/*
 * Holds one due-refund record's detail: its payment serial, its date, and separate success and
 * failure groups. Each group has a total amount, a piece count and item rows with SKU, colour,
 * size and discount price.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 款项记录 --- 应返款项  -- 具体某一单的详情
 */
public class ShopRefundDetailEntity {
    public static class RefundDetailItem{
        // 合计金额
        public String totalAmount;
        public int count; // 总件数

        public List<Item> recordList;
    }

    public static class Item{
        public String sn;
        public String title;

        public String indexImgUrl;
        public String detailId;
        public String discountPrice;
        public int num; // 件数
        public String color;
        public String size;
        public String skuId;
    }

    public String paySnNo;
    public RefundDetailItem successList;
    public RefundDetailItem failList;

    public String ymd;
}
