/*
 * Builds exposure events and hands them to Minerix.recordEventSegments with a count of 1 and the
 * key "exposure:" plus the page id. Each of the three entry points fills a fresh segmentation map
 * through addDeviceParams with the current time and the sync key. It then adds the fixed app_type
 * and exposure_type values, plus the exposure id, name and module location through valueOrDash.
 * The entry points differ only in how the page id is found and which inputs are checked before
 * anything is recorded. One lazily created instance is shared through getInstance.
 */
package com.lorlavik.lib.common.minerix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import page.PageNameManager;

/**
 * 曝光事件上报器
 */
public class ExposureTracker extends MinerixParams {

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ExposureTracker instance;

    private ExposureTracker() {
    }

    /**
     * 获取单例实例
     */
    public static ExposureTracker getInstance() {
        if (instance == null) {
            synchronized (ExposureTracker.class) {
                if (instance == null) {
                    instance = new ExposureTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Activity 曝光
     * 页面ID取 Activity 的类名，有别名时使用别名
     *
     * @param context        页面上下文，需为 Activity
     * @param exposureId     曝光ID
     * @param exposureName   曝光名称
     * @param moduleLocation 模块位置
     * @param syncKey        并发控制Key
     */
    void trackActivityExposure(Context context, String exposureId, String exposureName, String moduleLocation, String syncKey) {

        // Only Activity contexts proceed; the instanceof test also rejects null.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Map<String, String> segmentation = new HashMap<>();
        addDeviceParams(context, segmentation, System.currentTimeMillis(), syncKey);

        segmentation.put("app_type", "exposure");

        // Holds the simple class name, such as "HomeActivity". A non-empty alias from
        // PageNameManager replaces it, and the result is used for both app_page_id and the event
        // key.
        String classFQName = ((Activity) context).getClass().getSimpleName();
        String pageIdAlias = PageNameManager.getInstance().getPageAlias(classFQName);
        if (!TextUtils.isEmpty(pageIdAlias)) {
            classFQName = pageIdAlias;
        }
        segmentation.put("app_page_id", classFQName);

        segmentation.put("exposure_type", "1");
        segmentation.put("app_exposure_id", valueOrDash(exposureId));
        segmentation.put("app_exposure_name", valueOrDash(exposureName));
        segmentation.put("app_module_location", valueOrDash(moduleLocation));

        Minerix.getInstance().recordEventSegments("exposure:" + classFQName,
                segmentation,
                1);

    }

    /**
     * 曝光事件
     * 此方法携带页面ID，context 不能为空
     *
     * @param pageId         页面ID
     * @param exposureId     曝光ID
     * @param exposureName   曝光名称
     * @param moduleLocation 模块位置
     * @param syncKey        并发控制Key
     */
    void trackExposure(Context context, String pageId, String exposureId, String exposureName, String moduleLocation, String syncKey) {
        // A null context or an empty page id ends the call without recording anything.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        Map<String, String> segmentation = new HashMap<>();
        addDeviceParams(context, segmentation, System.currentTimeMillis(), syncKey);

        segmentation.put("app_type", "exposure");

        segmentation.put("app_page_id", pageId);
        segmentation.put("exposure_type", "1");
        segmentation.put("app_exposure_id", valueOrDash(exposureId));
        segmentation.put("app_exposure_name", valueOrDash(exposureName));
        segmentation.put("app_module_location", valueOrDash(moduleLocation));

        Minerix.getInstance().recordEventSegments("exposure:" + pageId,
                segmentation,
                1);
    }

    /**
     * 曝光事件
     * 此方法携带页面ID，不校验 context
     *
     * @param pageId         页面ID
     * @param exposureId     曝光ID
     * @param exposureName   曝光名称
     * @param moduleLocation 模块位置
     * @param syncKey        并发控制Key
     */
    void trackPageExposure(Context context, String pageId, String exposureId, String exposureName, String moduleLocation, String syncKey) {
        // Only the page id is checked, so a null context reaches addDeviceParams unchanged.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }

        Map<String, String> segmentation = new HashMap<>();
        addDeviceParams(context, segmentation, System.currentTimeMillis(), syncKey);

        segmentation.put("app_type", "exposure");
        segmentation.put("app_page_id", pageId);
        segmentation.put("exposure_type", "1");
        segmentation.put("app_exposure_id", valueOrDash(exposureId));
        segmentation.put("app_exposure_name", valueOrDash(exposureName));
        segmentation.put("app_module_location", valueOrDash(moduleLocation));

        Minerix.getInstance().recordEventSegments("exposure:" + pageId,
                segmentation,
                1);
    }
}
