/*
 * Decodes an image file scaled down by a power-of-two sample so that its longest side is at most
 * maxPixel, reading only the bounds on the first pass.
 */
package com.lorlavik.lib.ui.imageCropView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按最长边不超过 maxPixel 取样解码本地图片；解不出时为 null
 */
class BitmapLoader {

    static Bitmap load(String path, int maxPixel) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Example: longest side 4000 with maxPixel 1080 tries 4000, then 2000, then 1000, which is
        // at most 1080, giving sample 4. maxPixel of 0 or less keeps the full size.
        while (maxPixel > 0 && longest / sample > maxPixel) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
