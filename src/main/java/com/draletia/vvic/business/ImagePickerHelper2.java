/*
 * Shows a bottom sheet offering to take a photo or pick one from the gallery, and routes each
 * choice through a permission check. For the camera, createCameraIntent makes a new file path in
 * the upload directory, keeps that path and its content URI in static fields, and the capture is
 * started through a chooser from the Fragment or Activity passed as flowControl. The host must
 * forward its activity result to handleActivityResult, which reads the stored path back and opens
 * UploadImageActivity if the photo file exists. The gallery choice opens ImageSelectorActivity.
 * When permissions are missing, a ConfirmDialog explains them before they are requested.
 */
package com.draletia.vvic.business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageSelectorActivity;
import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;

import toast.ToastUtils;

public class ImagePickerHelper2 {
    /**
     * handleActivityResult ignores results carrying any other request code.
     */
    private static final int REQUEST_CODE_CAPTURE = 1;         // 拍照
    /**
     * Written by createCameraIntent and read by handleActivityResult; as static fields they hold
     * only the most recent capture.
     */
    private static String imagePath;
    private static Uri imageUri;


    /**
     * The file name is "camera_" + current millis + ".jpg"; the FileProvider authority is the
     * package name plus ".fileprovider", which has to match the provider declared for the app. The
     * write grant lets the camera app write to the URI.
     */
    static Intent createCameraIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File parentFile = StorageUtils.getUploadDirPreferExternal(BaseApplication.instance);
        imagePath = parentFile.getAbsolutePath() + File.separator + "camera_" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(imagePath);
        imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    /**
     * Used by the permission dialogs' dismiss listeners to close the bottom sheet.
     */
    static void dismissDialog(Dialog dialog) {
        dismissSafely(dialog);
    }


    public static void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Returns silently for a null context, another request code, or any result other than
        // RESULT_OK, such as a cancelled capture.
        if (context == null || requestCode != REQUEST_CODE_CAPTURE || resultCode != Activity.RESULT_OK) return;
        File f = new File(imagePath);
        // The upload screen opens only when the photo file is actually on disk; otherwise a toast
        // is shown.
        if (f.exists()) {
            UploadImageActivity.start(context, imagePath, 3);
        } else {
            ToastUtils.show(R.string.upload_no_file_exist);
        }
    }

    public static <T> void showImagePickerDialog(Context context, T flowControl) {
        // Precondition: context must be an Activity, or this cast throws.
        if (((Activity)context).isFinishing()) return;
        //拍照,相机,相册
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.img_search_bottom_selector_dialog_layout, true, true);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
            dismissSafely(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
        //拍照
        dialog.findViewById(R.id.item1).setOnClickListener(v12 -> {
            dismissSafely(dialog);
            AppUtils.prepareCapture();
            // The camera path needs both storage permissions and the camera permission; if any is
            // missing the explanation dialog comes first.
            if (!DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                showCameraPermissionDialog(context, dialog, flowControl);
            } else {
                // Starting from the Fragment sends the result to the Fragment, otherwise to the
                // Activity; any other flowControl type starts nothing.
                if (flowControl instanceof  Fragment) {
                    ((Fragment)flowControl).startActivityForResult(Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CODE_CAPTURE);
                } else if (flowControl instanceof Activity) {
                    ((Activity)flowControl).startActivityForResult(Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CODE_CAPTURE);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
        });
        //相册
        dialog.findViewById(R.id.item2).setOnClickListener(v12 -> {
            dismissSafely(dialog);
            // The gallery path needs only the two storage permissions.
            if (!DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showFilePermissionDialog(context, dialog);
            } else {
                ImageSelectorActivity.start(context, 3);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
        });
    }

    /**
     * No-op for a null dialog or one that is not showing.
     */
    private static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * The right button requests permission through PermissionHelper and, once it succeeds,
     * launches the same camera chooser as the direct path.
     */
    private static <T> void showCameraPermissionDialog(Context context, Dialog dialog, T flowControl) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_camera));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                PermissionHelper.requestPermissions(context, new String[]{}, String.format(context.getString(R.string.permission_allow_msg), context.getString(R.string.camera)), () -> {
                    if (flowControl instanceof  Fragment) {
                        ((Fragment)flowControl).startActivityForResult(Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CODE_CAPTURE);
                    } else if (flowControl instanceof Activity) {
                        ((Activity)flowControl).startActivityForResult(Intent.createChooser(createCameraIntent(context), "完成操作需要使用"), REQUEST_CODE_CAPTURE);
                    }
                });
            }
        });
        Dialog pD = builder.build();
        // The bottom sheet was already dismissed before this dialog appeared, so the isShowing
        // check makes this call a no-op in that flow.
        pD.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                dismissDialog(dialog);
            }
        });
        pD.show();
    }

    /**
     * Same pattern as the camera dialog, but a granted storage permission opens the gallery
     * selector.
     */
    private static void showFilePermissionDialog(Context context, Dialog dialog) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        ImageSelectorActivity.start(context, 3);
                    }
                });
            }
        });
        Dialog pD = builder.build();
        pD.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                dismissDialog(dialog);
            }
        });
        pD.show();
    }
}
