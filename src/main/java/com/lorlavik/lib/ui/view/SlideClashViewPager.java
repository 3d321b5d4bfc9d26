/*
 * Settles touch conflicts between this pager and a vertically scrolling parent. It sums absolute
 * raw movement since ACTION_DOWN and asks the parent not to intercept while horizontal travel is
 * at least vertical travel. Every event is then dispatched normally.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 事件分发不自己拦截,有子View传递过来处理（仅仅做转发）
 */
public class SlideClashViewPager extends ViewPager {
    private int lastRawX = 0, lastRawY = 0;
    private int totalDeltaX = 0, totalDeltaY = 0;

    public SlideClashViewPager(Context context) {
        super(context);
    }

    public SlideClashViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //初始化
                totalDeltaX = 0;
                totalDeltaY = 0;
                // Raw screen coordinates keep the deltas independent of the pager's own position.
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                // Blocking the parent on ACTION_DOWN keeps it from taking the gesture before any
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                totalDeltaX += Math.abs(rawX - lastRawX);
                totalDeltaY += Math.abs(rawY - lastRawY);
                // Totals accumulate over the whole gesture. Moves of (5, 3) then (2, 6) give 7
                // against 9, so the parent may intercept; a tie counts as horizontal.
                if (totalDeltaX >= totalDeltaY){
                    //水平方向滑动，requestDisallowInterceptTouchEvent设置为true不拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
