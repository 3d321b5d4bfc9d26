/*
 * A horizontal scroll container that treats a short tap as a click on itself. It remembers where
 * the finger went down, and when the finger lifts close to that point it fires its own click
 * instead of passing the release to the scroll view.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 可点击的水平 ScrollView
 */
public class ClickableHorizontalScrollView extends HorizontalScrollView {
    /**
     * This is a raw pixel distance, not scaled for screen density. The release must move less than
     * this on both axes to count as a tap.
     */
    private static final int clickSlop = 10;
    private int downX = 0, downY = 0;

    public ClickableHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ClickableHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_UP: {
                int nUpX = (int) event.getX();
                int nUpY = (int) event.getY();
                // 抬起位置与按下位置接近时视为点击
                if (Math.abs(nUpX - downX) < clickSlop && Math.abs(nUpY - downY) < clickSlop) {
                    this.performClick();
                    return true;// 不继续往下传递
                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reports the click as handled whatever the superclass returns.
     */
    @Override public boolean performClick() {
        super.performClick();
        return true;
    }

}
