/*
 * Shows a paged two-column grid of new items that the user can sort, filter by up to four markets,
 * by category and through a side filter menu, with analytics events for requests, exposures and
 * clicks. Every filter path ends in reloadList, which cancels the in-flight item request, resets
 * page to 1 and calls loadItems. loadItems gathers the sort type, market ids, category parameters
 * and the filter menu's price and service state into one presenter request. Market and category
 * choices live first as isSelect flags on the fetched entities while a popup is open. They become
 * the committed lists, selectedMarketIds and selectedCategories, only on confirm. Scrolling drives
 * the back-to-top button and an animated hide or show of the top tab bar.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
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
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.adapter.OneCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FdProductFilterBusiness;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.NewStyleEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;
import com.draletia.vvic.mvp.presenter.MarketPresenter;
import com.draletia.vvic.mvp.presenter.NewStylePresenter3;
import com.draletia.vvic.ui.view.SearchResultTwoCategoryView;

import app.constants.ScreenMetrics;
import app.shop.SpacingItemDecoration;
import decoration.EdgeSpacingItemDecoration;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速发货>新品库
 */

@Route(path = "/app/FastDeliveryNewItemActivity")
@BiPage(biPageName = "sdfh_new_item_list")
public class FastDeliveryNewItemActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * These sort values are sent as sortType in every item request. updateSortTabs treats any
     * value other than SORT_DEFAULT as the time tab.
     */
    public static final String SORT_DEFAULT = "default";
    public static final String SORT_TIME_DESC = "up_time-desc";

    public static final int PAGE_SIZE = 10;

    /**
     * initServices turns each name into one unselected Service, in this order, before the filter
     * business receives the list.
     */
    public static final String[] SERVICE_NAMES = {"退现", "实拍"};

    private HeaderFooterAdapter adapter;
    /**
     * The same list object is passed to the item adapter. It is only cleared and appended in
     * place, followed by adapter notifications, so reassigning it would leave the adapter showing
     * stale data.
     */
    private List<NewStyleEntity.Item> items = new ArrayList<>();

    @Bind(R.id.tv_default) TextView mDefaultTv;
    @Bind(R.id.view_default) View mDefaultView;
    @Bind(R.id.tv_new) TextView mTimeTv;
    @Bind(R.id.view_new) View mTimeView;

    /**
     * This is taken from the latest successful item response and attached to request, click and
     * exposure events. It stays null until the first response arrives.
     */
    private String algo;

    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top) View mToTopView;

    @Bind(R.id.rl_top_tab) RelativeLayout mTopTabLayout;
    @Bind(R.id.view_market_pop_show) View mMarketPopShowView;
    @Bind(R.id.view_category_pop_show) View mCategoryPopShowView;

    @Bind(R.id.tv_market) TextView mMarketTv;
    @Bind(R.id.iv_market) ImageView mMarketIv;
    @Bind(R.id.tv_category) TextView mCategoryTv;
    @Bind(R.id.iv_category) ImageView mCategoryIv;

    @Bind(R.id.layout_filter_menu) FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter) ImageView mFilterIv;
    @Bind(R.id.tv_filter) TextView mFilterTv;
    private FdProductFilterBusiness filterBusiness;
    private RecyclerView recyclerView;

    @Bind(R.id.iv_back) ImageView mBackIv;
    @Bind(R.id.view_status_bar) View mStatusBarView;
    @Bind(R.id.rl_title_bar) RelativeLayout mTitleBarLayout;

    /**
     * This is the page number the next loadItems call sends. A successful response raises it by
     * one only while it is below the response's pageCount, and reloadList and onLoadMore reset it
     * to 1.
     */
    private int page = 1;
    /**
     * This flag is set true in the item request's showLoading and false in its hideLoading.
     * tabClick ignores every tab until showLoading has run at least once.
     */
    private boolean loading;

    private List<NewStyleFilterEntity.Service> services = new ArrayList<>();

    public String sortType = SORT_DEFAULT;

    /**
     * This flag records whether the top tab bar is shown. animationEnabled blocks a second
     * title-bar animation until the running one ends, so the two flags together stop scroll events
     * from stacking animations.
     */
    private boolean topTabVisible = true;
    private boolean animationEnabled = true;

    private PopupWindow marketPopup;
    /**
     * This list stays null until the first market fetch succeeds. From then on tabClick opens the
     * popup directly instead of fetching again.
     */
    private List<MarketEntity> markets;
    /**
     * These are the confirmed market ids, sent in each request through getMarketIds. The isSelect
     * flags on the markets are only the pending choice inside the popup.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();

    /**
     * This counts the markets pending selection in the open popup. It is seeded from
     * selectedMarketIds when the popup opens, and toggleMarket uses it to enforce the limit of
     * four.
     */
    private int selectedMarketCount;

    private PopupWindow categoryPopup;
    private List<CategoryEntity> categories = new ArrayList<>();
    private List<CategoryEntity.Third> selectedCategories = new ArrayList<>();
    /**
     * This is the pid of the last confirmed third-level category, or 0 when none is confirmed. It
     * is sent in the request and picks which first-level category the popup opens on.
     */
    private int categoryPid;

    private AsyncSubscription itemRequest;
    private AsyncSubscription categoryRequest;
    private AsyncSubscription marketRequest;

    /**
     * The order here matters. The services must exist before FdProductFilterBusiness receives
     * them, and the adapter and skeleton must be set before loadItems. filterBusiness must be
     * created before loadItems, which reads its price and service fields.
     */
    @Override
    protected void initData() {
        initServices();

        this.recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::onToTopClick);

        FastDeliveryNewItemAdapter fastDeliveryNewItemAdapter = new FastDeliveryNewItemAdapter(this, items);
        adapter = new HeaderFooterAdapter(fastDeliveryNewItemAdapter);
        adapter.setClickListener(this);

        // The grid uses two columns. onScrollChanged relies on this when it estimates scroll
        // distance as rows of two items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(
                new SpacingItemDecoration(DensityUtils.dpToPx(this, 4),
                        DensityUtils.dpToPx(this, 8)));
        recyclerView.setAdapter(adapter);

        mVVICStateView.showGridSkeleton(recyclerView, adapter, null);

        fastDeliveryNewItemAdapter.setOnItemClickListener(this::onItemClick);

        // The filter business is created only when the filter menu has a content view. The
        // ll_filter tab checks for null, but loadItems and FilterConfirmListener read
        // filterBusiness directly.
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new FdProductFilterBusiness(this, services, mFilterMenuLayout.getContentView(), 1);
            filterBusiness.setConfirmListener(new FilterConfirmListener());
            setFilterHighlightState(filterBusiness.hasActiveFilter());
        }

        loadItems(true, false);

        MinerixTracking.trackClick(this, "c_filter_sort", "0");
    }

    /**
     * Clicks are dropped until loading is true. Sort tabs reload only when the sort actually
     * changes, so tapping the active tab does nothing.
     */
    @OnClick({R.id.rl_default, R.id.rl_new, R.id.ll_filter, R.id.ll_market, R.id.ll_category})
    public void tabClick(View view) {
        if (!loading) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_default:
                if (!sortType.equals(SORT_DEFAULT)) {
                    sortType = SORT_DEFAULT;
                    updateSortTabs();
                    reloadList();

                    MinerixTracking.trackClick(this, "c_filter_sort", "0");
                }
                break;
            case R.id.rl_new:
                if (!sortType.equals(SORT_TIME_DESC)) {
                    sortType = SORT_TIME_DESC;
                    updateSortTabs();
                    reloadList();

                    MinerixTracking.trackClick(this, "c_filter_sort", "20");
                }
                break;
            case R.id.ll_filter:
                if (filterBusiness != null) {
                    filterBusiness.refreshUi();
                }
                mFilterMenuLayout.open();

                MinerixTracking.trackClick(this, "c_filter", null);
                break;
            case R.id.ll_market:
                // Markets and categories are fetched once, on the first tap. After that a tap
                // reuses the cached lists and only builds the popup.
                if (markets != null && markets.size() > 0) {
                    showMarketPopup(view);
                } else {
                    loadMarkets(view);
                }
                break;
            case R.id.ll_category:
                // The popup height is measured from the anchor's current screen position before
                // any fetch. The value is then passed through to the popup that opens once the
                // categories arrive.
                int popHeight = getPopupHeight(view);
                if (categories != null && categories.size() > 0) {
                    showCategoryPopup(view, popHeight);
                } else {
                    loadCategoriesAndShow(view, popHeight);
                }
                break;
        }
    }

    @SensorsDataInstrumented
    private void onMarketMaskClick(View view) {
        dismissMarketPopup();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryMaskClick(View view) {
        dismissCategoryPopup();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int initTitleBar() {
        RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) mStatusBarView.getLayoutParams();
        // A status bar height of zero or less falls back to 22dp, so the spacer view never
        // collapses.
        if (ScreenMetrics.statusBarHeight > 0) {
            statusLayoutParams.height = ScreenMetrics.statusBarHeight;
        } else {
            statusLayoutParams.height = DensityUtils.dpToPx(this, 22);
        }

        mStatusBarView.setLayoutParams(statusLayoutParams);
        mStatusBarView.setVisibility(View.VISIBLE);

        mTitleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fast_delivery_yellow));

        mBackIv.setOnClickListener(this::onBackClick);

        return 2;
    }

    /**
     * This pull callback keeps the current list and page. It calls loadItems with isRefresh false,
     * so the response is appended at the end and page advances as on any other success.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadItems(false, false);
    }

    /**
     * This callback is refused when there is no network or a load-more is already running. In
     * either case refresh() ends the list's pending state before the toast. Otherwise it resets
     * page to 1 and replaces the whole list through a pull load.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
            return;
        }

        page = 1;
        loadItems(true, true);
    }

    /**
     * Scroll distance is estimated from the first visible item rather than tracked, assuming rows
     * of equal height. With first position 6, item height 300, top decoration 8 and top -100,
     * distance is 8+100 = 108 plus (300+8)*(6/2) = 924, giving 1032.
     */
    @Override
    public void onScrollChanged(RecyclerView view, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) view.getLayoutManager();
        int headerCount = 0;
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos);

        if (firstVisibleView != null) {
            int distance;
            int firstVisibleViewHeight = firstVisibleView.getHeight();
            int topDecorationHeight = layoutManager.getTopDecorationHeight(firstVisibleView);
            distance = topDecorationHeight - firstVisibleView.getTop();

            distance += (firstVisibleViewHeight + topDecorationHeight) *
                    ((firstVisiblePos - headerCount) / 2);
            mToTopView.setVisibility(distance >= ScreenMetrics.backToTopThreshold ? View.VISIBLE : View.GONE);

            // The tab bar is toggled only while a fling is settling. An upward fling of at least
            // 10px shows it, and a downward one hides it once the distance passes 180dp, each only
            // if the bar is in the other state and no animation is running.
            if (view.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    if (!topTabVisible && animationEnabled) {
                        topTabVisible = true;
                        animationEnabled = false;

                        animateTitleBar(1.0F, 0.0F);
                    }
                } else if (dy > 0) {
                    int pullDistance = 180;
                    if (distance > DensityUtils.dpToPx(this, pullDistance) && topTabVisible && animationEnabled) {
                        topTabVisible = false;
                        animationEnabled = false;

                        animateTitleBar(0.0F, 1.0F);
                    }
                }
            }

        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fast_delivery_new_item);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // When the filter menu reports state 1, Back closes the menu instead of leaving the
        // activity.
        if (mFilterMenuLayout != null && mFilterMenuLayout.getCurrentState() == 1) {
            mFilterMenuLayout.close();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Items without a positive id do nothing. For the rest, the detail screen opens and a click
     * event carries expose_no and algo. Recommended items also set the ad source and send a
     * separate material-id event.
     */
    private void onItemClick(View view, int position) {
        NewStyleEntity.Item item = items.get(position);
        long id = items.get(position).id;
        if (id > 0) {
            String itemId = String.valueOf(id);
            ProductDetailActivity.start(FastDeliveryNewItemActivity.this, itemId);
            MinerixTracking.trackEvent(this, "c_item",
                    itemId, IndexUtils.toIndex(position),
                    "expose_no=" + item.expose_no + ";algo=" + algo);
            if (item.is_recommend == 1) {
                Minerix.getInstance().setAdSource(item.orderMaterialId);
                MinerixTracking.trackEvent(this, "c_ad_materialid",
                        item.orderMaterialId, IndexUtils.toIndex(position), "item_id=" + itemId);
            }
        }
    }

    /**
     * This callback from the header-footer adapter sends an exposure event, not a click. Positions
     * at or beyond the item count are ignored. Recommended items report their material id, and
     * others report algo, request_no and expose_no joined as key=value pairs with semicolons.
     */
    @Override
    public void onItemClicked(int position) {
        if (position >= items.size()) {
            return;
        }
        NewStyleEntity.Item item = items.get(position);
        if (item.is_recommend == 1) {
            ListExposureReporter.reportExposure(this, "e_ad_materialid",
                    item.orderMaterialId, IndexUtils.toIndex(position), "item_id=" + item.id);
        } else {
            String key = String.valueOf(item.id);
            StringBuilder value = new StringBuilder("algo");
            value.append("=");
            value.append(algo);
            value.append(";");
            value.append("request_no");
            value.append("=");
            value.append(item.request_no);
            value.append(";");
            value.append("expose_no");
            value.append("=");
            value.append(item.expose_no);
            ListExposureReporter.reportExposure(this, "e_item",
                    key, IndexUtils.toIndex(position), value.toString());
        }
    }

    /**
     * The popup space runs from the anchor's top to the screen bottom, minus 30dp. With a screen
     * height of 2000px, an anchor at y=400 and 30dp = 90px, the result is 1510.
     */
    private int getPopupHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int popHeight = ScreenMetrics.screenHeight -
                location[1] - DensityUtils.dpToPx(this, 30);
        return popHeight;
    }

    /**
     * This method expects markets to be non-null. It is called only from tabClick after a size
     * check and from a successful fetch. A second call while the popup is showing is ignored.
     */
    private void showMarketPopup(View anchorView) {
        if (marketPopup != null && marketPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(this, R.layout.m_physical_new_style_market_pop_layout, null);
        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.focusable = false;
        popupOptions.anchorView = anchorView;
        popupOptions.yOffset = DensityUtils.dpToPx(this, 5);

        marketPopup = PopupBuilder.show(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                popupOptions, -1);

        marketPopup.setOnDismissListener(this::onMarketDismiss);

        mMarketPopShowView.setVisibility(View.VISIBLE);

        setArrowState(mMarketTv, mMarketIv, true);

        contentView.findViewById(R.id.view_transparent).setOnClickListener(this::onMarketMaskClick);

        // Pending flags are rebuilt from the confirmed ids on every open. Toggles made in a popup
        // that was closed without confirming are therefore discarded.
        selectedMarketCount = selectedMarketIds.size();
        for (MarketEntity market : markets) {
            market.isSelect = selectedMarketIds.contains(market.bid);
        }
        RecyclerView marketList = contentView.findViewById(R.id.rv_market);
        marketList.getItemAnimator().setChangeDuration(0L);
        marketList.setLayoutManager(new GridLayoutManager(this, 3));
        marketList.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this, 4)));
        MarketAdapter2 marketAdapter = new MarketAdapter2(this, markets);
        marketList.setAdapter(marketAdapter);
        marketAdapter.setOnMarketClickListener(position -> toggleMarket(marketAdapter, position));
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this::onMarketConfirmClick);
        contentView.findViewById(R.id.tv_clear).setOnClickListener(v -> clearMarketSelection(marketAdapter, v));
    }

    /**
     * Deselecting always succeeds. Selecting a fifth market shows a toast and returns before the
     * item is redrawn, leaving both the flag and the count unchanged.
     */
    private void toggleMarket(MarketAdapter2 adapter, int position) {
        MarketEntity market = markets.get(position);
        if (market.isSelect) {
            market.isSelect = false;
            selectedMarketCount--;
        } else {
            if (selectedMarketCount < 4) {
                market.isSelect = true;
                selectedMarketCount++;
            } else {
                ToastUtils.show("最多选择4个市场进行筛选");
                return;
            }
        }
        adapter.notifyItemChanged(position);
    }

    @SensorsDataInstrumented
    private void onMarketConfirmClick(View view) {
        dismissMarketPopup();

        applyMarketFilter();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This clears only the pending flags in the open popup. The confirmed market ids and the
     * request keep their values until confirm is pressed.
     */
    @SensorsDataInstrumented
    private void clearMarketSelection(MarketAdapter2 adapter, View view) {
        selectedMarketCount = 0;
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
        adapter.notifyDataSetChanged();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This rebuilds the confirmed ids and the tab label from the pending flags. Selected names are
     * joined with "、", and the single trailing separator is removed, so markets A and B give
     * "A、B". With no selection the label goes back to its default text.
     */
    private void applyMarketFilter() {
        selectedMarketIds.clear();
        StringBuilder marketNames = new StringBuilder();
        for (MarketEntity market : markets) {
            if (market.isSelect) {
                selectedMarketIds.add(market.bid);
                marketNames.append(market.bname);
                marketNames.append("、");
            }
        }
        if (marketNames.toString().endsWith("、")) {
            marketNames.deleteCharAt(marketNames.length() - 1);
        }
        if (selectedMarketIds.size() > 0) {
            mMarketTv.setText(marketNames.toString());
        } else {
            mMarketTv.setText("市场");
        }

        reloadList();

        MinerixTracking.trackClick(this, "c_filter_market", getMarketIds());
    }

    private void showCategoryPopup(View anchorView, int popHeight) {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(this, R.layout.m_physical_search_result_category_pop_layout, null);
        // When less than 360dp is available, the content area is set to the available height minus
        // 59dp, keeping the popup within the space below the anchor.
        if (popHeight < DensityUtils.dpToPx(FastDeliveryNewItemActivity.this, 360)) {
            LinearLayout llContent = contentView.findViewById(R.id.ll_content);
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            contentParams.height = popHeight - DensityUtils.dpToPx(FastDeliveryNewItemActivity.this, 59);
            llContent.setLayoutParams(contentParams);
        }
        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.focusable = false;
        popupOptions.anchorView = anchorView;
        popupOptions.yOffset = DensityUtils.dpToPx(this, 5);

        categoryPopup = PopupBuilder.show(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                popupOptions, -1);

        categoryPopup.setOnDismissListener(FastDeliveryNewItemActivity.this::onCategoryDismiss);

        mCategoryPopShowView.setVisibility(View.VISIBLE);

        setArrowState(mCategoryTv, mCategoryIv, true);

        contentView.findViewById(R.id.view_transparent).setOnClickListener(FastDeliveryNewItemActivity.this::onCategoryMaskClick);

        // The first-level entry whose pid equals categoryPid is selected, with index 0 as the
        // fallback, for example when categoryPid is 0. Every non-matching entry is cleared. This
        // needs categories to be non-empty, which both callers check.
        int selectedCategoryPos = 0;
        for (int i = 0; i < categories.size(); i++) {
            CategoryEntity category = categories.get(i);
            if (category.pid == categoryPid) {
                selectedCategoryPos = i;
            } else {
                category.isSelect = false;
            }
        }
        categories.get(selectedCategoryPos).isSelect = true;

        List<CategoryEntity.Second> seconds = categories.get(selectedCategoryPos).list;
        if (seconds != null && seconds.size() > 0) {
            for (CategoryEntity.Second second : seconds) {
                List<CategoryEntity.Third> thirdCategories = second.catlist;
                if (thirdCategories == null || thirdCategories.size() == 0) {
                    continue;
                }
                // Third-level flags are restored from the confirmed selection on each open, so
                // choices from a popup closed without confirming are dropped. Only the selected
                // first-level branch is reset here.
                for (CategoryEntity.Third third : second.catlist) {
                    if (selectedCategories.size() > 0) {
                        third.isSelect = isCategorySelected(third);
                    } else {
                        third.isSelect = false;
                    }
                }
            }
        }

        LinearLayout llContainer = contentView.findViewById(R.id.ll_container);
        ScrollView scrollView = contentView.findViewById(R.id.sv);

        RecyclerView rvCategoryOne = contentView.findViewById(R.id.rv_category_one);
        rvCategoryOne.getItemAnimator().setChangeDuration(0L);
        rvCategoryOne.setLayoutManager(new LinearLayoutManager(this));
        OneCategoryAdapter oneCategoryAdapter = new OneCategoryAdapter(this, categories);
        rvCategoryOne.setAdapter(oneCategoryAdapter);

        oneCategoryAdapter.setOneCategoryItemClickListener(position -> selectOneCategory(oneCategoryAdapter, llContainer, scrollView, position));

        if (seconds != null && seconds.size() > 0) {
            addSecondCategories(seconds, llContainer);
        }

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(FastDeliveryNewItemActivity.this::onCategoryConfirmClick);
        contentView.findViewById(R.id.tv_clear).setOnClickListener(v -> clearCategorySelection(llContainer, v));

    }

    /**
     * Tapping the first-level entry that is already selected does nothing. Otherwise the selection
     * moves to it, and its second-level groups are rebuilt from scratch with the scroll view
     * returned to the top.
     */
    private void selectOneCategory(OneCategoryAdapter oneCategoryAdapter, LinearLayout llContainer, ScrollView scrollView, int pos) {
        CategoryEntity category = categories.get(pos);
        if(category.isSelect) {
            return;
        }
        for (CategoryEntity cat : categories) {
            cat.isSelect = cat == category;
        }
        oneCategoryAdapter.notifyDataSetChanged();

        llContainer.removeAllViews();
        if(category.list != null && category.list.size() > 0) {
            addSecondCategories(category.list, llContainer);
        }

        scrollView.scrollTo(0, 0);

    }

    private void addSecondCategories(List<CategoryEntity.Second> seconds, LinearLayout llContainer) {
        for (int i = 0; i < seconds.size(); i++) {
            CategoryEntity.Second second = seconds.get(i);
            SearchResultTwoCategoryView categoryTwoView = new SearchResultTwoCategoryView(this);
            // The boolean passed here is true only for the first group in the container.
            categoryTwoView.setCategoryTwo(second.tag_name, i == 0);

            List<CategoryEntity.Third> thirds = second.catlist;
            if (thirds != null && thirds.size() > 0) {
                categoryTwoView.setCategoryThirdData(thirds,
                        pos -> onThirdCategoryClick(thirds, categoryTwoView, llContainer, pos));

            }

            llContainer.addView(categoryTwoView);
        }
    }

    /**
     * Entries are matched by vcid when the confirmed entry has one, and otherwise by tag_id among
     * entries that also lack a vcid. The "all" entries built in loadCategoriesAndShow are given no
     * vcid, so they match by tag_id.
     */
    private boolean isCategorySelected(CategoryEntity.Third third) {
        for (CategoryEntity.Third c : selectedCategories) {
            if (TextUtils.isEmpty(c.vcid)) {
                if (TextUtils.isEmpty(third.vcid)) {
                    if (third.tag_id == c.tag_id) {
                        return true;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(third.vcid)) {
                    if (third.vcid.equals(c.vcid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onCategoryConfirmClick(View view) {
        dismissCategoryPopup();

        confirmCategorySelection();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This clears every third-level flag across all categories, not just the visible branch, and
     * redraws each second-level view in the container. The confirmed selection is untouched until
     * confirm.
     */
    @SensorsDataInstrumented
    private void clearCategorySelection(LinearLayout llContainer, View view) {
        for (CategoryEntity category : categories) {
            List<CategoryEntity.Second> seconds = category.list;
            if (seconds == null || seconds.size() == 0) {
                continue;
            }
            for (CategoryEntity.Second second : seconds) {
                List<CategoryEntity.Third> thirds = second.catlist;
                if (thirds == null || thirds.size() == 0) {
                    continue;
                }
                for (CategoryEntity.Third third : thirds) {
                    third.isSelect = false;
                }
            }
        }
        int childCount = llContainer.getChildCount();
        if(childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = llContainer.getChildAt(i);
                if(child instanceof SearchResultTwoCategoryView) {
                    RecyclerView.Adapter adapter = ((SearchResultTwoCategoryView) child).getAdapter();
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The confirmed list is rebuilt from the flags in tree order. categoryPid takes the pid of the
     * last selected entry, and is reset to 0 first so an empty selection sends 0. Labels are
     * joined with "、" like the market tab.
     */
    private void confirmCategorySelection() {
        selectedCategories.clear();
        categoryPid = 0;
        StringBuilder names = new StringBuilder();
        for (CategoryEntity category : categories) {
            List<CategoryEntity.Second> seconds = category.list;
            if (seconds == null || seconds.size() == 0) {
                continue;
            }
            for (CategoryEntity.Second second : seconds) {
                List<CategoryEntity.Third> thirds = second.catlist;
                if (thirds == null || thirds.size() == 0) {
                    continue;
                }
                for (CategoryEntity.Third third : thirds) {
                    if (third.isSelect) {
                        selectedCategories.add(third);
                        categoryPid = third.pid;
                        names.append(third.vcname);
                        names.append("、");
                    }
                }
            }
        }
        if (names.toString().endsWith("、")) {
            names.deleteCharAt(names.length() - 1);
        }
        if (selectedCategories.size() > 0) {
            mCategoryTv.setText(names.toString());
        } else {
            mCategoryTv.setText("分类");
        }

        reloadList();

        // The tracking key is built from the values just committed. For pid 3 and tag 5 with vcids
        // "11,12", it reads pid=3,tagid=5,vcid=11,12.
        CategoryParams categoryParams = getCategoryParams();
        StringBuilder key = new StringBuilder("pid");
        key.append("=");
        key.append(categoryPid);
        key.append(",");
        key.append("tagid");
        key.append("=");
        key.append(categoryParams.tagId);
        key.append(",");
        key.append("vcid");
        key.append("=");
        key.append(categoryParams.vcids);
        MinerixTracking.trackClick(this, "c_filter_category", key.toString());
    }

    private void onCategoryDismiss() {
        mCategoryPopShowView.setVisibility(View.GONE);

        setArrowState(mCategoryTv, mCategoryIv, false);
    }

    private void onMarketDismiss() {
        mMarketPopShowView.setVisibility(View.GONE);

        setArrowState(mMarketTv, mMarketIv, false);
    }

    /**
     * Confirmed market ids are joined by commas with no trailing comma, for example 4 and 9 give
     * "4,9". With no markets the result is the empty string.
     */
    private String getMarketIds() {
        StringBuilder ids = new StringBuilder();
        for (Integer id : selectedMarketIds) {
            ids.append(id);
            ids.append(",");
        }
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    private void setArrowState(TextView textView, ImageView imageView, boolean clicked) {
        if (clicked) {
            imageView.setImageResource(R.drawable.ic_collection_red_up);
            textView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            imageView.setImageResource(R.drawable.ic_collection_down);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * The animated value runs from start to end over 200ms. At 1 the tab bar's bottom margin is
     * minus the title-bar height and the title colour is fully white. At 0 the margin is 0 and the
     * colour is the yellow. The call (0,1) hides the bar and (1,0) shows it.
     */
    private void animateTitleBar(float start, float end) {
        int height = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator va = ValueAnimator.ofFloat(start, end);
        va.setDuration(200);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            lp.bottomMargin = -(int) (height * value);
            mTopTabLayout.setLayoutParams(lp);
            int color = ColorBlendUtils.blendColors(value, ContextCompat.getColor(FastDeliveryNewItemActivity.this, R.color.color_fast_delivery_yellow), 0xFFFFFFFF);
            mTitleBarLayout.setBackgroundColor(color);
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-enabling here, and only here, lets onScrollChanged start the next animation
                // once this one has finished.
                animationEnabled = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
    }

    @SensorsDataInstrumented
    private void onToTopClick(View view) {
        backToTop();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initServices() {
        for (String name : SERVICE_NAMES) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = name;
            services.add(service);
        }
    }

    private void updateSortTabs() {
        if (sortType.equals(SORT_DEFAULT)) {
            mDefaultTv.setTextColor(Color.parseColor("#F41A51"));
            mDefaultView.setVisibility(View.VISIBLE);
            mTimeTv.setTextColor(Color.parseColor("#1E1E1E"));
            mTimeView.setVisibility(View.GONE);
        } else {
            mDefaultTv.setTextColor(Color.parseColor("#1E1E1E"));
            mDefaultView.setVisibility(View.GONE);
            mTimeTv.setTextColor(Color.parseColor("#F41A51"));
            mTimeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isRefresh chooses between replacing the list and appending to it. isPullRefresh chooses
     * whether progress and errors go to the pull list instead of the full-screen state view. The
     * request always uses the current page, so callers that want a first page must reset page
     * beforehand.
     */
    private void loadItems(boolean isRefresh, boolean isPullRefresh) {
        NewStylePresenter3 newStylePresenter = new NewStylePresenter3(this, new ResultCallback<NewStyleEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (isRefresh && !isPullRefresh) {
                    // Error code -50005 selects the network-error view, and any other code selects
                    // the generic failure view. Both offer a retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(NewStyleEntity newStyleEntity) {
                if (newStyleEntity != null) {
                    algo = newStyleEntity.algo;
                    List<NewStyleEntity.Item> recordList = newStyleEntity.recordList;
                    if (recordList != null && recordList.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                        if (page < newStyleEntity.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (isRefresh) {
                            items.clear();
                            reportRequest(recordList);
                            items.addAll(recordList);
                            adapter.notifyDataSetChanged();
                            adapter.clearClicked();

                            backToTop();
                        } else {
                            int positionStart = items.size();
                            reportRequest(recordList);
                            items.addAll(recordList);
                            adapter.notifyItemRangeInserted(positionStart, recordList.size());
                        }
                    } else {
                        // An empty page shows the empty view only on page 1. A later empty page
                        // just ends loading with no more pages.
                        if (page == 1) {
                            mVVICStateView.showEmptyView(view -> {
                                TextView textView = view.findViewById(R.id.tv_empty);
                                textView.setText("暂无新品速递");
                            });
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                loading = true;
                // The request calls this once the answer is in, before the callback. Pull loads end
                // the list's own refresh; non-refresh appends show nothing here.
                if (!isPullRefresh) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                loading = false;
                // The request calls this when it starts. Only full non-pull loads show the state
                // view's loading and clear its other overlays.
                if (isRefresh && !isPullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        CategoryParams categoryParams = getCategoryParams();
        // A reversed price range is swapped, so inputs 50 and 20 are sent as 20 and 50. A bound
        // equal to zero is then sent as "0.01". The bounds are parsed as numbers whenever they are
        // non-empty.
        String startPrice = filterBusiness.startPrice;
        String endPrice = filterBusiness.endPrice;
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice)) {
            if (Double.parseDouble(startPrice) > Double.parseDouble(endPrice)) {
                String temp = startPrice;
                startPrice = endPrice;
                endPrice = temp;
            }
        }
        if (!TextUtils.isEmpty(startPrice) && Double.parseDouble(startPrice) == 0) {
            startPrice = "0.01";
        }
        if (!TextUtils.isEmpty(endPrice) && Double.parseDouble(endPrice) == 0) {
            endPrice = "0.01";
        }
        itemRequest = newStylePresenter.loadNewStyles(page, PAGE_SIZE, categoryPid,
                filterBusiness.firstServiceState, filterBusiness.secondServiceState, filterBusiness.thirdServiceState,
                filterBusiness.spamState, filterBusiness.videoState, filterBusiness.theftState,
                sortType, getMarketIds(), categoryParams.vcids, startPrice, endPrice, categoryParams.tagId);
    }

    /**
     * Every item in a batch shares one request_no, made of the prefix plus the current millis, and
     * gets expose_no as request_no followed by its id. With request_no "R123" and id 45, expose_no
     * is "R12345". One request event lists the batch's ids, joined by commas.
     */
    private void reportRequest(List<NewStyleEntity.Item> list) {
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder itemIds = new StringBuilder();
        for (NewStyleEntity.Item item : list) {
            item.request_no = requestNo;
            item.expose_no = requestNo + item.id;
            itemIds.append(item.id);
            itemIds.append(",");
        }
        if (itemIds.toString().endsWith(",")) {
            itemIds.deleteCharAt(itemIds.length() - 1);
        }
        MinerixTracking.trackEvent(this, "c_request", null, null,
                "algo=" + algo + ";request_no=" + requestNo + ";item_list=" + itemIds.toString());
    }

    private void setFilterHighlightState(boolean highlighted) {
        if (highlighted) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Cancelling the in-flight item request first stops an older response from landing after the
     * new one and mixing the two result sets.
     */
    private void reloadList() {
        if (itemRequest != null) {
            itemRequest.cancel();
        }
        page = 1;
        loadItems(true, false);
    }

    /**
     * The field is nulled after dismiss, so the next open always inflates a fresh popup. A null or
     * already-hidden popup is left as it is.
     */
    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    private void dismissMarketPopup() {
        if (marketPopup != null && marketPopup.isShowing()) {
            marketPopup.dismiss();
            marketPopup = null;
        }
    }

    /**
     * Each second-level group with a non-null list gets an "all" entry at index 0, named "全部" plus
     * the group's tag name, with the parent's pid and the group's tag_id. selectThirdCategory
     * relies on that entry being at index 0. hideLoading opens a cancellable loading dialog whose
     * cancel also cancels this request, and showLoading calls onDataReady.
     */
    private void loadCategoriesAndShow(View anchorView, int popHeight) {
        categoryRequest = new CategoryPresenter2(FastDeliveryNewItemActivity.this, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<CategoryEntity> categoryEntities) {
                if (categoryEntities != null && categoryEntities.size() > 0) {
                    categories = categoryEntities;
                    for (CategoryEntity category : categories) {
                        List<CategoryEntity.Second> seconds = category.list;
                        if (seconds == null || seconds.size() == 0) {
                            continue;
                        }

                        for (CategoryEntity.Second second : seconds) {
                            List<CategoryEntity.Third> thirds = second.catlist;
                            // Only null lists are skipped. An empty list still receives the "all"
                            // entry.
                            if (thirds == null) {
                                continue;
                            }

                            CategoryEntity.Third third = new CategoryEntity.Third();
                            third.vcname = "全部" + second.tag_name;
                            third.pid = category.pid;
                            third.tag_id = second.tag_id;
                            thirds.add(0, third);
                        }
                    }

                    showCategoryPopup(anchorView, popHeight);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, dialog -> {
                    if (categoryRequest != null) {
                        categoryRequest.cancel();
                    }
                });
            }
        }).requestCategories();
    }

    /**
     * The loading hooks work as in loadCategoriesAndShow. An empty or null result shows nothing
     * and leaves markets unset, so the next tap fetches again.
     */
    private void loadMarkets(View anchorView) {
        marketRequest = new MarketPresenter(this, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> marketEntities) {
                if (marketEntities != null && marketEntities.size() > 0) {
                    markets = marketEntities;
                    showMarketPopup(anchorView);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, dialog -> {
                    if (marketRequest != null) {
                        marketRequest.cancel();
                    }
                });
            }
        }).loadMarkets();
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry keeps the current page and filters and runs a full, non-pull load.
            if (NetworkUtils.isNetworkAvailable(FastDeliveryNewItemActivity.this)) {
                loadItems(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * tagId ends up as the tag_id of the last confirmed entry, and entries without a vcid add only
     * that tag. A lone "all" entry with tag 5 gives vcids "" and tagId 5, while two entries with
     * vcids 11 and 12 give "11,12".
     */
    private CategoryParams getCategoryParams() {
        CategoryParams params = new CategoryParams();
        StringBuilder vcids = new StringBuilder();
        for (CategoryEntity.Third third : selectedCategories) {
            params.tagId = third.tag_id;
            if (TextUtils.isEmpty(third.vcid)) {
                continue;
            }
            vcids.append(third.vcid);
            vcids.append(",");
        }
        if (vcids.toString().endsWith(",")) {
            vcids.deleteCharAt(vcids.length() - 1);
        }
        params.vcids = vcids.toString();
        return params;
    }

    /**
     * This resets the tab bar and title colour at once, without animation, and does not touch
     * animationEnabled. It also jumps the list to its first position, both after a replacing load
     * and on the to-top button.
     */
    private void backToTop() {
        if (!topTabVisible) {
            topTabVisible = true;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            lp.bottomMargin = 0;
            mTopTabLayout.setLayoutParams(lp);
        }
        mTitleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fast_delivery_yellow));
        recyclerView.scrollToPosition(0);
    }

    private void onThirdCategoryClick(List<CategoryEntity.Third> thirds, SearchResultTwoCategoryView categoryTwoView, LinearLayout llContainer, int pos) {
        selectThirdCategory(pos, thirds, categoryTwoView, llContainer);
    }

    /**
     * Tapping a selected entry only deselects it. Tapping an entry with a vcid selects it and
     * clears every other group, and in its own group clears only index 0, so several entries
     * within one group can stay selected. Tapping an entry without a vcid, such as an "all" entry,
     * makes it the only selection. Every second-level view in the container is then redrawn.
     */
    private void selectThirdCategory(int pos, List<CategoryEntity.Third> thirds, SearchResultTwoCategoryView categoryTwoView, LinearLayout llContainer) {
        CategoryEntity.Third third = thirds.get(pos);
        if(third.isSelect) {
            third.isSelect = false;
            RecyclerView.Adapter adapter = categoryTwoView.getAdapter();
            if(adapter != null) {
                adapter.notifyItemChanged(pos);
            }

        } else {
            boolean clicked = false;
            if(!TextUtils.isEmpty(third.vcid)) {
                clicked = true;
                third.isSelect = true;

                for (CategoryEntity category : categories) {
                    List<CategoryEntity.Second> seconds = category.list;
                    if(seconds == null || seconds.size() == 0) {
                        continue;
                    }
                    for (CategoryEntity.Second second : seconds) {
                        List<CategoryEntity.Third> thds = second.catlist;
                        if(thds == null || thds.size() == 0) {
                            continue;
                        }
                        if(thds  != thirds) {
                            for (CategoryEntity.Third t : thds) {
                                t.isSelect = false;
                            }
                        } else {
                            CategoryEntity.Third tmp = thds.get(0);
                            tmp.isSelect = false;
                        }
                    }
                }
            }
            if(!clicked){//二级全部
                for (CategoryEntity cat : categories) {
                    List<CategoryEntity.Second> seconds = cat.list;
                    if(seconds == null || seconds.size() == 0) {
                        continue;
                    }
                    for (CategoryEntity.Second second : seconds) {
                        List<CategoryEntity.Third> thds = second.catlist;
                        if(thds == null || thds.size() == 0) {
                            continue;
                        }
                        for (CategoryEntity.Third t : thds) {
                            t.isSelect = t == third;
                        }
                    }
                }
            }
            int childCount = llContainer.getChildCount();
            if(childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = llContainer.getChildAt(i);
                    if(child instanceof SearchResultTwoCategoryView) {
                        RecyclerView.Adapter adapter = ((SearchResultTwoCategoryView) child).getAdapter();
                        if(adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty vcids and a zero tagId are the values sent when no category is confirmed.
     */
    private static class CategoryParams {
        String vcids = "";
        int tagId;
    }

    /**
     * On confirm the menu closes, the filter icon is highlighted if any filter is active, and the
     * list reloads from page 1.
     */
    private class FilterConfirmListener implements FdProductFilterBusiness.OnFilterConfirmListener {

        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();

            setFilterHighlightState(filterBusiness.hasActiveFilter());

            reloadList();
        }
    }
}
