/*
 * Centres its text and, when neither layout attributes nor style gave it a background, draws
 * itself as a red rounded badge with white text.
 */
package com.lorlavik.lib.ui.badgeTextView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 角标数字：红底白字的圆角小标，没有背景时自带红色圆角底
 */
public class BadgeTextView extends AppCompatTextView {

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the theme's usual TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Text colour is set only together with the default background, so a badge given its own
        // background in layout keeps its own text colour too.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFF3B30);
            background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(background);
            setTextColor(Color.WHITE);
        }
    }
}
