/*
 * Shows a non-cancelable bottom notice with a labelled name line and a message; only a tap on
 * thirdText closes it.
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
import com.draletia.vvic.databinding.DialogStockCancelledLayoutBinding;

import app.constants.ScreenMetrics;

public class StockCancelledDialog extends Dialog {

    /**
     * Field initializers run after the Dialog super constructor, so getContext() already returns
     * the themed context when this inflation happens.
     */
    private DialogStockCancelledLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_stock_cancelled_layout, null, false);

    public StockCancelledDialog(@NonNull Context context, String name, String msg) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.width;
        // Back presses and outside taps are ignored, so the thirdText click handler is the only
        // way to close the notice.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The label string resource is joined with name, and a null name is appended as the text
        // "null".
        binding.firstText.setText(context.getString(R.string.str_lable) + name);
        binding.secondText.setText(msg);
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            /**
             * 关闭弹窗
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
