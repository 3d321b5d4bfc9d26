/*
 * Image view clipped to a circle: the constructor chain installs an outline provider and turns on
 * outline clipping, so both content and background are cut to the circle.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片：按内容区的内切圆裁剪（CircleOutlineProvider）。
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without setClipToOutline, the outline would only shape shadows, and the drawing itself
        // would stay rectangular.
        setOutlineProvider(new CircleOutlineProvider(this));
        setClipToOutline(true);
    }

    /**
     * 圆内底色：视图按圆形裁剪，背景色即成圆形底。
     */
    public void setCircleBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
