/*
 * Carries the id of a removed item; an unset id stays null.
 */
package com.lorlavik.module.base.eventbus;

public class ItemRemovedEvent {
    public String itemId;
}
