/*
 * Vertical LinearLayout that places a header LoadingLayout above a FrameLayout holding the
 * subclass's scrollable view, and turns vertical drags into scrolling of this container itself.
 * onInterceptTouchEvent takes over a drag once it passes the touch slop at the top, or at the
 * bottom when the footer is enabled. onTouchEvent then moves the header by a damped offset. On
 * release it either starts refreshing, asks the footer to prepare loading, or springs back. Scroll
 * Y is negative while the header shows, because the top padding is minus the header height. Both
 * touch methods share state, intercepting, initialMotionY and the drag totals, and every animation
 * goes through one SmoothScrollRunnable posted on this view.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlavik.lib.ui.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements PullToRefreshable<T> {

	/**
	 * Milliseconds; also used as the delay before refresh callbacks and before the header resets.
	 */
	private static final int SMOOTH_SCROLL_DURATION = 220;

	/**
	 * Finger movement is divided by this, so a 25px drag moves the header 10px.
	 */
	private static final float DRAG_FACTOR = 2.5f;

	/**
	 * Updated on each move, so each move's delta covers only the distance since the previous
	 * event.
	 */
	private float initialMotionY = -1;
	private int touchSlop;
	protected boolean pullRefreshEnabled = false;
	protected boolean footerEnabled = false;
	private boolean interceptTouchEnabled = true;
	/**
	 * Set by onInterceptTouchEvent and read by onTouchEvent; cleared on UP or CANCEL.
	 */
	private boolean intercepting = false;
	public LoadingLayoutApi.LoadingState state = LoadingLayoutApi.LoadingState.NONE;
	/**
	 * Header content size, never negative; it is the release-to-refresh threshold and the resting
	 * offset while refreshing.
	 */
	private int headerHeight;

	private FrameLayout refreshableContainer;
	T refreshableView;
	private LoadingLayout headerLayout;
	protected OnRefreshListener<T> onRefreshListener;
	private SmoothScrollRunnable smoothScrollRunnable;

	/**
	 * May be null; isLoadMoreEnabled checks it before the footer is used.
	 */
	public LoadingLayout footerLayout;

	public PullToRefreshBase(Context context) {
		super(context);
		initView(context, null);
	}

	private void smoothScrollTo(int scrollY) {
		smoothScrollToWithDelay(scrollY, getSmoothScrollDuration(), 0);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private int getScrollYValue() {
		return getScrollY();
	}

	/**
	 * The header is created first, the content is added, and then the header is inserted at index
	 * 0, so it ends up above the content.
	 */
	private void initView(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();

		headerLayout = createHeaderLayout(context, attrs);

		// The grid count defaults to 1 and goes to the subclass; the array is recycled only after
		// its last read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_pull_refresh_view);

		refreshableView = createRefreshableView(context, attrs, a.getInteger(R.styleable.lib_ui_pull_refresh_view_lib_ui_grid_num, 1));
		if (null == refreshableView) {
			throw new NullPointerException("Refreshable view can not be null.");
		}
		addContentView(context, refreshableView);
		addHeaderView(context);

		// Runs once, after the first layout, when the header has a measured height for the
		// padding.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				updateHeaderPadding();
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}

		});
		a.recycle();
	}

	private boolean isInterceptTouchEnabled() {
		return interceptTouchEnabled;
	}

	private void setInterceptTouchEventEnabled(boolean b) {
		this.interceptTouchEnabled = b;
	}

	/**
	 * A negative top padding equal to the header's measured height pushes the header above the
	 * visible area.
	 */
	private void updateHeaderPadding() {
		int height = 0;
		if (headerLayout != null) {
			height = headerLayout.getContentSize();
		}
		this.headerHeight = height < 0 ? 0 : height;
		int topHeight = 0;
		if (headerLayout != null) {
			topHeight = headerLayout.getMeasuredHeight();
		}
		setPadding(getPaddingLeft(), -topHeight, getPaddingRight(), 0);
	}

	private void scrollToPosition(int x, int y) {
		scrollTo(x, y);
	}

	/**
	 * The first run only records the start time; later runs scroll along a decelerating curve and
	 * repost every 16ms until the target is reached or stop is called. Example: start -150, target
	 * 0, duration 220, at 110ms: normalized 500, interpolation 0.75, deltaY round(-112.5) = -112,
	 * position -38.
	 */
	final class SmoothScrollRunnable implements Runnable {
		private final int startY;
		private final int targetY;
		private final Interpolator interpolator;
		private final long duration;
		private long startTime = -1L;
		private int currentPosition = -1;
		private boolean running = true;

		public SmoothScrollRunnable(int startY, int targetY, long duration) {
			this.startY = startY;
			this.targetY = targetY;
			this.duration = duration;
			interpolator = new DecelerateInterpolator();
		}

		public void stop() {
			running = false;
			removeCallbacks(this);
		}

		@Override
		public void run() {
			// A zero duration jumps straight to the target in one step.
			if (duration <= 0) {
				scrollToPosition(0, targetY);
				return;
			}
			if (startTime == -1L) {
				startTime = System.currentTimeMillis();
			} else {
				long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
				normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
				int deltaY = Math.round((startY - targetY) * interpolator.getInterpolation(normalizedTime / 1000f));
				currentPosition = startY - deltaY;
				scrollToPosition(0, currentPosition);
			}
			if (running && (targetY != currentPosition)) {
				postDelayed(this, 16);
			}
		}
	}

	/**
	 * Stops any running animation first; if the view is already at scrollY, nothing new is posted.
	 */
	protected void smoothScrollToWithDelay(int scrollY, long duration, long delayMillis) {
		if (smoothScrollRunnable != null) {
			smoothScrollRunnable.stop();
		}
		final int oldScrollY = getScrollYValue();
		final boolean post = oldScrollY != scrollY;
		if (post) {
			smoothScrollRunnable = new SmoothScrollRunnable(oldScrollY, scrollY, duration);
		}
		if (post) {
			if (delayMillis > 0) {
				postDelayed(smoothScrollRunnable, delayMillis);
			} else {
				post(smoothScrollRunnable);
			}
		}
	}

	/**
	 * Empty hook that the footer's click listener calls; subclasses override it.
	 */
	public void onLoadMore() {
	}

	/**
	 * Guarded so a second call while refreshing does nothing; the header is shown as fully pulled
	 * (onPull(1)).
	 */
	protected void startRefreshing() {
		if (isRefreshing()) {
			return;
		}
		state = LoadingLayoutApi.LoadingState.REFRESHING;
		onStateChanged(state);

		final LoadingLayout originalHeaderLayout = headerLayout;
		final int headerHeight = this.headerHeight;
		if (null != originalHeaderLayout && headerHeight != 0) {
			originalHeaderLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
			originalHeaderLayout.onPull(1);
		}

		if (null != onRefreshListener) {
			// Delayed by the scroll duration so the listener runs after the settle animation.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					onRefreshListener.onLoadMore(PullToRefreshBase.this);
				}
			}, getSmoothScrollDuration());
		}
	}

	@Override
	public boolean isRefreshable() {
		return pullRefreshEnabled && headerLayout != null;
	}

	/**
	 * Acts only while refreshing. State becomes RESET before resetPosition, so the view scrolls
	 * back to 0. Interception stays off for the scroll duration, then comes back on and the header
	 * resets.
	 */
	@Override
	public void refresh() {
		if (isRefreshing()) {
			state = LoadingLayoutApi.LoadingState.RESET;
			onStateChanged(state);

			postDelayed(new Runnable() {
				@Override
				public void run() {
					setInterceptTouchEventEnabled(true);
					headerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
				}
			}, getSmoothScrollDuration());

			resetPosition();

			setInterceptTouchEventEnabled(false);
		}
	}

	public LoadingLayout getHeaderLayout() {
		return headerLayout;
	}

	@Override
	public T getRefreshableView() {
		return refreshableView;
	}

	protected long getSmoothScrollDuration() {
		return SMOOTH_SCROLL_DURATION;
	}

	protected void addHeaderView(Context context) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// A view that already has a parent cannot be added again, so it is removed first.
		if (null != headerLayout) {
			if (this == headerLayout.getParent()) {
				removeView(headerLayout);
			}
			addView(headerLayout, 0, layoutParams);
		}
	}

	protected void addContentView(Context context, T refreshableView) {
		refreshableContainer = new FrameLayout(context);
		refreshableContainer.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		View view = createExtraView(context);
		if (view != null) {
			refreshableContainer.addView(view);
		}

		// The height of 10 is provisional; updateRefreshableHeight sets it to this view's height
		// in onSizeChanged.
		addView(refreshableContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10));
	}

	/**
	 * After the delay, enters refreshing and scrolls to -headerHeight to reveal the header; with
	 * enableAnim false the duration of 0 makes it jump.
	 */
	public void completeRefresh(final boolean enableAnim, long delay) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				int scrollToY = -headerHeight;
				int duration = 0;
				if (enableAnim) {//是否执行动画
					duration = SMOOTH_SCROLL_DURATION;
				}
				startRefreshing();
				smoothScrollToWithDelay(scrollToY, duration, 0);
			}
		}, delay);
	}

	protected View createExtraView(Context context) {
		return null;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isInterceptTouchEnabled()) {
			return false;
		}

		// Upward load-more drags are also ignored unless pull refresh is enabled and a header
		// exists.
		if (!isRefreshable()) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				intercepting = false;
				return false;
			}
			case MotionEvent.ACTION_DOWN: {
				initialMotionY = event.getY();
				intercepting = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (intercepting) {
					return true;
				}
				float scrollD = event.getY() - initialMotionY;

				// While refreshing, any movement counts and the slop check is skipped.
				if (Math.abs(scrollD) > touchSlop || isRefreshing()) {
					initialMotionY = event.getY();

					if (scrollD >= 0) {
						if (isRefreshable() && isReadyForPullDown()) {
							// Takes the gesture if the container is already scrolled or the drag
							// exceeds half a pixel, and passes this move to the child first.
							intercepting = Math.abs(getScrollYValue()) > 0 || scrollD > 0.5f;
							if (intercepting) {
								refreshableView.onTouchEvent(event);
							}
						}
					} else {
						// canScrollVertically(1) being false means the child is at its bottom.
						if (isLoadMoreEnabled() && !refreshableView.canScrollVertically(1)) {
							intercepting = Math.abs(getScrollYValue()) > 0 || scrollD < -0.5f;
							if (intercepting) {
								refreshableView.onTouchEvent(event);
							}
						}
					}
				}
				break;
			}
		}
		return intercepting;
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The padding is reapplied and the content container is set to this view's full height;
		// the relayout is posted so it runs after the current layout pass.
		updateHeaderPadding();
		updateRefreshableHeight(w, h);
		post(new Runnable() {
			@Override
			public void run() {
				requestLayout();
			}
		});
	}

	/**
	 * Sum of raw, undamped finger deltas since the gesture began.
	 */
	float totalDragOffset = 0;
	int pullDirection = 0; // 0 表示无方向,1 表示向下, -1 表示向上

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				initialMotionY = event.getY();
				intercepting = false;
				return false;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				if (!intercepting) {
					totalDragOffset = 0;
					pullDirection = 0;
					return false;
				}
				intercepting = false;

				boolean handled = true;
				// A direction of 0, with no movement, is handled like a downward pull.
				if (pullDirection >= 0) {
					if (isReadyForPullDown()) {
						if (pullRefreshEnabled && state == LoadingLayoutApi.LoadingState.RELEASE_TO_REFRESH) {
							startRefreshing();
						} else {
							handled = false;
						}
						resetPosition();
					} else {
						handled = false;
					}
				} else {
					// Example: with headerHeight 100, the finger must travel more than 120px
					// upward in total.
					if (isLoadMoreEnabled() && totalDragOffset < -headerHeight * 1.2f) {
						if (!refreshableView.canScrollVertically(1)) {
							footerLayout.onPrepare();
						}
					}
					resetPosition();
					handled = false;
				}
				totalDragOffset = 0;
				pullDirection = 0;
				return handled;
			}
			case MotionEvent.ACTION_MOVE: {
				float nowMotionY = event.getY();
				float scrollD = nowMotionY - initialMotionY;
				totalDragOffset += scrollD;
				if (pullDirection == 0) {
					if (scrollD > 0) {
						pullDirection = 1;
					} else if (scrollD < 0) {
						pullDirection = -1;
					}
				}
				initialMotionY = event.getY();

				// Outside the pull-down position the gesture is handed back and interception is
				// cleared.
				if (isRefreshable() && isReadyForPullDown()) {
					moveHeader(scrollD / DRAG_FACTOR);
				} else {
					intercepting = false;
					return false;
				}
				break;
			}
			default: {
				return false;
			}
		}

		return true;
	}

	protected boolean isRefreshing() {
		return state == LoadingLayoutApi.LoadingState.REFRESHING;
	}

	protected abstract boolean isReadyForPullDown();

	public boolean isLoadMoreEnabled() {
		return footerEnabled && footerLayout != null;
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.onRefreshListener = listener;
	}

	@Override
	public void setOrientation(int orientation) {
		if (LinearLayout.VERTICAL != orientation) {
			throw new IllegalArgumentException("This class only supports VERTICAL orientation.");
		}
		super.setOrientation(orientation);
	}

	@Override
	public void setPullRefreshEnabled(boolean b) {
		pullRefreshEnabled = b;
	}

	protected void onStateChanged(LoadingLayoutApi.LoadingState state) {
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs, int gridNum);

	protected abstract LoadingLayout createHeaderLayout(Context context, AttributeSet attrs);

	protected abstract LoadingLayout createFooterLayout(Context context, PullToRefreshBase pullToRefreshBase);

	/**
	 * A positive offset means the finger moved down and scroll Y decreases. An upward move that
	 * would pass 0 clamps to 0; e.g. scrollY -20 with offset -30 gives 10, so it scrolls to 0.
	 * Header progress is |scrollY| / headerHeight, e.g. 150 / 100 = 1.5.
	 */
	protected void moveHeader(float offset) {
		int scrollYValue = getScrollYValue();
		if ((offset < 0) && ((scrollYValue - offset) >= 0)) {
			scrollToPosition(0, 0);
			return;
		}
		scrollByOffset(0, -(int) offset);

		final LoadingLayout originalHeaderLayout = headerLayout;
		final int headerHeight = this.headerHeight;

		if (null != originalHeaderLayout && headerHeight != 0) {
			float pSY = Math.abs(getScrollYValue());
			float pHH = headerHeight;
			originalHeaderLayout.onPull(pSY / pHH);
		}

		int newScrollYValue = Math.abs(getScrollYValue());

		if (isRefreshable() && !isRefreshing()) {
			// Beyond the header height releasing refreshes; at or within it does not.
			if (newScrollYValue > headerHeight) {
				state = LoadingLayoutApi.LoadingState.RELEASE_TO_REFRESH;
			} else {
				state = LoadingLayoutApi.LoadingState.PULL_TO_REFRESH;
			}
			headerLayout.setState(state);
			onStateChanged(state);
		}
	}

	protected void updateRefreshableHeight(int w, int h) {
		if (refreshableContainer != null) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableContainer.getLayoutParams();
			// Relayout is requested only when the height actually changes.
			if (lp.height != h) {
				lp.height = h;
				refreshableContainer.requestLayout();
			}
		}
	}

	/**
	 * While refreshing, a pull beyond the header height settles at -headerHeight; otherwise the
	 * view returns to 0. With a header of 100 while refreshing: 150 goes to -100 and 80 goes to 0.
	 */
	protected void resetPosition() {
		int scollY = Math.abs(getScrollYValue());
		boolean isRefreshing = isRefreshing();
		if (isRefreshing && scollY <= headerHeight) {
			smoothScrollTo(0);
			return;
		}
		if (isRefreshing) {
			smoothScrollTo(-headerHeight);
		} else {
			smoothScrollTo(0);
		}
	}

	/**
	 * Public entry to scrollBy, used by moveHeader.
	 */
	public void scrollByOffset(int offsetX, int offsetY) {
		scrollBy(offsetX, offsetY);
	}
}
