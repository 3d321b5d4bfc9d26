/*
 * Reports one page view for the activity, from startMillis to now, through ViewTracker. A start of
 * 0 or less is taken as no session, and nothing is sent.
 */
package com.lorlavik.lib.common.minerix;

import android.app.Activity;

/**
 * 会话结束时把这段页面停留作为一次页面访问上报（开始时间到现在）
 */
class SessionReporter {

    static void reportSession(Activity activity, long startMillis, String pageName, String prePageName,
                              String pageId, String prePageId, String otherValue) {
        if (startMillis <= 0) return;
        ViewTracker.getInstance().trackActivityView(activity, startMillis, System.currentTimeMillis(),
                pageId, prePageId, pageName, prePageName, otherValue);
    }
}
