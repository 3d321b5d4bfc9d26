/*
 * Ships an order at once, printing on the named printer, and lists each SKU with its color, size,
 * price and count.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class ShopSendQuickShipRequestEntity {
    public String             orderId;
    public String             printerName; //打印机名称默认自带打印机和新北洋，无打印机可传“无打印机”
    public List<SkuItem> skuList;

    public static class SkuItem{
        public String      color;
        public String      size;
        /**
         * skuPrice is a float, while the money fields in the other requests here are strings.
         */
        public float      skuPrice;
        public String      skuId;
        public int      skuNum;
    }
}
