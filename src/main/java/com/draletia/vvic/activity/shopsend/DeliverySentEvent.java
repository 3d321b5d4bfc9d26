package com.draletia.vvic.activity.shopsend;

/**
 * Posted when goods have been shipped.
 */
public class DeliverySentEvent extends ShopSendOrderRefreshEvent {
}
