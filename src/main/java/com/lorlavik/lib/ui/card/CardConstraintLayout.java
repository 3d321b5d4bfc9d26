/*
 * Gives a ConstraintLayout a filled background with rounded corners, and uses the same outline to
 * clip its content and shape its elevation shadow. One radius field feeds both the
 * GradientDrawable's corners and the outline provider, so setRadius updates both and asks for the
 * outline again.
 */
package com.lorlavik.lib.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 卡片样式的 ConstraintLayout：背景色、圆角（内容按圆角裁剪）和阴影高度
 */
public class CardConstraintLayout extends ConstraintLayout {
    /**
     * Owned by this view; it is only installed at construction if no background was already set,
     * for example from XML attributes.
     */
    private final GradientDrawable background = new GradientDrawable();
    private float radius;

    public CardConstraintLayout(Context context) {
        this(context, null);
    }

    public CardConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setColor(Color.WHITE);
        // A background given through attrs is kept; the white drawable then waits until
        // setCardBackgroundColor installs it.
        if (getBackground() == null) {
            setBackground(background);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads radius on every outline query, so invalidateOutline is enough to pick up a
                // new value.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
        // Installs the drawable even when another background was set, replacing that one.
        setBackground(background);
    }

    /**
     * Radius is in pixels: with 16, both the drawn corners and the clip outline round by 16 px.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        background.setCornerRadius(radius);
        invalidateOutline();
        invalidate();
    }

    public void setCardElevation(int elevation) {
        setElevation(elevation);
    }
}
