/*
 * HorizontalScrollView that, on each touch-down, asks its ancestors not to intercept the gesture,
 * so drags inside it are not taken over by a scrolling parent. It also forwards every scroll
 * change to one optional listener after the base class has handled it.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class VVICHorizontalScrollView extends HorizontalScrollView {

    private ScrollChangeListener scrollListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The request holds for the rest of the current gesture; the parent resets it when the
            // next gesture starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // No listener by default; setting one replaces the previous one, and null stops
        // forwarding.
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new horizontal and vertical scroll positions followed by the old ones, in
     * pixels.
     */
    public interface ScrollChangeListener {
        void onScrollChanged3(int l, int t, int oldl, int oldt);
    }

    public void setScrollChangeListener (ScrollChangeListener listener) {
        scrollListener = listener;
    }

    public VVICHorizontalScrollView(Context context) {
        super(context);
    }

    public VVICHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VVICHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
