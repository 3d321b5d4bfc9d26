/*
 * Base for the dialog helpers here: showDialog builds a Dialog on the top-level Activity with the
 * given style and layout, sets its window gravity and size and its cancel rules, then shows it.
 * Subclasses choose the sizes, and some then fill the shown dialog's views.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialogFactory {

    protected Dialog showDialog(Context context, int style, int layout, int gravity, int width, int height, boolean cancelable, boolean touchOutCancel) {
        // The context must be an Activity or this cast throws ClassCastException. The loop climbs
        // getParent so an embedded child activity hands the dialog to its top-level parent.
        Activity rootActivity = (Activity) context;
        // 向上找到最顶层的父Activity
        while (rootActivity.getParent() != null) {
            rootActivity = rootActivity.getParent();
        }
        Dialog result = new Dialog(rootActivity, style);
        result.setContentView(layout);
        Window window = result.getWindow();
        // A dialog with no window is returned as null and is never shown.
        if (window == null) {
            return null;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(gravity);
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        result.setCancelable(cancelable);
        result.setCanceledOnTouchOutside(touchOutCancel);

        result.show();
        return result;
    }
}
