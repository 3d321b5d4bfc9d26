// Stand-in for TUICore's ServiceInitializer, which no registry serves: keeps the application context.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {

    private static Context appContext;

    public static void ensureAppContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
