/*
 * Handles a tap on the search button by asking for storage permission;
 * ImageSearchPermissionCallback reads handler and link back from this listener to run the search
 * once permission is granted.
 */
package com.draletia.vvic.business;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class TaobaoSearchClickListener implements View.OnClickListener {
    final TaobaoImageSearchHandler handler;
    final String link;

    TaobaoSearchClickListener(TaobaoImageSearchHandler handler, String link) {
        this.handler = handler;
        this.link = link;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is reported to SensorsDataAutoTrackHelper right after the request starts,
        // without waiting for the result.
        PermissionHelper.requestStoragePermissions(handler.context, new ImageSearchPermissionCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
