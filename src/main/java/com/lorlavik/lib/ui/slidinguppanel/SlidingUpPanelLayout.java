/*
 * Measures the first child to the padded height minus panelHeight and the second to the full
 * padded height. The panel's top comes from slideOffset through topFor. ViewDragHelper moves the
 * panel between the collapsed and expanded tops. Each position change recomputes slideOffset and
 * notifies listeners, and changes in the drag state drive PanelState. setPanelState animates
 * through the same helper, and computeScroll keeps the settle animation going. Touch interception
 * decides whether the panel is dragged or the scrollable view scrolls.
 */
package com.lorlavik.lib.ui.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部上拉面板：第一个子 View 是底层内容，第二个是面板。面板收起时露出 panelHeight 高，展开时铺满；
 * 拖动面板在两者间移动，松手停到较近的一端。面板里的列表（setScrollableView）没滚到顶时，拖动交给列表
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        /** slideOffset：0 收起，1 展开 */
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final ViewDragHelper dragHelper;
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private View scrollableView;
    private int panelHeight;
    /**
     * Starts COLLAPSED with slideOffset 0, which matches the first layout.
     */
    private PanelState state = PanelState.COLLAPSED;
    /** 0 收起，1 展开 */
    private float slideOffset;
    private float downY;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default visible strip is 68 dp, e.g. 204 px at density 3.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
        // A sensitivity of 0.5 doubles the helper's touch slop, so a drag needs a longer move
        // before it starts.
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setScrollableView(View view) {
        scrollableView = view;
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Only end states can be requested; requests for DRAGGING or ANCHORED are ignored.
        if (newState == PanelState.DRAGGING || newState == PanelState.ANCHORED) return;
        View panel = panel();
        // HIDDEN only makes the panel invisible. Its position and slideOffset stay as they are,
        // except before layout, when the next step resets the offset to 0.
        if (panel != null) panel.setVisibility(newState == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
        float target = newState == PanelState.EXPANDED ? 1f : 0f;
        // Before the first layout there is nothing to animate. The offset is stored so that
        // onLayout places the panel there directly.
        if (panel == null || getHeight() == 0) {
            slideOffset = target;
            setState(newState);
            return;
        }
        if (newState == PanelState.HIDDEN) {
            dragHelper.abort();
            setState(newState);
            return;
        }
        // smoothSlideViewTo returns true when the panel has to move. The state is then DRAGGING
        // until onViewDragStateChanged reports idle and sets the end state from slideOffset.
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(target))) {
            setState(PanelState.DRAGGING);
            postInvalidateOnAnimation();
        } else {
            setState(newState);
        }
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int topFor(float offset) {
        // Example: height 2000, no padding, panelHeight 200. Offset 0 gives top 1800, offset 1
        // gives top 0, and offset 0.5 gives top 900.
        int collapsedTop = getHeight() - getPaddingBottom() - panelHeight;
        return (int) (collapsedTop - offset * (collapsedTop - getPaddingTop()));
    }

    private void setState(PanelState newState) {
        // A repeated state sends no notification. Listeners are walked over a copy, so a callback
        // can add a listener without breaking the loop.
        if (state == newState) return;
        PanelState previous = state;
        state = newState;
        View panel = panel();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content stops above the collapsed strip. The panel is full height, so when
            // expanded it covers the content.
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The panel's top always comes from slideOffset, so a relayout keeps the current drag
            // or settle position.
            int top = i == 0 ? getPaddingTop() : topFor(slideOffset);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // The down event is fed to the helper so it has a starting point for later moves. It
            // is not intercepted, so children still receive taps.
            dragHelper.shouldInterceptTouchEvent(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // canScrollVertically(-1) is true while the list can still scroll up. Having no
            // scrollable view counts as being at the top.
            boolean listAtTop = scrollableView == null || !scrollableView.canScrollVertically(-1);
            // 展开且列表没到顶，或向上拖已展开的面板：交给列表滚动
            if (state == PanelState.EXPANDED && (!listAtTop || dy < 0)) return false;
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (panel() == null) return false;
        // Consumes every event once a panel exists.
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the animation started by settleCapturedViewAt or smoothSlideViewTo, one frame
        // at a time.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // A hidden panel cannot be grabbed.
            return child == panel() && state != PanelState.HIDDEN;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top between the expanded top (the smaller y) and the collapsed top.
            return Math.max(topFor(1f), Math.min(topFor(0f), top));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return topFor(0f) - topFor(1f);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int range = topFor(0f) - topFor(1f);
            // Using topFor's example, a range of 1800 and a top of 900 give an offset of 0.5. A
            // zero range pins the offset to 0.
            slideOffset = range <= 0 ? 0 : (topFor(0f) - top) * 1f / range;
            for (PanelSlideListener listener : new ArrayList<>(listeners)) {
                listener.onPanelSlide(changedView, slideOffset);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any upward fling expands and any downward fling collapses. With no velocity, the
            // panel expands only past halfway; exactly 0.5 collapses.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(expand ? 1f : 0f));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                // After settling the offset is exactly 1 or 0. Anything short of 1 is reported as
                // COLLAPSED.
                setState(slideOffset >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED);
            } else {
                setState(PanelState.DRAGGING);
            }
        }
    }
}
