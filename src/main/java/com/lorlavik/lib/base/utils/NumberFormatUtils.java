/*
 * Turns numbers into display strings with BigDecimal or DecimalFormat, rounding HALF_UP wherever
 * it rounds, and splits byte counts into a value and a unit. Float overloads pass through
 * Float.toString, so the float's printed value is rounded rather than its binary expansion.
 * limitDecimalPlaces edits the input field's Editable in place and makes at most one fix per call,
 * so any further fix waits for a call with the updated text.
 */
package com.lorlavik.lib.base.utils;

import android.text.Editable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额、数字的格式化与输入限制
 */
public class NumberFormatUtils {

    /**
     * 保留两位小数（四舍五入），例如 12.5 -> "12.50"
     */
    public static String formatTwoDecimals(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is rounded as written to
        // "2.68" rather than from its binary value of 2.67499….
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatTwoDecimalsFloat(float value) {
        // Float.toString avoids widening to double: 1.005f is read as "1.005" and rounds to
        // "1.01".
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * formatPrice and formatAmount are aliases of the float and double two-decimal formatters.
     */
    public static String formatPrice(float value) {
        return formatTwoDecimalsFloat(value);
    }

    public static String formatAmount(double value) {
        return formatTwoDecimals(value);
    }

    /**
     * 去掉多余的 0，例如 12.50 -> "12.5"，12.0 -> "12"
     */
    public static String floatToString(float value) {
        // toPlainString keeps 100f as "100" instead of the "1E+2" that toString gives after
        // stripTrailingZeros.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * 按分隔符每 groupSize 位分组并保留 decimals 位小数，例如 (1234567.891, ",", 3, 2) -> "1,234,567.89"
     */
    public static String format(double value, String separator, int groupSize, int decimals) {
        // US symbols make '.' the decimal point whatever the device locale; only the separator's
        // first character is used.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        if (!TextUtils.isEmpty(separator)) symbols.setGroupingSeparator(separator.charAt(0));
        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(symbols);
        // An empty separator or a groupSize of 0 or less turns grouping off, so (1234.5, "", 3, 2)
        // gives "1234.50".
        format.setGroupingUsed(!TextUtils.isEmpty(separator) && groupSize > 0);
        format.setGroupingSize(groupSize);
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatDoublePattern(double value, String separator, int groupSize, int decimals) {
        return format(value, separator, groupSize, decimals);
    }

    /**
     * A float with no other arguments lands here and gets two decimals, not the grouped double
     * overload.
     */
    public static String format(float value) {
        return formatTwoDecimalsFloat(value);
    }

    public static String formatFloatWithPattern(float value, String pattern) {
        // The caller's pattern is applied with US symbols; for example, "#0.00" on 3.14159f gives
        // "3.14".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 去掉小数部分，例如 "1,000.00" -> "1,000"
     */
    public static String stripDecimals(String value) {
        if (value == null) return "";
        int dot = value.indexOf('.');
        // Everything from the first dot is cut, so "12." gives "12" and grouping separators before
        // the dot stay.
        return dot < 0 ? value : value.substring(0, dot);
    }

    /**
     * 文件大小：{数值, 单位}，例如 (1572864, 2) -> {"1.50", "MB"}
     */
    public static String[] formatFileSize(long size, int decimals) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. For example, 1572864
        // becomes 1536 KB and then 1.5 MB; sizes beyond 1024 TB stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes are always whole numbers, so (500, 2) gives {"500", "B"}; other units get the
        // requested decimals.
        String number = BigDecimal.valueOf(value).setScale(unit == 0 ? 0 : decimals, RoundingMode.HALF_UP).toPlainString();
        return new String[]{number, units[unit]};
    }

    /**
     * limitTwoDecimalInput and formatInput both fix places at 2.
     */
    public static void limitTwoDecimalInput(String text, Editable editable) {
        limitDecimalPlaces(text, editable, 2);
    }

    public static void formatInput(String text, Editable editable) {
        limitDecimalPlaces(text, editable, 2);
    }

    /**
     * 输入框金额限制：小数最多 places 位；以 "." 开头补成 "0."；"0" 后面跟数字时去掉开头的 0
     */
    public static void limitDecimalPlaces(String text, Editable editable, int places) {
        if (TextUtils.isEmpty(text) || editable == null) return;
        int dot = text.indexOf('.');
        // For "12.345" with places 2, the dot is at 2 and three digits follow, so chars from 5
        // onward are deleted, leaving "12.34". text and editable must hold the same content for
        // these offsets to line up.
        if (dot >= 0 && text.length() - dot - 1 > places) {
            editable.delete(dot + places + 1, text.length());
            return;
        }
        if (text.startsWith(".")) {
            // ".5" becomes "0.5"; the method returns because the edit leaves text stale.
            editable.insert(0, "0");
            return;
        }
        // "05" becomes "5" and "00" becomes "0", while "0" and "0.5" are kept.
        if (text.length() > 1 && text.charAt(0) == '0' && Character.isDigit(text.charAt(1))) {
            editable.delete(0, 1);
        }
    }
}
