package com.draletia.vvic.activity.shopsend;

/**
 * Posted when the fee of a shop-send order has been changed.
 */
public class ShopSendFeeChangedEvent {
}
