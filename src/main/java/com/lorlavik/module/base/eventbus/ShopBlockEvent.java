/*
 * Pairs a shop id with its int block state, zero when unset.
 */
package com.lorlavik.module.base.eventbus;

public class ShopBlockEvent {
    public String shopId;
    public int blockState;
}
