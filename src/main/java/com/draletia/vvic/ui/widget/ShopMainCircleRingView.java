/*
 * Draws a ring split into up to four colored arcs whose lengths are proportional to three channel
 * values and an "other" count. setData turns the counts into fractions of their sum and requests a
 * redraw. onDraw lays the arcs end to end, starting just past twelve o'clock, in the order first,
 * other, third, second, and draws nothing while ShopUploadCache.cache is null.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import app.common.ShopUploadCache;

/**
 * @Description 圆环view
 */

public class ShopMainCircleRingView extends View {
    /**
     * Ring thickness in pixels, from the XML attribute or 60px when it is not set.
     */
    private int strokeWidth;
    private Paint paint;
    /**
     * Shares of the total for the first, second and third channels and the other count.
     */
    private float firstRatio, secondRatio, thirdRatio, fourthRatio;
    private int firstType, secondType, thirdType;

    public ShopMainCircleRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.shop_main_circle_ring_view);
        strokeWidth = (int) ta.getDimension(R.styleable.shop_main_circle_ring_view_smc00_strokeWidth, 60);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(ShopMainDataEntity.Channel first,
                        ShopMainDataEntity.Channel second,
                        ShopMainDataEntity.Channel third,
                        int otherEnterNum) {
        // A null channel counts as 0 and leaves its previous type unchanged.
        int firstScore = 0, secondScore = 0, thirdScore = 0, otherScore = 0;
        if (first != null) {
            firstScore = first.value;
            firstType = first.type;
        }
        if (second != null) {
            secondScore = second.value;
            secondType = second.type;
        }
        if (third != null) {
            thirdScore = third.value;
            thirdType = third.type;
        }
        otherScore = otherEnterNum;
        // A float sum makes the divisions floating-point; with a zero total every ratio is NaN,
        // and since NaN > 0 is false no arc is drawn.
        float sumScore = firstScore + secondScore + thirdScore + otherScore;
        firstRatio = firstScore / sumScore;
        secondRatio = secondScore / sumScore;
        thirdRatio = thirdScore / sumScore;
        fourthRatio = otherScore / sumScore;

        invalidate();
    }

    /**
     * Canvas angles run clockwise from three o'clock, so -80 degrees is 10 degrees clockwise from
     * the top.
     */
    private static final int startPosition = -80;

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centered on the arc path, so insetting the oval by half its width keeps
        // the ring inside the view.
        int radius = strokeWidth / 2;
        // Width is used for both sides, so the ring is a circle sized by the view's width.
        RectF rectF = new RectF(radius, radius, getMeasuredWidth() - radius, getMeasuredWidth() - radius);
        float firstSweep = 360 * firstRatio;
        if (ShopUploadCache.cache == null) return;

        if (firstSweep > 0) {
            paint.setColor(getResources().getColor(R.color.upload_first_color));
            // Each arc sweeps 1 degree past its share so it overlaps the next color and no gap
            // shows.
            canvas.drawArc(rectF, startPosition, firstSweep + 1, false, paint);
        }
        float fourthSweep = 360 * fourthRatio;
        if (fourthSweep > 0) {
            paint.setColor(getResources().getColor(R.color.upload_other_color));
            canvas.drawArc(rectF, startPosition + firstSweep, fourthSweep + 1, false, paint);
        }
        float thirdSweep = 360 * thirdRatio;
        if (thirdSweep > 0) {
            paint.setColor(getResources().getColor(R.color.upload_third_color));
            canvas.drawArc(rectF, startPosition + firstSweep + fourthSweep, thirdSweep + 1, false, paint);
        }
        float secondSweep = 360 * secondRatio;
        if (secondSweep > 0) {
            paint.setColor(getResources().getColor(R.color.upload_second_color));
            // Start angles are running sums of earlier sweeps. With first 0.5, other 0, third
            // 0.25, second 0.25: first from -80 sweeping 181, third from 100 sweeping 91, second
            // from 190 sweeping 91.
            canvas.drawArc(rectF, startPosition + firstSweep + fourthSweep + thirdSweep, secondSweep + 1, false, paint);
        }
    }
}
