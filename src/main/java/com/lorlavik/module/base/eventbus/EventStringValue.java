/*
 * Holds a single public string that stays null until it is set.
 */
package com.lorlavik.module.base.eventbus;

public class EventStringValue {
    public String text;
}
