/*
 * Status badge that draws a filled disc and, centered on it, a success or failure image chosen by
 * a flag. Only the constructor taking an AttributeSet exists, as used when inflating from a
 * layout. The radius comes from half the measured width, and setState switches the image and
 * redraws.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

import app.constants.ScreenMetrics;

public class VVICSuccessView extends View {

    /**
     * True by default, so the success image shows until setState(false).
     */
    private boolean success = true;
    private int radius;
    private Paint fillPaint;


    public VVICSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context,attrs);
    }

    private void initPaint(Context context,AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        radius = DensityUtils.dpToPx(context,40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(radius, radius, radius, fillPaint); // 填充圆
        Bitmap bitmap;
        if (success){
            // The image is decoded on every draw, sampled against the ScreenMetrics width and
            // height.
            bitmap = BitmapUtils.decodeSampledResource(getResources(), R.drawable.lib_ui_success_view_img, ScreenMetrics.width, ScreenMetrics.height);
        }else {
            bitmap = BitmapUtils.decodeSampledResource(getResources(), R.drawable.lib_ui_fail_view_img, ScreenMetrics.width, ScreenMetrics.height);
        }
        if (bitmap != null){
            // Subtracts half the bitmap size from the disc center; e.g. radius 120 and a 64px
            // image draw at (88, 88).
            canvas.drawBitmap(bitmap,radius - bitmap.getWidth()/2,radius - bitmap.getHeight()/2,null);
        }
        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the 40dp value set in initPaint once the view is measured.
        radius = getMeasuredWidth() / 2;
    }


    public void setState(boolean success){
        this.success = success;
        invalidate();
    }
}
