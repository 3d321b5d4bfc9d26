/*
 * A public-field holder of a name and three ints, defaulting to null and zero.
 */
package com.lorlavik.module.base.eventbus;

public class EventCounters {
    public String name;
    public int first;
    public int second;
    public int third;
}
