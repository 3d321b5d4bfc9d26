/*
 * Shows a bottom-anchored sheet explaining the C/M indicators, inflated with data binding from
 * dialog_c_m_indicator_descriptor; tapping its textView dismisses it.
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
import com.draletia.vvic.databinding.CmIndicatorDescriptorBinding;

import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * 指标描述对话框。
 * 显示 C/M 指标的说明。
 */
public class IndicatorDescriptorDialog extends Dialog {

    /**
     * Public field, so code outside this class can reach the inflated views directly.
     */
    public CmIndicatorDescriptorBinding binding;

    public IndicatorDescriptorDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_c_m_indicator_descriptor, null, false);
        setContentView(binding.getRoot());
        Window mWindow = getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window; mWindow and lp
        // both come from that same window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();

        mWindow.setGravity(Gravity.BOTTOM);

        // Width is the pixel value held in ScreenMetrics.width, not a dp value.
        lp.width = ScreenMetrics.width;

        binding.textView.setOnClickListener(v -> onCloseClick(v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Closes the sheet, then reports the click to the Sensors Data auto-track helper.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
