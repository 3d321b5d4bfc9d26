/*
 * Circular progress badge: a filled disc, an arc growing clockwise from the top as progress rises,
 * and the percentage as centered text. setProgress turns a percent into a sweep angle and redraws;
 * onMeasure resets the radius to half the measured width, and everything is drawn around (radius,
 * radius).
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.lib.base.utils.DensityUtils;

public class TaobaoUploadView extends View {

    /**
     * Starts at 40dp from initPaints and is replaced by onMeasure with half the measured width.
     */
    private int radius;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint textPaint;

    private RectF arcBounds;
    private float sweepAngle;
    private int progress;
    private int strokeWidth;
    private int textSize;


    public TaobaoUploadView(Context context) {
        super(context);
        initPaints(context);

    }

    public TaobaoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public TaobaoUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        // 填充画笔
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        radius = DensityUtils.dpToPx(context,40);

        // 描边画笔
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#FB658A"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokeWidth = DensityUtils.dpToPx(context,4); // 描边宽度
        strokePaint.setStrokeWidth(strokeWidth);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#EF3664"));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textSize = DensityUtils.dpToPx(context,20);
        textPaint.setTextSize(textSize);

        arcBounds = new RectF();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Float division keeps fractions, e.g. 37 gives 133.2 degrees; values outside 0 to 100 are
        // not clamped.
        sweepAngle = 360 * progress / 100f; // 计算扫描角度
        invalidate(); // 通知重绘
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(radius, radius, radius, fillPaint); // 填充圆
        // 绘制扇形描边
        float offset = strokeWidth / 2;
        // The arc's box is inset by half the stroke width so the stroke stays inside the disc,
        // e.g. stroke 12 gives a box from 6 to 2*radius-6.
        arcBounds.set(offset, offset, radius * 2 - offset, radius * 2 - offset);
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, strokePaint);
        // 绘制文字
        String text = progress + "%";
        // The baseline is half the text size below the center, minus a fixed 10 px.
        canvas.drawText(text, radius, radius + textSize / 2 - 10, textPaint);
        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        radius = getMeasuredWidth() / 2; // 半径取测量宽度的一半
    }

}
