/*
 * Draws a line chart of up to three value series over a row of labels, with optional shaded bands
 * between pairs of labels, and lets a tap pick one label index. setData only stores raw data and
 * invalidates. Each onDraw then rebuilds pixel points from the current chart height and scale
 * before drawing axes, lines, bands and the selection. onSizeChanged supplies that height and
 * rescales, so points are only meaningful once both have run. A release selects a column on the
 * first series, marks it and reports its values to the listener.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：折线图
 */
public class MBrokenLineView extends View {
    private int viewHeight, viewWidth;
    private int topMargin, bottomMargin, leftPadding;
    /**
     * This is the drawable height between the margins. Value 0 sits at its bottom edge and
     * maxValue at its top.
     */
    private int chartHeight;
    private int count;
    /**
     * Point i sits at leftPadding + i * pointSpacing, so the chart's width follows the label
     * count, not the view width.
     */
    private int pointSpacing;
    /**
     * Equals chartHeight / maxValue. It keeps its last value whenever maxValue is not positive.
     */
    private float pixelsPerUnit = 0.0f;
    private float maxValue, minValue;

    private Paint axisPaint, textPaint, linePaint, fillPaint, dotPaint;
    private List<String> labels;
    private Context context;

    // Data
    private LineSeries series1, series2, series3;
    private List<Float> values1, values2, values3;
    private List<LabelSpan> spans;
    private List<FillRect> fills;
    private OnLineClickListener listener;

    // Touch
    private int selectedIndex = -1;
    /**
     * The bottom axis line, the lower end of selection guide lines and the lowest y a tap may
     * have.
     */
    private int bottomY; // bottom axis Y

    /**
     * Each spans entry needs at least two strings, a start label and an end label, matched later
     * against labels by equality. Null or empty value lists leave their series out, and without a
     * first series only the axes are drawn. count keeps its old value when labels are empty.
     */
    public void setData(List<String> labels,
                        List<Float> values1, List<Float> values2, List<Float> values3,
                        List<String[]> spans,
                        float maxY, float minY) {
        this.labels = labels;
        if (EmptyCheckUtils.isNotEmpty(labels)) {
            this.count = labels.size();
        }
        this.values1 = values1;
        this.values2 = values2;
        this.values3 = values3;
        // prepareRender replaces a built line only when its series exists. Clearing here stops
        // points from earlier data being drawn again.
        series1 = series2 = series3 = null;
        rendered1 = rendered2 = rendered3 = null;
        if (EmptyCheckUtils.isNotEmpty(values1)) {
            series1 = new LineSeries(null, lineColor1, values1);
        }
        if (EmptyCheckUtils.isNotEmpty(values2)) {
            series2 = new LineSeries(null, lineColor2, values2);
        }
        if (EmptyCheckUtils.isNotEmpty(values3)) {
            series3 = new LineSeries(null, lineColor3, values3);
        }
        if (EmptyCheckUtils.isNotEmpty(spans)) {
            this.spans = new ArrayList<>();
            for (String[] s : spans) {
                LabelSpan span = new LabelSpan();
                span.start = s[0];
                span.end = s[1];
                this.spans.add(span);
            }
        }
        this.maxValue = maxY;
        this.minValue = minY;
        selectedIndex = -1;
        // The scale is recomputed in onSizeChanged, since chartHeight is 0 before the first size
        // change. For example, chartHeight 300 px and maxY 150 gives 2 px per unit.
        if (maxY > 0) {
            pixelsPerUnit = chartHeight / maxY;
        }
        invalidate();
    }

    private int lineColor1, lineColor2, lineColor3;

    public MBrokenLineView(Context context) {
        super(context);
        init(context);
    }

