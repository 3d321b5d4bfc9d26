/*
 * Lists a shop's VIP orders page by page in a pull-to-refresh list and lets a row start payment
 * for its order number. loadOrders asks StallVipOrderPresenter for page pageIndex of PAGE_SIZE
 * records with STATUS_ALL, then either replaces recordList or appends to it. pageIndex is shared
 * state: callers reset it to 1 before a fresh load, and the success path advances it. The state
 * view handles loading, failure and empty states for plain full reloads, while other errors go to
 * the list footer. Payment goes through a lazily built PaymentHelper whose callbacks reload from
 * page one or open the result screen.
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

public class StallVipAllOrderFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private static final int PAGE_SIZE = 20;
    private static final int STATUS_ALL = -1;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;

    /**
     * Mutated in place and never reassigned, with the adapter notified after each change.
     */
    private List<StallVipOrderEntity.Record> recordList = new ArrayList<>();
    private String shopId;
    /**
     * The next page to request; it starts at 1 and only grows on a successful load while more
     * pages remain.
     */
    private int pageIndex = 1;
    private PaymentHelper payHelper;
    /**
     * Kept so the payment callbacks can pass the order number to the result screen.
     */
    private String payOrderNo;

    public static StallVipAllOrderFragment newInstance(String shopId) {
        StallVipAllOrderFragment fragment = new StallVipAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // reset: replace the list with the loaded page; pullRefresh: started by the pull gesture
    private void loadOrders(boolean reset, boolean pullRefresh) {
        ResultCallback callback = new ResultCallback<StallVipOrderEntity>() {
            private static void setEmptyText(View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText("无订购记录");
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Errors on appended pages or on a pull-started reload show in the list footer.
                // Only a plain full reload uses the state view: code -50005 picks the
                // network-error view and any other code picks the generic failure view, both
                // retrying through RetryListener.
                if (!reset || pullRefresh) {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                } else if (apiError.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(StallVipOrderEntity stallVipOrderEntity) {
                if (stallVipOrderEntity != null) {
                    // An empty first page on a full reload falls through to the empty view, while
                    // an appended page is processed even when empty.
                    if (!reset || !EmptyCheckUtils.isCollectionEmpty(stallVipOrderEntity.recordList)) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // finishLoad gets true while pageIndex is below recordCount. For example,
                        // pageIndex 1 with recordCount 3 steps pageIndex to 2 and passes true; at
                        // pageIndex 3 it passes false and pageIndex stays.
                        if (pageIndex < stallVipOrderEntity.recordCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A reset swaps in the whole page and scrolls back to the top.
                        if (reset) {
                            recordList.clear();
                            recordList.addAll(stallVipOrderEntity.recordList);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                            return;
                        }
                        // The old size is the insert position, so only the new rows are announced;
                        // for example, 20 held plus 20 loaded notifies 20 items from position 20.
                        int size = recordList.size();
                        recordList.addAll(stallVipOrderEntity.recordList);
                        adapter.notifyItemRangeInserted(size, stallVipOrderEntity.recordList.size());
                        return;
                    }
                    mVVICStateView.showEmptyView(view -> setEmptyText(view));
                }
            }
        };
        // For a plain full reload, hideLoading puts the state view into loading and clears its
        // other states, and showLoading takes that loading state down again. For a pull-started
        // load, showLoading calls refresh on the list instead.
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                if (!pullRefresh) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (reset && !pullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        };
        new StallVipOrderPresenter((BaseActivity) this.context, callback, loadingListener)
                .loadStallVipOrder(shopId, STATUS_ALL, pageIndex, PAGE_SIZE);
    }

    private void onPayRequest(String str) {
        startPayment(String.valueOf(str));
    }

    private void startPayment(String str) {
        // Stored before the helper is used so its result callbacks report this order.
        payOrderNo = str;
        // The helper and its listener are built once and reused for every later payment, so
        // payOrderNo is the field they read for the current order.
        if (payHelper == null) {
            this.payHelper = new PaymentHelper(this.context, this, 5);
            payHelper.setPaymentListener(new RequestCallback() {

                @Override
                public void onStart() {
                    // Both onStart and onFinish reset to page one and run a full reload.
                    pageIndex = 1;
                    loadOrders(true, false);
                }

                @Override
                public void onFinish() {
                    pageIndex = 1;
                    loadOrders(true, false);
                }

                @Override
                public void cancel() {
                }

                @Override
                public void onFail(String msg) {
                    // A null or empty message falls back to the default failure text, then the
                    // result screen opens with code 2.
                    ToastUtils.showText(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    StallVipPayResultActivity.start(context, 2, payOrderNo, shopId);
                }

                @Override
                public void onSuccess() {
                    StallVipPayResultActivity.start(context, 1, payOrderNo, shopId);
                }
            });
        }
        ((AppModuleActivity) this.context).showLoading(getString(R.string.loading_dialog_submit), false);
        this.payHelper.loadPaymentList(str);
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries only when the network is available; otherwise a toast is shown and the
            // current state view stays.
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadOrders(true, false);
                return;
            }
            ToastUtils.showText("网络异常，请稍后重试！");
        }
    }

    @Override
    protected void onShown() {
        super.onShown();
        // Each time the fragment is shown, it reloads from page one.
        pageIndex = 1;
        loadOrders(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // pageIndex is not reset here, so this requests the page the last success advanced to and
        // appends it.
        loadOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Without network, or while a load-more is already running, the list's refresh is called
        // and a toast shown instead of a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
        } else {
            // Otherwise reloads from page one as a pull-started reset, so its errors land in the
            // list footer.
            pageIndex = 1;
            loadOrders(true, true);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
        }
        // The adapter is built over recordList before any load, so later loads only need to send
        // notifications.
        final StallVipRecordAdapter recordAdapter = new StallVipRecordAdapter(recordList);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        adapter = new HeaderFooterAdapter(recordAdapter);
        recyclerView.setAdapter(adapter);
        recordAdapter.setPayNoCallback(s -> {
            onPayRequest(s);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper exists only after a first payment, and from then on each resume calls
        // openWaitingResult on it.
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
        loadOrders(true, false);
    }

}
