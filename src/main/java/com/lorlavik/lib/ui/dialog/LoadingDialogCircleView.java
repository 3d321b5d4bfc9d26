/*
 * A spinner drawn as a white stroked arc of 260 degrees. A private Animation subclass moves
 * startAngle through a full turn each second and posts a redraw on every frame; onDraw draws the
 * arc at that angle inside the size cached by onMeasure. When a run ends it starts a new one, so
 * the spin loops until stopRotation sets stopRequested. startRotation must be called to begin
 * spinning.
 */
package com.lorlavik.lib.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.lorlavik.lib.base.utils.DensityUtils;

public class LoadingDialogCircleView extends View {
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private RectF arcRect;
    /**
     * Written by the animation on every frame and read by onDraw. It sweeps from -40 to 320
     * degrees over each run.
     */
    private float startAngle = -40f;
    private int strokeWidth;
    private CircleAnimation animation;
    /**
     * Stops the restart loop: onAnimationEnd starts a new run only while this is false.
     */
    private boolean stopRequested;

    public LoadingDialogCircleView(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialogCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        arcRect = new RectF();
        // The stroke is 2.5dp converted to whole pixels. It is used both for the paint and as the
        // inset of the arc's rectangle.
        strokeWidth = DensityUtils.dpToPx(context, 2.5f);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * isFirst adds a 200ms delay to the first run only; each restart passes false, so later runs
     * follow with no pause.
     */
    public void startRotation(boolean isFirst) {
        // Cleared so that a view stopped earlier can spin again.
        stopRequested = false;
        animation = new CircleAnimation();
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);

        if (isFirst) {
            animation.setStartOffset(200);
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // stopRotation sets the flag before cancelling, so the end callback that
                // cancelling can fire does not start another run.
                if (!stopRequested) {
                    startRotation(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(animation);
    }

    public void stopRotation() {
        // Set before animation.cancel(), which can call onAnimationEnd and would otherwise restart
        // the loop.
        stopRequested = true;
        if (animation != null) {
            animation.cancel();
        }

        clearAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by the full stroke width on each side. A 100px square with an 8px
        // stroke gives a rectangle from 8 to 92.
        arcRect.set(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        // Sweeps 260 degrees from startAngle and leaves a 100-degree gap, which is what makes the
        // rotation visible.
        canvas.drawArc(arcRect, startAngle, 260f, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because onDraw builds the arc's rectangle from these values.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    private class CircleAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1 over the run, so 0.5 gives -40 + 180 = 140
            // degrees. The Transformation is left unchanged; only the angle field moves.
            startAngle = -40f + (360f * interpolatedTime);
            // postInvalidate schedules a redraw so onDraw picks up the new angle on the next
            // frame.
            postInvalidate();
        }
    }
}
