/*
 * Pre-warehousing list data: a total, orders that each carry a list of items, and a button group.
 * All of it is held in public fields with no logic.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockPreWarehousingEntity {
    public int totalNum;
    public List<OrderListBean> orderList;
    public List<ButtonsBean> buttons;
    public static class OrderListBean {
        public String id;
        public int num;
        public String createDate;
        /**
         * Reuses StockToBeLabeledEntity's item shape, so any change to that class also changes
         * these order items.
         */
        public List<StockToBeLabeledEntity.ItemListBean> itemList;
    }
    /**
     * Has the same four fields as StockToBeLabeledEntity.ButtonsBean but is a distinct type, so
     * values of one cannot be assigned to the other.
     */
    public static class ButtonsBean {
        public String name;
        public int type;
        public int permissionFlag;
        public int displayFlag;
    }
}
