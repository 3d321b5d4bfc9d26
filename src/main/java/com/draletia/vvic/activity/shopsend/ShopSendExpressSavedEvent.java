package com.draletia.vvic.activity.shopsend;

/**
 * Posted when the express settings of shop send have been saved.
 */
public class ShopSendExpressSavedEvent {
}
