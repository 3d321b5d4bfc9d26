/*
 * Draws a line chart of one series plus an optional comparison series over three horizontal grid
 * lines, writes every fourth label under its point, and reports a tapped point to a listener.
 * setData stores the data and clears the selection. onDraw recomputes each point's pixel position
 * from the current size and stored maximum and caches them in points and comparePoints.
 * onTouchEvent hit-tests the finger's lift against those cached positions, so a tap selects
 * something only after a draw with data. Points sit a fixed 30dp apart from the left rather than
 * being stretched to the width.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;

import java.util.List;

/**
 * @Description 折线图
 */
public class ShopMainBrokenLineView extends View {

    private List<String> labels;
    private List<Float> values;
    private List<Float> compareValues;
    /**
     * maxValue maps to the top grid line; minValue plays no part in scaling and is only used for
     * the isFinal flag passed to the listener.
     */
    private float maxValue, minValue;

    private Context context;

    private Paint gridPaint, textPaint, linePaint, compareLinePaint, pointPaint;

    /**
     * Pixel positions as {x, y} rows, rebuilt by each onDraw and read by onTouchEvent;
     * comparePoints never has more rows than there are labels.
     */
    private int[][] points, comparePoints;

    /**
     * Both are set in onDraw and bound the vertical band in which a tap can select a point.
     */
    private int topPadding, bottomY;

    /**
     * Left margin of the first point and also the half-width of each point's tap zone.
     */
    private int pointOffset;

    /**
     * Index into points of the highlighted point, or -1 when nothing is selected.
     */
    private int selectedIndex = -1;

    private OnPointSelectedListener listener;

