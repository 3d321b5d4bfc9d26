/*
 * Keeps app-wide state for the process: a stack of live activities, a lazily built video proxy
 * cache server and a lazily built cached thread pool. onCreate creates the stack and then
 * registers lifecycle callbacks. These callbacks push each activity when it is created and remove
 * it when it is destroyed, so the lookup and finish helpers see activities in creation order with
 * the newest on top. The helpers match activities by simple class name, and they return false or
 * do nothing while the stack is still null.
 */
package com.lorlavik.lib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.Stack;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    public static boolean initialized;
    private HttpProxyCacheServer proxyCache;

    /**
     * Casts the application context, so any Context works, but the running application must be
     * this class or a subclass. The server is built on the first call and the same one is returned
     * afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        return app.proxyCache == null ? (app.proxyCache = app.createProxy()) : app.proxyCache;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removing entries on destroy keeps finished activities out of the stack; each
                // activity is added once in onActivityCreated, so one remove clears it.
                activityStack.remove(activity);
            }
        });
    }

    private HttpProxyCacheServer createProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * 返回activity堆栈
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    private Stack<Activity> activityStack;

    /**
     * volatile lets the double-checked lock in getExecutor publish a fully built pool to other
     * threads.
     */
    private volatile Executor executor;

    public Executor getExecutor() {
        if (executor == null) {
            // The class-level lock makes concurrent first callers create only one pool; the second
            // null check catches a thread that waited while another built it.
            synchronized (BaseApplication.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }

    /**
     * activity 是否存在
     * @param classSimpleName activity类名
     */
    public boolean isActivityOpen(final String classSimpleName) {
        if (activityStack == null) {
            return false;
        }
        // Scans from the top (newest) down to index 0; with an empty stack i starts at -1 and the
        // loop never runs.
        int i = activityStack.size() - 1;
        while (i >= 0) {
            final Activity activity = activityStack.get(i);
            if (classSimpleName.equals(activity.getClass().getSimpleName())) {
                return true;
            }
            i--;
        }
        return false;
    }

    /**
     * 关闭activity
     * @param classSimpleName activity类名
     */
    public void finishActivity(final String classSimpleName) {
        if (activityStack == null) {
            return;
        }
        int i = activityStack.size() - 1;
        while (i >= 0) {
            final Activity activity = activityStack.get(i);
            // Only the newest matching activity is finished, and break leaves older instances of
            // the same class open. finish only requests closing; the entry leaves the stack later
            // in onActivityDestroyed.
            if (classSimpleName.equals(activity.getClass().getSimpleName())) {
                activity.finish();
                break;
            }
            i--;
        }
    }

    /**
     * 关闭指定activity之上的activity
     */
    public void finishActivitiesAbove(final String classSimpleName) {
        if (activityStack == null) {
            return;
        }
        // 栈顶起向前找
        int targetIndex = -1;
        int i = activityStack.size() - 1;
        while (i >= 0) {
            final Activity activity = activityStack.get(i);
            if (classSimpleName.equals(activity.getClass().getSimpleName())) {
                targetIndex = i;
                break;
            }
            i--;
        }
        // Example: with stack A, B, C, D and target B, targetIndex is 1, so D and then C are
        // finished and B stays. With no match, targetIndex stays -1 and nothing is finished.
        if (targetIndex >= 0) {
            i = activityStack.size() - 1;
            while (i > targetIndex) {
                activityStack.get(i).finish();
                i--;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stack must exist before the callbacks are registered, because the first activity's
        // onActivityCreated adds to it.
        activityStack = new Stack<>();
        registerActivityCallbacks();
    }
}
