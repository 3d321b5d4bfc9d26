/*
 * FlexboxLayout preset to wrap children onto new lines; setMaxLine passes straight through to the
 * library's own line cap.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 自动换行、最多显示 maxLine 行的 FlexboxLayout
 */
public class FlexBoxMaxLinesLayout extends FlexboxLayout {

    public FlexBoxMaxLinesLayout(Context context) {
        this(context, null);
    }

    public FlexBoxMaxLinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexBoxMaxLinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Wrapping has to be on for a line cap to matter; without it all children stay on one
        // line.
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setMaxLine(int maxLine) {
        super.setMaxLine(maxLine);
    }
}
