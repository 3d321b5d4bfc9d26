/*
 * Shows a centered, cancelable dialog with two labelled lines: the formula prefixed with "公式=" and
 * the result prefixed with "结果=". The constructor does all the setup, and a tap on the second text
 * view closes the dialog.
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
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ReturnRuleFormulaExplanationBinding;

/**
 * 公式结果对话框。
 * 显示一个公式及其结果。
 */
public class FormulaResultDialog extends Dialog {

    private ReturnRuleFormulaExplanationBinding binding;

    public FormulaResultDialog(@NonNull Context context, String formula, String result) {
        super(context, R.style.lib_ui_custom_dialog);
        binding = ReturnRuleFormulaExplanationBinding.inflateReturnRuleFormulaExplanation(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.CENTER);
        // Width is fixed at 270dp converted to device pixels, for example 810px at density 3.0,
        // while the height wraps the content.
        lp.width = DensityUtils.dp2px(context, 270);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        // Both the back key and a touch outside cancel the dialog, in addition to the close view.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.textViewFirst.setText("公式=" + formula);
        binding.textViewThird.setText("结果=" + result);

        binding.textViewSecond.setOnClickListener(v -> onCloseClick(v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Dismisses first, then reports the click to the Sensors Data auto-track helper.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
