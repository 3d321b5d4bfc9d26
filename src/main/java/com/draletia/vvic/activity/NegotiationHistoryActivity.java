/*
 * Shows the negotiation records of the order named by the reverseOrderNo extra in a
 * pull-to-refresh list, with a bar for contacting the supplier. initView sets the layout, binds
 * the views and injects the extra, and initData wires the adapter and starts the first request.
 * requestHistory runs NegotiationHistoryPresenter, and a response replaces the rows of the shared
 * historyList. The response's shop info becomes connectEntity, which decides whether the contact
 * bar shows and what onClick passes on. Errors of a first load go to the state view with a retry
 * action, and errors of a load-more request go to a toast.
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
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NegotiationHistoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.NegotiationHistoryEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.mvp.presenter.NegotiationHistoryPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 谈价记录界面
 */
@Route(path = "/app/NegotiationHistoryActivity")
public class NegotiationHistoryActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Filled by ARouter.inject in initView from the "reverseOrderNo" extra and sent unchanged with
     * every request; it is null when the extra is absent.
     */
    @Autowired
    String reverseOrderNo;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.ll_connect_supplier)
    LinearLayout mConnectSupplierLayout;

    private AsyncSubscription disposable;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Contact details taken from the latest response's shop info, null while no such info has
     * arrived; onClick passes it on as it is.
     */
    private ProductDetailConnectEntity connectEntity;
    /**
     * The same list instance is handed to NegotiationHistoryAdapter, so onSuccess edits it in
     * place and only notifies the wrapper, instead of giving the adapter a new list.
     */
    private List<NegotiationHistoryEntity.NegoHistoryListBean> historyList = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.negotiation_history_title));
        return 1;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        NegotiationHistoryAdapter adapter = new NegotiationHistoryAdapter(this, historyList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        requestHistory(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Load-more requests pass false, so a failure shows only a toast and the rows already on
        // screen stay.
        requestHistory(false);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_negotiation_history);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * 请求谈价记录
     *
     * @param isFirstLoad {@link Boolean#TRUE}第一次加载
     */
    private void requestHistory(final boolean isFirstLoad) {
        if (disposable != null) {
            // Cancelling the earlier query first keeps a single query held here when a retry or a
            // load-more starts while another query is still running.
            disposable.cancel();
        }
        disposable = new NegotiationHistoryPresenter(this, new ResultCallback<NegotiationHistoryEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // isFirstLoad picks where the error goes. On a first load the state view shows an
                // error whose retry repeats the first load; otherwise a toast shows
                // error.getErrorMsg() and the loaded rows stay.
                if (isFirstLoad) {
                    if (error.getErrorCode() == -50005) {
                        //网络异常
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        //服务器返回错误
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    ToastUtils.showMessage(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(NegotiationHistoryEntity data) {
                if (data != null) {
                    // Shop info is applied before the list is checked, so the contact bar can show
                    // next to the empty state.
                    updateSupplierInfo(data.shopInfo);
                    List<NegotiationHistoryEntity.NegoHistoryListBean> list = data.negoHistoryList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // Clearing before adding makes each successful response replace the rows
                        // rather than append to them; for example, a load-more that returns 3 rows
                        // leaves exactly those 3 rows on screen.
                        historyList.clear();
                        historyList.addAll(list);
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing list shows the empty state and leaves historyList as
                        // it was.
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                    updateSupplierInfo(null);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isFirstLoad) {
                    mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // Only first loads touch the state view here; the network error, failure and empty
                // views are all hidden, so none left from an earlier attempt stays over the list.
                if (isFirstLoad) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).queryNegotiationHistory(reverseOrderNo);
    }

    /**
     * 刷新重试回调，当为初始化错误状态是时 重新请求接口
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // The retry counts as a first load, so its outcome again goes to the state view;
            // without a connection no request is made, the error view stays and only a toast
            // appears.
            if (NetworkUtils.isNetworkConnected(NegotiationHistoryActivity.this)) {
                requestHistory(true);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 列表为空时的布局
     */
    private void showEmptyState() {
        mVVICStateView.showEmptyView(NegotiationHistoryActivity::bindEmptyView);
    }

    private static void bindEmptyView(View itemView) {
        // 初始化空数据视图
        TextView emptyTextView = itemView.findViewById(R.id.tv_empty);
        emptyTextView.setText(R.string.negotiation_history_no_data);
    }

    /**
     * Copies the shop's contact fields into a new ProductDetailConnectEntity for
     * ProductContactHelper; a null shop clears connectEntity and hides the contact bar, and any
     * other shop shows it.
     */
    private void updateSupplierInfo(NegotiationHistoryEntity.ShopInfoBean shopInfo) {
        if (shopInfo == null) {
            connectEntity = null;
        } else {
            ProductDetailConnectEntity info = new ProductDetailConnectEntity();
            connectEntity = info;
            info.tel = shopInfo.shopTelephone;
            info.wangwang = shopInfo.shopWwNickname;
            info.wechat = shopInfo.shopWechat;
            info.qq = shopInfo.shopQq;
            info.shopName = shopInfo.shopName;
            info.t_address = shopInfo.tbUrl;
            info.sid = shopInfo.sid;
            info.isMemberShop = shopInfo.isMemberShop;
        }
        mConnectSupplierLayout.setVisibility(shopInfo == null ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_connect_supplier)
    void onClick() {
        new ProductContactHelper(this).showConnectOptions(connectEntity);
    }
}
