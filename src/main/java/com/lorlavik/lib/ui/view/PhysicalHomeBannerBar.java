/*
 * Draws a thin banner bar whose background is a slanted parallelogram (a plain rectangle at 90
 * degrees) and paints one slanted block inside it to show the current position. The constructor
 * reads the colours from attributes, checks the angle and builds the paints and paths once;
 * onMeasure or setSize supplies the width and height that onDraw uses. setProgressWidth sets the
 * number of segments the usable width is split into, and setProgress moves the block across it.
 * Each setter calls invalidate, and onDraw rebuilds both paths from scratch every frame.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.constants.ScreenMetrics;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

/**
 * <p>
 * 自定义控件：PhysicalHomeBannerBar
 * </p>
 *
 */
public class PhysicalHomeBannerBar extends View {
    private Paint backgroundPaint;
    private Path backgroundPath;
    private Paint progressPaint;
    private Path progressPath;
    private float progress;
    private int width;
    private int height;
    /**
     * Semi-transparent black fallback, used when the layout gives no bar colour.
     */
    private int backgroundColor = Color.parseColor("#B3000000");
    private int progressColor = Color.parseColor("#FF9800");
    private int angle;
    /**
     * Number of equal steps the usable width is split into; 0 means only the background is drawn.
     */
    private int progressSegments;

    public PhysicalHomeBannerBar(Context context) {
        this(context, null);
    }

    public PhysicalHomeBannerBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhysicalHomeBannerBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_PhysicalHomeBannerBar);
        backgroundColor = array.getColor(R.styleable.lib_ui_PhysicalHomeBannerBar_lib_ui_barColor, backgroundColor);
        progressColor = array.getColor(R.styleable.lib_ui_PhysicalHomeBannerBar_lib_ui_progressColor, progressColor);
        angle = array.getInteger(R.styleable.lib_ui_PhysicalHomeBannerBar_lib_ui_progressColor, 45);
        array.recycle();
        // The slant offset is height / tan(angle), so 0 or a negative angle would break the
        // geometry; 90 is drawn by its own branch.
        if (angle <= 0 || angle > 90) {
            throw new IllegalArgumentException("PhysicalHomeBannerBar的角度必须大于0度，小于等于90度");
        }
        initPaint();
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED
     * keeps the default.
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    private void initPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        backgroundPath = new Path();
        progressPath = new Path();
    }

    /**
     * Changes only the drawing geometry; it does not request a new layout, and the next onMeasure
     * overwrites both values.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPath.reset();
        backgroundPath.moveTo(0, height);
        // At 90 degrees the offset height / tan(angle) would be close to zero, so straight
        // vertical edges are drawn instead.
        if (angle == 90) {
            backgroundPath.lineTo(0, 0);
            backgroundPath.lineTo(width, 0);
            backgroundPath.lineTo(width, height);
        } else {
            // Example: height 4 and angle 45 give tan = 1 and an offset of 4, so with width 60 the
            // corners are (0,4), (4,0), (60,0) and (56,4).
            backgroundPath.lineTo((float) (height / (Math.tan(angle * Math.PI / 180))), 0);
            backgroundPath.lineTo(width, 0);
            backgroundPath.lineTo((float) (width - (height / (Math.tan(angle * Math.PI / 180)))), height);
        }
        backgroundPath.close();
        canvas.drawPath(backgroundPath, backgroundPaint);
        if (progressSegments == 0) {
            return;
        }
        // Step width over the bottom edge; with width 60, offset 4 and 4 segments, xStep = (60 -
        // 4) / 4 = 14.
        float xStep = angle == 90 ? width * 1f / progressSegments : (float) ((width - (height / (Math.tan(angle * Math.PI / 180)))) / progressSegments);
        // Range over which the block's left edge moves, so that at progress 1 the block ends flush
        // on the right; here 3 * 14 = 42.
        float activityWidth = (progressSegments - 1) * xStep;
        progressPath.reset();
        // Example: progress 0.5 puts the bottom edge at 21..35 and the top edge, shifted by the
        // offset, at 25..39.
        if (progress <= 1) {
            progressPath.moveTo(progress * activityWidth, height);
            if (angle == 90) {
                progressPath.lineTo(progress * activityWidth, 0);
                progressPath.lineTo(progress * activityWidth + xStep, 0);
                progressPath.lineTo(progress * activityWidth + xStep, height);
            } else {
                progressPath.lineTo((float) (progress * activityWidth + height / (Math.tan(angle * Math.PI / 180))), 0);
                progressPath.lineTo((float) (progress * activityWidth + height / (Math.tan(angle * Math.PI / 180)) + xStep), 0);
                progressPath.lineTo(progress * activityWidth + xStep, height);
            }
            progressPath.close();
        } else {
            // Progress beyond the end wraps around: one part at the right end, the rest from the left edge
            progressPath.moveTo(progress * activityWidth, height);
            if (angle == 90) {
                progressPath.lineTo(progress * activityWidth, 0);
                progressPath.lineTo(width, 0);
                progressPath.lineTo(width, height);
                progressPath.close();
                progressPath.moveTo(0, height);
                progressPath.lineTo(0, 0);
                progressPath.lineTo((progress - 1) * activityWidth, 0);
                progressPath.lineTo((progress - 1) * activityWidth, height);
                progressPath.close();
            } else {
                progressPath.lineTo((float) (progress * activityWidth + height / (Math.tan(angle * Math.PI / 180))), 0);
                progressPath.lineTo(width, 0);
                progressPath.lineTo((float) (width - (height / (Math.tan(angle * Math.PI / 180)))), height);
                progressPath.close();
                progressPath.moveTo(0, height);
                progressPath.lineTo((float) (height / (Math.tan(angle * Math.PI / 180))), 0);
                progressPath.lineTo((float) ((progress - 1) * activityWidth + (height / (Math.tan(angle * Math.PI / 180)))), 0);
                progressPath.lineTo((progress - 1) * activityWidth, height);
                progressPath.close();
            }
        }
        canvas.drawPath(progressPath, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Default size is 15% of the screen width by 4dp, and measureDimension can narrow it.
        width = measureDimension(widthMeasureSpec, (int) (ScreenMetrics.screenWidth * 0.15F));
        height = measureDimension(heightMeasureSpec, DensityUtils.dp2px(getContext(), 4));
        setMeasuredDimension(width, height);
    }

    public void setAngle(int angle) {
        if (angle > 0 && angle <= 90) {
            this.angle = angle;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Any value of 0 or less turns off progress drawing instead of dividing by it.
     */
    public void setProgressWidth(int width) {
        if (width > 0) {
            progressSegments = width;
        } else {
            progressSegments = 0;
        }
        invalidate();
    }
}
