/*
 * Builds ';'-joined segment text in two ways. build joins ready "key=value" parts, while toParam
 * writes each entry of a Map as "key=value". Every other public method passes its arguments
 * straight to one of these two.
 */
package com.lorlavik.lib.common.minerix;

import android.text.TextUtils;

import java.util.Map;

/**
 * 埋点的 segment 文本："key=value" 片段用 ";" 连接，空片段跳过。例如 ("item_id=1", "", "tab=2") -> "item_id=1;tab=2"
 */
public class MinerixSegments {
    private static final String SEPARATOR = ";";

    public static String build(String... parts) {
        StringBuilder sb = new StringBuilder();
        // A null array gives an empty string.
        if (parts != null) {
            for (String part : parts) {
                if (TextUtils.isEmpty(part)) continue;
                // The separator goes only between kept parts, so no leading, trailing or doubled
                // ';' appears.
                if (sb.length() > 0) sb.append(SEPARATOR);
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static String join(String... parts) {
        return build(parts);
    }

    public static String buildParams(String... parts) {
        return build(parts);
    }

    public static String of(String... parts) {
        return build(parts);
    }

    public static String buildSegment(String... parts) {
        return build(parts);
    }

    public static String joinSegments(String... parts) {
        return build(parts);
    }

    public static String combine(String... parts) {
        return build(parts);
    }

    public static String joinParams(String... parts) {
        return build(parts);
    }

    public static String fromPairs(String... parts) {
        return build(parts);
    }

    public static String parse(String... parts) {
        return build(parts);
    }

    public static String format(String... parts) {
        return build(parts);
    }

    public static String create(String... parts) {
        return build(parts);
    }

    /**
     * 接口下发的埋点数据转成 segment：Map 的每一项成 "key=value"，文本原样，null 为 ""
     */
    public static String toParam(Object data) {
        if (data == null) return "";
        if (data instanceof Map) {
            StringBuilder sb = new StringBuilder();
            // The order of the entries is the map's own iteration order.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Entries with a null key are dropped. A null value is written as the text "null"
                // by valueText.
                if (entry.getKey() == null) continue;
                if (sb.length() > 0) sb.append(SEPARATOR);
                sb.append(entry.getKey()).append('=').append(valueText(entry.getValue()));
            }
            return sb.toString();
        }
        // Anything that isn't a Map, such as a ready segment String, is returned as its toString.
        return String.valueOf(data);
    }

    public static String toParamString(Object data) {
        return toParam(data);
    }

    public static String formatParams(Object data) {
        return toParam(data);
    }

    public static String toParams(Object data) {
        return toParam(data);
    }

    /**
     * Gson 把整数读成 double：1.0 写成 "1"
     */
    private static String valueText(Object value) {
        // Whole-number doubles print without ".0", so 3.0 gives "3" while 2.5 stays "2.5".
        // Infinities are excluded, and NaN fails the equality, so it prints "NaN".
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
