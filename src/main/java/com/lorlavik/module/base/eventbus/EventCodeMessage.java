/*
 * A mutable holder of two public ints and two public strings, unset by default.
 */
package com.lorlavik.module.base.eventbus;

public class EventCodeMessage {
    public int code;
    public String message;
    public int type;
    public String content;
}
