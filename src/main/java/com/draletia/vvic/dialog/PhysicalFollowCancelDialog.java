/*
 * Centered confirmation dialog for cancelling a physical follow. tv_confirm calls the
 * CancelListener given to the constructor and then dismisses, tv_cancel only dismisses, and either
 * click is reported to the Sensors Data auto-track helper.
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

/**
 * 实体关注取消对话框。
 * 确认是否取消实体关注，提供确认和取消操作。
 */
public class PhysicalFollowCancelDialog extends Dialog implements View.OnClickListener {

    private CancelListener cancelListener;

    public PhysicalFollowCancelDialog(@NonNull Context context, CancelListener cancelListener) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.m_physical_follow_cancel_dialog_layout);

        this.cancelListener = cancelListener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        mWindow.setGravity(Gravity.CENTER);

        // Width is the full screen width in pixels and height matches the parent, so the window
        // itself spans the screen.
        lp.width = ScreenMetrics.width;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        mWindow.setAttributes(lp);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        // setCancelable(false) runs after setCanceledOnTouchOutside(true) and turns cancelling
        // off, so neither back nor an outside touch closes the dialog; only the two buttons do.
        setCancelable(false);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // A null listener is allowed; confirm then just dismisses.
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface CancelListener {
        void onCancel();
    }
}
