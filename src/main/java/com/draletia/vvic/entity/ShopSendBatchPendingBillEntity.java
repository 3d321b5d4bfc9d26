/*
 * Holds the awaiting-pickup list: order, SKU and amount totals in one BillCount, plus per-SKU rows
 * with item number, colour, size and quantity, all kept as strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

// 待揽件列表
public class ShopSendBatchPendingBillEntity {
    public BillCount count;

    public List<BillItem> list;

    public static class BillItem{
        public String skuId;
        public String itemSn;
        public String color;
        public String size;
        public String skuNum;
    }
    public static class BillCount{
        public String totalOrderNum;
        public String totalSkuNum;
        public String totalAmount;
    }
}
