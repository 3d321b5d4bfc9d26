/*
 * Adds rubber-band overscroll to a horizontal scroller whose first child is a DampLinearLayout.
 * When a move happens while the scroll position is at either end, the finger distance, divided by
 * three, is passed to the child as an offset. On lift or cancel the child is told to release,
 * which may report a left or right switch and animates the content back.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class DampHorizontalScrollView extends HorizontalScrollView {
    private boolean dragging = false;
    private float downX;
    private int startX;
    private DampLinearLayout contentView;


    public DampHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * Called from onTouchEvent for every touch event while a content view is present.
     */
    public void handleTouch(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Zero marks the start point as unset, so the next dragging move records a new
                // start.
                startX = 0;
                contentView.release();
                break;

            case MotionEvent.ACTION_MOVE:
                markDragging();
                if (dragging) {
                    // 初始化起点
                    if (startX == 0) {
                        // The start point is the first move seen at an edge, not the down point,
                        // so the offset grows only from where overscroll began.
                        startX = (int) e.getX();
                    }
                    // 计算滚动距离
                    int targetX = (int) (e.getX() - startX) / 3;
                    contentView.setDampPos(targetX);
                }
                break;
        }
    }

    /**
     * Dragging is on only at the left edge (scroll 0 or less) or when the scroll has reached the
     * content width minus this view's width.
     */
    public void markDragging() {
        // 已滑动至左端
        if (getScrollX() <= 0) {
            dragging = true;
        }
        // 已滑动至末端
        else if (getScrollX() >= contentView.getMeasuredWidth() - getWidth()) {
            dragging = true;
        }
        else {
            dragging = false;
        }
    }

    @Override
    public void fling(int velocityX) {
        // Halves the fling speed, so a fling carries the content half as far.
        super.fling(velocityX / 2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The first child is cast to DampLinearLayout. With no child, contentView stays null and
        // onTouchEvent skips handleTouch.
        if (getChildCount() > 0) {
            contentView = ((DampLinearLayout) getChildAt(0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (contentView != null) {
            handleTouch(ev);
        }

        return super.onTouchEvent(ev);
    }

    public DampHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
