/*
 * Holds a name with start and end ints in public fields.
 */
package com.lorlavik.module.base.eventbus;

public class EventStringCounts {
    public String name;
    public int start;
    public int end;
}
