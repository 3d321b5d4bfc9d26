/*
 * Event naming one item id in a public field; null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class CollectionCancelEvent {
    public String itemId;
}
