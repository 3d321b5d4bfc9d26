/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager in the pull-to-refresh base and adds a
 * footer that loads more rows when the list reaches its end. A scroll listener passes every scroll
 * to an optional outside listener and checks whether the bottom was reached. On the first arrival
 * it either starts a load through onLoadMore, shows a network error, or shows IS_REFRESHING while
 * the inherited state is REFRESHING. The caller ends a load with finishLoad, resetState,
 * showNetworkError or setLoadException, each of which only changes the footer's state. After each
 * scroll and each refresh, the visible item range is passed to the adapter's markClicked, with
 * header rows skipped.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    /**
     * Counts the consecutive onScrolled calls that found the list at its bottom. Only the first
     * one (value 1) can start a load, and the count drops back to 0 once a scroll leaves the
     * bottom, so each arrival at the bottom triggers at most once.
     */
    private int scrollCount;

    /**
     * Kept for the network check and for building the footer, because the scroll listener and
     * setScrollLoadEnabled have no other context at hand.
     */
    private Context context;

    private RecyclerScrollChangeListener scrollChangeListener;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Sets all four durations of the view's item animator to zero, so add, change, move and remove
     * updates show at once; it expects an item animator to be present, which a new RecyclerView
     * has by default.
     */
    private void disableItemAnimatorDurations(RecyclerView refreshableView) {
        refreshableView.getItemAnimator().setAddDuration(0);
        refreshableView.getItemAnimator().setChangeDuration(0);
        refreshableView.getItemAnimator().setMoveDuration(0);
        refreshableView.getItemAnimator().setRemoveDuration(0);
    }

    /**
     * 派发可以展示的 item，根据 LayoutManager 类型区分
     *
     * @param recyclerView {@link RecyclerView}
     */
    private void dispatchVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) { // 等价于 GridLayoutManager
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int first = linearManager.findFirstVisibleItemPosition();
            int last = linearManager.findLastVisibleItemPosition();
            notifyVisibleItemsRange(recyclerView, first, last);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            int first = gridManager.findFirstVisibleItemPosition();
            int last = gridManager.findLastVisibleItemPosition();
            notifyVisibleItemsRange(recyclerView, first, last);
        }
    }

    /**
     * 主动 notify 可以显示的部分
     */
    private void notifyVisibleItemsRange(RecyclerView recyclerView, int first, int last) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;
            int headerCount = headerFooterAdapter.getHeaderCount();
            // Adapter positions include the header rows, so the header count is subtracted. With 2
            // headers and visible positions 0 to 5, the loop runs from -2 to 3 and marks 0 to 3.
            // When nothing is visible both positions are -1, every index is negative and nothing
            // is marked.
            for (int i = first - headerCount; i <= last - headerCount; i++) {
                if (i < 0) continue; // 不处理 header
                headerFooterAdapter.markClicked(i);
            }
        }
    }

    private boolean hasMoreData() {
        // A missing footer counts as having more data. Only NO_MORE_DATA stops the scroll listener
        // from triggering loads, so error states still let the next arrival at the bottom retry.
        return footerLayout == null || footerLayout.getState() != LoadingLayoutApi.LoadingState.NO_MORE_DATA;
    }

    /**
     * 到底了
     */
    private boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // 滑动范围
        int verticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        // 滑动偏移量
        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        // 范围
        int verticalScrollRange = recyclerView.computeVerticalScrollRange();
        // Bottom means the visible extent plus the offset covers the whole range: extent 800,
        // offset 1200 and range 2000 give 2000 >= 2000. Requiring an offset above zero keeps a
        // list that has not scrolled at all, such as one shorter than the view, from counting as
        // at the bottom.
        return verticalScrollExtent + verticalScrollOffset >= verticalScrollRange && verticalScrollOffset > 0;
    }

    @Override
    public void onLoadMore() {
        // Expects footerLayout to exist. The REFRESHING check keeps a repeated trigger from
        // calling the listener twice. The footer asks for the next page through onRefresh, as in
        // PullToRefreshGridView.
        if (footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING)
            return;
        // The state is set before the listener runs, so isLoadingMore already reports true inside
        // the callback, and a repeated call during the load returns at the check above.
        footerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs, int defStyleAttr) {
        RecyclerView recyclerView = new RecyclerView(context);
        disableItemAnimatorDurations(recyclerView);
        // 不显示over-scroll，或用View.OVER_SCROLL_IF_CONTENT_SCROLLS
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // 不显示拉伸边框只要这个就行
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // dispatchVisibleItems reads this LinearLayoutManager in its first branch; a later layout
        // manager that is not a LinearLayoutManager gets no visible-item marking.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        return recyclerView;
    }

    /**
     * Shows the footer's loading state without calling the listener.
     */
    public void startLoading() {
        if (footerLayout != null)
            footerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
    }

    public boolean isLoadingMore() {
        return footerLayout != null && footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING;
    }

    /**
     * 重置状态
     */
    public void resetState() {
        if (footerLayout != null)
            footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
    }

    /**
     * @param hasMoreData 是否还有更多数据
     * @param condition   是否显示加载更多
     */
    public void finishLoad(boolean hasMoreData, boolean condition) {
        // Both branches apply condition to the footer's loading visibility. NO_MORE_DATA makes
        // hasMoreData false and halts automatic loads, while RESET lets the next bottom arrival
        // load again. Without a footer, only the scroll is stopped.
        if (!hasMoreData) {
            if (footerLayout != null) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.NO_MORE_DATA);
                footerLayout.setLoadingVisible(condition);
            }
        } else {
            if (footerLayout != null) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
                footerLayout.setLoadingVisible(condition);
            }
        }
        if (refreshableView != null) {
            // Stops any fling in progress, so the list does not keep moving after the load result
            // is applied.
            refreshableView.stopScroll();
        }
    }

    public void showNetworkError() {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.NET_WORK_ERROR);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the base refresh, the currently visible items are marked again, the same as after
        // a scroll.
        dispatchVisibleItems(refreshableView);
    }

    @Override
    protected LoadingLayout createFooterLayout(Context context, PullToRefreshBase pullToRefreshProxy) {
        return new PullScrollLoadFooterLayout(this.context, pullToRefreshProxy);
    }

    @Override
    protected LoadingLayout createHeaderLayout(Context context, AttributeSet attrs) {
        return new PullRefreshHeaderLayout(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // Pulling down may start only when the list can no longer scroll upward, that is, when it
        // sits at its top.
        return !refreshableView.canScrollVertically(-1);
    }

    public void setLoadException(String msg) {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
        }
    }

    public void setOnScrollChangeListener(RecyclerScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setScrollLoadEnabled(boolean isEnabled) {
        // Returns early when the value is unchanged, so repeated calls neither recreate the footer
        // nor change its visibility.
        if (footerEnabled == isEnabled) //如果设置无效
            return;
        footerEnabled = isEnabled;

        if (isEnabled) {
            if (footerLayout == null) {
                // The footer is created once and then kept. It is added to the adapter only if a
                // HeaderFooterAdapter is already set at this moment, so an adapter set afterwards
                // does not get the footer from here.
                footerLayout = createFooterLayout(context, this);

                RecyclerView.Adapter adapter = refreshableView.getAdapter();
                if (adapter != null && adapter instanceof HeaderFooterAdapter)
                    ((HeaderFooterAdapter) adapter).addFooter(new FooterViewHolder(footerLayout));
            }
            footerLayout.setLoadingVisible(true);
        } else {
            // Disabling only hides the footer's loading part. The footer and its state remain, and
            // footerEnabled being false stops the scroll listener from loading.
            if (footerLayout != null)
                footerLayout.setLoadingVisible(false);
        }
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 暴露 scroll 监听
            if (scrollChangeListener != null)
                scrollChangeListener.onScrollChanged(recyclerView, dx, dy);

            // 开启加载更多且还有数据时，滑到底部触发加载更多
            if (footerEnabled && hasMoreData()) {
                if (isScrolledToBottom(recyclerView)) {
                    ++scrollCount;
                    // 处理加载更多
                    if (scrollCount == 1) {
                        // While the inherited state is REFRESHING, no load starts and the footer
                        // shows IS_REFRESHING instead. Because scrollCount is already 1, the list
                        // must leave the bottom and come back before a load is tried again.
                        if (state != LoadingLayoutApi.LoadingState.REFRESHING) {
                            // Without a connection the footer shows NET_WORK_ERROR and no load
                            // starts. hasMoreData stays true, so the next arrival at the bottom
                            // tries again.
                            if (NetworkUtils.isConnected(context))
                                onLoadMore();
                            else
                                showNetworkError();
                        } else {
                            if (footerLayout != null)
                                footerLayout.setState(LoadingLayoutApi.LoadingState.IS_REFRESHING);
                        }
                    }
                } else {
                    // The reset happens only while loading is enabled and data remains. After
                    // NO_MORE_DATA or disabling, the count keeps its last value, and a scroll away
                    // from the bottom is needed before it can return to 1.
                    scrollCount = 0;
                }
            }
            // 关于派发可见item
            dispatchVisibleItems(recyclerView);
        }
    }

    /**
     * Receives every onScrolled callback with its raw dx and dy, before any load-more check runs.
     */
    public interface RecyclerScrollChangeListener {

        void onScrollChanged(RecyclerView recyclerView, int dx, int dy);
    }
}
