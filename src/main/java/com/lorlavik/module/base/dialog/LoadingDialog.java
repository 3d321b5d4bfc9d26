/*
 * Shows a message and a spinning view in a styled dialog. The spinner turns only while the dialog
 * is started, so each show after a dismiss spins it again.
 */
package com.lorlavik.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.dialog.LoadingDialogCircleView;

/**
 * 加载中对话框：与 com.lorlavik.lib.ui.dialog.LoadingDialog 同样的样式和布局，作为 Dialog 由调用方 show/dismiss。
 * 返回键仅在 cancelable 为 true 时关闭，点击外部不关闭。
 */
public class LoadingDialog extends Dialog {
    private final LoadingDialogCircleView loadingView;

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.lib_ui_loading_dialog);
        setContentView(R.layout.lib_ui_loading_dialog_layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        TextView msgTv = findViewById(R.id.tv_loading_msg);
        // The message is set once here, and this class has no method that changes it later.
        msgTv.setText(message);

        loadingView = findViewById(R.id.view_loading);
    }

    /** 显示时开始转圈；同一个对话框会被反复 show/dismiss，关闭时停下，下次显示再转。 */
    @Override
    protected void onStart() {
        super.onStart();
        loadingView.startRotation(true);
    }

    @Override
    protected void onStop() {
        loadingView.stopRotation();
        super.onStop();
    }
}
