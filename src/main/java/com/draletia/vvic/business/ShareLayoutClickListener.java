/*
 * Click handler for the poster dialog's share button. It requests storage permissions through
 * PermissionHelper and passes a PermissionSaveCallback that wraps this listener, so the callback
 * can reach both the helper and the poster layout. Then it reports the click to Sensors
 * auto-tracking.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

class ShareLayoutClickListener implements View.OnClickListener {
    final ProductShareHelper helper;
    final LinearLayout layout;

    ShareLayoutClickListener(ProductShareHelper helper, LinearLayout layout) {
        this.helper = helper;
        this.layout = layout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        PermissionHelper.requestStoragePermissions(this.helper.context, new PermissionSaveCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
