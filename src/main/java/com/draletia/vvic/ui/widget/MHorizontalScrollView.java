/*
 * A horizontal scroll view meant to sit inside a ViewPager2. On touch down it asks its parents not
 * to intercept. On each move it keeps the gesture when it is mainly horizontal beyond the touch
 * slop, and hands it back to the parents otherwise. The enclosing pager is looked up on the first
 * down and cached.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.viewpager2.widget.ViewPager2;

public class MHorizontalScrollView extends HorizontalScrollView {
    private float downX = 0f;
    private float downY = 0f;
    /**
     * The system touch slop scaled for the screen, read in each constructor.
     */
    private final int touchSlop;
    private ViewPager2 viewPager = null;

    public MHorizontalScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null when there is
     * none.
     */
    private ViewPager2 findViewPager(ViewParent parent) {
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                return (ViewPager2) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (viewPager == null) {
                viewPager = findViewPager(this.getParent());
            }
            downX = ev.getX();
            downY = ev.getY();
            // 让父容器不要拦截事件
            if (viewPager != null) {
                // The request is made on down so the pager cannot take the first move events. The
                // request travels up through the pager's inner list to the pager and its ancestors.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // With a slop of 8 px, a move of 20 px across and 5 px down counts as horizontal. A
            // move of 20 across and 25 down does not.
            float xDistance = Math.abs(ev.getX() - downX);
            float yDistance = Math.abs(ev.getY() - downY);
            //差值大于touchSlop  认为横向滑动
            if (xDistance > touchSlop && xDistance > yDistance) {
                //横向滚动
                if (viewPager != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true takes the gesture from the children so this view scrolls.
                return true;
            } else {
                //不处理传递上层处理
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
