/*
 * Decides from two stored values, a count and the date of the last counted call, whether a push
 * permission prompt may be requested now. Every true answer also stores today's date and raises
 * the count by one, so the calls themselves are what is counted.
 */
package com.draletia.vvic.business;

import android.text.TextUtils;

import com.lorlavik.lib.base.utils.DateUtils;
import app.prefs.SharedPrefs;

public class PushPermissionManager {

    private static final String KEY_PERMISSION_TIMES = "com.draletia.vvie.udesk.push.permission.times";
    private static final String KEY_LAST_RECORD_DATE = "com.draletia.vvic.udesk.push.permission.last.record.date";

    // allows the request at most once per day and at most three times in total
    public static boolean shouldRequestPushPermission(){

        int times = SharedPrefs.getInt(KEY_PERMISSION_TIMES);
        // After three counted calls it returns false without reading the date.
        if(times >= 3) return false;

        String lastRecordDate = SharedPrefs.getString(KEY_LAST_RECORD_DATE);

        String curDate = DateUtils.getCurrentDateString();
        // With no stored date the call counts as the first and is allowed.
        if(TextUtils.isEmpty(lastRecordDate)){
            SharedPrefs.putString(KEY_LAST_RECORD_DATE, curDate);
            SharedPrefs.putInt(KEY_PERMISSION_TIMES, times + 1);
            return true;
        }
        // Example: a stored date of yesterday with times 1 becomes today's date with times 2 and
        // returns true; a second call on the same day falls through to false.
        if(!lastRecordDate.equals(curDate)){
            SharedPrefs.putString(KEY_LAST_RECORD_DATE, curDate);
            SharedPrefs.putInt(KEY_PERMISSION_TIMES, times + 1);
            return true;
        }

        return false;
    }
}
