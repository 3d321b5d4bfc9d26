/*
 * Draws a donut chart: each entry becomes a coloured arc of a thick stroked ring, with the summed
 * total as large text and a caption below it, both centred. setData or setDataAndLabel stores the
 * entries, turns them into slices and their total in buildSlices, then calls postInvalidate, so
 * the data can be set from any thread. buildSlices and drawChart are synchronized on the view, so
 * a draw never sees a half-built slice list. onMeasure must run before drawing because it sets the
 * square arc bounds from the measured width.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {
    private static final float FULL_ANGLE = 360;
    private Paint slicePaint;
    private Paint valuePaint;
    private Paint labelPaint;
    private RectF arcBounds;
    private Rect valueBounds;
    private Rect labelBounds;
    private String valueText = "";
    private String labelText = "";
    private List<PieEntry> entries;
    private List<PieSlice> slices;
    private float total;
    private int strokeWidth;
    private float valueWidth;
    private float valueHeight;
    private float labelWidth;
    private float labelHeight;

    public static PieEntry createEntry(String label, float value, int color) {
        PieEntry entry = new PieEntry();
        entry.label = label;
        entry.value = value;
        entry.color = color;
        return entry;
    }

    public void setData(List<PieEntry> entries) {
        setDataAndLabel(entries, "");
    }

    public void setDataAndLabel(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.labelText = label;
        buildSlices();
        postInvalidate();
    }

    /**
     * A null or empty list returns early, so the slices, total and value text from the previous
     * call stay and are still drawn.
     */
    private synchronized void buildSlices() {
        if (entries == null || entries.size() == 0) {
            return;
        }
        total = 0;
        slices = new ArrayList<>();
        for (PieEntry entry : entries) {
            total += entry.value;
            // useCenter is always false here, so drawArc draws only the ring stroke and no wedges.
            slices.add(new PieSlice(entry.color, entry.value, false));
        }
        valueText = String.valueOf(SizeUtils.floatToInt(total));
    }

    private static class PieSlice {
        public int color;
        public float value;
        public boolean useCenter;

        public PieSlice(int color, float value, boolean useCenter) {
            this.color = color;
            this.value = value;
            this.useCenter = useCenter;
        }
    }

    public static class PieEntry {
        public String label;
        public float value;
        public int color;
    }

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // 22dp stroke width: this sets the thickness of the ring, and half of it sets the inset in
        // onMeasure.
        strokeWidth = DensityUtils.dp2px(context, 22);
        slicePaint = new Paint();
        slicePaint.setAntiAlias(true);
        slicePaint.setDither(true);
        slicePaint.setStrokeWidth(strokeWidth);
        slicePaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setTextSize(40);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setTextSize(24);

        arcBounds = new RectF();
        valueBounds = new Rect();
        labelBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // drawArc centres the stroke on the oval edge, so the inset of half the stroke keeps the
        // ring inside the view.
        final int inset = strokeWidth / 2;

        arcBounds.left = inset;
        arcBounds.top = inset;

        final float width = getMeasuredWidth();
        arcBounds.right = width - inset;
        // Both sides use the measured width, so the ring is a circle; e.g. width 300 with a 66px
        // stroke gives bounds 33..267.
        arcBounds.bottom = width - inset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }

    private synchronized void drawChart(Canvas canvas) {
        if (slices != null && slices.size() != 0) {
            float startAngle = 0;
            for (PieSlice slice : slices) {
                slicePaint.setColor(slice.color);
                // startAngle holds the sum of the values before this slice, so values 1 and 3
                // (total 4) start at 0 and 90 and sweep 90 and 270 degrees.
                final float sliceStart = (startAngle / total) * FULL_ANGLE;
                final float sliceValue = slice.value;
                // Subtracting 90 moves the start from the 3 o'clock position to 12 o'clock.
                canvas.drawArc(arcBounds, sliceStart - 90, (sliceValue / total) * FULL_ANGLE, slice.useCenter,
                        slicePaint);
                startAngle += sliceValue;
            }
        }
        // The text bounds are measured again on every draw, because the value and label text can
        // change with each setData call.
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
        valueWidth = valueBounds.width();
        valueHeight = valueBounds.height();

        labelPaint.getTextBounds(labelText, 0, labelText.length(), labelBounds);
        labelWidth = labelBounds.width();
        labelHeight = labelBounds.height();

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // Centres the value and label block, with a 10px gap, vertically; e.g. h 300, value 30 and
        // label 20 tall give a value baseline at 120 + 15 = 135.
        float valueStartY = (h - (valueHeight + labelHeight + 10)) / 2 + valueHeight / 2;
        // Mirrors the value position around the centre and moves it down half a label height; in
        // the same example 300 - 135 + 10 = 175.
        float labelStartY = h - valueStartY + labelHeight / 2;

        canvas.drawText(valueText, (w - valueWidth) / 2, valueStartY, valuePaint);
        canvas.drawText(labelText, (w - labelWidth) / 2, labelStartY, labelPaint);
    }
}
