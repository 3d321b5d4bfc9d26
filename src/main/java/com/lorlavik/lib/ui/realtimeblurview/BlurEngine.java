package com.lorlavik.lib.ui.realtimeblurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Interface for blur implementations
 *
 */
interface BlurEngine {
    /**
     * Call only after init returned true; both bitmaps should match src in size.
     */
    void blur(Bitmap bitmapToBlur, Bitmap blurredBitmap);

    /**
     * Initialize routine
     */
    boolean init(Context context, Bitmap src, float radius);

    /**
     * Routine to release allocated resources
     */
    void release();

}
