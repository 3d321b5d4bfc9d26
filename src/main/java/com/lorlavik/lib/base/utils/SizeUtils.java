package com.lorlavik.lib.base.utils;

import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 常用尺寸（按屏幕密度换算好的像素）和数值转换
 */
public class SizeUtils {
    public static final int dp1 = px(1);
    public static final int dp2 = px(2);
    public static final int dp4 = px(4);
    public static final int dp5 = px(5);
    public static final int dp8 = px(8);
    public static final int dp22 = px(22);
    public static final int dp44 = px(44);
    /** 标签左右内边距、间距 */
    public static final int horizontalSpacing = dp2;
    /** 标签上下内边距 */
    public static final int verticalSpacing = dp1;
    /** 列表项间距 */
    public static final int itemSpacing = dp8;

    private static int px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 整数文本转 int，空或不是整数时为 0
     */
    public static int parseIntOrZero(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int floatToInt(float value) {
        return Math.round(value);
    }
}
