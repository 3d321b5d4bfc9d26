/*
 * Shows daily new goods in a two-column grid, with sort tabs, market and category popups and a
 * service filter side menu, and loads pages through DistributeGoodsPresenter. The filter state
 * lives in fields: sort tag, market, category, extra filter, sort order, and the panel's price
 * range and tags. Category, market, tab and filter-confirm changes all call reloadFirstPage, which
 * resets pageIndex to 1 and calls loadGoods. loadGoods cancels any earlier request and sends the
 * current state. On success it replaces or appends goodsItems and advances pageIndex while pages
 * remain. initData builds tabs, list, popups and panel from views bound in initView, then makes
 * the first load.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberStringUtils;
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
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeTodayNewStyle2Activity;
import com.draletia.vvic.activity.distribute.adapter.DistributeGoodsAdapter;
import com.draletia.vvic.business.SearchResultFilterHelper2;
import com.draletia.vvic.business.ServiceFilterPanel;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DistributeTodayFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        NavigationTabLayout.OnTabSelectListener,
        HeaderFooterAdapter.ItemClickListener {

    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    View listToTopButton;
    LinearLayout topTabLayout;
    TitleBar titleBar;
    NavigationTabLayout navigationTab;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    FilterMenuLayout filterMenuLayout;

    private RecyclerView recyclerView;

    private DistributeTodayNewStyle2Activity hostActivity;
    private HeaderFooterAdapter recyclerAdapter;
    private DistributeGoodsAdapter goodsAdapter;
    private SearchResultFilterHelper2 marketPopupHelper;
    private List<DistributeGoodsEntity.Item> goodsItems = new ArrayList<>();

    private int pageIndex = 1;
    private String marketId;
    private String categoryId;
    private String extraFilter;

    private ServiceFilterPanel filterHelper;

    /**
     * These four strings are the tab tags, are sent to the presenter as currentSort, and are
     * mapped to report ids in reportSortFilter.
     */
    private final String sortDefault = "default";
    private final String sortPriceAsc = "price-asc";
    private final String sortPriceDesc = "price-desc";
    private final String sortHotDesc = "hot-desc";

    private String currentSort = sortDefault;
    /**
     * Set only by the category popup callback; it starts empty, so requests made before any popup
     * change send an empty order.
     */
    private String sortOrder = "";

    /**
     * Holds the latest request so the next loadGoods call can cancel it before issuing a new one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestDisposable;

    public static DistributeTodayFragment newInstance() {
        DistributeTodayFragment fragment = new DistributeTodayFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_distribute_today_new_style;
    }

    @Override
    public void initView() {

        refreshView = rootView.findViewById(R.id.rv_pull_refresh);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        listToTopButton = rootView.findViewById(R.id.list_to_top);
        topTabLayout = rootView.findViewById(R.id.ll_top_tab);
        titleBar = rootView.findViewById(R.id.title_bar);
        navigationTab = rootView.findViewById(R.id.top_nav_tab_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
        appBarLayout = rootView.findViewById(R.id.appbar_Layout);
        filterMenuLayout = rootView.findViewById(R.id.layout_filter_menu);

        // The cast requires this fragment to be hosted by DistributeTodayNewStyle2Activity; any
        // other host throws ClassCastException here.
        hostActivity = ((DistributeTodayNewStyle2Activity)getActivity());
    }

    private void initTabs() {
        final List<NavigationTabItem> itemList = new ArrayList<>();
        itemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setSelectedTag(sortDefault)
                .build());
        itemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedTag(sortHotDesc)
                .build());
        // The price tab alternates icons, and it carries price-asc as its selected tag and
        // price-desc as its normal tag, so both price sorts come from this one tab.
        itemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedIcon(R.drawable.ic_sort_type_asc)
                .setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setSelectedTag(sortPriceAsc)
                .setNormalTag(sortPriceDesc)
                .build());
        // The filter tab is locked and has no selected tag; tapping it goes to onTabLocked, which
        // opens the side menu rather than changing the sort.
        itemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_filter))
                .setLocked(true)
                .setLeftIconVisible(true)
                .setLeftDividerVisible(true)
                .setSelectedIcon(R.drawable.ic_filter_tag_red)
                .setNormalIcon(R.drawable.ic_filter_tag_gray)
                .build());
        navigationTab.setNavigationList(itemList);
        navigationTab.setTabItemSelectListener(this);
    }

    private void initRecyclerView() {
        recyclerView = refreshView.getRefreshableView();

        refreshView.setOnRefreshListener(this);
        refreshView.setOnScrollChangeListener(this);

        goodsAdapter = new DistributeGoodsAdapter(context, goodsItems);
        // HeaderFooterAdapter wraps the goods adapter, and both share the goodsItems list, so
        // loadGoods only has to change that list and notify the wrapper.
        recyclerAdapter = new HeaderFooterAdapter(goodsAdapter);
        recyclerAdapter.setClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        goodsAdapter.setOnItemViewClickListener(new DistributeGoodsAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(DistributeGoodsEntity.Item item, int position) {
                // An item counts as sold out ("1") only when isLack equals "2"; any other value
                // reports an empty sellout segment.
                String sellout = "2".equals(item.isLack) ? "1" : "";
                MinerixTracking.trackClickWithIndexAndSegment(context, "new_item_list", "c_item", item.itemId, IndexUtils.makeIndexPair(position),
                        MinerixSegments.of("sellout=" + sellout, "tab=全部新品"));
            }
        });
        // The grid skeleton stays in place until a load result or state view replaces it.
        stateView.showGridSkeleton(recyclerView, recyclerAdapter, null);
    }

    private void initFilterPopup() {
        marketPopupHelper = new SearchResultFilterHelper2(context, SearchResultFilterHelper2.CODE_ONE,
                new SearchResultFilterHelper2.FilterChangeListener() {
                    @Override
                    public void onCategoryChanged(int m, int c, String order) {
                        // An id of 0 means nothing is selected and is sent as an empty string, so
                        // 0 and "no filter" are treated alike.
                        marketId = m == 0 ? "" : String.valueOf(m);
                        categoryId = c == 0 ? "" : String.valueOf(c);
                        sortOrder = order;
                        reloadFirstPage();
                    }

                    @Override
                    public void onMarketChanged(String i) {
                        // extraFilter stays null until the first market change, so earlier
                        // requests pass null for it.
                        extraFilter = i;
                        reloadFirstPage();
                    }
                });
        rootView.findViewById(R.id.ll_market).setOnClickListener(DistributeTodayFragment.this::onMarketClick);
        rootView.findViewById(R.id.ll_category).setOnClickListener(DistributeTodayFragment.this::onCategoryClick);

        if (marketPopupHelper != null) {
            marketPopupHelper.setMarketPanel(rootView.findViewById(R.id.view_market_pop_show));
            marketPopupHelper.setCategoryPanel(rootView.findViewById(R.id.view_category_pop_show));
            marketPopupHelper.setMarketLabel((TextView) rootView.findViewById(R.id.tv_market));
            marketPopupHelper.setMarketArrow((ImageView) rootView.findViewById(R.id.iv_market));
            marketPopupHelper.setCategoryLabel((TextView) rootView.findViewById(R.id.tv_category));
            marketPopupHelper.setCategoryArrow((ImageView) rootView.findViewById(R.id.iv_category));
        }
    }

    @SensorsDataInstrumented
    private void onMarketClick(View view) {
        if (marketPopupHelper != null) {
            marketPopupHelper.onMarketFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View view) {
        if (marketPopupHelper != null) {
            marketPopupHelper.onCategoryFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void initData() {
        initTabs();
        initRecyclerView();
        // initFilterPopup must run before the panel block below, because that block passes
        // filterHelper to marketPopupHelper.
        initFilterPopup();

        listToTopButton.setVisibility(View.GONE);
        listToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                scrollToTop(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // filterHelper is created only when the menu has a content view. loadGoods reads its
        // prices and tags, so the first load below relies on it being set.
        if (filterMenuLayout.getContentView() != null) {
            final ArrayList<NewStyleFilterEntity.Service> dataList = new ArrayList<>();
            filterHelper = new ServiceFilterPanel(context, filterMenuLayout.getContentView(), dataList);
            filterHelper.setConfirmListener(new FilterConfirmListener(this));
        }

        if (filterHelper != null) {
            marketPopupHelper.setFilterAdapter(filterHelper);
        }

        loadGoods(true, false);
    }

    /**
     * Static nested class that keeps an explicit owner reference. It checks isDetached before
     * touching the owner's views.
     */
    private static class FilterConfirmListener implements ServiceFilterPanel.OnConfirmListener {
        DistributeTodayFragment owner;

        @Override
        public void onConfirm() {
            if (!owner.isDetached()) {
                owner.filterMenuLayout.close();
                // The filter tab shows as selected only while the panel has a selection, so
                // clearing all filters resets the tab.
                owner.navigationTab.setSelectedState(owner.filterHelper.hasSelection());
                // The price range is reported as "start-end", for example "10-50", taken straight
                // from the panel fields.
                MinerixTracking.trackClickWithIndexAndSegment(owner.context, "market_item_list",
                        "c_filter_price", owner.filterHelper.startPrice + "-" + owner.filterHelper.endPrice, null, null);
                if (!TextUtils.isEmpty(owner.filterHelper.selectedTags)) {
                    MinerixTracking.trackClickInSection(owner.context, "market_item_list",
                            "c_filter_schedule", owner.filterHelper.selectedTags);
                }
                owner.reloadFirstPage();
            }
        }

        private FilterConfirmListener(DistributeTodayFragment d) {
            owner = d;
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // Estimates how far the list has scrolled and shows the back-to-top button once that
        // distance reaches one screen height.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();

        View firstVisibleChild = layoutManager.findViewByPosition(position);
        if (firstVisibleChild != null) {
            int itemHeight = firstVisibleChild.getHeight();
            int topDecorationHeight = layoutManager.getTopDecorationHeight(firstVisibleChild);
            position /= 2;//双列
            // Example: first visible position 7 gives row 3; with item height 400, decoration 10
            // and child top -50, the offset is (10 + 50) + 3 * 410 = 1290, so on a 1280-pixel
            // screen the button shows.
            int itemPosition = (topDecorationHeight - firstVisibleChild.getTop()) + position * (itemHeight + topDecorationHeight);
            listToTopButton.setVisibility(itemPosition >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions past the goods list, such as footer rows, are ignored.
        if (position >= goodsItems.size()) return;

        DistributeGoodsEntity.Item item = goodsItems.get(position);
        String sellout = "2".equals(item.isLack) ? "1" : "";
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "new_item_list",
                "e_item", item.itemId, IndexUtils.makeIndexPair(position),
                MinerixSegments.of("sellout=" + sellout, "tab=全部新品", "request_no=" + item.request_no, "expose_no=" + item.expose_no));
    }

    @Override
    public void onTabSelected(int selectedIndex, String selectedTag, NavigationTabItem item,
                              int prevSelectedIndex, NavigationTabItem prevItem) {
        // For the price tab the tag is price-asc or price-desc, depending on the tab's state.
        // Every tab change reloads from page 1 before the sort is reported.
        currentSort = selectedTag;
        reloadFirstPage();
        reportSortFilter(currentSort);
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        loadGoods(true, false);
    }

    /**
     * scrollToPosition jumps without animation. smooth=true also re-expands the app bar, so the
     * toolbar and tabs come back into view after the jump.
     */
    private void scrollToTop(boolean smooth) {
        recyclerView.scrollToPosition(0);
        if (smooth) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void onTabLocked() {
        // Calls restoreSelection on the panel before it is shown, then opens the side menu.
        if (filterHelper != null) {
            filterHelper.restoreSelection();
        }
        filterMenuLayout.open();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // newData is false, so a successful result is appended to goodsItems, and errors go to the
        // inline load message rather than the full-page state.
        loadGoods(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, the refresh state is ended at once and a toast is shown, with no request
        // sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            this.refreshView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        // A second load-more while one is running is rejected in the same way, which avoids
        // overlapping page requests.
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showTextRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        // Reports exposure of the items currently in the list before the reload replaces them.
        ListExposureReporter.reportListExposure(hostActivity, goodsItems, recyclerAdapter, "e_item", "itemId", null, null);
        pageIndex = 1;
        // newData=true makes the result replace the list. scrollLoad=true keeps errors inline and
        // leaves the full-page state view alone.
        loadGoods(true, true);
    }

    private void reportItemRequest(List<DistributeGoodsEntity.Item> items) {
        // One request number is shared by every item in the batch. Each item's expose number
        // appends its own itemId to it.
        String requestNo = ScreenMetrics.idPrefix + System.nanoTime();
        StringBuilder idBuilder = new StringBuilder();
        for (DistributeGoodsEntity.Item item : items) {
            item.request_no = requestNo;
            item.expose_no = requestNo + item.itemId;
            idBuilder.append(item.itemId).append(",");
        }

        String idList = idBuilder.toString();
        // Drops the trailing comma, so items 5 and 9 give "5,9"; an empty batch leaves item_list
        // empty.
        if (idList.endsWith(",")) {
            idBuilder.deleteCharAt(idBuilder.length() - 1);
        }
        MinerixTracking.trackClickWithIndexAndSegment(context, "new_item_list", "c_request", "c_request", null,
                MinerixSegments.of("tab= 关注上新", "request_no=" + requestNo, "item_list=" + idBuilder.toString()));
    }

    private void reportSortFilter(String tag) {
        String altId = "0";
        // Price-asc maps to 10, price-desc to 11 and hot-desc to 30. Default and any unknown tag
        // report 0.
        switch (tag) {
            case sortDefault:
                altId = "0";
                break;
            case sortPriceAsc:
                altId = "10";
                break;
            case sortPriceDesc:
                altId = "11";
                break;
            case sortHotDesc:
                altId = "30";
                break;
            default:
                break;
        }
        MinerixTracking.trackFragmentClick(this, "c_filter_sort", altId, null, "");
    }

    /**
     * Retry action for the full-page error views; it reloads only when the network is available,
     * and otherwise shows a toast.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                loadGoods(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    private void loadGoods(final boolean newData, final boolean scrollLoad) {

        // Cancelling first means only the most recent filter state has a live request.
        if (requestDisposable != null) {
            requestDisposable.cancel();
        }

        // normalizeRange returns the two price bounds that are passed below as the min and max
        // price arguments.
        String[] prices = NumberStringUtils.normalizeRange(filterHelper.startPrice, filterHelper.endPrice);
        // The arguments after the two listeners carry the whole filter state: sort tag, page, the
        // two price bounds, extraFilter, marketId, categoryId, sortOrder and the panel's selected
        // tags.
        requestDisposable = new DistributeGoodsPresenter()
                .fetchDailyNewGoods(hostActivity,
                        new ResultCallback<DistributeGoodsEntity>() {
                            @Override
                            public void onError(ApiError2 apiError) {
                                // Only a full reload (newData without scrollLoad) replaces the
                                // page with an error view, where code -50005 gets the
                                // network-error view. Other loads show the message inline on the
                                // pull-to-refresh view.
                                if (newData && !scrollLoad) {
                                    if (apiError.getErrorCode() == -50005) {
                                        stateView.showNetworkError(new StateRetryListener());
                                    } else {
                                        stateView.showLoadFailureDefault(new StateRetryListener());
                                    }
                                } else {
                                    refreshView.setLoadException(apiError.getErrorMsg());
                                }
                            }

                            @Override
                            public void onSuccess(DistributeGoodsEntity data) {
                                if (data == null) {
                                    return;
                                }

                                List<DistributeGoodsEntity.Item> itemList = data.itemList.recordList;
                                if (itemList != null && itemList.size() > 0) {
                                    refreshView.setScrollLoadEnabled(true);
                                    // With pageCount 3, a successful page 1 moves pageIndex to 2
                                    // and reports more data. Once pageIndex reaches 3, finishLoad
                                    // reports that no more pages remain.
                                    if (pageIndex < data.itemList.pageCount) {
                                        pageIndex++;
                                        refreshView.finishLoad(true, true);
                                    } else {
                                        refreshView.finishLoad(false, true);
                                    }

                                    reportItemRequest(itemList);
                                    // A full load replaces the list and scrolls to the top without
                                    // expanding the app bar. It also clears the adapter's clicked
                                    // state and passes newStatus to the host activity.
                                    if (newData) {
                                        goodsItems.clear();
                                        goodsItems.addAll(itemList);
                                        recyclerAdapter.notifyDataSetChanged();
                                        scrollToTop(false);
                                        recyclerAdapter.clearClicked();
                                        hostActivity.updateFocusPoint(data.newStatus);
                                    } else {
                                        goodsItems.addAll(itemList);
                                        recyclerAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty first page shows the empty view with its tip text;
                                    // an empty later page just ends loading with no more data.
                                    if (pageIndex == 1) {
                                        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                            @Override
                                            public void onEmptyViewShown(View emptyView) {
                                                ((TextView) emptyView.findViewById(R.id.tv_empty))
                                                        .setText(R.string.m_physical_empty_data_tips);
                                            }
                                        });
                                    } else {
                                        refreshView.finishLoad(false, true);
                                    }
                                }
                            }
                        }, new LoadingListener() {
                            @Override
                            public void hideLoading() {
                                // Only for full reloads, this callback resets the state view: it
                                // puts it into its loading state and hides the error, failure and
                                // empty views.
                                if (newData && !scrollLoad) {
                                    stateView.showLoading();
                                    stateView.hideNetworkError();
                                    stateView.hideLoadFailureView();
                                    stateView.hideEmptyView();
                                }
                            }

                            @Override
                            public void showLoading() {
                                // Scroll loads call refreshView.refresh(), and full reloads call
                                // stateView.hideLoading(). Refresh loads (newData and scrollLoad
                                // both false) do nothing here.
                                if (!scrollLoad) {
                                    if (newData) {
                                        stateView.hideLoading();
                                        return;
                                    }
                                } else {
                                    refreshView.refresh();
                                    return;
                                }
                                return;
                            }
                        }, currentSort, pageIndex, prices[0], prices[1], extraFilter, marketId, categoryId, sortOrder, filterHelper.selectedTags);

    }
}
