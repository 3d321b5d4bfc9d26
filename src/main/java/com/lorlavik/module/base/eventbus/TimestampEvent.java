/*
 * Wraps one long timestamp passed to its only constructor, stored unchanged.
 */
package com.lorlavik.module.base.eventbus;

public class TimestampEvent {

    public long timestamp;

    public TimestampEvent(long time) {
        this.timestamp = time;
    }
}
