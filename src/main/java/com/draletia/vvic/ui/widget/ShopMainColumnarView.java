/*
 * Draws a bar chart with one fixed-width bar per value over three horizontal grid lines, labels
 * every fourth bar, and reports a tapped bar to a listener. setData stores the data and clears the
 * selection. onDraw computes and caches each bar's center x and top y, and onTouchEvent hit-tests
 * the finger's lift against those cached positions. Bars sit a fixed 30dp apart from the left edge
 * rather than spreading across the width.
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
import androidx.core.content.ContextCompat;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.util.List;

/**
 * @Description 柱状图自定义控件
 */
public class ShopMainColumnarView extends View {
    private List<String> labels;
    private List<Float> values;
    private float maxValue;
    private Paint barPaint, textPaint, gridPaint;

    private Context context;

    /**
     * One {centerX, topY} row per label, rebuilt by every onDraw and read by onTouchEvent; null
     * until the first draw with data.
     */
    private int[][] barPositions;
    /**
     * topY is the 8dp top padding where a bar of maxValue ends; bottomY, set in onDraw, is the
     * base line every bar stands on.
     */
    private int topY, bottomY;
    private int xOffset;

    /**
     * Bars are 8dp wide; three times this value is also the half-width of each tap zone.
     */
    private int barHalfWidth;

    private OnColumnSelectedListener listener;
    /**
     * Index of the tapped bar, or -1 when none.
     */
    private int selectedIndex = -1;

    public ShopMainColumnarView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainColumnarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainColumnarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        xOffset = DensityUtils.dp2px(context, 12);
        barHalfWidth = DensityUtils.dp2px(context, 4);
        topY = DensityUtils.dp2px(context, 8);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#E1E1E1"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#7A7A7A"));
        textPaint.setTextSize(DensityUtils.dp2px(context, 11));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(context.getResources().getColor(R.color.color_00aafb));
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * maxValue sets both the value that reaches the top grid line and the 80% threshold used for
     * isFinal.
     */
    public void setData(List<String> labels, List<Float> values, float maxValue) {
        this.labels = labels;
        this.values = values;
        this.maxValue = maxValue;
        selectedIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (labels == null || values == null || labels.size() == 0 || values.size() == 0)
            return;

        final int T = labels.size();
        final int H = getMeasuredHeight();
        final int W = getMeasuredWidth();

        // hMax is the 30dp step between bar centers; hMin reserves the strip below the base line
        // for labels.
        int hMax = DensityUtils.dp2px(context, 30), hMin;

        hMin = DensityUtils.dp2px(context, 18);//数字的高度+一点padding

        barPositions = new int[T][2];
        int waveHeight = H - topY - hMin;

        float yScale = 0;
        // With maxValue 0 or negative the scale stays 0 and every bar has zero height. Example at
        // density 2, height 200px: waveHeight = 200 - 16 - 36 = 148; with maxValue 100 a value of
        // 25 gets top y = 148 - 37 + 16 = 127.
        if (maxValue > 0) yScale = waveHeight * 1.0f / maxValue;

        for (int i = 0; i < values.size(); i++) {
            // At density 2 the centers fall at 24, 84, 144… px.
            barPositions[i][0] = xOffset + i * hMax;
            barPositions[i][1] = (int) (waveHeight - values.get(i) * yScale + topY);
        }

        bottomY = H - hMin;
        canvas.drawLine(0, topY, W, topY, gridPaint);

        // Middle grid line, halfway between the top and base lines.
        int y = (H - topY - hMin) / 2 + topY;
        canvas.drawLine(0, y, W, y, gridPaint);
        canvas.drawLine(0, bottomY, W, bottomY, gridPaint);

        // Label baseline 2dp above the bottom edge.
        int textTop = H - DensityUtils.dp2px(context, 2);
        for (int i = 0; i < barPositions.length; i++) {
            String label = labels.get(i);
            // Only indexes 0, 4, 8… get a label, centered under the bar.
            if (i % 4 == 0)
                canvas.drawText(label, barPositions[i][0], textTop, textPaint);
            if (selectedIndex >= 0) {
                if (selectedIndex == i)
                    barPaint.setColor(ContextCompat.getColor(context, R.color.color_shop_center_blue));
                else
                    barPaint.setColor(ContextCompat.getColor(context, R.color.color_shop_center_blue));
            } else
                barPaint.setColor(ContextCompat.getColor(context, R.color.color_shop_center_blue));

            // Each bar spans centerX ± barHalfWidth and runs from its computed top down to
            // bottomY.
            canvas.drawRect(barPositions[i][0] - barHalfWidth, barPositions[i][1], barPositions[i][0] + barHalfWidth, bottomY, barPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's lift selects; other actions are just consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedIndex = -1;
            float x = event.getX(), y = event.getY();

            if (barPositions != null && barPositions.length > 0) {
                for (int i = 0; i < barPositions.length; i++) {
                    // The zone is centerX ± 12dp, both ends included, between topY and bottomY. At
                    // density 2 bar 1 (x=84) owns 60..108 and bar 0 owns 0..48, so a tap at 54
                    // hits neither.
                    if (y >= topY && y <= bottomY && x >= barPositions[i][0] - barHalfWidth * 3 && x <= barPositions[i][0] + barHalfWidth * 3) {
                        selectedIndex = i;
                        break;
                    }
                }
            }

            // Redraw and callback happen only when a bar was hit and a listener is set; a miss
            // just resets selectedIndex.
            if (selectedIndex >= 0) {
                if (listener != null) {
                    invalidate();
                    String label = labels.get(selectedIndex);
                    float value = values.get(selectedIndex);
                    // With maxValue 100, a value of 80 gives true and 79.5 gives false.
                    boolean isFinal = value >= maxValue * 0.8;
                    listener.onColumnSelected(barPositions[selectedIndex][0], barPositions[selectedIndex][1], isFinal, label, value);
                }
            }
        }
        // Returning true for every event keeps this view receiving the gesture through to
        // ACTION_UP.
        return true;
    }

    public interface OnColumnSelectedListener {
        void onColumnSelected(int x, int y, boolean isFinal, String label, float value);
    }

    public void setListener(OnColumnSelectedListener listener) {
        this.listener = listener;
    }
}
