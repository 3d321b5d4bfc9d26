/*
 * Lists daily new goods as a paged two-column grid that can be sorted from a tab bar and narrowed
 * by market, category, price and service filters. initView binds the views, initData wires the
 * tabs, grid, filter helper and filter panel before loading the first page, and initTitleBar sets
 * the title and consult button. Each sort or filter change stores its value in a field and calls
 * reloadFirstPage, which sets pageIndex to 1 and calls loadGoods. loadGoods cancels the previous
 * request and sends every current filter field. Its callback replaces or extends goodsItems, the
 * list behind the grid adapter, and advances pageIndex while more pages remain.
 */
package com.draletia.vvic.activity.distribute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import service.api.UdeskImService;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "new_item_list")
public class DistributeTodayNewStyleActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, NavigationTabLayout.OnTabSelectListener {
    /**
     * start and initView use the same literal key, so it must stay equal to this constant.
     */
    private static final String TITLE_KEY = "get_title_key";
    private String title;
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
    private DistributeGoodsAdapter goodsAdapter;
    private HeaderFooterAdapter recyclerAdapter;
    private ServiceFilterPanel filterPanel;
    /**
     * Holds the request last issued by loadGoods, which cancels it before starting the next one.
     */
    private AsyncSubscription requestHandle;
    private boolean isLoading;
    /**
     * This is the list handed to DistributeGoodsAdapter in initRecyclerView; loadGoods clears or
     * appends it in place and then notifies recyclerAdapter.
     */
    private List<DistributeGoodsEntity.Item> goodsItems;
    /**
     * The page sent with the next request: it is set to 1 before a fresh load and incremented on
     * success only while below pageCount. With pageCount 3, loading page 1 moves it to 2, then to
     * 3, and after page 3 it stays at 3.
     */
    private int pageIndex;
    /**
     * These four tags are set on the tabs in initTabs, copied into sortOrder by onTabSelected, and
     * matched by the literals in trackSortFilter's switch.
     */
    private final String sortDefault;
    private final String sortPriceAsc;
    private final String sortPriceDesc;
    private final String sortHotDesc;
    private String sortOrder;
    private SearchResultFilterHelper2 filterHelper;
    /**
     * An empty string means no category filter, because onCategoryChanged maps an id of 0 to "".
     */
    private String categoryId;
    private String thirdCategoryId;
    private String tagId;
    /**
     * Stays null until the filter helper reports a market change.
     */
    private String marketId;

    public DistributeTodayNewStyleActivity() {
        this.goodsItems = new ArrayList<DistributeGoodsEntity.Item>();
        this.pageIndex = 1;
        this.sortDefault = "default";
        this.sortPriceAsc = "price-asc";
        this.sortPriceDesc = "price-desc";
        this.sortHotDesc = "hot-desc";
        // Matches the first tab, which initTabs builds already selected.
        this.sortOrder = "default";
        this.tagId = "";
    }

