// Stand-in for the Umeng push SDK's InAppMessageManager, which no registry serves.
// There is no message server, so no card message is ever shown; the callback, when given, hears so.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

public class InAppMessageManager {

    /** Told when a card message is closed or, here, never shown. */
    public interface IUmengInAppMsgCloseCallback {
        void onClose();
    }

    private static InAppMessageManager instance;

    private boolean debugMode;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void showCardMessage(Activity activity, String label, IUmengInAppMsgCloseCallback callback) {
        if (callback != null) {
            callback.onClose();
        }
    }
}
