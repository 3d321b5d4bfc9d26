/*
 * Asks for a refund amount for one order, listing items and, under each, the SKUs with the count
 * to cancel; PhysicalRefundFeeReqEntity reuses its Item type.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class CalcRefundAmountRequestEntity {
    public String      orderId;
    public List<Item> itemList;

    public static class SkuItem {
        public      String skuId;
        public      int    cancelNum;
    }

    public static class Item {
        public      String           itemId;
        public      List<SkuItem> skuList;
    }
}
