/*
 * Wraps a CoordinatorLayout in a vertical LinearLayout so that pulling down while its AppBarLayout
 * is fully expanded reveals a loading header and can trigger a refresh. The header is inserted as
 * the first child and hidden by a negative top padding, and dragging scrolls this view to negative
 * scrollY values to reveal it. Touch input runs from onInterceptTouchEvent, which decides when to
 * claim a downward drag, into onTouchEvent, which feeds scaled distances to onPull and decides
 * what happens on release. The state moves through PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING until onRefreshComplete resets it, and SmoothScrollRunnable animates each settle.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import appbar.AppBarStates;

public class PullToRefreshCoordinatorLayout extends LinearLayout {
    /**
     * Milliseconds for settle animations; the same value delays the refresh listener and the
     * header reset after completion.
     */
    private static final int SMOOTH_SCROLL_DURATION = 220;
    /**
     * Finger movement is divided by this before scrolling, so a 50 px drag moves the content 20
     * px.
     */
    private static final float DRAG_RATE = 2.5f;
    /**
     * Y of the previous touch event, updated on DOWN and on each examined MOVE so deltas are
     * measured per event.
     */
    private float lastMotionY = -1;
    private LoadingLayout headerLayout;
    /**
     * Pulling stays off until setPullRefreshEnabled(true); canPullToRefresh requires it.
     */
    protected boolean pullRefreshEnabled = false;
    /**
     * Cleared by onRefreshComplete for the length of the settle animation so a new drag cannot
     * interrupt it.
     */
    private boolean interceptTouchEventEnabled = true;
    private int touchSlop;
    private OnRefreshListener onRefreshListener;
    private SmoothScrollRunnable scroller;
    private boolean isBeingDragged = false;
    public LoadingLayoutApi.LoadingState state = LoadingLayoutApi.LoadingState.NONE;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    /**
     * Header content height, never negative; a pull past it arms release-to-refresh, and minus
     * this value is the scroll offset held while refreshing.
     */
    private int headerHeight;
    private FrameLayout frameLayout;
    /**
     * True only while the app bar listener reports EXPANDED; pulls are refused otherwise so the
     * app bar expands first.
     */
    boolean isAppBarExpanded;

    /**
     * Sum of the MOVE deltas in the current gesture, reset on release.
     */
    float totalDragDistance = 0;
    /**
     * Sign of the first nonzero MOVE delta of the gesture: 1 for down, -1 for up, 0 while unknown.
     */
    int dragDirection = 0;

    public PullToRefreshCoordinatorLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private int getScrollYValue() {
        return getScrollY();
    }

    /**
     * Takes the first CoordinatorLayout child and, inside it, the first AppBarLayout child; if
     * either is missing it throws with a message naming the required structure.
     */
    private void initAppBar() {
        if (this.coordinatorLayout == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof CoordinatorLayout) {
                    coordinatorLayout = (CoordinatorLayout) child;
                    for (int j = 0; j < coordinatorLayout.getChildCount(); j++) {
                        View ca = coordinatorLayout.getChildAt(j);
                        if (ca instanceof AppBarLayout) {
                            appBarLayout = (AppBarLayout) ca;
                            break;
                        }
                    }
                    break;
                }
            }
        }

        if (coordinatorLayout == null) {
            throw new NullPointerException("子view必须是CoordinatorLayout");
        }
        if (appBarLayout == null) {
            throw new NullPointerException("CoordinatorLayout的子view必须是AppBarLayout");
        }
        // Keeps isAppBarExpanded in step with the collapse state; offsets are not used.
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int offset) {
                if (state == CollapseState.EXPANDED) {
                    isAppBarExpanded = true;
                } else {
                    isAppBarExpanded = false;
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
            }
        });
    }

    private void init(Context context, AttributeSet attrs) {
        // 设置垂直方向
        setOrientation(VERTICAL);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        // The header comes from an overridable factory and is added at index 0, ahead of any
        // children inflated from XML later.
        headerLayout = createHeaderLayout(context);

        addHeaderView();

        // Children and header measurements exist only after layout, so the app bar lookup and
        // padding wait for the first global layout, and the listener removes itself so this runs
        // once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initAppBar();
                updateHeaderPadding();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private boolean isInterceptTouchEventEnabled() {
        return interceptTouchEventEnabled;
    }

    private void updateHeaderPadding() {
        int headerHeight = headerLayout != null ? headerLayout.getContentSize() : 0;
        this.headerHeight = headerHeight < 0 ? 0 : headerHeight;
        int headViewHeight = headerLayout != null ? headerLayout.getMeasuredHeight() : 0;
        // A top padding of minus the header's measured height places the header above the visible
        // area, so scrollY 0 shows only the content.
        setPadding(getPaddingLeft(),//left
                -headViewHeight,//top
                getPaddingRight(),//right
                0);//bottom
    }

    private void setInterceptTouchEventEnabled(boolean condition) {
        interceptTouchEventEnabled = condition;
    }

    private void smoothScrollToDefault(int to) {
        smoothScrollTo(to, getSmoothScrollDuration(), 0);
    }


    // ===========================================================
    // 属性
    // ===========================================================
    protected long getSmoothScrollDuration() {
        return SMOOTH_SCROLL_DURATION;
    }

    /**
     * Removing first stops the header from being added twice if this is called again.
     */
    protected void addHeaderView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (null != headerLayout) {
            if (this == headerLayout.getParent()) removeView(headerLayout);
            addView(headerLayout, 0, params);
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised.
     */
    protected LoadingLayout createHeaderLayout(Context context) {
        return new PullRefreshHeaderLayout(context);
    }


    // ===========================================================
    // 方法
    // ===========================================================

    /**
     * 延迟触发刷新并滚动到头部位置
     *
     * @param sh    是否需要动画
     * @param delay 延迟毫秒数
     */
    public void refreshCompleteDelayed(final boolean sh, long delay) {
        // With sh false the duration is 0, so SmoothScrollRunnable jumps straight to -headerHeight
        // on its first run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int scrollValue = -headerHeight;

                int duration = sh ? SMOOTH_SCROLL_DURATION : 0;

                startRefresh();
                smoothScrollTo(scrollValue, duration, 0);
            }
        }, delay);

    }

    public boolean canPullToRefresh() {
        if (this.pullRefreshEnabled && null != headerLayout) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean isRefreshing() {
        return state == LoadingLayoutApi.LoadingState.REFRESHING;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {

        // Nothing is intercepted while a completion animation runs or when pulling is disabled.
        if (!isInterceptTouchEventEnabled()) {
            return false;
        }
        if (!canPullToRefresh()) return false;

        // Once a drag is claimed every MOVE goes straight to onTouchEvent; DOWN, UP and CANCEL
        // still reach the switch so the flag is reset.
        final int action = event.getAction();
        // 已在拖动中的后续事件直接拦截
        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }

        // Always handle the case where the touch gesture
        // stops
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            // Ending the gesture here never claims it, leaving UP or CANCEL to the child.
            case MotionEvent.ACTION_UP: {
                isBeingDragged = false;
                return false;
            }
            case MotionEvent.ACTION_DOWN: {
                // Nothing is claimed on DOWN, so the child still receives the start of the
                // gesture.
                lastMotionY = event.getY();
                isBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // While refreshing, any movement is examined even below the touch slop.
                final float deltaY = event.getY() - lastMotionY;

                // 判断isBeingDragged是否要拦截
                if (Math.abs(deltaY) > touchSlop || isRefreshing()) {
                    lastMotionY = event.getY();
                    //只接受底部的滚动
                    if (deltaY >= 0 && canPullToRefresh() && isAppBarExpanded) {
                        if (Math.abs(getScrollYValue()) > 0 || deltaY > 0.5f) {
                            isBeingDragged = true;

                        }
                        if (isBeingDragged) {
                            // The claiming MOVE is also handed to the CoordinatorLayout before
                            // this view takes over the rest of the gesture.
                            coordinatorLayout.onTouchEvent(event);
                        }
                    }
                }
            }
        }
        return isBeingDragged;
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The header height may change with size, so the padding is recomputed and requestLayout
        // is posted to run after the current pass.
        updateHeaderPadding();
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @SuppressWarnings({"SuspiciousNameCombination"})
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (!isBeingDragged) {
                    return false;
                }
                isBeingDragged = false;

                // A gesture whose first movement was upward only settles back and never refreshes,
                // wherever it ended.
                if (dragDirection < 0) {
                    scrollBackToTarget();
                    totalDragDistance = 0;
                    dragDirection = 0;
                    return false;
                }
                if (isAppBarExpanded) {
                    boolean canRefresh = false;
                    // Refresh starts only if the last onPull left RELEASE_TO_REFRESH, meaning the
                    // header was pulled past its full height.
                    if (pullRefreshEnabled && state == LoadingLayoutApi.LoadingState.RELEASE_TO_REFRESH) {
                        canRefresh = true;
                        startRefresh();
                    }

                    // Called after startRefresh so the REFRESHING state makes it settle at
                    // -headerHeight instead of 0.
                    scrollBackToTarget();
                    totalDragDistance = 0;
                    dragDirection = 0;

                    return canRefresh;
                }

                totalDragDistance = 0;
                dragDirection = 0;

                return false;
            }

            case MotionEvent.ACTION_DOWN: {
                lastMotionY = event.getY();
                isBeingDragged = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float curY = event.getY();
                final float deltaY = curY - lastMotionY;

                // 首先在这里记录移动距离和移动方向
                totalDragDistance += deltaY;
                //只记录首次有效移动的方向
                if (dragDirection == 0) {
                    if (deltaY > 0)
                        dragDirection = 1;
                    else if (deltaY < 0)
                        dragDirection = -1;
                }

                lastMotionY = event.getY();

                // Direction and distance are recorded even when the pull is refused, so the
                // release still sees the first direction.
                if (!canPullToRefresh() || !isAppBarExpanded) {
                    isBeingDragged = false;
                    return false;
                }

                // Example: a 30 px move gives dy 12, and onPull lowers scrollY by 12, revealing 12
                // more pixels of header.
                float dy = deltaY / DRAG_RATE;

                onPull(dy);
                return true;
            }
        }
        return false;
    }

    public void onRefreshComplete() {
        if (isRefreshing()) {//如果正在刷新
            // The state becomes RESET before scrollBackToTarget, so isRefreshing is false and the
            // view settles at 0; the delayed task, timed to the animation, re-enables interception
            // and resets the header.
            onStateChanged(state = LoadingLayoutApi.LoadingState.RESET);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setInterceptTouchEventEnabled(true);
                    headerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
                }
            }, getSmoothScrollDuration());
            scrollBackToTarget();
            setInterceptTouchEventEnabled(false);
        }
    }

    /**
     * 状态改变
     *
     * @param state 状态
     */
    protected void onStateChanged(LoadingLayoutApi.LoadingState state){
        
    }

    protected void onPull(float deltaY) {
        int scrollValues = getScrollYValue();
        // Pushing back up past the rest position clamps scrollY to 0. Example: scrollY -5 and
        // deltaY -8 give -5 + 8 = 3, which is not below 0, so it snaps to 0.
        if (deltaY < 0 && (scrollValues - deltaY) >= 0) {
            scrollToXY(0, 0);
            return;
        }
        int scrollY = -(int) deltaY;
        scrollByXY(0, scrollY);

        if (null != headerLayout && headerHeight != 0) {
            // Fraction of the header revealed: scrollY -60 with headerHeight 120 gives 0.5, and it
            // exceeds 1 when pulled past the header.
            float scale = Math.abs(getScrollYValue()) / (float) headerHeight;
            headerLayout.onPull(scale);
        }

        int scrollValue = Math.abs(getScrollYValue());
        // While refreshing, pulls move the view but leave the state alone; otherwise crossing
        // headerHeight switches between the two pull states that the release check reads.
        if (canPullToRefresh() && !isRefreshing()) {
            if (scrollValue > headerHeight) {
                state = LoadingLayoutApi.LoadingState.RELEASE_TO_REFRESH;
            } else {
                state = LoadingLayoutApi.LoadingState.PULL_TO_REFRESH;
            }
            headerLayout.setState(state);
            onStateChanged( state);
        }
    }

    public void setLoadingColor(@ColorInt int refreshingColor) {
        if (null != headerLayout) headerLayout.setLoadingColor(refreshingColor);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Any non-vertical value throws, including one that LinearLayout's constructor applies
        // from an XML orientation attribute.
        if (LinearLayout.VERTICAL != orientation) {
            throw new IllegalArgumentException("This class only supports VERTICAL orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    protected void scrollBackToTarget() {
        final int scrollValue = Math.abs(getScrollYValue());

        final boolean ihRefreshing = isRefreshing();

        // Refreshing but pulled no further than the header goes to 0, refreshing and pulled past
        // it holds at -headerHeight, and every other state goes to 0.
        if (ihRefreshing && scrollValue <= headerHeight) {
            smoothScrollToDefault(0);
            return;
        }

        if (ihRefreshing) {
            smoothScrollToDefault(-headerHeight);

        } else {
            smoothScrollToDefault(0);
        }
    }

    public void scrollByXY(int x, int y) {
        scrollBy(x, y);
    }

    private void scrollToXY(int x, int y) {
        scrollTo(x, y);
    }

    protected void smoothScrollTo(int newScrollValue, long duration, long delayMillis) {
        // A running animation is stopped first so two runnables never move scrollY at once; if the
        // target equals the current position nothing is posted.
        if (null != scroller) scroller.stop();

        int oldScrollValue = getScrollYValue();
        final boolean post = oldScrollValue != newScrollValue;
        if (post) {
            scroller = new SmoothScrollRunnable(oldScrollValue, newScrollValue, duration);
        }
        if (post) {
            if (delayMillis > 0) {
                postDelayed(scroller, delayMillis);
            } else {
                post(scroller);
            }
        }
    }

    /**
     * Animates scrollY from fromPosition to toPosition on a decelerating curve, reposting itself
     * every 16 ms.
     */
    final class SmoothScrollRunnable implements Runnable {
        private final Interpolator interpolator;
        private final int fromPosition;
        private final int toPosition;
        private final long duration;

        private boolean isRunning = true;

        private long startTime = -1;
        private int currentPosition = -1;

        public SmoothScrollRunnable(int fromPosition, int toPosition, long duration) {
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            this.duration = duration;
            this.interpolator = new DecelerateInterpolator();
        }

        public void stop() {
            isRunning = false;
            // Also drops pending posts of this runnable so it does not run again.
            PullToRefreshCoordinatorLayout.this.removeCallbacks(this);
        }

        @Override
        public void run() {

            if (duration <= 0) {
                scrollToXY(0, toPosition);
                return;
            }

            // The first run only records the start time and reposts; movement begins on the next
            // one.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();

            } else {

                // Elapsed time is mapped to 0..1000 and clamped. Example: from -100 to 0 over 220
                // ms, at 110 ms the fraction is 0.5, the curve gives 0.75, deltaY is -75 and the
                // position becomes -25.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                final int deltaY = Math.round((fromPosition - toPosition)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                this.currentPosition = fromPosition - deltaY;
                scrollToXY(0, this.currentPosition);
            }

            // At the clamped end the curve returns 1, so currentPosition equals toPosition and the
            // loop ends.
            if (isRunning && toPosition != currentPosition) {
                postDelayed(this, 16);
            }
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }


    /**
     * 重写该方法实现刷新时的动作
     */
    protected void startRefresh() {

        // Repeated calls while refreshing do nothing, so the listener is scheduled once per
        // refresh.
        if (isRefreshing()) return;
        onStateChanged(state = LoadingLayoutApi.LoadingState.REFRESHING);

        // With a zero header height the header view is left untouched, but the state and listener
        // still change.
        if (null != headerLayout && headerHeight != 0) {

            headerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
            headerLayout.onPull(1);
        }

        if (null != onRefreshListener) {
            // The listener waits the settle duration, the same length as the scroll animation
            // started alongside this call.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshListener.onRefresh();
                }
            }, getSmoothScrollDuration());
        }
    }


    /**
     * 刷新结束
     */
    public void onRefreshEnd() {

    }
}
