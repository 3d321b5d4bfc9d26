/*
 * Holds a text and a boolean, which default to null and false.
 */
package com.lorlavik.module.base.eventbus;

public class EventFlagMessage {
    public String text;
    public boolean enabled;
}
