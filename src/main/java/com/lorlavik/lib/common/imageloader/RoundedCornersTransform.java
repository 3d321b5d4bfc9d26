/*
 * A Glide bitmap transformation that redraws an image with rounded corners at the image's own
 * size. The radius is given in dp and converted to pixels once, in the constructor, using the
 * system display density. transform ignores the requested output size and delegates to
 * roundBitmap.
 */
package com.lorlavik.lib.common.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 圆角属性
 */
public class RoundedCornersTransform extends BitmapTransformation {

  private float radius;

  public RoundedCornersTransform(Context context) {
    this(context, 4);
  }

  public RoundedCornersTransform(Context context, int radius) {
    // Converts dp to pixels: the default 4 dp at density 3.0 gives a 12-pixel radius.
    this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
  }

  @Override
  protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
    return roundBitmap(pool, source);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

  }

  private Bitmap roundBitmap(@NonNull BitmapPool pool, Bitmap bitmap) {
    if (bitmap == null) return null;
    // The output matches the source's dimensions and uses ARGB_8888, which has an alpha channel; a
    // pooled bitmap is reused when one is available.
    Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    // The CLAMP shader paints source pixels through the rounded rectangle, so only the area inside
    // the corners is drawn onto result.
    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    paint.setAntiAlias(true);
    RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
    canvas.drawRoundRect(rectF, radius, radius, paint);
    return result;
  }
}
