/*
 * Bottom sheet that shows one caller-supplied string in its second text view and closes when the
 * first text view is tapped; each tap is reported to the analytics auto-track helper.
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
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.OrderDeliveryNumDialogBinding;

import java.util.Objects;

import app.constants.ScreenMetrics;

public class OrderDeliveryNumDialog extends Dialog {

    /**
     * Inflated in the field initializer, which runs after the Dialog super constructor returns, so
     * getContext() already has a value here.
     */
    private OrderDeliveryNumDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_order_delivery_num_layout, null, false);

    public OrderDeliveryNumDialog(@NonNull Context context, String imgUrl) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The height comes from DensityUtils.dp with 360, and the width is the shared
        // ScreenMetrics width; both are written to the attributes fetched above.
        lp.height = DensityUtils.dp(getContext(), 360.0f);
        lp.width = ScreenMetrics.width;

        // The parameter named imgUrl is shown as plain text and is not loaded as an image.
        binding.secondText.setText(imgUrl);

        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
