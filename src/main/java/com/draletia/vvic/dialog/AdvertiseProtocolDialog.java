/*
 * Builds a centered, fixed-width protocol dialog through the BaseDialogFactory helper. It replaces
 * the layout's message text only when one is given, and passes taps on its confirm button to the
 * caller's listener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.BaseDialogFactory;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.draletia.vvic.R;

public class AdvertiseProtocolDialog extends BaseDialogFactory {
    public Dialog createProtocolDialog(Context context, String msg, final DialogActionListener listener) {
        // Width is the screen width less 32dp on each side, and height wraps its content. For
        // example, if dp2px(32) gives 96px on a 1080px screen, the dialog is 1080 - 192 = 888px
        // wide.
        Dialog dialog = showDialog(context, R.style.lib_ui_confirm_dialog, R.layout.layout_advertise_protocol, Gravity.CENTER, DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32.0F) * 2, ViewGroup.LayoutParams.WRAP_CONTENT, false, false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        // A null or empty msg keeps the text the layout already holds.
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The handler does not dismiss the dialog, so closing it is left to the listener
                // or the caller.
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }
}
