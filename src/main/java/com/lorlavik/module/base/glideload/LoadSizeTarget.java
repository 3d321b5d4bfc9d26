/*
 * A Glide target that loads a bitmap only to report its width-to-height ratio to a listener, and
 * it reports 1 if the load fails; the bitmap is neither shown nor kept.
 */
package com.lorlavik.module.base.glideload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class LoadSizeTarget extends CustomTarget<Bitmap> {

    private OnImageSizeListener onImageSizeListener;


    public LoadSizeTarget(OnImageSizeListener listener) {
        onImageSizeListener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The ratio is width over height, so a 200x100 image reports 2.0; the 1.0f forces float
        // division.
        float ratio = resource.getWidth() * 1.0f / resource.getHeight();
        onImageSizeListener.onBack(ratio);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

        // A failed load still calls back, with 1 as a square fallback, so the caller gets a value
        // either way.
        onImageSizeListener.onBack(1f);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    public interface OnImageSizeListener {
        void onBack(float ratio);
    }
}
