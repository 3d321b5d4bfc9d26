/*
 * A bottom dialog about image-scale compliance with two actions. Tapping titleText simply closes
 * it. Tapping hintText calls the OnUploadConfirmListener given to the constructor and leaves the
 * dialog open.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogUploadImgScaleComplianceBinding;

import app.constants.ScreenMetrics;

public class UploadImgScaleDialog extends Dialog {

    private DialogUploadImgScaleComplianceBinding binding;
    private OnUploadConfirmListener listener;

    public UploadImgScaleDialog(@NonNull Context context, OnUploadConfirmListener l) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_upload_img_scale_compliance_layout, null, false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // Closes without notifying the listener.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Calls the constructor's listener and does not dismiss, so the listener must close the
        // dialog if that is wanted.
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                l.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Invoked when the user taps the confirming view.
     */
    public interface OnUploadConfirmListener {
        void onConfirm();
    }
}
