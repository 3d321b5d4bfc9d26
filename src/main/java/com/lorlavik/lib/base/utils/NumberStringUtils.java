/*
 * Reads numeric strings with empty and parse failures handled. normalizeRange orders a min/max
 * pair and raises zero bounds to "0.01", while the other two methods read a string as a float.
 */
package com.lorlavik.lib.base.utils;

import android.text.TextUtils;

/**
 * 数字字符串工具类
 */
public class NumberStringUtils {
    /**
     * 最小值和最大值的校正（交换大小值 + 0转0.01）
     * @param min 最小值
     * @param max 最大值
     * @return 校正后的最小最大值数组
     */
    public static String[] normalizeRange(String min, String max) {
        String[] result = new String[2];
        // 大小值交换
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            // The swap runs only when both sides are non-empty, so ("5", "2") becomes ("2", "5").
            // Non-numeric text throws NumberFormatException out of this method.
            if (Double.parseDouble(min) > Double.parseDouble(max)) {
                String temp = min;
                min = max;
                max = temp;
            }
        }
        // 0转0.01
        String newMin = min;
        String newMax = max;
        // This check runs after the swap, so ("3", "0") first becomes ("0", "3") and then ("0.01",
        // "3"). Values that are not zero keep their original text.
        if (!TextUtils.isEmpty(min) && Double.parseDouble(min) == 0.0) {
            newMin = "0.01";
        }
        if (!TextUtils.isEmpty(max) && Double.parseDouble(max) == 0.0) {
            newMax = "0.01";
        }

        // 赋值返回
        result[0] = newMin;
        result[1] = newMax;
        return result;
    }

    /**
     * 字符串转Float（处理空值和异常）
     */
    public static float parseFloatOrZero(String value) {
        // Any parse failure returns 0f, the same as empty input, so "abc" and "" both give 0.
        if (TextUtils.isEmpty(value)) return 0f;
        try {
            return Float.parseFloat(value);
        } catch (Throwable e) {
            return 0f;
        }
    }

    /**
     * 检查是否为非负数字（>=0）
     */
    public static boolean isNonNegativeNumber(String num) {
        if (TextUtils.isEmpty(num)) return false;
        try {
            float value = Float.parseFloat(num);
            // "NaN" parses without an exception, but NaN >= 0 is false, so it returns false.
            return value >= 0;
        } catch (NumberFormatException e) {
            return false; // 无法解析时返回 false
        }
    }


}
