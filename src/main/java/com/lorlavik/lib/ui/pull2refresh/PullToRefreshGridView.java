/*
 * Supplies PullToRefreshBase with a RecyclerView on a grid layout and adds load-more through a
 * footer LoadingLayout. A scroll listener watches for the list reaching its bottom; on the first
 * scroll event there it starts loading, shows a network error, or marks the footer busy when a
 * pull refresh is running. Callers report results through onLoadFinished, showNetworkError or
 * setLoadException, which set the footer state that hasMoreData and onLoadMore read. The visible
 * rows are also passed to the adapter's markClicked after every scroll and after refresh.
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

public class PullToRefreshGridView extends  PullToRefreshBase<RecyclerView> {

    private OnScrollChangeListener scrollChangeListener;
    /**
     * Count of consecutive scroll events at the bottom; only the first of a run triggers loading,
     * and it returns to 0 when the list leaves the bottom.
     */
    private int endScrollCount;
    private Context context;

    public PullToRefreshGridView(Context context) {
        this(context, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected LoadingLayout createHeaderLayout(Context context, AttributeSet attrs) {
        return new PullRefreshHeaderLayout(context);
    }

    @Override
    protected LoadingLayout createFooterLayout(Context context, PullToRefreshBase refreshView) {
        return new PullScrollLoadFooterLayout(this.context, refreshView);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // Pull-down is allowed only when the list cannot scroll further up, so its top is showing.
        return !refreshableView.canScrollVertically(-1);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs, int spanCount) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Zero durations make adapter changes apply without animation.
        disableItemAnimations(recyclerView);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.addOnScrollListener(new InnerScrollListener());
        return recyclerView;
    }

    private void disableItemAnimations(RecyclerView recyclerView) {
        // disable all item animations
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
    }

    private boolean hasMoreData() {
        // Without a footer, load-more is never blocked by NO_MORE_DATA.
        return footerLayout==null || footerLayout.getState()!= LoadingLayoutApi.LoadingState.NO_MORE_DATA;
    }

    private boolean isScrolledToBottom(RecyclerView rv) {
        if (rv == null) {
            return false;
        }

        boolean condition = false;
        final int extent = rv.computeVerticalScrollExtent();
        final int offset = rv.computeVerticalScrollOffset();
        final int range = rv.computeVerticalScrollRange();

        // Example: extent 800, offset 1200 and range 2000 give 2000 >= 2000, so bottom. An
        // unscrolled list has offset 0 and never counts, so a short list does not load on its own.
        condition = extent + offset >= range && offset > 0;

        return condition;
    }

    @Override
    public void onLoadMore() {
        // The footer state is the only guard, so it must leave REFRESHING through onLoadFinished
        // or another state setter before the next load.
        if (footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING) {
            return;
        }
        footerLayout.setState(LoadingLayoutApi.LoadingState.REFRESHING);

        if (null != onRefreshListener) {
            // Load-more requests go to the same listener as pull refresh, with this view as the
            // argument.
            onRefreshListener.onRefresh(this);
        }
    }

    public boolean isLoadingMore() {
        if (null == footerLayout) {
            return false;
        }

        if(footerLayout.getState() == LoadingLayoutApi.LoadingState.REFRESHING) {
            return true;
        }

        return false;
    }

    public void reset() {
        if (null != footerLayout) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
        }
    }

    /**
     * Either branch moves the footer out of REFRESHING so onLoadMore can run again; NO_MORE_DATA
     * also makes hasMoreData stop automatic loads.
     */
    public void onLoadFinished(boolean hasMoreData,boolean autohide) {
        if (!hasMoreData) {
            if (null != footerLayout) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.NO_MORE_DATA);
                footerLayout.setLoadingVisible(autohide);
            }

        }else{

            if (null != footerLayout) {
                footerLayout.setState(LoadingLayoutApi.LoadingState.RESET);
                footerLayout.setLoadingVisible(autohide);

            }

        }

        // Stops any ongoing fling of the list.
        if (null != refreshableView) {
            ((RecyclerView) refreshableView).stopScroll();
        }
    }
    public void showNetworkError() {
        if (null != footerLayout) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.NET_WORK_ERROR);
        }
    }
    @Override
    public void refresh() {
        super.refresh();
        // Runs after the base refresh to pass the currently visible rows to the adapter.
        updateVisibleItems(refreshableView);
    }


    private void updateVisibleItems(RecyclerView rv) {
        if (rv == null) {
            return;
        }

        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        int fisrt;
        int last;
        // Only LinearLayoutManager-based managers, which include the grid manager, provide a
        // visible range; other managers leave the adapter untouched.
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
            fisrt = layoutManager.findFirstVisibleItemPosition();
            last = layoutManager.findLastVisibleItemPosition();
            notifyVisibleItems(rv, fisrt, last);
        } else if (lm instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) lm;
            fisrt = layoutManager.findFirstVisibleItemPosition();
            last = layoutManager.findLastVisibleItemPosition();
            notifyVisibleItems(rv, fisrt, last);
        }

    }

    private void notifyVisibleItems(RecyclerView rv, int first, int last) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter a = (HeaderFooterAdapter) adapter;

            int headerCount = a.getHeaderCount();
            // Adapter positions include headers, so they are shifted by the header count and
            // negative results skipped. Example: one header and visible positions 0 to 5 mark
            // items 0 to 4.
            for (int i = first - headerCount; i <= last - headerCount; i++) {
                if (i < 0) {
                    continue;
                }
                a.markClicked(i);
            }
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.scrollChangeListener = onScrollChangeListener;
    }
    public void setScrollLoadEnabled(boolean isScrollLoadEnabled) {
        // Calling with the current value returns early.
        if (footerEnabled == isScrollLoadEnabled) {
            return;
        }
          footerEnabled = isScrollLoadEnabled;
        if (footerEnabled) {
            if (null == footerLayout) {
                // The footer is created once and added to the adapter only if a
                // HeaderFooterAdapter is already set; disabling later only hides it.
                footerLayout = createFooterLayout(context, this);
                RecyclerView.Adapter adapter = refreshableView.getAdapter();
                if(null!=adapter&&adapter instanceof HeaderFooterAdapter)
                    ((HeaderFooterAdapter) adapter).addFooter(new FooterViewHolder(footerLayout));
            }
            footerLayout.setLoadingVisible(true);
        } else {
            if (null != footerLayout) {
                footerLayout.setLoadingVisible(false);
            }
        }
    }

    private class InnerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollChangeListener!=null){
                scrollChangeListener.onScrolled2(recyclerView,dx,dy);
            }
            // Bottom tracking runs only with scroll loading on and more data possible; otherwise
            // endScrollCount keeps its last value.
            if (footerEnabled && hasMoreData()) {

                final boolean isBottom = isScrolledToBottom(recyclerView);
                if (isBottom) {
                    endScrollCount++;

                    if (endScrollCount == 1) {
                        // state is the pull-refresh state; while it is REFRESHING the footer only
                        // reports that a load is already under way.
                        if (state != LoadingLayoutApi.LoadingState.REFRESHING) {
                            if (NetworkUtils.isNetworkAvailable( context)) {
                                onLoadMore();
                            } else {
                                showNetworkError();
                            }

                        } else {
                            //提示正在加载
                            if (footerLayout != null) {
                                footerLayout.setState(LoadingLayoutApi.LoadingState.IS_REFRESHING);
                            }
                        }
                    }

                } else {
                    endScrollCount = 0;
                }
            }
            // Visible rows are reported on every scroll, whether or not scroll loading is on.
            updateVisibleItems(recyclerView);
        }
    }
    public void setLoadException(String msg) {
        if (null != footerLayout) {
            footerLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
        }
    }
    public interface OnScrollChangeListener {
        void onScrolled2(RecyclerView recyclerView, int dx, int dy);
    }

}
