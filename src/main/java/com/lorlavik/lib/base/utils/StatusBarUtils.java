package com.lorlavik.lib.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字深色/浅色（MIUI、Flyme 也用系统的浅色状态栏标记）
 */
public class StatusBarUtils {

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        return setDarkText(activity, dark);
    }

    public static boolean setFlymeStatusBarDarkMode(Activity activity, boolean dark) {
        return setDarkText(activity, dark);
    }

    private static boolean setDarkText(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
