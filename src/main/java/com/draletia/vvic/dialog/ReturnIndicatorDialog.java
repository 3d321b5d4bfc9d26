/*
 * Shows a bottom sheet explaining the return indicator, built from a data-bound layout. The
 * binding is public so callers can reach its views. The only control wired here is textView, which
 * dismisses the sheet and records the click with Sensors tracking.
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
import com.draletia.vvic.databinding.DialogCMReturnIndicatorDescriptionBinding;
import app.constants.ScreenMetrics;

import java.util.Objects;

public class ReturnIndicatorDialog extends Dialog {
    public DialogCMReturnIndicatorDescriptionBinding binding;

    public ReturnIndicatorDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_c_m_return_indicator_description, null, false);
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        // requireNonNull throws NullPointerException immediately if the dialog has no window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(this.getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Width is set from ScreenMetrics.screenWidth, as in the other bottom sheets of this
        // package.
        lp.width = ScreenMetrics.screenWidth;

        binding.textView.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // dismiss runs before the tracking call, the same order as the other close handlers.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
