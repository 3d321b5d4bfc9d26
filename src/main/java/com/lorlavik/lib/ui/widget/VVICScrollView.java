/*
 * NestedScrollView that forwards raw scroll offsets to one listener and derives a debounced
 * scrolling or idle state for another. Each scroll change reports the start of scrolling once,
 * then re-posts a delayed idle message on a main-looper handler. Only when 200 ms pass with no
 * further change does the handler flip the state back and report idle.
 */
package com.lorlavik.lib.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class VVICScrollView extends NestedScrollView {

    /**
     * Compared only against msg.what in the handler.
     */
    private static final int MSG_SCROLL_IDLE = 10086;
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SCROLL_IDLE) {
                scrolling = false;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrolling);
                }
            }
            return false;
        }
    });
    private OnScrollChangeListener scrollChangeListener;
    private OnScrollStateListener scrollStateListener;
    private boolean scrolling = false;

    public VVICScrollView(Context context) {
        super(context);
    }

    public VVICScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VVICScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending idle message so the state listener is not called after the view leaves
        // the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) scrollChangeListener.onScroll(l, t, oldl, oldt);

        // State is tracked only while a state listener is set; without one, scrolling stays false.
        if (null != scrollStateListener) {
            if (!scrolling) {
                scrolling = true;
                scrollStateListener.onScrollStateChanged(scrolling);
            }
            // Clearing before re-posting keeps a single idle message queued, so the 200 ms delay
            // restarts on each scroll step.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(MSG_SCROLL_IDLE, 200L);
        }
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        scrollStateListener = listener;
    }

    public void setScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollChangeListener = scrollListener;
    }

    public interface OnScrollChangeListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(boolean scrolling);
    }
}
