/*
 * Draws one unfilled arc with a 1dp gray stroke, whose center, radius, start and sweep come from
 * setArcParams; each setter invalidates so the next onDraw repaints. The pull-to-refresh header
 * grows the arc while the user drags and rotates the whole view while refreshing.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.lorlavik.lib.base.utils.DensityUtils;

public class HeaderCircleAnimView extends View {
    private Paint paint;
    /**
     * All zero until setArcParams runs, giving an empty bounding box and a zero sweep.
     */
    private float radius, startAngle, sweepAngle, centerX, centerY;
    private RectF arcRect;
    public HeaderCircleAnimView(Context context) {
        super(context);
        init(context);
    }

    public HeaderCircleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final int size = DensityUtils.dp2px(context, 1.0F);
        paint = new Paint();
        paint.setColor(Color.parseColor("#6C6C6C"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(size);
        arcRect = new RectF();
    }

    public void setArcParams(float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc's bounding box is the circle's square; angles are degrees clockwise from three
        // o'clock, so a start of -80 lies 10 degrees past twelve o'clock.
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
        canvas.save();
    }

    public void setCircleColor(@ColorInt int color){
        paint.setColor(color);
        invalidate();
    }
}
