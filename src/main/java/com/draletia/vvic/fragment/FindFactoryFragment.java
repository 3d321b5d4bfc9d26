/*
 * Shows a paged list of factories with pull-to-refresh, scroll-to-load-more and a filter panel.
 * Every load goes through requestFactories, which cancels any pending request and asks for page
 * pageIndex using the current category, sort, region and keyword filters. A reset load replaces
 * the list and a load-more appends to it. Callers that reset set pageIndex to 1 first, and each
 * non-empty response advances it while pages remain. Confirming a filter stores the new filters
 * and does a reset load. Page-view events are sent when the page becomes visible or resumes on its
 * tab, and tapping an item sends that item's exposure data.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.adapter.FactoryAdapter;
import com.draletia.vvic.business.FactoryFilterPanel;
import com.draletia.vvic.entity.BaseFactoryFilterInfo;
import com.draletia.vvic.entity.FactoryEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.FactoryFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;

import app.shop.SpacingItemDecoration;

import toast.ToastUtils;

import bi.BiPage;

@BiPage(biPageName = "find_factory")
@SensorsDataFragmentTitle(title = "找工厂")
public class FindFactoryFragment extends BaseFragment implements
        OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.ll_filter_bar)
    View mFilterBarView;
    @Bind(R.id.rv_pull_refresh)
    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private FactoryFilterPanel filterBar;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Next page to request, 1-based; only a non-empty response with pages left advances it.
     */
    private int pageIndex = 1;
    private List<FactoryEntity.Item> factoryItems = new ArrayList<>();
    /**
     * Last visibility passed to onUserVisible; onResume reads it to decide whether to track.
     */
    private boolean pageVisible;
    /**
     * Handle of the latest request, cancelled when a new one starts so at most one is in flight
     * from this fragment.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;
    /**
     * The four filter fields stay null until the first filter confirmation and are passed to the
     * presenter as they are.
     */
    private List<BaseFactoryFilterInfo> categoryFilters;
    private int sortType;
    private List<BaseFactoryFilterInfo> regionFilters;
    private List<String> keywords;
    protected Dialog loadingDialog;

    /**
     * Three call shapes are used: (true, false) for the first load, filter changes and retry;
     * (true, true) for pull-to-refresh; (false, false) for load-more.
     */
    private void requestFactories(final boolean reset, final boolean pullRefresh) {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new FactoryFilterPresenter((BaseActivity) context,
                new ResultCallback<FactoryEntity>() {
                    @Override
                    public void onSuccess(FactoryEntity releaseGoodsEntity) {
                        if (releaseGoodsEntity != null) {
                            List<FactoryEntity.Item> csItemList = releaseGoodsEntity.recordList;
                            if (EmptyCheckUtils.isListNotEmpty(csItemList)) {
                                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                                // Example: pageIndex 1 and pageCount 3 advance pageIndex to 2 and
                                // keep load-more on; once pageIndex reaches 3 the list is marked
                                // as having no more pages.
                                if (pageIndex < releaseGoodsEntity.pageCount) {
                                    pageIndex++;
                                    mPullToRefreshRecyclerView.finishLoad(true, true);//loadmore状态
                                } else {
                                    mPullToRefreshRecyclerView.finishLoad(false, true);//noloadmore状态
                                }
                                if (reset) {
                                    wrapperAdapter.clearClicked();
                                    factoryItems.clear();
                                    factoryItems.addAll(csItemList);
                                    wrapperAdapter.notifyDataSetChanged();
                                    // After a replace the list jumps back to the top so the new
                                    // first page is in view.
                                    mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
                                } else {
                                    int oldSize = factoryItems.size();
                                    factoryItems.addAll(csItemList);
                                    // Adapter positions include the wrapper's header rows, so the
                                    // insert starts after them. Example: 10 items, no headers and
                                    // 10 new items notify an insert of 10 at position 10.
                                    wrapperAdapter.notifyItemRangeInserted(oldSize + wrapperAdapter.getHeaderCount(), csItemList.size());
                                }
                            } else {
                                // An empty reset response clears the list and shows the empty
                                // view; an empty load-more only ends loading and keeps the
                                // existing items.
                                if (reset) {
                                    factoryItems.clear();
                                    wrapperAdapter.notifyDataSetChanged();
                                    showEmptyView();
                                } else {
                                    mPullToRefreshRecyclerView.finishLoad(false, true);//noloadmore状态
                                }
                            }
                        }

                        // After a pull-triggered request, refresh() is called on the view, the
                        // same call onRefresh uses when it declines a pull. A null entity reaches
                        // this line too.
                        if (pullRefresh) {
                            mPullToRefreshRecyclerView.refresh();
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // A failed reset load replaces the page with an error view, and a failed
                        // load-more shows the message in the list. A failed pull refresh keeps the
                        // current list and only toasts the message.
                        if (!pullRefresh) {
                            if (reset) {
                                if (error.getErrorCode() == -50005) {
                                    mVVICStateView.showNetworkError(new FindFactoryRetryListener());
                                } else {
                                    mVVICStateView.showLoadFailureDefault(new FindFactoryRetryListener());
                                }
                            } else {
                                mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                            }
                        } else {
                            mPullToRefreshRecyclerView.refresh();
                            ToastUtils.show(error.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reset) {
                    if (!pullRefresh) {
                        mVVICStateView.showLoading();
                    }
                }

                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }

            @Override
            public void showLoading() {
                if (!pullRefresh) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                }
            }
        })
                .loadFactories(pageIndex, categoryFilters, sortType, regionFilters, keywords);
    }

    /**
     * A filter change always starts again from page 1 and replaces the list.
     */
    private void onFilterConfirmed(List<BaseFactoryFilterInfo> categoryFilters, int sortType,
                                   List<BaseFactoryFilterInfo> regionFilters, List<String> keywords) {
        this.categoryFilters = categoryFilters;
        this.sortType = sortType;
        this.regionFilters = regionFilters;
        this.keywords = keywords;
        this.pageIndex = 1;
        requestFactories(true, false);
    }

    /**
     * Reset text.
     * @param emptyView the empty view
     */
    private static void setEmptyText(View emptyView) {
        // The empty view must contain tv_empty, or this throws.
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(R.string.empty_data_tips);
    }

    /**
     * Track page.
     */
    private void trackPageView() {
        // The screen name comes from the Sensors SDK's last screen URL, and the event goes out
        // through AnalyticsTracker, not the Sensors SDK.
        JSONObject pageObj = new JSONObject();
        pageObj.put("eventName", "pv");
        pageObj.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        pageObj.put("page_attr", "find_factory");
        AnalyticsTracker.trackEvent(pageObj);
    }

    private class FindFactoryRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadBtn) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The page resets to 1 because a retry reloads from the start.
                pageIndex = 1;
                requestFactories(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Show empty view.
     */
    private void showEmptyView() {
        mVVICStateView.showEmptyView(view -> {
            setEmptyText(view);
        });

    }

    /**
     * 关闭加载框
     */
    @Override
    public void hideLoading() {
        // The dialog is dismissed and dropped only while the activity is still alive; otherwise
        // the reference is kept as it is.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (!requireActivity().isFinishing() && !getActivity().isDestroyed()) {
                loadingDialog.dismiss();
                // Clearing the reference lets the next showLoading create a fresh dialog.
                loadingDialog = null;
            }
        }
    }

    /**
     * 加载更多
     * @param refreshView the refresh view
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Uses pageIndex as already advanced by the last successful response.
        requestFactories(false, false);
    }

    /**
     * 下拉刷新
     * @param refreshView the refresh view
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Offline pulls end at once with a toast and do not send a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // A pull is declined while load-more is running, so the two kinds of load do not overlap.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(getString(R.string.is_scroll_load_refreshing));
        } else {
            pageIndex = 1;
            requestFactories(true, true);
        }
    }

    /**
     * Set user state.
     * @param isVisibleToUser User state.
     * @param isVisibleChange Current Page is visible.
     */
    public void onUserVisible(boolean isVisibleToUser, boolean isVisibleChange) {
        pageVisible = isVisibleToUser;
        // Tracks only when the page turns visible; a repeat call with an unchanged state does not
        // send another page view.
        if (isVisibleToUser && isVisibleChange) {
            trackPageView();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
    }

    /**
     * 展示等待提示框
     * @param msg        the msg
     * @param isCanceled the is canceled
     */
    @Override
    public void showLoading(String msg, boolean isCanceled) {
        // At most one dialog is shown; a call while one is showing does nothing.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            if (!requireActivity().isFinishing()) {
                loadingDialog = new LoadingDialog().showLoading(getContext(), msg, isCanceled);
            }
        }
    }

    @Override
    public void onResume() {
        FragmentActivity activity = getActivity();
        // Tracks only when hosted by MainActivity with currentTab equal to 2 and the page last
        // reported visible.
        if (activity instanceof MainActivity && ((MainActivity) activity).currentTab == 2 && pageVisible) {
            trackPageView();
        }
        super.onResume();
    }

    @Override
    public void onItemClicked(int position) {
        // Positions past the end of the data list are ignored.
        if (position >= factoryItems.size()) {
            return;
        }
        SensorEventDataEntity sensorData = factoryItems.get(position).sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
        }
    }

    /**
     * 获取Fragment布局文件id
     * @return the layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_factory;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The wrapper adapter must exist before the first request, because the success callback
        // notifies it.
        RecyclerView mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        FactoryAdapter factoryAdapter = new FactoryAdapter(context, factoryItems, this);
        wrapperAdapter = new HeaderFooterAdapter(factoryAdapter);
        // Example: at density 2, 8 dp gives 16 px of spacing.
        int space = DensityUtils.dp2px(context, 8.0F);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(0, space));
        mRecyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setClickListener(this);
        requestFactories(true, false);

        FindFactoryFragment fragment = this;
        filterBar = new FactoryFilterPanel(context, mFilterBarView);
        // The panel's confirm callback forwards all four filters to onFilterConfirmed, which
        // triggers a reset load.
        filterBar.setFilterConfirmListener((categoryFilters1, sortType1, regionFilters1, keywords1) ->
                fragment.onFilterConfirmed(categoryFilters1, sortType1, regionFilters1, keywords1));
        setPageName("find_factory");
    }
}
