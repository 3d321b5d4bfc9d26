/*
 * Configures Glide for the whole app. The image disk cache goes in the directory from
 * StorageUtils.getImageCacheDir and is capped at 250 MiB.
 */
package com.lorlavik.lib.common.imageloader;

import android.content.Context;

import com.lorlavik.lib.base.utils.StorageUtils;

import java.io.File;

@com.bumptech.glide.annotation.GlideModule
public class GlideCacheModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        File cacheDir = StorageUtils.getImageCacheDir(context);
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(cacheDir.getAbsolutePath(), 250 * 1024 * 1024));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking for modules declared in the manifest, so only
        // annotated modules take effect.
        return false;
    }
}
