/*
 * A bottom dialog that shows one message, set at construction, and closes when labelTitle is
 * tapped.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogReturnRuleAssureBinding;

import java.util.Objects;

import app.constants.ScreenMetrics;

public class MessageDialog extends Dialog {
    /**
     * Public, so callers can reach or change the layout views after construction.
     */
    public DialogReturnRuleAssureBinding binding;

    public MessageDialog(@NonNull Context context, String msg) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DialogReturnRuleAssureBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // The message is set once here; changing it later means going through the public binding.
        binding.labelContent.setText(msg);
        // labelTitle doubles as the close control, and this class has no other dismiss handler.
        binding.labelTitle.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
