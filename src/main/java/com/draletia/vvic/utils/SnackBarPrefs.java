/*
 * Records which snack-bar schemes have been shown today, in a private preferences file named after
 * the package plus the _snack_bar_sp suffix. Each key is the current date string from DateUtils,
 * and its value is the comma-joined list of schemes marked that day. isShown therefore starts
 * empty when the date changes, and clearStaleEntries deletes the keys of other days.
 */
package com.draletia.vvic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SnackBarPrefs {
    private static final String SP_NAME_SUFFIX = "_snack_bar_sp";

    /**
     * Removes every key that does not contain today's date string. The keys are collected into a
     * list first and then removed through a single editor.
     */
    public static void clearStaleEntries() {
        SharedPreferences prefs = getPrefs(BaseApplication.instance.getApplicationContext());
        Map<String, ?> all = prefs.getAll();
        List<String> list = new ArrayList<>();
        String currentDate = DateUtils.getCurrentDateString();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (!entry.getKey().contains(currentDate)) {
                list.add(entry.getKey());
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            SharedPreferences.Editor edit = prefs.edit();
            for (String key : list) {
                edit.remove(key).apply();
            }
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(
                context.getPackageName() + SP_NAME_SUFFIX, Context.MODE_PRIVATE);
    }

    private static String getCurrentKey() {
        return DateUtils.getCurrentDateString();
    }

    /**
     * Matches whole comma-separated items only, so a stored scheme ab does not make isShown("a")
     * true.
     */
    public static boolean isShown(String scheme) {
        String s = getPrefs(BaseApplication.instance.getApplicationContext()).getString(getCurrentKey(), "");
        return s != null && !TextUtils.isEmpty(s) && Arrays.asList(s.split(",")).contains(scheme);
    }

    /**
     * Appends without checking for duplicates, so marking the same scheme twice stores it twice;
     * isShown gives the same result either way.
     */
    public static void markShown(String scheme) {
        SharedPreferences prefs = getPrefs(BaseApplication.instance.getApplicationContext());
        String currentKey = getCurrentKey();
        String oldVal = prefs.getString(currentKey, "");
        if (oldVal == null || TextUtils.isEmpty(oldVal)) {
            oldVal = scheme;
        } else {
            oldVal += "," + scheme;
        }
        prefs.edit().putString(currentKey, oldVal).apply();
    }
}
