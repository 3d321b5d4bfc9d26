/*
 * Converts the wall clock to whole seconds and formats a count of seconds as a zero-padded clock
 * string, with whole days in front when there are any.
 */
package com.lorlavik.lib.base.utils;

import java.util.concurrent.TimeUnit;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * 获取当前时间的秒数
     */
    public static long currentTimeSeconds() {
        // Integer division drops the sub-second part of positive millisecond values.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间格式化
     *
     * @param second 单位，秒
     */
    public static String formatDuration(long second) {
        long days = TimeUnit.SECONDS.toDays(second);
        // Each unit subtracts the part already counted by the larger unit, which keeps hours in
        // 0..23 and minutes and seconds in 0..59.
        long hours = TimeUnit.SECONDS.toHours(second) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(second));
        String hoursStr = hours < 10 ? "0" + hours : String.valueOf(hours);
        long minutes = TimeUnit.SECONDS.toMinutes(second) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(second));
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        long seconds = TimeUnit.SECONDS.toSeconds(second) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(second));
        String secondsStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);

        // 90061 gives "1天01:01:01" and 3725 gives "01:02:05". Days are not padded.
        if (days > 0) {
            return days + "天" + hoursStr + ":" + minutesStr + ":" + secondsStr;
        } else {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        }
    }

}
