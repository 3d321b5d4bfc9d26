/*
 * Circular upload indicator that fills a disc sized to the view, then draws either a centered
 * failure bitmap or a clockwise progress arc with a percentage label. setProgress turns a percent
 * into the sweep and setFailState switches modes; both redraw. Geometry is recomputed from the
 * measured size on every draw.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

public class UploadingView extends View {

    private Paint fillPaint;// 填充画笔
    private Paint strokePaint;// 描边画笔
    private Paint textPaint;// 文字画笔

    private RectF arcBounds;// 扇形区域
    /**
     * Decoded once at construction and reused for every failed-state draw.
     */
    private Bitmap failBitmap;//失败bitmap
    private float sweepAngle;
    private int progress;// 进度
    private boolean failState;

    private int strokeWidth;// 描边宽度
    private int textSize;// 文字大小

    public UploadingView(Context context) {
        super(context);
        initView(context);
    }

    public UploadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        arcBounds = new RectF();
        Resources res = context.getResources();
        failBitmap = BitmapFactory.decodeResource(res, R.drawable.lib_ui_uploading_fail);
        // 填充画笔
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // 描边画笔
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#FB658A"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokeWidth = DensityUtils.dpToPx(context, 4); // 描边宽度
        strokePaint.setStrokeWidth(strokeWidth);

        //文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#F41A51"));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textSize = DensityUtils.dpToPx(context, 20);
        textPaint.setTextSize(textSize);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Float division keeps fractions, e.g. 50 gives 180 degrees and 33 gives 118.8.
        sweepAngle = 360 * progress / 100f; // 计算扫描角度
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        int cx = w / 2;
        int cy = h / 2;
        // The radius is half the width, so a view taller than wide leaves space above and below
        // the disc.
        canvas.drawCircle(cx, cy, cx, fillPaint); // 填充圆
        if (failState) {
            //失败
            int bitmapWidth = failBitmap.getWidth();
            int bitmapHeight = failBitmap.getHeight();
            // Integer division centers the bitmap, e.g. a 200x200 view and a 48x48 bitmap draw it
            // at (76, 76).
            canvas.drawBitmap(failBitmap, (w - bitmapWidth) / 2, (h - bitmapHeight) / 2, null);
        } else {
            // 绘制扇形描边
            arcBounds.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, strokePaint);
            // 绘制文字
            String text = progress + "%";
            // The baseline goes a third of the text size below the center, e.g. cy 100 and
            // textSize 60 give 120.
            canvas.drawText(text, cx, cy + textSize / 3, textPaint);
        }
    }

    public void setFailState(boolean failState) {
        // The progress value is kept, so clearing the failure shows the last progress again.
        this.failState = failState;
        invalidate();
    }
}
