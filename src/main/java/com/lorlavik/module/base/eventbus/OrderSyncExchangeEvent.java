/*
 * Four string fields naming the order, item, SKU and extra info; all start null.
 */
package com.lorlavik.module.base.eventbus;

public class OrderSyncExchangeEvent {
    public String orderNo;
    public String itemId;
    public String skuId;
    public String extraInfo;
}
