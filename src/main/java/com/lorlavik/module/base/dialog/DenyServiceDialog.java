/*
 * Centred, non-cancellable dialog with a cancel view and a confirm view; each notifies the
 * DenyActionListener and then dismisses. Its width is the screen width minus 30 dp on each side,
 * and its height wraps the content. Each click is reported to the analytics auto-track helper
 * after dismissal.
 */
package com.lorlavik.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.R;

public class DenyServiceDialog extends Dialog {

    private DenyActionListener listener;

    public DenyServiceDialog(@NonNull Context context, DenyActionListener listener) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.m_base_service_deny_dialog_layout);
        this.listener = listener;

        // For example, a 1080 px wide screen at density 3 gives 1080 - 90 * 2 = 900 px.
        int dialogWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30) * 2;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // With both disabled, neither the back press nor an outside tap closes the dialog, so the
        // user must pick one of the two views.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onCancelClicked(v);
        });

        findViewById(R.id.tv_check).setOnClickListener(v -> {
            onConfirmClicked(v);
        });

    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // The listener runs before dismiss. A null listener leaves only the dismissal.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * onCancel answers the cancel view and onClick answers the confirm view.
     */
    public interface DenyActionListener {

        void onCancel();

        void onClick();

    }

}
