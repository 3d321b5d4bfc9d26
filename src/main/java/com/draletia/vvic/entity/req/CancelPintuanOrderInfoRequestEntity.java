/*
 * Names an order and the items in it by id alone, with no SKU or quantity detail.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class CancelPintuanOrderInfoRequestEntity {
    public String      orderId;   //订单号
    public List<Item> itemList;     //商品列表

    public static class Item {
        public      String itemId;   //商品id
    }

}
