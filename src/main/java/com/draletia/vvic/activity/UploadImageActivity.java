/*
 * Shows a chosen image, checks it, uploads it, and then hands the resulting URL to whichever
 * screen asked for it. initData reads the path and type from the Intent, and loadImage decodes a
 * screen-sized preview and checks its format, dimensions and byte length. Files of 3 MB or more
 * are first re-encoded by CompressImageTask, and then uploadImage runs. uploadImage fetches a
 * token through one of two presenters and passes the file to an uploader, whose
 * ImageUploadCallback posts an EventBus event, opens a result screen, or shows a retry button.
 * cancelUpload stops the shared handles uploadRequest, ossTask, compressTask and timer, and the
 * one bitmap field feeds both the preview and the compressor.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.UploadingView;
import com.lorlavik.module.base.eventbus.ImageUploadedEvent;
import com.lorlavik.module.base.eventbus.ImageUrlEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.imgsearch.ImgSearchResultProActivity;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.business.HuaweiCloudUploader;
import com.draletia.vvic.business.OssUploader;
import com.draletia.vvic.entity.AliCloudTokenEntity;
import com.draletia.vvic.entity.HuaweiCloudTokenEntity;
import com.draletia.vvic.globalSite.activity.ImageSearchResultLauncher;
import com.draletia.vvic.mvp.presenter.AliCloudTokenPresenter;
import com.draletia.vvic.mvp.presenter.HuaweiCloudTokenPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import toast.ToastUtils;
import logging.LogUtils;
import bi.BiPage;

/**
 * 用户上传图片（图搜，验证图）
 * 1.验证文件
 * 2.压缩图片
 * 3.upload
 * 4.回传结果
 * 5.拷贝图片到cache
 */
@BiPage(biPageName = "tusou_uploadimg")
public class UploadImageActivity extends AppModuleLocaleActivity {

    /**
     * Intent extra keys written by both start overloads and read back in initData.
     */
    private static String filePathKey = "key_file_path";
    private static String curTypeKey = "key_cur_type";

    /**
     * Launches without a type extra, so initData falls back to type 0 (image search). An empty
     * path shows a toast and starts nothing.
     */
    public static void start(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(context.getString(R.string.str_g_image_path_cannot_empty));
            return;
        }

