/*
 * Builds page-view events and hands them to Minerix.recordEventSegments with a count of 1 and the
 * key "view:" plus the resolved page id. Both methods replace the page id and the previous page id
 * with their PageNameManager alias when it is non-empty. They start the segmentation through
 * addDeviceParams with the start time and sync key, and record the end time as text under
 * end_timestamp. They differ only in that trackActivityView also requires an Activity context. One
 * lazily created instance is shared through getInstance.
 */
package com.lorlavik.lib.common.minerix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import page.PageNameManager;

/**
 * 页面访问事件上报器
 * 页面ID与前置页面ID有别名时使用别名
 */
public class ViewTracker extends MinerixParams {

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ViewTracker instance;

    private ViewTracker() {
    }

    /**
     * 获取单例实例
     */
    public static ViewTracker getInstance() {
        if (instance == null) {
            synchronized (ViewTracker.class) {
                if (instance == null) {
                    instance = new ViewTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 页面访问
     * context 需为 Activity
     *
     * @param context     Context
     * @param startTime   事件开始时间
     * @param endTime     事件结束时间
     * @param pageId      页面ID
     * @param prePageId   来源页（前置页面）ID
     * @param pageName    页面名字
     * @param prePageName 前置页面名字
     * @param syncKey     并发控制Key
     */
    void trackActivityView(Context context, long startTime, long endTime, String pageId,
                           String prePageId, String pageName, String prePageName, String syncKey) {

        // The instanceof test also rejects a null context.
        if (context == null || !(context instanceof Activity)) {
            return;
        }

        if (TextUtils.isEmpty(pageId)) {
            return;
        }

        Map<String, String> segmentation = new HashMap<>();
        // The start time, not the end time, goes to addDeviceParams.
        addDeviceParams(context, segmentation, startTime, syncKey);

        // An empty alias keeps the given id, so an id without an alias is used unchanged in both
        // app_page_id and the event key.
        String appPageId = PageNameManager.getInstance().getPageAlias(pageId);
        if (TextUtils.isEmpty(appPageId)) {
            appPageId = pageId;
        }
        String appPrePageId;
        if (!TextUtils.isEmpty(prePageId)) {
            String alias = PageNameManager.getInstance().getPageAlias(prePageId);
            appPrePageId = TextUtils.isEmpty(alias) ? prePageId : alias;
        } else {
            // An empty previous page id is not looked up and goes to valueOrDash as given, either
            // null or "".
            appPrePageId = prePageId;
        }

        segmentation.put("app_page_id", appPageId);
        segmentation.put("app_prepage_id", valueOrDash(appPrePageId));
        segmentation.put("app_page_name", valueOrDash(pageName));
        segmentation.put("app_prepage_name", valueOrDash(prePageName));
        segmentation.put("app_type", "view");
        segmentation.put("end_timestamp", String.valueOf(endTime));

        Minerix.getInstance().recordEventSegments("view:" + appPageId,
                segmentation,
                1);

    }

    /**
     * 页面访问
     * 此方法携带页面ID，不校验 context
     *
     * @param context     Context
     * @param startTime   事件开始时间
     * @param endTime     事件结束时间
     * @param pageId      页面ID
     * @param prePageId   来源页（前置页面）ID
     * @param pageName    页面名字
     * @param prePageName 前置页面名字
     * @param syncKey     并发控制Key
     */
    void trackView(Context context, long startTime, long endTime, String pageId, String prePageId, String pageName,
                   String prePageName, String syncKey) {
        // Only the page id is checked, so a null or non-Activity context reaches addDeviceParams.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }

        Map<String, String> segmentation = new HashMap<>();
        addDeviceParams(context, segmentation, startTime, syncKey);
        String appPageId = PageNameManager.getInstance().getPageAlias(pageId);
        if (TextUtils.isEmpty(appPageId)) {
            appPageId = pageId;
        }
        String appPrePageId;
        if (!TextUtils.isEmpty(prePageId)) {
            String alias = PageNameManager.getInstance().getPageAlias(prePageId);
            appPrePageId = TextUtils.isEmpty(alias) ? prePageId : alias;
        } else {
            appPrePageId = prePageId;
        }

        segmentation.put("app_page_id", appPageId);
        segmentation.put("app_prepage_id", valueOrDash(appPrePageId));
        segmentation.put("app_page_name", valueOrDash(pageName));
        segmentation.put("app_prepage_name", valueOrDash(prePageName));
        segmentation.put("app_type", "view");
        segmentation.put("end_timestamp", String.valueOf(endTime));

        Minerix.getInstance().recordEventSegments("view:" + appPageId,
                segmentation,
                1);

    }
}
