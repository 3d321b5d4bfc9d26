// Stand-in for the Umeng analytics SDK's MobclickAgent, which no registry serves.
// It sends nothing: events and page sessions are kept in memory, where a caller can read them back.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One recorded event: its id, attributes and value (0 when none was given). */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;
        public final int value;

        Event(String id, Map<String, String> attributes, int value) {
            this.id = id;
            this.attributes = attributes == null ? Collections.<String, String>emptyMap() : new HashMap<>(attributes);
            this.value = value;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static String resumedPage;
    private static boolean signedIn = true;

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, null, 0));
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new Event(eventId, attributes, 0));
    }

    public static synchronized void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        events.add(new Event(eventId, attributes, value));
    }

    public static synchronized void onResume(Context context) {
        resumedPage = context != null ? context.getClass().getName() : null;
    }

    public static synchronized void onPause(Context context) {
        if (context != null && context.getClass().getName().equals(resumedPage)) {
            resumedPage = null;
        }
    }

    public static synchronized void onProfileSignOff() {
        signedIn = false;
    }

    // Read-back for callers and tests.

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** The class name of the page resumed and not yet paused, or null. */
    public static synchronized String getResumedPage() {
        return resumedPage;
    }

    public static synchronized boolean isSignedOff() {
        return !signedIn;
    }
}
