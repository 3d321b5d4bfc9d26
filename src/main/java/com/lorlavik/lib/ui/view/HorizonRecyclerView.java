/*
 * RecyclerView that decides on each touch event whether its parent may intercept the gesture, by
 * comparing horizontal and vertical travel since the down event.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：横向拖动时不让外层（纵向列表、ViewPager）拦截手势
 */
public class HorizonRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public HorizonRecyclerView(Context context) {
        super(context);
    }

    public HorizonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizonRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture from the start, so the parent cannot intercept before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Ties count as horizontal: moving 10 px right and 10 px down keeps the parent
                // blocked, while 5 px right and 12 px down releases it.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                // Up, cancel and any other action, including unmasked pointer events, hand
                // interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
