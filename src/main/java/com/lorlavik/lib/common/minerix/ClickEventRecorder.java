/*
 * Builds the attribute map for a click and records it as one event with count 1. Each of the three
 * entry points drops the call when its page source is missing or the click id is empty. Each fills
 * the page, click and module fields, using "-" for empty values, and then lets the inherited
 * addDeviceParams add the user, device, network and session fields. They differ only in where the
 * page id and the Context for the device fields come from.
 */
package com.lorlavik.lib.common.minerix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lorlavik.lib.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import page.PageNameManager;

/**
 * Records click events under key "click:" plus the click id through the Minerix singleton.
 * Minerix.init must have run, or recordEventSegments throws IllegalStateException.
 */
public class ClickEventRecorder extends MinerixParams {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ClickEventRecorder instance = null;

    private ClickEventRecorder() {
    }

    /**
     * Creates the one instance lazily. The second null check inside the lock stops two racing
     * threads from both constructing it.
     */
    public static ClickEventRecorder getInstance() {
        if (instance == null) {
            synchronized (ClickEventRecorder.class) {
                if (instance == null) {
                    instance = new ClickEventRecorder();
                }
            }
        }
        return instance;
    }

    void recordClick(Context context, String clickId, String clickName, String moduleLocation, String sceneType) {
        // Only an Activity context passes, because its class simple name serves as the page name.
        // An application context is silently ignored.
        if (context == null || !(context instanceof Activity)) return;
        if (TextUtils.isEmpty(clickId)) return;

        Map<String, String> attrs = new HashMap<>();
        attrs.put("app_type", "click");

        // When PageNameManager gives no non-empty id for the simple name, the name itself becomes
        // app_page_id, e.g. "HomeActivity".
        String pageName = ((Activity) context).getClass().getSimpleName();
        String pageId = PageNameManager.getInstance().getPageId(pageName);
        attrs.put("app_page_id", TextUtils.isEmpty(pageId) ? pageName : pageId);
        attrs.put("click_type", "-");
        attrs.put("app_click_id", valueOrDash(clickId));
        attrs.put("app_click_name", valueOrDash(clickName));
        attrs.put("app_module_location", valueOrDash(moduleLocation));
        addDeviceParams(context, attrs, System.currentTimeMillis(), sceneType);
        Minerix.getInstance().recordEventSegments("click:" + clickId, attrs, 1);
    }

    /**
     * The caller supplies the page name, which is stored unmapped. Any Context is accepted, since
     * no class name is read from it.
     */
    void recordPageClick(Context context, String pageName, String clickId, String clickName, String moduleLocation, String sceneType) {
        if (context == null) return;
        if (TextUtils.isEmpty(clickId)) return;
        if (TextUtils.isEmpty(pageName)) return;

        Map<String, String> attrs = new HashMap<>();
        attrs.put("app_type", "click");
        attrs.put("app_page_id", pageName);
        attrs.put("click_type", "-");
        attrs.put("app_click_id", valueOrDash(clickId));
        attrs.put("app_click_name", valueOrDash(clickName));
        attrs.put("app_module_location", valueOrDash(moduleLocation));
        addDeviceParams(context, attrs, System.currentTimeMillis(), sceneType);
        Minerix.getInstance().recordEventSegments("click:" + clickId, attrs, 1);
    }

    /**
     * The page id comes from the fragment's class name. Device fields use
     * BaseApplication.instance, because a Fragment is not a Context.
     */
    void recordFragmentClick(Fragment fragment, String clickId, String clickName, String moduleLocation, String sceneType) {
        if (fragment == null) return;
        if (TextUtils.isEmpty(clickId)) return;

        Map<String, String> attrs = new HashMap<>();
        attrs.put("app_type", "click");

        String pageName = fragment.getClass().getSimpleName();
        String pageId = PageNameManager.getInstance().getPageId(pageName);
        attrs.put("app_page_id", TextUtils.isEmpty(pageId) ? pageName : pageId);
        attrs.put("click_type", "-");
        attrs.put("app_click_id", valueOrDash(clickId));
        attrs.put("app_click_name", valueOrDash(clickName));
        attrs.put("app_module_location", valueOrDash(moduleLocation));
        addDeviceParams(BaseApplication.instance, attrs, System.currentTimeMillis(), sceneType);
        Minerix.getInstance().recordEventSegments("click:" + clickId, attrs, 1);
    }

}
