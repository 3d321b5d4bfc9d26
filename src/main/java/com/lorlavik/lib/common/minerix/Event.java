/*
 * Holds one analytics event and converts it to and from the JSON object form that EventStore joins
 * into its stored string. fromJson rebuilds an event and returns null for malformed JSON or a
 * missing or empty key, so stored entries it cannot read are dropped on load. Equality compares
 * key, timestamp, hour, day of week and segmentation, but not count, sum or duration.
 * EventStore.removeEvents relies on this when it removes drained events with removeAll.
 */
package com.lorlavik.lib.common.minerix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to represent an Event in Minerix.
 * Events are expected to have a unique name key, and optionally a Map containing
 * the segmentation information, which differentiate multiple Events with the same name.
 */
class Event {

    private static final String KEY_NAME = "key";
    private static final String COUNT_KEY = "count";
    private static final String SUM_KEY = "sum";
    private static final String DUR_KEY = "dur";
    private static final String TIMESTAMP_KEY = "timestamp";
    private static final String HOUR_KEY = "hour";
    private static final String DOW_KEY = "dow"; //day of week
    public String key;
    public int count;
    public double sum;
    public double duration;
    /**
     * Milliseconds from TimeUtils.nextUniqueTimestamp when built with the key constructor, so the
     * value differs from the recently issued ones.
     */
    public long timestamp;
    public int hour;
    /**
     * 0 for Sunday through 6 for Saturday, as produced by TimeUtils.getDayOfWeek.
     */
    public int dayOfWeek;
    public Map<String, String> segmentation;
    private static final String SEGMENTATION_KEY = "segmentation";

    /**
     * Leaves every field at its default; fromJson and EventStore.recordEvent then fill the fields
     * directly.
     */
    Event() {}

    public Event(String key) {
        this.key = key;
        this.timestamp = TimeUtils.nextUniqueTimestamp();
        this.hour = TimeUtils.getHourOfDay();
        this.dayOfWeek = TimeUtils.getDayOfWeek();
    }

    static Event fromJson(JSONObject json) {
        final Event event = new Event();
        try {
            if (!json.isNull(KEY_NAME)) {
                event.key = json.getString(KEY_NAME);
            }

            event.count = json.optInt(COUNT_KEY);
            event.sum = json.optDouble(SUM_KEY, 0);
            event.duration = json.optDouble(DUR_KEY, 0);
            event.timestamp = json.optLong(TIMESTAMP_KEY);
            event.hour = json.optInt(HOUR_KEY);
            event.dayOfWeek = json.optInt(DOW_KEY);

            if (!json.isNull(SEGMENTATION_KEY)) {
                final JSONObject values = json.getJSONObject(SEGMENTATION_KEY);
                final Map<String, String> segmentationMap = new HashMap<>(values.length());
                final Iterator<String> valuesKeys = values.keys();
                while (valuesKeys.hasNext()) {
                    final String segKey = valuesKeys.next();
                    // Segmentation entries whose value is JSON null are skipped. Other values are
                    // read with getString, so a number 3 becomes "3".
                    if (!values.isNull(segKey)) {
                        segmentationMap.put(segKey, values.getString(segKey));
                    }
                }
                event.segmentation = segmentationMap;
            }
        } catch (JSONException e) {
            return null;
        }

        // Checked after parsing, so an event without a usable key is rejected even when the rest
        // of the JSON is valid.
        return (event.key == null || event.key.length() <= 0) ? null : event;
    }

    JSONObject toJson() {
        final JSONObject item = new JSONObject();
        try {
            item.put(KEY_NAME, key);
            item.put(COUNT_KEY, count);
            item.put(TIMESTAMP_KEY, timestamp);
            item.put(HOUR_KEY, hour);
            item.put(DOW_KEY, dayOfWeek);

            if (segmentation != null) {
                final JSONObject valuesJson = new JSONObject(segmentation);
                item.put(SEGMENTATION_KEY, valuesJson);
            }

            item.put(SUM_KEY, sum);

            // Duration is written only when positive. fromJson reads a missing value back as 0, so
            // zero and negative durations both round-trip as 0.
            if (duration > 0) {
                item.put(DUR_KEY, duration);
            }
        } catch (JSONException ignored) {}
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Event &&
                (key == null ? ((Event) obj).key == null : key.equals(((Event) obj).key)) &&
                timestamp == ((Event) obj).timestamp && hour == ((Event) obj).hour && dayOfWeek == ((Event) obj).dayOfWeek &&
                (segmentation == null ? ((Event) obj).segmentation == null : segmentation.equals(((Event) obj).segmentation));
    }

    @Override
    public int hashCode() {
        // XORs the key, the segmentation and the low 32 bits of the timestamp, using 1 for a null
        // or zero part. Equal events share all three, so this stays consistent with equals.
        int hash = (key != null ? key.hashCode() : 1) ^ (segmentation != null ? segmentation.hashCode() : 1) ^ ((int) (timestamp != 0 ? (timestamp) : 1));
        return hash;
    }
}
