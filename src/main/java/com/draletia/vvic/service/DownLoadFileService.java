/*
 * Downloads one URL to a given file on the IntentService worker thread and reports back through a
 * ResultReceiver taken from the intent. Each intent carries the URL, the target File and the
 * receiver under the EXTRA_ keys. During the copy, progress results carry "progress",
 * "currentLength" and "totalLength". At the end it sends exactly one finished result, which holds
 * the file under "downLoadFile", or one failed result. The receivers in this program switch on the
 * CODE_ constants and read these same bundle keys.
 */
package com.draletia.vvic.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.LogUtils;

public class DownLoadFileService extends IntentService {

    public static final String SERVICE_ACTION = "com.draletia.vvic.download.file.service";

    /* 文件下载地址key */
    public static final String EXTRA_URL = "mDownLoadUrlIntentKey";
    /* 文件保存地址key */
    public static final String EXTRA_FILE = "mDownLoadFileIntentKey";
    /* mResultReceiver接受返回信息 */
    public static final String EXTRA_RECEIVER = "mResultReceiverClassIntentKey";

    /* 连接超时 10秒 */
    public static final int CONNECT_TIMEOUT = 10 * 1000;
    /* 读取超时 10秒 */
    public static final int READ_TIMEOUT = 10 * 1000;

    /* 下载进度返回码 */
    public static final int CODE_PROGRESS = 0x01F4;
    /* 下载完成返回码 */
    public static final int CODE_FINISHED = 0x01F5;
    /* 下载失败返回码 */
    public static final int CODE_FAILED = 0x01F6;

    public DownLoadFileService() {
        // IntentService uses this string as the name of its worker thread.
        super(SERVICE_ACTION);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started with intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass queues the intent, and onHandleIntent then runs for it on the single
        // worker thread, one intent at a time.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String downLoadUrl = intent.getStringExtra(EXTRA_URL);
        File file = (File) intent.getSerializableExtra(EXTRA_FILE);
        ResultReceiver mResultReceiver = intent.getParcelableExtra(EXTRA_RECEIVER);

        // If any extra is missing the method returns without sending anything, so the receiver
        // never gets a result.
        if (TextUtils.isEmpty(downLoadUrl) ||
                file == null ||
                mResultReceiver == null) {
            return;
        }

        HttpURLConnection urlConnection = null;

        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(downLoadUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            // 设置超时
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
            urlConnection.setReadTimeout(READ_TIMEOUT);

            // Only HTTP 200 counts as success; any other status, including redirects, sends
            // CODE_FAILED.
            if (urlConnection.getResponseCode() == 200) {
                // getContentLength returns -1 when the server gives no length, and then the
                // computed progress is negative.
                long fileLength = urlConnection.getContentLength();
                long updateLength = 0L;
                is = urlConnection.getInputStream();
                fos = new FileOutputStream(file);

                // 2 << 10 is 2048, so each read takes up to 2 KB.
                byte[] buffer = new byte[2 << 10];

                int length;
                long count = 0L;

                // read returns -1 at end of stream, which ends the loop.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                    updateLength += length;
                    // report progress once every 40 chunks
                    if (count % 40 == 0) {
                        // With 1,048,576 of 4,194,304 bytes written, this gives 25.0. Reports
                        // happen at chunks 0, 40, 80 and so on, so the last chunk may go
                        // unreported and the finished code comes after.
                        float progress = (float) updateLength / fileLength * 100;
                        sendProgress(mResultReceiver, progress, updateLength, fileLength);
                    }
                    count++;
                }

                fos.flush();

                Bundle bundle = new Bundle();
                bundle.putSerializable("downLoadFile", file);

                // The finished result is sent before the stream is closed in finally.
                mResultReceiver.send(CODE_FINISHED, bundle);
            } else {
                mResultReceiver.send(CODE_FAILED, null);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL, a timeout or a write error, sends
            // CODE_FAILED, and the partly written file is not deleted.
            mResultReceiver.send(CODE_FAILED, null);

            LogUtils.error(e.getMessage());
        } finally {
            // Each stream is closed when it was opened; a close failure is only logged.
            try {
                if (fos != null) {
                    fos.close();
                }

                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                LogUtils.error(e.getMessage());
            }
        }
    }

    /**
     * These keys must match the ones the receivers read.
     */
    private void sendProgress(ResultReceiver mResultReceiver, float progress, long currentLength, long totalLength) {
        Bundle bundle = new Bundle();
        bundle.putFloat("progress", progress);
        bundle.putLong("currentLength", currentLength);
        bundle.putLong("totalLength", totalLength);
        mResultReceiver.send(CODE_PROGRESS, bundle);
    }
}
