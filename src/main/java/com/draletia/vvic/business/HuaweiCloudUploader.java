/*
 * Uploads one local file to Huawei Cloud OBS with the temporary credentials carried by a
 * HuaweiCloudTokenEntity. upload runs uploadFile on an RxJava io thread; it builds an object key,
 * puts the file with a progress listener and emits an UploadResult, which is delivered on the main
 * thread to the callback as onSuccess(url, path) or onFailure. Progress updates are posted to the
 * main thread through a Handler. The ObsClient is created in the constructor and closed in
 * uploadFile's finally block after the first upload attempt.
 */
package com.draletia.vvic.business;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.base.manager.AccountManager;
import com.draletia.vvic.entity.HuaweiCloudTokenEntity;

import constants.Constants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.LogUtils;

import java.io.File;
import java.io.IOException;

public class HuaweiCloudUploader {
    /**
     * url is filled in only when success is true.
     */
    private static class UploadResult {
        public boolean success;
        public String url;
    }
    // 上传凭证
    private final HuaweiCloudTokenEntity token;
    private ObsClient obsClient;
    // 上传回调
    private OssUploader.UploadCallback callback;

    public HuaweiCloudUploader(HuaweiCloudTokenEntity token) {
        this.token = token;
        ObsConfiguration con = new ObsConfiguration();
        // Values are in milliseconds: 30 s socket timeout, 10 s connection timeout.
        con.setSocketTimeout(30000);
        con.setConnectionTimeout(10000);
        con.setEndPoint(token.endpoint);
        if (obsClient == null) {
            obsClient = new ObsClient(token.accessKeyId, token.secretAccessKeyId, token.securityToken, con);
        }
    }


    private PutObjectRequest buildPutRequest(String key, File file) {
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucketName(token.bucketName);
        putObjectRequest.setObjectKey(key);
        putObjectRequest.setFile(file);

        // The Handler is bound to the main looper so progress reaches the callback on the UI
        // thread, while the listener itself is called on the upload thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ProgressListener progressListener = status -> onUploadProgress(handler, status);
        putObjectRequest.setProgressListener(progressListener);
        // The listener fires about every 100 * 1024 = 102400 bytes transferred.
        putObjectRequest.setProgressInterval(100 * 1024L);
        return putObjectRequest;
    }

    private void notifyProgress(final ProgressStatus status) {
        callback.onProgress(status.getTransferPercentage());
    }

    private void onUploadProgress(final Handler handler, final ProgressStatus status) {
        LogUtils.debug("Huawei Cloud OSS AverageSpeed: " + status.getAverageSpeed());
        LogUtils.debug("Huawei Cloud OSS TransferPercentage: " + status.getTransferPercentage());
        // The callback is checked on the upload thread before posting; the posted task reads the
        // field again when it runs.
        if (callback != null) {
            handler.post(() -> notifyProgress(status));
        }
    }

    private void uploadFile(String path, ObservableEmitter<UploadResult> emitter) throws Throwable {
        UploadResult uploadResult = new UploadResult();
        try {
            File uploadFile = new File(path);
            String ext = StorageUtils.getExtension(uploadFile.getName());
            // Logged-in users are keyed by their user id, everyone else by
            // Constants.DEFAULT_USER_ID.
            String accId = AccountManager.getInstance().hasToken() ? String.valueOf(AccountManager.getInstance().getUserId()) : Constants.DEFAULT_USER_ID;
            String objectKey;
            // A fileName from the token is used as given; otherwise the key is directory +
            // "android_" + accId + "_" + current millis + "_" + six random letters + the file's
            // extension.
            if (!TextUtils.isEmpty(token.fileName)) {
                objectKey = token.directory + token.fileName + ext;
            } else {
                objectKey = token.directory + "android_" + accId + "_" + System.currentTimeMillis() + "_" + StringUtils.randomLetterString(6) + ext;
            }
            PutObjectRequest request = buildPutRequest(objectKey, uploadFile);
            PutObjectResult result = obsClient.putObject(request);
            LogUtils.debug("Huawei Cloud OSS upload result: " + result);
            uploadResult.success = true;
            String objKey = result.getObjectKey();
            String str = token.host;
            // host 与对象key之间只保留一个 "/"
            boolean appendSlash = !str.endsWith("/") && !objKey.startsWith("/");
            uploadResult.url = str + (appendSlash ? "/" : "") + objKey;
            emitter.onNext(uploadResult);
        } catch (ObsException e) {
            LogUtils.debug("PutObject Response Code: " + e.getResponseCode());
            LogUtils.debug("PutObject Error Message: " + e.getErrorMessage());
            LogUtils.debug("PutObject Error Code:    " + e.getErrorCode());
            LogUtils.debug("PutObject Request ID:    " + e.getErrorRequestId());
            LogUtils.debug("PutObject Host ID:       " + e.getErrorHostId());
            uploadResult.success = false;
            emitter.onNext(uploadResult);
        }finally {
            // Runs after success or failure; an IOException from close is ignored.
            if (obsClient != null) {
                try {
                    obsClient.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Does nothing when no callback was given.
     */
    private static void notifyResult(OssUploader.UploadCallback callback, String path, UploadResult uploadResult) throws Throwable {
        if (callback != null) {
            if (uploadResult.success) {
                callback.onSuccess(uploadResult.url, path);
            } else {
                callback.onFailure();
            }
        }
    }

    // 上传文件,上传结果会在回调中返回
    public void upload(String path, OssUploader.UploadCallback uploadCallback) {
        // Stored for the progress path; the final result goes to the parameter captured in the
        // subscribe lambda.
        this.callback = uploadCallback;
        // Upload work runs on Schedulers.io() and the result is observed on the Android main
        // thread.
        Observable.<UploadResult>create(e -> uploadFile(path, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> notifyResult(uploadCallback, path, value));
    }
}
