/*
 * Displays a caller-supplied explanation text in a bottom sheet, with a single acknowledge button
 * that closes it. All setup happens in the constructor. Nothing is reported back to the caller
 * apart from analytics tracking of the tap.
 */
package com.lorlavik.module.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import app.constants.ScreenMetrics;

/**
 * 现货说明弹窗
 */
public class SpotExplainDialog extends Dialog {

    private TextView contentView;
    private TextView knowButton;

    public SpotExplainDialog(@NonNull Context context, String content) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_spot_explain_layout);

        // The window is anchored to the bottom and given the full screen width from ScreenMetrics.
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        contentView = findViewById(R.id.tv_content);
        knowButton = findViewById(R.id.tv_i_know);

        // The text is set once; a null content leaves the view empty.
        contentView.setText(content);

        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
