/*
 * Caches one red-dot flag per type in the account preferences, under KEY_PREFIX followed by the
 * type number. It fills those flags from a server request and announces changes with a RedDotEvent
 * on the default EventBus. startRedDotRefresh skips the request when a flag for that type is
 * already stored, unless force is true. The response may carry flags for several types, and each
 * one is written. The static refreshing flag is shared by every request, so stopRefresh drops any
 * answer that arrives before the next start.
 */
package com.draletia.vvic.utils;

import android.content.Context;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.RedDotEvent;
import com.draletia.vvic.entity.RedDotListRespEntity;
import com.draletia.vvic.mvp.presenter.RedDotListPresenter;

import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.util.Collections;

/**
 * 红点：服务端按类型返回是否有红点，结果存在账号偏好里，变化后发 RedDotEvent。
 */
public class RedDotManager {
    /**
     * Each key is this prefix plus the type's decimal number; for example, type 3 gives
     * "com.draletia.vvic.red.dot.3".
     */
    private static final String KEY_PREFIX = "com.draletia.vvic.red.dot.";
    /**
     * stopRefresh 之后到达的结果不再处理
     */
    private static boolean refreshing;

    /**
     * Returns false both when the server said there is no dot and when nothing was ever stored for
     * the type.
     */
    public static boolean hasRedDot(Context context, int type) {
        return SharedPrefs.getAccountPreferences(context).getBoolean(KEY_PREFIX + type, false);
    }

    public static void clearRedDot(Context context, int type) {
        SharedPrefs.getAccountPreferences(context).edit().putBoolean(KEY_PREFIX + type, false).apply();
    }

    /**
     * 请求该类型的红点；force 为 false 时已有结果就不再请求（登录后传 true 重新请求）
     */
    public static void startRedDotRefresh(final BaseActivity activity, final int type, boolean force) {
        // Uses contains rather than the stored value, so a stored false still counts as a known
        // result and blocks a new request.
        if (!force && SharedPrefs.getAccountPreferences(activity).contains(KEY_PREFIX + type)) {
            return;
        }
        // Set before the request, so a stopRefresh issued earlier does not drop this answer.
        refreshing = true;
        new RedDotListPresenter(activity, new ResultCallback<RedDotListRespEntity>() {
            @Override
            public void onSuccess(RedDotListRespEntity entity) {
                if (!refreshing || entity == null || entity.redDotList == null) {
                    return;
                }
                for (RedDotListRespEntity.RedDotListEntity item : entity.redDotList) {
                    // Only redDot == 1 stores true; any other value stores false.
                    SharedPrefs.getAccountPreferences(activity).edit().putBoolean(KEY_PREFIX + item.type, item.redDot == 1).apply();
                }
                EventBus.getDefault().post(new RedDotEvent());
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadRedDots(Collections.singletonList(type));
    }

    public static void stopRefresh() {
        refreshing = false;
    }
}
