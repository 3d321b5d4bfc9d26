/*
 * Keeps decoded bitmaps in memory by URL in an LRU cache that may use one eighth of the process
 * heap limit, with sizes counted in kilobytes.
 */
package com.draletia.vvic.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache {

    private LruCache<String, Bitmap> cache;

    public BitmapMemoryCache() {
        //最大内存为当前进程的1/8
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Must use the same unit as maxSize, which is KB. For example, a 400x300 ARGB_8888
                // bitmap is 480000 bytes and counts as 468.
                return value.getByteCount() / 1024;
            }
        };
    }

    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        // An entry already cached under the URL is kept, not replaced.
        if (getBitmap(url) == null) {
            cache.put(url, bitmap);
        }
    }


}
