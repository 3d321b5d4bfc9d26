/*
 * Forwards results from the file download service to a listener, for a video download shown on a
 * detail screen. Progress results pass the percentage and both byte counts through. A finished
 * result gives the downloaded file, or an error if the file is not there. A failed result gives an
 * error.
 */
package com.draletia.vvic.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.draletia.vvic.service.DownLoadFileService;

import java.io.File;

public class DetailVideoDownLoadReceiver extends ResultReceiver {

    /**
     * Must be non-null, since each result path calls it with no check.
     */
    private VideoDownloadListener listener;

    private DetailVideoDownLoadReceiver(Handler handler) {
        super(handler);
    }

    public DetailVideoDownLoadReceiver(Handler handler, VideoDownloadListener listener) {
        this(handler);
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        switch (resultCode) {
            case DownLoadFileService.CODE_PROGRESS:
                if (resultData != null) {
                    float progress = resultData.getFloat("progress");
                    long currentLength = resultData.getLong("currentLength");
                    long totalLength = resultData.getLong("totalLength");

                    // The percentage is truncated to int, while the byte counts pass unchanged.
                    listener.onProgress((int) progress, currentLength, totalLength);
                }
                break;

            case DownLoadFileService.CODE_FINISHED:
                // A finished result with a null bundle calls no listener method at all.
                if (resultData != null) {
                    File file = (File) resultData.getSerializable("downLoadFile");
                    if (file != null && file.exists() && file.isFile()) {
                        listener.onDownloaded(file);
                    } else {
                        listener.onError();
                    }
                }
                break;

            case DownLoadFileService.CODE_FAILED:
                listener.onError();
                break;
        }
    }

    /**
     * Every callback runs on the thread of the Handler given to the constructor.
     */
    public interface VideoDownloadListener {

        void onError();

        void onDownloaded(File file);

        void onProgress(int progress, long currentLength, long totalLength);
    }
}
