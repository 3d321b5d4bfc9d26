/*
 * Shows an image through a matrix built from two parts: baseMatrix fits the whole drawable
 * centered in the view, and userMatrix holds the pinch, drag and double-tap changes on top of it.
 * Every change ends in apply, which combines the two, pulls the image back so it covers or centers
 * in the view, and sets the result. Both detectors see each touch, and the parent is blocked from
 * intercepting only while zoomed.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放（1～4 倍）、拖动、双击放大/还原的图片；未放大时单击、长按照常回调
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                // Clamps each step so the user scale stays between 1 and MAX_SCALE: at scale 3 a
                // raw factor of 2 is capped at 4/3, ending at 4, and at scale 1 a factor of 0.8 is
                // raised to 1.
                float factor = Math.max(1f / current, Math.min(MAX_SCALE / current, detector.getScaleFactor()));
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags are ignored at base scale, so an unzoomed image cannot be panned.
                if (currentScale() <= 1f) return false;
                userMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout, so a double tap
                // does not also trigger a click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时（布局里的 src）字段还没建好
        if (userMatrix == null) return;
        userMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Only a zoomed image keeps the gesture from the parent; at base scale the parent may
        // still take it.
        if (currentScale() > 1f) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private float currentScale() {
        // Reads only scale X, which stands for both axes because every scale applied here is
        // uniform.
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 图片居中完整显示 */
    private void fitBase() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Skips fitting when the drawable has no intrinsic size or the view is not laid out yet,
        // leaving baseMatrix as identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            // Uses the smaller ratio so the whole image fits; e.g. a 500x500 image in a 1000x800
            // view scales by 1.6 to 800x800 and shifts 100 px right.
            float scale = Math.min(getWidth() * 1f / d.getIntrinsicWidth(), getHeight() * 1f / d.getIntrinsicHeight());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        }
        apply();
    }

    /** 放大后不让图片边缘离开视图 */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // When the image is wider than the view, a gap on either side is closed by moving that
            // edge to the view edge; e.g. a view 1000 wide with image left 50 and width 2000 gives
            // dx = -50. When narrower, it is centered instead.
            if (rect.width() > getWidth()) {
                if (rect.left > 0) dx = -rect.left;
                else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            } else {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            }
            if (rect.height() > getHeight()) {
                if (rect.top > 0) dy = -rect.top;
                else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            } else {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            }
            // The correction also goes into userMatrix, so the next gesture starts from the
            // clamped position.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
