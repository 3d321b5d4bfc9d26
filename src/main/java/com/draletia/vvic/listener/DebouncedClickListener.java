/*
 * Wraps a click listener so a click less than 600 ms after the last forwarded one is dropped,
 * while every click is still reported to Sensors auto-tracking; a null delegate only updates the
 * timer.
 */
package com.draletia.vvic.listener;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // 与上次点击间隔小于600ms时忽略
        if ((clickTime - lastClickTime) >= 600) {
            if (delegate != null) {
                delegate.onClick(v);
            }
            // Only forwarded clicks move the window: clicks at 0, 500 and 700 ms forward the ones
            // at 0 and 700.
            lastClickTime = clickTime;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
