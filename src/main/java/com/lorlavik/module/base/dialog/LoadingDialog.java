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

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.lib_ui_loading_dialog);
        setContentView(R.layout.lib_ui_loading_dialog_layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        TextView msgTv = findViewById(R.id.tv_loading_msg);
        msgTv.setText(message);

        LoadingDialogCircleView loadingView = findViewById(R.id.view_loading);
        loadingView.startRotation(true);
    }
}
