/*
 * Uploads a local image file to Alibaba Cloud OSS using STS temporary credentials and reports the
 * outcome through UploadCallback. The constructor builds an OSS client from the static endpoint
 * and the token's key id, secret and security token. uploadImage then puts the file into the
 * static bucketName under a generated key. When the put completes, the SDK callback builds the
 * object's public URL, and notifyResult hands success or failure to the caller on the main thread.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.draletia.vvic.entity.AliCloudTokenEntity;

import app.constants.ScreenMetrics;
import hash.HashUtil;

/**
 * 封装阿里云OSS上传
 */
public class OssUploader {

    /** OSS 服务地址与 bucket；可在上传前直接给字段赋值 */
    public static String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
    public static String bucketName = "";

    private OSS ossClient;

    public OssUploader(Context context, AliCloudTokenEntity tokenEntity) {
        // 使用STS临时凭证授权
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                tokenEntity.AccessKeyId,
                tokenEntity.AccessKeySecret,
                tokenEntity.SecurityToken
        );

        // The endpoint is read only here, so assigning endpoint after construction does not change
        // this client; bucketName, by contrast, is read on every upload.
        ClientConfiguration conf = new ClientConfiguration();
        // 180 * 1000 ms gives 180 seconds for both the connection and the socket timeouts.
        conf.setConnectionTimeout(180 * 1000); // 连接超时
        conf.setSocketTimeout(180 * 1000); // socket超时
        if (ossClient == null) {
            ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
        }
    }

    public OSSAsyncTask uploadImage(String imagePath, final UploadCallback callback, int type) {
        // type 0 stores under app-tusou; any other value, such as 1, falls into img.
        final String folder = type == 0 ? "app-tusou" : "img";

        // 使用本地文件路径
        final String uploadFilePath = imagePath;

        // 由 ScreenMetrics 的值和当前时间生成文件名
        String mamd5 = HashUtil.digest(ScreenMetrics.screenWidth + "" + System.currentTimeMillis());

        // 组装对象key
        final String ossKey = folder +  "/android_" + mamd5 + ".jpg";
        // With type 1 the key has the form img/android_<digest>.jpg inside bucketName, and the
        // file at uploadFilePath is sent as the object's content.
        PutObjectRequest put = new PutObjectRequest(bucketName, ossKey, uploadFilePath);
        // 异步上传完成回调
        return ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the same bucket and key that were just written, so the
                // callback receives the address of the uploaded object.
                String ossUrl = ossClient.presignPublicObjectURL(bucketName, ossKey);
                notifyResult(true, ossUrl, uploadFilePath, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Neither the client exception nor the service exception is passed on; the
                // callback only learns that the upload failed.
                notifyResult(false, null, uploadFilePath, callback);
            }
        });
    }

    public interface UploadCallback {
        void onSuccess(String ossUrl, String imagePath);
        void onFailure();
        void onProgress(int progress);
    }

    /**
     * Off the main thread, the result is posted to the main looper so the callback runs there; on
     * the main thread it runs at once. A null callback drops the result in both paths.
     */
    private void notifyResult(
            boolean success,
            String ossUrl,
            String imagePath,
            UploadCallback callback
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (callback != null) {
                            callback.onSuccess(ossUrl, imagePath);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }
            });
        } else {
            if (success) {
                if (callback != null) {
                    callback.onSuccess(ossUrl, imagePath);
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }
    }
}
