/*
 * Handles a tapped push notification. If the saved language is not Chinese, it opens
 * GlobalMainActivity without reading the message. Otherwise it parses the body extra into a
 * UMessage, reports the click and routes by after_open. For custom, go_custom and go_app, a
 * non-empty page extra goes to PushNotificationHandler.handlePushJump and anything else opens
 * MainActivity. Any other value forwards a copy of this intent to MainActivity. Every path
 * finishes the activity, and exceptions are only printed.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.draletia.vvic.business.PushNotificationHandler;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import locale.LanguageManager;
import locale.Language;

import java.util.Map;

import org.json.JSONObject;

public class UmNotificationClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentLanguage = LanguageManager.loadSavedLanguage();
        if(!currentLanguage.equalsIgnoreCase(Language.CHINESE.code)){
            startActivity(new Intent(this, GlobalMainActivity.class));
            finish();
            return;
        }
        String message = getIntent().getStringExtra("body");
        try {
            JSONObject entity = new JSONObject(message);
            UMessage msg = new UMessage(entity);

            UTrack.getInstance().trackMsgClick(msg);

            if ("custom".equals(msg.after_open)
                    || "go_custom".equals(msg.after_open)
                    || "go_app".equals(msg.after_open)) {
                Map<String, String> extra = msg.extra;
                if (extra != null && extra.size() > 0 && !TextUtils.isEmpty(extra.get("page"))) {

                    PushNotificationHandler.handlePushJump(this, extra);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


            } else {
                // The copy keeps the incoming extras and data, but setFlags replaces its flags
                // with FLAG_ACTIVITY_NEW_TASK alone.
                Intent intent = new Intent(getIntent());
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports the new intent to the analytics push tracker.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
