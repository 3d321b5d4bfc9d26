/*
 * Carries an item's id, count, position, source type and a json string.
 */
package com.lorlavik.module.base.eventbus;

public class ItemChangedEvent {

    public int count;
    public String itemId;
    public int position;
    public String itemJson;
    public int sourceType;
}
