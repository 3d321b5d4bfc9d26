/*
 * Downloads a list of image URLs on the IO scheduler, saves each to a file from StorageUtils and
 * reports the resulting Uris to a listener on the main thread. startDownload rejects a second run
 * while the downloading flag is set. It then calls onStart and subscribes, bound to
 * ActivityEvent.DESTROY of the lifecycle owner. saveImages emits one list, onSaveComplete clears
 * the flag and forwards it, and cancel disposes the subscription.
 */
package com.lorlavik.module.base.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle4.android.ActivityEvent;
import hash.HashUtil;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.module.base.compose.RxLifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ImageDownloader {

    private Context context;

    private LifecycleOwner lifecycleOwner;

    private List<String> urls;

    private DownloadListener listener;

    /**
     * Set in startDownload and cleared on success, on error or by cancel.
     */
    boolean downloading;

    public ImageDownloader(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void download(List<String> urls) {
        this.urls = urls;
        startDownload();
    }

    @SuppressLint("CheckResult")
    private synchronized void startDownload() {
        if (downloading) {
            // A call during an active run only shows a toast; its URLs are not queued.
            ToastUtils.show("正在下载中...");
            return;
        }
        downloading = true;
        if (listener != null) {
            listener.onStart();
        }
        // An error is delivered as an empty list, so the listener still receives onComplete when
        // the whole run fails.
        disposable = Observable.<List<Uri>>create(e -> saveImages(e))
                .compose(RxLifecycleProvider.from(lifecycleOwner).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onSaveComplete(list), t -> onSaveComplete(new ArrayList<>()), () -> downloading = false);
    }

    private void saveImages(ObservableEmitter<List<Uri>> e) throws Throwable {
        List<Uri> uris = new ArrayList<>();
        for (String url : urls) {
            File file;
            // Appending the current time makes the hashed input differ between downloads of the
            // same URL.
            String name = HashUtil.hash(url + System.currentTimeMillis()) + ".jpg";
            // From Android 11 (API level R) a different StorageUtils directory is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                file = new File(StorageUtils.getImageShareDirPreferExternal(context), name);
            } else {
                file = new File(StorageUtils.getImageShareDir(context), name);
            }
            if (StorageUtils.downloadToFile(file, url)) {
                Uri outUri;
                // On R and later the reported Uri comes from saveFileToDownloads; earlier versions
                // report a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outUri = StorageUtils.saveFileToDownloads(context, file, name);
                } else {
                    outUri = Uri.fromFile(file);
                }
                uris.add(outUri);
                // let the media scanner pick up the saved image
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outUri));
            } else if (file.exists()) {
                file.delete();
            }
        }
        // All Uris are emitted together after the loop; URLs that failed are simply absent from
        // the list.
        e.onNext(uris);
    }

    private void onSaveComplete(List<Uri> uris) throws Throwable {
        downloading = false;
        if (listener != null) {
            listener.onComplete(uris);
        }
    }

    public void cancel() {

        // Disposing stops further delivery, so the listener gets no onComplete after cancel.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        downloading = false;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    private Disposable disposable;


    public interface DownloadListener {
        void onStart();

        void onComplete(List<Uri> uris);
    }
}
