/*
 * Drives a gesture crop view. setupCropView takes the crop image and overlay from the UCropView
 * and attaches a transform listener. loadImage reads the input and output URIs and display options
 * from Intent extras, then loads the image while a state view shows loading. setupCropView must
 * run first, because applyIntentOptions and setImageUri use the views it stores. A failed load or
 * missing URI opens a message dialog whose confirm finishes the activity, so context must be a
 * BaseActivity.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.gesture.AspectRatio;
import com.lorlavik.lib.common.gesture.GestureCropImageView;
import com.lorlavik.lib.common.gesture.ImageLoadCallback;
import com.lorlavik.lib.common.gesture.OverlayView;
import com.lorlavik.lib.common.gesture.TransformImageView;
import com.lorlavik.lib.common.gesture.UCropView;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

import java.util.ArrayList;

public class UCropHelper {
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private Context context;
    /**
     * Holds the error message dialog while it is in use; it is cleared only when dismissed while
     * showing.
     */
    private Dialog loadingDialog;
    private UCropView cropView;

    public UCropHelper(Context context, UCropView cropView) {
        this.context = context;
        this.cropView = cropView;
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Each option falls back to a default when its extra is absent. For example, with no extras
     * the maximum scale multiplier is 10, the wrap-to-bounds animation takes 500 ms, and the grid
     * has 2 rows and 2 columns.
     */
    private void applyIntentOptions(@NonNull Intent intent) {
        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.lorlavik.lib.common.gesture.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.lorlavik.lib.common.gesture.MaxScaleMultiplier", 10.0f));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.lorlavik.lib.common.gesture.ImageToCropBoundsAnimDuration", 500));
        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.lorlavik.lib.common.gesture.FreeStyleCrop", false));
        overlayView.setDimmedColor(intent.getIntExtra("com.lorlavik.lib.common.gesture.DimmedLayerColor", context.getResources().getColor(R.color.lib_common_ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.lorlavik.lib.common.gesture.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.lorlavik.lib.common.gesture.ShowCropFrame", true));
        overlayView.setCropFrameColor(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropFrameColor", context.getResources().getColor(R.color.lib_common_ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropFrameStrokeWidth", context.getResources().getDimensionPixelSize(R.dimen.lib_common_ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.lorlavik.lib.common.gesture.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropGridColumnCount", 2));
        overlayView.setCropGridColor(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropGridColor", context.getResources().getColor(R.color.lib_common_ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("com.lorlavik.lib.common.gesture.CropGridStrokeWidth", context.getResources().getDimensionPixelSize(R.dimen.lib_common_ucrop_default_crop_grid_stoke_width)));
        // Aspect ratio options
        final float aspectRatioX = intent.getFloatExtra("com.lorlavik.lib.common.gesture.AspectRatioX", 0);
        final float aspectRatioY = intent.getFloatExtra("com.lorlavik.lib.common.gesture.AspectRatioY", 0);
        final int aspectRatioSelectedByDefault = intent.getIntExtra("com.lorlavik.lib.common.gesture.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.lorlavik.lib.common.gesture.AspectRatioOptions");
        // An explicit ratio wins when both parts are positive; for example, 4 and 3 give about
        // 1.333. Otherwise the list entry at the default index, 0 when unset, is used if that
        // index is below the list size, and 0.0f is set as the last fallback.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            cropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY());
        } else {
            cropImageView.setTargetAspectRatio(0.0f);
        }
        // Result bitmap max size options
        final int maxSizeX = intent.getIntExtra("com.lorlavik.lib.common.gesture.MaxSizeX", 0);
        final int maxSizeY = intent.getIntExtra("com.lorlavik.lib.common.gesture.MaxSizeY", 0);
        // Both limits must be positive; a single limit alone is ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    private void showLoadError() {
        // A second error dialog is not created while one is showing, and none is created for a
        // finishing activity.
        if ((loadingDialog == null || !loadingDialog.isShowing()) && !((Activity) context).isFinishing()) {
            loadingDialog = new DialogFactory().createMessageDialog(context, "错误提示", "图片加载失败，请重新选择！",
                    null, "确定", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog is dismissed before finish so it does not outlive the
                            // activity.
                            dismissLoadingDialog();
                            ((BaseActivity) context).finish();
                        }
                    });
        }
    }

    /**
     * Only load completion acts here; load failures are handled through the ImageLoadCallback in
     * loadImage, and scale and rotate events are ignored.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 150 ms.
            cropView.animate().alpha(1).setDuration(150).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onRotate(float currentAngle) {

        }
    };

    public void setupCropView() {
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        cropImageView.setTransformImageListener(transformListener);
        // Pinch scaling is allowed but rotation is turned off for the image.
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);
    }

    public void loadImage(@NonNull Intent intent, VVICStateView stateView) {
        Uri inputUri = intent.getParcelableExtra("com.lorlavik.lib.common.gesture.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.lorlavik.lib.common.gesture.OutputUri");
        // Options are applied before the URI check, so they are set even when loading is skipped.
        applyIntentOptions(intent);
        // Both URIs are required; if either is missing, the error dialog shows without a load
        // attempt.
        if (inputUri != null && outputUri != null) {
            stateView.showLoading();
            cropImageView.setImageUri(inputUri, outputUri, new ImageLoadCallback() {

                @Override
                public void onSuccess() {
                    stateView.hideLoading();
                }

                @Override
                public void onFailure(Exception e) {
                    // The loading state is hidden before the error dialog appears, so the two do
                    // not show together.
                    stateView.hideLoading();
                    showLoadError();
                }
            });
        } else {
            showLoadError();
        }
    }
}
