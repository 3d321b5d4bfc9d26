/*
 * Builds a centered dialog with a title and buttons through the BaseDialogFactory helper. It shows
 * either a single confirm button or a cancel/confirm pair, depending on whether cancel text is
 * given. Both buttons pass straight to the caller's DialogActionListener, and neither one closes
 * the dialog itself.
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

public class ChangeAuthTypeDialog extends BaseDialogFactory {

    public Dialog createChangeAuthDialog(Context context, String title, String cancel,
                                         String confirm, DialogActionListener listener) {
        // Side margins are 36dp each, so the width is the screen width minus twice dp2px(36), and
        // the height wraps its content.
        Dialog dialog = showDialog(context, R.style.lib_ui_confirm_dialog, R.layout.layout_change_auth_type,
                Gravity.CENTER, DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 36.0F) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT, false, false);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        View view_divider = dialog.findViewById(R.id.view_divider);
        // Null or empty cancel text selects the single-button form: the cancel button and its
        // divider are set to GONE and only confirm shows. Otherwise all three are set visible,
        // whatever the layout defines.
        if (TextUtils.isEmpty(cancel)) {
            btn_cancel.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setText(confirm);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            btn_confirm.setVisibility(View.VISIBLE);
            btn_cancel.setText(cancel);
            btn_confirm.setText(confirm);
        }
        // The cancel listener is attached even when the button is GONE; it just cannot be tapped
        // then.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            /**
             * 取消按钮点击
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            /**
             * 确认按钮点击
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }
}
