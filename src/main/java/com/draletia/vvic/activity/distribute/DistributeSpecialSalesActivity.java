/*
 * Shows special-sale goods in a two-column grid under a collapsing banner header, loading them
 * page by page through DistributeGoodsPresenter. initView binds the views and reads the title
 * extra, and initTitleBar styles the header from those bound views. initData then wires the fading
 * title, the sort tabs, the grid, the market and category dropdowns and the service filter panel,
 * and issues the first request. Every sort or filter change goes through reloadFirstPage, which
 * resets pageIndex to 1 and calls loadGoods. loadGoods cancels any pending request and sends the
 * current sort key, price range, ids, filter text and selected tags, then fills goodsList from the
 * response.
 */
package com.draletia.vvic.activity.distribute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberStringUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.activity.distribute.adapter.DistributeGoodsAdapter;
import com.draletia.vvic.business.SearchResultFilterHelper2;
import com.draletia.vvic.business.ServiceFilterPanel;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;
import com.draletia.vvic.R;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import appbar.AppBarStates;
import service.api.UdeskImService;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "special_item_list")
public class DistributeSpecialSalesActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * Intent extra key written by start() and read back in initView to get the header title.
     */
    private static final String EXTRA_TITLE = "get_title_key";

    PullToRefreshRecyclerView refreshLayout;
    VVICStateView stateView;
    ImageView consultIcon;
    ImageView coverImage;
    TitleBar titleBar;
    NavigationTabLayout navigationTab;
    private DistributeGoodsAdapter goodsAdapter;
    Toolbar toolbar;
    private HeaderFooterAdapter wrapperAdapter;
    AppBarLayout appBarLayout;
    FilterMenuLayout filterMenu;
    /**
     * Handle of the request in flight. loadGoods cancels it before starting another, so a change
     * of sort or filter drops the older request.
     */
    private AsyncSubscription requestSubscription;

    private RecyclerView recyclerView;
    private ServiceFilterPanel filterController;
    private String titleText;
    /**
     * Set only by the category callback in initMarketFilter: an empty string when position 0 is
     * chosen, otherwise the position as decimal text.
     */
    private String marketId;
    private String subMarketId;
    /**
     * Set from the argument of the dropdown's onMarketChanged callback and sent as the category
     * parameter of every request.
     */
    private String categoryId;
    private SearchResultFilterHelper2 dropdownMenu;
    private boolean isLoading;
    View toTopButton;
    View topTabLayout;
    /**
     * The same list instance is passed to the goods adapter in initRecyclerView. It is changed in
     * place, and each change is followed by wrapperAdapter.notifyDataSetChanged so the wrapped
     * grid redraws.
     */
    private List<DistributeGoodsEntity.Item> goodsList = new ArrayList<>();
    /**
     * One-based page for the next request. It is reset to 1 by reloadFirstPage and onLoadMore, and
     * raised only after a non-empty page that is below pageCount.
     */
    private int pageIndex = 1;
    private String defaultSortKey = "default";
    private String priceAscSortKey = "price-asc";
    private String priceDescSortKey = "price-desc";
    private String hotDescSortKey = "hot-desc"; // 销量由高到底
    /**
     * Holds the tag of the selected sort tab and starts as the default key, which matches the tab
     * that initNavigationTabs marks as selected.
     */
    private String sortKey = defaultSortKey;
    /**
     * Receives the string argument of the dropdown's onCategoryChanged callback and is sent with
     * every request.
     */
    private String filterText = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers launch the screen from a context that is not an
     * Activity. A null or empty title falls back to a string resource in initTitleBar.
     */
    public static void start(Context context, String titleText) {
        Intent intent = new Intent(context, DistributeSpecialSalesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE, titleText);
        context.startActivity(intent);
    }

    /**
     * isRefresh replaces goodsList and scrolls to the top, while false appends. On failure, only
     * isRefresh with no isLoadMore shows full-screen error views, and the other combinations
     * report through refreshLayout. Callers: initData, RetryListener and reloadFirstPage pass
     * (true, false), onRefresh passes (false, false) and onLoadMore passes (true, true).
     */
    private void loadGoods(boolean isRefresh, boolean isLoadMore) {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        // Two-element array whose first and second entries are passed as the lower and upper price
        // bounds of the request.
        String[] range = NumberStringUtils.normalizeRange(filterController.startPrice, filterController.endPrice);
        requestSubscription = new DistributeGoodsPresenter()
                .fetchSpecialSalesGoods(this, new ResultCallback<DistributeGoodsEntity>() {
                    @Override
                    public void onSuccess(DistributeGoodsEntity data) {
                        // A null body leaves the list, the banner and the loading views untouched.
                        if (data == null) {
                            return;
                        }
                        // pageIndex still holds the page just requested, because the increment
                        // happens further down, so the banner image is loaded only for the first
                        // page.
                        if (pageIndex == 1) {
                            ImageLoader.getInstance().loadUrl(DistributeSpecialSalesActivity.this, data.bannerImg).into(coverImage);
                        }
                        // data.itemList is dereferenced without a null check, both here and for
                        // pageCount below.
                        List<DistributeGoodsEntity.Item> list = data.itemList.recordList;
                        if (list != null && list.size() > 0) {
                            refreshLayout.setScrollLoadEnabled(true);

                            // Example with pageCount 3: the response to page 1 raises pageIndex to
                            // 2 and calls finishLoad(true, true). The response to page 3 leaves
                            // pageIndex at 3 and calls finishLoad(false, true), so the first
                            // argument is true only while later pages exist.
                            if (pageIndex < data.itemList.pageCount) {
                                pageIndex++;
                                refreshLayout.finishLoad(true, true);
                            } else {
                                refreshLayout.finishLoad(false, true);
                            }

                            // A refresh swaps in the new page and jumps the grid to position 0
                            // without expanding the app bar.
                            if (isRefresh) {
                                goodsList.clear();
                                goodsList.addAll(list);
                                wrapperAdapter.notifyDataSetChanged();
                                scrollToTop(false);
                            } else {
                                goodsList.addAll(list);
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page shows the empty view with its text replaced. An
                            // empty later page only ends the load with false.
                            if (pageIndex == 1) {
                                stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                    @Override
                                    public void onEmptyViewShown(View emptyView) {
                                        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
                                        textView.setText("暂无数据");
                                    }
                                });
                            } else {
                                refreshLayout.finishLoad(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 e) {
                        // Only a full reload without load-more takes over the screen with an error
                        // view and collapses the app bar. Any other request shows the error
                        // message inline in refreshLayout.
                        if (isRefresh && !isLoadMore) {
                            // Error code -50005 selects the network-error view, and every other
                            // code selects the generic failure view. Both retry through
                            // RetryListener, which calls loadGoods(true, false) without resetting
                            // pageIndex.
                            if (e.getErrorCode() == -50005) {
                                stateView.showNetworkError(new RetryListener());
                            } else {
                                stateView.showLoadFailureDefault(new RetryListener());
                            }
                            appBarLayout.setExpanded(false, false);
                        } else {
                            refreshLayout.setLoadException(e.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
                    // For a load-more this calls refreshLayout.refresh(), for a plain refresh it
                    // calls stateView.hideLoading(), and for (false, false) it does nothing.
                    @Override
                    public void showLoading() {
                        if (isLoadMore == false) {
                            if (isRefresh == true) {
                                stateView.hideLoading();
                            }
                        } else {
                            refreshLayout.refresh();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        // Runs only for a full reload without load-more: it puts stateView into
                        // its loading state and clears any network-error, failure and empty views
                        // left by an earlier request.
                        if (isRefresh == true && isLoadMore == false) {
                            stateView.showLoading();
                            stateView.hideNetworkError();
                            stateView.hideLoadFailureView();
                            stateView.hideEmptyView();
                        }
                    }
                }, sortKey, pageIndex, range[0], range[1], categoryId, marketId, subMarketId, filterText, filterController.selectedTags);
    }

    /**
     * ImmersionBar places the toolbar under the status bar and uses dark status-bar icons. The
     * offset listener then moves the header between a transparent look with white content and an
     * opaque white look with dark content as the app bar collapses.
     */
    private void initTransparentTitle() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
                // At offset 0 or below, the toolbar is transparent and the title, the back icon
                // and the consult icon are white, matching the initial styling from initTitleBar.
                if (offset <= 0) {
                    toolbar.setBackgroundColor(0);
                    titleBar.setCenterTextViewColor(Color.parseColor("#FFFFFFFF"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
                    consultIcon.setImageResource(R.drawable.ic_consult_white);
                } else if (offset < 1.0f) {
                    // Between 0 and 1 the offset is used as the blend fraction from transparent
                    // white to opaque white, and the title and both icons switch to their dark
                    // versions.
                    int currentColor = ColorBlendUtils.blendColors(offset / 1.0f, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"));
                    toolbar.setBackgroundColor(currentColor);
                    titleBar.setCenterTextViewColor(Color.parseColor("#1E1E1E"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return);
                    consultIcon.setImageResource(R.drawable.ic_consult_grey);
                } else {
                    // At offset 1 or above only the background changes, so the title and icon
                    // colors stay as the middle branch last set them.
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState collapseState, int verticalOffset) {
                // On the collapsed state the dark title and dark back icon are applied again. The
                // consult icon is not touched here.
                if (collapseState == CollapseState.COLLAPSED) {
                    titleBar.setCenterTextViewColor(Color.parseColor("#1E1E1E"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return);
                }
            }
        });
    }

    /**
     * Builds the market and category dropdowns and binds their panels, labels and arrows. Each
     * selection updates the request fields and reloads from page 1.
     */
    private void initMarketFilter() {
        dropdownMenu = new SearchResultFilterHelper2(this, SearchResultFilterHelper2.CODE_TWO, new SearchResultFilterHelper2.FilterChangeListener() {
            @Override
            public void onMarketChanged(String categoryId) {
                DistributeSpecialSalesActivity.this.categoryId = categoryId;
                reloadFirstPage();
            }

            @Override
            public void onCategoryChanged(int prevCategoryPosition, int categoryPosition, String categoryId) {
                // Position 0 maps to an empty string and other positions to their decimal text.
                // Example: prevCategoryPosition 3 and categoryPosition 0 give marketId "3" and
                // subMarketId "".
                DistributeSpecialSalesActivity.this.marketId = prevCategoryPosition == 0 ? "" : String.valueOf(prevCategoryPosition);
                DistributeSpecialSalesActivity.this.subMarketId = categoryPosition == 0 ? "" : String.valueOf(categoryPosition);
                filterText = categoryId;
                reloadFirstPage();
            }
        });
        // Both clicks go through the annotated handlers below, so analytics tracking runs after
        // the dropdown handles the click.
        findViewById(R.id.ll_market).setOnClickListener(v -> onMarketClick(v));
        findViewById(R.id.ll_category).setOnClickListener(v -> onCategoryClick(v));
        if (this.dropdownMenu != null) {
            this.dropdownMenu.setMarketPanel(findViewById(R.id.view_market_pop_show));
            this.dropdownMenu.setCategoryPanel(findViewById(R.id.view_category_pop_show));
            this.dropdownMenu.setMarketLabel((TextView) findViewById(R.id.tv_market));
            this.dropdownMenu.setMarketArrow((ImageView) findViewById(R.id.iv_market));
            this.dropdownMenu.setCategoryLabel((TextView) findViewById(R.id.tv_category));
            this.dropdownMenu.setCategoryArrow((ImageView) findViewById(R.id.iv_category));
        }
    }

    /**
     * Four tabs are built: default, sales, price and filter. Each tab's tag becomes sortKey when
     * it is selected. The price tab switches between its ascending and descending tags and icons.
     * The filter tab is built locked, and the onTabLocked callback opens the filter drawer.
     */
    private void initNavigationTabs() {
        List<NavigationTabItem> navigationTabItemList = new ArrayList<>();
        navigationTabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setNormalTag(this.defaultSortKey)
                .build());
        navigationTabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setNormalTag(this.hotDescSortKey)
                .build());
        navigationTabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedIcon(R.drawable.ic_sort_type_asc)
                .setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setNormalTag(priceAscSortKey)
                .setSelectedTag(priceDescSortKey)
                .build());

        navigationTabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_filter))
                .setLocked(true)
                .setLeftIconVisible(true)
                .setLeftDividerVisible(true)
                .setSelectedIcon(R.drawable.ic_filter_tag_red)
                .setNormalIcon(R.drawable.ic_filter_tag_gray)
                .build());
        navigationTab.setNavigationList(navigationTabItemList);
        navigationTab.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position, String tag, NavigationTabItem item, int prevPosition, NavigationTabItem prevItem) {
                // The tag from the tab layout becomes the sort key. For the price tab it is either
                // the ascending or the descending key, depending on which icon state is shown.
                sortKey = tag;
                reloadFirstPage();
            }

            @Override
            public void onTabLocked() {
                if (filterController != null) {
                    // The panel's selection is restored before the drawer opens. The null check
                    // covers the case where initData found no drawer content view and never
                    // created the panel.
                    filterController.restoreSelection();
                }
                filterMenu.open();
            }
        });
    }

    /**
     * Sets up a two-column grid whose goods adapter is wrapped in HeaderFooterAdapter. Refresh and
     * scroll callbacks go to this activity, and a grid skeleton is shown until the first data
     * arrives.
     */
    private void initRecyclerView() {
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnScrollChangeListener(this);

        goodsAdapter = new DistributeGoodsAdapter(this, goodsList);

        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        // The span count of 2 is also assumed in onScrollChanged, which divides the item position
        // by 2 to count rows.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(goodsLayoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        stateView.showGridSkeleton(recyclerView, wrapperAdapter, null);
    }

    /**
     * Retry button of the full-screen error views. It reloads only when the network is available,
     * and otherwise shows a network-error toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(DistributeSpecialSalesActivity.this)) {
                loadGoods(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Static nested class holding an explicit activity reference. onConfirm does nothing once the
     * activity is finishing. Otherwise it closes the drawer, marks the filter tab from the panel's
     * selection state and reloads page 1.
     */
    private static class FilterCallback implements ServiceFilterPanel.OnConfirmListener {

        DistributeSpecialSalesActivity activity;

        private FilterCallback(DistributeSpecialSalesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            if (!activity.isFinishing()) {
                activity.filterMenu.close();
                activity.navigationTab.setSelectedState(activity.filterController.hasSelection());
                activity.reloadFirstPage();
            }
        }
    }

    /**
     * The analytics click call runs after the dropdown is delegated to, whether or not
     * dropdownMenu exists.
     */
    @SensorsDataInstrumented
    private void onMarketClick(View v) {
        if (this.dropdownMenu != null) {
            this.dropdownMenu.onMarketFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View v) {
        if (this.dropdownMenu != null) {
            this.dropdownMenu.onCategoryFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Used without expanding the app bar after a refresh, and with expanding it from the
     * back-to-top button.
     */
    private void scrollToTop(boolean expandAppBar) {
        recyclerView.scrollToPosition(0);
        if (expandAppBar) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Common entry for sort and filter changes: the next request starts from page 1 and replaces
     * the list.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        loadGoods(true, false);
    }

    /**
     * Looks up the chat service by its router path and opens a chat with a fixed id. A null lookup
     * opens nothing but still records the click.
     */
    @SensorsDataInstrumented
    private void onConsultClick(View v) {
        UdeskImService p = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
        if (null != p) {
            p.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * initMarketFilter must run before setFilterAdapter, which dereferences dropdownMenu.
     * loadGoods reads filterController, so the first request needs the drawer content view to
     * exist.
     */
    @Override
    protected void initData() {
        initTransparentTitle();
        initNavigationTabs();
        initRecyclerView();
        initMarketFilter();
        toTopButton.setVisibility(View.GONE);
        toTopButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                scrollToTop(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (this.filterMenu.getContentView() != null) {
            // The top padding keeps the drawer content below the status bar. It uses the cached
            // ScreenMetrics height when positive, and otherwise asks AppUtils.
            this.filterMenu.getContentView().setPadding(0, ScreenMetrics.statusBarHeight > 0 ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(this), 0, 0);
            // The panel starts with an empty service list.
            List<NewStyleFilterEntity.Service> choicesSupServiceList = new ArrayList<>();
            filterController = new ServiceFilterPanel(this, filterMenu.getContentView(), choicesSupServiceList);
            filterController.setConfirmListener(new FilterCallback(this));
        }
        if (this.filterController != null) {
            this.dropdownMenu.setFilterAdapter(this.filterController);
        }
        loadGoods(true, false);
    }

    @Override
    protected int initTitleBar() {
        // A missing or empty title from the intent falls back to a string resource. This relies on
        // initView having read the extra and bound titleBar and consultIcon.
        if (TextUtils.isEmpty(titleText)) {
            titleText = getString(R.string.m_physical_str_today_hot_product);
        }
        titleBar.setCenterTextViewContent(titleText);
        titleBar.setBgColor(Color.TRANSPARENT);
        titleBar.setCenterTextViewColor(Color.parseColor("#FFFFFFFF"));
        titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        consultIcon.setImageResource(R.drawable.ic_consult_white);
        consultIcon.setOnClickListener(v -> onConsultClick(v));
        return -1;
    }

    /**
     * Pull-to-refresh calls loadGoods(false, false), which appends the returned page at the
     * current pageIndex and shows no full-screen state views.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(false, false);
    }

    /**
     * If a load-more is already running, this calls refresh and shows a toast without issuing a
     * request. Otherwise it reports item exposure, resets pageIndex to 1 and calls loadGoods(true,
     * true), which replaces the list. Offline, it calls refresh and shows a network toast.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (refreshLayout.isLoadingMore()) {
                refreshLayout.refresh();
                ToastUtils.showMessageRes(R.string.m_physical_is_scroll_load_refreshing);
                return;
            }
            ListExposureReporter.reportListExposure(this, goodsList, wrapperAdapter, "e_item", "itemId", null, null);
            pageIndex = 1;
            loadGoods(true, true);
        } else {
            refreshLayout.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_distribute_specialsales);
        // The title is read here, before initTitleBar uses it.
        this.titleText = getIntent().getStringExtra(EXTRA_TITLE);
        refreshLayout = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        toTopButton = findView(R.id.list_to_top);
        topTabLayout = findView(R.id.ll_top_tab);
        consultIcon = (ImageView) findView(R.id.iv_im);
        coverImage = (ImageView) findView(R.id.iv_cover);
        titleBar = (TitleBar) findView(R.id.title_bar);
        navigationTab = (NavigationTabLayout) findView(R.id.top_nav_tab_layout);
        toolbar = (Toolbar) findView(R.id.toolbar);
        appBarLayout = (AppBarLayout) findView(R.id.appbar_Layout);
        filterMenu = (FilterMenuLayout) findView(R.id.layout_filter_menu);
    }

    /**
     * Estimates how far the grid has scrolled from the first visible item. The distance is rows
     * above times row height, plus the part of the current row scrolled off. Example: item 10,
     * height 300, decoration 8, top -50 gives 308 * 5 + 58 = 1598. The back-to-top button appears
     * once this reaches the screen height.
     */
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItem);
        // The view at that position can be null, for instance while the grid is empty, and then
        // the button keeps its current visibility.
        if (firstVisibleItemView != null) {
            int decorationHeight = 0;
            int height = firstVisibleItemView.getHeight();
            decorationHeight = layoutManager.getTopDecorationHeight(firstVisibleItemView);
            int firstRowHeight = height + decorationHeight;
            int top = firstVisibleItemView.getTop();
            int offset = firstRowHeight * (firstVisibleItem / 2) + (decorationHeight - top);
            boolean showFloatTab = offset >= ScreenMetrics.screenHeight;
            toTopButton.setVisibility(showFloatTab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Reports exposure of the items still listed before teardown, the same way onLoadMore does
        // before it replaces the list.
        ListExposureReporter.reportListExposure(this, goodsList, wrapperAdapter, "e_item", "itemId", null, null);
        super.onDestroy();
    }
}
