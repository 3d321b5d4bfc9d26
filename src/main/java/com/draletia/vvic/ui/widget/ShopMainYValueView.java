/*
 * Draws a vertical value axis: a line at the right edge with three right-aligned labels, the
 * maximum at the top, the minimum in the middle and 0 at the bottom. Its 8dp top and 18dp bottom
 * padding equal the grid spacing used by the chart views in this package, so at equal heights the
 * labels line up with their grid lines. With hasXAxis false the bottom padding shrinks to 6dp.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;

/**
 * @Description 中间的 y 坐标
 */
public class ShopMainYValueView extends View {

    /**
     * Space above the axis top and below its lower end; the middle label sits halfway between
     * them.
     */
    private int topPadding, bottomPadding;

    private Paint gridPaint, textPaint;

    private float maxValue, minValue;

    private Context context;

    /**
     * Read once from XML and only used to choose the initial bottomPadding.
     */
    private boolean hasXAxis = true;

    public ShopMainYValueView(Context context) {
        this(context, null);
    }

    public ShopMainYValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMainYValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShopMainYValueView);
        // Defaults to true, giving the 18dp bottom padding when the attribute is absent.
        hasXAxis = ta.getBoolean(R.styleable.ShopMainYValueView_smy00_hasXAxis, true);
        ta.recycle();

        topPadding = DensityUtils.dp2px(this.context, 8);
        bottomPadding = DensityUtils.dp2px(this.context, hasXAxis ? 18 : 6);//数字的高度+一点padding

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#E1E1E1"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(Color.parseColor("#7A7A7A"));
        textPaint.setTextSize(DensityUtils.dp2px(context, 11));
    }

    /**
     * maxValue is printed at the top of the axis and minValue at its middle.
     */
    public void setValues(float maxValue, float minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        invalidate();
    }

    /**
     * Changes only the bottom padding; the hasXAxis field keeps its XML value.
     */
    public void setValuesAndAxis(float maxValue, float minValue,boolean hasXAxis) {
        bottomPadding = DensityUtils.dp2px(context, hasXAxis ? 18 : 6);//数字的高度+一点padding
        setValues(maxValue,minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int W = getMeasuredWidth();
        final int H = getMeasuredHeight();

        int midY = (H - topPadding - bottomPadding) / 2 + topPadding;

        // Drawn one pixel in from the right edge so the line stays within the view's bounds.
        canvas.drawLine(W-1, topPadding, W-1, H - bottomPadding, gridPaint);
        // Each baseline is shifted down by 5dp so the text sits roughly centered on its level, and
        // the labels end 3dp left of the axis line.
        int textHeightDiv2 = DensityUtils.dp2px(context, 5);
        int textPaddingLeft = DensityUtils.dp2px(context, 3);

        // Values of 1000 or more are shown in thousands: 2500 is formatted from 2.5 with a "k"
        // appended, while 999 is formatted as it is.
        String maxValue = this.maxValue >= 1000 ? NumberFormatUtils.floatToString(this.maxValue / 1000) + "k" : NumberFormatUtils.floatToString(this.maxValue);
        String minValue = this.minValue >= 1000 ? NumberFormatUtils.floatToString(this.minValue / 1000) + "k" : NumberFormatUtils.floatToString(this.minValue);

        canvas.drawText(String.valueOf(maxValue), W - 1 - textPaddingLeft, topPadding + textHeightDiv2, textPaint);
        canvas.drawText(String.valueOf(minValue), W - 1 - textPaddingLeft, midY + textHeightDiv2, textPaint);
        // The bottom label is always 0, at the axis's lower end.
        canvas.drawText(String.valueOf(0), W - 1 - textPaddingLeft, H - bottomPadding + textHeightDiv2, textPaint);
    }
}
