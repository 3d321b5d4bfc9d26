/*
 * Bottom-anchored, screen-wide dialog with a title, content and bottom text view; tapping the
 * bottom view closes it. The four-argument constructor inflates the layout and finds the three
 * views before setting their text, so the setters work at any time after construction. The
 * one-argument constructor starts all three texts empty.
 */
package com.lorlavik.module.base.dialog;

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
import com.lorlavik.module.base.R;

import app.constants.ScreenMetrics;

public class MessageDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView bottomView;

    public MessageDialog(@NonNull Context context) {
        // Delegating keeps the setup in one constructor; callers can fill the text later through
        // the setters.
        this(context, "", "", "");
    }

    public void setBottomText(String txt) {
        bottomView.setText(txt);
    }

    public void setContentText(String txt) {
        contentView.setText(txt);
    }

    public void setTitleText(String txt) {
        titleView.setText(txt);
    }

    public MessageDialog(@NonNull Context context, String title, String content, String bottom) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_base_dialog_standard_msg_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width comes from the shared ScreenMetrics value, so that value must be set before
        // the dialog is built.
        lp.width = ScreenMetrics.screenWidth;

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        bottomView = findViewById(R.id.tv_bottom);

        setTitleText(title);
        setContentText(content);
        setBottomText(bottom);

        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // No listener is told of this dismissal.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
