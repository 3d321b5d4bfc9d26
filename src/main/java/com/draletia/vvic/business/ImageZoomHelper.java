/*
 * Loads an image from a URL into a pinch-zoom view inside a dialog, building a cancelable dialog
 * from the zoom layout unless the previous one is still showing. The field named context holds
 * that dialog, and context2 holds the Context used to build it and to load the image. A loading
 * spinner turns until the request listener reports success or failure. Tapping the image dismisses
 * the dialog only when context2 is an Activity that is not finishing.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogBuilder;
import com.lorlavik.lib.ui.dialog.LoadingDialogCircleView;
import com.lorlavik.lib.ui.view.PinchImageView;
import com.draletia.vvic.R;
import toast.ToastUtils;

public class ImageZoomHelper {

    /**
     * Set when the dialog is built and set to null after a tap dismisses it.
     */
    private Dialog context;
    private Context context2;

    public ImageZoomHelper(Context context) {
        this.context2 = context;
    }

    public void showZoomImage(String image) {

        // While the previous dialog is still showing it is reused, and the new image loads into
        // the same view.
        if (context == null || !context.isShowing())
            context = new DialogBuilder(context2).setLayoutId(R.layout.image_zoom_layout).setStyleId(R.style.lib_ui_image_zoom_dialog).setCancelable(true).create();


        PinchImageView pinchImageView = context.findViewById(R.id.piv);
        LoadingDialogCircleView loadingView = context.findViewById(R.id.view_loading);
        // The spinner starts before the request; both listener callbacks stop it and hide it.
        loadingView.startRotation(false);
        ImageLoader.getInstance().loadUrlWithPlaceholders(context2, image, 0, 0)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingView.stopRotation();
                        loadingView.setVisibility(View.GONE);
                        ToastUtils.showToast("图片加载失败");
                        // Returning false in both callbacks lets Glide go on to update the target
                        // as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null)
                            pinchImageView.setImageDrawable(resource);
                        loadingView.stopRotation();
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                }).into(pinchImageView);
        pinchImageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With a Context that is not an Activity, the tap only records the click and the
                // dialog stays open.
                if (context2 instanceof Activity) {
                    if (!((Activity) context2).isFinishing() && context != null && context.isShowing()) {
                        context.dismiss();
                        context = null;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
