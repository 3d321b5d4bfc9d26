/*
 * Pairs a name with an int count, defaulting to null and zero.
 */
package com.lorlavik.module.base.eventbus;

public class EventStringInt {
    public String name;
    public int count;
}
