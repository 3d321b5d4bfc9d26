/*
 * Works with dates stored as yyyy-MM-dd strings for the shop daily report. getYesterday takes the
 * device clock minus one day, and isYesterday compares a string against that. nextDay and
 * previousDay parse the string, shift it by one day through addDays and format it back.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 店铺日报的日期（yyyy-MM-dd）：昨天、前一天、后一天
 */
public class ShopDateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    private ShopDateUtils() {
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    public static boolean isYesterday(String date) {
        return getYesterday().equals(date);
    }

    /**
     * 无法解析的日期原样返回
     */
    public static String nextDay(String date) {
        return addDays(date, 1);
    }

    /**
     * 无法解析的日期原样返回
     */
    public static String previousDay(String date) {
        return addDays(date, -1);
    }

    private static String addDays(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date));
            // Calendar.add rolls across month and year ends, so shifting the last day of a month
            // forward gives the first day of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format(calendar);
        } catch (ParseException e) {
            return date;
        }
    }

    private static String format(Calendar calendar) {
        // A fixed locale keeps the output digits the same whatever the device language setting.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
