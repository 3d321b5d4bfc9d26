/*
 * Keeps CoordinatorLayout from intercepting mostly horizontal gestures, so children receive them.
 * Summed absolute raw movement since ACTION_DOWN decides: while horizontal travel is at least
 * vertical, interception is refused without asking CoordinatorLayout; otherwise its normal
 * interception runs.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 协调者布局
 * 复写onInterceptTouchEvent 确保CoordinatorLayout拦截触摸事件的功能 和 水平方向左右滑动拦截
 * 左右滑动触发事件而不是滑动
 */
public class SlideCoordinatorLayout extends CoordinatorLayout {
    private int lastRawX = 0, lastRawY = 0;
    private int totalDeltaX = 0, totalDeltaY = 0;

    public SlideCoordinatorLayout(Context context) {
        super(context);
    }

    public SlideCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            // ACTION_DOWN resets the totals and still reaches the superclass, so CoordinatorLayout
            // sees the start of every gesture.
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                totalDeltaX += Math.abs(rawX - lastRawX);
                totalDeltaY += Math.abs(rawY - lastRawY);
                if (totalDeltaX >= totalDeltaY){
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return false;
                }
                // A mostly vertical move updates the last position, falls through to the default
                // case and then reaches the superclass.
                lastRawX = rawX;
                lastRawY = rawY;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
