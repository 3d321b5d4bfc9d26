package com.draletia.vvic.activity.shopsend;

/**
 * Asks an open shop-send order details screen to reload.
 */
public class ShopSendOrderRefreshEvent {
}
