/*
 * Horizontal scroll indicator: a full-width track with a bar laid over it, both drawn as
 * round-capped lines as thick as the view. Callers push progress, and optionally the bar's share
 * of the width, through setters that each invalidate so onDraw moves the bar. Colours and a fixed
 * bar size come from XML attributes, defaulting to white and black.
 */
package com.lorlavik.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.lib.ui.R;

public class VVICScrollBarView extends View {

    public static final int DEFAULT_BACKGROUND_COLOR = 0xffffffff;
    public static final int DEFAULT_BAR_COLOR = 0xff000000;
    private Paint backgroundPaint;
    private Paint barPaint;
    /**
     * Read as 0 at the left end and 1 at the right; onDraw multiplies it by the free track width.
     */
    private float progress;
    private float ratio;
    private int backgroundColor;
    private int barColor;
    /**
     * Fixed bar width in pixels, used only when it is above 0 and below the view width; otherwise
     * ratio or half the width applies.
     */
    private int barSize;

    public VVICScrollBarView(Context context) {
        super(context);
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        barColor = DEFAULT_BAR_COLOR;
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressAndRatio(float progress, float ratio) {
        this.progress = progress;
        this.ratio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        backgroundPaint.setStrokeWidth(getMeasuredHeight());
        barPaint.setStrokeWidth(getMeasuredHeight());
        float middleHeight = 0.5f * height;

        float barWidth = width * 0.5f;
        // Example: width 200, no usable barSize and ratio 0.25 give a 50 px bar; progress 0.5 then
        // draws it from 75 to 125.
        if (barSize > 0 && barSize < width) {
            barWidth = barSize;
        } else if (ratio > 0) {
            barWidth = width * ratio;
        }
        float progressWidth = width - barWidth;

        canvas.drawLine(0.0f, middleHeight, width, middleHeight, backgroundPaint);
        canvas.drawLine(progress * progressWidth, middleHeight, progress * progressWidth + barWidth, middleHeight, barPaint);
    }

    public VVICScrollBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VVICScrollBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_VVICScrollBarView, defStyleAttr, 0);
        backgroundColor = typedArray.getColor(R.styleable.lib_ui_VVICScrollBarView_lib_ui_bar_background, DEFAULT_BACKGROUND_COLOR);
        barColor = typedArray.getColor(R.styleable.lib_ui_VVICScrollBarView_lib_ui_bar_color, DEFAULT_BAR_COLOR);
        // Measured width is still 0 during construction, so the default bar size is 0 and onDraw
        // falls back to ratio or half the width.
        float size = 0.5f * getMeasuredWidth();
        barSize = typedArray.getDimensionPixelSize(R.styleable.lib_ui_VVICScrollBarView_lib_ui_bar_size, (int) size);
        typedArray.recycle();
        initPaints();
    }
}
