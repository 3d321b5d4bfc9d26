/*
 * Builds a one-button message dialog through the inherited createMessageDialog and, when an icon
 * resource is given, sets that icon above the title text.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorlavik.lib.ui.R;

/**
 * 只有一个按钮的提示弹框，标题上方显示图标
 */
public class TipDialog extends DialogFactory {

    public Dialog showDialog(Context context, String title, String message, String buttonText, int iconResId,
                             DialogActionListener listener) {
        Dialog dialog = createMessageDialog(context, title, message, null, buttonText, listener);
        // Skips the icon when creation returned null or when iconResId is 0, the id that means no
        // resource.
        if (dialog != null && iconResId != 0) {
            TextView titleView = dialog.findViewById(R.id.tv_title);
            // The icon goes into the top compound-drawable slot.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        }
        return dialog;
    }
}
