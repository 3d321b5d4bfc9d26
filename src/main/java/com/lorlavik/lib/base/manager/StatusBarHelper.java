/*
 * Sets the status bar color of the activity given at construction and chooses dark or light status
 * bar text. Both public methods set the window's bar color and then call applyStatusBarStyle. That
 * method uses the MIUI or Flyme helpers when StatusBarUtils detects those systems, and the
 * standard light-status-bar flag otherwise.
 */
package com.lorlavik.lib.base.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.lorlavik.lib.base.utils.StatusBarUtils;

public class StatusBarHelper {

    private Activity activity;

    public StatusBarHelper (Activity activity) {
        this.activity = activity;
    }

    /**
     * On the standard path, dark text replaces all system UI flags with LIGHT_STATUS_BAR and
     * LAYOUT_FULLSCREEN, which drops LAYOUT_STABLE set by setTranslucentStatusBar. Light text
     * changes no flags, so a light-bar flag set earlier stays in place.
     */
    private void applyStatusBarStyle(Activity activity, boolean isDarkTextColor) {
        if (StatusBarUtils.isMIUI()) {
            StatusBarUtils.setMiuiStatusBarDarkMode(activity, isDarkTextColor);
        } else if (StatusBarUtils.isFlyme()) {
            StatusBarUtils.setFlymeStatusBarDarkMode(activity, isDarkTextColor);
        } else {
            if (isDarkTextColor) {
                this.activity.getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                        |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    public void setStatusBarColor(int color, boolean isDarkTextColor) {
        Window window = activity.getWindow();
        // A window's status bar color takes effect only when the translucent flag is cleared and
        // the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams
                .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Marking the content's first child as fitting system windows pads it below the status
        // bar. The child is null if no layout has been set yet, and the padding is then skipped.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View childAt = contentView.getChildAt(0);
        if (childAt != null) {
            ViewCompat.setFitsSystemWindows(childAt, true);
        }
        applyStatusBarStyle(activity, isDarkTextColor);
    }

    public void setTranslucentStatusBar(int color, boolean isDarkTextColor) {

        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar. Unlike
        // setStatusBarColor, this method adds no fits-system-windows padding.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams
                .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        applyStatusBarStyle(activity, isDarkTextColor);
    }
}
