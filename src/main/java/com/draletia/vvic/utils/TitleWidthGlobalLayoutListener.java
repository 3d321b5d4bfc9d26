/*
 * Second one-shot layout listener: after the dropdown icon is laid out, it compares the icon's
 * left edge with the recorded right edge of the discount icon and, if the two overlap, shortens
 * the title by the overlap plus the margin.
 */
package com.draletia.vvic.utils;

import android.view.ViewTreeObserver;

class TitleWidthGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TitleGlobalLayoutListener outer;
    final int fromLeft;

    TitleWidthGlobalLayoutListener(TitleGlobalLayoutListener outer, int fromLeft) {
        this.outer = outer;
        this.fromLeft = fromLeft;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver ov2 = outer.dropdownIv.getViewTreeObserver();
        ov2.removeOnGlobalLayoutListener(this);
        final int toLeft = outer.dropdownIv.getLeft();
        // For example, a discount icon right edge of 300 and a dropdown left edge of 260 give a
        // delta of 40; a 200 px title with margin 8 becomes 200 - 40 - 8 = 152. A delta of 0 or
        // less leaves the width alone.
        int delta = fromLeft - toLeft;
        ///两者重叠时按重叠部分和边距缩短标题宽度
        if (delta > 0) {
            int width = outer.titleTv.getWidth() - delta ;
            outer.titleTv.setWidth(width - outer.margin);
        }
    }
}
