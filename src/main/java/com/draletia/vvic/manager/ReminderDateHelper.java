/*
 * Decides whether each of three reminder types may be shown, using two timestamps per type kept in
 * SharedPrefs: the last manual close and the last show. markDismissed() records the current time
 * under one of the pair. shouldShowReminder() sends each type to its own check, which needs a
 * cool-down after the last close and one day after the last show to have passed. Unknown type
 * values are ignored by markDismissed() and give false from shouldShowReminder().
 */
package com.draletia.vvic.manager;

import app.prefs.SharedPrefs;

/**
 * 按照间隔期时间显示提醒
 */
public class ReminderDateHelper {
    /*** 最新款强推 */
    public static final int TYPE_STRENGTH_NEWEST = 1;
    /*** 访客链接速求弹窗 */
    public static final int TYPE_VISITOR_CONNECT = 2;
    /*** 会员到期提醒 */
    public static final int TYPE_MEMBER_EXPIRE = 3;

    public static final String VISITOR_CONNECT_CLOSE_DATE_KEY = "visitor_connect_close_date_key";//访客上次关闭时间
    public static final String VISITOR_CONNECT_SHOW_DATE_KEY = "visitor_connect_show_date_key";//访客上次显示时间

    public static final String STRENGTH_NEWEST_CLOSE_DATE_KEY = "strength_newest_close_date_key";//待识记上关闭时间
    public static final String STRENGTH_NEWEST_SHOW_DATE_KEY = "strength_newest_show_date_key";//待识记上显示时间

    public static final String MEMBER_EXPIRE_CLOSE_DATE_KEY = "member_expire_close_date_key";//会员到期上关闭时间
    public static final String MEMBER_EXPIRE_SHOW_DATE_KEY = "member_expire_show_date_key";//会员到期上显示时间

    /**
     * Maps each type constant to its due check; the result depends only on the timestamps saved by
     * markDismissed().
     */
    public static boolean shouldShowReminder(int type) {
        switch (type) {
            case TYPE_STRENGTH_NEWEST:
                return isStrengthReminderDue();
            case TYPE_VISITOR_CONNECT:
                return isVisitorConnectReminderDue();
            case TYPE_MEMBER_EXPIRE:
                return isMemberExpireReminderDue();
        }
        return false;
    }

    /**
     * 更新待识记的显示或者消失时间
     *
     * @param isClosed 是否是关闭时间
     */
    public static void markDismissed(int type, boolean isClosed) {
        switch (type) {
            case TYPE_STRENGTH_NEWEST:
                if (isClosed) {//手动关闭
                    SharedPrefs.putLong(STRENGTH_NEWEST_CLOSE_DATE_KEY, System.currentTimeMillis());
                } else {//自动关闭
                    SharedPrefs.putLong(STRENGTH_NEWEST_SHOW_DATE_KEY, System.currentTimeMillis());
                }
                break;
            case TYPE_VISITOR_CONNECT:
                if (isClosed) {
                    SharedPrefs.putLong(VISITOR_CONNECT_CLOSE_DATE_KEY, System.currentTimeMillis());
                } else {
                    SharedPrefs.putLong(VISITOR_CONNECT_SHOW_DATE_KEY, System.currentTimeMillis());
                }
                break;
            case TYPE_MEMBER_EXPIRE:
                if (isClosed) {
                    SharedPrefs.putLong(MEMBER_EXPIRE_CLOSE_DATE_KEY, System.currentTimeMillis());
                } else {
                    SharedPrefs.putLong(MEMBER_EXPIRE_SHOW_DATE_KEY, System.currentTimeMillis());
                }
                break;
        }
    }

    //会员到期提醒
    public static boolean isMemberExpireReminderDue() {
        long oldCloseTime = SharedPrefs.getLong(MEMBER_EXPIRE_CLOSE_DATE_KEY);
        // A day is 86,400,000 ms, so this is the earliest time the reminder may show again after
        // it was last shown.
        long oldShowTime = SharedPrefs.getLong(MEMBER_EXPIRE_SHOW_DATE_KEY) + (24 * 60 * 60 * 1000);

        long now = System.currentTimeMillis();
        // A manual close holds the member expiry reminder back for three days, 259,200,000 ms. For
        // example, closed at T, it becomes due only after T + 259,200,000.
        long nextTime = oldCloseTime + 3 * 24 * 60 * 60 * 1000;

        // Both waits must have passed. For example, closed four days ago but shown twelve hours
        // ago still gives false.
        if (now > nextTime && now > oldShowTime) {
            return true;
        } else {
            return false;
        }
    }

    //最新款强推
    public static boolean isStrengthReminderDue() {
        long oldCloseTime = SharedPrefs.getLong(STRENGTH_NEWEST_CLOSE_DATE_KEY);
        long oldShowTime = SharedPrefs.getLong(STRENGTH_NEWEST_SHOW_DATE_KEY) + (24 * 60 * 60 * 1000);
        long now = System.currentTimeMillis();
        // After a manual close, the newest-item push waits seven days, 604,800,000 ms, which still
        // fits in an int before widening.
        long nextTime = oldCloseTime + 7 * 24 * 60 * 60 * 1000;
        // Needs both the seven days since closing and one day since showing to have passed.
        if (now > nextTime && now > oldShowTime) {
            return true;
        } else {
            return false;
        }
    }

    //访客链接速求弹窗
    public static boolean isVisitorConnectReminderDue() {
        long oldCloseTime = SharedPrefs.getLong(VISITOR_CONNECT_CLOSE_DATE_KEY);
        long oldShowTime = SharedPrefs.getLong(VISITOR_CONNECT_SHOW_DATE_KEY) + (24 * 60 * 60 * 1000);
        long now = System.currentTimeMillis();
        // The visitor link popup also waits seven days after a manual close, on top of the one-day
        // gap after it was last shown.
        long nextTime = oldCloseTime + 7 * 24 * 60 * 60 * 1000;
        if (now > nextTime && now > oldShowTime) {
            return true;
        } else {
            return false;
        }
    }


}
