/*
 * Shows one shop's stall VIP order records in a pull-to-refresh list, twenty per page, with a
 * state view for loading, empty and error screens. initData, onShown, the retry listener and both
 * pull gestures all go through fetchOrders, which builds a new presenter for each call. Its
 * refresh flag chooses between replacing and appending records, and its loadMore flag sends errors
 * to the list instead of the state view. pageNum is shared state: callers reset it to 1 for a full
 * reload, and only a successful load advances it.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.BaseActivity;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallVipRecordAdapter;
import com.draletia.vvic.entity.StallVipOrderEntity;
import com.draletia.vvic.mvp.presenter.StallVipOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class StallVipSuccessFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    /**
     * Page-type argument of loadStallVipOrder; the wait-pay fragment sends 0 under the same name.
     */
    private static final int PAGE_TYPE_ALL = 99;
    private static final int PAGE_SIZE = 20;

    private List<StallVipOrderEntity.Record> records = new ArrayList<>();
    private String shopId;
    private int pageNum = 1;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;

    public static StallVipSuccessFragment newInstance(String shopId) {
        StallVipSuccessFragment fragment = new StallVipSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Retry handler for the state view's error screens: with a network it reloads page 1 as a
     * first-page refresh, otherwise it only shows a toast.
     */
    private class StallVipSuccessRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageNum = 1;
                fetchOrders(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * The host context must be a BaseActivity, or the cast throws ClassCastException.
     */
    private void fetchOrders(final boolean refresh, final boolean loadMore) {
        new StallVipOrderPresenter(((BaseActivity) context), new ResultCallback<StallVipOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (refresh && !loadMore) {
                    // Only a first-page refresh without loadMore uses the state view, where code
                    // -50005 shows the network-error screen and any other code the generic failure
                    // screen.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StallVipSuccessRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StallVipSuccessRetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(StallVipOrderEntity entity) {
                if (entity == null) {
                    return;
                }

                // Only a refresh with no records shows the empty screen; an empty appended page
                // falls through and inserts nothing.
                if (refresh && EmptyCheckUtils.isCollectionEmpty(entity.recordList)) {
                    mVVICStateView.showEmptyView(view -> {
                        ((TextView) view.findViewById(R.id.tv_empty)).setText("无订购记录");
                    });
                    return;
                }

                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                // pageNum is compared with entity.recordCount and advanced only while below it:
                // pageNum 1 with recordCount 3 becomes 2 and calls finishLoad(true, true), while
                // at pageNum 3 it stays and passes false.
                if (pageNum < entity.recordCount) {
                    pageNum ++;
                    mPullToRefreshRecyclerView.finishLoad(true, true);
                } else {
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
                if (refresh) {
                    records.clear();
                    records.addAll(entity.recordList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // An append notifies only the new range: 20 existing records plus 20 fetched
                    // gives an insert at start 20 with count 20.
                    int start = records.size();
                    records.addAll(entity.recordList);
                    adapter.notifyItemRangeInserted(start, entity.recordList.size());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // For a first-page refresh this callback shows the state view's loading screen and
                // hides its network-error, failure and empty screens.
                if (refresh && !loadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // A first-page refresh hides the state view's loading screen here, a load-more
                // triggers refresh() on the list, and a pull refresh does neither.
                if (!loadMore) {
                    if (refresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).loadStallVipOrder(shopId, PAGE_TYPE_ALL, pageNum, PAGE_SIZE);
    }

    @Override
    protected void onShown() {
        super.onShown();
        pageNum = 1;
        fetchOrders(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Keeps pageNum and passes refresh false, so a success appends that page and errors go to
        // setLoadException.
        fetchOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, or while a load-more is already running, it calls refresh() on the
        // list and shows a toast instead of fetching.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }

        // Past both guards it restarts at page 1 with both flags set: a success replaces the list,
        // while errors still go to the list rather than the state view.
        pageNum = 1;
        fetchOrders(true, true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
        }

        // This local adapter shadows the field; the wrapping HeaderFooterAdapter is what the field
        // keeps and what onSuccess notifies.
        StallVipRecordAdapter adapter = new StallVipRecordAdapter(records);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        this.adapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stall_vip;
    }

    @Override
    public void initData() {
        fetchOrders(true, false);
    }
}
