/*
 * ViewPager whose swipe handling is switched on and off by one flag, checked in both the intercept
 * and the touch handler.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关掉手势翻页的 ViewPager（setScrollEnable(false) 后只能用代码切页）
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager neither intercepts nor consumes touches, so they go to
        // children or back to the parents.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }
}
