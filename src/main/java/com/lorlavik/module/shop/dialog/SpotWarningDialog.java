/*
 * Shows a centred warning with a caller-supplied message, cancel and confirm buttons, and a "no
 * next time" toggle. onClick routes each tap: cancel and confirm close the dialog and report the
 * choice through OnHandleListener as false or true. The toggle flips its own selected state and
 * writes it to SharedPrefs straight away.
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
import app.prefs.SharedPrefs;
import app.constants.ScreenMetrics;

public class SpotWarningDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView noNextTimeView;
    private TextView cancelView;
    private TextView confirmView;

    private OnHandleListener handleListener;

    /**
     * Public preference key under which the toggle's state is stored.
     */
    public static final String NO_NEXT_TIME_KEY = "no_next_time_spot_warning_dialog_kay";

    public SpotWarningDialog(@NonNull Context context, String message) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_spot_warning_layout);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Unlike the other dialogs in this package, this one is centred rather than
        // bottom-anchored.
        window.setGravity(Gravity.CENTER);
        params.width = ScreenMetrics.screenWidth;

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        noNextTimeView = findViewById(R.id.tv_no_next_time);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        messageView.setText(message);

        noNextTimeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel dismisses before notifying, while confirm below notifies first and then
            // dismisses.
            dismiss();
            if (handleListener != null) handleListener.onHandle(false);
        } else if (v.getId() == R.id.tv_confirm) {
            if (handleListener != null) handleListener.onHandle(true);
            dismiss();
        } else if (v.getId() == R.id.tv_no_next_time) {
            // Nothing here reads the stored value back, so the toggle's initial state comes from
            // the layout.
            noNextTimeView.setSelected(!noNextTimeView.isSelected());
            // The value is saved on every tap, whether or not the user then confirms or cancels.
            SharedPrefs.putBoolean(NO_NEXT_TIME_KEY, noNextTimeView.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnHandleListener(OnHandleListener l) {
        this.handleListener = l;
    }

    /**
     * isConfirm is true for the confirm button and false for cancel; the toggle never calls it.
     */
    public interface OnHandleListener {
        void onHandle(boolean isConfirm);
    }
}
