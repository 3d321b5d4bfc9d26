/*
 * Forces an ImageView square by using its measured width as its height, and can clip the drawn
 * image to rounded corners.
 */
package com.lorlavik.lib.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形图片：高度跟随宽度，可设圆角
 */
public class SquareImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * In pixels; 0 or less means no clipping.
     */
    private int cornerRadius;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions so the base measurement treats height like
        // width; the measured width then sets both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // Reset on each draw so the path doesn't collect rectangles from earlier frames.
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Only what super.onDraw draws, the image, is clipped; the background is drawn before
            // onDraw and keeps square corners.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
