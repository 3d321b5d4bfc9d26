/*
 * Draws a horizontal scroll indicator: a rounded full-width track with a rounded thumb half the
 * view's width that slides from the left end to the right end as progress goes from 0 to 1.
 * setProgress stores the fraction and requests a redraw, and onDraw derives every coordinate from
 * the current width and height.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Description 滚动条，短线代替
 */
public class ShopMainScrollBarView extends View {
    private Paint trackPaint, thumbPaint;

    //0-1
    private float progress;

    public ShopMainScrollBarView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainScrollBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainScrollBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#F5F5F5"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(Color.parseColor("#E1E1E1"));
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * No clamping here; values outside 0–1 push the thumb past the track's ends.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int W = getMeasuredWidth();
        final int H = getMeasuredHeight();

        // Stroke width equals the view height, so each line fills it and the round caps add H/2 at
        // each end.
        trackPaint.setStrokeWidth(H);
        thumbPaint.setStrokeWidth(H);

        float halfHeight = H * 0.5f;

        // Ends are inset by half the height so the round caps stop exactly at the view's edges.
        canvas.drawLine(halfHeight, halfHeight, W - halfHeight, halfHeight, trackPaint);

        // Counting its caps the thumb is W/2 long, leaving W/2 of travel. Example W=200, H=4,
        // progress 0.5: the line runs 52 to 148 and with caps covers 50..150.
        float thumbStart = progress * (W - W * 0.5f) + halfHeight;
        canvas.drawLine(thumbStart, halfHeight, W * 0.5f + thumbStart - 2.0f * halfHeight, halfHeight, thumbPaint);
    }
}
