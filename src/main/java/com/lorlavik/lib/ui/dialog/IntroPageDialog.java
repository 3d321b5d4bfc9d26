/*
 * Shows a full-width introduction dialog whose height is the screen minus the status bar. Back and
 * outside touches cannot cancel it, and hasAnim picks the style with or without animation.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.ui.R;

import app.constants.ScreenMetrics;

public class IntroPageDialog extends BaseDialogFactory{
    public Dialog showIntroPage(Context context, int layout, boolean hasAnim) {
        int width = ScreenMetrics.screenWidth;
        int height = ScreenMetrics.screenHeight-ScreenMetrics.statusBarHeight;

        int style = hasAnim ? R.style.lib_ui_introduce_page_dialog_with_anim : R.style.lib_ui_introduce_page_dialog;

        // A gravity of 0 is Gravity.NO_GRAVITY, so the window's placement is left to its default.
        return showDialog(context, style, layout, 0, width, height , false, false);
    }
}
