/*
 * Supplies the calendar fields and millisecond timestamps stamped on events. nextUniqueTimestamp
 * hands out values from one shared generator under a lock, so two events recorded in the same
 * millisecond still get different timestamps.
 */
package com.lorlavik.lib.common.minerix;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TimeUtils {

    @SuppressLint("SwitchIntDef")
    static int getDayOfWeek() {
        final Calendar calendar = Calendar.getInstance();
        int calendarDay = calendar.get(Calendar.DAY_OF_WEEK);
        int dow = 0;
        // Maps Calendar's Sunday-first 1 to 7 numbering to 0 for Sunday through 6 for Saturday;
        // for example, Calendar.MONDAY (2) gives 1.
        switch (calendarDay) {
            case Calendar.MONDAY:
                dow = 1;
                break;
            case Calendar.TUESDAY:
                dow = 2;
                break;
            case Calendar.WEDNESDAY:
                dow = 3;
                break;
            case Calendar.THURSDAY:
                dow = 4;
                break;
            case Calendar.FRIDAY:
                dow = 5;
                break;
            case Calendar.SATURDAY:
                dow = 6;
                break;
            case Calendar.SUNDAY:
                dow = 0;
                break;
        }

        return dow;
    }

    static int getHourOfDay() {
        final Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    static int getUnixSeconds() {
        // The result is truncated to int seconds since the epoch.
        return (int) (System.currentTimeMillis() / 1000);
    }

    static class UniqueTimestampGenerator {
        final long baseOffset = 0;
        // Keeps the last handed-out timestamps so that each one is unique
        final List<Long> recentTimestamps = new ArrayList<>(10);

        long currentMillis() {
            return System.currentTimeMillis() + baseOffset;
        }

        synchronized long nextUnique() {
            long retMillis = currentMillis();
            // The history is cleared and the reading is used as is when the clock reads earlier
            // than every one of more than two remembered values, as after the clock is set back.
            if (recentTimestamps.size() > 2 && retMillis < Collections.min(recentTimestamps)) {
                recentTimestamps.clear();
                recentTimestamps.add(retMillis);
                return retMillis;
            }
            // Bumps the value by 1 ms until it is unused. Three calls at 1000 give 1000, 1001 and
            // 1002, and a fourth call at 1001 gives 1003.
            while (recentTimestamps.contains(retMillis)) {
                retMillis++;
            }
            // Trims the history to 9 entries before adding, so at most 10 are kept.
            while (recentTimestamps.size() >= 10) {
                recentTimestamps.remove(0);
            }
            recentTimestamps.add(retMillis);
            return retMillis;
        }
    }

    private static final UniqueTimestampGenerator uniqueClock = new UniqueTimestampGenerator();

    static synchronized long nextUniqueTimestamp() {
        return uniqueClock.nextUnique();
    }
}
