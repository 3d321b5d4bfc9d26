/*
 * Collects one image source and its display options, then replays them onto a Glide request when
 * the caller finishes with into or intoTarget. Setters only store values and return this for
 * chaining. into resolves the source, applies the size fields (placeholder and error ids),
 * animation, error image, crop, listener and transformation in a fixed order, and then loads into
 * an ImageView. The RequestManager comes from Glide.with(context) at construction, so requests
 * follow that context's lifecycle. Every into call rebuilds requestBuilder from the stored fields.
 */
package com.lorlavik.lib.common.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageRequestBuilder {

    private Context context;
    private String url;
    private File file;
    private byte[] bytes;
    /**
     * Not a pixel size: it holds the placeholder drawable id, set by the constructor or by
     * placeholder(), and applySize passes it to requestBuilder.placeholder.
     */
    private int width;
    /**
     * Holds the error drawable id from the constructor, which applySize passes to
     * requestBuilder.error; a non-zero errorResId overrides it later in applyError.
     */
    private int height;
    private int resourceId;
    /**
     * 0, the default, means fitCenter in applyCrop; any other value means centerCrop.
     */
    private int cropType;
    private int errorResId;
    /**
     * In milliseconds; the default of 0 turns animation off.
     */
    private int crossFadeDuration;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private RequestListener requestOptions;
    private Transformation transformation;
    /**
     * Reassigned by resolveSource on each into call, then changed in place by the apply methods.
     */
    private RequestBuilder requestBuilder;
    private RequestManager requestManager;

    /**
     * Each of the four constructors sets exactly one source and leaves the others unset, which
     * decides what resolveSource picks; width and height receive drawable ids, not dimensions.
     */
    public ImageRequestBuilder(Context context, String url, int width, int height) {
        this.context = context;
        this.url = url;
        this.width = width;
        this.height = height;
        requestManager = Glide.with(context);
    }

    public ImageRequestBuilder(Context context, File file, int width, int height) {
        this.context = context;
        this.file = file;
        this.width = width;
        this.height = height;
        requestManager = Glide.with(context);
    }

    public ImageRequestBuilder(Context context, byte[] bytes, int width, int height) {
        this.context = context;
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        requestManager = Glide.with(context);
    }

    public ImageRequestBuilder(Context context, int resourceId, int width, int height) {
        this.context = context;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
        requestManager = Glide.with(context);
    }

    /**
     * A duration of 0 triggers the call below. Any other value is passed on as the cross-fade
     * duration.
     */
    private void applyCrossFade() {
        if (crossFadeDuration == 0) {
            requestBuilder.dontAnimate();
        } else {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(crossFadeDuration));
        }
    }

    /**
     * The suppression covers the discarded return values: Glide's RequestBuilder option methods
     * change the same builder and return it, so the chain takes effect without reassignment.
     */
    @SuppressLint("CheckResult")
    private void applySize() {
        // Width, height and the disk cache strategy are passed as set. The strategy defaults to
        // DiskCacheStrategy.AUTOMATIC.
        requestBuilder
                .placeholder(width)
                .error(height)
                .diskCacheStrategy(diskCacheStrategy);
    }

    private void resolveSource() throws IllegalArgumentException {
        // Priority is a non-null file, then a non-empty url, then a non-zero resourceId, and bytes
        // last even if null. Example: a builder from loadUrl has a null file and url "a.png", so
        // the url branch runs.
        if (file != null) {
            requestBuilder = requestManager.load(file);
        } else if (!TextUtils.isEmpty(url)) {
            requestBuilder = requestManager.load(url);
        } else if (resourceId != 0) {
            requestBuilder = requestManager.load(resourceId);
        } else {
            requestBuilder = requestManager.load(bytes);
        }
    }

    private void applyError() {
        // An errorResId of 0 means none was set. A non-zero id is handed to the request as the
        // error image.
        if (errorResId == 0) {
            // With no errorResId, the error image set from height in applySize stays in place and
            // only animation is switched off.
            requestBuilder.dontAnimate();
        } else {
            // This later error call on the same builder replaces the one made from height in
            // applySize.
            requestBuilder.error(errorResId);
        }
    }

    private void applyRequestOptions() {
        if (requestOptions != null) {
            requestBuilder.listener(requestOptions);
        }
    }

    private void applyCrop() {
        if (cropType == 0) {
            requestBuilder.fitCenter();
        } else {
            requestBuilder.centerCrop();
        }
    }

    private void applyTransformation() {
        if (transformation != null) {
            // optionalTransform applies the transformation only where Glide has a matching
            // resource type, instead of failing on other types.
            requestBuilder.optionalTransform(transformation);
        }
    }

    public ImageRequestBuilder setCrossFadeDuration(int durationMillis) {
        this.crossFadeDuration = durationMillis;
        return this;
    }

    public ImageRequestBuilder setErrorResId(int resId) {
        this.errorResId = resId;
        return this;
    }

    public void into(ImageView target) {
        // Any exception from building or starting the request is swallowed, so a failed setup
        // gives the caller no signal.
        try {
            resolveSource();
            if (requestBuilder != null) {
                applySize();
                // Order matters: applyError must follow applySize so that a non-zero errorResId
                // wins, and the custom transformation is applied after the crop.
                applyCrossFade();
                applyError();
                applyCrop();
                applyRequestOptions();
                applyTransformation();
                requestBuilder.into(target);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the source, picked in the same order as resolveSource, as a bitmap; every other option
     * set on this builder is ignored. A failure to start the load is reported to the target.
     */
    public void intoTarget(Target<Bitmap> target) {
        try {
            // Uses the same priority as resolveSource; the cast boxes resourceId so the whole
            // conditional has a reference type.
            Object source = file != null ? file : !TextUtils.isEmpty(url) ? url
                    : resourceId != 0 ? (Object) resourceId : bytes;
            requestManager.asBitmap().load(source).into(target);
        } catch (Exception e) {
            // The target receives null as its error drawable.
            target.onLoadFailed(null);
        }
    }

    public ImageRequestBuilder setCropType(int cropType) {
        this.cropType = cropType;
        return this;
    }

    public ImageRequestBuilder setDiskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public ImageRequestBuilder setRequestOptions(RequestListener options) {
        this.requestOptions = options;
        return this;
    }

    public ImageRequestBuilder setTransformation(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public ImageRequestBuilder transform(Transformation transformation) {
        return setTransformation(transformation);
    }

    public ImageRequestBuilder listener(RequestListener listener) {
        return setRequestOptions(listener);
    }

    /**
     * 加载中显示的图片
     */
    public ImageRequestBuilder placeholder(int resId) {
        // Writes to width, the field that applySize hands to Glide as the placeholder id.
        this.width = resId;
        return this;
    }

    /**
     * 0 为完整显示（fitCenter），其他为裁剪填满（centerCrop）
     */
    public ImageRequestBuilder setLoadType(int cropType) {
        return setCropType(cropType);
    }

    public ImageRequestBuilder setScaleType(int cropType) {
        return setCropType(cropType);
    }

    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }
}
