/*
 * Shows a wrap-content loading dialog at the centre with a message and a rotating view.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.lib.ui.R;

public class LoadingDialog extends BaseDialogFactory{
    public Dialog showLoading(Context context, String msg, boolean cancelable) {
        int style = R.style.lib_ui_loading_dialog;
        int layout = R.layout.lib_ui_loading_dialog_layout;

        // Outside touches never cancel it. Only the back key can, and only when cancelable is
        // true.
        Dialog loadingDialog = showDialog(context, style, layout, Gravity.CENTER, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, cancelable,false);

        TextView msgTv = loadingDialog.findViewById(R.id.tv_loading_msg);
        msgTv.setText(msg);

        LoadingDialogCircleView loadingView  = loadingDialog.findViewById(R.id.view_loading);
        // The rotation starts on the view after the dialog is already shown.
        loadingView.startRotation(true);

        return loadingDialog;
    }
}
