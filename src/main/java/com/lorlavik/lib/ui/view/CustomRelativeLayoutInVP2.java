/*
 * Prevents a parent such as ViewPager2 from intercepting touches in this RelativeLayout except
 * when the finger moves clearly sideways outside all registered horizontal scroll views. Each down
 * and move event stores its raw screen position, and each move compares its step from the previous
 * one. It then sets the parent's disallow-intercept flag, calling isPointInAnyView to check the
 * on-screen bounds of the views given to setHorizontalScrollViewList. Every event then goes on to
 * the normal dispatch.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import java.util.List;

/**
 * 描    述：ViewPager2下RelativeLayout嵌套水平滑动View时，可滑动的布局
 */
public class CustomRelativeLayoutInVP2 extends RelativeLayout {
    /**
     * Last raw screen position from a down or move event, the reference for the next move's delta.
     */
    private int lastX, lastY;
    @Nullable
    private List<View> horizontalScrollViews;

    public CustomRelativeLayoutInVP2(Context context) {
        this(context, null);
    }

    public CustomRelativeLayoutInVP2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRelativeLayoutInVP2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The given list is held by reference, so edits to it later change hit tests; null disables
     * the check.
     */
    public void setHorizontalScrollViewList(List<View> horizontalScrollViews) {
        this.horizontalScrollViews = horizontalScrollViews;
    }

    /**
     * Hit test in screen space with edges counted as inside; null entries and INVISIBLE or GONE
     * views are ignored, and false results when EmptyCheckUtils reports no list.
     */
    private boolean isPointInAnyView(int x, int y) {
        if (EmptyCheckUtils.isListNotEmpty(horizontalScrollViews)) {
            for (View view : horizontalScrollViews) {
                if (view != null && view.getVisibility() == VISIBLE) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int viewX = location[0];
                    int viewY = location[1];
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    if (x >= viewX && x <= viewX + viewWidth && y >= viewY && y <= viewY + viewHeight) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are needed to compare against getLocationOnScreen results.
        int curX = (int) ev.getRawX();
        int curY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Interception is blocked on down so child views receive the gesture until it
                // proves sideways.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0, deltaY = 0;
                deltaX += Math.abs(curX - lastX);
                deltaY += Math.abs(curY - lastY);
                // Vertical or diagonal steps keep blocking: deltaX 10 with deltaY 5 gives 10 >= 10
                // and blocks, deltaY 4 gives 8 and reaches the horizontal branch; no movement also
                // blocks.
                if (deltaY * 2 >= deltaX) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (isPointInAnyView(curX, curY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // A horizontal move outside every registered view lets the parent take the
                        // gesture, such as a page swipe.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastX = curX;
                lastY = curY;
                break;
        }
        // Up, cancel and any other actions pass through here without changing the stored position.
        return super.dispatchTouchEvent(ev);
    }
}
