/*
 * A Glide listener for animated GIF loads that makes each loaded GifDrawable play only once.
 */
package com.lorlavik.module.base.glideload;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SingleLoopRequestListener implements RequestListener<GifDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual, for example by showing any error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // This runs before Glide delivers the drawable to its target, so playback starts limited
        // to one loop; returning false keeps normal delivery.
        resource.setLoopCount(1);
        return false;
    }
}
