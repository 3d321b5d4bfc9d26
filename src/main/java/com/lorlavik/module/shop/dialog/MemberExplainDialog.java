/*
 * Shows a bottom sheet with a caller-supplied explanation text and two actions. An acknowledge
 * button only closes the dialog, and a sign-up link starts navigation to a routed screen through
 * ARouter and then closes. All setup is in the constructor, and there is no callback to the
 * caller.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import app.constants.ScreenMetrics;

/**
 * 会员说明弹窗
 */
public class MemberExplainDialog extends Dialog {

    private TextView contentView;
    private TextView knowButton;

    public MemberExplainDialog(@NonNull Context context, String content) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_member_explain_layout);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        contentView = findViewById(R.id.tv_content);
        knowButton = findViewById(R.id.tv_i_know);

        // The content string is shown as plain text, with no formatting applied.
        contentView.setText(content);

        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation starts before dismiss and uses a route path string, which must match
                // a route registered with ARouter.
                ARouter.getInstance()
                        .build("/app/StrengthQualityActivity")
                        .navigation();
                dismiss();
                // Each handler reports the tap to analytics after its own action.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
