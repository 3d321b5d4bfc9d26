/*
 * Carries an int quantity and an item id string.
 */
package com.lorlavik.module.base.eventbus;

public class QuantityEvent {

    public int quantity;
    public String itemId;
}
