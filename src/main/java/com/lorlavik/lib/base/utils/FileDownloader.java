/*
 * Downloads one URL to one file synchronously with a shared OkHttpClient. It streams the body to
 * disk in 8 KB chunks and updates a volatile progress value that another thread can poll. The
 * listener runs on the calling thread, either after the file is complete or after a failed attempt
 * has deleted the partial file. start() blocks and does network I/O, so it belongs off the main
 * thread, and the listener must be set before calling it.
 */
package com.lorlavik.lib.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载一个文件：start() 在调用线程上下载，getProgress() 为 0～100，结束时回调 onSuccess / onFailure
 */
public class FileDownloader {

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure();
    }

    /**
     * One client is shared by every instance, so connections and thread pools are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final File file;
    /**
     * volatile lets a UI thread polling getProgress see values written by the downloading thread.
     */
    private volatile int progress;
    private DownloadListener listener;

    public FileDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void setDownloadProgressListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void start() {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // Non-2xx responses become an IOException so they share the failure path below.
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            // contentLength is -1 when the server sends no length.
            long total = body.contentLength();
            File parent = file.getParentFile();
            // If the directories can't be created, opening the output stream throws
            // FileNotFoundException and the failure path runs.
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    // Progress is capped at 99 so 100 appears only after the file is closed; 5,000
                    // of 10,000 bytes gives 50.
                    done += n;
                    // 长度未知时下载完才到 100
                    if (total > 0) progress = (int) Math.min(99, done * 100 / total);
                }
            }
            // Set after both streams close, so a listener that sees 100 gets a finished file.
            progress = 100;
            if (listener != null) listener.onSuccess(file);
        } catch (IOException | IllegalArgumentException e) {
            // Removes any partial file. IllegalArgumentException covers a URL that Request.Builder
            // rejects.
            file.delete();
            if (listener != null) listener.onFailure();
        }
    }
}
