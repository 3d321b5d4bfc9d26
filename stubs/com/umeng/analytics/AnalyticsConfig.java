// Stand-in for the Umeng analytics SDK's AnalyticsConfig, which no registry serves.
// The channel is read, as the SDK does, from the UMENG_CHANNEL meta-data of the application.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                return channel != null ? String.valueOf(channel) : null;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
