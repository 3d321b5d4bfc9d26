/*
 * Reports through NotificationManagerCompat whether the app may post notifications, and opens the
 * system app-details settings screen for this package. A private helper makes a similar check
 * through AppOps by reflection.
 */
package app.shop;

import logging.LogUtils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

public class NotificationPermission {
    public static boolean isNotificationEnabled(Context context) {
        return checkNotificationsEnabled(context);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Reads OP_POST_NOTIFICATION and calls checkOpNoThrow by reflection for this app's uid and
     * package; a result of 0 (AppOpsManager.MODE_ALLOWED) gives true. Any reflection or invocation
     * exception is logged and also yields true.
     */
    @RequiresApi(api = 19)
    private static boolean checkNotificationOpStatus(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        int uid = context.getApplicationInfo().uid;
        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            if (((Integer) cls.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{Integer.valueOf(((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), packageName})).intValue() == 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
            return true;
        }
    }

    private static boolean checkNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
