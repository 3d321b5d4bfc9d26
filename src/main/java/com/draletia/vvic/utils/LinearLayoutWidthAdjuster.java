/*
 * Gives each visible child of a horizontal LinearLayout an equal share of the width by setting
 * width 0 and weight 1, then asks for a new layout pass.
 */
package com.draletia.vvic.utils;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 横向栏中可见的子项平分宽度；子项显隐变化后调用 relayout 重新分配。
 */
public class LinearLayoutWidthAdjuster {
    private final LinearLayout layout;

    public LinearLayoutWidthAdjuster(LinearLayout layout) {
        this.layout = layout;
    }

    public void relayout() {
        if (layout.getOrientation() != LinearLayout.HORIZONTAL) {
            layout.requestLayout();
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Gone children keep their old parameters, so one that becomes visible later needs
            // another relayout call. INVISIBLE children still take a share.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            child.setLayoutParams(params);
        }
        layout.requestLayout();
    }
}
