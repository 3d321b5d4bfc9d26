/*
 * Holds a calendar name and two shared date formats: dayFormat writes days as yyyy-MM-dd and
 * monthFormat writes months as yyyy-MM.
 */
package app.calendar;

import java.text.SimpleDateFormat;

public class CalendarFormats {

    public static final String calendarName = "MNCalendar";

    // 日期格式化
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat(
            "yyyy-MM-dd");


    // 月份格式化
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat(
            "yyyy-MM");

}
