/*
 * Shows the history of one negotiation, identified by the injected negotiationId, in a
 * pull-to-refresh list, and lets the user contact the buyer. initView sets the layout, binds views
 * and injects the id; initData wires the adapter and loads the first page through loadHistory.
 * Each successful load replaces the list contents and refreshes the buyer contact data that the
 * connect button uses. Errors appear in the state view on the first load, or as a toast
 * afterwards.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.adapter.StallNegotiationHistoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.StallNegotiationHistoryEntity;
import com.draletia.vvic.mvp.presenter.StallNegotiationHistoryPresenter;
import com.draletia.vvic.R;
import toast.ToastUtils;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/StallNegotiationHistoryActivity")
public class StallNegotiationHistoryActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    @Autowired
    String negotiationId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.ll_connect_supplier)
    LinearLayout mConnectSupplierLayout;

    /**
     * Wraps the history adapter; change notifications go through this wrapper because it is the
     * adapter the RecyclerView holds.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Shared with the inner adapter and refilled in place on each successful load.
     */
    private List<StallNegotiationHistoryEntity.NegoHistoryListBean> historyList = new ArrayList<>();
    /**
     * Contact data built from the last response's buyer info; null when that response had none.
     */
    private ProductDetailConnectEntity connectEntity;

    /**
     * Subscription of the latest request, kept so a new load can cancel the previous one.
     */
    private AsyncSubscription requestSubscription;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife binds views, since binding looks them up in
        // it.
        setContentView(R.layout.activity_stall_negotiation_history);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        RecyclerView mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        StallNegotiationHistoryAdapter adapter = new StallNegotiationHistoryAdapter(this, historyList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        loadHistory(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.negotiation_history_title));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Load more re-requests the same history with isFirstInit false, so errors become toasts
        // instead of the full-page state view.
        loadHistory(false);
    }

    /**
     * isFirstInit picks where feedback goes: true uses the full-page state view, false uses only
     * the pull-to-refresh widget and toasts.
     */
    private void loadHistory(boolean isFirstInit) {
        if(requestSubscription != null){
            requestSubscription.cancel();
        }
        requestSubscription = new StallNegotiationHistoryPresenter(this, new ResultCallback<StallNegotiationHistoryEntity>() {
            @Override
            public void onError(ApiError2 e) {
                if(isFirstInit){
                    if (e.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }else{
                    ToastUtils.showToast(e.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(StallNegotiationHistoryEntity data) {
                if(data != null){
                    updateConnectInfo(data.buyerInfo);
                    // A non-empty list replaces the shown rows outright rather than appending; an
                    // empty or missing list shows the empty view and keeps the old rows in
                    // historyList.
                    List<StallNegotiationHistoryEntity.NegoHistoryListBean> negoHistoryList =  data.negoHistoryList;
                    if(EmptyCheckUtils.isListNotEmpty(negoHistoryList)){
                        historyList.clear();
                        historyList.addAll(negoHistoryList);
                        wrapperAdapter.notifyDataSetChanged();
                    }else{
                        setEmptyView();
                    }
                }else{
                    // With no data at all, the contact layout is hidden as well.
                    setEmptyView();
                    updateConnectInfo(null);
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isFirstInit) {
                    mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirstInit) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadStallNegotiationHistory(negotiationId);
    }

    @OnClick(R.id.tv_connect_supplier)
    void onClick() {
        new ProductContactHelper(this).showConnectOptions(connectEntity);
    }

    /**
     * Maps buyer info into contact fields, using the buyer's user name as the shop name and fixing
     * isMemberShop at 1. The connect layout is visible only when buyer info exists.
     */
    private void updateConnectInfo(StallNegotiationHistoryEntity.BuyerInfo buyerInfo) {
        boolean supportConnect = buyerInfo != null;
        if (supportConnect) {
            connectEntity = new ProductDetailConnectEntity();
            connectEntity.tel = buyerInfo.userMobile;
            connectEntity.wangwang = buyerInfo.wangwang;
            connectEntity.wechat = buyerInfo.wechat;
            connectEntity.qq = buyerInfo.qq;
            connectEntity.shopName = buyerInfo.userName;
            connectEntity.isMemberShop = 1;
        } else {
            connectEntity = null;
        }
        mConnectSupplierLayout.setVisibility(supportConnect ? View.VISIBLE : View.GONE);
    }

    private void setEmptyView(){
        // Sets the no-data text on the empty view's tv_empty label each time the empty view is
        // shown.
        mVVICStateView.showEmptyView((view) -> {
            ((TextView)view.findViewById(R.id.tv_empty)).setText(R.string.negotiation_history_no_data);
        });
    }
    /**
     * Reloads as a first load, so a successful retry goes back through the state view; without a
     * network only a toast appears.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(StallNegotiationHistoryActivity.this)) {
                loadHistory(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
