/*
 * Lets the user drag its first child, a RecyclerView, sideways past the list's start or end edge,
 * moving it by a damped distance and sliding it back on release. dispatchTouchEvent does all the
 * work. Moves the list can still scroll are passed on to the children. Moves at an edge cancel the
 * children's touch and lay the list out offset from the rectangle saved in onLayout. On release,
 * an offset beyond 40dp fires the switch listener for that side, then resetPosition animates the
 * list home.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;


public class OverScrollLayout extends LinearLayout {
    private RecyclerView recyclerView;
    private static final float SCROLL_FACTOR = 0.3f;
    private Rect originalRect = new Rect();
    private boolean isOverScrolling = false;
    private static final int ANIMATION_DURATION = 400;
    private float downX;
    public boolean scrollRight = true;
    public boolean scrollLeft = true;
    private boolean pendingReset = false;
    private ScrollListener scrollListener;
    private ScrollSwitchListener scrollSwitchListener;
    private int scrollOffset;

    public OverScrollLayout(Context context) {
        this(context, null);

    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first inflated child is used; it must be a RecyclerView with a
        // LinearLayoutManager and an adapter, since the edge checks cast and query both.
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The resting bounds are recorded after every layout; drags and resetPosition position the
        // list relative to this rectangle.
        originalRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(),
                recyclerView.getBottom());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 触摸点超出列表范围时复原状态并直接返回
        if (event.getX() >= originalRect.right || event.getX() <= originalRect.left) {
            if (isOverScrolling) {
                resetPosition();
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (isOverScrolling) {
                    // Example: a 200px finger drag gives a 60px offset; with 40dp being 120px on a
                    // 3x screen, no switch fires.
                    if (scrollOffset > 0 && scrollOffset > DensityUtils.dp2px(getContext(), 40)) {
                        if (scrollSwitchListener != null) {
                            scrollSwitchListener.onEdgeRight();
                        }
                    }
                    if (scrollOffset < 0 && scrollOffset < -DensityUtils.dp2px(getContext(), 40)) {
                        if (scrollSwitchListener != null) {
                            scrollSwitchListener.onEdgeLeft();
                        }
                    }
                    resetPosition();
                    scrollOffset = 0;
                }

                // pendingReset is set when the last move was forwarded to the children, so the UP
                // is forwarded too; after an overscroll the children already got a cancel and the
                // UP is swallowed.
                if (!pendingReset || super.dispatchTouchEvent(event)) {
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Other actions, such as CANCEL or extra pointers, are consumed here without
                // reaching the children.
                return true;
        }

        // downX is reset to the current x while the list can still scroll, so the offset counts
        // from where the edge was reached.
        int deltaX = (int) (event.getX() - downX);
        boolean canScrollHorizontallyStart = false;

        if (deltaX > 0) {
            canScrollHorizontallyStart = isAtStart();
        }
        boolean canScrollHorizontallyEnd = false;
        if (deltaX < 0) {
            canScrollHorizontallyEnd = isAtEnd();
        }
        // No edge is reached in the drag direction, so the move goes to the list and it scrolls
        // normally.
        if (!canScrollHorizontallyStart && !canScrollHorizontallyEnd) {
            downX = event.getX();
            isOverScrolling = false;
            pendingReset = true;
            super.dispatchTouchEvent(event);
            return true;
        }

        // The children get ACTION_CANCEL so the list drops its own drag while overscrolled.
        cancelChildTouch(event);
        // Damping: a 100px finger movement moves the list 30px.
        deltaX *= SCROLL_FACTOR;
        scrollOffset = deltaX;
        // A disabled direction zeroes both values, so the list stays at its original rectangle and
        // no switch can fire on release.
        if (!scrollRight && deltaX > 0) {
            deltaX = 0;
            scrollOffset = 0;
        }
        if (!scrollLeft && deltaX < 0) {
            deltaX = 0;
            scrollOffset = 0;
        }
        // Left and right shift by the same amount, so the list translates without resizing.
        recyclerView.layout(originalRect.left + deltaX, originalRect.top,
                originalRect.right + scrollOffset, originalRect.bottom);
        if (scrollListener != null)
            scrollListener.onScroll();
        isOverScrolling = true;
        pendingReset = false;
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always false, so this layout never consumes touches itself.
        return false;
    }

    /**
     * True when position 0 is the first visible item, or the adapter is empty, and the first
     * child's left edge is not scrolled past 0; with no children it is true.
     */
    private boolean isAtStart() {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = lm.findFirstVisibleItemPosition();
        if (firstVisiblePosition != 0 && recyclerView.getAdapter().getItemCount() != 0) {
            return false;
        }

        final View firstChild = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;

        return (firstChild != null ? firstChild.getLeft() : 0) >= 0;
    }

    /**
     * True only when the last adapter position is visible and that child's right edge fits within
     * the list's width. The child index is the visible-position span, clamped to the last child.
     */
    private boolean isAtEnd() {
        int itemCount = recyclerView.getAdapter().getItemCount();
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();

        if (lastVisibleItemPosition >= itemCount - 1) {

            int index =
                    Math.min(lastVisibleItemPosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(),
                            recyclerView.getChildCount() - 1);
            View lastChild = recyclerView.getChildAt(index);
            return lastChild != null && lastChild.getRight() <= recyclerView.getRight() - recyclerView.getLeft();
        }
        return false;

    }


    private void cancelChildTouch(MotionEvent ev) {
        // The caller's event object is overwritten to CANCEL before it reaches the children.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }


    private void resetPosition() {
        // The animation starts at the current offset and runs to 0, while the list is laid out
        // back at its rectangle at once, so it visibly slides home.
        TranslateAnimation tranAnim = new TranslateAnimation(recyclerView.getLeft() - originalRect.left, 0,
                0, 0);
        tranAnim.setDuration(ANIMATION_DURATION);
        recyclerView.startAnimation(tranAnim);

        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right,
                originalRect.bottom);
        isOverScrolling = false;
    }


    /**
     * Enables dragging rightwards (positive offset) at the start edge.
     */
    public void setScrollRight(boolean enable) {
        scrollRight = enable;
    }

    /**
     * Enables dragging leftwards (negative offset) at the end edge.
     */
    public void setScrollLeft(boolean enable) {
        scrollLeft = enable;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setScrollSwitchListener(ScrollSwitchListener listener) {
        scrollSwitchListener = listener;
    }

    public interface ScrollListener {
        void onScroll();
    }

    /**
     * onEdgeRight follows a release after dragging right more than 40dp; onEdgeLeft follows the
     * same to the left.
     */
    public interface ScrollSwitchListener {
        void onEdgeRight();

        void onEdgeLeft();
    }


}
