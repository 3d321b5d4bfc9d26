/*
 * Lets the user take a photo or pick images from a bottom sheet, and downloads a remote image to a
 * local file on a background thread. showImageSourceDialog asks for permission, then either starts
 * the camera with a FileProvider output uri or opens ImageSelectorActivity. The camera file path
 * is kept in static fields between createCameraIntent and onActivityResult, so the host must
 * forward its activity result to onActivityResult. downloadImage does the transfer on the io
 * scheduler and gives success or failure to its callback on the main thread.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageSelectorActivity;
import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import toast.ToastUtils;

/**
 * 图片获取助手类
 * 负责：底部弹窗选择（相机/相册）、调用相机/相册选图、图片下载到本地
 */
public class ImagePickerHelper {

    /**
     * Both methods are called on the main thread. onSuccess gets the source url as tag, plus the
     * absolute path of the saved file.
     */
    public interface ImageDownloadCallback {
        void onSuccess(String tag, String filePath);
        void onFail(String errorMsg);
    }

    /**
     * Request code that onActivityResult checks for, so hosts must pass results with this code
     * through to it.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * These are static, so only one capture is tracked at a time; starting the camera again
     * overwrites the earlier path.
     */
    private static Uri photoUri;
    private static String photoPath;

    private static Intent createCameraIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = StorageUtils.getUploadDirPreferExternal(BaseApplication.instance);
        // The timestamped name, such as camera_<millis>.jpg, gives each capture its own file in
        // the upload directory.
        photoPath = dir.getAbsolutePath() + File.separator + "camera_" + System.currentTimeMillis() + ".jpg";
        File file = new File(photoPath);
        // The authority is the package name plus ".fileprovider". The write-permission flag lets
        // the camera app write into the uri.
        photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return intent;
    }

    /**
     * 下载图片到本地缓存目录
     *
     * @param context  Android上下文
     * @param imageUrl 图片URL
     * @param callback 下载回调
     */
    @SuppressLint("CheckResult")
    public static void downloadImage(final Context context, final String imageUrl,
                                     final ImageDownloadCallback callback) {
        // Without a callback there is nowhere to send the result, so nothing is downloaded.
        if (callback == null) return;

        String fileName = "download_" + System.currentTimeMillis() + ".jpg";
        // Downloads use getUploadDir, while camera files use getUploadDirPreferExternal.
        final File destFile = new File(StorageUtils.getUploadDir(context), fileName);

        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Throwable {
                boolean success = StorageUtils.downloadToFile(destFile, imageUrl);
                // Removes any partial file left behind by a failed transfer.
                if (!success && destFile.exists() && destFile.isFile()) {
                    //noinspection ResultOfMethodCallIgnored
                    destFile.delete();
                }
                // Exactly one value is emitted, so BackpressureStrategy.ERROR never has a backlog
                // to handle.
                emitter.onNext(success);
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean obj) throws Throwable {
                        ImagePickerHelper.handleDownloadResult(callback, imageUrl, destFile, context, obj);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable obj) throws Throwable {
                        // Exceptions thrown during the download reach the callback as the
                        // throwable's message, which can be null.
                        ImagePickerHelper.handleDownloadError(callback, obj);
                    }
                });
    }

    private static void handleDownloadResult(ImageDownloadCallback callback, String imageUrl, File destFile,
                                             Context context, Boolean success) throws Throwable {
        if (success) {
            callback.onSuccess(imageUrl, destFile.getAbsolutePath());
        } else {
            // A false result from downloadToFile becomes the localized failure text instead of an
            // exception message.
            callback.onFail(context.getString(R.string.down_img_fail));
        }
    }

    private static void handleDownloadError(ImageDownloadCallback callback, Throwable e) throws Throwable {
        callback.onFail(e.getMessage());
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * target can be a Fragment or an Activity, so the result returns to whichever one started the
     * camera; any other type starts nothing and leaves photoPath as it was.
     */
    private static void startCameraForResult(Object target, Context context) {
        if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(
                    Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CAMERA);
        } else if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(
                    Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CAMERA);
        }
    }

    private static void openImageSelector(Context context) {
        ImageSelectorActivity.start(context, 3);
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Cancelled captures and other request codes are ignored. This
        // step relies on photoPath having been set by an earlier createCameraIntent.
        if (context != null && requestCode == REQUEST_CAMERA && resultCode == -1) {
            // The file's existence is checked so the upload screen opens only for a file that was
            // actually written.
            if (new File(photoPath).exists()) {
                UploadImageActivity.start(context, photoPath, 3);
            } else {
                ToastUtils.showRes(R.string.upload_no_file_exist);
            }
        }
    }

    public static <T> void showImageSourceDialog(final Context context, final T sourceFragmentOrActivity) {
        // context must be an Activity, and a finishing one gets no dialog.
        if (((Activity) context).isFinishing()) return;
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.img_search_bottom_selector_dialog_layout, true, true);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissDialog(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.item1).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissDialog(dialog);
                // The sheet is dismissed first; the camera is started only from the
                // permission-granted callback.
                AppUtils.beforeCameraPermission();
                PermissionHelper.requestPermissions(context, new String[]{}, String.format(context.getString(R.string.permission_allow_msg), context.getString(R.string.camera)),
                        () -> ImagePickerHelper.startCameraForResult(sourceFragmentOrActivity, context));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.item2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissDialog(dialog);
                // The gallery picker opens only after storage permission is granted.
                PermissionHelper.requestStoragePermissions(context, () -> ImagePickerHelper.openImageSelector(context));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
