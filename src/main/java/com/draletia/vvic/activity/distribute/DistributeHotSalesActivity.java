/*
 * Shows a two-column grid of paged goods under a collapsing banner, with sort tabs, market and
 * category popups and a side filter panel that together form one query. Changes to sort, market,
 * category or filter go through resetAndLoad, which sets pageIndex to 1 and calls loadData.
 * loadData cancels any pending request and sends the current sort, price range, market, category
 * and tags. Its two flags decide whether the reply drives the full-screen state view or the
 * pull-to-refresh footer. dataList is shared with the adapter and changed in place, and pageIndex
 * moves forward only inside the success callback.
 */
package com.draletia.vvic.activity.distribute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberStringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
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
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.adapter.DistributeGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SearchResultFilterHelper2;
import com.draletia.vvic.business.ServiceFilterPanel;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;

import app.constants.ScreenMetrics;
import service.api.UdeskImService;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and scroll listener, so the pull-to-refresh callbacks below are wired to
 * refreshLayout in initRecyclerView.
 */
@BiPage(biPageName = "hot_item_list")
public class DistributeHotSalesActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {
    /**
     * Extra shared by start() and initView(). initTitleBar falls back to a string resource when it is
     * missing or empty.
     */
    private static final String EXTRA_TITLE_KEY = "get_title_key";
    /**
     * Built only when the filter menu has a content view. loadData reads its startPrice, endPrice
     * and selectedTags on every request.
     */
    private ServiceFilterPanel filterPresenter;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Only categoryName starts as an empty string. marketId, categoryId and marketName stay null
     * until a popup callback sets them.
     */
    private String marketId, categoryId, marketName, categoryName = "";
    /**
     * Handle for the pending request, which loadData cancels before it starts the next one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestDisposable;
    private SearchResultFilterHelper2 marketCategoryPopup;
    private RecyclerView recyclerView;
    /**
     * The same list instance is passed to the adapter and to exposure reporting. loadData changes
     * it in place and then notifies wrapperAdapter.
     */
    private List<DistributeGoodsEntity.Item> dataList = new ArrayList<>();
    private DistributeGoodsAdapter adapter;
    private String titleText;
    /**
     * One-based page number that the next request sends. resetAndLoad and onLoadMore set it back
     * to 1.
     */
    private int pageIndex = 1;
    private boolean isLoading;

