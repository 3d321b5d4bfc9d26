/*
 * Shows one market's goods in a pull-to-refresh grid, with a collapsing header, sort tabs, market
 * and category popups and a price/service filter drawer. Every sort or filter change goes through
 * reloadCommodities, which cancels the running request, scrolls to the top, resets the title bar
 * and asks requestCommodities for page 1. Scroll appends call requestCommodities with page already
 * advanced by the previous success. One list of tab items feeds two tab bars, one pinned at the
 * top and one inside the list header, and each selection is written to both. onScrolled2 estimates
 * the scroll distance to fade the title, swap in the pinned bar and slide the title bar.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberStringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SearchResultFilterHelper;
import com.draletia.vvic.business.ServiceFilterPanel;
import com.draletia.vvic.entity.MarketCommodityEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.MarketCommodityPresenter2;

import bi.BiPage;
import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/physical/MarketCommodityActivity")
@BiPage(biPageName = "market_item_list")
public class MarketCommodityActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshGridView.OnScrollChangeListener, NavigationTabLayout.OnTabSelectListener,
        HeaderFooterAdapter.ItemClickListener, SearchResultFilterHelper.FilterListener, View.OnClickListener {
    /**
     * Filled from the intent extra of the same name when initView calls inject; sent as the market
     * id with every goods request and passed on to the search page.
     */
    @Autowired
    String mMarketNavId;

    /**
     * Filled the same way and shown as the header title.
     */
    @Autowired
    String mMarketName;
    private LinearLayout topTitleLayout, titleBarLayout, searchLayout;
    private NavigationTabLayout topNavTab;
    private PullToRefreshGridView pullRefreshGrid;
    private VVICStateView stateView, skeletonStateView;
    private FilterMenuLayout filterMenu;
    private LinearLayout popupLayout;
    private TextView marketNameView;
    private LinearLayout headerBackground;
    private ImageView leftIcon;
    /**
     * The search box background, recoloured by applyTitleAlpha and onScrolled2 as the title fades
     * in; initData starts it white.
     */
    private GradientDrawable searchBackground;
    private View listToTopButton;

    /**
     * Sort tags given to the tab items and sent as the sort parameter; requestCommodities also
     * maps them to tracking codes.
     */
    private String defaultSort = "default";
    private String newSort = "up_time-desc";
    private String priceAscSort = "price-asc";
    private String priceDescSort = "price-desc";
    private String saleSort = "hot-desc";

    private HeaderFooterAdapter adapter;
    private MarketGoodsAdapter commodityAdapter;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with MarketGoodsAdapter: cleared and refilled on a replacing load,
     * appended to on a scroll load.
     */
    private List<MarketCommodityEntity.ListBean> commodities = new ArrayList<>();
    /**
     * Handle of the latest goods request, cancelled before a reload and in onDestroy so an older
     * response cannot land in a reset list.
     */
    private AsyncSubscription requestSubscription;
    /**
     * Next page to request, 1-based: reset to 1 for a reload, and raised by onSuccess only while
     * it is below the server's page count.
     */
    private int page = 1;
    private int pageSize = 12;
    private String sortOrder = defaultSort;
    /**
     * Market and category ids from the popups, sent with each request as they are; both start
     * empty.
     */
    private String marketFilter = "";
    private String categoryFilter = "";

    /**
     * Set to false when a title bar slide starts and back to true when it ends; every branch that
     * starts a slide requires it true, so no second slide begins mid-way.
     */
    private boolean titleBarVisible = true;
    /**
     * True while the title bar sits at top margin 0, false after it has slid up by its full
     * height; onScrolled2 adds 44dp to the threshold while it is false.
     */
    private boolean titleBarHidden = true;
    /**
     * Scroll distance at which the pinned tab bar replaces the header, computed in initTitleBar.
     */
    private int scrollThreshold = 0;
    /**
     * Pixel height of the header's coloured block, computed in initTitleBar; also the base for the
     * state view's top margin.
     */
    private int headerHeight = 0;
    private View headerView;
    private NavigationTabLayout headerNavTab;
    private SearchResultFilterHelper searchFilterHelper;
    private ServiceFilterPanel filterMenuHelper;
    private List<NewStyleFilterEntity.Service> filterServices = new ArrayList<>();
    /**
     * Category ids from onCategoryChanged; both stay 0 until a category is picked.
     */
    private int primaryCategoryId;
    private int secondaryCategoryId;

    private StatusBarHelper titleBarManager;
    /**
     * Static nested listener that holds the activity in a field; runs when the service filter
     * panel is confirmed.
     */
    private static class FilterConfirmListener implements ServiceFilterPanel.OnConfirmListener {
        MarketCommodityActivity activity;

        private FilterConfirmListener(MarketCommodityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // Nothing happens once the activity is finishing, so no reload starts for a closing
            // screen.
            if (activity.isFinishing()) {
                return;
            }
            activity.filterMenu.close();
            // Both tab bars mark the locked filter tab as selected only while the panel still has
            // a selection.
            activity.topNavTab.setSelectedState(activity.filterMenuHelper.hasSelection());
            activity.headerNavTab.setSelectedState(activity.filterMenuHelper.hasSelection());
            // The price range is tracked as "start-end", so 10 and 50 give "10-50"; tags are
            // tracked only when non-empty.
            MinerixTracking.trackClickWithIndexAndSegment(activity, "market_item_list",
                    "c_filter_price",
                    activity.filterMenuHelper.startPrice + "-" + activity.filterMenuHelper.endPrice,
                    null, null);
            if (!TextUtils.isEmpty(activity.filterMenuHelper.selectedTags)) {
                MinerixTracking.trackClickInSection(activity, "market_item_list", "c_filter_schedule", activity.filterMenuHelper.selectedTags);
            }
            // Reloads page 1; requestCommodities reads the new price range and tags straight from
            // filterMenuHelper.
            activity.reloadCommodities();
        }
    }

    @Override
    protected void initData() {
        // The cast needs the search layout's background to be a GradientDrawable; it is kept so
        // that later colour changes reach the same drawable.
        searchBackground = (GradientDrawable) searchLayout.getBackground();
        searchBackground.setColor(Color.WHITE);

        // The pull-to-refresh wrapper supplies the RecyclerView; this activity acts as both its
        // refresh listener and its scroll listener.
        recyclerView = pullRefreshGrid.getRefreshableView();
        pullRefreshGrid.setPullRefreshEnabled(true);
        pullRefreshGrid.setOnRefreshListener(this);
        pullRefreshGrid.setOnScrollChangeListener(this);

        commodityAdapter = new MarketGoodsAdapter(this, commodities, MarketGoodsAdapter.MODE_MARKET);
        // The goods adapter is wrapped so that the header inflated in initView takes adapter
        // position 0 ahead of the goods.
        adapter = new HeaderFooterAdapter(commodityAdapter);
        adapter.setClickListener(this);
        adapter.addHeader(new HeaderViewHolder(headerView));

        recyclerView.setAdapter(adapter);
        // Skeleton placeholders stay up until a response arrives; onSuccess hides the second one
        // on a replacing load.
        stateView.showSkeletonOnView(stateView, R.layout.m_physical_skeleton_grid_layout);
        skeletonStateView.showSkeletonOnView(skeletonStateView, R.layout.m_physical_skeleton_market_commodity_layout);

        // The filter panel and its confirm listener are built only when the menu has a content
        // view. That view is padded below the status bar, using the cached height unless it is 0
        // or less.
        if (filterMenu.getContentView() != null) {
            filterMenu.getContentView().setPadding(0, ScreenMetrics.statusBarHeight > 0 ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(this), 0, 0);
            filterMenuHelper = new ServiceFilterPanel(this, filterMenu.getContentView(), filterServices);
            filterMenuHelper.setConfirmListener(new MarketCommodityActivity.FilterConfirmListener(this));
        }
        // The panel, when it exists, also becomes the search filter helper's filter callback.
        if (filterMenuHelper != null) {
            searchFilterHelper.setFilterCallback(filterMenuHelper);
        }
        // Starts on the first tab, the default sort.
        headerNavTab.setCurrentTab(0);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // isLoadMore false takes the append branch in onSuccess, and page already holds the next
        // page; after page 1 of 3 this requests page 2.
        requestCommodities(false, false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Offline, the pull indicator is finished with refresh() and a toast is shown instead of
        // sending a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            pullRefreshGrid.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        //防止重复刷新
        if (pullRefreshGrid.isLoadingMore()) {
            // If a scroll load is still running, the pull is finished the same way, with a toast.
            pullRefreshGrid.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        // Full reload: page 1 replaces the list. isScrollLoadMore true selects the skeleton state
        // view and the pull indicator in the loading callbacks.
        page = 1;
        requestCommodities(true, true);
    }

    @Override
    public void onFilterStateChanged(boolean isOpen) {
        // Shows or hides the header's copy of the popup row to match the filter popup; does
        // nothing before headerView exists.
        if (headerView != null) {
            View firstLayout = headerView.findViewById(R.id.ll_popup);
            firstLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Single path for every sort and filter change. It resets the list position and title bar,
     * then reloads page 1.
     */
    public void reloadCommodities() {
        // The in-flight request is cancelled first, so a response for the old filters cannot be
        // added to the new list.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        recyclerView.scrollToPosition(0);//top
        // Ratio 0 is the transparent look that matches a list at its top; expandTitleBar then
        // returns the bar to margin 0 if it had slid up.
        applyTitleAlpha(0f);
        expandTitleBar();
        // The state view sits below the header plus one 40dp row, or two when the filter row
        // shows. With headerHeight 498 px at density 3, that is 618 or 738.
        setStateViewTopMargin(headerHeight + DensityUtils.dp2px(this, (searchFilterHelper.isShowFilter() ? 2 : 1) * 40));
        page = 1;
        // true/false selects a replacing load that uses the main state view's loading, not the
        // skeleton.
        requestCommodities(true, false);
    }

    @Override
    protected int initTitleBar() {
        // Title padding is the status bar plus 8dp. At density 3 with a 72 px status bar this is
        // 72 + 24 = 96.
        int topTitleBarHeight = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(this, 8f);
        topTitleLayout.setPadding(0, topTitleBarHeight, 0, 0);

        LinearLayout.LayoutParams marketLp = (LinearLayout.LayoutParams) marketNameView.getLayoutParams();
        marketLp.topMargin = topTitleBarHeight + DensityUtils.dp2px(this, 63f);
        marketLp.bottomMargin = DensityUtils.dp2px(this, 39f);
        marketNameView.setLayoutParams(marketLp);
        // Continuing the example: topMargin 96 + 189 = 285 and bottomMargin 117, so headerHeight =
        // 285 + 117 + 96 = 498.
        headerHeight = marketLp.topMargin + marketLp.bottomMargin + DensityUtils.dp2px(this, 32f);
        LinearLayout.LayoutParams headerLp = (LinearLayout.LayoutParams) headerBackground.getLayoutParams();
        headerLp.height = headerHeight;
        headerBackground.setLayoutParams(headerLp);

        setStateViewTopMargin(headerHeight + DensityUtils.dp2px(this, 40f) * (searchFilterHelper.isShowFilter() ? 2 : 1));
        // Continuing the example: 498 - 132 - 72 - 24 = 270 px of scroll before the pinned bar
        // appears.
        scrollThreshold = headerHeight - DensityUtils.dp2px(this, 44f) - ScreenMetrics.statusBarHeight - DensityUtils.dp2px(this, 8f);
        return -1;
    }

    @Override
    protected void initView() {
        // The layout must be set before the findView calls, and inject must run before mMarketName
        // and mMarketNavId are read further down.
        setContentView(R.layout.m_physical_activity_market_commodity);
        ARouter.getInstance().inject(this);

        topTitleLayout = (LinearLayout) findView(R.id.ll_top_title_layout);
        titleBarLayout = (LinearLayout) findView(R.id.ll_title_bar);
        searchLayout = (LinearLayout) findView(R.id.ll_search);
        topNavTab = (NavigationTabLayout) findView(R.id.top_nav_tab_layout);
        pullRefreshGrid = (PullToRefreshGridView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        skeletonStateView = (VVICStateView) findView(R.id.vvic_state_view_skeleton);
        filterMenu = (FilterMenuLayout) findView(R.id.layout_filter_menu);
        popupLayout = (LinearLayout) findView(R.id.ll_popup);
        leftIcon = (ImageView) findView(R.id.iv_left);
        listToTopButton = findView(R.id.list_to_top);
        leftIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        listToTopButton.setOnClickListener(this);

        // Inflated without a parent and later added as the adapter header. It holds a second copy
        // of the market, category and tab widgets that also exist in the pinned bar.
        headerView = View.inflate(this, R.layout.m_physical_market_commodity_header_layout, null);
        marketNameView = headerView.findViewById(R.id.tv_market_name);
        headerBackground = headerView.findViewById(R.id.ll_header_layout_bg);
        marketNameView.setText(EmptyCheckUtils.nullToEmpty(mMarketName));
        headerNavTab = headerView.findViewById(R.id.header_nav_tab_layout);
        initNavigationTabs();
        // Created with the market id and this activity as its FilterListener; bindPopupViews below
        // hands it views.
        searchFilterHelper = new SearchResultFilterHelper(this, mMarketNavId, this);

        bindPopupViews();

        // Used by applyTitleAlpha and onScrolled2 to switch the status bar style as the title
        // fades.
        titleBarManager = new StatusBarHelper(this);
    }

    private void initNavigationTabs() {
        // One list goes to both tab bars, so both show the same items; onTabSelected updates each
        // bar separately.
        List<NavigationTabItem> navigationEntities = new ArrayList<>();
        navigationEntities.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setSelectedTag(defaultSort).build());
        navigationEntities.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_new))
                .setSelectedTag(newSort).build());
        // The price tab carries price-asc as its selected tag and price-desc as its normal tag,
        // with matching ascending, descending and default icons.
        navigationEntities.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedIcon(R.drawable.ic_sort_type_asc).setAlternateSelectedIcon(R.drawable.ic_sort_type_desc).setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setSelectedTag(priceAscSort).setNormalTag(priceDescSort).build());
        navigationEntities.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedTag(saleSort).build());
        // The filter tab has no sort tag and is locked; the locked-tab callback onTabLocked opens
        // the filter drawer for it.
        navigationEntities.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_filter))
                .setLocked(true).setLeftIconVisible(true).setLeftDividerVisible(true)
                .setSelectedIcon(R.drawable.ic_filter_tag_red).setNormalIcon(R.drawable.ic_filter_tag_gray).build());
        topNavTab.setNavigationList(navigationEntities);
        headerNavTab.setNavigationList(navigationEntities);
        topNavTab.setTabItemSelectListener(this);
        headerNavTab.setTabItemSelectListener(this);
    }

    private void bindPopupViews() {
        // The pinned row and the header row reuse the same ids, so each copy is looked up in its
        // own tree and wired separately; both copies toggle the same popup.
        findViewById(R.id.ll_market).setOnClickListener(this::onMarketClick);
        headerView.findViewById(R.id.ll_market).setOnClickListener(this::onMarketHeaderClick);
        findViewById(R.id.ll_category).setOnClickListener(this::onCategoryClick);
        headerView.findViewById(R.id.ll_category).setOnClickListener(this::onCategoryHeaderClick);

        // Each pair gives the helper the pinned copy and the header copy, so it can update the
        // title and arrow in both places.
        if (searchFilterHelper != null) {
            searchFilterHelper.setMarketTopView(findViewById(R.id.view_market_pop_show));
            searchFilterHelper.setMarketBottomView(headerView.findViewById(R.id.view_market_pop_show));
            searchFilterHelper.setCategoryTopView(findViewById(R.id.view_category_pop_show));
            searchFilterHelper.setCategoryBottomView(headerView.findViewById(R.id.view_category_pop_show));

            searchFilterHelper.setMarketTitleView((TextView) findViewById(R.id.tv_market));
            searchFilterHelper.setHeaderMarketTitleView((TextView) headerView.findViewById(R.id.tv_market));
            searchFilterHelper.setMarketArrowView((ImageView) findViewById(R.id.iv_market));
            searchFilterHelper.setHeaderMarketArrowView((ImageView) headerView.findViewById(R.id.iv_market));

            searchFilterHelper.setCategoryTitleView((TextView) findViewById(R.id.tv_category));
            searchFilterHelper.setHeaderCategoryTitleView((TextView) headerView.findViewById(R.id.tv_category));
            searchFilterHelper.setCategoryArrowView((ImageView) findViewById(R.id.iv_category));
            searchFilterHelper.setHeaderCategoryArrowView((ImageView) headerView.findViewById(R.id.iv_category));
        }
    }

    /**
     * Each popup handler toggles the popup, then reports the click to Sensors analytics, as the
     * annotated onClick does.
     */
    @SensorsDataInstrumented
    private void onMarketClick(View view) {
        if (searchFilterHelper != null) {
            searchFilterHelper.toggleMarketPopup(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMarketHeaderClick(View view) {
        if (searchFilterHelper != null) {
            searchFilterHelper.toggleMarketPopup(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View view) {
        if (searchFilterHelper != null) {
            searchFilterHelper.toggleCategoryPopup(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryHeaderClick(View view) {
        if (searchFilterHelper != null) {
            searchFilterHelper.toggleCategoryPopup(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onTabLocked() {
        // Calls restoreSelection on the panel before the drawer opens.
        if (filterMenuHelper != null) {
            filterMenuHelper.restoreSelection();
        }
        filterMenu.open();
    }

    /**
     * @param sort 排序：默认 default；新款 up_time-desc；价格 price-asc/price-desc；销量 hot-desc
     */
    @Override
    public void onTabSelected(int pos, String sort, NavigationTabItem item, int prePos, NavigationTabItem preItem) {
        // The new and previous positions are redrawn in both bars, so the two bars stay in step
        // whichever one was tapped.
        sortOrder = sort;
        topNavTab.setPrePos(pos);
        topNavTab.updateTab(pos, item);
        topNavTab.updateTab(prePos, preItem);
        headerNavTab.setPrePos(pos);
        headerNavTab.updateTab(pos, item);
        headerNavTab.updateTab(prePos, preItem);
        // Only the new-arrivals sort turns the adapter's label on.
        if (newSort.equals(sortOrder)) {
            commodityAdapter.setShowLabel(true);
        } else {
            commodityAdapter.setShowLabel(false);
        }
        reloadCommodities();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.ll_search) {
            // Opens the search page scoped to this market's id.
            ARouter.getInstance().build("/app/PhysicalSearchActivity").withString("mMarketNavId", mMarketNavId).navigation();
        } else if (id == R.id.list_to_top) {
            // Brings the title bar back before jumping to the top.
            expandTitleBar();
            recyclerView.scrollToPosition(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCategoryChanged(int primaryId, int secondaryId, String categoryIds) {
        MinerixTracking.trackClickWithIndexAndSegment(this, "market_item_list", "c_filter_category",
                categoryIds, null, null);
        // The ids are stored before reloadCommodities, because requestCommodities reads them from
        // the fields.
        primaryCategoryId = primaryId;
        secondaryCategoryId = secondaryId;
        categoryFilter = categoryIds;
        reloadCommodities();
    }

    @Override
    public void onMarketIdsChanged(String marketIds) {
        MinerixTracking.trackClickWithIndexAndSegment(this, "market_item_list", "c_filter_market",
                marketIds, null, null);
        marketFilter = marketIds;
        reloadCommodities();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending request so its callbacks do not run on a destroyed screen.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        super.onDestroy();
    }

    /**
     * 商品曝光埋点
     */
    @Override
    public void onItemClicked(int position) {
        // Positions at or past the list size are ignored; otherwise the position indexes
        // commodities directly and is formatted by IndexUtils for the report.
        if (position >= commodities.size()) {
            return;
        }

        MarketCommodityEntity.ListBean entity = commodities.get(position);
        String itemId = entity.itemId;
        // Built from the numbers stamped by reportRequest: request_no "A" and expose_no "A42" give
        // "request_no=A;expose_no=A42".
        String segment = "request_no=" + entity.request_no + ";" + "expose_no=" + entity.expose_no;
        ListExposureReporter.reportExposure(this, "market_item_list", "e_item", itemId, IndexUtils.formatPosition(position), segment);
    }

    @Override
    public void onBackPressed() {
        // When the filter menu reports state 1, back closes it; otherwise back behaves normally.
        if (filterMenu != null && filterMenu.getCurrentState() == 1) {
            filterMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A new presenter is built for each call. isLoadMore true replaces the list and false appends
     * to it; isScrollLoadMore picks the skeleton view and the pull indicator in the loading
     * callbacks.
     */
    private void requestCommodities(final boolean isLoadMore, final boolean isScrollLoadMore) {
        MarketCommodityPresenter2 presenter = new MarketCommodityPresenter2(this, new ResultCallback<MarketCommodityEntity>() {

            @Override
            public void onSuccess(MarketCommodityEntity entity) {
                if (isLoadMore) {
                    skeletonStateView.hideSkeleton();
                }

                // A null entity leaves the list and state views untouched.
                if (entity != null) {
                    List<MarketCommodityEntity.ListBean> recordList = entity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                        pullRefreshGrid.setScrollLoadEnabled(true);
                        //如果当前页小于总页数，设置可以加载更多并加页码加1
                        if (page < entity.pageCount) {
                            // With page 1 and pageCount 3, page becomes 2 and loading more stays
                            // enabled; at page 3 the else branch turns it off and page stays put.
                            page++;
                            pullRefreshGrid.onLoadFinished(true, true);
                        } else {
                            pullRefreshGrid.onLoadFinished(false, true);
                        }
                        if (isLoadMore) {
                            commodities.clear();
                            // Items get their request and exposure numbers before they join the
                            // list.
                            reportRequest(recordList);
                            commodities.addAll(recordList);
                            adapter.notifyDataSetChanged();
                            adapter.clearClicked();
                        } else {
                            int size = commodities.size();
                            reportRequest(recordList);
                            commodities.addAll(recordList);
                            // The +1 skips the header at adapter position 0: with 12 goods
                            // present, the new items start at adapter position 13.
                            adapter.notifyItemRangeInserted(size + 1, recordList.size());
                        }
                    } else {
                        if (page == 1) {//请求第一页，返回为空的情况
                            // The empty view is shown with fixed text.
                            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无数据");
                                }
                            });
                        } else {
                            // An empty page after the first ends loading more.
                            pullRefreshGrid.onLoadFinished(false, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network-error view and all other codes get the
                // generic failure view; both retry through RetryListener.
                if (error.getErrorCode() == -50005) {
                    stateView.showNetworkError(new RetryListener());
                } else {
                    stateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // showLoading finishes the pull indicator for a scroll load, then hides the
                // loading state of both state views.
                if (isScrollLoadMore) {
                    pullRefreshGrid.refresh();
                }
                stateView.hideLoading();
                skeletonStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // hideLoading shows loading on a replacing load (the skeleton view for a scroll
                // load, the main view otherwise), then always clears the empty, network and
                // failure views.
                if (isLoadMore) {
                    if (isScrollLoadMore) {
                        skeletonStateView.showLoading();
                    } else {
                        stateView.showLoading();
                    }
                }
                stateView.hideEmptyView();
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
            }
        });

        // filterMenuHelper is read without a check, so this needs initData to have created it. The
        // normalised range is passed as element 0 and element 1.
        String[] normalizePrice = NumberStringUtils.normalizeRange(filterMenuHelper.startPrice, filterMenuHelper.endPrice);
        // The handle is kept for cancellation; page, sort and filters are read at call time.
        requestSubscription = presenter.loadMarketCommodities(mMarketNavId, sortOrder, page, pageSize, normalizePrice[0], normalizePrice[1], marketFilter, primaryCategoryId, secondaryCategoryId, categoryFilter, filterMenuHelper.selectedTags);
        // The sort is tracked on every request, appends included: default 0, new 20, price
        // ascending 10, price descending 11, sales 30, anything else empty.
        MinerixTracking.trackClickInSection(this, "market_item_list", "c_filter_sort",
                defaultSort.equals(sortOrder) ? "0" : newSort.equals(sortOrder) ? "20"
                        : priceAscSort.equals(sortOrder) ? "10" : priceDescSort.equals(sortOrder) ? "11"
                        : saleSort.equals(sortOrder) ? "30" : "");
    }

    /**
     * Inner class so it can reset page and call requestCommodities; a retry reloads page 1 only
     * when the network is available.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(MarketCommodityActivity.this)) {
                page = 1;
                requestCommodities(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 滚动，控制标题的隐藏/显示
     */
    @Override
    public void onScrolled2(RecyclerView rv, int dx, int dy) {
        // The cast requires the grid to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        // Nothing is updated while the first visible item has no laid-out view.
        if (firstView == null) {
            return;
        }

        int itemHeight = firstView.getHeight();
        int spanCount = layoutManager.getSpanCount();
        // This local is the header view's measured height, not the headerHeight field.
        int headerHeight = headerView.getMeasuredHeight();
        int scrollHeight = 0;
        if (position > 0) {
            if (spanCount == 2) {
                // Rows above the first visible one are counted as position / 2. Header 600, item
                // 300, position 5, top -50 give 600 + 600 + 50 = 1250; other span counts leave 0.
                scrollHeight = headerHeight + itemHeight * (position / 2) - firstView.getTop();
            }
        } else {//first visible position 0
            // At position 0 the distance is how far the header's top has moved above the list.
            scrollHeight = -headerView.getTop();
        }
        // While the bar has slid up, the threshold grows by 44dp.
        int scrollThreshold = this.scrollThreshold + (titleBarHidden ? 0 : DensityUtils.dp2px(this, 44f));
        // The pinned bar shows once the header is scrolled past or the threshold is reached.
        boolean showHeader = position > 0 || position == 0 && scrollHeight >= scrollThreshold;
        topNavTab.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        // The pinned popup row appears only when the filter row is in use.
        popupLayout.setVisibility(searchFilterHelper.isShowFilter() && showHeader ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_divider).setVisibility(showHeader && titleBarHidden ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_divider2).setVisibility(showHeader ? View.VISIBLE : View.GONE);
        listToTopButton.setVisibility(scrollHeight >= ScreenMetrics.backToTopDistance ? View.VISIBLE : View.GONE);
        if (!showHeader) {
            // Fades in proportion: scrollHeight 135 against a threshold of 270 gives ratio 0.5, a
            // halfway blend.
            applyTitleAlpha(scrollHeight / (float) scrollThreshold);
        } else {
            // Past the threshold, the fully faded-in colours are set directly.
            topTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            leftIcon.setColorFilter(Color.parseColor("#000000"));
            searchBackground.setColor(Color.parseColor("#F5F5F5"));
            titleBarManager.setTranslucentStatusBar(0, true);
        }

        int scrollState = rv.getScrollState();
        // Only a fling slides the bar. An upward fling of dy -10 or less brings it back to margin
        // 0, and a downward fling while the pinned bar shows slides it up. Dragging to
        // scrollHeight 0 expands it.
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (dy <= -10) {//向上滑
                if (!titleBarHidden && titleBarVisible) {
                    titleBarHidden = true;
                    titleBarVisible = false;
                    animateTitleBar(1.0F, 0.0F);
                }
            } else if (dy > 0 && showHeader) {//向下滑
                if (titleBarHidden && titleBarVisible) {
                    titleBarVisible = titleBarHidden = false;
                    animateTitleBar(0.0F, 1.0F);
                }
            }
        } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动回到顶部时展开标题栏
            if (scrollHeight == 0) {
                expandTitleBar();
            }
        }
    }

    private void expandTitleBar() {
        // Acts only if the bar has slid up and no slide is running.
        if (!titleBarHidden && titleBarVisible) {
            titleBarHidden = true;
            titleBarVisible = false;
            animateTitleBar(1.0F, 0.0F);
        }
    }

    private void applyTitleAlpha(float ratio) {
        // Ratio 0 gives a transparent title, a white icon and a white search box; ratio 1 gives
        // opaque white, a black icon and #F5F5F5.
        int topTitleColor = ColorBlendUtils.blendColors(ratio, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"));
        topTitleLayout.setBackgroundColor(topTitleColor);
        int iconColor = ColorBlendUtils.blendColors(ratio, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));
        leftIcon.setColorFilter(iconColor);
        int searchColor = ColorBlendUtils.blendColors(ratio, Color.parseColor("#FFFFFF"), Color.parseColor("#F5F5F5"));
        searchBackground.setColor(searchColor);
        titleBarManager.setTranslucentStatusBar(0, false);
    }

    private void animateTitleBar(float start, float end) {
        // A 200 ms linear slide from start to end. Each frame sets the bar's margin, and only the
        // end callback sets titleBarVisible back to true.
        final int titleBarHeight = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(200L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> updateTitleOffset(titleBarHeight, animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                titleBarVisible = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.start();
    }

    private void updateTitleOffset(int titleBarHeight, ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBarLayout.getLayoutParams();
        // The value scales the bar's height into a negative margin: height 132 and value 0.5 give
        // -66; value 1 moves it fully out.
        lp.topMargin = (int) -(titleBarHeight * value);
        titleBarLayout.setLayoutParams(lp);
    }

    private void reportRequest(List<MarketCommodityEntity.ListBean> commodities) {
        // One request number per page, made from the prefix and the current millis; each item's
        // expose_no appends its itemId, so "A" and "42" give "A42".
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        for (MarketCommodityEntity.ListBean commodity : commodities) {
            commodity.request_no = requestNo;
            commodity.expose_no = requestNo + commodity.itemId;
        }
        StringBuilder builder = new StringBuilder();
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // One c_request event is sent per received page, carrying the request number.
        MinerixTracking.trackClickWithIndexAndSegment(this, "market_item_list", "c_request", null, null, "request_no=" + requestNo + ";item_list=" + builder.toString());
    }

    private void setStateViewTopMargin(int topMargin) {
        // The cast requires the state view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stateView.getLayoutParams();
        lp.topMargin = topMargin;
        stateView.setLayoutParams(lp);
    }
}
