// Stand-in for the Sensors Analytics SDK's PushAutoTrackHelper, which no registry serves.
// Push broadcasts, push-opened intents and posted notifications are recorded as events in
// SensorsDataAPI, where they can be read back.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAutoTrackHelper {

    /**
     * Every broadcast that carries an intent becomes a $PushBroadcast event under this stub's own
     * name, while the SDK only records a push click when it finds a known push service's payload.
     */
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$receiver", receiver != null ? receiver.getClass().getName() : null);
            properties.put("$action", intent.getAction());
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$PushBroadcast", properties);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        if (intent == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", activity != null ? activity.getClass().getName() : null);
            properties.put("$action", intent.getAction());
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$PushIntent", properties);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        if (notification == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$notification_id", id);
            CharSequence title = notification.extras != null ? notification.extras.getCharSequence(Notification.EXTRA_TITLE) : null;
            if (title != null) {
                properties.put("$notification_title", title.toString());
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$PushNotify", properties);
    }
}
