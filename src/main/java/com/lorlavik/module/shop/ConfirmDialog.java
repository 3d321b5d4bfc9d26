/*
 * Centered modal dialog showing a message with cancel and confirm buttons. The constructor sets
 * the layout, the window width and the texts; either button reports its choice to the listener,
 * and the dialog then dismisses itself. Touching outside does not close it.
 */
package com.lorlavik.module.shop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlavik.lib.base.utils.DensityUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;

    private Button cancelButton;
    private Button confirmButton;
    private TextView messageView;

    public ConfirmDialog(@NonNull Context context, String message, String cancelText, String confirmText, OnConfirmListener listener) {
        super(context, com.lorlavik.lib.ui.R.style.lib_ui_confirm_dialog);
        setContentView(R.layout.m_shop_confirm_dialog_layout);
        this.listener = listener;
        setCanceledOnTouchOutside(false);
        // screen width minus a 52dp margin on each side
        int screenDis = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 52f) * 2;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = screenDis;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes are written back to the window so the width and gravity take
        // effect.
        dialogWindow.setAttributes(lp);

        messageView = findViewById(R.id.tv_msg);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        messageView.setText(message);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }

    @Override
    public void onClick(View view) {
        // A null listener is allowed; the click then only closes the dialog.
        if (listener != null) {
            if (view.getId() == R.id.btn_cancel) {
                // Cancel reports false and confirm reports true; the result is delivered before
                // dismiss() runs.
                listener.onResult(false);
            } else if (view.getId() == R.id.btn_confirm) {
                listener.onResult(true);
            }
        }
        dismiss();
    }

    public interface OnConfirmListener {

        void onResult(boolean result);
    }
}
