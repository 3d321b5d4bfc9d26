/*
 * Image span built from a bitmap or a drawable that draws the image centered on the text's glyph
 * box, using the same offset formula as AlignedImageSpan.
 */
package com.lorlavik.lib.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class BitmapImageSpan extends ImageSpan {
    public BitmapImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public BitmapImageSpan(Drawable drawable) {
        super(drawable);
    }



    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Only bounds.bottom is halved, so the centering holds when the drawable's bounds top is
        // 0; a nonzero top moves the image off center.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }


}
