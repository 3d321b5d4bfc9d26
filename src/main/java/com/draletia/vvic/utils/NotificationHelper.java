/*
 * Turns a push message into a system notification, taking title, text and ticker from the
 * message's JSON text. A channel is ensured on Android 8 and later. Tap and dismiss each get a
 * PendingIntent that broadcasts the message back to this app.
 */
package com.draletia.vvic.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;
import com.draletia.vvic.R;

import org.json.JSONObject;

/**
 * 友盟推送消息的通知栏展示，点击和关闭都交给 UmengNotificationReceiver 处理
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "push_message";

    /**
     * 标题和内容取自消息 body 的 title、text；点击发 DownNotification 广播，划掉发 CloseNotification 广播，
     * 两者都带原消息 "msg"
     */
    public static void buildNotification(Context context, UMessage msg) {
        JSONObject raw;
        try {
            // A message whose text is not valid JSON is dropped without a notification.
            raw = new JSONObject(msg.toString());
        } catch (org.json.JSONException e) {
            return;
        }
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            // Without a "body" object, the top-level fields are used; missing fields become empty
            // strings through optString.
            body = raw;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // 8.0 以上通知需要渠道，重复创建同 id 的渠道不会生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // 每条消息用自己的 id，新消息不会覆盖旧通知
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_launch)
                .setContentTitle(body.optString("title"))
                .setContentText(body.optString("text"))
                .setTicker(body.optString("ticker"))
                .setAutoCancel(true)
                .setContentIntent(receiverIntent(context, "DownNotification", msg, id))
                .setDeleteIntent(receiverIntent(context, "CloseNotification", msg, id + 1));
        manager.notify(id, builder.build());
    }

    private static PendingIntent receiverIntent(Context context, String action, UMessage msg, int requestCode) {
        // 只发给本应用，由清单里登记了这两个 action 的 UmengNotificationReceiver 接收
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", msg.toString());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
