/*
 * Draws a fixed 270-degree arc whose start angle is driven by an endlessly repeating
 * ValueAnimator, so the arc appears to rotate. startSweepIn replaces any running animator.
 * clearAnimation and detaching from the window cancel it, leaving the arc frozen at its last angle
 * until it is started again.
 */
package com.lorlavik.lib.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的转圈：一段圆弧不停旋转
 */
public class LoadingCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is 3 dp, converted to pixels with the display density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF4C4C);
    }

    /**
     * 开始转圈，转一圈用 duration 毫秒
     */
    public void startSweepIn(int duration) {
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        // A zero or negative duration is raised to 1 ms.
        animator.setDuration(Math.max(duration, 1));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void clearAnimation() {
        stop();
        super.clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width; the stroke is drawn centered on the path, so
        // this keeps it inside the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Passing false for useCenter draws only the arc line, not a pie wedge.
        canvas.drawArc(oval, startAngle, 270, false, paint);
    }
}
