/*
 * Clips a RelativeLayout and everything it draws to a rounded-rectangle outline, whose radius is
 * read from a field on each outline query.
 */
package com.lorlavik.lib.ui.roundlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * 圆角容器：子 View 按圆角（默认 8dp）裁剪
 */
public class RoundLayout extends RelativeLayout {
    private float radius;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels, for example 24 px at density 3.
        radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Covers the view's full current size, so the clip follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Radius is in pixels; invalidateOutline makes the provider run again with the new value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
