/*
 * First of two one-shot layout listeners. When the discount icon's view tree finishes layout, it
 * removes itself, records the icon's right edge, and hands that edge to a
 * TitleWidthGlobalLayoutListener that waits on the dropdown icon.
 */
package com.draletia.vvic.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View buyGoodDiscountIv;
    final View dropdownIv;
    final TextView titleTv;
    final int margin;

    TitleGlobalLayoutListener(View buyGoodDiscountIv, View dropdownIv, TextView titleTv, int margin) {
        this.buyGoodDiscountIv = buyGoodDiscountIv;
        this.dropdownIv = dropdownIv;
        this.titleTv = titleTv;
        this.margin = margin;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver ov = buyGoodDiscountIv.getViewTreeObserver();
        // Removed before positions are read, so the measurement runs once and not on every later
        // layout pass.
        ov.removeOnGlobalLayoutListener(this);
        final int fromLeft = buyGoodDiscountIv.getRight();
        ViewTreeObserver vto2 = dropdownIv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(
                new TitleWidthGlobalLayoutListener(this, fromLeft));
    }
}
