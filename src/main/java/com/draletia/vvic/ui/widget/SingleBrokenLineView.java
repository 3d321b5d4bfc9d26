/*
 * Draws one or two smoothed line series against a list of labels, over three horizontal grid
 * lines, with optional vertical gradient bands and touch selection of a point. The setData
 * variants all funnel into setChartData. It wraps the values in DataSeries, scales point spacing
 * and hit range by the label count, then calls layoutData to turn the values into pixel points.
 * onSizeChanged recomputes the vertical geometry from the measured size and reruns layoutData,
 * because every y coordinate depends on the height. onDraw paints the grid, then the lines, bands
 * and selection marker. A long press, a drag after a long press, or a finger lift selects the
 * first-series point whose x lies within hitRange and reports it through OnPointClickListener.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带渐变的折线图
 */
public class SingleBrokenLineView extends View {
    /**
     * Second-line color that setData and setDataWithLabels reset to before building series.
     */
    private final static int DEFAULT_LINE_COLOR = Color.parseColor("#7A7A7A");
    private final static int TOUCH_SLOP = 20;//判断长按滑动的最近距离(如果小于说明为长按的抖动)
    private List<String> labels;// 数据轴的标签，如：X 轴数据
    /**
     * Raw values kept so dispatchPointClick can report the real value, not a pixel position.
     */
    private List<Float> values1;
    private List<Float> values2;
    /**
     * Value that maps to the top grid line. It only updates pixelsPerUnit when above zero.
     */
    private float maxValue;
    private String unit;

    private DataSeries series1;
    private DataSeries series2;
    /**
     * Label ranges turned into gradient bands by layoutData. setChartData fills them only from its
     * labelPairs argument, and every other setter passes null.
     */
    private List<LabelPair> labelPairs;

    /**
     * Pixel points for the first series. Selection, hit-testing and the reported coordinates all
     * use this series.
     */
    private LineSeries data1;// 第一数据
    private LineSeries data2;// 第二数据
    private List<GradientSegment> gradientSegments;//渐变部分

    /**
     * bottomY is the drawable height between the paddings. baseY is the y of the bottom grid line,
     * where a zero value sits.
     */
    private int viewHeight, viewWidth;
    private int bottomY, baseY;//Y轴坐标，基线Y轴
    private int selectedIndex = -1;//选中的下标
    private float pixelsPerUnit = 0;//单位值

    private Paint gridPaint, textPaint, curvePaint, pointPaint, fillPaint;

    private int lineColor;//线条颜色
    private int secondLineColor;//线条颜色
    private boolean showLabels = true;

    private int topPadding;//顶部留空
    private int bottomPadding;//底部留空

    /**
     * Spacing and hit range are recomputed in setChartData from the label count, then converted
     * from dp to pixels.
     */
    private int pointSpacing;//点之间的间隔
    private int hitRange;//点击测试偏差范围
    private int startOffset;//起始点的偏移

    private Context context;
    private float downX, downY;//手指按住屏幕的位置
    private boolean longPressed = false;//是否进入了长按状态

    /**
     * Receives the selected point from dispatchPointClick.
     */
    private OnPointClickListener onLineClickListener;

    public SingleBrokenLineView(Context context) {
        this(context, null);
    }

    public SingleBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleBrokenLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds pixel points for up to min(labels, values) items, so extra values or labels are
     * dropped.
     */
    private LineSeries buildLineData(DataSeries series) {
        // 线数据
        LineSeries lineSeries = new LineSeries();
        lineSeries.color = series.color;
        lineSeries.label = series.name;

        List<Float> values = series.values;
        int itemCount = Math.min(labels.size(), values.size());
        // 线条数据,计算点的坐标
        int[][] rawPoints;
        rawPoints = new int[itemCount][2];
        for (int i = 0; i < itemCount; ++i) {
            // x steps right by pointSpacing from startOffset + hitRange, leaving room for the
            // first point's hit area.
            rawPoints[i][0] = startOffset + hitRange + i * pointSpacing;
            // A value of maxValue gives y = bottomY - bottomY + topPadding = topPadding, the top
            // line. A value of 0 gives bottomY + topPadding = baseY, the bottom line. Values above
            // maxValue go above the top padding.
            rawPoints[i][1] = (int) (bottomY - values.get(i) * (pixelsPerUnit) + topPadding);
        }
        lineSeries.points = rawPoints;
        return lineSeries;
    }


