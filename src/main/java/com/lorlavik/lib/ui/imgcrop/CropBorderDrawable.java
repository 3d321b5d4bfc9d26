/*
 * Draws a crop frame: a thin rectangle stroke plus four white L-shaped corner marks. setBounds
 * pads the given rectangle outward by half the clip point drawable's intrinsic size on each side,
 * and draw removes that same padding. The frame therefore lands exactly on the rectangle the
 * caller passed, while the drawable's bounds leave room for the clip point images. Corner length
 * and stroke width are kept in dp and converted to pixels on every draw.
 */
package com.lorlavik.lib.ui.imgcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lorlavik.lib.ui.R;

public class CropBorderDrawable extends Drawable
{

    private Paint borderPaint = new Paint();

    private Drawable clipPointDrawable;

    private int cornerLengthDp;
    private int cornerStrokeDp;

    private Context context;

    public CropBorderDrawable(Context context)
    {
        borderPaint.setARGB(200, 50, 50, 50);//设置边框颜色
        borderPaint.setStrokeWidth(1);//设置边框宽度，设置为1px
        borderPaint.setStyle(Paint.Style.STROKE);//填充风格,仅描边
        borderPaint.setAntiAlias(true);//设置为抗锯齿
        // setColor runs last and replaces the ARGB color set above, so the frame rectangle is
        // stroked fully transparent and only the corner marks are visible.
        borderPaint.setColor(0x00000000);

        cornerStrokeDp = 4;
        cornerLengthDp = 21;

        // context must be assigned before loadClipPoint, which reads resources through it.
        this.context = context;

        loadClipPoint();
    }

    private void drawCorners(Canvas canvas, Rect mainRect)
    {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);

        mPaint.setStrokeWidth(CropImageView3.dip2px(context, cornerStrokeDp));

        int DEFAULT_CRORNER_LENGTH = CropImageView3.dip2px(context, cornerLengthDp);

        float strokeWidth = mPaint.getStrokeWidth();

        // A stroke is centred on its path, so insetting by half its width keeps the thick corner
        // lines inside mainRect; e.g. an 8 px stroke gives a 4 px inset on each side.
        int widthOffset = (int) (strokeWidth / 2);

        Rect border = new Rect(mainRect.left + widthOffset, mainRect.top + widthOffset, mainRect.right - widthOffset, mainRect.bottom - widthOffset);

        // Horizontal arms start half a stroke past the corner so they cover the square end of the
        // vertical arm and the corner looks closed.
        canvas.drawLine(border.left - strokeWidth / 2, border.top, border.left + DEFAULT_CRORNER_LENGTH, border.top, mPaint);
        canvas.drawLine(border.left, border.top, border.left, border.top + DEFAULT_CRORNER_LENGTH, mPaint);

        canvas.drawLine(border.right - DEFAULT_CRORNER_LENGTH, border.top, border.right + strokeWidth / 2, border.top, mPaint);
        canvas.drawLine(border.right, border.top, border.right, border.top + DEFAULT_CRORNER_LENGTH, mPaint);

        canvas.drawLine(border.left, border.bottom - DEFAULT_CRORNER_LENGTH, border.left, border.bottom, mPaint);
        canvas.drawLine(border.left - strokeWidth / 2, border.bottom, border.left + DEFAULT_CRORNER_LENGTH, border.bottom, mPaint);
        canvas.drawLine(border.right - DEFAULT_CRORNER_LENGTH, border.bottom, border.right + strokeWidth / 2, border.bottom, mPaint);
        canvas.drawLine(border.right, border.bottom - DEFAULT_CRORNER_LENGTH, border.right, border.bottom, mPaint);
    }

    private void loadClipPoint()
    {
        // Loaded once from the constructor; its intrinsic size sets the padding used by setBounds
        // and draw, so it must exist before either is called.
        clipPointDrawable = context.getResources().getDrawable(R.drawable.lib_ui_clip_point);
    }

    public int getClipPointHeight()
    {
        return clipPointDrawable.getIntrinsicHeight();
    }

    public int getClipPointWidth()
    {

        return clipPointDrawable.getIntrinsicWidth();
    }


    @Override
    public void draw(Canvas canvas)
    {
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        // Undoes the padding added in setBounds, recovering the rectangle the caller asked for.
        Rect bounds = new Rect(left + clipPointDrawable.getIntrinsicWidth() / 2, top + clipPointDrawable.getIntrinsicHeight() / 2, right - clipPointDrawable.getIntrinsicWidth() / 2, bottom - clipPointDrawable.getIntrinsicHeight() / 2);

        canvas.drawRect(bounds, borderPaint);


        drawCorners(canvas, bounds);
    }

    @Override
    public void setAlpha(int i)
    {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }


    @Override
    public void setBounds(Rect bounds)
    {
        // Only this Rect overload pads: with a 40x40 clip point, (100,100,500,400) is stored as
        // (80,80,520,420). Calling the four-int setBounds directly skips the padding, while draw
        // still shrinks by it.
        super.setBounds(new Rect(bounds.left - clipPointDrawable.getIntrinsicWidth() / 2, bounds.top - clipPointDrawable.getIntrinsicHeight() / 2, bounds.right + clipPointDrawable.getIntrinsicWidth() / 2, bounds.bottom + clipPointDrawable.getIntrinsicHeight() / 2));
    }
}
