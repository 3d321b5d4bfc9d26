/*
 * Shows a paged list of hot suppliers narrowed by market, category and style filters, loading
 * pages of 20 through SupplierListPresenter into supplierList, which a SupplierListAdapter wrapped
 * in a HeaderFooterAdapter displays. Each load goes through loadSuppliers, whose two flags decide
 * whether results replace or extend the list and whether loading and errors show on the state view
 * or on the pull-to-refresh view. pageIndex is shared state: a non-empty response advances it
 * while more pages remain, and a filter change or load-more sets it back to 1. Loaded items are
 * stamped with trace numbers that item clicks report.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SupplierListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SearchResultFilterHelper2;
import com.draletia.vvic.entity.SupplierListEntity;
import com.draletia.vvic.mvp.presenter.SupplierListPresenter;

import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "hot_supplier_list")
@Route(path = "/physical/SupplierListActivity")
public class SupplierListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * Wrapper around SupplierListAdapter; all change notifications are sent to this wrapper, not
     * to the inner adapter.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Shared with SupplierListAdapter and only changed in place with clear and addAll, never
     * reassigned, so the adapter keeps seeing the current contents.
     */
    private List<SupplierListEntity.Item> supplierList = new ArrayList<>();
    /**
     * Request filters; marketId and categoryId become an empty string when the category filter
     * reports 0, and stay null until it reports anything.
     */
    private String marketId;
    private String categoryId;
    private String sortType;
    private String styleName = "";
    /**
     * Page to request next, starting at 1; onSuccess increments it only while it is below the
     * server's pageCount.
     */
    private int pageIndex = 1;
    TitleBar titleBar;
    PullToRefreshRecyclerView pullRefreshView;
    VVICStateView stateView;
    /**
     * The request in flight, cancelled before each new request and in onDestroy so an earlier
     * response is not applied on top of a later one.
     */
    private AsyncSubscription subscription;
    private SearchResultFilterHelper2 filterPopup;
    /**
     * Style choice from the filter popup, held apart from styleName, which takes the category
     * name.
     */
    private String filterStyle;

    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageIndex with isFreshData false, so the result is appended to the
        // list rather than replacing it.
        loadSuppliers(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, or while a load-more is already running, the pull view is reset with
        // refresh and a toast is shown instead of requesting.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            pullRefreshView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (pullRefreshView.isLoadingMore()) {
            pullRefreshView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        // Starts again from the first page; the flags make the response replace the list and
        // report failures on the pull view rather than the state view.
        pageIndex = 1;
        loadSuppliers(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_supplier_list);
        ARouter.getInstance().inject(this);
        // The views are looked up here because initTitleBar and initData use them.
        titleBar = (TitleBar) findView(R.id.title_bar);
        pullRefreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);

        // The isRegistered check keeps a repeated initView from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_supplier_list_title));
        return 1;
    }

    @Override
    protected void initData() {
        // The list is wired before the first request so that the response's notifications reach an
        // attached adapter.
        RecyclerView rvLogistic = pullRefreshView.getRefreshableView();
        SupplierListAdapter normalAdapter = new SupplierListAdapter(this, supplierList);
        adapter = new HeaderFooterAdapter(normalAdapter);
        rvLogistic.setAdapter(adapter);
        pullRefreshView.setOnRefreshListener(this);
        pullRefreshView.setPullRefreshEnabled(true);
        adapter.setClickListener(this);
        // The first load is fresh and not a pull, so its failures show on stateView with a retry
        // button.
        loadSuppliers(true, false);

        initFilterPopup();
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retry repeats the first-screen load with the current pageIndex, which it does not
            // reset, and only when a network is available.
            if (NetworkUtils.isNetworkAvailable(SupplierListActivity.this)) {
                loadSuppliers(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void loadSuppliers(final boolean isFreshData, final boolean isPullRefresh) {
        // Cancelling first means at most one request is active at a time.
        if (subscription != null) {
            subscription.cancel();
        }

        SupplierListPresenter supplierListPresenter = new SupplierListPresenter(this, new ResultCallback<SupplierListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Only a fresh, non-pull load shows errors full-screen; any other load reports the
                // message on the pull view and keeps the list shown.
                if (isFreshData && !isPullRefresh) {
                    // Code -50005 gets the network-error view; every other code gets the default
                    // failure view, both with RetryListener.
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    pullRefreshView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SupplierListEntity data) {
                // A null body is ignored, leaving the list and the loading views as they are.
                if (data == null) {
                    return;
                }

                List<SupplierListEntity.Item> suppliers = data.hotSupplierList;
                // An empty or missing hotSupplierList leaves supplierList unchanged and shows the
                // empty view instead.
                if (EmptyCheckUtils.isListNotEmpty(suppliers)) {
                    pullRefreshView.setScrollLoadEnabled(true);
                    // For example, with pageCount 3, a response for page 1 moves pageIndex to 2
                    // and reports that more can load; once pageIndex is 3 it stays there and no
                    // more is reported.
                    if (pageIndex < data.pageCount) {
                        pageIndex ++;
                        pullRefreshView.finishLoad(true, true);
                    } else {
                        pullRefreshView.finishLoad(false, true);
                    }

                    // A fresh load replaces the whole list and redraws everything.
                    if (isFreshData) {
                        supplierList.clear();
                        attachTraceNumbers(suppliers);
                        supplierList.addAll(suppliers);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Appending notifies an insert starting one past the old size for the
                        // number of new items: with 20 items shown and 20 new, the range starts at
                        // 21 and covers 20 items.
                        int insertStartPos = supplierList.size();
                        attachTraceNumbers(suppliers);
                        supplierList.addAll(suppliers);
                        adapter.notifyItemRangeInserted(insertStartPos + 1, suppliers.size());
                    }

                } else {
                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                            tvEmpty.setText("暂无数据");
                        }
                    });
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isPullRefresh) {
                    if (isFreshData) {
                        stateView.hideLoading();
                    }
                } else {
                    pullRefreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isFreshData && !isPullRefresh) {
                    stateView.showLoading();
                }
                // Whatever the flags, hideLoading clears the network-error, failure and empty
                // views.
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
                stateView.hideEmptyView();
            }
        });
        // The page size of 20 is fixed here.
        subscription = supplierListPresenter.requestSupplierList(sortType, marketId, categoryId, styleName, filterStyle, pageIndex, 20);
    }

    private void initFilterPopup() {
        filterPopup = new SearchResultFilterHelper2(this, SearchResultFilterHelper2.CODE_FOUR,
                new SearchResultFilterHelper2.FilterChangeListener() {
                    @Override
                    public void onMarketChanged(String marketId) {
                        // The value passed to onMarketChanged is stored in sortType, not in
                        // marketId.
                        sortType = marketId;
                        reloadFirstPage();
                    }

                    @Override
                    public void onCategoryChanged(int marketId, int cateId, String cateName) {
                        // A 0 id becomes an empty string: market 0 and category 15 give marketId
                        // "" and categoryId "15".
                        SupplierListActivity.this.marketId = marketId == 0 ? "" : String.valueOf(marketId);
                        SupplierListActivity.this.categoryId = cateId == 0 ? "" : String.valueOf(cateId);
                        SupplierListActivity.this.styleName = cateName;
                        reloadFirstPage();
                    }

                    @Override
                    public void onStyleChanged(String choice) {
                        // The style click is tracked before the choice is applied and the first
                        // page reloaded.
                        MinerixTracking.trackClickInSection(SupplierListActivity.this, "hot_supplier_list",
                                "c_filter_style", choice);
                        SupplierListActivity.this.filterStyle = choice;
                        reloadFirstPage();
                    }
                });

        // Each filter tab forwards its click to filterPopup, which needs the panels, labels and
        // arrows set below.
        findViewById(R.id.ll_market).setOnClickListener(this::onMarketClick);
        findViewById(R.id.ll_category).setOnClickListener(this::onCategoryClick);
        findViewById(R.id.ll_style).setOnClickListener(this::onStyleClick);

        if (filterPopup != null) {
            filterPopup.setMarketPanel(findViewById(R.id.view_market_pop_show));
            filterPopup.setCategoryPanel(findViewById(R.id.view_category_pop_show));
            filterPopup.setStylePanel(findViewById(R.id.view_style_pop_show));
            filterPopup.setMarketLabel((TextView) findViewById(R.id.tv_market));
            filterPopup.setMarketArrow((ImageView) findViewById(R.id.iv_market));
            filterPopup.setCategoryLabel((TextView) findViewById(R.id.tv_category));
            filterPopup.setCategoryArrow((ImageView) findViewById(R.id.iv_category));
            filterPopup.setStyleLabel((TextView) findViewById(R.id.tv_style));
            filterPopup.setStyleArrow((ImageView) findViewById(R.id.iv_style));
        }
    }

    @SensorsDataInstrumented
    private void onMarketClick(View view) {
        if (filterPopup != null) {
            filterPopup.onMarketFilterClick(view);
        }
        // The click is recorded for tracking after the filter popup has handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View view) {
        if (filterPopup != null) {
            filterPopup.onCategoryFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStyleClick(View view) {
        if (filterPopup != null) {
            filterPopup.onStyleFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void attachTraceNumbers(List<SupplierListEntity.Item> suppliers) {
        // One request number is shared by every item in a batch; each item's exposure number is
        // that value followed by its supplierId, so for supplierId "42" it ends in "42".
        final String requestNo = ScreenMetrics.PREFIX + System.currentTimeMillis();
        for (SupplierListEntity.Item item : suppliers) {
            item._request_no_ = requestNo;
            item._expose_no_ = requestNo + item.supplierId;
        }
    }

    private void reloadFirstPage() {
        // Any filter change starts from page 1 and replaces the list.
        pageIndex = 1;
        loadSuppliers(true, false);
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before the activity is torn down so its callbacks do not touch
        // destroyed views.
        if (subscription != null) {
            subscription.cancel();
        }

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // Delivered on the main thread for each LoginCompletedEvent post. A null event is ignored.
        if (event != null) {
            // A completed login ends the pull view's refreshing state.
            pullRefreshView.completeRefresh(true, 200L);
        }
    }

    @Override
    public void onItemClicked(int pos) {
        // Positions at or past the list size are ignored, so out-of-range positions never index
        // supplierList.
        if (pos >= supplierList.size()) {
            return;
        }
        SupplierListEntity.Item item = supplierList.get(pos);
        // The segment reads "request_no=<request number>;expose_no=<exposure number>" with the
        // values attachTraceNumbers stored on the item.
        String traceSegment = "request_no=" + item._request_no_ + ";expose_no=" + item._expose_no_;
        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_supplier", item.supplierId,
                IndexUtils.makeIndexPair(pos), traceSegment);
    }
}
