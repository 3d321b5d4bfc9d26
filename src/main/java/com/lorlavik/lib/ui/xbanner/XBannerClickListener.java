/*
 * Passes a click on only when at least 500 ms have passed since the last accepted click.
 * lastClickTime starts at 0, so the first click always passes, and ignored clicks do not reset the
 * timer: clicks at 1000, 1300 and 1600 ms run, skip, run.
 */
package com.lorlavik.lib.ui.xbanner;

import android.view.View;

/**
 * 防连点的点击：距上次有效点击不足 500 毫秒的点击忽略
 */
public abstract class XBannerClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
