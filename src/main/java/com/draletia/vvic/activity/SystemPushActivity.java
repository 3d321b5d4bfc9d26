/*
 * Handles a tap on a push notification. onCreate sets up the status bar, and onMessage sends
 * messages whose after_open is custom, go_custom or go_app to a main screen chosen by the saved
 * language. The activity finishes itself on every path.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.business.PushNotificationHandler;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;

import locale.LanguageManager;
import locale.Language;

public class SystemPushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper helper = new StatusBarHelper(this);
        // The status bar is made translucent before any content is shown.
        helper.setTranslucentStatusBar(0, true);
    }

    /**
     * 友盟回调
     */
    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);
        //以下是友盟推送消息均跳转app自定义消息
        if ("custom".equals(msg.after_open) || "go_custom".equals(msg.after_open) || "go_app".equals(msg.after_open)) {
            // Any saved language other than Chinese goes to GlobalMainActivity and returns without
            // running the push jump.
            if (!LanguageManager.loadSavedLanguage().equalsIgnoreCase(Language.CHINESE.code)) {
                Intent intent = new Intent(this, GlobalMainActivity.class);
                startActivity(intent);
                finish();
                return;
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts the main screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The push jump runs here after the main screen has been started; the main screen is
                // not handed the extras as well, which would open the page a second time.
                startActivity(intent);
                // The jump runs only when the extras are non-empty and contain a "page" key;
                // otherwise only the main screen opens.
                if (!EmptyCheckUtils.isMapEmpty(msg.extra) && msg.extra.containsKey("page")) {
                    PushNotificationHandler.handlePushJump(this, msg.extra);
                }
            }
        }
        // Messages with any other after_open value reach this line directly, so the activity
        // closes without starting any screen.
        finish();
    }
}
