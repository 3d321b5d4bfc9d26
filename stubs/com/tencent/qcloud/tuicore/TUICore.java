// Stand-in for TUICore's TUICore, which no registry serves. No chat page is registered in this
// build (there is no IM server), so a page asked for by name is not started; the call is logged.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public class TUICore {

    public static void startActivity(String activityName, Bundle param) {
        Log.i("TUICore", "no chat page registered for " + activityName);
    }
}