    public static void start(final Context context, final String title) {
        final Intent intent = new Intent(context, DistributeTodayNewStyleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("get_title_key", title);
        context.startActivity(intent);
    }

    /**
     * reset replaces the list and scrolls to the top instead of appending. fromPullRefresh sends
     * errors to the refresh view instead of the full-screen state view. The request uses the
     * current pageIndex, so callers set it first.
     */
    private void loadGoods(final boolean reset, final boolean fromPullRefresh) {
        if (this.requestHandle != null) {
            this.requestHandle.cancel();
        }
        // Dereferences filterPanel, which initData creates only when the filter menu has a content
        // view; only elements 0 and 1 of the result are used, as minimum and maximum price.
        final String[] normalizeRange = NumberStringUtils.normalizeRange(this.filterPanel.startPrice, this.filterPanel.endPrice);
        // The query arguments after the two listeners are sort tag, page, minimum price, maximum
        // price, market, category, third category, tag and the panel's selected tags.
        this.requestHandle = new DistributeGoodsPresenter().fetchDailyNewGoods(this, new ResultCallback<DistributeGoodsEntity>() {
            @Override
            public void onError(final ApiError2 apiError2) {
                // Only a first-page load that is not a pull refresh replaces the screen with an
                // error state; all other failures show the message on the refresh view.
                if (reset && !fromPullRefresh) {
                    // error code -50005 shows the network-error state
                    if (apiError2.getErrorCode() == -50005) {
                        stateView.showNetworkError(new ReloadListener());
                    }
                    else {
                        stateView.showLoadFailureDefault(new ReloadListener());
                    }
                }
                else {
                    refreshView.setLoadException(apiError2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(final DistributeGoodsEntity distributeGoodsEntity) {
                // A null response changes nothing: the list, pageIndex and the views stay as they
                // were.
                if (distributeGoodsEntity != null) {
                    final List<DistributeGoodsEntity.Item> recordList = distributeGoodsEntity.itemList.recordList;
                    if (recordList != null && recordList.size() > 0) {
                        DistributeTodayNewStyleActivity.this.refreshView.setScrollLoadEnabled(true);
                        // pageIndex advances only when the server reports more pages; otherwise
                        // finishLoad(false, true) is called.
                        if (DistributeTodayNewStyleActivity.this.pageIndex < distributeGoodsEntity.itemList.pageCount) {
                            ++DistributeTodayNewStyleActivity.this.pageIndex;
                            DistributeTodayNewStyleActivity.this.refreshView.finishLoad(true, true);
                        }
                        else {
                            DistributeTodayNewStyleActivity.this.refreshView.finishLoad(false, true);
                        }
                        if (reset) {
                            DistributeTodayNewStyleActivity.this.goodsItems.clear();
                            DistributeTodayNewStyleActivity.this.goodsItems.addAll(recordList);
                            DistributeTodayNewStyleActivity.this.recyclerAdapter.notifyDataSetChanged();
                            // Passing false scrolls the grid to the top but leaves the app bar as
                            // it is.
                            scrollToTop(false);
                        }
                        else {
                            DistributeTodayNewStyleActivity.this.goodsItems.addAll(recordList);
                            DistributeTodayNewStyleActivity.this.recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                    else if (pageIndex == 1) {
                        stateView.showEmptyView(emptyView -> ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无数据"));
                    }
                    else {
                        DistributeTodayNewStyleActivity.this.refreshView.finishLoad(false, true);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reset && !fromPullRefresh) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (fromPullRefresh) {
                    refreshView.refresh();
                }
                else if (reset) {
                    stateView.hideLoading();
                }
            }
        }, this.sortOrder, this.pageIndex, normalizeRange[0], normalizeRange[1], this.marketId, this.categoryId, this.thirdCategoryId, this.tagId, this.filterPanel.selectedTags);
    }

    private void initFilterHelper() {
        // onCategoryChanged maps ids of 0 to empty strings. For example, category 12 with
        // thirdCategory 0 sends "12" and "". Both callbacks reload from page 1.
        this.filterHelper = new SearchResultFilterHelper2(this, SearchResultFilterHelper2.CODE_ONE, new SearchResultFilterHelper2.FilterChangeListener() {
            @Override
            public void onCategoryChanged(final int category, final int thirdCategory, final String tag) {
                DistributeTodayNewStyleActivity.this.categoryId = ((category == 0) ? "" : String.valueOf(category));
                DistributeTodayNewStyleActivity.this.thirdCategoryId = ((thirdCategory == 0) ? "" : String.valueOf(thirdCategory));
                DistributeTodayNewStyleActivity.this.tagId = tag;
                reloadFirstPage();
            }

            @Override
            public void onMarketChanged(final String marketId) {
                DistributeTodayNewStyleActivity.this.marketId = marketId;
                reloadFirstPage();
            }
        });
        // The market and category rows forward their clicks to the filter helper, which uses the
        // panels, labels and arrows bound below.
        this.findViewById(R.id.ll_market).setOnClickListener(view -> onMarketClick(view));
        this.findViewById(R.id.ll_category).setOnClickListener(view -> onCategoryClick(view));
        if (this.filterHelper != null) {
            this.filterHelper.setMarketPanel(this.findViewById(R.id.view_market_pop_show));
            this.filterHelper.setCategoryPanel(this.findViewById(R.id.view_category_pop_show));
            this.filterHelper.setMarketLabel((TextView) this.findViewById(R.id.tv_market));
            this.filterHelper.setMarketArrow((ImageView) this.findViewById(R.id.iv_market));
            this.filterHelper.setCategoryLabel((TextView) this.findViewById(R.id.tv_category));
            this.filterHelper.setCategoryArrow((ImageView) this.findViewById(R.id.iv_category));
        }
    }

    private void initTabs() {
        final List<NavigationTabItem> list = new ArrayList<NavigationTabItem>();
        // The first three tabs carry sort tags for onTabSelected, and the price tab carries two:
        // price-asc as its selected tag and price-desc as its normal tag. The fourth tab is built
        // locked and has no sort tag.
        list.add(new NavigationTabItem.Builder().setTitle(this.getString(R.string.m_physical_product_search_result_default)).setSelected(true).setSelectedTag(this.sortDefault).build());
        list.add(new NavigationTabItem.Builder().setTitle(this.getString(R.string.m_physical_product_search_result_sale)).setSelectedTag(this.sortHotDesc).build());
        list.add(new NavigationTabItem.Builder().setTitle(this.getString(R.string.m_physical_product_search_result_price)).setAlternateIcon(true).setSelectedIcon(R.drawable.ic_sort_type_asc).setAlternateSelectedIcon(R.drawable.ic_sort_type_desc).setNormalIcon(R.drawable.ic_sort_type_default).setRightIconVisible(true).setSelectedTag(this.sortPriceAsc).setNormalTag(this.sortPriceDesc).build());
        list.add(new NavigationTabItem.Builder().setTitle(this.getString(R.string.m_physical_product_search_result_filter)).setLocked(true).setLeftIconVisible(true).setLeftDividerVisible(true).setSelectedIcon(R.drawable.ic_filter_tag_red).setNormalIcon(R.drawable.ic_filter_tag_gray).build());
        this.navigationTab.setNavigationList(list);
        this.navigationTab.setTabItemSelectListener(this);
    }

    private void initRecyclerView() {
        this.recyclerView = this.refreshView.getRefreshableView();
        this.refreshView.setOnRefreshListener(this);
        this.refreshView.setOnScrollChangeListener(this);
        this.goodsAdapter = new DistributeGoodsAdapter(this, this.goodsItems);
        this.recyclerAdapter = new HeaderFooterAdapter(this.goodsAdapter);
        // onScrollChanged casts to GridLayoutManager and divides by 2, so it depends on this
        // two-column layout.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(this.recyclerAdapter);
        // Shows a grid skeleton until the first response arrives.
        this.stateView.showGridSkeleton(this.recyclerView, this.recyclerAdapter, null);
    }

    @SensorsDataInstrumented
    private void onMarketClick(final View view) {
        if (this.filterHelper != null) {
            this.filterHelper.onMarketFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(final View view) {
        if (this.filterHelper != null) {
            this.filterHelper.onCategoryFilterClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConsultClick(final View view) {
        final UdeskImService udeskImService = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
        if (udeskImService != null) {
            udeskImService.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void trackSortFilter(final String sort) {
        // Any tag not listed below, including default, is tracked with code "0"; price-desc, for
        // example, yields "11".
        String sortCode = "0";
        switch (sort) {
            case "price-asc": {
                sortCode = "10";
                break;
            }
            case "price-desc": {
                sortCode = "11";
                break;
            }
            case "hot-desc": {
                sortCode = "30";
                break;
            }
            case "default": {
                break;
            }
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", sortCode, null, "");
    }

    private void scrollToTop(final boolean expandAppBar) {
        this.recyclerView.scrollToPosition(0);
        // Only the back-to-top button passes true; loadGoods passes false after a reset.
        if (expandAppBar) {
            this.appBarLayout.setExpanded(true);
        }
    }

    private void reloadFirstPage() {
        // Each sort, filter and category change goes through here, so a new query always starts at
        // page 1 with the list replaced.
        this.pageIndex = 1;
        this.loadGoods(true, false);
    }

    @Override
    protected void initData() {
        // initRecyclerView must run before loadGoods, whose callbacks use recyclerAdapter, and
        // initFilterHelper must run before filterHelper.setFilterAdapter below.
        this.initTabs();
        this.initRecyclerView();
        this.initFilterHelper();
        this.listToTopButton.setVisibility(View.GONE);
        this.listToTopButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(final View view) {
                DistributeTodayNewStyleActivity.this.scrollToTop(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (this.filterMenuLayout.getContentView() != null) {
            this.filterPanel = new ServiceFilterPanel(this, this.filterMenuLayout.getContentView(), new ArrayList<NewStyleFilterEntity.Service>());
            this.filterPanel.setConfirmListener(new ConfirmListener());
        }
        // With no filter content view, filterPanel stays null and the helper gets no filter
        // adapter.
        if (this.filterPanel != null) {
            this.filterHelper.setFilterAdapter(this.filterPanel);
        }
        this.loadGoods(true, false);
    }

    @Override
    protected int initTitleBar() {
        String title;
        if (TextUtils.isEmpty(this.title)) {
            title = this.getString(R.string.m_physical_str_today_new_style);
        }
        else {
            title = this.title;
        }
        this.titleBar.setCenterTextViewContent(this.title = title);
        this.titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_consult_grey));
        titleBar.setRightLayoutListener((View view) -> onConsultClick(view));
        return 1;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Requests the page in pageIndex without reset, so the results are appended to goodsItems.
        this.loadGoods(false, false);
    }

    @Override
    public void onLoadMore(final PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Both early exits call refreshView.refresh() and show a toast instead of loading.
        if (!NetworkUtils.isAvailable(this)) {
            this.refreshView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // Reports exposure of the goods listed so far before the list is reloaded from page 1 with
        // the pull-refresh flag set.
        ListExposureReporter.reportListExposure(this, this.goodsItems, this.recyclerAdapter, "e_item", "itemId", null, null);
        this.pageIndex = 1;
        this.loadGoods(true, true);
    }

    @Override
    public void onScrollChanged(final RecyclerView recyclerView, final int dx, final int dy) {
        final GridLayoutManager gridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
        final int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        final View viewByPosition = gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
        // The estimate is full rows above times row height, plus the part of the first row
        // scrolled off. For example, position 6, item height 300, top decoration 10 and top -50
        // give 3 × 310 + (10 + 50) = 990, compared with ScreenMetrics.scrollThreshold. Position 7
        // gives the same result, because both items of a row share it.
        if (viewByPosition != null) {
            final int height = viewByPosition.getHeight();
            final int topDecorationHeight = gridLayoutManager.getTopDecorationHeight(viewByPosition);
            // approximate scrolled distance of the two-column grid decides whether the back-to-top button shows
            this.listToTopButton.setVisibility((firstVisibleItemPosition / 2 * (height + topDecorationHeight) + (topDecorationHeight - viewByPosition.getTop()) >= ScreenMetrics.scrollThreshold) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.m_physical_activity_distribute_today_newstyle);
        this.title = this.getIntent().getStringExtra("get_title_key");
        this.refreshView = (PullToRefreshRecyclerView) this.findView(R.id.rv_pull_refresh);
        this.stateView = (VVICStateView) this.findView(R.id.vvic_state_view);
        this.listToTopButton = this.findView(R.id.list_to_top);
        this.topTabLayout = (LinearLayout) this.findView(R.id.ll_top_tab);
        this.titleBar = (TitleBar) this.findView(R.id.title_bar);
        this.navigationTab = (NavigationTabLayout) this.findView(R.id.top_nav_tab_layout);
        this.toolbar = (Toolbar) this.findView(R.id.toolbar);
        this.appBarLayout = (AppBarLayout) this.findView(R.id.appbar_Layout);
        this.filterMenuLayout = (FilterMenuLayout) this.findView(R.id.layout_filter_menu);
    }

    @Override
    public void onTabLocked() {
        if (this.filterPanel != null) {
            // Restores the panel's selection before the menu opens.
            this.filterPanel.restoreSelection();
        }
        this.filterMenuLayout.open();
    }

    @Override
    protected void onDestroy() {
        // Reports exposure of the current goods before the activity is torn down.
        ListExposureReporter.reportListExposure(this, this.goodsItems, this.recyclerAdapter, "e_item", "itemId", null, null);
        super.onDestroy();
    }

    @Override
    public void onTabSelected(final int index, final String sortTag, final NavigationTabItem tab, final int previousIndex, final NavigationTabItem previousTab) {
        // Stores the tab's tag as the sort order and reloads from page 1; the tracked value is the
        // newly stored tag.
        this.sortOrder = sortTag;
        this.reloadFirstPage();
        this.trackSortFilter(this.sortOrder);
    }

    private class ConfirmListener implements ServiceFilterPanel.OnConfirmListener {
        @Override
        public void onConfirm() {
            // Skipped while the activity is finishing; otherwise closes the menu, marks the filter
            // tab according to whether any option is selected, and reloads from page 1.
            if (!DistributeTodayNewStyleActivity.this.isFinishing()) {
                DistributeTodayNewStyleActivity.this.filterMenuLayout.close();
                DistributeTodayNewStyleActivity.this.navigationTab.setSelectedState(DistributeTodayNewStyleActivity.this.filterPanel.hasSelection());
                DistributeTodayNewStyleActivity.this.reloadFirstPage();
            }
        }
    }

    private class ReloadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries with reset but keeps the current pageIndex; when offline it only shows a
            // toast.
            if (NetworkUtils.isAvailable(DistributeTodayNewStyleActivity.this)) {
                DistributeTodayNewStyleActivity.this.loadGoods(true, false);
            }
            else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
