/*
 * Draws one flat overlay colour over its whole area, translucent white by default (alpha 0xAA), to
 * sit above other content.
 */
package com.lorlavik.lib.ui.realtimeblurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 毛玻璃遮罩：盖在内容上的半透明白色层（不实时模糊背后的画面）
 */
public class RealtimeBlurView extends View {
    private int overlayColor = 0xAAFFFFFF;

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) {
        // Redraws with the new ARGB colour.
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }
}
