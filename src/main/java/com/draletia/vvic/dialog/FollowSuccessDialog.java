/*
 * Shows a centered popup after a follow succeeds and chooses one of two image-and-message pairs
 * from the bySt flag. The window is stretched to screen width and full height. The tv_i_known
 * button dismisses it.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import app.constants.ScreenMetrics;

public class FollowSuccessDialog extends Dialog {

    private TextView msgView;
    private ImageView imageView;

    public FollowSuccessDialog(@NonNull Context context, boolean bySt) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.m_physical_follow_success_dialog_layout);
        msgView = findViewById(R.id.tv_msg);
        imageView = findViewById(R.id.iv_img);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = ScreenMetrics.screenWidth;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Order matters here. setCanceledOnTouchOutside(true) also marks the dialog cancelable,
        // and the setCancelable(false) that follows turns that back off, so the back key does not
        // cancel it.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(false);
        // true selects the by_st drawable and message, and false selects the by_wp pair. No other
        // view state depends on the flag.
        if (bySt) {
            imageView.setImageResource(R.drawable.follow_success_ic_by_st);
            msgView.setText(R.string.m_physical_follow_success_point_by_physical);
        } else {
            imageView.setImageResource(R.drawable.follow_success_ic_by_wp);
            msgView.setText(R.string.m_physical_follow_success_point_by_wp);
        }
        findViewById(R.id.tv_i_known).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
