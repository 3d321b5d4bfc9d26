/*
 * Gives the app one shared, stateless entry point that turns an image source into a new
 * ImageRequestBuilder. The source can be a resource id, a File, a URL string or a byte array. Each
 * load method only picks the source and two drawable ids: the plain variants use
 * lib_common_image_placeholder for both the loading and the error image, and the WithPlaceholders
 * variants take both ids from the caller. Nothing loads until the caller ends the chain with into
 * or intoTarget on the returned builder.
 */
package com.lorlavik.lib.common.imageloader;

import android.content.Context;

import com.lorlavik.lib.common.R;

import java.io.File;

public class ImageLoader {
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock below has published it.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // The first check skips locking on the common path, and the second runs under the class
        // lock, so two threads racing on first use still create a single instance.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public ImageRequestBuilder loadResource(Context context, int resId) {
        // The third and fourth constructor arguments become the placeholder and error drawable
        // ids, which ImageRequestBuilder stores in width and height.
        return new ImageRequestBuilder(context, resId, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public ImageRequestBuilder loadResourceWithPlaceholders(Context context, int resId, int placeholderResId, int errorResId) {
        return new ImageRequestBuilder(context, resId, placeholderResId, errorResId);
    }

    public ImageRequestBuilder loadFile(Context context, File file) {
        return new ImageRequestBuilder(context, file, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public ImageRequestBuilder loadFileWithPlaceholders(Context context, File file, int placeholderResId, int errorResId) {
        return new ImageRequestBuilder(context, file, placeholderResId, errorResId);
    }

    public ImageRequestBuilder loadUrl(Context context, String url) {
        return new ImageRequestBuilder(context, url, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public ImageRequestBuilder loadUrlWithPlaceholders(Context context, String url, int placeholderResId, int errorResId) {
        return new ImageRequestBuilder(context, url, placeholderResId, errorResId);
    }

    public ImageRequestBuilder loadBytes(Context context, byte[] bytes) {
        return new ImageRequestBuilder(context, bytes, R.drawable.lib_common_image_placeholder, R.drawable.lib_common_image_placeholder);
    }

    public ImageRequestBuilder loadBytesWithPlaceholders(Context context, byte[] bytes, int placeholderResId, int errorResId) {
        return new ImageRequestBuilder(context, bytes, placeholderResId, errorResId);
    }

    public ImageRequestBuilder load(Context context, String url) {
        return loadUrl(context, url);
    }

    public ImageRequestBuilder load(Context context, String url, int placeholderResId, int errorResId) {
        return loadUrlWithPlaceholders(context, url, placeholderResId, errorResId);
    }

    public ImageRequestBuilder load(Context context, byte[] bytes) {
        return loadBytes(context, bytes);
    }

    /**
     * 头像：没有图时显示默认占位
     */
    public ImageRequestBuilder loadAvatar(Context context, String url) {
        // Crop type 1 makes ImageRequestBuilder.applyCrop choose centerCrop instead of the default
        // fitCenter.
        return loadUrl(context, url).setCropType(1);
    }
}
