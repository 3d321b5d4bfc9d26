/*
 * Pairs a text with a boolean flag, both public and mutable.
 */
package com.lorlavik.module.base.eventbus;

public class EventStringFlag {
    public String text;
    public boolean flag;
}
