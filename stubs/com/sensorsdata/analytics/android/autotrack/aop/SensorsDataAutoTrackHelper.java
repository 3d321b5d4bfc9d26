// Stand-in for the Sensors Analytics SDK's SensorsDataAutoTrackHelper, which no registry serves.
// Each click it is handed is recorded as an $AppClick event in SensorsDataAPI, where it can be read back.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    /**
     * Every click handed in is recorded here, while the SDK first checks that click autotracking
     * is enabled and that the view has not been marked as ignored.
     */
    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = viewProperties(view);
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        JSONObject properties = view != null ? viewProperties(view) : new JSONObject();
        try {
            properties.put("$element_position", String.valueOf(position));
            if (parent != null) {
                properties.put("$element_type", parent.getClass().getSimpleName());
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        if (group == null) {
            return;
        }
        View checked = group.findViewById(checkedId);
        JSONObject properties = viewProperties(checked != null ? checked : group);
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", "TabLayout");
            if (tab != null) {
                Object text = tab.getClass().getMethod("getText").invoke(tab);
                if (text != null) {
                    properties.put("$element_content", text.toString());
                }
            }
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    private static JSONObject viewProperties(View view) {
        JSONObject properties = new JSONObject();
        try {
            JSONObject custom = SensorsDataAPI.sharedInstance().getViewProperties(view);
            if (custom != null) {
                properties = new JSONObject(custom.toString());
            }
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (view instanceof TextView && ((TextView) view).getText() != null) {
                properties.put("$element_content", ((TextView) view).getText().toString());
            }
            if (view.getContext() != null) {
                properties.put("$screen_name", view.getContext().getClass().getName());
            }
        } catch (JSONException ignored) {
        }
        return properties;
    }
}