    public MBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MBrokenLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes are converted from dp once here. Series colours are loaded in the fixed order of lines
     * one to three.
     */
    private void init(Context ctx) {
        this.context = ctx;
        topMargin = DensityUtils.dp2px(ctx, 8f);
        bottomMargin = DensityUtils.dp2px(ctx, 18f);
        pointSpacing = DensityUtils.dp2px(ctx, 30f);
        leftPadding = DensityUtils.dp2px(ctx, 12f);
        lineColor1 = ctx.getResources().getColor(R.color.color_00aafb);
        lineColor2 = ctx.getResources().getColor(R.color.color_ff7fac);
        lineColor3 = ctx.getResources().getColor(R.color.color_e5e5e5);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(Color.parseColor("#E1E1E1"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#7A7A7A"));
        textPaint.setTextSize(DensityUtils.dp2px(ctx, 11f));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dp2px(ctx, 1f));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Points are rebuilt on every draw so they follow the latest size and scale. When there is no
     * first series, drawing stops after the axes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        prepareRender();
        drawAxes(canvas);
        if (rendered1 == null) {
            return;
        }
        drawLabelsAndLines(canvas);
        drawRenderedLine(canvas, rendered2);
        drawRenderedLine(canvas, rendered3);
        drawFills(canvas);
        drawSelection(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // chartHeight must be set before points are built, because buildRenderedLine maps every
        // value through it.
        chartHeight = viewHeight - topMargin - bottomMargin;
        bottomY = viewHeight - bottomMargin;

        if (maxValue > 0) {
            pixelsPerUnit = chartHeight / maxValue;
        }
    }

    /**
     * Every touch is consumed so the release reaches this view. Only ACTION_UP selects, so a drag
     * also selects wherever it lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                findTouchedIndex(e);
                notifyLineClick();
                break;
        }
        return true;
    }

    public void setOnLineClickListener(OnLineClickListener listener) {
        this.listener = listener;
    }
    //==============================================================================================
    // Data for rendering
    //==============================================================================================

    public static class LineSeries {
        public String name;
        public int color;
        public List<Float> values;

        public LineSeries(String name, int color, List<Float> values) {
            this.name = name;
            this.color = color;
            this.values = values;
        }
    }

    public static class LabelSpan {
        public String start;
        public String end;
    }

    private static class RenderedLine {
        public int color;
        public String name;
        /**
         * points[i][0] is x and points[i][1] is y, in pixels, for label i.
         */
        public int[][] points; // index -> [x, y]
    }

    private RenderedLine rendered1, rendered2, rendered3;

    /**
     * A shaded band reaching from the top margin to the bottom axis. It is filled with a vertical
     * gradient from a translucent tint to transparent.
     */
    private static class FillRect {
        public int left, top, right, bottom;
        public LinearGradient gradient;
    }

    //==============================================================================================
    // Public API
    //==============================================================================================

    public interface OnLineClickListener {
        /**
         * @param view   the chart view
         * @param x      x of the selected point on line 1
         * @param y      y of the selected point on line 1
         * @param show   always false
         * @param label  label of the selected point
         * @param value1 value of line 1
         * @param value2 value of line 2, -1 if absent
         * @param value3 value of line 3, -1 if absent
         */
        void onLineClick(View view, int x, int y, boolean show, String label, float value1, float value2, float value3);
    }

    //==============================================================================================
    // Logic
    //==============================================================================================

    /**
     * calculate line points and rects for bg gradient
     */
    private void prepareRender() {
        if (EmptyCheckUtils.isEmpty(labels)) {
            return;
        }
        if (series1 != null && EmptyCheckUtils.isNotEmpty(series1.values)) {
            rendered1 = buildRenderedLine(series1);
        }
        if (series2 != null && EmptyCheckUtils.isNotEmpty(series2.values)) {
            rendered2 = buildRenderedLine(series2);
        }
        if (series3 != null && EmptyCheckUtils.isNotEmpty(series3.values)) {
            rendered3 = buildRenderedLine(series3);
        }
        // Each band runs from its start label's column to the column after its end label, so start
        // index 2 and end index 4 cover columns 2 to 5. An end on the last label is pulled back to
        // the last column. A missing start label gives -1, a missing end label gives end 0, and
        // either way the band is skipped.
        if (EmptyCheckUtils.isNotEmpty(spans)) {
            fills = new ArrayList<>();
            for (LabelSpan period : spans) {
                int start = labels.indexOf(period.start);
                int end = labels.indexOf(period.end) + 1;
                if (end >= labels.size()) {
                    end = labels.size() - 1;
                }
                if (start >= 0 && end >= 0 && start < end) {
                    FillRect rect = new FillRect();
                    rect.left = leftPadding + pointSpacing * start;
                    rect.right = leftPadding + pointSpacing * end;
                    rect.top = topMargin;
                    rect.bottom = viewHeight - bottomMargin;
                    int centerX = (rect.left + rect.right) / 2;
                    rect.gradient = new LinearGradient(centerX, rect.top, centerX, rect.bottom,
                            Color.parseColor("#1a4b98f8"), Color.TRANSPARENT, Shader.TileMode.CLAMP);
                    fills.add(rect);
                }
            }
        }
    }

    /**
     * Only min(label count, value count) points are built, so a series longer than labels is cut
     * short.
     */
    private RenderedLine buildRenderedLine(LineSeries line) {
        RenderedLine rendered = new RenderedLine();
        rendered.color = line.color;
        rendered.name = line.name;
        List<Float> values = line.values;
        int count = labels.size();
        // The point array holds one point per value, up to the label count.
        int[][] points = new int[Math.min(count, values.size())][2];
        for (int i = 0; i < points.length; i++) {
            points[i][0] = leftPadding + pointSpacing * i;
            // y grows downward. For example, chartHeight 300, 2 px per unit, topMargin 24 and
            // value 50 give 300 - 100 + 24 = 224. Values above maxValue land above the top axis.
            points[i][1] = (int) (chartHeight - values.get(i) * pixelsPerUnit + topMargin);
        }
        rendered.points = points;
        return rendered;
    }

    private void drawAxes(Canvas canvas) {
        // # 横轴线，分 2 份
        canvas.drawLine(0, topMargin, viewWidth, topMargin, axisPaint);
        // This middle line sits halfway down the chart area.
        canvas.drawLine(0, topMargin + (viewHeight - topMargin - bottomMargin) / 2, viewWidth,
                topMargin + (viewHeight - topMargin - bottomMargin) / 2, axisPaint);
        canvas.drawLine(0, bottomY, viewWidth, bottomY, axisPaint);
    }

    /**
     * Labels are drawn only under the first series' points, at indices 0, 4, 8 and so on. Labels
     * beyond that series' length are not drawn. The first series' segments are drawn in the same
     * pass.
     */
    private void drawLabelsAndLines(Canvas canvas) {
        int textY = viewHeight - DensityUtils.dp2px(context, 2f);
        for (int i = 0; i < rendered1.points.length; i++) {
            String text = labels.get(i);
            if (i % 4 == 0) {
                canvas.drawText(text, rendered1.points[i][0], textY, textPaint);
            }
            if (i != rendered1.points.length - 1) {
                // # 绘制的折线图，线宽为 1，折线颜色为 #00aafb
                linePaint.setColor(rendered1.color);
                drawCurve(canvas, rendered1.points[i][0], rendered1.points[i][1], rendered1.points[i + 1][0], rendered1.points[i + 1][1], linePaint);
            }
        }
    }

    /**
     * Joins consecutive points, so a line with a single point draws nothing.
     */
    private void drawRenderedLine(Canvas canvas, RenderedLine renderedLine) {
        if (renderedLine == null) {
            return;
        }
        for (int i = 0; i < renderedLine.points.length; i++) {
            if (i != renderedLine.points.length - 1) {
                linePaint.setColor(renderedLine.color);
                drawCurve(canvas, renderedLine.points[i][0], renderedLine.points[i][1],
                        renderedLine.points[i + 1][0], renderedLine.points[i + 1][1], linePaint);
            }
        }
    }

    /**
     * Both control points share the segment's middle x and keep the start and end y. The curve
     * therefore leaves and arrives level, forming a smooth S between the two points.
     */
    private void drawCurve(Canvas canvas, int startPointX, int startPointY, int stopPointX, int stopPointY, Paint paint) {
        Path path = new Path();
        for (int i = 0; i < 5; i++) {
            Point control01 = new Point();
            Point control02 = new Point();
            control01.x = (int) ((startPointX + stopPointX) / 2f);
            control01.y = startPointY;
            control02.x = control01.x;
            control02.y = stopPointY;
            path.moveTo(startPointX, startPointY);
            path.cubicTo(control01.x, control01.y, control02.x, control02.y, stopPointX, stopPointY);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Bands are drawn after the lines, so their tint lies over them.
     */
    private void drawFills(Canvas canvas) {
        if (EmptyCheckUtils.isNotEmpty(fills)) {
            for (FillRect rect : fills) {
                fillPaint.setShader(rect.gradient);
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, fillPaint);
            }
        }
    }

    /**
     * Each series with a point at the selected index gets a 4 dp dot in its colour and a guide
     * line down to the bottom axis.
     */
    private void drawSelection(Canvas canvas) {
        if (selectedIndex >= 0) {
            // draw dots
            dotPaint.setColor(lineColor1);
            canvas.drawCircle(rendered1.points[selectedIndex][0], rendered1.points[selectedIndex][1], DensityUtils.dp2px(context, 4f), dotPaint);
            canvas.drawLine(rendered1.points[selectedIndex][0], rendered1.points[selectedIndex][1], rendered1.points[selectedIndex][0], bottomY, axisPaint);
            if (rendered2 != null && selectedIndex < rendered2.points.length) {
                dotPaint.setColor(lineColor2);
                canvas.drawCircle(rendered2.points[selectedIndex][0], rendered2.points[selectedIndex][1], DensityUtils.dp2px(context, 4f), dotPaint);
                canvas.drawLine(rendered2.points[selectedIndex][0], rendered2.points[selectedIndex][1], rendered2.points[selectedIndex][0], bottomY, axisPaint);
            }
            if (rendered3 != null && selectedIndex < rendered3.points.length) {
                dotPaint.setColor(lineColor3);
                canvas.drawCircle(rendered3.points[selectedIndex][0], rendered3.points[selectedIndex][1], DensityUtils.dp2px(context, 4f), dotPaint);
                canvas.drawLine(rendered3.points[selectedIndex][0], rendered3.points[selectedIndex][1], rendered3.points[selectedIndex][0], bottomY, axisPaint);
            }
        }
    }

    /**
     * A tap counts only between the top margin and the bottom axis, and selects the first point
     * whose x is within leftPadding on either side. With 12 dp padding and 30 dp spacing, taps in
     * the 6 dp gap between neighbouring zones select nothing.
     */
    private void findTouchedIndex(MotionEvent e) {
        selectedIndex = -1;
        float eventX = e.getX(), eventY = e.getY();
        if (eventY >= topMargin && eventY <= bottomY && rendered1 != null) {
            for (int i = 0; i < rendered1.points.length; i++) {
                if (eventX >= rendered1.points[i][0] - leftPadding && eventX < rendered1.points[i][0] + leftPadding) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // A miss resets selectedIndex without redrawing, so a previous marker stays on screen
        // until the next draw.
        if (selectedIndex >= 0) {
            invalidate();
        }
    }

    /**
     * Reports the first series' point position, its label and the three values at the selected
     * index. value2 and value3 stay -1 when that list is missing or shorter. The show flag passed
     * is false.
     */
    private void notifyLineClick() {
        if (selectedIndex >= 0 && listener != null) {
            String label = labels.get(selectedIndex);
            int line1X = rendered1.points[selectedIndex][0];
            int line1Y = rendered1.points[selectedIndex][1];
            float line2Y = rendered2 != null && selectedIndex < rendered2.points.length ? rendered2.points[selectedIndex][0] : -1;
            float line3Y = rendered3 != null && selectedIndex < rendered3.points.length ? rendered3.points[selectedIndex][0] : -1;
            float value1 = values1.get(selectedIndex), value2 = -1, value3 = -1;
            if (EmptyCheckUtils.isNotEmpty(values2) && selectedIndex < values2.size()) {
                value2 = values2.get(selectedIndex);
            }
            if (EmptyCheckUtils.isNotEmpty(values3) && selectedIndex < values3.size()) {
                value3 = values3.get(selectedIndex);
            }
            listener.onLineClick(this, line1X, line1Y, false, label, value1, value2, value3);
        }
    }
}
