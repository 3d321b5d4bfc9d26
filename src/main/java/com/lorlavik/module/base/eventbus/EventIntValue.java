/*
 * Wraps one int that the constructor sets; the field stays publicly writable afterwards.
 */
package com.lorlavik.module.base.eventbus;

public class EventIntValue {
    public int value;


    public EventIntValue(int value) {
        this.value = value;
    }
}
