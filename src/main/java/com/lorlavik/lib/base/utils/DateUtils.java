package com.lorlavik.lib.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {

    public static String formatMillis(long millis, String pattern) {
        // A fresh formatter per call keeps the non-thread-safe SimpleDateFormat from being shared
        // across threads; it uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatCurrentDate(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    /**
     * 今天的日期，"yyyy-MM-dd"
     */
    public static String getCurrentDateString() {
        return formatCurrentDate("yyyy-MM-dd");
    }

    /**
     * 按 pattern 解析，解析不了时为 null
     */
    public static Date parseDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            // parse reads only as much text as the pattern needs, so "2024-03-09 10:00" parses
            // with "yyyy-MM-dd". The formatter is lenient by default, so "2024-02-30" rolls over
            // to 1 March.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 解析成毫秒，解析不了时为 0
     */
    public static long parseDateMillis(String date, String pattern) {
        Date parsed = parseDate(date, pattern);
        // A result of 0 for unparseable input can't be told apart from the epoch itself.
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * 与今天是同一天
     */
    public static boolean isSameDay(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        // Both calendars use the default time zone, so "same day" follows local midnight, with
        // year and day-of-year compared together.
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "2024-03-09"（或 "2024-03-09 10:00:00"）-> "3月9日"；withoutYear 为 false 时 "2024年3月9日"
     */
    public static String formatDateChinese(String date, boolean withoutYear) {
        int[] ymd = readDate(date);
        if (ymd == null) return date == null ? "" : date;
        // Concatenating ints drops leading zeros: {2024, 3, 9} gives "3月9日" or "2024年3月9日".
        return (withoutYear ? "" : ymd[0] + "年") + ymd[1] + "月" + ymd[2] + "日";
    }

    /**
     * "2024-03-09" 或 "20240309" -> "2024.03.09"
     */
    public static String toDotDate(String date) {
        int[] ymd = readDate(date);
        if (ymd == null) return date == null ? "" : date;
        // Zero-padding restores the digits that readDate parsed away, so "2024-3-9" becomes
        // "2024.03.09".
        return String.format(Locale.CHINA, "%04d.%02d.%02d", ymd[0], ymd[1], ymd[2]);
    }

    /**
     * "2024-03-09" 或 "20240309" -> "03.09"
     */
    public static String toShortDotDate(String date) {
        int[] ymd = readDate(date);
        if (ymd == null) return date == null ? "" : date;
        // Only month and day are printed, so "20240309" gives "03.09".
        return String.format(Locale.CHINA, "%02d.%02d", ymd[1], ymd[2]);
    }

    /**
     * 年、月、日，取日期开头的 8 位数字（分隔符不限）
     */
    private static int[] readDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        StringBuilder digits = new StringBuilder();
        // The loop stops once eight digits are collected, so any time part after a complete date
        // is never scanned.
        for (int i = 0; i < date.length() && digits.length() < 8; i++) {
            char c = date.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (digits.length() == 4 || digits.length() == 6) {
                // 单个数字的月、日，例如 "2024-3-9"
                int next = i + 1;
                // A separator right after the year (4 digits) or month (6 digits) looks ahead. If
                // exactly one digit follows, that digit is zero-padded and consumed. For
                // "2024-3-9", the '-' after "2024" appends "03" and moves i to the '3'; the next
                // '-' appends "09", giving "20240309". Two following digits, as in "2024-03-09",
                // leave the normal path to append them.
                int end = next;
                while (end < date.length() && Character.isDigit(date.charAt(end))) end++;
                if (end - next == 1) {
                    digits.append('0').append(date.charAt(next));
                    i = next;
                }
            } else if (c == ' ' || c == 'T') {
                // A space or 'T' ends the scan, unless it sits right after the year or month,
                // where the look-ahead branch handles it. Any other separator is skipped.
                break;
            }
        }
        // Fewer than eight digits, e.g. "2024-03", makes every caller fall back to the raw input.
        if (digits.length() < 8) return null;
        // Month and day are taken as written with no range check, so "2024-13-40" yields month 13
        // and day 40.
        return new int[]{Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
                Integer.parseInt(digits.substring(6, 8))};
    }
}