    public ShopMainBrokenLineView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainBrokenLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // At a density of 2 this is 24px, so point 0 sits at x = 24px and point i at 24 + 60i.
        pointOffset = DensityUtils.dp2px(context, 12);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#E1E1E1"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#7A7A7A"));
        textPaint.setTextSize(DensityUtils.dp2px(context, 11));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#4A98F8"));
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));

        compareLinePaint = new Paint();
        compareLinePaint.setAntiAlias(true);
        compareLinePaint.setColor(Color.parseColor("#7EDACD"));
        compareLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setData(List<String> labels,
                        List<Float> values,
                        List<Float> compareValues,
                        float maxValue, float minValue) {
        this.labels = labels;
        this.values = values;
        this.compareValues = compareValues;
        this.maxValue = maxValue;
        this.minValue = minValue;
        selectedIndex = -1;
        // Dropping the cached positions means a tap before the next draw selects nothing rather
        // than hitting positions of the old data.
        points = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until both lists hold at least one entry nothing is drawn, not even the grid.
        if (labels == null || values == null || labels.size() == 0 || values.size() == 0)
            return;

        final int T = labels.size();
        final int H = getMeasuredHeight();
        final int W = getMeasuredWidth();

        // hMax is the horizontal step between neighbouring points (30dp); hMin is the strip kept
        // below the bottom grid line for label text.
        int hMax = DensityUtils.dp2px(context, 30), hMin;

        topPadding = DensityUtils.dp2px(context, 8);
        hMin = DensityUtils.dp2px(context, 18);//数字的高度+一点padding

        points = new int[T][2];
        // Plot height between the top padding and the label strip; a value equal to maxValue lands
        // on the top grid line and 0 on the bottom one.
        int waveHeight = H - topPadding - hMin;

        float yScale = 0;
        // With maxValue 0 or negative the scale stays 0 and every point lies on the bottom grid
        // line. Example at density 2, height 200px: waveHeight = 200 - 16 - 36 = 148; with
        // maxValue 100 a value of 50 maps to y = 148 - 74 + 16 = 90.
        if (maxValue > 0) yScale = waveHeight * 1.0f / maxValue;

        for (int i = 0; i < values.size(); i++) {
            points[i][0] = pointOffset + i * hMax;
            points[i][1] = (int) (waveHeight - values.get(i) * yScale + topPadding);
        }

        if (compareValues != null && compareValues.size() > 0) {
            // Comparison values beyond the number of labels are ignored.
            comparePoints = new int[Math.min(T, compareValues.size())][2];
            for (int i = 0; i < comparePoints.length; i++) {
                comparePoints[i][0] = pointOffset + i * hMax;
                comparePoints[i][1] = (int) (waveHeight - compareValues.get(i) * yScale + topPadding);
            }
        }

        bottomY = H - hMin;
        canvas.drawLine(0, topPadding, W, topPadding, gridPaint);
        // Middle grid line, halfway between the top and bottom lines.
        int y = (H - topPadding - hMin) / 2 + topPadding;
        canvas.drawLine(0, y, W, y, gridPaint);
        canvas.drawLine(0, bottomY, W, bottomY, gridPaint);

        // Label baseline 2dp above the bottom edge, inside the strip reserved by hMin.
        int textTop = H - DensityUtils.dp2px(context, 2);
        for (int i = 0; i < points.length; i++) {

            //绘制竖线文字
            String label = labels.get(i);
            // Only indexes 0, 4, 8… get a label, centered under the point.
            if (i % 4 == 0) canvas.drawText(label, points[i][0], textTop, textPaint);

            // Each segment joins point i to i + 1, so n points give n - 1 segments and a single
            // point draws no line.
            if (i != points.length - 1) {
                canvas.drawLine(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1], linePaint);
            }
        }

        if (compareValues != null && compareValues.size() > 0) {
            for (int i = 0; i < comparePoints.length; i++) {
                if (i != comparePoints.length - 1) {
                    canvas.drawLine(comparePoints[i][0], comparePoints[i][1], comparePoints[i + 1][0], comparePoints[i + 1][1], compareLinePaint);
                }
            }
        }

        // The selected point gets a 4dp dot in the line's color and a grid-colored vertical line
        // down to bottomY.
        if (selectedIndex >= 0) {
            // 蓝色点
            pointPaint.setColor(Color.parseColor("#4A98F8"));
            canvas.drawCircle(points[selectedIndex][0], points[selectedIndex][1], DensityUtils.dp2px(context, 4), pointPaint);
            canvas.drawLine(points[selectedIndex][0], points[selectedIndex][1], points[selectedIndex][0], bottomY, gridPaint);

            // The comparison dot appears only when the comparison series reaches this index.
            if (compareValues != null && compareValues.size() > 0 && selectedIndex < comparePoints.length) {
                // 绿色点
                pointPaint.setColor(Color.parseColor("#7EDACD"));
                canvas.drawCircle(comparePoints[selectedIndex][0], comparePoints[selectedIndex][1], DensityUtils.dp2px(context, 4), pointPaint);
                canvas.drawLine(comparePoints[selectedIndex][0], comparePoints[selectedIndex][1], comparePoints[selectedIndex][0], bottomY, gridPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection changes only when the finger lifts; other actions are simply consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedIndex = -1;

            float x = event.getX(), y = event.getY();

            if (y >= topPadding && y <= bottomY && points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    // The zone is [x - pointOffset, x + pointOffset): 24dp wide while points are
                    // 30dp apart, leaving 6dp gaps. At density 2 point 1 (x=84) owns 60 up to but
                    // not including 108; a tap at 55 hits nothing.
                    if (x >= points[i][0] - pointOffset && x < points[i][0] + pointOffset) {
                        selectedIndex = i;
                        break;
                    }
                }
            }

            // The redraw runs whether or not a point was hit, so a miss also clears the previous
            // highlight.
            invalidate();
            if (selectedIndex >= 0) {
                if (listener != null) {
                    String label = labels.get(selectedIndex);
                    float value = values.get(selectedIndex);
                    if (compareValues != null && selectedIndex < compareValues.size()) {
                        float compareValue = compareValues.get(selectedIndex);
                        // The listener gets the position of whichever point has the larger value,
                        // and isFinal tells whether that larger value exceeds minValue.
                        if (value >= compareValue) {
                            listener.onPointSelected(this, points[selectedIndex][0], points[selectedIndex][1], value > minValue, label, value, compareValue);
                        } else {
                            listener.onPointSelected(this, comparePoints[selectedIndex][0], comparePoints[selectedIndex][1], compareValue > minValue, label, value, compareValue);
                        }
                    } else {
                        // -1 signals that no comparison value exists at this index.
                        listener.onPointSelected(this, points[selectedIndex][0], points[selectedIndex][1], value > minValue, label, value, -1);
                    }
                }
            }
        }
        // Consuming every event keeps the view receiving the gesture through to ACTION_UP.
        return true;
    }

    public interface OnPointSelectedListener {
        //final 是否最顶端;label 标签值；value 当前的数值；compareValue 对比的数值，-1则是不存在
        void onPointSelected(View view, int x, int y, boolean isFinal, String label, float value, float compareValue);
    }

    public void setListener(OnPointSelectedListener listener) {
        this.listener = listener;
    }
}
