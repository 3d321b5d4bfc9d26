/*
 * Static date helpers over java.util.Calendar that take months as 1 to 12 and convert them to
 * Calendar's 0-based months. Day-of-week values follow Calendar's 1 (Sunday) to 7 (Saturday).
 */
package com.lorlavik.lib.ui.calendar;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * 获取月日，并带上类似这种格式的周几：周三
     *
     * @param calendar
     * @return
     */
    public static String formatDateWithWeekday(Calendar calendar) {
        // Example: MONTH 5, DATE 15 and DAY_OF_WEEK 4 give 6月15日 周三.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DATE));
        String weekDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(weekDay)) weekDay = "日";
        else if ("2".equals(weekDay)) weekDay = "一";
        else if ("3".equals(weekDay)) weekDay = "二";
        else if ("4".equals(weekDay)) weekDay = "三";
        else if ("5".equals(weekDay)) weekDay = "四";
        else if ("6".equals(weekDay)) weekDay = "五";
        else if ("7".equals(weekDay)) weekDay = "六";

        String content = month + "月" + day + "日 周" + weekDay;

        return content;
    }

    /**
     * 获取指定年月的天数
     *
     * @param year
     * @param month 1-12
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Day 1 is set so the date stays valid in a lenient Calendar. Keeping today's day, such as
        // 31, would roll a February request into March.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1); //注意,Calendar对象默认一月为0
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份的天数
        return days;
    }

    /**
     * 获取指定日期星期几
     * @param year
     * @param month 1-12
     * @param day
     * @return
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Time-of-day fields keep their current values, which does not change the day of week.
        c.set(year, month - 1, day); //Calendar对象默认一月为0
        /*
        Calendar中 1 为星期日，2 为星期一 ... 7 为星期六
         */
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
