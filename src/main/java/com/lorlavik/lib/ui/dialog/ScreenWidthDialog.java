/*
 * Shows a centred dialog with the caller's style and layout, its width leaving a 30dp margin on
 * each side and its height wrapping its content.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lorlavik.lib.base.utils.DensityUtils;

public class ScreenWidthDialog extends BaseDialogFactory{

    public Dialog createDialog(Context context, int style, int layout, boolean cancelable, boolean touchOutCancel) {
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30.0F) * 2;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        return showDialog(context, style, layout, Gravity.CENTER, width, height , cancelable, touchOutCancel);
    }
}
