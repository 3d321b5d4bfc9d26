package com.draletia.vvic.business;

import android.text.TextUtils;

import app.prefs.SharedPrefs;
import com.lorlavik.lib.base.utils.DateUtils;

/**
 * Once-per-day flags kept in SharedPrefs. The consume methods return 1 once per day only if
 * resetDailyFlagsIfNewDay runs when a new day's use begins.
 */
public class DailyFlagStore {

    private static final String openDateFlagKey = "com.draletia.vvic.api.app.open.date.flag";
    private static final String homeFirstReqFlagKey = "com.draletia.vvic.api.app.home.data.today.first_req.flag";
    private static final String searchFirstReqFlagKey = "com.draletia.vvic.api.app.search.data.today.first_req.flag";

    public DailyFlagStore() {
    }

    /**
     * Consumes the home first-request flag stored in SharedPrefs, marking it as used.
     *
     * @return 1 if it was not yet used, 0 if it was already used
     */
    public int consumeHomeFirstRequest() {
        // The first call after a reset returns 1 and sets the flag. Later calls return 0 until the
        // next reset.
        if (!SharedPrefs.getBoolean4(homeFirstReqFlagKey)) {
            SharedPrefs.putBoolean2(homeFirstReqFlagKey, true);
            return 1;
        }
        return 0;
    }

    /**
     * Consumes the search first-request flag stored in SharedPrefs, marking it as used.
     *
     * @return 1 if it was not yet used, 0 if it was already used
     */
    public int consumeSearchFirstRequest() {
        if (!SharedPrefs.getBoolean4(searchFirstReqFlagKey)) {
            SharedPrefs.putBoolean2(searchFirstReqFlagKey, true);
            return 1;
        }
        return 0;
    }

    /**
     * Stores today's date. If a different date was stored before,
     * both first-request flags are also reset to false.
     */
    public void resetDailyFlagsIfNewDay() {
        String value = SharedPrefs.getString4(openDateFlagKey);
        // When no date is stored yet, only the date is written and the flags keep their values. On
        // the same day the same date is simply rewritten.
        if (!TextUtils.isEmpty(value) && !DateUtils.getCurrentDateString().equals(value)) {
            SharedPrefs.putString2(openDateFlagKey, DateUtils.getCurrentDateString());
            SharedPrefs.putBoolean2(homeFirstReqFlagKey, false);
            SharedPrefs.putBoolean2(searchFirstReqFlagKey, false);
        } else {
            SharedPrefs.putString2(openDateFlagKey, DateUtils.getCurrentDateString());
        }
    }
}
