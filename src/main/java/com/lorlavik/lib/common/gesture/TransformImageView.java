/*
 * Loads one image from a uri on a background thread, decodes it sampled down by a power of two so
 * both sides fit the max size, and shows it on the main thread through currentMatrix. A load
 * counter lets only the newest setImageUri result reach the view and the callbacks. Subclasses
 * move the image with the post* calls, which change currentMatrix, push it with setImageMatrix and
 * report the scale or angle to the listener. getCurrentScale, getCurrentAngle and
 * getCurrentImageCorners read that same matrix back, and onImageLaidOut is the hook after each new
 * bitmap, while the matrix is still identity.
 */
package com.lorlavik.lib.common.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageView that shows one bitmap through its own matrix (scale, move, rotate). The bitmap is read
 * from a uri (http(s), file or content) off the main thread and sampled down to the max bitmap size.
 */
public class TransformImageView extends ImageView {

    /**
     * Told when the image is loaded or failed, and of every change of scale or angle.
     */
    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onScale(float currentScale);

        void onRotate(float currentAngle);
    }

    /**
     * The one transform of the bitmap. Every post* call and every getter works on this instance,
     * so a change shows only after applyMatrix pushes it to the view.
     */
    protected final Matrix currentMatrix = new Matrix();
    /**
     * Scratch array reused by getMatrixScale and getCurrentAngle, so neither reading allocates a
     * new array.
     */
    private final float[] matrixValues = new float[9];
    /**
     * Posts decode results back to the main thread, which is where the view and loadCount are
     * touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    /** Width of the image as stored, before sampling down. */
    private int originalWidth;
    /**
     * 0 by default, so resolveMaxBitmapSize falls back to the screen-based size.
     */
    private int maxBitmapSize;
    /** Counts loads, so that only the latest one is shown. */
    private int loadCount;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect in MATRIX scale type. With any other type, ImageView
        // places the bitmap itself.
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /**
     * Longest side the loaded bitmap may have; 0 or less means twice the longest screen side.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    private int resolveMaxBitmapSize() {
        if (maxBitmapSize > 0) {
            return maxBitmapSize;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1080x2400 screen gives 2400 * 2 = 4800.
        return Math.max(dm.widthPixels, dm.heightPixels) * 2;
    }

    /**
     * Reads and shows the image of inputUri; outputUri is where a crop of it belongs (the crop itself
     * is made by whoever takes the scale and corners).
     */
    public void setImageUri(@NonNull final Uri inputUri, final Uri outputUri, final ImageLoadCallback callback) {
        // Taken on the calling thread before the worker starts. A later call raises loadCount, and
        // the posted result compares against it to drop this load.
        final int load = ++loadCount;
        final int maxSize = resolveMaxBitmapSize();
        // The worker holds the application context, not the view's own context, for the whole
        // read.
        final Context appContext = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                int fullWidth = 0;
                Exception error = null;
                try {
                    byte[] data = readAll(appContext, inputUri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the size, so no pixels are allocated before the
                    // sample size is known.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // Undecodable data leaves outWidth or outHeight at -1 or 0. This is turned
                    // into a failure rather than a zero-sized image.
                    if (options.outWidth <= 0 || options.outHeight <= 0) {
                        throw new IOException("Not an image: " + inputUri);
                    }
                    // Kept as the stored width so that getCurrentScale can relate the sampled
                    // bitmap back to full size.
                    fullWidth = options.outWidth;
                    int sample = 1;
                    // Doubles the sample until both divided sides fit. Example: 8000x6000 with max
                    // 2160 gives 4000 at sample 2, still too wide, then 2000x1500 at sample 4, so
                    // the sample is 4.
                    while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
                        sample *= 2;
                    }
                    BitmapFactory.Options decode = new BitmapFactory.Options();
                    decode.inSampleSize = sample;
                    result = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
                    if (result == null) {
                        throw new IOException("Cannot decode: " + inputUri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = result;
                final int width = fullWidth;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A newer setImageUri started meanwhile. This stale result is dropped, and
                        // no callback or listener hears of it.
                        if (load != loadCount) {
                            return;
                        }
                        if (failure != null) {
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                            if (transformImageListener != null) {
                                transformImageListener.onLoadFailure(failure);
                            }
                            return;
                        }
                        // The bitmap is shown before the callbacks run, so they can already read
                        // the new scale and corners.
                        setImageBitmapInternal(loaded, width);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        if (transformImageListener != null) {
                            transformImageListener.onLoadComplete();
                        }
                    }
                });
            }
        }, "crop-image-load").start();
    }

    /**
     * Reads the whole stream into memory, because the decode runs twice over the same bytes. http
     * and https go through HttpURLConnection; any other scheme, file and content included, goes
     * through the ContentResolver.
     */
    private static byte[] readAll(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        InputStream in;
        HttpURLConnection connection = null;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // Dividing by 100 keeps only the status class. For example, 204 gives 2 and passes,
            // while 404 gives 4 and fails.
            if (connection.getResponseCode() / 100 != 2) {
                int code = connection.getResponseCode();
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + uri);
            }
            in = connection.getInputStream();
        } else {
            in = context.getContentResolver().openInputStream(uri);
            // A null stream from the resolver is treated as a failure, like an exception would be.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs after a full read and after a read failure alike, so the stream is closed and
            // any connection dropped in both cases.
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void setImageBitmapInternal(Bitmap loaded, int fullWidth) {
        bitmap = loaded;
        originalWidth = fullWidth;
        // Pixels map 1:1 before the matrix, whatever the screen density.
        loaded.setDensity(Bitmap.DENSITY_NONE);
        // Reset to identity before the bitmap is set, so a new image never inherits the last
        // image's scale, move or rotation.
        currentMatrix.reset();
        setImageMatrix(currentMatrix);
        setImageBitmap(loaded);
        onImageLaidOut();
    }

    /**
     * Called once a new bitmap is shown, with the identity matrix.
     */
    protected void onImageLaidOut() {
    }

    /**
     * View pixels per pixel of the shown bitmap.
     */
    protected float getMatrixScale() {
        currentMatrix.getValues(matrixValues);
        // This is the length of the transformed x axis, so it stays right under rotation. Example:
        // scale 2 turned 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, and sqrt(0 + 4) = 2.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * View pixels per pixel of the image as stored (the bitmap may have been sampled down).
     */
    public float getCurrentScale() {
        float scale = getMatrixScale();
        // Without a bitmap or a known full width, the matrix scale is returned as it is.
        if (bitmap != null && originalWidth > 0) {
            // Example: a 4000-wide image sampled to 2000 and shown at matrix scale 0.5 gives 0.5 *
            // 2000 / 4000 = 0.25 view pixels per stored pixel.
            scale = scale * bitmap.getWidth() / originalWidth;
        }
        return scale;
    }

    public float getCurrentAngle() {
        currentMatrix.getValues(matrixValues);
        // atan2 of MSKEW_Y over MSCALE_X gives the rotation between -180 and 180 degrees. The
        // scale cancels out, since both values carry it.
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * The image's corners in view coordinates: top-left x, y, top-right, bottom-right, bottom-left;
     * empty while no image is shown.
     */
    public float[] getCurrentImageCorners() {
        if (bitmap == null) {
            // An empty array rather than null, so callers can test the length.
            return new float[0];
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Corners in bitmap pixels, in the documented order. mapPoints rewrites them in place into
        // view coordinates, rotation included.
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        currentMatrix.mapPoints(corners);
        return corners;
    }

    protected void applyMatrix() {
        setImageMatrix(currentMatrix);
    }

    /**
     * The factor is relative to the current scale, about the pivot (px, py) in view coordinates.
     * For example, 1.1 zooms in by ten percent.
     */
    protected void postScale(float deltaScale, float px, float py) {
        // A zero factor is skipped, since it would collapse the matrix to a point. Every other
        // value, 1 included, is applied and reported.
        if (deltaScale != 0) {
            currentMatrix.postScale(deltaScale, deltaScale, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    /**
     * Moves in view pixels, on top of the scale and rotation already applied. Nothing is reported
     * to the listener.
     */
    protected void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            currentMatrix.postTranslate(dx, dy);
            applyMatrix();
        }
    }

    /**
     * Turns by deltaAngle degrees about (px, py), then reports the absolute angle as read back by
     * getCurrentAngle.
     */
    protected void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onRotate(getCurrentAngle());
            }
        }
    }
}
