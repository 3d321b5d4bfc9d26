/*
 * Receives push-notification broadcasts whose "msg" extra holds the message as JSON, and routes
 * the user into the app. It records the broadcast for analytics first, then parses the message.
 * For the pull-down action it does one of three things. It opens the global home screen when the
 * saved language is not Chinese. Otherwise it forwards the broadcast to MainActivity for "go_app"
 * messages, or hands a parsed "custom" parameter map to PushNotificationHandler. The close action
 * does nothing.
 */
package com.draletia.vvic.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import locale.LanguageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.entity.UMessage;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.business.PushNotificationHandler;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;

import locale.Language;

import java.util.HashMap;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Describe:友盟的消息广播接收者
 */
public class UmengNotificationReceiver extends BroadcastReceiver {

    public static final String TAG = "UmengNotification";

    //下拉出来的消息对象
    public static final String ACTION_DOWN_NOTIFICATION = "DownNotification";
    //关闭消息
    public static final String ACTION_CLOSE_NOTIFICATION = "CloseNotification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the try block, so the broadcast is tracked even when the message later fails
        // to parse.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        String message = intent.getStringExtra("msg");
        try {
            // Malformed JSON in "msg" lands in the outer catch, which only prints the stack trace,
            // so no screen opens.
            JSONObject object = new JSONObject(message);
            UMessage msg = new UMessage(object);
            Log.i(TAG, "onReceive: action = " + action + "==msg==" + message);
            switch (action) {
                case ACTION_DOWN_NOTIFICATION:
                    //非中文站点直接打开国际站首页
                    if (!LanguageManager.loadSavedLanguage().equalsIgnoreCase(Language.CHINESE.code)) {
                        Intent globalIntent = new Intent(context, GlobalMainActivity.class);
                        globalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(globalIntent);
                        return;
                    }

                    //1、后台设置友盟消息的跳转到APP
                    if ("go_app".equals(msg.after_open)) {
                        // Copies the received intent so its extras, including the raw "msg", reach
                        // MainActivity; NEW_TASK is set because a receiver's context is not an
                        // Activity.
                        Intent intent1 = new Intent(intent);
                        intent1.setClass(context, MainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        //2、后台设置友盟消息的自定义内容（目的是为了传参）
                    } else if ("custom".equals(msg.after_open)) {
                        String custom = msg.custom;
                        if (!TextUtils.isEmpty(custom)) {
                            //业务参数
                            try {
                                // The custom payload must be a flat JSON object of string pairs; a
                                // fastjson parse error, which is a different class from the outer
                                // org.json one, shows a toast instead of jumping, and empty custom
                                // content does nothing.
                                HashMap<String, String> pushData = JSON.parseObject(custom, new TypeReference<HashMap<String, String>>() {
                                });
                                PushNotificationHandler.handlePushJump(context, pushData);
                            } catch (JSONException e) {
                                ToastUtils.showToast(R.string.str_jump_info_error);
                            }
                        }
                    }

                    break;
                case ACTION_CLOSE_NOTIFICATION:
                    break;
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
