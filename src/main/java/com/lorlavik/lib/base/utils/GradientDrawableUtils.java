/*
 * Builds rounded, top-to-bottom linear gradient backgrounds from a numeric type code. Each method
 * maps the code to a two-color pair through a switch, then makes a GradientDrawable whose corner
 * radius is 12 dp, turned into pixels with the caller's Context. createGradient rounds all four
 * corners, and createTopCornerGradient rounds only the top two. The methods share no state, so any
 * call order works.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientDrawableUtils {
    /**
     * 根据类型创建四角圆角的白色起始渐变背景
     * @param context 用于像素转换
     * @param imgCroTye 图片类型（1-10对应不同颜色渐变）
     * @return 四角圆角的渐变Drawable
     */
    public static Drawable createGradient(Context context,int imgCroTye){
        // For types 1 to 10, the start color is 0xffffffff and the end color depends on the type.
        // Any other value, such as 0 or a negative, falls to the default, where both stops are
        // equal, so the fill is flat.
        int[] colors;
        switch (imgCroTye){
            case 1:
                colors = new int[]{0xffffffff, 0xffFFF3EB};
                break;
            case 2:
                colors = new int[]{0xffffffff, 0xffFEE5E7};
                break;
            case 3:
                colors = new int[]{0xffffffff, 0xffDEF0F0};
                break;
            case 4:
                colors = new int[]{0xffffffff, 0xffFFF7DB};
                break;
            case 5:
                colors = new int[]{0xffffffff, 0xffE0F3FE};
                break;
            case 6:
                colors = new int[]{0xffffffff, 0xffEAE8D6};
                break;
            case 7:
                colors = new int[]{0xffffffff, 0xffFFD9B5};
                break;
            case 8:
                colors = new int[]{0xffffffff, 0xffFFE0D8};
                break;
            case 9:
                colors = new int[]{0xffffffff, 0xFFDBECFF};
                break;
            case 10:
                colors = new int[]{0xffffffff, 0xffF1E3DA};
                break;
            default:
                colors = new int[]{0xffffffff, 0xffffffff};
                break;
        }

        // With TOP_BOTTOM, colors[0] is painted at the top edge and colors[1] at the bottom.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
        // The 12 dp radius is converted with this Context, so the pixel radius follows the
        // device's screen density.
        drawable.setCornerRadius(DensityUtils.dpToPx(context,12));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    /**
     * 根据类型创建带顶部圆角的渐变背景
     * @param context 用于像素转换
     * @param imgCroTye 图片类型（1-5对应不同颜色渐变）
     * @return 带顶部圆角的渐变Drawable
     */
    public static Drawable createTopCornerGradient(Context context, int imgCroTye) {
        int[] colors;
        // Only types 1 to 5 have their own pairs. The default repeats the type 1 pair, so an
        // unknown type looks the same as type 1.
        switch (imgCroTye) {
            case 1:
                colors = new int[]{0xfffff7f3, 0xfff1ddd3};
                break;
            case 2:
                colors = new int[]{0xfff3f9ff, 0xffd6e1eb};
                break;
            case 3:
                colors = new int[]{0xFFFFFAEB, 0xFFFCE9C5};
                break;
            case 4:
                colors = new int[]{0xFFF9F7FF, 0xffe4dff7};
                break;
            case 5:
                colors = new int[]{0xFFFFFDF7, 0xfffce7c1};
                break;
            default:
                colors = new int[]{0xfffff7f3, 0xfff1ddd3};
                break;
        }

        // 创建渐变并设置顶部圆角
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // 顶部左右圆角（底部直角）
        float cornerRadius = DensityUtils.dpToPx(context, 12);
        // setCornerRadii takes eight values, an x/y pair for each corner in the order top-left,
        // top-right, bottom-right, bottom-left. Here the first four are the radius and the last
        // four are zero.
        float[] corners = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        drawable.setCornerRadii(corners);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return drawable;
    }
}
