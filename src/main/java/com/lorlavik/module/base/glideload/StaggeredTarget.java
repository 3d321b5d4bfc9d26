/*
 * A Glide target that measures a bitmap's height-to-width ratio, clamps it to between 1 and 1.5,
 * and stores it on a StaggeredItem. It applies the ratio to a sizing layout or image view and then
 * starts the separate mBuilder request into the ImageView. Every callback here starts that request
 * whenever an image view is set. The constructors differ only in whether a layout is supplied.
 */
package com.lorlavik.module.base.glideload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;

public class StaggeredTarget extends CustomTarget<Bitmap> {

    /**
     * A second request whose output is displayed; this target itself only measures.
     */
    private RequestBuilder mBuilder;
    private ImageView mImageView;
    private CustomSizeRelativeLayout mImageLayout;
    private StaggeredItem mItem;


    public StaggeredTarget(RequestBuilder builder, CustomSizeRelativeLayout layout, ImageView imageView, StaggeredItem item) {
        mBuilder = builder;
        mItem = item;
        mImageLayout = layout;
        mImageView = imageView;
    }


    public StaggeredTarget(RequestBuilder builder, ImageView imageview, StaggeredItem item) {
        mBuilder = builder;
        mItem = item;
        mImageView = imageview;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (mImageView != null) {

            // Starting the display request when loading starts lets the view load alongside the
            // measuring request.
            mBuilder.into(mImageView);
        }

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int imgWidth = resource.getWidth();
        int imgHeight = resource.getHeight();
        // height-to-width ratio, kept between 1 and 1.5
        float ratio = imgHeight * 1.0f / imgWidth;
        mItem._ratio_ = ratio;
        // For example, a 100x300 image gives 3.0 and is lowered to 1.5, while a 200x100 image
        // gives 0.5 and is raised to 1.
        if (ratio < 1.0f) {
            mItem._ratio_ = 1;
        } else if (ratio > 1.5f) {
            mItem._ratio_ = 1.5f;
        }
        if (mImageView != null) {
            // A layout, when given, takes the ratio; otherwise only a CustomSizeImageView can
            // apply it.
            if (mImageLayout != null) {
                mImageLayout.setRatio(mItem._ratio_);
            } else {
                if (mImageView instanceof CustomSizeImageView) {
                    ((CustomSizeImageView) mImageView).setMeasuredHeightRatio(mItem._ratio_);
                }
            }
            mBuilder.into(mImageView);
        }

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

        // On failure the item falls back to a square ratio, but no view is resized.
        mItem._ratio_ = 1;

        if (mImageView != null) {
            mBuilder.into(mImageView);
        }

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (mImageView != null) {
            mBuilder.into(mImageView);
        }
    }
}
