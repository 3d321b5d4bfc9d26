package com.draletia.vvic.activity.shopsend;

/**
 * Posted when a shop-send order has been opened (billed).
 */
public class ShopSendOpenOrderEvent {
}
