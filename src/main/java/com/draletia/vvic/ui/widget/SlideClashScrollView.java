/*
 * A ScrollView that takes over a touch gesture only when the latest move is more vertical than
 * horizontal, leaving horizontal drags to its children, such as a sideways-scrolling table. It
 * also forwards every scroll position change to an optional listener.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 解决 表格 滚动与纵向滑动 冲突
 */
public class SlideClashScrollView extends ScrollView {

    /**
     * The previous touch position, which each move's direction is measured against.
     */
    private int lastX = 0;
    private int lastY = 0;

    public SlideClashScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnScrollChangeListener scrollListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Compares the move with the previous event. A move of dx 10, dy 3 returns false so the
        // child keeps it, and dx 2, dy 8 returns true so this view scrolls. Equal moves stay with
        // the child.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int dx = x - lastX;
            int dy = y - lastY;
            lastX = x;
            lastY = y;
            return Math.abs(dy) > Math.abs(dx);
        } else {
            // Down and other events reset the reference point, so the first move is measured from
            // where the touch began.
            lastX = x;
            lastY = y;
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after super, so the listener sees the new position.
        if (null != scrollListener)
            scrollListener.onScroll(l, t, oldl, oldt);
    }

    public void setScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangeListener {
        /**
         * 滑动中
         *
         * @param l     当前x轴
         * @param t     当前y轴
         * @param oldl  旧 x
         * @param oldt  旧 y
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
