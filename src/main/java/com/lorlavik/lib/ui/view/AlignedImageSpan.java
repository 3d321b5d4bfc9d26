/*
 * Image span that draws its drawable centered on the midpoint between the paint's ascent and
 * descent.
 */
package com.lorlavik.lib.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class AlignedImageSpan extends ImageSpan {

    public AlignedImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so the first half is the glyph box midpoint; e.g. y=100, ascent=-40,
        // descent=10, bounds bottom 30 gives 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
