/*
 * Turns results from the file download service into user feedback for an app package download,
 * working as the callback that the service sends to. Progress results update one ongoing
 * notification. A finished result removes that notification and starts installing the downloaded
 * file, and a failed result removes it and shows a failure toast. Both the notification manager
 * and the context are captured at construction and reused for every result.
 */
package com.draletia.vvic.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.business.UpdateManager;
import com.draletia.vvic.service.DownLoadFileService;

import java.io.File;

import notification.DownloadNotificationHelper;
import toast.ToastUtils;

public class ApkDownLoadReceiver extends ResultReceiver {

    /**
     * The progress updates and both cancel calls use this one id, so each update replaces the same
     * notification and a cancel removes it.
     */
    public static final int NOTIFICATION_ID = 7649831;

    private Context context;
    private NotificationManager notificationManager;

    /**
     * Only reachable through the public constructor, which adds the context this receiver needs.
     */
    private ApkDownLoadReceiver(Handler handler) {
        super(handler);
    }

    public ApkDownLoadReceiver(Context context, Handler handler) {
        this(handler);

        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        switch (resultCode) {
            // The float progress is cast to int, so 37.9 shows as 37.
            case DownLoadFileService.CODE_PROGRESS:
                if (resultData != null) {
                    float progress = resultData.getFloat("progress");
                    Notification notification = DownloadNotificationHelper.buildProgressNotification(
                            context, notificationManager, (int) progress, R.mipmap.app_launch);

                    notificationManager.notify(NOTIFICATION_ID, notification);
                    // Gets the same id and notification as the notify call just above.
                    PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, notification);
                }
                break;

            case DownLoadFileService.CODE_FINISHED:
                // The progress notification goes first in every finished case; if the bundle is
                // null nothing else happens, with neither an install nor a toast.
                notificationManager.cancel(NOTIFICATION_ID);

                if (resultData != null) {
                    File file = (File) resultData.getSerializable("downLoadFile");

                    // Install runs only for an existing regular file; a missing path or a
                    // directory gives the failure toast instead.
                    if (file != null && file.exists() && file.isFile()) {
                        UpdateManager.installApk(context, file);
                    } else {
                        ToastUtils.show(context.getString(R.string.download_app_failure));
                    }
                }
                break;

            case DownLoadFileService.CODE_FAILED:
                notificationManager.cancel(NOTIFICATION_ID);
                ToastUtils.show(context.getString(R.string.download_app_failure));
                break;
        }
    }
}
