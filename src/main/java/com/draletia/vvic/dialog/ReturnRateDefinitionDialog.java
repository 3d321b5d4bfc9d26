/*
 * Shows a bottom-anchored dialog whose width comes from ScreenMetrics and whose layout is inflated
 * through data binding. Tapping the binding's text view closes it and reports the tap to the
 * analytics click tracker.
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
import com.draletia.vvic.databinding.ReturnRateDefinitionDialogBinding;

import java.util.Objects;
import app.constants.ScreenMetrics;

public class ReturnRateDefinitionDialog extends Dialog {
    /**
     * Public, so code outside the dialog can reach the inflated views.
     */
    public ReturnRateDefinitionDialogBinding binding;

    public ReturnRateDefinitionDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        // Inflated without a parent, so the root view has to be handed to setContentView on the
        // next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_c_m_return_rate_definition, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.width;

        binding.textView.setOnClickListener(view -> onCloseClick(view));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
