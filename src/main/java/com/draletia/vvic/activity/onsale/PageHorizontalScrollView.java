/*
 * Turns a horizontal scroll view into a pager that snaps to precomputed x offsets. setPageLayout
 * must run first to fill pageOffsets and pageCount. Every snap reads pageOffsets, so lifting a
 * finger or paging while the list is empty throws. When a drag ends, onTouchEvent picks the
 * previous, next or current page from drag distance and speed, and the move methods update
 * currentPage and animate to its offset. scrollToPage, nextPage and previousPage give outside code
 * the same moves.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class PageHorizontalScrollView extends HorizontalScrollView {

    /**
     * The minimum drag length, in dp, for a fast gesture to count as a swipe; initConfig converts
     * it to pixels.
     */
    private static final int SWIPE_THRESHOLD_DP = 25;
    private static final int SCROLL_DURATION_MS = 400;

    private int pageCount = 0;
    private int downX = 0;
    /**
     * The index into pageOffsets of the page last snapped to.
     */
    private int currentPage = 0;
    /**
     * Used only for the quarter-page drag threshold in onTouchEvent.
     */
    private int pageWidth;
    /**
     * True from the first down or move of a gesture until up or cancel, so downX is recorded once
     * per gesture.
     */
    private boolean dragging;

    private int maxFlingVelocity;
    private int minFlingVelocity;
    private int minSwipeDistance;
    /**
     * The x scroll offset of each page, filled by setPageLayout.
     */
    private ArrayList<Integer> pageOffsets = new ArrayList<>();
    private VelocityTracker velocityTracker;


    public PageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public PageHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    public PageHorizontalScrollView(Context context) {
        super(context);
        initConfig(context);
    }


    private void initConfig(Context context) {
        setHorizontalScrollBarEnabled(false);
        //最大顶点速度和最小顶点速度
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // For example, 25dp at density 3 gives 75px.
        minSwipeDistance = (int) (SWIPE_THRESHOLD_DP * density);
    }

    private void scrollToCurrentPage() {
        smoothScrollTo(pageOffsets.get(currentPage), 0);
    }

    /**
     * At the last page it animates back to the current offset, so a partial drag snaps back
     * instead of moving on.
     */
    private void moveToNextPage() {
        if (currentPage < pageCount - 1) {
            currentPage++;
            smoothScrollTo(pageOffsets.get(currentPage), 0);
        } else {
            smoothScrollTo(pageOffsets.get(currentPage), 0);
        }
    }

    /**
     * At the first page it animates back to offset 0 instead of moving.
     */
    private void moveToPreviousPage() {
        if (currentPage > 0 ) {
            currentPage--;
            smoothScrollTo(pageOffsets.get(currentPage), 0);
        } else {
            smoothScrollTo(pageOffsets.get(currentPage), 0);
        }
    }

    /**
     * An out-of-range page returns false and leaves the position unchanged.
     */
    public boolean scrollToPage(int page) {
        if (0 <= page && page < pageCount) {
            smoothScrollTo(pageOffsets.get(page), 0);
            currentPage = page;
            return true;
        }
        return false;
    }

    public void nextPage() {
        moveToNextPage();
    }

    public void previousPage() {
        moveToPreviousPage();
    }

    /**
     * The step after page 0 is firstPageLineWidth plus margin, and after each later page
     * perLineWidth plus margin. For example, 300 and 200 with margin 10 and three pages give
     * offsets 0, 310 and 520. Offsets are appended to the list without clearing it.
     */
    public void setPageLayout(int pageWidth, int firstPageLineWidth,int perLineWidth, int margin, int maxPage) {
        this.pageWidth = pageWidth;
        this.pageCount = maxPage;
        int padding = 0;
        for (int i = 0; i < maxPage; i++) {
            if (i == 0) {
                pageOffsets.add(padding);
                padding += firstPageLineWidth + margin;
            } else {
                pageOffsets.add(padding);
                padding += perLineWidth + margin;
            }
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                dragging = true;
                return super.onTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                // If the down event was not seen here, for example because a child handled it, the
                // first move becomes the gesture start.
                if (!dragging) {
                    downX = (int) ev.getX();
                    dragging = true;
                }
                return super.onTouchEvent(ev);
            //抬起,取消
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //重置
                dragging = false;
                // Velocity is in pixels per second, capped at the maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                float diff = ev.getX() - downX;
                //距离
                int distance = (int) Math.abs(ev.getX() - downX);
                // A swipe needs both distance and speed; for example, at density 3 a quick 100px
                // drag passes the 75px limit.
                boolean hadSwiped = distance > minSwipeDistance && Math.abs(xVelocity) > minFlingVelocity;
                if (hadSwiped) {
                    // A positive diff means the finger moved right, so the view goes to the
                    // earlier page.
                    if (diff > 0.0f) {
                        moveToPreviousPage();
                    }
                    else {
                        moveToNextPage();
                    }
                    return true;
                }
                // A slow drag changes page only past a quarter of a page, for example more than
                // 250px when pageWidth is 1000; a shorter drag snaps back.
                if (distance > (pageWidth / 4)) {
                    if ((ev.getX() - downX) > 0) {
                        moveToPreviousPage();
                    } else {
                        moveToNextPage();
                    }
                } else {
                    scrollToCurrentPage();
                }
                // Up and cancel are consumed without calling super, so the base class starts no
                // fling of its own and the snap is the only scroll.
                return true;

            default:
                return super.onTouchEvent(ev);
        }
    }
}