    PullToRefreshRecyclerView refreshLayout;
    VVICStateView stateView;
    View listToTopView;
    ImageView coverImage;
    TitleBar titleBar;
    NavigationTabLayout navigationTab;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    FilterMenuLayout filterMenu;
    /**
     * These tags label the sort tabs and the cases in trackSortEvent, and whichever one sortType
     * holds is sent with each request.
     */
    private final String sortDefault = "default", sortPriceAsc = "price-asc", sortPriceDesc = "price-desc", sortHotDesc = "hot-desc", sortUpTimeDesc = "up_time-desc";
    private String sortType = sortDefault;

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_distribute_hotsales);
        titleText = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        refreshLayout = findView(R.id.rv_pull_refresh);
        stateView = findView(R.id.vvic_state_view);
        listToTopView = findView(R.id.list_to_top);
        coverImage = findView(R.id.iv_cover);
        titleBar = findView(R.id.title_bar);
        navigationTab = findView(R.id.top_nav_tab_layout);
        toolbar = findView(R.id.toolbar);
        appBarLayout = findView(R.id.appbar_Layout);
        filterMenu = findView(R.id.layout_filter_menu);
    }

    @Override
    protected void initData() {
        initNavigationTabs();
        initRecyclerView();
        initMarketCategoryPopup();
        // Starts hidden. onScrollChanged shows it once the grid has scrolled about a screen
        // height.
        listToTopView.setVisibility(View.GONE);
        listToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                scrollToTop(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Without a content view the panel is never built, so filterPresenter stays null and the
        // market/category helper gets no filter adapter.
        if (filterMenu.getContentView() != null) {
            ArrayList<NewStyleFilterEntity.Service> listDate = new ArrayList<>();
            filterPresenter = new ServiceFilterPanel(this, filterMenu.getContentView(), listDate);
            filterPresenter.setConfirmListener(new FilterMenuListener(this));
        }
        if (filterPresenter != null) {
            marketCategoryPopup.setFilterAdapter(filterPresenter);
        }
        // Index 2 is the third tab built in initNavigationTabs, the one tagged sortUpTimeDesc.
        navigationTab.setCurrentTab(2);
    }

    @Override
    protected int initTitleBar() {
        titleText = TextUtils.isEmpty(titleText) ? getString(R.string.m_physical_str_hot_order_product) : titleText;
        ((RelativeLayout.LayoutParams) toolbar.getLayoutParams()).height++;
        titleBar.setCenterTextViewContent(titleText);
        // The right item receives the drawable resource id converted to a string.
        titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_consult_grey));
        titleBar.setRightLayoutListener(this::onConsultClick);
        return 1;
    }

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, DistributeHotSalesActivity.class);
        // NEW_TASK lets callers that hold a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE_KEY, name);
        context.startActivity(intent);
    }

    private void loadData(final boolean isFirstPage, final boolean isLoadMore) {
        if (requestDisposable != null) requestDisposable.cancel();

        // Returns a two-element array whose entries become the lower and upper price arguments at
        // the end of the request.
        String[] rangeArray = NumberStringUtils.normalizeRange(filterPresenter.startPrice, filterPresenter.endPrice);
        requestDisposable = new DistributeGoodsPresenter().fetchHotSalesGoods(this, new ResultCallback<DistributeGoodsEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Only the (true, false) calls from resetAndLoad and RetryListener replace the
                // screen with an error view. The (true, true) call from onLoadMore and the (false,
                // false) call from onRefresh report the error in the list footer instead.
                if (isFirstPage && !isLoadMore) {
                    // Error code -50005 shows the network-error page and any other code shows the
                    // generic failure page. Both retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                    // Collapses the app bar at once, without animation.
                    appBarLayout.setExpanded(false, false);
                } else {
                    refreshLayout.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(DistributeGoodsEntity entity) {
                if (entity == null) {
                    return;
                }
                // 加载Banner图片
                if (pageIndex == 1) {
                    // Runs only while pageIndex is still 1, before the block below can advance it,
                    // so later pages leave the banner untouched.
                    ImageLoader.getInstance().loadUrl(DistributeHotSalesActivity.this, entity.bannerImg).into(coverImage);
                }
                List<DistributeGoodsEntity.Item> recordList = entity.itemList.recordList;
                if (recordList != null && recordList.size() > 0) {
                    refreshLayout.setScrollLoadEnabled(true);
                    // With pageIndex 1 and pageCount 3, pageIndex becomes 2 and finishLoad gets
                    // true. When pageIndex reaches 3, finishLoad gets false.
                    if (pageIndex < entity.itemList.pageCount) {
                        pageIndex++;
                        refreshLayout.finishLoad(true, true);
                    } else {
                        refreshLayout.finishLoad(false, true);
                    }
                    // A first page replaces the whole list and scrolls the grid back to position 0
                    // without expanding the app bar. Later pages are appended.
                    if (isFirstPage) {
                        dataList.clear();
                        dataList.addAll(recordList);
                        wrapperAdapter.notifyDataSetChanged();
                        scrollToTop(false);
                    } else {
                        dataList.addAll(recordList);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                } else if (pageIndex == 1) {
                    // An empty first page shows the empty state, and its text is set once that
                    // view has been inflated.
                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View view) {
                            TextView tvTitle = view.findViewById(R.id.tv_empty);
                            tvTitle.setText("暂无数据");
                        }
                    });
                } else {
                    // An empty later page just ends loading with false.
                    refreshLayout.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // On a full first-page load this callback puts the state view into its loading
                // state and clears any error, failure or empty view.
                if (isFirstPage && !isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // Load-more requests call refreshLayout.refresh(). Full first-page loads hide the
                // state view's loading.
                if (isLoadMore) {
                    refreshLayout.refresh();
                } else {
                    if (isFirstPage) {
                        stateView.hideLoading();
                    }
                }
            }
        }, sortType, pageIndex, rangeArray[0], rangeArray[1], marketName, marketId, categoryId, categoryName, filterPresenter.selectedTags);
    }

    private void initMarketCategoryPopup() {
        marketCategoryPopup = new SearchResultFilterHelper2(this, SearchResultFilterHelper2.CODE_THREE, new SearchResultFilterHelper2.FilterChangeListener() {
            @Override
            public void onCategoryChanged(int marketId, int categoryId, String displayContent) {
                // Zero means no selection and becomes an empty string. For example, 0 becomes ""
                // and 15 becomes "15".
                DistributeHotSalesActivity.this.marketId = (marketId == 0) ? "" : String.valueOf(marketId);
                DistributeHotSalesActivity.this.categoryId = (categoryId == 0) ? "" : String.valueOf(categoryId);
                categoryName = displayContent;
                resetAndLoad();
            }

            @Override
            public void onMarketChanged(String marketName) {
                DistributeHotSalesActivity.this.marketName = marketName;
                resetAndLoad();
            }
        });
        // Clicks go through onMarketClick and onCategoryClick, which forward them to the helper.
        findViewById(R.id.ll_market).setOnClickListener(this::onMarketClick);
        findViewById(R.id.ll_category).setOnClickListener(this::onCategoryClick);
        // The helper gets the market and category panels plus their labels and arrows so it can
        // update them itself.
        if (marketCategoryPopup != null) {
            marketCategoryPopup.setMarketPanel(findViewById(R.id.view_market_pop_show));
            marketCategoryPopup.setCategoryPanel(findViewById(R.id.view_category_pop_show));
            marketCategoryPopup.setMarketLabel(findViewById(R.id.tv_market));
            marketCategoryPopup.setMarketArrow(findViewById(R.id.iv_market));
            marketCategoryPopup.setCategoryLabel(findViewById(R.id.tv_category));
            marketCategoryPopup.setCategoryArrow(findViewById(R.id.iv_category));
        }
    }

    private void initNavigationTabs() {
        List<NavigationTabItem> navigationTabs = new ArrayList<>();
        navigationTabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true).setSelectedTag(sortDefault).build());
        navigationTabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedTag(sortHotDesc).build());
        navigationTabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_new))
                .setSelectedTag(sortUpTimeDesc).build());
        // The price tab toggles its icon and switches between the price-asc tag when selected and
        // the price-desc tag otherwise.
        navigationTabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedIcon(R.drawable.ic_sort_type_asc).setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default).setRightIconVisible(true)
                .setSelectedTag(sortPriceAsc).setNormalTag(sortPriceDesc).build());
        // This tab has no sort tag and is locked. The listener's onTabLocked resets the filter
        // panel and opens the side menu.
        navigationTabs.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_filter))
                .setLeftIconVisible(true)
                .setLocked(true)
                .setLeftDividerVisible(true)
                .setSelectedIcon(R.drawable.ic_filter_tag_red)
                .setNormalIcon(R.drawable.ic_filter_tag_gray).build());
        navigationTab.setNavigationList(navigationTabs);
        navigationTab.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int preIndex, String preTag, NavigationTabItem preTabItem, int curIndex, NavigationTabItem curTabItem) {
                // The sort is taken from the listener's preTag argument. The query then restarts
                // from page 1, and the new sort is logged.
                sortType = preTag;
                resetAndLoad();
                trackSortEvent(sortType);
            }

            @Override
            public void onTabLocked() {
                if (filterPresenter != null) {
                    filterPresenter.resetFilter();
                }
                filterMenu.open();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnScrollChangeListener(this);
        // The adapter is given dataList itself, with display mode 1. The header/footer wrapper is
        // what gets attached and notified.
        adapter = new DistributeGoodsAdapter(this, dataList);
        adapter.setDisplayMode(1);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // Two columns, which matches the divide-by-two row count in onScrollChanged.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        // A grid skeleton is shown over the list until real data arrives.
        stateView.showGridSkeleton(recyclerView, wrapperAdapter, null);
    }

    @Override
    protected void onDestroy() {
        // Reports which items were exposed before the activity is torn down.
        ListExposureReporter.reportListExposure(this, dataList, wrapperAdapter, "e_item", "itemId", null, null);
        super.onDestroy();
    }


    @SensorsDataInstrumented
    private void onMarketClick(View v) {
        if (marketCategoryPopup != null) {
            marketCategoryPopup.onMarketFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View v) {
        if (marketCategoryPopup != null) {
            marketCategoryPopup.onCategoryFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A static nested class that holds an explicit activity reference rather than an implicit
     * outer one.
     */
    private static class FilterMenuListener implements ServiceFilterPanel.OnConfirmListener {
        DistributeHotSalesActivity activity;

        @Override
        public void onConfirm() {
            // Confirmations that arrive while the activity is finishing are ignored.
            if (!activity.isFinishing()) {
                activity.filterMenu.close();
                // The filter tab's selected look follows whether any filter is chosen, and then
                // the list reloads from page 1.
                activity.navigationTab.setSelectedState(activity.filterPresenter.hasSelection());
                activity.resetAndLoad();
            }
        }

        private FilterMenuListener(DistributeHotSalesActivity activity) {
            this.activity = activity;
        }
    }

    @SensorsDataInstrumented
    private void onConsultClick(View v) {
        // The route lookup can return null, in which case no chat opens but the click is still
        // tracked.
        UdeskImService imService = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
        if (imService != null) {
            imService.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Requests the current pageIndex without resetting it and appends the result, since
        // isFirstPage is false.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // When offline, refresh() is called on the layout and a network toast is shown instead of
        // loading.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // A load-more that arrives while isLoadingMore() is true is dropped with a toast.
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // Reports exposure of the current items before the list is reloaded from page 1.
        ListExposureReporter.reportListExposure(this, dataList, wrapperAdapter, "e_item", "itemId", null, null);
        pageIndex = 1;
        loadData(true, true);
    }

    @Override
    public void onScrollChanged(final RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (null != view) {
            int res = view.getHeight();
            int topDecorationHeight = layoutManager.getTopDecorationHeight(view);
            // Rows above the view are firstVisible / 2. Each row is item height plus top
            // decoration, and the partly hidden row adds (decoration − top). For example, position
            // 6, height 300, decoration 10 and top −50 give 3·310 + 60 = 990 px.
            int scrollY = ((firstVisibleItemPosition / 2) * (res + topDecorationHeight)) + (topDecorationHeight - view.getTop());
            listToTopView.setVisibility(scrollY >= ScreenMetrics.SCREEN_HEIGHT ? View.VISIBLE : View.GONE);
        }
    }

    private void trackSortEvent(String sortType) {
        String itemId = "0";
        // A tag that matches no case keeps the item id "0".
        switch (sortType) {
            case sortDefault:
                break;
            case sortHotDesc:
                itemId = "30";
                break;
            case sortUpTimeDesc:
                // The up-time sort also sets the adapter's extra mode to 1, and nothing in this
                // class sets it back.
                adapter.setExtraMode(1);
                itemId = "20";
                break;
            case sortPriceAsc:
                itemId = "10";
                break;
            case sortPriceDesc:
                itemId = "11";
                break;
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", itemId, null, "");
    }

    private void scrollToTop(boolean isToTop) {
        // Always jumps the grid to the first item. Only the button click also expands the app bar
        // with animation.
        recyclerView.scrollToPosition(0);
        if (isToTop) {
            appBarLayout.setExpanded(true);
        }
    }

    private void resetAndLoad() {
        // Reloads as a full first-page load, so errors replace the screen and success replaces the
        // list.
        pageIndex = 1;
        loadData(true, false);
    }


    /**
     * An inner class, so it can call loadData on the enclosing activity.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View retryView) {
            if (NetworkUtils.isNetworkAvailable(DistributeHotSalesActivity.this)) {
                // Retries as a full first-page load and leaves pageIndex as it is.
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
