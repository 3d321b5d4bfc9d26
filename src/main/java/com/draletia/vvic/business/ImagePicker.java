/*
 * Static entry points that let the user choose an image and send it to the upload screen. Both
 * selector methods show a transparent bottom sheet: the first item opens the camera, asking for
 * camera permission through a confirm dialog when it is missing, and the second item picks images
 * from files. Each camera or gallery result goes to openUploadImage, which starts
 * UploadImageActivity, using crop mode only from showImageTypeSelector. downloadImage fetches a
 * remote image into the upload directory on an IO thread and reports the local path or an error on
 * the main thread.
 */
package com.draletia.vvic.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.utils.FilePickerUtils;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import toast.ToastUtils;

/**
 * 图片选择导航（全局图搜 + 图片上传入口）
 */
public class ImagePicker {

    /**
     * 显示全局图搜入口选择对话框（相机/相册）。
     */
    public static void showImageSearchSelector(Context context) {
        // The context is cast to Activity, so callers must pass one. A finishing activity gets no
        // sheet.
        if (((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new BottomDialogBuilder().createTransparentBottomDialog(context, R.layout.img_search_bottom_selector_new_dialog_layout, -2, true, true);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissQuietly(dialog);
        });
        dialog.findViewById(R.id.item1).setOnClickListener(v -> {
            // The sheet is dismissed before the camera or permission flow starts.
            // showPermissionDialog receives this already-closed dialog and only tries to dismiss
            // it again when the permission dialog closes.
            dismissQuietly(dialog);
            if (DensityUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                FilePickerUtils.INSTANCE.openCamera(context, (paths) -> {
                    openUploadImage(context, paths, false);
                    return null;
                });
            } else {
                showPermissionDialog(context, dialog, false);
            }
        });
        dialog.findViewById(R.id.item2).setOnClickListener(v -> {
            dismissQuietly(dialog);
            // The result list goes to openUploadImage, which uses only the first path even if
            // several are returned.
            FilePickerUtils.INSTANCE.pickFiles(context, FilePickerUtils.PickerType.IMAGE, true, (paths) -> {
                openUploadImage(context, paths, false);
                return null;
            });
        });
        // The tutorial page opens in the common web view with sharing enabled. This handler does
        // not dismiss the sheet.
        dialog.findViewById(R.id.tv_view_tutorial).setOnClickListener(v -> {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://www.mall.example/m/article?page=appytsk")
                    .withBoolean("mCanShare", true)
                    .navigation();
        });
    }

    /**
     * 显示全局图搜类型选择对话框（相机/相册）。
     */
    public static void showImageTypeSelector(Context context) {
        // Follows the same flow as showImageSearchSelector but has no tutorial entry, and every
        // image it yields opens the upload screen in crop mode.
        if (((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new BottomDialogBuilder().createTransparentBottomDialog(context, R.layout.dialog_global_image_search_type_selector, -2, true, true);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissQuietly(dialog);
        });
        dialog.findViewById(R.id.item1).setOnClickListener(v -> {
            dismissQuietly(dialog);
            if (DensityUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                FilePickerUtils.INSTANCE.openCamera(context, (paths) -> {
                    openUploadImage(context, paths, true);
                    return null;
                });
            } else {
                showPermissionDialog(context, dialog, true);
            }
        });
        dialog.findViewById(R.id.item2).setOnClickListener(v -> {
            dismissQuietly(dialog);
            FilePickerUtils.INSTANCE.pickFiles(context, FilePickerUtils.PickerType.IMAGE, true, (paths) -> {
                openUploadImage(context, paths, true);
                return null;
            });
        });
    }

    /**
     * Explains why camera access is needed, and the authorize button starts the permission
     * request. However the confirm dialog closes, it dismisses the selector passed in, which does
     * nothing if that selector is already closed.
     */
    private static <T> void showPermissionDialog(Context context, Dialog dialog, boolean isCrop) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.str_g_permissions_explanation_camera));
        builder.setRightText(context.getString(R.string.str_g_authorize));
        builder.setLeftText(context.getString(R.string.str_g_cancel));

        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(() -> requestCameraPermission(context, isCrop));

        Dialog d = builder.build();
        d.setOnDismissListener(dialog1 -> {
            dismissQuietly(dialog);
        });
        d.show();
    }

    private static void requestCameraPermission(Context context, boolean isCrop) {
        // The hint text is built by inserting the camera label into the allow-permission format
        // string. The callback passed to PermissionHelper opens the camera and forwards isCrop to
        // the upload step.
        String str_permission_hint = String.format(context.getString(R.string.str_permission_allow_msg), context.getString(R.string.str_g_camera));
        PermissionHelper.requestPermissions(context, new String[]{}, str_permission_hint, () -> {
            FilePickerUtils.INSTANCE.openCamera(context, (paths) -> {
                openUploadImage(context, paths, isCrop);
                return null;
            });
        });
    }

    private static void openUploadImage(Context context, List<String> paths, boolean isCrop) {
        // Empty or null path lists are ignored silently. Only the first path is checked and used,
        // and a missing file shows a toast instead of launching.
        if (EmptyCheckUtils.isListNotEmpty(paths)) {
            if (!new File(paths.get(0)).exists()) {
                ToastUtils.show(context.getString(R.string.str_g_file_not_exist));
                return;
            }

            // Crop mode passes 5 as the extra argument to UploadImageActivity.start; otherwise the
            // overload without it is used.
            if (isCrop) {
                UploadImageActivity.start(context, paths.get(0), 5);
            } else {
                UploadImageActivity.start(context, paths.get(0));
            }
        }
    }

    /**
     * Accepts null and dialogs that are already closed, so handlers can call it more than once.
     */
    private static void dismissQuietly(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** 图片下载结果回调。 */
    public interface DownloadCallback {
        /**
         * @param url       原始图片地址
         * @param localPath 下载后本地文件绝对路径
         */
        void onSuccess(String url, String localPath);

        void onFail(String error);
    }

    /**
     * 将远程图片下载到上传目录，成功后回传本地路径。
     */
    @SuppressLint("CheckResult")
    public static void downloadImage(Context context, String imageUrl, DownloadCallback callback) {
        // Without a callback the download is never started, since nothing could receive the
        // result.
        if (callback == null) {
            return;
        }

        // The file name is built from the current time in milliseconds plus a .jpg suffix.
        String fileName = "download_" + System.currentTimeMillis() + ".jpg";
        // On Android 11 (API 30) and above, the upload directory that prefers external storage is
        // used; older versions use getUploadDir.
        File directory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? StorageUtils.getUploadDirPreferExternal(context)
                : StorageUtils.getUploadDir(context);
        File file = new File(directory, fileName);

        Flowable.<Boolean>create(emitter -> {
            boolean isCompleted = StorageUtils.downloadToFile(file, imageUrl);
            // A failed download removes any partial file, so a half-written image does not stay in
            // the upload directory.
            if (!isCompleted && file.exists() && file.isFile()) {
                file.delete();
            }
            // Emits exactly one value and never completes. The subscriber receives either this
            // value or an error thrown during the download.
            emitter.onNext(isCompleted);
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isCompleted -> {
                    // Runs on the main thread through observeOn, so callbacks may touch views.
                    if (isCompleted) {
                        callback.onSuccess(imageUrl, file.getAbsolutePath());
                    } else {
                        callback.onFail("下载图片失败");
                    }
                }, throwable -> {
                    // For thrown errors, the throwable's own message is passed on, which may be
                    // null.
                    callback.onFail(throwable.getMessage());
                });
    }

}
