/*
 * Wraps one int code passed to its only constructor.
 */
package com.lorlavik.module.base.eventbus;

public class CategorySelectEvent {
    public int code;

    public CategorySelectEvent(int code) {
        this.code = code;
    }
}
