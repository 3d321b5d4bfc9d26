/*
 * Bottom tip sheet that cannot be cancelled, with a close button and a confirm button. Both
 * buttons dismiss it, and only confirm then calls the caller's OnConfirmListener. The layout is
 * set by resource id, so the buttons are found with findViewById after setContentView.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

import app.constants.ScreenMetrics;

public class OutStockSetTipsDialog extends Dialog {

    public OutStockSetTipsDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.lib_ui_bottom_dialog);
        // Must run before the findViewById calls below; without it they would return null and
        // attaching the listeners would throw.
        setContentView(R.layout.dialog_out_stock_set_tips_layout);

        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dismiss comes first, so the listener runs as the sheet is closing. The
                // listener captured from the constructor must not be null.
                dismiss();
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
