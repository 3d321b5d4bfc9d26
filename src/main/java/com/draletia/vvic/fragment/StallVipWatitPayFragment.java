/*
 * Lists one shop's stall VIP orders fetched with page type 0, twenty per page, in a
 * pull-to-refresh list, and lets a row's pay action start payment for that order. Loading, paging
 * and error display follow the same fetchOrders flow as StallVipSuccessFragment, with pageNum as
 * shared state that full reloads reset to 1. A pay click goes through startPay to a lazily created
 * PaymentHelper, whose single listener reloads page 1 when payment starts or finishes and opens
 * the pay result activity on success or failure. onResume asks that helper, once it exists, to
 * open its waiting result.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.draletia.vvic.activity.StallVipPayResultActivity;
import com.draletia.vvic.adapter.StallVipRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.entity.StallVipOrderEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.StallVipOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class StallVipWatitPayFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    /**
     * Passed as the page type to loadStallVipOrder; the success fragment sends 99 under the same
     * name.
     */
    private static final int PAGE_TYPE_ALL = 0;
    private static final int PAGE_SIZE = 20;

    private List<StallVipOrderEntity.Record> records = new ArrayList<>();
    private String shopId;
    private int pageNum = 1;
    private RecyclerView recyclerView;
    private PaymentHelper payHelper;
    /**
     * Pay number of the latest startPay call; the payment listener is created only once, so it
     * reads this field rather than the payNo of the call that created it.
     */
    private String currentPayNo;
    private HeaderFooterAdapter adapter;

    public static StallVipWatitPayFragment newInstance(String shopId) {
        StallVipWatitPayFragment fragment = new StallVipWatitPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class StallVipWatitPayRetryListener implements VVICStateView.ReloadClickListener {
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

    private void fetchOrders(final boolean refresh, final boolean loadMore) {
        new StallVipOrderPresenter(((BaseActivity) context), new ResultCallback<StallVipOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Only a first-page refresh without loadMore uses the state view, where code
                // -50005 shows the network-error screen and any other code the failure screen; all
                // other loads report through the list.
                if (refresh && !loadMore) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StallVipWatitPayRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StallVipWatitPayRetryListener());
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

                if (refresh && EmptyCheckUtils.isCollectionEmpty(entity.recordList)) {
                    mVVICStateView.showEmptyView(view -> {
                        ((TextView) view.findViewById(R.id.tv_empty)).setText("无订购记录");
                    });
                    return;
                }

                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                // Advances pageNum only while it is below entity.recordCount; for example, pageNum
                // 2 with recordCount 2 stays at 2 and calls finishLoad(false, true).
                if (pageNum < entity.recordCount) {
                    pageNum ++;
                    mPullToRefreshRecyclerView.finishLoad(true, true);
                } else {
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
                // A refresh replaces the list and scrolls to the top; an append notifies only the
                // inserted range, starting at the old size.
                if (refresh) {
                    records.clear();
                    records.addAll(entity.recordList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    int start = records.size();
                    records.addAll(entity.recordList);
                    adapter.notifyItemRangeInserted(start, entity.recordList.size());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // For a first-page refresh this shows the state view's loading screen and hides
                // its error, failure and empty screens.
                if (refresh && !loadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // A first-page refresh hides the state view's loading screen, a load-more triggers
                // refresh() on the list, and a pull refresh does neither.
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

    /**
     * String.valueOf turns a null payNo into the text "null" before it reaches startPay.
     */
    private void onPayClick(String payNo) {
        startPay(String.valueOf(payNo));
    }

    private void startPay(final String payNo) {
        currentPayNo = payNo;
        // The helper and its listener are built on the first payment only and reused after that,
        // so onResume has nothing to act on until a first pay click.
        if (payHelper == null) {
            payHelper = new PaymentHelper(context, this, 5);
            payHelper.setPaymentListener(new RequestCallback() {
                @Override
                public void onStart() {
                    // Both onStart and onFinish reload page 1 as a first-page refresh, so the list
                    // is fetched again from the start.
                    pageNum = 1;
                    fetchOrders(true, false);
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onSuccess() {
                    // Opens the result activity with 1 on success and 2 on failure, each with the
                    // current pay number and shopId.
                    StallVipPayResultActivity.start(context, 1, currentPayNo, shopId);
                }

                @Override
                public void onFail(String msg) {
                    // A null or empty message falls back to the default failure text.
                    ToastUtils.showToast(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    StallVipPayResultActivity.start(context, 2, currentPayNo, shopId);
                }

                @Override
                public void onFinish() {
                    pageNum = 1;
                    fetchOrders(true, false);
                }
            });
        }
        ((AppModuleActivity) context).showLoading(getString(R.string.loading_dialog_submit), false);
        // Runs after the host's showLoading call, which requires context to be an
        // AppModuleActivity.
        payHelper.loadPaymentList(payNo);
    }

    @Override
    protected void onShown() {
        super.onShown();
        pageNum = 1;
        fetchOrders(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Keeps pageNum and passes refresh false, so a success appends the fetched page and errors
        // go to setLoadException.
        fetchOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, or while a load-more is running, it calls refresh() on the list and
        // shows a toast instead of fetching.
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

        // Restarts at page 1 with both flags set, so a success replaces the list while errors go
        // to the list.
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

        // The local adapter shadows the field; the wrapping HeaderFooterAdapter is what the field
        // keeps and what onSuccess notifies.
        StallVipRecordAdapter adapter = new StallVipRecordAdapter(records);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        this.adapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(this.adapter);

        // The pay callback is set on the inner record adapter, and each pay click goes through
        // onPayClick.
        adapter.setPayNoCallback(payNo -> StallVipWatitPayFragment.this.onPayClick(payNo));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payHelper != null) {
            payHelper.openWaitingResult();
        }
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
