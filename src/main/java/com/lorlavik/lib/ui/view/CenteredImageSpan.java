/*
 * Image span that centers its drawable on the text's glyph box and can install itself on a
 * TextView over a range or as a leading icon; bounds start at top 0 as the offset in draw needs.
 */
package com.lorlavik.lib.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
        // 按最小尺寸设置Drawable边界
        b.setBounds(0, 0, b.getMinimumWidth(), b.getMinimumHeight());
    }

    public CenteredImageSpan(Drawable b, TextView textView, String text) {
        this(b);
        applyAsPrefix(textView, text);
    }

    /**
     * Replaces the TextView's whole text with fullText; start and end must lie within fullText,
     * otherwise setSpan throws.
     */
    public void applyToRange(TextView textView, String fullText, int start, int end) {
        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(
                this,
                start,
                end,
                1
        );

        textView.setText(spannableString);
    }

    public void applyAsPrefix(TextView textView, String text) {
        // The space is the one character the span covers, e.g. "Hi" becomes " Hi" with the icon
        // over index 0.
        String fullText = " " + text;
        applyToRange(textView, fullText, 0, 1);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
