package com.draletia.vvic.activity.shopsend;

/**
 * Posted when a shop-send order has been cancelled.
 */
public class CancelOrderSuccessEvent {
}
