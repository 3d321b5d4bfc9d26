package com.lorlavik.lib.common.minerix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that stores {@link Event} objects in a queue in preferences with a JSON string representation.
 */
public class EventStore {

    /**
     * Kept open next to the main store; no method in this class reads or writes it.
     */
    private static final String MESSAGING_PREFS_NAME = "ly.count.android.api.messaging";
    private static final String CONSENT_GCM_KEY = "ly.count.android.api.messaging.consent.gcm";

    private static final String STORE_NAME = "MINERIX_STORE";
    /**
     * Entries are joined with this token and split on it again when read. An entry that itself
     * contains ":::" therefore comes back as several entries.
     */
    private static final String SEPARATOR = ":::";
    private static final String EVENTS_KEY = "EVENTS";
    private static final String CONNECTIONS_KEY = "CONNECTIONS";
    /**
     * When the queue is full, a new event is dropped. Existing events are never evicted.
     */
    private static final int MAX_EVENTS = 100;
    /**
     * When the queue is full, a new connection is dropped. The oldest is not evicted.
     */
    private static final int MAX_CONNECTIONS = 1000;

    private final SharedPreferences store;
    private final SharedPreferences messagingStore;

    /**
     * Creates the event store.
     *
     * @param context the context to store preferences with.
     */
    EventStore(Context context) {
        // Both preference files come from this context, so a null one is rejected up front.
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }
        store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        messagingStore = context.getSharedPreferences(MESSAGING_PREFS_NAME, Context.MODE_PRIVATE);
    }

    //Method to Join string list with something in between each item
    static String joinStrings(@NonNull final Collection<String> collection, @NonNull final String separator) {
        StringBuilder sb = new StringBuilder();

        int itemCount = 0;
        for (String str : collection) {
            sb.append(str);
            itemCount++;
            if (itemCount < collection.size()) {
                sb.append(separator);
            }
        }

        return sb.toString();
    }

    /**
     * Each event is stored as its toJson() text, so the stored form only holds what toJson writes.
     */
    static String joinEvents(final Collection<Event> collection, @NonNull final String separator) {
        List<String> stringList = new ArrayList<>();
        for (Event ev : collection) {
            stringList.add(ev.toJson().toString());
        }

        return joinStrings(stringList, separator);
    }

    /**
     * Adds a connection to the queue
     *
     * @param connection The connection to add
     */
    public synchronized void addConnection(String connection) {
        // Null and empty strings are ignored. An empty stored string is also what marks the queue
        // as empty.
        if (connection == null || connection.length() <= 0) {
            // connection is invalid
            return;
        }

        // The whole queue is read, changed and written back as one string. The method lock keeps
        // two writers on this instance from losing each other's entries.
        List<String> connections = new ArrayList<>(Arrays.asList(getConnections()));
        if (connections.size()>= MAX_CONNECTIONS){
            return;
        }
        connections.add(connection);

        // use join with separator
        String str = joinStrings(connections, SEPARATOR);
        store.edit().putString(CONNECTIONS_KEY, str).apply();
    }

    /**
     * Adds a new event to the queue.
     *
     * @param event the event to add
     */
    void addEvent(Event event) {
        // getEvents skips entries that cannot be parsed, so rewriting the queue here also discards
        // them.
        List<Event> events = getEvents();
        if (events.size() >= MAX_EVENTS) {
            return;
        }

        events.add(event);
        String str = joinEvents(events, SEPARATOR);
        store.edit().putString(EVENTS_KEY, str).apply();
    }

    /**
     * Adds a new event to the queue given the key, number of events,
     * and optional sum and segmentation.
     *
     * @param key the key of the Event to add
     * @param segmentation the segmentation of the Event to add, or null
     * @param timestamp the timestamp of event sending
     * @param hour the hour of event sending
     * @param dow the day of week of event sending
     * @param count the count of the Event to add
     * @param sum the sum of the Event to add, or 0
     * @param dur the duration of the event (the value of measure in some scales)
     */
    public synchronized void recordEvent(final String key, final Map<String, String> segmentation, final long timestamp,
        final int hour, final int dow, final int count, final double sum, final double dur) {

        final Event event = new Event();
        event.key = key;
        event.segmentation = segmentation;
        event.timestamp = timestamp;
        event.hour = hour;
        event.dayOfWeek = dow;
        event.count = count;
        event.sum = sum;
        event.duration = dur;
        addEvent(event);
    }

    /**
     * clear() empties every key in MINERIX_STORE, including values written through setString. The
     * messaging preferences are left alone.
     */
    synchronized void clearAll() {
        SharedPreferences.Editor edit = store.edit();
        edit.remove(EVENTS_KEY);
        edit.remove(CONNECTIONS_KEY);
        edit.clear();
        edit.apply();
    }

    /**
     * Splitting "" would give one empty entry, so an empty stored string maps to an empty array
     * instead.
     */
    public String[] getConnections() {
        String connectionsStr = store.getString(CONNECTIONS_KEY, "");
        String[] connections;

        if (connectionsStr.length() == 0) {
            connections = new String[0];
        } else {
            connections = connectionsStr.split(SEPARATOR);
        }
        return connections;
    }

    public String[] getEventStrings() {
        String eventsStr = store.getString(EVENTS_KEY,"");
        return eventsStr.length() == 0 ? new String[0] : eventsStr.split(SEPARATOR);
    }

    /**
     * Returns the current events from the queue.
     * @return List of events
     */
    public List<Event> getEvents() {
        String[] eventStrings = getEventStrings();
        List<Event> events = new ArrayList<>(eventStrings.length);
        for (String eventString : eventStrings) {
            try {
                // Entries that are not valid JSON, or that have no key, are left out of the
                // result.
                Event event = Event.fromJson(new JSONObject(eventString));
                if (event != null) {
                    events.add(event);
                }
            } catch (JSONException e) {
                //skip event
            }

        }
        return events;
    }

    /**
     * @return true if connection queue is empty, false otherwise.
     */
    public boolean isConnectionsEmpty() {
        // This checks the raw stored string without splitting it.
        String connections = store.getString(CONNECTIONS_KEY, "");
        return connections.length() == 0;
    }

    /**
     * Remove a connection from the queue
     * @param connection The connection to remove
     */
    public synchronized void removeConnection(String connection) {
        if (connection == null || connection.length() <= 0) {
            // connection is invalid
            return;
        }

        List<String> connections = new ArrayList<>(Arrays.asList(getConnections()));
        // Only the first equal entry is removed, so duplicates stay. When nothing matches, nothing
        // is written.
        boolean removed = connections.remove(connection);
        if (removed) {
            // use join with separator
            String str = joinStrings(connections, SEPARATOR);
            store.edit().putString(CONNECTIONS_KEY, str).apply();
        }
    }

    public synchronized void removeEvents(Collection<Event> eventsToRemove) {
        if (eventsToRemove == null || eventsToRemove.size() <= 0) {
            // events to remove request is invalid
            return;
        }
        List<Event> events = getEvents();
        // Matching uses Event.equals, which compares key, timestamp, hour, dayOfWeek and
        // segmentation but not count, sum or duration. Every stored event that matches is removed.
        boolean removed = events.removeAll(eventsToRemove);
        if (removed) {
            String str = joinEvents(events, SEPARATOR);
            store.edit().putString(EVENTS_KEY, str).apply();
        }
    }

    /**
     * Returns a String value from the internal store.
     *
     * @param key the key in the store to lookup
     * @return the String stored at the given key, or
     *         null if the key does not exist in the store
     */
    public synchronized String getString(String key) {
        return store.getString(key, null);
    }

    /**
     * Sets a String value in the internal minerix store.
     *
     * @param key the key in the store to set
     * @param value the String value to set
     */
    public synchronized void setString(String key, String value) {
        // A null value deletes the key, so getString returns null for it afterwards.
        if (value == null) {
            store.edit().remove(key).apply();
        }else {
            store.edit().putString(key, value).apply();
        }
    }
}
