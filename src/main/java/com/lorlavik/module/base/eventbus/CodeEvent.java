/*
 * Wraps one int code passed to its only constructor.
 */
package com.lorlavik.module.base.eventbus;

public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
