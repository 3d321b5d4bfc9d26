/*
 * Puts a RecyclerView with a vertical StaggeredGridLayoutManager into the pull-to-refresh base and
 * adds a footer that loads more when the list reaches its end; the column count comes from
 * createRefreshableView's defStyleAttr. StaggeredScrollListener passes each scroll to an optional
 * outside listener and detects the bottom. On the first arrival it starts onLoadMore, shows a
 * network error, or shows IS_REFRESHING while the inherited state is REFRESHING. finishLoad,
 * finishLoadMore, resetState, showNetworkError and setLoadException end a load by changing only
 * the footer's state. After every scroll and refresh, the visible range across all columns is
 * passed to the adapter's markClicked, with headers skipped.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;

public class PullToRefreshStaggeredGridView extends PullToRefreshBase<RecyclerView> {
    // 瀑布流列数
    protected int gridNum;

    /**
     * Counts the consecutive onScrolled calls that found the list at its bottom. Only the value 1
     * can start a load, and the count returns to 0 when a scroll leaves the bottom, so each
     * arrival triggers at most once.
     */
    private int scrollCount;

    /**
     * Kept for the network check and the footer, because the scroll listener and
     * setScrollLoadEnabled have no other context available.
     */
    private Context context;

    private StaggeredScrollChangeListener scrollChangeListener;

    public PullToRefreshStaggeredGridView(Context context) {
        this(context, null);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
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
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridManager = (StaggeredGridLayoutManager) layoutManager;
            // Each array holds one position per column, with -1 for a column that shows nothing.
            // Passing null lets the layout manager allocate the arrays.
            int[] iFirsts = staggeredGridManager.findFirstVisibleItemPositions(null);
            int[] iLasts = staggeredGridManager.findLastVisibleItemPositions(null);
            // The range to mark runs from the smallest first position to the largest last position.
            int first = iFirsts[0];
            // Columns holding -1 are skipped for the first position: {4, -1, 3} starts at 4,
            // passes over -1 and ends at 3. For the last position, -1 never exceeds a real
            // position, so {9, -1, 8} gives 9. If every column is empty, both values stay -1 and
            // nothing is marked.
            for (int f : iFirsts) if (f >= 0 && (first < 0 || f < first)) first = f;
            int last = iLasts[0];
            for (int l : iLasts) if (l > last) last = l;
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
            // Header rows are subtracted from the adapter positions. With 1 header and positions 0
            // to 4, the loop runs from -1 to 3, skips -1 and marks 0 to 3.
            for (int i = first - headerCount; i <= last - headerCount; i++) {
                if (i < 0) continue; // 不处理 header
                headerFooterAdapter.markClicked(i);
            }
        }
    }

    private boolean hasMoreData() {
        // A missing footer counts as having more data. Only NO_MORE_DATA halts automatic loading,
        // so error states still allow a retry at the next bottom arrival.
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
        // Extent plus offset must cover the range, for example 600 + 1400 >= 2000. The offset must
        // also be above zero, so an unscrolled list that fits the view never counts as at the
        // bottom.
        return verticalScrollExtent + verticalScrollOffset >= verticalScrollRange && verticalScrollOffset > 0;
    }

    @Override
    public void onLoadMore() {
        // Expects footerLayout to exist. The REFRESHING check stops a repeated trigger from
        // calling the listener twice. The footer asks for the next page through onRefresh.
        if (footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING)
            return;
        // Setting REFRESHING before the listener runs makes isLoadingMore true inside the callback
        // and makes repeated calls return at the check above.
        footerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Sets every item animator duration to zero, so item updates apply without animation. It is
     * protected so the subclass can apply it to its own view type, and it expects the view to have
     * an item animator.
     */
    protected void disableItemAnimatorDurations(RecyclerView refreshableView) {
        refreshableView.getItemAnimator().setAddDuration(0);
        refreshableView.getItemAnimator().setChangeDuration(0);
        refreshableView.getItemAnimator().setMoveDuration(0);
        refreshableView.getItemAnimator().setRemoveDuration(0);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.gridNum = defStyleAttr;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(defStyleAttr, StaggeredGridLayoutManager.VERTICAL));
        disableItemAnimatorDurations(recyclerView);
        // 不显示over-scroll，或用View.OVER_SCROLL_IF_CONTENT_SCROLLS
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // 不显示拉伸边框只要这个就行
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // Adding this listener here ties the outside scroll callback, bottom detection and
        // visible-item marking to the created view.
        recyclerView.addOnScrollListener(new StaggeredScrollListener());
        return recyclerView;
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
     * 结束加载更多：只结束进行中的加载，不动 finishLoad 或 setLoadException 设下的状态
     */
    public void finishLoadMore() {
        // With no footer, isLoadingMore is false and nothing changes.
        if (isLoadingMore())
            resetState();
    }

    /**
     * @param hasMoreData 是否还有更多数据
     * @param condition   是否显示加载更多
     */
    public void finishLoad(boolean hasMoreData, boolean condition) {
        // condition controls the footer's loading visibility in both branches. NO_MORE_DATA stops
        // further automatic loads, while RESET lets the next bottom arrival load again.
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
            // Stops any fling in progress, so the grid does not keep moving after the load result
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
        // Re-marks the currently visible items once the base refresh has run.
        dispatchVisibleItems(refreshableView);
    }

    public int getGridNum() {
        return gridNum;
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
        // Pulling down may start only when the grid cannot scroll further upward.
        return !refreshableView.canScrollVertically(-1);
    }

    public void setLoadException(String msg) {
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
        }
    }

    public void setOnScrollChangeListener(StaggeredScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setScrollLoadEnabled(boolean isEnabled) {

        // An unchanged value returns early, so the footer is neither recreated nor shown again.
        if (footerEnabled == isEnabled) //如果设置无效
            return;
        footerEnabled = isEnabled;

        if (isEnabled) {
            if (footerLayout == null) {
                // The footer is created once. It joins the adapter only if a HeaderFooterAdapter
                // is already set now, so an adapter set later does not receive it from this call.
                footerLayout = createFooterLayout(context, this);

                RecyclerView.Adapter adapter = refreshableView.getAdapter();
                if (adapter != null && adapter instanceof HeaderFooterAdapter)
                    ((HeaderFooterAdapter) adapter).addFooter(new FooterViewHolder(footerLayout));
            }
            footerLayout.setLoadingVisible(true);
        } else {
            // Disabling hides only the loading part; the footer and its state stay in place.
            if (footerLayout != null)
                footerLayout.setLoadingVisible(false);
        }
    }

    protected class StaggeredScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 暴露 scroll 监听
            if (scrollChangeListener != null)
                scrollChangeListener.onScrolled(recyclerView, dx, dy);

            // 开启加载更多且还有数据时，滑到底部触发加载更多
            if (footerEnabled && hasMoreData()) {
                if (isScrolledToBottom(recyclerView)) {
                    ++scrollCount;
                    // 处理加载更多
                    if (scrollCount == 1) {
                        // While the inherited state is REFRESHING, no load starts and the footer
                        // shows IS_REFRESHING. Since scrollCount is already 1, the user must leave
                        // the bottom and return before another attempt.
                        if (state != LoadingLayoutApi.LoadingState.REFRESHING) {
                            // Offline, the footer shows NET_WORK_ERROR. Because that keeps
                            // hasMoreData true, the next bottom arrival tries again.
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
                    // The count is reset only while loading is enabled and data remains. Otherwise
                    // it keeps its value, and a scroll away from the bottom is needed before it
                    // can reach 1 again.
                    scrollCount = 0;
                }
            }
            // 关于派发可见item
            dispatchVisibleItems(recyclerView);
        }
    }

    /**
     * Called on every onScrolled callback with the raw dx and dy, before the load-more checks.
     */
    public interface StaggeredScrollChangeListener {

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
