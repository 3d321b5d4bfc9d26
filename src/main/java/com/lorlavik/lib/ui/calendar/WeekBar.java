/*
 * Horizontal bar whose children come from inflating a fixed layout resource directly into this
 * LinearLayout; it holds no state and adds no behaviour.
 */
package com.lorlavik.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorlavik.lib.ui.R;

// 星期行
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        this(context, null);
    }

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.lib_ui_month_view_week_bar_layout, this, true);
    }
}
