/*
 * Paints a full-size rounded bar and overlays a same-height rounded bar whose width is the clamped
 * progress ratio. Each setter only stores its value and requests a redraw.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 会员进度条：灰色圆角底上画 progress / maxProgress 比例的金色进度
 */
public class MemberProgressBar extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxProgress = 100f;
    private float progress;

    public MemberProgressBar(Context context) {
        this(context, null);
    }

    public MemberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFFE8B66B);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius gives fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        // A non-positive max gives 0, and the ratio is clamped to 0..1; e.g. progress 30 of 120
        // gives 0.25, so a 400 px bar fills 100 px.
        float ratio = maxProgress <= 0 ? 0 : Math.max(0f, Math.min(1f, progress / maxProgress));
        if (ratio > 0) {
            rect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
