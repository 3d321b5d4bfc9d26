/*
 * Wraps a click callback with a fixed index chosen at construction, so one callback can serve many
 * views and tell them apart.
 */
package com.draletia.vvic.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class IndexedClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onIndexedClick(int index, View view);
    }
    final int index;
    final ClickCallback callback;
    public IndexedClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback runs before the click is handed to the auto-track helper, so an exception
        // thrown by the callback skips tracking.
        callback.onIndexedClick(index, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
