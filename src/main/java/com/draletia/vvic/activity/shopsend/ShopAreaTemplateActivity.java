/*
 * Shows the price rules of one fee template, whose id and title arrive as router extras. initView
 * sets the layout, injects the extras and binds the views, in that order, because binding needs
 * the content view. initTitleBar then shows the passed title or a default string. initData wires
 * the pull-to-refresh list to a header/footer wrapper around ShopAreaTempAdapter and starts
 * loadTemplate. A successful load replaces the contents of the list shared with the adapter; an
 * error switches the state view to a screen whose retry button reloads.
 */
package com.draletia.vvic.activity.shopsend;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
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
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.FeeTemplateDetailEntity;
import com.draletia.vvic.mvp.presenter.FeeTemplateDetailPresenter;

import app.shop.SpacingItemDecoration;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopAreaTemplateActivity")
public class ShopAreaTemplateActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener{
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Autowired
    String feeId;
    @Autowired
    String titleText;

    /**
     * This is the same list instance the adapter holds. It is refilled in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<FeeTemplateDetailEntity.DetailData> priceRules = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_delivery_area);
        // Injection must come before initTitleBar and initData, which read titleText and feeId.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        // A null or empty title falls back to the string resource
        // shop_center_tools_delivery_fee_set.
        mTitleBar.setCenterTextViewContent(TextUtils.isEmpty(titleText) ? getString(R.string.shop_center_tools_delivery_fee_set) : titleText);
        return 1;
    }

    @Override
    protected void initData() {
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        ShopAreaTempAdapter shopAreaTempAdapter = new ShopAreaTempAdapter(this, priceRules);
        // The adapter is wrapped, so change notifications go to wrapperAdapter, the adapter
        // actually attached to the RecyclerView.
        wrapperAdapter = new HeaderFooterAdapter(shopAreaTempAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 12.0F), DensityUtils.dp2px(this, 8.0F)));
        recyclerView.setAdapter(wrapperAdapter);

        loadTemplate(feeId);
    }

    /**
     * 加载单个物流模版
     */
    private void loadTemplate(String feeId) {
        new FeeTemplateDetailPresenter(this, new ResultCallback<FeeTemplateDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error screen, and every other code gets
                // the generic load-failure screen. Both screens use the same retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(FeeTemplateDetailEntity data) {
                // A null response or null rule list changes nothing, so the rows already shown
                // stay.
                if (data != null && data.priceRuleList != null) {
                    List<FeeTemplateDetailEntity.DetailData> list = data.priceRuleList;
                    // Clearing and refilling the shared list keeps the adapter's reference valid.
                    // For example, a load returning [a, b] after [x, y, z] leaves exactly two
                    // rows.
                    priceRules.clear();
                    priceRules.addAll(list);
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mPullToRefreshRecyclerView.refresh();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadFeeTemplate(feeId);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the load is skipped: the list's refresh() is called and a toast is
        // shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // A load that is already in progress is not started again.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            return;
        }
        loadTemplate(feeId);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * Retry handler for the error screens. It reloads the same feeId when the network is
     * available; otherwise it only shows the toast and leaves the error screen in place.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ShopAreaTemplateActivity.this)) {
                loadTemplate(feeId);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
