/*
 * Shows the negotiation history of one reverse order in a pull-to-refresh list and offers a button
 * that opens a customer chat. initView injects reverseOrderNo, and initData wires up the list and
 * starts the first load. loadHistory serves the first load, retries and pulls. Its initial flag
 * decides whether loading and errors appear in the full-screen state view or only as a refresh
 * indicator and a toast. Results replace the contents of historyList in place, which is the list
 * the adapter wraps.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NegotiationHistoryAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.NegotiationHistoryEntity;
import com.draletia.vvic.mvp.presenter.NegotiationHistoryPresenter2;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import service.api.UdeskImService;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.lorlavik.lib.base.utils.NetworkUtils;

/**
 * 协商历史界面
 */
@Route(path = "/physical/PhysicalNegotiationHistoryActivity", extras = 10086)
public class PhysicalNegotiationHistoryActivity extends AppModuleActivity implements
        OnRefreshListener<RecyclerView>, View.OnClickListener {

    /**
     * Injected from the intent in initView and sent as the query key in loadHistory.
     */
    @Autowired
    String reverseOrderNo;

    TitleBar titleBar;
    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;

    LinearLayout supplierLayout;
    TextView connectSupplierView;

    private HeaderFooterAdapter recyclerAdapter;
    private AsyncSubscription requestSubscription;
    /**
     * This same list object is handed to the adapter in initData. onSuccess refills it in place
     * and notifies the change through the header and footer wrapper.
     */
    private List<NegotiationHistoryEntity.NegoHistoryListBean> historyList = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_negotiation_history_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_negotiation_history);
        // Injection runs here, before initData, so reverseOrderNo is set for the first loadHistory
        // call.
        ARouter.getInstance().inject(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        supplierLayout = (LinearLayout) findView(R.id.ll_connect_supplier);
        connectSupplierView = (TextView) findView(R.id.tv_connect_supplier);

        connectSupplierView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Always shows the connect bar, labelled as customer service.
        supplierLayout.setVisibility(View.VISIBLE);
        connectSupplierView.setText(R.string.m_physical_user_customer);

        RecyclerView recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);

        NegotiationHistoryAdapter2 adapter = new NegotiationHistoryAdapter2(this, historyList);
        recyclerAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(recyclerAdapter);

        refreshView.setPullRefreshEnabled(true);
        // The first load uses the state view for both loading and errors.
        loadHistory(true);
    }

    private void loadHistory(final boolean initial) {
        // Cancels the previous request's handle before a new request starts.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }

        NegotiationHistoryPresenter2 presenter = new NegotiationHistoryPresenter2(this, new ResultCallback<NegotiationHistoryEntity>() {
            @Override
            public void onError(ApiError2 e) {
                if (initial) {
                    // On the initial load, error code -50005 shows the network-error page and any
                    // other code shows the generic failure page, both retrying through
                    // RetryListener. Later loads only toast the message.
                    if (e.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    ToastUtils.showText(e.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(NegotiationHistoryEntity entity) {
                if (entity != null) {
                    // A non-empty result replaces all rows. A null or empty result shows the empty
                    // view without clearing historyList, so rows from an earlier load stay in the
                    // list.
                    List<NegotiationHistoryEntity.NegoHistoryListBean> newHistoryList = entity.negoHistoryList;
                    if (EmptyCheckUtils.isNotEmpty(newHistoryList)) {
                        historyList.clear();
                        historyList.addAll(newHistoryList);
                        recyclerAdapter.notifyDataSetChanged();
                    } else {
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
            }
        }, new LoadingListener() {
            // On the initial load, the hideLoading callback puts the state view into loading and
            // hides its error, failure and empty views, and showLoading hides that loading again.
            // On later loads only showLoading acts, calling refreshView.refresh().
            @Override
            public void hideLoading() {
                if (initial) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (initial) {
                    stateView.hideLoading();
                } else {
                    refreshView.refresh();
                }
            }
        });
        requestSubscription = presenter.fetchNegotiationHistory(reverseOrderNo);
    }

    /**
     * Sets the message text of the empty view passed in by showEmptyState.
     */
    private static void showEmptyHint(View empty) {
        TextView tv = empty.findViewById(R.id.tv_empty);
        tv.setText(R.string.m_physical_negotiation_history_no_data);
    }

    private void showEmptyState() {
        stateView.showEmptyView(v -> showEmptyHint(v));
    }

    /**
     * Does nothing; a pull reaches loadHistory only through onLoadMore, as a non-initial load.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadHistory(false);
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries as an initial load only when the device is connected. Otherwise it only
            // shows a toast and leaves the error page up.
            if (NetworkUtils.isConnected(PhysicalNegotiationHistoryActivity.this)) {
                loadHistory(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only connectSupplierView is registered, so every click opens the chat. The chat service
        // is looked up by route path on each click; if it does not resolve, nothing opens but the
        // click is still tracked.
        UdeskImService imService = (UdeskImService) ARouter.getInstance()
                .build("/app_service/IUdeskIMBusinessService")
                .navigation();
        if (imService != null) {
            imService.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
