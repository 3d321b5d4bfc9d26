// Stand-in for the Sensors Analytics SDK's SensorsDataAPI, which no registry serves.
// It sends nothing: it keeps every event, profile and property it is handed in memory, where a
// caller can read them back (getEvents, getProfile, getSuperProperties, getViewProperties).
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class SensorsDataAPI {

    /** One recorded event: its name and the properties it was tracked with (super properties merged in). */
    public static class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<Event> events = new ArrayList<>();
    private final JSONObject profile = new JSONObject();
    private final JSONObject superProperties = new JSONObject();
    private final Map<View, JSONObject> viewProperties = new WeakHashMap<>();
    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private String lastScreenUrl;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        merge(all, properties);
        events.add(new Event(eventName, all));
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public synchronized void login(String loginId) {
        if (loginId == null || loginId.isEmpty() || loginId.equals(this.loginId)) {
            return;
        }
        this.loginId = loginId;
        track("$SignUp");
    }

    public synchronized void logout() {
        loginId = null;
    }

    /** The login id once logged in, else this install's anonymous id. */
    public synchronized String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void setViewProperties(View view, JSONObject properties) {
        if (view != null && properties != null) {
            viewProperties.put(view, properties);
        }
    }

    /** The url of the last screen viewed (see trackViewScreen), or null before any. */
    public synchronized String getLastScreenUrl() {
        return lastScreenUrl;
    }

    /** Records a screen view and keeps its url as the last screen url. */
    public synchronized void trackViewScreen(String url, JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(all, properties);
        try {
            all.put("$url", url);
            if (lastScreenUrl != null) {
                all.put("$referrer", lastScreenUrl);
            }
        } catch (JSONException ignored) {
        }
        track("$AppViewScreen", all);
        lastScreenUrl = url;
    }

    // Read-back for callers and tests.

    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized JSONObject getProfile() {
        return profile;
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    public synchronized JSONObject getViewProperties(View view) {
        return viewProperties.get(view);
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
