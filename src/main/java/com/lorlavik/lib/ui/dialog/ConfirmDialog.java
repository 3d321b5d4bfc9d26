/*
 * Shows a centred confirm dialog with a title, an optional message and one button. The button's
 * text, colour and click callback come from the caller.
 */
package com.lorlavik.lib.ui.dialog;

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
import com.lorlavik.lib.ui.R;

public class ConfirmDialog extends BaseDialogFactory{
    public Dialog showConfirm(Context context, String title, String message, String btnText, int btnColor, final DialogActionListener listener) {
        // The width leaves a 36dp margin on each side. For example, a 1080px screen with dp2px
        // returning 108 gives 1080 - 216 = 864px.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 36.0F) * 2;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Back and outside touches cannot cancel this dialog. The button click does not dismiss it
        // either, so the listener has to close it.
        Dialog confirmDialog = showDialog(context, R.style.lib_ui_confirm_dialog, R.layout.lib_ui_expediting_dialog_layout
            , Gravity.CENTER, width, height, false, false);

        TextView titleTv = confirmDialog.findViewById(R.id.tv_title);
        titleTv.setText(title);

        TextView messageTv = confirmDialog.findViewById(R.id.tv_msg);
        // A null or empty message hides the message view entirely, so the dialog shrinks to the
        // title and button.
        if(TextUtils.isEmpty(message)){
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        }

        Button btnConfirm = confirmDialog.findViewById(R.id.btn_confirm);
        btnConfirm.setText(btnText);
        btnConfirm.setTextColor(btnColor);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The caller's callback runs first, then the click is reported to the Sensors Data
                // tracking helper.
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return confirmDialog;
    }
}
