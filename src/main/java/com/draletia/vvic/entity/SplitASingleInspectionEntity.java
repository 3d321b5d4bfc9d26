/*
 * Holds one return inspection record: its id, its return express number, and a single returned
 * item. The item carries expected and actual returned quantity and amount, along with its SKU
 * price and item details.
 */
package com.draletia.vvic.entity;

public class SplitASingleInspectionEntity {
    public static class ReverseItem{
        public String  skuId;
        public String itemName;
        public String itemId;
        public String color;
        public String size;
        public String itemImg;
        public String itemSn;
        public int skuNum;
        public int actualReverseSkuNum; // 实际寄回件数
        public String skuActualPrice;
        public String reverseAmount;
        public String actualReverseAmount;
    }

    public String id;
    public String reverseExpressNo;

    public ReverseItem reverseItem;
}
