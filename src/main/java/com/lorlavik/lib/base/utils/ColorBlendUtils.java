/*
 * Linearly interpolates each ARGB channel, alpha included, between two colours by a ratio clamped
 * to 0–1.
 */
package com.lorlavik.lib.base.utils;

import android.graphics.Color;

/**
 * 颜色渐变：按比例在两色之间取色（含透明度）
 */
public class ColorBlendUtils {

    /**
     * ratio 为 0 时是 from，为 1 时是 to
     */
    public static int blendColors(float ratio, int from, int to) {
        // Clamping stops ratios such as -0.2 or 1.5 from pushing a channel outside 0–255.
        ratio = Math.max(0f, Math.min(1f, ratio));
        // Each channel is truncated toward zero. For example, alpha from 0 to 255 at ratio 0.5 is
        // 127.5, which becomes 127.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * ratio);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * Alias of blendColors with the same clamping.
     */
    public static int evaluate(float ratio, int from, int to) {
        return blendColors(ratio, from, to);
    }
}
