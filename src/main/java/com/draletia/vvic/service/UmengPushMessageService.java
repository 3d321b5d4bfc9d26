/*
 * Receives Umeng push messages, parses the JSON payload sent under the "body" extra into a
 * UMessage, and passes it to NotificationHelper to be shown.
 */
package com.draletia.vvic.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.draletia.vvic.utils.NotificationHelper;

import org.json.JSONObject;

public class UmengPushMessageService extends UmengMessageService {
    private static final String TAG = "UmengPushMessageService";

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.i(TAG, "onMessage()");
        try {
            String message = intent.getStringExtra("body");
            // A null or malformed body throws here; the catch prints the stack trace and no
            // notification is built.
            UMessage msg = new UMessage(new JSONObject(message));
            Log.i(TAG, "message = " + msg);
            NotificationHelper.buildNotification(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
