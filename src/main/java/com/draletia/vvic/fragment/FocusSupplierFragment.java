/*
 * Shows a paged list of followed suppliers in a pull-to-refresh RecyclerView wrapped in a
 * HeaderFooterAdapter. Pages are loaded through FocusSupplierPresenter2, and suppliers are
 * followed through SupplierIdPresenter. initView binds the views and registers with EventBus;
 * initData then builds the list and calls reload, which resets the paging state before the first
 * request. Each successful page moves pageNum forward while more pages remain, tags its suppliers
 * with a request number, and either replaces or extends the shared items list the adapter renders.
 * A LoginCompletedEvent triggers a fresh reload, and item clicks record exposure events for the
 * supplier and its nested items.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeTodayNewStyle2Activity;
import com.draletia.vvic.adapter.FocusSupplierAdapter2;
import com.draletia.vvic.entity.FocusSupplierNewEntity;
import com.draletia.vvic.mvp.presenter.FocusSupplierPresenter2;
import com.draletia.vvic.mvp.presenter.SupplierIdPresenter;

import app.constants.ScreenMetrics;
import service.api.OneKeyLoginService;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh, scroll-change and item-click listener; initRecyclerView
 * registers it for all three.
 */
public class FocusSupplierFragment extends BaseFragment implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, HeaderFooterAdapter.ItemClickListener{

    PullToRefreshRecyclerView pullRefreshLayout;
    VVICStateView stateView;

    View listToTopView;
    View topTabView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerFooterAdapter;
    
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestHandle;
    
    private FocusSupplierAdapter2 adapter;
    /**
     * The same list instance is handed to FocusSupplierAdapter2 at construction, and loadData only
     * changes it in place with clear and addAll.
     */
    private List<FocusSupplierNewEntity.Item> items = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and rises only after a page arrives while it is
     * still below the response's pageCount; a value of 1 also marks the response that resets
     * headers and footers.
     */
    private int pageNum = 1;
    /**
     * Sent with every page request. When it is empty, it is filled from the first page's response;
     * reload and onLoadMore clear it so the next first page supplies a new value.
     */
    private String version;
    
    private DistributeTodayNewStyle2Activity activity;
    
    /**
     * Inflated once in initRecyclerView. It is re-added as a header on every first page whose
     * newItemStatus is false.
     */
    private View unupdateView;

    /**
     * On success the adapter marks the item as focused. On error the row at the clicked position
     * is re-bound from its unchanged data, and the server's message is shown.
     */
    private void followSupplier(FocusSupplierNewEntity.Item item, int position) {
        new SupplierIdPresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.showToast(R.string.m_physical_focus_stall_success);
                adapter.markSupplierFocused(item);
            }

