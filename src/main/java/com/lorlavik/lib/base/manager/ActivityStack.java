/*
 * Tracks open activities in a Stack held by a lazily created singleton. Callers push and remove
 * entries themselves, and the class finishes or looks up entries by class. The constructor is
 * public, so an instance made with new has its own separate stack.
 */
package com.lorlavik.lib.base.manager;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Stack;

public class ActivityStack {

    private Stack<Activity> activityStack;

    private static volatile ActivityStack instance;

    public ActivityStack() {
        activityStack = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void clearActivities() {
        activityStack.clear();
    }

    /**
     * Kill指定类型的Activity
     */
    public void finishActivityOfClass(Class<?> cls) {
        // Finishes only the first entry whose class matches exactly, starting from the oldest;
        // subclasses do not match. The entry stays in the stack until removeActivity is called.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                break;
            }
        }
    }

    public void finishAllActivities() {
        // Finishing does not remove entries; they remain until removeActivity or clearActivities
        // runs.
        for (Activity activity : activityStack) {
            if (activity != null)
                activity.finish();
        }
    }

    public boolean hasActivity(Activity activity) {
        return hasActivityOfClass(activity.getClass());
    }

    /**
     * Compares simple names only, so same-named classes from different packages count as a match.
     */
    public boolean hasActivityOfClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            String name = activity.getClass().getSimpleName();
            if (!TextUtils.isEmpty(name) && name.equals(cls.getSimpleName()))
                return true;
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
