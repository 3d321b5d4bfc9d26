// Stand-in for the Umeng push SDK's UmengNotifyClickActivity, which no registry serves.
// The activity that a push notification opens: the message JSON in its intent's "body" extra is
// handed to onMessage as a UMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    protected void onMessage(UMessage message) {
        UTrack.getInstance().trackMsgClick(message);
    }

    private void deliver(Intent intent) {
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body == null) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "bad push message: " + body, e);
        }
    }
}
