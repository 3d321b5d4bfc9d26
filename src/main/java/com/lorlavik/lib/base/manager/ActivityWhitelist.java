/*
 * Holds a growing set of activity simple names and reports whether any activity below the top of
 * the application's activity stack carries one of them. Names can be added but never removed.
 */
package com.lorlavik.lib.base.manager;

import android.app.Activity;

import com.lorlavik.lib.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class ActivityWhitelist {

    private static volatile ActivityWhitelist instance;

    private Set<String> simpleNames;

    private ActivityWhitelist() {
        simpleNames = new HashSet<>();
    }

    public static ActivityWhitelist getInstance() {
        if (instance == null) {
            synchronized (ActivityWhitelist.class) {
                if (instance == null) {
                    instance = new ActivityWhitelist();
                }
            }
        }
        return instance;
    }

    public boolean hasWhitelistedActivity() {

        boolean whiteListedActivity = false;

        Stack<Activity> activityStack = BaseApplication.instance.getActivityStack();
        // skips the top of the stack (the current activity)
        int index = activityStack.size() - 2;

        // Walks from just below the top toward the oldest entry. With stack [A, B, C], index is 1,
        // so B and then A are checked. A stack of zero or one entries gives an index below 0, so
        // the loop never runs and the result is false.
        for (int i = index; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (simpleNames.contains(activity.getClass().getSimpleName())) {
                whiteListedActivity = true;
                break;
            }
        }
        return whiteListedActivity;
    }

    public void addWhitelistedName(String simpleName) {
        this.simpleNames.add(simpleName);
    }

}
