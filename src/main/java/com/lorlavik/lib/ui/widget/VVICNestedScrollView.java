/*
 * Extends NestedScrollView so that mostly sideways drags are left to its children, and so that it
 * reports when scrolling starts and stops. Touch handling remembers the down point, and once a
 * move passes a 2:1 sideways test, it neither intercepts nor handles the rest of that gesture.
 * Scroll changes are forwarded to a change listener. A state listener hears true on the first
 * change and false after 200 ms with no further change, timed through a main-looper handler.
 */
package com.lorlavik.lib.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class VVICNestedScrollView extends NestedScrollView {
    private static final int SCROLL_IDLE_MESSAGE = 10086;
    private boolean scrolling = false;
    private ScrollStateListener scrollStateListener;
    private ScrollChangeListener scrollChangeListener;

    private float downX, downY;
    /**
     * Set once a gesture is judged sideways; it makes onTouchEvent decline events until the next
     * down, up or cancel.
     */
    private boolean intercepting;

    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == SCROLL_IDLE_MESSAGE) {
                scrolling = false;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrolling);
                }
            }

            return false;
        }
    });

    public VVICNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public VVICNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VVICNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                intercepting = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;

                // A move counts as sideways when twice the horizontal distance exceeds the
                // vertical one: dx 30 and dy 50 give 60 > 50.
                if (Math.abs(dx) * 2 > Math.abs(dy)) {
                    // 放过去让子控件处理
                    intercepting = true;
                    return false;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged2(l, t, oldl, oldt);
        }

        if (scrollStateListener != null) {
            // Only the first change after an idle period reports true.
            if (!scrolling) {
                scrolling = true;
                scrollStateListener.onScrollStateChanged(scrolling);
            }
            // Each change drops the pending idle message and schedules a new one, so false is
            // reported 200 ms after the last change.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(SCROLL_IDLE_MESSAGE, 200L);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // During a sideways gesture this view returns false so it does not consume the events.
        if (intercepting) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(boolean scrolling);
    }

    public interface ScrollChangeListener {
        void onScrollChanged2(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public void setOnScrollStateListener(ScrollStateListener stateListener) {
        this.scrollStateListener = stateListener;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }
}