            @Override
            public void onError(ApiError2 error2) {
                headerFooterAdapter.notifyItemChanged(position);
                ToastUtils.showToast(error2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        }).requestBySupplierId(item.supplierId);
    }
    
    /**
     * isReload decides whether the returned page replaces items or is appended to it. isReload
     * together with pull decides where failures appear. The request always asks for 20 records at
     * the current pageNum and version.
     */
    private void loadData(boolean isReload, boolean pull) {
        new FocusSupplierPresenter2(activity, new ResultCallback<FocusSupplierNewEntity>() {
            @Override
            public void onError(ApiError2 error2) {
                // Only a non-pull reload uses the full-screen state view, with one specific error
                // code choosing the network-error variant. Every other failure goes to the pull
                // layout's load-exception display.
                if (isReload && !pull) {
                    if (error2.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryClickListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    pullRefreshLayout.setLoadException(error2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(FocusSupplierNewEntity data) {
                if (null != data) {
                    // First-page work: footers and headers are cleared so they are rebuilt from
                    // this response, and the version is captured once.
                    if (pageNum == 1) {
                        headerFooterAdapter.clearFooters();
                        if (TextUtils.isEmpty(version)) {
                            version = data.version;
                        }
                        // While the tab is visible, the focus marker is cleared through
                        // updateTabState. Otherwise it follows the response's newStatus.
                        if (visibleToUser) {
                            updateTabState();
                        } else {
                            activity.updateFocusPoint(data.newStatus);
                        }
                        headerFooterAdapter.clearHeaders();
                        pullRefreshLayout.setPullRefreshEnabled(true);
                        if (!data.newItemStatus) {
                            headerFooterAdapter.addHeader(new HeaderViewHolder(unupdateView));
                        }
                    }
                    List<FocusSupplierNewEntity.Item> supplierList = data.newPage.recordList;

                    if (EmptyCheckUtils.isListNotEmpty(supplierList)) {

                        pullRefreshLayout.setScrollLoadEnabled(true);
                        // For example, with pageCount 3 and pageNum 1, pageNum becomes 2 and
                        // loading stays open. When pageNum is already 3, it stays 3 and
                        // finishLoad(false, true) ends further loading.
                        if (pageNum < data.newPage.pageCount) {
                            pageNum ++;
                            pullRefreshLayout.finishLoad(true, true);
                        } else {
                            pullRefreshLayout.finishLoad(false, true);
                        }

                        // Runs before the items enter the list, so every displayed supplier
                        // already carries the request_no and expose_no that onItemClicked reports.
                        reportRequest(supplierList);
                        
                        // A reload replaces the contents and jumps back to the top. Otherwise the
                        // page is appended. Notifications go to the wrapper because it, not the
                        // inner adapter, is attached to the RecyclerView.
                        if (isReload) {
                            items.clear();
                            items.addAll(supplierList);
                            headerFooterAdapter.notifyDataSetChanged();
                            scrollToTop();
                        } else {
                            items.addAll(supplierList);
                            headerFooterAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // An empty first page shows the empty view with its text set. An empty
                        // later page simply closes further loading.
                        if (pageNum == 1) {
                            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View view) {
                                    ((TextView) view.findViewById(R.id.tv_empty)).setText(getString(R.string.m_physical_temporarily_no_data));
                                }
                            });
                        } else {
                            pullRefreshLayout.finishLoad(false, true);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!pull) {
                    if (isReload) {
                        stateView.hideLoading();
                    }
                } else {
                    pullRefreshLayout.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isReload && !pull) {
                    stateView.showLoading();
                    stateView.hideEmptyView();
                    stateView.hideNetworkError();
                    stateView.hideNetworkError();
                }
            }
        }).loadFocusSuppliers(20, pageNum, version);
    }
    
    private void initRecyclerView() {
        recyclerView = pullRefreshLayout.getRefreshableView();
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setPullRefreshEnabled(true);
        pullRefreshLayout.setOnScrollChangeListener(this);

        // The inner adapter renders items, while the wrapper adds header and footer rows and
        // receives clicks. setParentAdapter gives the inner adapter a reference to the wrapper.
        adapter = new FocusSupplierAdapter2(context, items);
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        headerFooterAdapter.setClickListener(this);
        adapter.setParentAdapter(headerFooterAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(headerFooterAdapter);
        // Inflating with the RecyclerView as parent but attach set to false gives the header
        // proper layout params without adding it to the list.
        unupdateView = LayoutInflater.from(context).inflate(R.layout.m_physical_focus_supplier_unupdate, recyclerView, false);

        adapter.setOnFollowSupplierListener(new FocusSupplierAdapter2.OnFollowSupplierListener() {
            @Override
            public void onFollowClick(FocusSupplierNewEntity.Item item, int position) {
                // Without a token, the follow request is not sent. The one-key login service is
                // looked up through ARouter and skipped if it is null, and the row is re-bound. A
                // later LoginCompletedEvent reloads the whole list.
                if (AccountManager.getInstance().hasToken()) {
                    followSupplier(item, position);
                } else {
                    OneKeyLoginService oneKeyLoginService = (OneKeyLoginService) ARouter.getInstance().build("/app_service/IAliMobileOneKeyLoginService").navigation();
                    if (oneKeyLoginService!= null) {
                        oneKeyLoginService.authorize(activity);
                    }
                    headerFooterAdapter.notifyItemChanged(position);
                }
            }
        });
        
        // The skeleton stays until the state view is changed by the first load's callbacks.
        stateView.showGridSkeleton(recyclerView, headerFooterAdapter, null);
    }

    public static FocusSupplierFragment newInstance() {
        return new FocusSupplierFragment();
    }
    
    private void updateTabState() {
        activity.updateFocusPoint(false);
    }

    /**
     * Tags the loaded suppliers with a shared request number and reports the request.
     */
    private void reportRequest(List<FocusSupplierNewEntity.Item> items) {
        // All suppliers in one response share a request number made of a prefix and
        // System.nanoTime(). Each supplier's expose_no is that number with its supplierId
        // appended.
        String request_no = ScreenMetrics.requestNoPrefix + System.nanoTime();
        StringBuilder supplier_list = new StringBuilder();
        for (FocusSupplierNewEntity.Item item : items) {
            item.request_no = request_no;
            item.expose_no = request_no + item.supplierId;
            supplier_list.append(item.supplierId);
            supplier_list.append(",");
        }
        // Drops the trailing separator; for example, suppliers 7 and 9 give "7,9".
        if (supplier_list.toString().endsWith(",")) {
            supplier_list.deleteCharAt(supplier_list.length() - 1);
        }
        MinerixTracking.recordEvent(context, "new_item_list", "c_request", "c_request", null, MinerixSegments.of("tab=\u5173\u6ce8\u4e0a\u65b0", "request_no=" + request_no, "supplier_list=" + supplier_list.toString()));
    }
    
    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }
    
    /**
     * Clearing version and pageNum makes the next response act as a fresh first page that supplies
     * a new version.
     */
    private void reload() {
        version = "";
        pageNum = 1;
        loadData(true, false);
    }
    
    // 当前是否对用户可见
    private boolean visibleToUser;

    @Override
    protected void onVisibilityChanged(boolean visibility) {
        // The stored flag lets onSuccess choose between clearing the focus marker and reporting
        // newStatus.
        visibleToUser = visibility;
        if (visibility) {
            updateTabState();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the page at the current pageNum and version and appends it, without resetting
        // any paging state.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When there is no network, or a load-more is already running, the layout's refresh is
        // called, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            pullRefreshLayout.refresh();
            ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        }
        if (pullRefreshLayout.isLoadingMore()) {
            pullRefreshLayout.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        
        // Reports exposure for the items currently shown before they are replaced by the reload
        // below.
        ListExposureReporter.reportListExposure(context, items, headerFooterAdapter, "e_item", "itemId", null, null);
        
        // Resets to the first page and loads it as a pull reload, so the result replaces items and
        // errors go to the pull layout.
        version = "";
        pageNum = 1;
        loadData(true, true);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int x, int y) {
        // The offset is estimated from the first visible row. For example, with firstPosition 3,
        // height 200, top decoration 10 and getTop -50, firstItemScroll is 60 and scrollY is 3 ×
        // 210 + 60 = 690. The back-to-top button shows once that reaches
        // ScreenMetrics.scrollThreshold.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstPosition);
        if (firstView != null) {
            // approximate scroll offset, assuming all items share the first item's height
            int itemHeight = firstView.getHeight();
            int topSpace = layoutManager.getTopDecorationHeight(firstView);
            int firstItemScroll = topSpace - firstView.getTop();
            int scrollY = firstPosition * (itemHeight + topSpace) + firstItemScroll;
            listToTopView.setVisibility(scrollY >= ScreenMetrics.scrollThreshold ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initView() {
        // The cast requires DistributeTodayNewStyle2Activity as host and throws ClassCastException
        // under any other activity; activity is used throughout for presenters and the focus
        // marker.
        activity = (DistributeTodayNewStyle2Activity) getActivity();
        pullRefreshLayout = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_pull_refresh);
        stateView = (VVICStateView) rootView.findViewById(R.id.vvic_state_view);
        listToTopView = rootView.findViewById(R.id.list_to_top);
        topTabView = rootView.findViewById(R.id.ll_top_tab);

        // Guards against registering twice, which greenrobot EventBus rejects with an exception.
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // A completed login resets paging and reloads, so follow state reflects the new account.
        if (event != null) {
            reload();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions at or beyond the size of items are ignored.
        if(position >= items.size())
            return;
        FocusSupplierNewEntity.Item item = items.get(position);
        String item_source = "fav_shop";
        // Type 1 maps to "fav_shop" and every other type maps to "rec"; both branches overwrite
        // the initial value.
        if (item.type == 1) {
            item_source = "fav_shop";
        } else {
            item_source = "rec";
        }
        
        // One exposure is recorded for the supplier at its list index, then one for each nested
        // item at its own index. All of them carry the supplier's request_no and expose_no.
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "new_item_list", "e_supplier", item.supplierId,
                IndexUtils.makeIndexPair(position), MinerixSegments.of("tab=\u5173\u6ce8\u4e0a\u65b0", "item_source=" + item_source, "request_no=" + item.request_no, "expose_no=" + item.expose_no));
        if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
            for (int i = 0; i < item.itemList.size(); i++) {
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "new_item_list", "e_item", item.itemList.get(i).itemId,
                        IndexUtils.makeIndexPair(i), MinerixSegments.of("tab=\u5173\u6ce8\u4e0a\u65b0", "request_no=" + item.request_no, "expose_no=" + item.expose_no));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_distribute_focus_supplier;
    }

    @Override
    public void initData() {
        // The adapters must exist before reload, because loadData's callbacks use them. The views
        // bound in initView must exist before this, because initRecyclerView uses them.
        initRecyclerView();
        listToTopView.setVisibility(View.GONE);
        listToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                scrollToTop();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        reload();
    }

    /**
     * Retries as a non-pull reload with the current pageNum and version, so a successful result
     * replaces the list. When offline, only a toast is shown.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadData(true, false);
            } else {
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }
}