        Intent intent = new Intent(context, UploadImageActivity.class);
        intent.putExtra(filePathKey, filePath);
        context.startActivity(intent);
    }

    /**
     * curType picks the upload route. 0 goes through the Huawei Cloud token and image search; any
     * other value goes through OSS. See onSuccess for what types 1 to 5 do with the result.
     */
    public static void start(Context context, String filePath, int curType) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(context.getString(R.string.str_g_image_path_cannot_empty));
            return;
        }

        Intent intent = new Intent(context, UploadImageActivity.class);
        intent.putExtra(filePathKey, filePath);
        intent.putExtra(curTypeKey, curType);
        context.startActivity(intent);
    }

    @Bind(R.id.iv_bg)
    ImageView mBgIv;

    @Bind(R.id.view_uploading)
    UploadingView mUploadingView;

    @Bind(R.id.tv_upload_text)
    TextView mUploadTextTv;

    @Bind(R.id.tv_upload_btn)
    TextView mUploadBtnTv;

    private String filePath;

    /**
     * Set only by loadImage. CompressImageTask encodes from this sampled preview, not from the
     * original file bytes.
     */
    private Bitmap bitmap;
    /**
     * Holds the one error dialog. showErrorDialog builds no new dialog while this one is showing.
     */
    private Dialog dialog;
    /**
     * Token request from whichever presenter uploadImage used. Each retry overwrites it with the
     * new request.
     */
    private AsyncSubscription uploadRequest;
    /**
     * Set only on the OSS route (type not 0). The HuaweiCloudUploader route stores no task handle
     * here.
     */
    private OSSAsyncTask ossTask;
    /**
     * Set in initData. Used for the upload-time analytics value in the default branch of
     * onSuccess.
     */
    private long startTime;
    private Timer timer;
    /**
     * Simulated percent for non-zero types, advanced by ProgressTimerTask on the UI thread.
     */
    private int progress;
    private CompressImageTask compressTask;
    private CopyToCacheTask copyTask;
    /**
     * Read from the Intent, defaulting to 0. It decides the token presenter, the progress style,
     * the biz type, and what onSuccess does with the URL.
     */
    private int uploadType;

    private Random random = new Random();

    @Override
    protected int initTitleBar() {
        return 3;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        filePath = intent.getStringExtra(filePathKey);
        uploadType = intent.getIntExtra(curTypeKey, 0);
        startTime = System.currentTimeMillis();
        // Covers a launch without the extra, since both start methods already refuse an empty
        // path.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(getString(R.string.str_g_image_path_cannot_empty));
            finish();
        } else {
            //检查文件路径是否在存储目录下
            if (StorageUtils.isPathInUploadDir(this, filePath)) {
                loadImage();
            } else {
                // Paths outside the upload directory need storage permission first, and loadImage
                // runs only from this callback's onSuccess.
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        loadImage();
                    }
                });
            }
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the four views
        // in it.
        setContentView(R.layout.activity_upload_image);
        ButterKnife.bind(this);
    }

    @OnClick(value = R.id.view_close)
    public void close() {
        // Logs a cancel event, stops pending work through cancelUpload, then closes. With the back
        // key ignored, this view is how the user leaves during an upload.
        AnalyticsUtils.onEvent(this, "img_search", "cancel", "cancel");
        cancelUpload();
        finish();
    }

    /**
     * Stops the token request, the OSS task and the compression task (with interruption). The
     * timer exists only for non-zero types, so only they cancel it. CopyToCacheTask is not stopped
     * here.
     */
    private void cancelUpload() {
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        if (ossTask != null) {
            ossTask.cancel();
        }
        if (compressTask != null) {
            compressTask.cancel(true);
        }

        if (uploadType != 0) {
            cancelTimer();
        }
    }

    /**
     * Left empty, so the back key does nothing while this screen is up.
     */
    @Override
    public void onBackPressed() {
        // 禁止点击返回键
    }

    @Override
    protected void onDestroy() {
        cancelUpload();
        // Recycles the screen-sized preview unless CompressImageTask is still reading this same bitmap.
        if (bitmap != null && !bitmap.isRecycled()
                && (compressTask == null || compressTask.getStatus() == AsyncTask.Status.FINISHED)) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
        uploadType = 0;
        super.onDestroy();
    }

    private void loadImage() {
        // A missing path, or a path to a directory, ends in an error dialog whose confirm button
        // closes the screen.
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            showErrorDialog(
                    getString(R.string.str_g_image_search),
                    getString(R.string.str_g_get_image_failed)
            );
            return;
        }

        // decodeSampledFileWithInfo fills these out-parameters: imageSize with the two dimensions
        // isLargeEnough checks, and str[0] with the format text the format helpers search.
        int[] imageSize = new int[2];
        String[] str = new String[1];
        bitmap = BitmapUtils.decodeSampledFileWithInfo(file, ScreenMetrics.width, ScreenMetrics.height, imageSize, str);
        if (bitmap != null) {
            mBgIv.setImageBitmap(bitmap);
            //检查图片格式
            if (isImageFormat(str)) {
                //检查图片尺寸
                if (isLargeEnough(imageSize)) {
                    // 过大的先压缩，后上传
                    if (file.length() < 3 * 1024 * 1024) {
                        // Example: a 2 MB file (2,097,152 bytes) is under 3,145,728 and is
                        // uploaded as is. A 4 MB file goes to CompressImageTask, which uploads
                        // only if its output ends up under the same limit.
                        uploadImage(filePath);
                    } else {
                        compressTask = new CompressImageTask(str);
                        // Runs on the application's shared executor rather than AsyncTask's
                        // default serial one.
                        compressTask.executeOnExecutor(BaseApplication.instance.getExecutor());
                    }
                } else {
                    showErrorDialog(
                            getString(R.string.str_g_image_search),
                            getString(R.string.str_g_image_min_size_limit_tips)
                    );
                }
            } else {
                showErrorDialog(
                        getString(R.string.str_g_image_search),
                        getString(R.string.str_g_image_format_limit_tips)
                );
            }
        } else {
            showErrorDialog(
                    getString(R.string.str_g_image_search),
                    getString(R.string.str_g_get_image_failed)
            );
        }
    }

    /**
     * Eight formats are accepted. Any other format text, or none, leads to the format-limit
     * dialog.
     */
    private boolean isImageFormat(String[] str) {
        return containsAnyFormat(str, "jpg", "jpeg", "png", "bmp", "gif", "webp", "tiff", "ppm");
    }

    /**
     * isJpg and isJpeg only pick the output format in CompressImageTask. Every other accepted
     * format, such as bmp or webp, is re-encoded as PNG.
     */
    private boolean isJpg(String[] str) {
        return !TextUtils.isEmpty(str[0]) && (str[0].contains("jpg") || str[0].contains("JPG"));
    }

    private boolean isJpeg(String[] str) {
        return !TextUtils.isEmpty(str[0]) && (str[0].contains("jpeg") || str[0].contains("JPEG"));
    }

    private boolean isPng(String[] str) {
        return !TextUtils.isEmpty(str[0]) && (str[0].contains("png") || str[0].contains("PNG"));
    }

    /**
     * Matches by substring in all-lowercase or all-uppercase form, so "image/png" or "PNG" pass
     * but "Png" does not. A null or empty str[0] returns false.
     */
    private boolean containsAnyFormat(String[] str, String... filterArray) {
        if (!TextUtils.isEmpty(str[0])) {
            for (String s : filterArray) {
                if (str[0].contains(s.toLowerCase()) || str[0].contains(s.toUpperCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both dimensions must exceed 50, so a 50 x 400 image is rejected with the minimum-size
     * dialog.
     */
    private boolean isLargeEnough(int[] size) {
        return size[0] > 50 && size[1] > 50;
    }

    /**
     * Also the retry entry point from showUploadFailed, so startProgress resets the progress UI
     * before each attempt.
     */
    private void uploadImage(String filePath) {
        startProgress();
        if (uploadType == 0) {
            uploadWithHuaweiCloud(filePath);
        } else {
            uploadWithAliCloud(filePath);
        }
    }

    /**
     * Two steps: fetch a token for the biz type, then hand it to HuaweiCloudUploader. A null token
     * and an API error both end in showUploadFailed.
     */
    private void uploadWithHuaweiCloud(String filePath) {
        uploadRequest = new HuaweiCloudTokenPresenter(this, new ResultCallback<HuaweiCloudTokenEntity>() {
            @Override
            public void onSuccess(HuaweiCloudTokenEntity data) {
                if (data != null) {
                    HuaweiCloudUploader uploader = new HuaweiCloudUploader(data);
                    uploader.upload(filePath, new ImageUploadCallback(filePath));
                } else {
                    showUploadFailed(filePath);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                showUploadFailed(filePath);
            }
        }, null).requestHuaweiToken(getBizType());
    }

    /**
     * Fetches a token without a biz type and passes uploadType to OssUploader.uploadImage instead.
     * The returned task is kept so cancelUpload can stop it.
     */
    private void uploadWithAliCloud(String filePath) {
        uploadRequest = new AliCloudTokenPresenter(this, new ResultCallback<AliCloudTokenEntity>() {
            @Override
            public void onSuccess(AliCloudTokenEntity data) {
                if (data != null) {
                    OssUploader uploader = new OssUploader(UploadImageActivity.this, data);
                    ossTask = uploader.uploadImage(filePath, new ImageUploadCallback(filePath), uploadType);
                } else {
                    showUploadFailed(filePath);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                showUploadFailed(filePath);
            }
        }, null).fetchAliCloudToken();
    }

    /**
     * Called only from uploadWithHuaweiCloud, which uploadImage picks when uploadType is 0, so the
     * flow shown gets IMAGE_SEARCH. Type 3 has its own value, and any other type gets an empty
     * string.
     */
    String getBizType() {
        switch (uploadType) {
            case 0:
                return "IMAGE_SEARCH";
            case 3:
                return "SHOP_JOIN_MOVE_PROOF_IMAGE";
        }
        return "";
    }

    /**
     * Re-encodes the preview bitmap for a file of 3 MB or more in the background. onPostExecute
     * then re-checks the limit on the UI thread before uploading the new file.
     */
    private class CompressImageTask extends AsyncTask<Void, Void, Boolean> {

        private String[] str;
        private File file;

        CompressImageTask(String[] str) {
            this.str = str;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Bitmap.CompressFormat compressFormat;
            String fileName;
            // The name uses the current millisecond time, e.g. android_<millis>.jpg, so each run
            // writes a new file in the upload directory.
            if (isJpg(str) || isJpeg(str)) {
                compressFormat = Bitmap.CompressFormat.JPEG;
                fileName = "android_" + System.currentTimeMillis() + ".jpg";
            } else {
                compressFormat = Bitmap.CompressFormat.PNG;
                fileName = "android_" + System.currentTimeMillis() + ".png";
            }
            file = new File(StorageUtils.getUploadDirPreferExternal(UploadImageActivity.this), fileName);
            // compressToFile is given the same 3 MB limit, and both its boolean result and the
            // file's real size are checked afterwards.
            return BitmapUtils.compressToFile(compressFormat, bitmap, 3 * 1024 * 1024, file);
        }

        @Override
        protected void onPostExecute(Boolean res) {
            super.onPostExecute(res);
            // The returned flag and the file on disk must agree. A true result with no file, or a
            // file with a false result, still ends in the too-big dialog.
            if (file == null || !file.exists() || !file.isFile() || !res) {
                showErrorDialog(
                        getString(R.string.str_g_image_search),
                        getString(R.string.str_g_camera_choose_image_too_big)
                );
                return;
            }
            // Output of 3,145,728 bytes or more is still refused, matching the strict less-than
            // test in loadImage.
            if (file.length() < 3 * 1024 * 1024) {
                uploadImage(file.getAbsolutePath());
            } else {
                showErrorDialog(
                        getString(R.string.str_g_image_search),
                        getString(R.string.str_g_camera_choose_image_too_big)
                );
            }
        }
    }

    /**
     * One instance per attempt. It holds the uploaded file path (the compressed copy when
     * compression ran), so a retry or the cache copy uses that same file.
     */
    private class ImageUploadCallback implements OssUploader.UploadCallback {

        private String filePath;

        ImageUploadCallback(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onProgress(int progress) {
            // Real progress for both routes. For non-zero types it competes with the simulated
            // timer until cancelUpload stops that timer.
            if (mUploadingView != null) {
                mUploadingView.setProgress(progress);
            }
        }

        @Override
        public void onSuccess(String fileUrl, String objectPath) {
            // An empty URL counts as failure and shows the retry button.
            if (!TextUtils.isEmpty(fileUrl)) {
                // Stops the token request, compression and the simulated timer before navigating
                // away.
                cancelUpload();
                // ImageUploadedEvent is posted for every type, ahead of the type-specific result.
                EventBus.getDefault().post(new ImageUploadedEvent());
                // Types 1, 3 and 4 post the same ProofImageEvent, with the URL as name and the
                // object path as path. Type 2 posts only the URL, type 5 opens the result
                // launcher, and any other type, including 0, runs the image search branch below.
                if (uploadType == 1) {
                    ProofImageEvent event = new ProofImageEvent();
                    event.name = fileUrl;
                    event.path = objectPath;
                    EventBus.getDefault().post(event);
                    finish();
                } else if (uploadType == 2) {
                    ImageUrlEvent event = new ImageUrlEvent();
                    event.url = fileUrl;
                    EventBus.getDefault().post(event);
                    finish();
                } else if (uploadType == 3) {
                    ProofImageEvent event = new ProofImageEvent();
                    event.name = fileUrl;
                    event.path = objectPath;
                    EventBus.getDefault().post(event);
                    finish();
                } else if (uploadType == 4) {
                    ProofImageEvent event = new ProofImageEvent();
                    event.name = fileUrl;
                    event.path = objectPath;
                    EventBus.getDefault().post(event);
                    finish();
                } else if (uploadType == 5) {
                    ImageSearchResultLauncher.openImageSearchResult(UploadImageActivity.this, fileUrl, objectPath);
                    finish();
                } else {
                    // Example: 2,300 ms elapsed gives 2.3 s, reported rounded up as "3".
                    float time = (float) (System.currentTimeMillis() - startTime) / 1000;
                    AnalyticsUtils.onEvent(UploadImageActivity.this, "img_search", "uploadtime", String.valueOf((int) Math.ceil(time)));
                    //允许访问存储，就直接打开搜索结果
                    if (StorageUtils.isPathInUploadDir(UploadImageActivity.this, objectPath)) {
                        // Reached when objectPath, not the local filePath, passes the
                        // upload-directory check. Otherwise the result screen opens only after
                        // storage permission is granted.
                        ImgSearchResultProActivity.launch(UploadImageActivity.this, fileUrl, objectPath);
                    } else {
                        PermissionHelper.requestStoragePermissions(UploadImageActivity.this, () -> showResult(fileUrl, objectPath));
                    }
                    // Runs right after the result screen is launched or permission is requested.
                    // In this branch the activity finishes only when CopyToCacheTask completes.
                    copyToCache(filePath);
                }
            } else {
                showUploadFailed(filePath);
            }
        }

        @Override
        public void onFailure() {
            showUploadFailed(filePath);
        }

        private void showResult(String url, String path) {
            ImgSearchResultProActivity.launch(UploadImageActivity.this, url, path);
        }
    }

    /**
     * Only the image search branch of onSuccess calls this, and the task's completion closes the
     * activity for that branch.
     */
    private void copyToCache(String filePath) {
        if (copyTask == null) {
            copyTask = new CopyToCacheTask();
        }
        copyTask.executeOnExecutor(BaseApplication.instance.getExecutor(), filePath);
    }

    /**
     * Keeps one copy of the last searched image in the app cache, named tusou_last plus the source
     * extension.
     */
    private class CopyToCacheTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String path = params[0];
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            File file = new File(path);
            String name = file.getName();
            // A name with no extension skips the copy, but onPostExecute still runs and finishes
            // the activity.
            String suffix = StorageUtils.getFileExtension(name);
            if (TextUtils.isEmpty(suffix)) {
                return null;
            }

            // The destination depends only on the extension, so each search writes to the same
            // name.
            String dstPath = getApplicationContext().getCacheDir().getAbsoluteFile() + File.separator + "tusou_last" + suffix;
            // Deletes every earlier tusou_last file, whatever its extension, so only the newest
            // copy remains.
            File[] files = getApplicationContext().getCacheDir().getAbsoluteFile().listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().startsWith("tusou_last")) {
                        f.delete();
                    }
                }
            }

            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                // Copies 1 KB at a time. An IOException is logged and leaves whatever was written
                // so far.
                byte[] buffer = new byte[1024];
                int count;
                fis = new FileInputStream(path);
                fos = new FileOutputStream(dstPath);
                bis = new BufferedInputStream(fis);
                bos = new BufferedOutputStream(fos);
                while ((count = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                }
            } catch (IOException e) {
                LogUtils.error(e.getMessage());
            } finally {
                // The buffered output is closed before fos, so pending bytes are flushed into it
                // first. Closing fos again afterwards has no further effect.
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (bos != null) {
                        bos.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    LogUtils.error(e.getMessage());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);

            // Finishing here instead of in onSuccess keeps the activity alive until the cache copy
            // is done.
            finish();
        }
    }

    /**
     * Clears any failed state and hides the retry button. Type 0 starts at zero and shows only
     * ImageUploadCallback.onProgress values, while other types also get a simulated climb from the
     * timer.
     */
    private void startProgress() {
        // 启动上传进度条
        mUploadingView.setFailState(false);
        mUploadTextTv.setText(getString(R.string.str_g_upload_image_uploading));
        mUploadBtnTv.setVisibility(View.GONE);
        if (uploadType == 0) {
            mUploadingView.setProgress(0);
        } else {
            progress = 1;
            timer = new Timer();
            // First tick runs immediately, then every 140 ms until cancelTimer.
            timer.schedule(new ProgressTimerTask(), 0, 140);
        }
    }

    /**
     * cancel stops future ticks and purge drops cancelled tasks from the queue. Nulling the field
     * lets startProgress create a fresh Timer on retry.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Runs on the Timer thread, so the update is posted to the UI thread, where progress is also
     * read and written.
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adds 1 or 2 per tick. Starting from 1, the value reaches 96 after at least
                    // 48 ticks (about 6.6 s), after which the timer stops moving the bar while
                    // progress keeps counting.
                    progress = progress + random.nextInt(2) + 1;
                    if (progress <= 96) {
                        if (mUploadingView != null) {
                            mUploadingView.setProgress(progress);
                        }
                    }
                }
            });
        }
    }

    // 启用上传重试按钮
    private void showUploadFailed(final String filePath) {
        // Callbacks can arrive after the user closed the screen. Returning here avoids touching
        // the views of a finishing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (mUploadingView != null) {
            mUploadingView.setFailState(true);
        }
        if (mUploadTextTv != null) {
            mUploadTextTv.setText(getString(R.string.str_g_image_upload_failed));
        }
        // Stops the simulated bar so it does not keep climbing over the failed state.
        if (uploadType != 0) {
            cancelTimer();
        }
        if (mUploadBtnTv != null) {
            mUploadBtnTv.setVisibility(View.VISIBLE);
            // Each failure installs a new listener that retries with the same path. startProgress
            // hides the button again on retry.
            mUploadBtnTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    uploadImage(filePath);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * While a dialog is showing, later errors are dropped and the first message stays. Confirm
     * dismisses and finishes, and cancel does nothing.
     */
    private void showErrorDialog(String title, String msg) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(this,
                    title,
                    msg,
                    null,
                    "确定",
                    new DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            dismissDialog();
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Clearing the field lets the next showErrorDialog build a new dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
