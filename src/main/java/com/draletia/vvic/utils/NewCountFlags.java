/*
 * Keeps two independent once-a-day flags in SharedPrefs, one for the focus new count and one for
 * the new product count. Each flag holds a date string: mark writes today's date, the check is
 * true only when the stored value is non-empty and equals today's date, and clear writes an empty
 * string. A flag marked on an earlier day therefore reads as unset without any cleanup. Every
 * method rebuilds its key from the current account state on each call.
 */
package com.draletia.vvic.utils;

import android.text.TextUtils;

import app.prefs.SharedPrefs;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DateUtils;

/**
 * Per-user "already done today" flags. The key is the prefix plus "." plus the user id, or
 * "unknown" when logged out, as in "com.draletia.vvic.focus.new.count.flag.123". Logged-out
 * sessions share one flag. Logging in or out between mark and check changes the key, so the flag
 * reads as unset.
 */
public class NewCountFlags {
    public static void clearFocusNewCountFlag() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.focus.new.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        // Writes an empty string rather than removing the key, and the check treats an empty value
        // as unset.
        SharedPrefs.putString2(sb.toString(), "");
    }

    public static void clearNewProductCountFlag() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.new.product.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        SharedPrefs.putString2(sb.toString(), "");
    }

    public static boolean isFocusNewCountFlagToday() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.focus.new.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        String flagValue = SharedPrefs.getString4(sb.toString());
        // Example: a flag marked earlier today returns true, while one marked yesterday or cleared
        // returns false.
        return !TextUtils.isEmpty(flagValue) && flagValue.equals(DateUtils.getCurrentDateString());
    }

    public static boolean isNewProductCountFlagToday() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.new.product.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        String flagValue = SharedPrefs.getString4(sb.toString());
        // Same rule as the focus flag, applied to the new product key.
        return !TextUtils.isEmpty(flagValue) && flagValue.equals(DateUtils.getCurrentDateString());
    }

    public static void markFocusNewCountFlag() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.focus.new.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        // Overwrites any earlier date, so marking twice on the same day has the same effect as
        // marking once.
        SharedPrefs.putString2(sb.toString(), DateUtils.getCurrentDateString());
    }

    public static void markNewProductCountFlag() {
        StringBuilder sb = new StringBuilder();
        sb.append("com.draletia.vvic.new.product.count.flag");
        sb.append(".");
        if (AccountManager.getInstance().hasToken()) {
            sb.append(AccountManager.getInstance().getUserId());
        } else {
            sb.append("unknown");
        }
        // Uses the new product key, which is separate from the focus key, so marking one leaves
        // the other unset.
        SharedPrefs.putString2(sb.toString(), DateUtils.getCurrentDateString());
    }
}
