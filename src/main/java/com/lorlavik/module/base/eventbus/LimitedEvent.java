/*
 * Carries a count, limit number and two flags, all zero or false by default.
 */
package com.lorlavik.module.base.eventbus;

public class LimitedEvent {

    public int count;
    public boolean enabled;
    public boolean isLimited;
    public int limitNum;
}
