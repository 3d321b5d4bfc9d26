/*
 * Wraps a StickyListHeadersListView in the inherited pull-to-refresh base and adds
 * scroll-to-bottom loading through a footer. Pull-down is allowed only when isAtTop finds row 0 at
 * the top. A scroll listener set in createRefreshableView reacts to scroll-state changes: when the
 * footer is enabled and not NO_MORE_DATA, reaching the bottom starts onLoadMore or, with no
 * network, shows a network error. The footer's state is the shared flag that blocks repeat loads
 * and that the public setters change.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.stickyheaderlv.StickyListHeadersListView;

public class PullToRefreshStickyHeaderView extends PullToRefreshBase<StickyListHeadersListView> {

    /**
     * Kept from the constructor for the network check and for building the footer in
     * setScrollLoadEnabled.
     */
    private Context context;

    public PullToRefreshStickyHeaderView(Context context) {
        this(context, null);
    }

    public PullToRefreshStickyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshStickyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Counts consecutive scroll-state changes that end with the last row visible; reset to 0 once
     * it scrolls out of view.
     */
    private int scrollCount;

    /**
     * Returns at once if the footer already shows REFRESHING, so repeated bottom hits start one
     * load; otherwise marks the footer and notifies the listener.
     */
    @Override
    public void onLoadMore() {
        if (footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING) {
            return;
        }
        footerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * The attrs and style arguments are not passed on; over-scroll and fading edges are off, and
     * the listener below drives load-more.
     */
    @Override
    protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs, int i) {
        StickyListHeadersListView listView = new StickyListHeadersListView(context);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOnScrollListener(new StickyScrollListener());
        return listView;
    }

    public boolean isAtTop() {
        StickyListHeadersListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        // A missing or empty adapter reports false, so an empty list cannot be pulled down.
        boolean isAdapterEmpty = adapter == null || adapter.isEmpty();
        if (isAdapterEmpty) {
            return false;
        }
        // With rows attached, row 0 must be first and its top not above the list; an adapter with
        // no attached children counts as at top.
        if (listView.getListChildCount() > 0) {
            View firstVisibleChild = listView.getListChildAt(0);
            return listView.getFirstVisiblePosition() == 0 && firstVisibleChild.getTop() >= 0;
        } else {
            return true;
        }
    }

    public boolean isFooterRefreshing() {
        return footerLayout != null && footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING;
    }

    public void resetState() {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
        }
    }

    /**
     * false sets NO_MORE_DATA, which canLoadMore treats as the end of loading; true returns to
     * RESET. Both apply the visibility and need a footer.
     */
    public void setHasMoreData(boolean hasMoreData, boolean visible) {
        if (!hasMoreData) {
            if (footerLayout != null) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.NO_MORE_DATA);
                footerLayout.setLoadingVisible(visible);
            }
        } else {
            if (footerLayout != null) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
                footerLayout.setLoadingVisible(visible);
            }
        }
    }

    public void setNetworkError() {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.NET_WORK_ERROR);
        }
    }

    @Override
    protected LoadingLayout createFooterLayout(Context context, PullToRefreshBase refreshBase) {
        // Built from the stored constructor context rather than the argument.
        return new PullScrollLoadFooterLayout(this.context, refreshBase);
    }

    @Override
    protected LoadingLayout createHeaderLayout(Context context, AttributeSet attrs) {
        return new PullRefreshHeaderLayout(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isAtTop();
    }


    public void setLoadException(String message) {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
        }
    }

    public void setScrollLoadEnabled(boolean enabled) {
        // The footer is created and added to the list only once; disabling just hides it, so
        // re-enabling reuses the same view.
        if (this.footerEnabled == enabled) {
            return; // No change
        }
        this.footerEnabled = enabled;
        if (enabled) {
            if (footerLayout == null) {
                footerLayout = createFooterLayout(this.context, this);
                getRefreshableView().addFooterView(footerLayout, null, false);
            }
            footerLayout.setLoadingVisible(true);
        } else {
            if (footerLayout != null) {
                footerLayout.setLoadingVisible(false);
            }
        }
    }


    private class StickyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Nothing happens while the footer is disabled or NO_MORE_DATA has been set.
            if (!footerEnabled || !canLoadMore()) {
                return;
            }
            if (isLastItemVisible()) {
                scrollCount++;
                // Only the first scroll event that reaches the bottom triggers loading
                if (scrollCount == 1) {
                    // If the inherited state is REFRESHING, the footer shows IS_REFRESHING instead
                    // of a second load starting.
                    if (state != LoadingLayoutApi.LoadingState.REFRESHING) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            onLoadMore();
                        } else {
                            setNetworkError();
                        }
                    } else if (footerLayout != null) {
                        footerLayout.setState(LoadingLayoutApi.LoadingState.IS_REFRESHING);
                    }
                }
            } else {
                scrollCount = 0;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

    }

    /**
     * True when no footer exists yet, so only NO_MORE_DATA stops loading.
     */
    private boolean canLoadMore() {
        return footerLayout == null || footerLayout.getState() != LoadingLayoutApi.LoadingState.NO_MORE_DATA;
    }


    /**
     * A missing or empty adapter counts as at the bottom. Otherwise the last or second-to-last
     * position must be visible, and that row's bottom must not be below the list's; e.g. with 10
     * items the last visible position must be at least 8.
     */
    private boolean isLastItemVisible() {
        StickyListHeadersListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (null == adapter || adapter.isEmpty()) {
            return true; // Empty list, consider last item visible
        }
        int lastItemPosition = adapter.getCount() - 1;
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (lastVisiblePosition >= lastItemPosition - 1) {
            final int childIndex = lastVisiblePosition - listView.getFirstVisiblePosition();
            // The index is clamped to the last attached child so it never points past
            // getListChildCount() - 1.
            final View lastVisibleChild = listView.getListChildAt(Math.min(childIndex, listView.getListChildCount() - 1));
            return lastVisibleChild != null && lastVisibleChild.getBottom() <= listView.getBottom();
        }
        return false;
    }

}
