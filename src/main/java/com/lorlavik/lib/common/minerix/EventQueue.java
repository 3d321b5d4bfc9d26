/*
 * Thin layer over EventStore that stamps each recorded event with a unique timestamp, the hour and
 * the day of week, and hands back the queued events.
 */
package com.lorlavik.lib.common.minerix;

import java.util.List;
import java.util.Map;

public class EventQueue {
    private final EventStore store;

    /**
     * Creates the event queue.
     *
     * @param store the store to persist the queued events to
     */
    EventQueue(EventStore store) {
        this.store = store;
    }

    /**
     * Reading and removal are two separate store calls, and removal matches stored events by
     * Event.equals.
     */
    List<Event> drainEvents() {
        List<Event> events = store.getEvents();
        store.removeEvents(events);
        return events;
    }

    /**
     * The store drops the new event when it already holds 100.
     */
    void recordEvent(final String key, final Map<String, String> segmentation, final int count, final double sum, final double dur) {
        final long timestamp = TimeUtils.nextUniqueTimestamp();
        final int hour = TimeUtils.getHourOfDay();
        final int dow = TimeUtils.getDayOfWeek();
        store.recordEvent(key, segmentation, timestamp, hour, dow, count, sum, dur);
    }

    int getEventCount() {
        return store.getEventStrings().length;
    }
}
