/*
 * Shared list screen for the off-shelf, out-of-stock and system notice pages. A subclass sets
 * mNoticeType, binds its views, hands them to initRefreshViews, then calls loadNotices. Each load
 * asks MessageListPresenter for page mPageIndex of PAGE_SIZE items of that type, then either
 * replaces mNoticeList or appends to it; that list backs the adapter wrapped in mRecyclerAdapter.
 * The pull callbacks and the retry button all go back into loadNotices with different
 * isReset/isRefresh flags, and these flags decide whether a failure takes over the whole page or
 * only shows in the list footer. Tapping an item marks it read at once and reverts it if the
 * server call fails.
 */
package com.draletia.vvic.activity.notice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MessageCenterAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MessageListEntity;
import com.draletia.vvic.listener.OnValueChangeListener;
import com.draletia.vvic.mvp.presenter.DetailByIdPresenter;
import com.draletia.vvic.mvp.presenter.MessageListPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下架、缺货、系统通知列表的基类
 */
public abstract class BaseNoticeActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    // 1-商品下架/2-商品缺货/3系统通知
    public static final int TYPE_OFF_SHELVES = 1;
    public static final int TYPE_OUT_OF_STOCK = 2;
    public static final int TYPE_SYSTEM = 3;

    /**
     * Backing data for the list. It is handed to MessageCenterAdapter in initRefreshViews, and
     * every change below is followed by a notify call on mRecyclerAdapter so the rows match it.
     */
    protected List<MessageListEntity.Item> mNoticeList = new ArrayList<>();

    protected PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;
    /**
     * Wraps mMessageAdapter so header and footer rows can be added; all change notifications in
     * this class go through this wrapper.
     */
    protected HeaderFooterAdapter mRecyclerAdapter;
    protected VVICStateView mVVICStateView;
    private MessageCenterAdapter mMessageAdapter;

    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request. It advances only after a non-empty page when
     * result.pageCount says more remain, and is set back to 1 before every reset load.
     */
    protected int mPageIndex = 1;
    protected String mDate;

    /**
     * Set by the subclass before the first load. It is sent as the type filter and picks the
     * empty-state text, where any value other than TYPE_OFF_SHELVES or TYPE_OUT_OF_STOCK gets the
     * system-notice text.
     */
    protected int mNoticeType;

    /**
     * Fetches page mPageIndex. isReset replaces the list with that page and scrolls to the top,
     * instead of appending. isReset without isRefresh marks a load this screen started itself
     * (first load or retry), whose failure shows a full-page state view rather than a footer
     * message. Requires initRefreshViews to have run, since every callback uses the views it
     * stores.
     */
    protected void loadNotices(final boolean isReset, final boolean isRefresh) {
        new MessageListPresenter(this, new ResultCallback<MessageListEntity>() {
            @Override
            public void onSuccess(MessageListEntity result) {
                // A null body changes nothing, not even the footer state.
                if (result == null) {
                    return;
                }

                List<MessageListEntity.Item> list = result.recordList;
                // A null or empty recordList goes to the empty-state branch below, however many
                // rows earlier pages already added.
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    // 成功响应之后，才允许滚动加载更多
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                    // Example: with pageCount 3 and mPageIndex 1, the index moves to 2 and the
                    // footer is told more pages exist; at index 3 the footer is told the list is
                    // complete.
                    if (mPageIndex < result.pageCount) {
                        ++mPageIndex;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    if (isReset) {
                        mNoticeList.clear();
                        mNoticeList.addAll(list);
                        mRecyclerAdapter.notifyDataSetChanged();
                        // 刷新完定位到第一个item
                        mRecyclerView.scrollToPosition(0);
                    } else {
                        // Appended rows are announced as a range starting at the old size, so
                        // existing rows are not rebound.
                        int startPosition = mNoticeList.size();
                        mNoticeList.addAll(list);
                        mRecyclerAdapter.notifyItemRangeInserted(startPosition, list.size());
                    }

                    mDate = result.date;

                } else {
                    // 空数据页面逻辑写在这
                    mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View view) {
                            TextView tvEmpty = view.findViewById(R.id.tv_empty);
                            if (mNoticeType == TYPE_OFF_SHELVES) {
                                tvEmpty.setText("暂无下架通知");
                            } else if (mNoticeType == TYPE_OUT_OF_STOCK) {
                                tvEmpty.setText("暂无缺货通知");
                            } else {
                                tvEmpty.setText("暂无系统消息");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Only self-started loads (reset, not refresh) take over the page. Error code
                // -50005 selects the network-error view and every other code selects the default
                // failure view, both with a retry button. Any other load puts the server message
                // in the list footer instead.
                boolean failBySelf = isReset && !isRefresh;
                if (failBySelf) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());

                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isRefresh) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isReset && !isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadMessageList(mPageIndex, PAGE_SIZE, mNoticeType);
    }

    /**
     * Stores the views the subclass bound and registers this activity as the pull and scroll
     * listener. It then builds the adapter chain MessageCenterAdapter inside HeaderFooterAdapter
     * over mNoticeList. Must run once before any loadNotices call.
     */
    protected void initRefreshViews(PullToRefreshRecyclerView pullToRefreshRecyclerView, VVICStateView vvicStateView) {
        mPullToRefreshRecyclerView = pullToRefreshRecyclerView;
        mVVICStateView = vvicStateView;

        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mMessageAdapter = new MessageCenterAdapter(this, mNoticeList, new MessageClickListener());
        mRecyclerAdapter = new HeaderFooterAdapter(mMessageAdapter);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    protected abstract void onNoticeItemClicked(boolean flag, String id, int position);


    /**
     * Pull callback: loads the current mPageIndex and appends it (isReset false), so failures are
     * reported in the footer.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadNotices(false, false);
    }

    /**
     * If the device is offline or a load-more is already running, refresh() is called on the pull
     * view, a toast is shown and no request is made. Otherwise the list restarts from page 1 as a
     * replace-and-refresh load.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        boolean networkConnected = NetworkUtils.isNetworkAvailable(BaseNoticeActivity.this);
        if (!networkConnected) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
            return;
        }
        mPageIndex = 1;
        loadNotices(true, true);
    }


    /**
     * Retry button on the full-page error views. It restarts from page 1 as a self-started load,
     * so another failure shows the state view again; when offline it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            boolean networkConnected = NetworkUtils.isNetworkAvailable(BaseNoticeActivity.this);
            if (networkConnected) {
                mPageIndex = 1;
                loadNotices(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Item tap handler given to the adapter: it marks the row read locally first so the UI updates
     * at once, then sends the request.
     */
    private class MessageClickListener implements OnValueChangeListener {

        @Override
        public void onValueChanged(String objectId, int position) {
            // 标记为已读
            setItemStatus(position, true);
            markAsRead(objectId, position);
        }
    }

    /**
     * Sends the read request for objectId; on error the row at position is set back to unread. No
     * loading listener is passed.
     */
    private void markAsRead(String objectId, int position) {
        new DetailByIdPresenter(BaseNoticeActivity.this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(ApiError2 e) {
                // 失败后恢复成未读
                setItemStatus(position, false);
            }
        }, null).loadById(objectId);
    }

    /**
     * Writes status 1 (read) or 0 (unread) into the item and redraws that row. Positions outside
     * the list are ignored, such as one left over after a reload made the list shorter.
     */
    private void setItemStatus(int clickedPosition, boolean status) {
        if (clickedPosition >= mNoticeList.size() || clickedPosition < 0) {
            return;
        }
        mNoticeList.get(clickedPosition).status = status? 1 : 0;
        mRecyclerAdapter.notifyItemChanged(clickedPosition);
    }
}