    /**
     * 选中最近的点
     */
    private void selectNearestPoint(float x, float y) {
        // Clears the selection first, so a touch outside every hit area leaves nothing selected.
        selectedIndex = -1;
        // Only touches between the top grid line and the baseline count.
        if (y >= topPadding && y <= baseY) {
            if (null != data1) {
                for (int i = 0; i < data1.points.length; i++) {
                    // The hit window is half-open, [x - hitRange, x + hitRange). The first point
                    // that matches wins.
                    if (x >= data1.points[i][0] - hitRange && x < data1.points[i][0] + hitRange) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        // A redraw is requested only when a point was found.
        if (selectedIndex >= 0) {
            invalidate();
        }
    }

    /**
     * 数据整列
     */
    private void layoutData() {
        // Without labels no series is rebuilt and existing points stay as they are.
        if (EmptyCheckUtils.isCollectionEmpty(labels)) {
            return;
        }

        // data1 and data2 are only replaced here, never cleared. setChartData clears them before
        // calling in.
        if (null != series1 && EmptyCheckUtils.isListNotEmpty(series1.values)) {
            data1 = buildLineData(series1);
        }

        if (null != series2 && EmptyCheckUtils.isListNotEmpty(series2.values)) {
            data2 = buildLineData(series2);
        }

        if (EmptyCheckUtils.isListNotEmpty(labelPairs)) {
            gradientSegments = new ArrayList<>();
            for (LabelPair lp : labelPairs) {
                // Labels are matched by equals, and a label that is missing gives -1, which the
                // check below rejects.
                int start = labels.indexOf(lp.startLabel);
                int end = labels.indexOf(lp.endLabel);
                // The end moves one label further when there is room, so the band reaches the next
                // point. For labels A to E and the pair (B, C), start 1 and end 2 become 1 and 3.
                if (end + 1 < labels.size())
                    end = end + 1;
                if (start >= 0 && end >= 0 && start < end) {
                    GradientSegment gs = new GradientSegment();
                    // The band spans whole point spacings from hitRange, top padding to bottom
                    // padding. It does not add startOffset the way the points do.
                    gs.left = hitRange + start * pointSpacing;
                    gs.right = hitRange + end * pointSpacing;
                    gs.top = topPadding;
                    gs.bottom = viewHeight - bottomPadding;
                    // Vertical gradient through the band's center, fading to color 0 (fully
                    // transparent) at the bottom. CLAMP holds the end colors beyond the range.
                    gs.gradient = new LinearGradient((gs.left + gs.right) / 2, gs.top,
                            (gs.left + gs.right) / 2, gs.bottom,
                            Color.parseColor("#1a4b98f8"), 0, Shader.TileMode.CLAMP);
                    gradientSegments.add(gs);
                }
            }
        }
    }

    /**
     * 绘制三条网格线
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        //第一条顶部线
        canvas.drawLine(0, topPadding, viewWidth, topPadding, gridPaint);

        //中间线
        float midY = (viewHeight - topPadding - bottomPadding) / 2 + topPadding;
        // midY uses integer division, so it can sit half a pixel above the true middle.
        canvas.drawLine(0, midY, viewWidth, midY, gridPaint);

        //第三条底部线
        canvas.drawLine(0, baseY, viewWidth, baseY, gridPaint);
    }

    private void drawSelection(Canvas canvas) {
        // Assumes selectedIndex is within data1's points. The second series is checked separately
        // because it may be shorter.
        if (selectedIndex >= 0) {
            pointPaint.setColor(lineColor);
            // Marks the point with a 4dp dot and drops a grid-colored line from it to the
            // baseline.
            canvas.drawCircle(data1.points[selectedIndex][0], data1.points[selectedIndex][1], DensityUtils.dp2px(context, 4), pointPaint);
            canvas.drawLine(data1.points[selectedIndex][0], data1.points[selectedIndex][1], data1.points[selectedIndex][0], baseY, gridPaint);

            if (data2 != null && selectedIndex < data2.points.length) {
                pointPaint.setColor(secondLineColor);
                canvas.drawCircle(data2.points[selectedIndex][0], data2.points[selectedIndex][1], DensityUtils.dp2px(context, 4), pointPaint);
                canvas.drawLine(data2.points[selectedIndex][0], data2.points[selectedIndex][1], data2.points[selectedIndex][0], baseY, gridPaint);
            }
        }
    }

    /**
     * 绘制第一条折线
     * @param canvas 画布
     */
    private void drawPrimaryLine(Canvas canvas) {
        // Labels sit 2dp above the view's bottom edge, inside the bottomPadding kept for them.
        int labelY = viewHeight - DensityUtils.dp2px(context, 2);
        // 绘制第一条折线
        for (int i = 0; i < data1.points.length; i++) {
            if (showLabels) {
                String itemName = labels.get(i);
                // Only every fourth label is drawn, centered under its point. With 12 labels that
                // is indices 0, 4 and 8.
                if (i % 4 == 0) {
                    canvas.drawText(itemName, data1.points[i][0], labelY, textPaint);
                }
            }
            // Each point after the last-but-one draws the segment to the next point, so n points
            // give n - 1 curves.
            if (i != data1.points.length - 1) {
                curvePaint.setColor(data1.color);
                drawCurve(canvas, data1.points[i][0], data1.points[i][1], data1.points[i + 1][0], data1.points[i + 1][1], curvePaint);
            }
        }
    }

    /**
     * 绘制第二条折线
     * @param canvas 画布
     */
    private void drawSeries(Canvas canvas, LineSeries series) {
        // The second series is optional and draws curves only, with no labels.
        if (series != null) {
            // 绘制第二条折线
            for (int i = 0; i < series.points.length; i++) {
                if (i != series.points.length - 1) {
                    curvePaint.setColor(series.color);
                    drawCurve(canvas, series.points[i][0], series.points[i][1], series.points[i + 1][0], series.points[i + 1][1], curvePaint);
                }
            }
        }
    }

    /**
     * A cubic Bézier from the previous point to the current one. Both control points sit at the
     * mid x, the first at the start's y and the second at the end's y. This gives flat tangents at
     * each data point and an S-shaped rise between them.
     */
    private void drawCurve(Canvas canvas, int prexX, int prexY, int nowX, int nowY, Paint p) {
        Path path = new Path();
        Point p1 = new Point();
        Point p2 = new Point();
        for (int i = 0; i < 5; i++) {
            p1.x = (int) ((prexX + nowX) / 2.0f);
            p1.y = prexY;

            p2.x = p1.x;
            p2.y = nowY;

            path.moveTo(prexX, prexY);
            path.cubicTo(p1.x, p1.y, p2.x, p2.y, nowX, nowY);
            canvas.drawPath(path, p);
        }
    }

    /**
     * Bands are painted after the lines, so they lie over them.
     */
    private void drawGradients(Canvas canvas) {
        if (EmptyCheckUtils.isListNotEmpty(gradientSegments)) {
            for (GradientSegment gs : gradientSegments) {
                // The shader is swapped for each band on the shared fillPaint.
                fillPaint.setShader(gs.gradient);
                canvas.drawRect(gs.left, gs.top, gs.right, gs.bottom, fillPaint);
            }
        }
    }

    /**
     * 分发点击事件到布局层
     */
    private void dispatchPointClick() {
        // Needs a selection, a listener and labels. The label lookup assumes selectedIndex is
        // within labels.
        if (selectedIndex >= 0 && null != onLineClickListener && EmptyCheckUtils.isListNotEmpty(labels)) {
            String label = labels.get(selectedIndex);
            boolean highlighted = false;

            // Coordinates always come from the first series, even when a second line exists.
            int pointX = data1.points[selectedIndex][0];
            int pointY = data1.points[selectedIndex][1];

            // A missing first value is reported as 0 and a missing second value as -1.
            float v1 = (values1 != null && selectedIndex < values1.size()) ? values1.get(selectedIndex) : 0;
            float v2 = (values2 != null && selectedIndex < values2.size()) ? values2.get(selectedIndex) : -1;

            onLineClickListener.onPointClick(this, pointX, pointY, highlighted, label, v1, v2, selectedIndex, unit);
        }
    }


    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // The fixed top padding is used by the grid, point y values and the hit-test range.
        topPadding = DensityUtils.dp2px(context, 8);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleBrokenLineView);
        lineColor = a.getColor(R.styleable.SingleBrokenLineView_sbl01_lineColor, context.getResources().getColor(R.color.color_00aafb));
        showLabels = a.getBoolean(R.styleable.SingleBrokenLineView_sbl00_showLabels, true);
        a.recycle();

        secondLineColor = context.getResources().getColor(R.color.color_dddddd);

        // With labels there is 18dp left for text below the baseline, otherwise 6dp. The
        // setDataWithLabels variants recompute this.
        bottomPadding = DensityUtils.dp2px(this.context, showLabels ? 18 : 6);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#E1E1E1"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#7A7A7A"));
        textPaint.setTextSize(DensityUtils.dp2px(context, 11));

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Runs after the system long-press timeout unless a move or a lift cancels it. It then
        // enters the drag-selection mode and selects under the original down point.
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                longPressed = true;
                selectNearestPoint(downX, downY);
                dispatchPointClick();
            }
        };
    }

    private Runnable longPressRunnable;//长按的任务

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas);
        // The grid is always drawn. Lines, bands and selection wait until layoutData has produced
        // a first series.
        if (data1 == null) return;

        drawPrimaryLine(canvas);
        drawSeries(canvas, data2);
        drawGradients(canvas);
        drawSelection(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measured size is read here because all geometry derives from it. Any values set earlier
        // used a height of 0.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        bottomY = viewHeight - topPadding - bottomPadding;
        baseY = viewHeight - bottomPadding;
        // If maxValue is not positive, the old scale is kept. It starts at 0, which flattens every
        // point onto the baseline.
        if (maxValue > 0) {
            pixelsPerUnit = bottomY / maxValue;
        }

        layoutData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            // Stops parents from taking the gesture while the long press might still start.
            case MotionEvent.ACTION_DOWN: {
                longPressed = false;
                downX = x;
                downY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once in long-press mode, the selection follows the finger and reports on every
                // move.
                if (longPressed) {
                    selectNearestPoint(x, y);
                    dispatchPointClick();
                } else {
                    // Moving more than 20px on either axis before the timeout is treated as a
                    // scroll. The long press is cancelled and the parent may intercept again.
                    if (Math.abs(downX - x) > TOUCH_SLOP || Math.abs(downY - y) > TOUCH_SLOP) {
                        removeCallbacks(longPressRunnable);
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            // A lift without a long press still selects and reports the point under the finger, so
            // a plain tap works as a click.
            case MotionEvent.ACTION_UP: {
                longPressed = false;
                removeCallbacks(longPressRunnable);
                selectNearestPoint(x, y);
                dispatchPointClick();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }

        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    public void setData(List<String> labels, List<Float> values1, List<Float> values2, float maxValue, String unit) {
        // Set before setChartData because the color is copied into the second DataSeries when it
        // is built.
        this.secondLineColor = DEFAULT_LINE_COLOR;
        setChartData(labels, values1, values2, null,
                maxValue, unit);
    }

    public void setDataWithColor(List<String> labels, List<Float> values1, List<Float> values2, float maxValue, String unit, int colorId) {
        // Stored as a color value, not resolved as a resource id.
        this.secondLineColor = colorId;
        setChartData(labels, values1, values2, null,
                maxValue, unit);
    }

    public void setDataWithLabels(List<String> labels, List<Float> values1, List<Float> values2, float maxValue, String unit, boolean showLabels) {
        this.showLabels = showLabels;
        this.secondLineColor = DEFAULT_LINE_COLOR;
        // The vertical geometry is redone before setChartData because pixelsPerUnit is derived
        // from bottomY.
        bottomPadding = DensityUtils.dp2px(context, showLabels? 18 : 6);
        bottomY = viewHeight - topPadding - bottomPadding;
        baseY = viewHeight - bottomPadding;
        setChartData(labels, values1, values2, null,
                maxValue, unit);
    }

    public void setOnLineClickListener(OnPointClickListener listener) {
        this.onLineClickListener = listener;
    }

    public void setSelectPosition(int position){
        // Repeating the current index does nothing. A negative index clears the selection without
        // a redraw or callback.
        if (selectedIndex == position) {
            return;
        }

        selectedIndex = position;
        if (selectedIndex >= 0) {
            invalidate();
            // Reports the new selection to the listener the same way a touch would.
            dispatchPointClick();
        }
    }

    /**
     * 完整参数设置
     *
     * @param labels        横轴标签
     * @param values1       第一条线数据
     * @param values2       第二条线数据
     * @param maxValue      最大值（用于缩放）
     * @param unit          单位（如"元"、"%"）
     * @param showLabels    是否显示横轴标签
     * @param secondLineColor 第二条线颜色
     */
    public void setDataWithLabelsAndColor(List<String> labels,
                                          List<Float> values1,
                                          List<Float> values2,
                                          float maxValue,
                                          String unit,
                                          boolean showLabels,
                                          int secondLineColor) {
        this.showLabels = showLabels;
        this.secondLineColor = secondLineColor;
        this.bottomPadding = DensityUtils.dp2px(context, showLabels ? 18 : 6);
        this.bottomY = viewHeight - topPadding - bottomPadding;
        this.baseY = viewHeight - bottomPadding;
        setChartData(labels, values1, values2, null, maxValue, unit);
    }

    /**
     * Discards all built series, bands and the selection, then rebuilds from the new arguments.
     */
    public void setChartData(List<String> labels, List<Float> values1, List<Float> values2, List<String[]> labelPairs, float maxValue, String unit) {
        this.labels = labels;
        this.values1 = values1;
        this.values2 = values2;
        this.series1 = null;
        this.series2 = null;
        this.data1 = null;
        this.data2 = null;
        this.labelPairs = null;
        this.gradientSegments = null;

        if (EmptyCheckUtils.isListNotEmpty(values1)) {
            // An empty or null values list leaves that series out. With no first series, onDraw
            // shows only the grid.
            series1 = new DataSeries(null, lineColor, values1);
        }

        if (EmptyCheckUtils.isListNotEmpty(values2)) {
            series2 = new DataSeries(null, secondLineColor, values2);
        }

        if (EmptyCheckUtils.isListNotEmpty(labelPairs)) {
            this.labelPairs = new ArrayList<>();
            // Each array supplies the start label at index 0 and the end label at index 1.
            for (String[] lp : labelPairs) {
                LabelPair p = new LabelPair();
                p.startLabel = lp[0];
                p.endLabel = lp[1];
                this.labelPairs.add(p);
            }
        }

        this.maxValue = maxValue;
        this.unit = unit;

        this.selectedIndex = -1;

        if (maxValue > 0) {
            // Uses the current bottomY. Before the first layout this is negative, and
            // onSizeChanged later recomputes it.
            pixelsPerUnit = (bottomY) / maxValue;
        }

        float dpgPointSpacing;
        float dpHitRange;
        float dpStartOffset;

        if (EmptyCheckUtils.isListNotEmpty(labels)) {
            // Spacing scales inversely with label count. With 30 labels this gives 30dp spacing, a
            // 12dp hit range and about a 3.3dp offset, the same as the empty-list fallback.
            dpgPointSpacing = 900f / labels.size();
            dpHitRange = 360f / labels.size();
            dpStartOffset = labels.size() / 9.0f;
        } else {
            dpgPointSpacing = 30;
            dpHitRange = 12;
            dpStartOffset = 3;
        }

        pointSpacing = DensityUtils.dp2px(context, dpgPointSpacing);
        hitRange = DensityUtils.dp2px(context, dpHitRange);
        startOffset = DensityUtils.dp2px(context, dpStartOffset);

        // Builds pixel points at once if the view already has a size, then redraws.
        layoutData();
        invalidate();
    }

    private static class LineSeries {
        public int[][] points;
        public int color;
        public String label;
    }

    private static class GradientSegment {
        public int left, right, top, bottom;
        public LinearGradient gradient;
    }

    public static class LabelPair {
        public String startLabel;
        public String endLabel;
    }

    public static class DataSeries {
        public String name;
        public int color;
        public List<Float> values;

        public DataSeries(String name, int color, List<Float> values) {
            this.name = name;
            this.color = color;
            this.values = values;
        }
    }

    /**
     * 点击回调接口。
     */
    public interface OnPointClickListener {
        /**
         * 点位点击事件
         *
         * @param view       视图
         * @param x          X坐标
         * @param y          Y坐标
         * @param highlighted 是否高亮
         * @param label      点位标识
         * @param value1     第一条数据
         * @param value2     第二条数据
         * @param position   点位下标位置
         * @param unit       单位
         */
        void onPointClick(View view, int x, int y, boolean highlighted, String label, float value1, float value2, int position, String unit);
    }
}
