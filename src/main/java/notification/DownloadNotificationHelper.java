/*
 * Builds the ongoing progress notification for an app package download, and leaves posting it to
 * the caller. On Android 8.0 and later it first makes sure the low-importance "apk_download"
 * channel exists. It then returns a notification that shows the progress as a percentage text and
 * as a bar with a maximum of 100.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.draletia.vvic.R;

/**
 * 安装包下载进度通知
 */
public class DownloadNotificationHelper {
    private static final String CHANNEL_ID = "apk_download";

    /**
     * @param progress 下载进度 0~100
     * @param iconRes  通知小图标
     */
    public static Notification buildProgressNotification(Context context, NotificationManager notificationManager,
                                                         int progress, int iconRes) {
        // 8.0 以上通知需要渠道，重复创建同 id 的渠道不会生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getString(R.string.loading_dialog_downloading))
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
