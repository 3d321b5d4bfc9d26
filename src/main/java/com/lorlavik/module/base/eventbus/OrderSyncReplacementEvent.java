/*
 * Identifies a replacement by origin, item, SKU and batch ids; unset ones are null.
 */
package com.lorlavik.module.base.eventbus;

public class OrderSyncReplacementEvent {
    public String originId;
    public String itemId;
    public String skuId;
    public String batchId;
}
