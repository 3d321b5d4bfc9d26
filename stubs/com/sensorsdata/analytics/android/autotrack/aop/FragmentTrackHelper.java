// Stand-in for the Sensors Analytics SDK's FragmentTrackHelper, which no registry serves.
// A fragment that is resumed while visible is recorded as a screen view ($AppViewScreen) in
// SensorsDataAPI, which also keeps its url as the last screen url.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTrackHelper {

    /**
     * This hook does nothing in this stub, whereas the SDK uses it to tag the fragment's views
     * with the fragment's name, so that clicks inside it are credited to that fragment's screen.
     */
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        if (isShown(fragment)) {
            trackScreen(fragment);
        }
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && isResumed(fragment) && isShown(fragment)) {
            trackScreen(fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden && isResumed(fragment) && isShown(fragment)) {
            trackScreen(fragment);
        }
    }

    private static boolean isResumed(Object fragment) {
        return !(fragment instanceof Fragment) || ((Fragment) fragment).isResumed();
    }

    @SuppressWarnings("deprecation")
    private static boolean isShown(Object fragment) {
        if (fragment instanceof Fragment) {
            Fragment f = (Fragment) fragment;
            return !f.isHidden() && f.getUserVisibleHint();
        }
        return fragment != null;
    }

    private static void trackScreen(Object fragment) {
        String url = fragment.getClass().getName();
        JSONObject properties = new JSONObject();
        try {
            if (fragment instanceof ScreenAutoTracker) {
                ScreenAutoTracker tracker = (ScreenAutoTracker) fragment;
                if (tracker.getScreenUrl() != null) {
                    url = tracker.getScreenUrl();
                }
                JSONObject own = tracker.getTrackProperties();
                if (own != null) {
                    properties = new JSONObject(own.toString());
                }
            }
            SensorsDataFragmentTitle title = fragment.getClass().getAnnotation(SensorsDataFragmentTitle.class);
            if (title != null) {
                properties.put("$title", title.title());
            }
            properties.put("$screen_name", url);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().trackViewScreen(url, properties);
    }
}
