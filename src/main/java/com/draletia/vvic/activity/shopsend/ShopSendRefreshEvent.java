package com.draletia.vvic.activity.shopsend;

/**
 * Asks the shop-send list to reload its current tab.
 */
public class ShopSendRefreshEvent {
}
