// Stand-in for TUICore's TUICore, which no registry serves. A page asked for by name is the app's activity
// of that simple class name (as declared in its manifest), started with the parameters as extras; an unknown
// name starts nothing and is logged.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {

    public static void startActivity(String activityName, Bundle param) {
        Context context = ServiceInitializer.getAppContext();
        if (context == null) {
            Log.i("TUICore", "no application context to start " + activityName);
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.endsWith("." + activityName)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, activity.name);
                        if (param != null) {
                            intent.putExtras(param);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("TUICore", "no package " + context.getPackageName());
        }
        Log.i("TUICore", "no chat page registered for " + activityName);
    }
}
