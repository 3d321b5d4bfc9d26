/*
 * Downloads a list of URLs into parentDir and reports combined progress. Each task adds 100 to
 * totalSize; start creates and starts one FileDownloader per task on the application executor, and
 * a main-looper handler polls their summed progress every 50 ms, reporting onProgress until the
 * sum equals totalSize, then onComplete. The first failure marks the run cancelled and posts
 * cleanup, which calls onCancel and deletes the files already downloaded. Each finished file is
 * announced to the media scanner.
 */
package com.draletia.vvic.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.FileDownloader;
import com.lorlavik.lib.base.utils.StorageUtils;

import hash.HashUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileDownloadManager {

    private static final int MSG_PROGRESS_TICK = 879832;

    private static final int MSG_DOWNLOAD_DONE = 564898;

    private boolean downloading;

    private int downloadedSize;

    /**
     * 100 per task; completion needs the summed downloader progress to equal it exactly.
     */
    private int totalSize;

    private List<String> urls;

    private List<FileDownloader> downloaders;

    private List<File> downloadedFiles;

    private List<DownloadTask> tasks = new ArrayList<>();

    private File parentDir;

    private DownloadListener downloadListener;

    /**
     * Set by the first failure and never reset, so later failures do nothing and polling stops.
     */
    private boolean cancelled = false;

    private Context context;

    /**
     * Main-looper handler, so onProgress, onComplete and onCancel reach the listener on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS_TICK:
                    refreshProgress();
                    break;
                case MSG_DOWNLOAD_DONE:
                    cleanupFiles();
                    break;
            }
        }
    };

    public FileDownloadManager(Context context, File parentPath, String... urls) {
        this(context, parentPath, Arrays.asList(urls));
    }

    public FileDownloadManager(Context context, File parentPath, List<String> urls) {
        // Synchronized since the executor thread adds downloaders while the main-thread handler
        // reads them.
        downloaders = Collections.synchronizedList(new ArrayList<FileDownloader>());
        downloadedFiles = new ArrayList<>();
        this.context = context;
        this.urls = urls;
        this.parentDir = parentPath;
        buildTasks();
    }


    private void buildTasks() {
        tasks.clear();
        if (parentDir == null) {
            try {
                throw new Throwable("The parent path cannot be empty !");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (EmptyCheckUtils.isListNotEmpty(urls)) {
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                // The extension is everything from the last dot, query included: "x/a.jpg?s=1"
                // gives ".jpg?s=1", and no dot after the last slash gives none. Hashing the URL with
                // the current time gives fresh names per run. The same URL listed twice can share a
                // name within one millisecond.
                String url = urls.get(i);
                // get extension from url
                int extensionIndex = url.lastIndexOf(".");
                String ext = extensionIndex < 0 || extensionIndex < url.lastIndexOf("/") ? "" : url.substring(extensionIndex);
                // create file
                File file = new File(parentDir, HashUtil.hash(url + System.currentTimeMillis()) + ext);
                DownloadTask task = new DownloadTask();
                task.url = url;
                task.file = file;
                tasks.add(task);
                totalSize += 100;
            }
        }
    }

    private void startDownload() {
        downloaders.clear();
        // The old list is cleared on the caller's thread, then downloaders are built and started
        // on the executor.
        BaseApplication.instance.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                createDownloaders();
            }
        });
    }

    private void createDownloaders() {
        downloadedFiles.clear();

        for (DownloadTask task : tasks) {
            FileDownloader downloader = new FileDownloader(task.url, task.file);
            downloader.setDownloadProgressListener(new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    downloadedFiles.add(file);
                    // From Android 11 the file goes through StorageUtils.saveFileToDownloads and
                    // the returned Uri is scanned; earlier versions scan the file Uri itself.
                    Uri fileUri;
                    // save to public at Android 30 ...
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        fileUri = StorageUtils.saveFileToDownloads(context, file, task.url);
                    } else {
                        fileUri = Uri.fromFile(file);
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                }

                @Override
                public void onFailure() {
                    // Only the first failure acts: it stops the run and posts cleanup to the main
                    // thread.
                    if(!cancelled) {
                        cancelled = true;
                        downloading = false;
                        handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                    }
                }
            });
            downloaders.add(downloader);

            try {
                // A tick is posted as each downloader starts; refreshProgress then re-posts itself
                // every 50 ms.
                handler.sendEmptyMessage(MSG_PROGRESS_TICK);
                downloader.start();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isValidFile(File file) {
        return file.exists() && file.isFile() && file.length() > 0;
    }

    private void refreshProgress() {
        // The tick is re-armed first so the stop paths below can remove it; e.g. three tasks give
        // totalSize 300, progress 100, 100 and 40 reports 240, and only 300 fires onComplete.
        handler.sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 50);
        downloadedSize = 0;
        if (EmptyCheckUtils.isListNotEmpty(downloaders)) {
            int size = downloaders.size();
            for (int i = 0; i < size; i++) {
                FileDownloader downloader = downloaders.get(i);
                downloadedSize += downloader.getProgress();
            }
            // Checked before reporting, so nothing is reported after a failure.
            if(cancelled) {
                handler.removeMessages(MSG_PROGRESS_TICK);
                return;
            }
            // progress callback
            if (downloadListener != null) {
                if (downloadedSize < totalSize) {
                    downloadListener.onProgress(downloadedSize);
                } else if (downloadedSize == totalSize) {
                    downloading = false;
                    downloadListener.onComplete();
                    handler.removeMessages(MSG_PROGRESS_TICK);
                }
            }
        } else {
            handler.removeMessages(MSG_PROGRESS_TICK);
        }
    }

    /**
     * The listener hears of the cancel first; then each downloaded file that still exists as a
     * non-empty regular file is deleted.
     */
    private void cleanupFiles() {
        if (downloadListener != null) {
            downloadListener.onCancel();
        }
        int size = downloadedFiles.size();
        for (int i = 0; i < size; i++) {
            // 保存相册时，这里删除后相册就看不见了
            File file = downloadedFiles.get(i);
            if (isValidFile(file)) {
                file.delete();
            }
        }
        downloaders.clear();
    }

    public int getTotalSize() {
        return totalSize;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Set the listener before calling this: onStart fires here on the caller's thread.
     */
    public void start() {
        downloading = true;
        if (downloadListener != null)
            downloadListener.onStart();
        startDownload();
    }

    public void setOnDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Pairs a URL with the target file named in buildTasks.
     */
    private static class DownloadTask {
        public String url;
        public File file;
    }

    /**
     * Progress values share the scale of getTotalSize.
     */
    public interface DownloadListener {

        void onStart();

        void onProgress(int progress);

        void onComplete();

        void onCancel();

    }

}
