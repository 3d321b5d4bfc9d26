// Stand-in for the Sensors Analytics SDK's ScreenAutoTracker, which no registry serves.
// A screen implementing it gives its own url and properties to its screen view.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
