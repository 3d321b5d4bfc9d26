/*
 * Drives a new-products tab: two horizontal category strips that share one category list, a bar of
 * filter toggles and popups, and a staggered product grid. initView wires listeners, helpers and
 * the grid, and initData then requests categories. Both the success and error paths of that
 * request go on to requestProducts, which fills items page by page. Once the main list has
 * returned its last page (hasMore true), the grid's onRefresh callback switches to
 * loadRecommendList, which adds a divider and recommended items to extraItems. Both lists sit
 * behind wrapperAdapter and are changed in place, so toggles, sort tabs and popup confirms reset
 * productPage and recommendPage to 1 before reloading.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.eventbus.CategorySelectEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.adapter.CategoryExtendAdapter;
import com.draletia.vvic.adapter.NewProductCategoryAdapter;
import com.draletia.vvic.adapter.ProductListAdapter;
import com.draletia.vvic.business.NewProductFilterBusiness;
import com.draletia.vvic.databinding.FragmentNewProductTabBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.MinerixEventDataEntity;
import com.draletia.vvic.entity.NewListEntity;
import com.draletia.vvic.entity.NewProductCategoryEntity;
import com.draletia.vvic.entity.NewProductItemEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.DateSelectHelper;
import com.draletia.vvic.helper.IndustrialBeltGoodsHelper;
import com.draletia.vvic.helper.ReturnableFilterHelper;
import com.draletia.vvic.mvp.presenter.NewListPresenter;
import com.draletia.vvic.mvp.presenter.NewListPresenter2;
import com.draletia.vvic.mvp.presenter.NewProductCategoryPresenter;
import com.draletia.vvic.utils.HomeGuideHelper;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@SensorsDataFragmentTitle(title = "新品")
public class NewProductTabFragment extends BaseModuleFragment implements View.OnClickListener, OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    private static final int INVALID_POSITION = -1;
    private static final int TAB_COLUMNS = 3;
    private static final int GRID_COLUMNS = 3;
    private static final String DEFAULT_TAB_TITLE = "推荐";
    /**
     * The what-code that showCategories posts to MainHandler so the category strips are centred
     * once they are laid out.
     */
    private static final int MSG_SCROLL_TAB = 17;

    private IndustrialBeltGoodsHelper marketFilter;
    private DateSelectHelper dateFilter;
    private CreditFilterPopup creditFilter;
    private ReturnableFilterHelper returnableFilter;
    private PopupWindow popupWindow;
    private LinearLayoutWidthAdjuster stickyHelper;
    /**
     * Mirrors the last value pushed to MainActivity.setNewVisibility by the grid's scroll
     * listener; it starts as GONE.
     */
    public int newVisibility;
    private NewProductFilterBusiness filterBusiness;

    /**
     * Sent as sortOrder with every request; updateSortSelection highlights the tab that matches
     * the current key.
     */
    private final String defaultSortKey = "default";
    private final String timeSortKey = "up_time-desc";
    private List<NewProductCategoryEntity.CategoryEntity> categories;
    /**
     * Main-list pages. A reload replaces them and a page append adds to the end.
     */
    private List<NewProductItemEntity> items;
    /**
     * Recommended section. When the first recommended page arrives, a divider entity is added
     * ahead of its results.
     */
    private List<NewProductItemEntity> extraItems;
    /**
     * Sent with every request. Until categories load, it is the default entry built by
     * resetCategorySelection.
     */
    private NewProductCategoryEntity.CategoryEntity selectedCategory;
    private String sortOrder;
    private CategoryExtendAdapter categoryAdapter;
    private NewProductCategoryAdapter subCategoryAdapter;
    /**
     * Next main page to request. It is incremented only after a successful page when more pages
     * remain.
     */
    private int productPage;
    private int recommendPage;
    /**
     * Estimated vertical scroll distance, recomputed on every onScrolled and compared against
     * tabBarTop.
     */
    private int scrollY;
    private int totalCount;
    /**
     * Height of the product grid, taken once on its first layout; tabBarTop is derived from it.
     */
    private int headerHeight;
    private String totalDesc;
    /**
     * Last y applied by updateHeaderOffset, so repeated offsets do no layout work.
     */
    private float lastHeaderOffset;
    /**
     * True once the main list has returned its last page or an empty page; onRefresh then pages
     * the recommended list instead.
     */
    private boolean hasMore;
    public FragmentNewProductTabBinding binding;
    /**
     * Category positions already reported. Both strips share this set and it is never cleared, so
     * each position is reported at most once per fragment instance.
     */
    private HashSet<Integer> reportedPositions;
    private RecyclerView gridView;
    private ProductListAdapter productAdapter;
    /**
     * Returned with each main page and sent with the next one. A reload blanks it and
     * recommendTraceId, so a fresh list request carries neither.
     */
    private String traceId;
    private String recommendTraceId;
    /**
     * Filter toggles, each sent as its own request parameter; the constructor starts them all as
     * false.
     */
    private boolean inStockOnly;
    private boolean pickItemOnly;
    private boolean doubleElevenOnly;
    private boolean filterFlagH;
    private boolean returnableOnly;
    private boolean creditOnly;
    private boolean freeShipOnly;
    private boolean newArrivalOnly;
    private boolean guideShown;
    /**
     * Holds the market id read in initView. ShopCartEvent compares against it to detect a market
     * switch.
     */
    private String currentUserId;
    private MainHandler handler;
    private HeaderFooterAdapter wrapperAdapter;
    private int itemSpacing;
    /**
     * 44 dp in pixels: the furthest alignTabBar moves the top bar upward.
     */
    private int filterBarHeight;
    /**
     * Scroll distance at which MainActivity is told to show its view: headerHeight minus 36 dp
     * with categories, headerHeight without. While it is 0, a screen-based threshold is used.
     */
    private int tabBarTop;
    /**
     * In-flight requests, each cancelled before a new one of the same kind is started.
     */
    private AsyncSubscription categoryCall;
    private AsyncSubscription productListCall;
    private AsyncSubscription recommendListCall;

    /**
     * Starts with the default sort, page 1 for both lists, all filters off and no trace ids.
     * categories, items and extraItems are created only here and are afterwards only cleared or
     * refilled, so the adapters built in initView keep pointing at these same instances.
     */
    public NewProductTabFragment() {
        categories = new ArrayList<>();
        items = new ArrayList<>();
        extraItems = new ArrayList<>();
        sortOrder = defaultSortKey;
        productPage = 1;
        recommendPage = 1;
        scrollY = 0;
        headerHeight = 0;
        hasMore = false;
        newVisibility = View.GONE;
        reportedPositions = new HashSet<>();
        traceId = "";
        recommendTraceId = "";
        inStockOnly = false;
        pickItemOnly = false;
        doubleElevenOnly = false;
        filterFlagH = false;
        returnableOnly = false;
        creditOnly = false;
        freeShipOnly = false;
        newArrivalOnly = false;
        guideShown = false;
    }

    /**
     * Inflates through data binding, using the inherited inflater and container, and makes the
     * fragment the binding's lifecycle owner.
     */
    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_product_tab, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Order matters here. itemSpacing must be set before initProductGrid because the spacing
     * decoration captures it when constructed. handler must exist before showCategories posts to
     * it. The view-lifecycle observer re-checks the pick-item button on every resume.
     */
    @Override
    public void initView() {
        rootView.findViewById(R.id.ll_all_category_expand).setOnClickListener(this);
        rootView.findViewById(R.id.ll_all_category_collapse).setOnClickListener(this);
        binding.popupCategory.setOnClickListener(this);
        binding.popupPrice.setOnClickListener(this);
        binding.layoutBrandSort.setOnClickListener(this);
        binding.layoutColorSort.setOnClickListener(this);
        binding.layoutStyleSort.setOnClickListener(this);
        binding.textHint.setOnClickListener(this);
        binding.textTitleBar.setOnClickListener(this);
        // The bar toggles use method references rather than onClick; each one flips a single
        // boolean and reloads.
        binding.frameFilter.setOnClickListener(this::onPickItemClick);
        binding.frameCategory.setOnClickListener(this::onFilterFlagHClick);
        binding.frameSearch.setOnClickListener(this::onReturnableClick);
        binding.frameSort.setOnClickListener(this::onFreeShipClick);
        binding.textFilterSize.setOnClickListener(this::onNewArrivalClick);
        binding.frameBanner.setOnClickListener(this::onCreditClick);
        binding.popupBrand.setOnClickListener(this::onMarketClick);

        // 双十一按钮
        if (SharedPrefs.getBoolean4("com.draletia.vvic.common.config.showDouble11Option.ks")) {
            binding.textSortDefault.setVisibility(View.VISIBLE);
            binding.textSortDefault.setSelected(doubleElevenOnly);
            binding.textSortDefault.setOnClickListener(this::onDoubleElevenClick);
        } else {
            binding.textSortDefault.setVisibility(View.GONE);
        }

        // The market, credit and returnable helpers each bind to one bar view. Their confirm
        // callbacks all reset both pages and reload.
        marketFilter = new IndustrialBeltGoodsHelper(context);
        marketFilter.setFilterView(binding.popupBrand);
        dateFilter = new DateSelectHelper(context);
        creditFilter = new CreditFilterPopup(context, false);
        creditFilter.setFilterView(binding.popupCategory);
        returnableFilter = new ReturnableFilterHelper(context);
        returnableFilter.setFilterView(binding.popupPrice);

        marketFilter.setOnFilterConfirmListener(this::onFilterConfirm);
        // Choosing a date reloads from page 1. Dismissing the popup restores the bar style, which
        // also refreshes the title because the date text may have changed.
        dateFilter.setDateSelectListener(new DateSelectHelper.DateChangeListener() {
            @Override
            public void onDateSelected() {
                productPage = 1;
                recommendPage = 1;
                requestProducts(true, false);
            }

            @Override
            public void onDismiss() {
                updateFilterBarStyle(false);
            }
        });
        creditFilter.setOnFilterConfirmListener(this::onCreditFilterConfirm);
        returnableFilter.setOnFilterConfirmListener(this::onFilterConfirmReset);

        // The initial bar styling reflects the constructor defaults, before any request is made.
        updateFilterBarStyle(false);
        updateStockFilterView();
        updateSortSelection();
        // Guarded so a repeated initView does not register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Gives selectedCategory its default before the first requests read it.
        resetCategorySelection();
        currentUserId = MarketSettings.getMarketId();
        itemSpacing = DensityUtils.dp2px(context, 8.0F);
        filterBarHeight = DensityUtils.dp2px(context, 44.0F);
        handler = new MainHandler(this);
        initCategoryLists();
        initProductGrid();
        initHorizontalScroll();
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
    }

    /**
     * Closes an open filter popup, then leaves the result to the base class.
     */
    @Override
    public boolean isBackPressHandled() {
        dismissFilterPopup();
        return super.isBackPressHandled();
    }

    /**
     * Shows the empty state and lets showEmptyView restyle the inflated empty layout.
     */
    private void bindEmptyViewAction() {
        binding.stateView.showEmptyView(this::showEmptyView);
    }

    /**
     * Dispatches clicks by view id. Each case that changes a filter or the sort resets productPage
     * and recommendPage to 1 before requestProducts(true, false), because the request reads
     * productPage. The sensors call at the end runs for every id, including unmatched ones.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date_bg:
                dateFilter.show();
                updateFilterBarStyle(true);
                break;
            case R.id.ll_only_spot_bg:
                // The new toggle value is tracked as 1 or 0 before the reload.
                inStockOnly = !inStockOnly;
                updateStockFilterView();
                MinerixTracking.trackClickInSection(context, "new", "c_filter_good_in_stock", inStockOnly ? "1" : "0");
                productPage = 1;
                recommendPage = 1;
                requestProducts(true, false);
                break;
            case R.id.ll_filter:
                binding.filterMenu.open();
                break;
            case R.id.ll_market_bg:
                marketFilter.show(binding.popupBrand);
                break;
            case R.id.pfv_credit:
                creditFilter.show(v);
                break;
            case R.id.pfv_returnable:
                returnableFilter.show(v);
                break;
            case R.id.ll_all_category_expand:
            case R.id.ll_all_category_collapse:
                // Opens the all-categories screen and passes the current list serialized to JSON.
                // An empty list is sent as well.
                ARouter.getInstance()
                        .build("/app/NewProductAllCategoryActivity")
                        .withString("mCategoryListStr", JsonUtils.toJson2(categories))
                        .navigation();
                break;
            case R.id.tv_tab_def:
                sortOrder = defaultSortKey;
                updateSortSelection();
                productPage = 1;
                recommendPage = 1;
                requestProducts(true, false);
                break;
            case R.id.tv_tab_update:
                sortOrder = timeSortKey;
                updateSortSelection();
                productPage = 1;
                recommendPage = 1;
                requestProducts(true, false);
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Drops pending MainHandler work first, because both the 100 ms tab scroll and the 200 ms bar
     * hide touch binding. Then unsubscribes from EventBus and detaches the grid's scroll listeners
     * before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (gridView != null) {
            gridView.clearOnScrollListeners();
        }
        super.onDestroy();
    }

    /**
     * The default category is restored and the grid returns to the top only when the market id
     * differs from the one last seen; nullToEmpty covers a null stored id. The market filter
     * reload and date reset run on every non-null event.
     */
    @Subscribe
    public void onEventMainThread(ShopCartEvent event) {
        if (event != null) {
            String newId = MarketSettings.getMarketId();
            if (!EmptyCheckUtils.nullToEmpty(currentUserId).equals(newId)) {
                currentUserId = newId;
                resetCategorySelection();
                binding.productGrid.getRefreshableView().scrollToPosition(0);
                binding.productGrid.completeRefresh(true, 0L);
            }
            marketFilter.reload();
            dateFilter.reset();
        }
    }

    // Reports exposure of the item at the given adapter position, first for the main list, then for the recommended list
    @Override
    public void onItemClicked(int position) {
        if (position < 0) {
            return;
        }
        // The adapter position spans two sections. Below primaryCount it indexes items and is
        // reported as section 0; beyond that it maps into extraItems. Example: with 20 main items
        // and 11 extra entries, position 25 gives extraIndex 5, which reportItemExposure reports
        // as (1, 4) because extraItems[0] is the divider.
        int primaryCount = items != null ? items.size() : 0;
        int extraCount = extraItems != null ? extraItems.size() : 0;
        if (primaryCount > 0) {
            if (position < primaryCount) {
                NewProductItemEntity entity = items.get(position);
                MinerixEventDataEntity trackingData = entity.minerixData;
                String segmentation = trackingData != null ? MinerixSegments.formatParams(trackingData.ItemExposure) : "";
                BaseAdDetailEntity adDetail = entity.ad_detail;
                // Entries with a non-zero adsType are reported by material id; all others are
                // reported by item id.
                if (adDetail != null && adDetail.adsType != 0) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", adDetail.getMaterialId(), IndexUtils.makeIndexPairFrom(0, position), segmentation);
                } else {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_item", entity.id, IndexUtils.makeIndexPairFrom(0, position), segmentation);
                }
                SensorEventDataEntity sensorData = entity.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
                }
            } else {
                int extraIndex = position - primaryCount;
                if (extraCount > 0 && extraIndex < extraCount) {
                    reportItemExposure(extraItems.get(extraIndex), extraIndex);
                }
            }
        } else if (extraCount > 0 && position < extraCount) {
            // With no main items, the extra list starts at position 0, so the position is used
            // directly.
            reportItemExposure(extraItems.get(position), position);
        }
    }

    /**
     * Holds the fragment weakly so a delayed message does not keep a destroyed fragment alive.
     * Only MSG_SCROLL_TAB is acted on; other messages are ignored while the fragment exists.
     */
    private static class MainHandler extends Handler {
        private WeakReference<NewProductTabFragment> fragmentRef;

        MainHandler(NewProductTabFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewProductTabFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                if (msg.what == MSG_SCROLL_TAB) {
                    fragment.scrollTabToPosition(msg.arg1);
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Retry action attached to the error views. With a connection it restarts from categories and
     * shows the full-screen loading state; without one it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkConnected(context)) {
                productPage = 1;
                recommendPage = 1;
                requestCategories(true, false);
                return;
            }
            ToastUtils.showToast("网络异常，请稍后重试！");
        }
    }

    /**
     * Reuses the existing object when present and rewrites it as the default tab: relateId -1, the
     * default title, types 3/3/0 and _sortIndex_ 0. That index makes the next showCategories pick
     * position 0.
     */
    private void resetCategorySelection() {
        if (selectedCategory == null) {
            selectedCategory = new NewProductCategoryEntity.CategoryEntity();
        }
        selectedCategory.relateId = -1;
        selectedCategory.name = DEFAULT_TAB_TITLE;
        selectedCategory.tabType = 3;
        selectedCategory.dateType = 3;
        selectedCategory.categoryType = 0;
        selectedCategory._sortIndex_ = 0;
    }

    /**
     * False before initFilterPopup has built filterBusiness, or when the filter menu had no
     * content view.
     */
    private boolean hasActiveFilter() {
        return filterBusiness != null && filterBusiness.getMobileCapturedState();
    }

    /**
     * Both strips route through selectCategory, which marks the shared list, so a tap in either
     * strip updates both. Tracking reads selectedCategory after the selection has been applied.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        binding.recyclerTabs.scrollToPosition(position);
        selectCategory(position);
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_category", selectedCategory.name, IndexUtils.makeIndexPair(position), "page_name=new");
    }

    private void onSubCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        binding.recyclerSubTabs.scrollToPosition(position);
        selectCategory(position);
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_category", selectedCategory.name, IndexUtils.makeIndexPair(position), "page_name=new");
    }

    /**
     * Every toggle below follows one pattern: flip the flag, mirror it as a bar view's selected
     * state, reset both pages to 1 and reload with reload=true. The sensors call runs last.
     */
    @SensorsDataInstrumented
    private void onPickItemClick(View view) {
        pickItemOnly = !pickItemOnly;
        binding.frameFilter.setSelected(pickItemOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFilterFlagHClick(View view) {
        filterFlagH = !filterFlagH;
        binding.frameCategory.setSelected(filterFlagH);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm callback for returnableFilter; it does the same page reset and reload as
     * onFilterConfirm and onCreditFilterConfirm.
     */
    private void onFilterConfirmReset() {
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
    }

    /**
     * Observes the view lifecycle. Only ON_RESUME matters, and each resume re-reads the market id
     * and the pref flag.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME.equals(event)) {
            updatePickItemVisibility();
        }
    }

    @SensorsDataInstrumented
    private void onReturnableClick(View view) {
        returnableOnly = !returnableOnly;
        binding.textCount.setSelected(returnableOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFreeShipClick(View view) {
        freeShipOnly = !freeShipOnly;
        binding.textFilterBrand.setSelected(freeShipOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNewArrivalClick(View view) {
        newArrivalOnly = !newArrivalOnly;
        binding.textFilterSize.setSelected(newArrivalOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCreditClick(View view) {
        creditOnly = !creditOnly;
        binding.frameBanner.setSelected(creditOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unlike the toggles, this only opens the market popup; the reload happens in onFilterConfirm.
     */
    @SensorsDataInstrumented
    private void onMarketClick(View view) {
        marketFilter.show(binding.popupBrand);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDoubleElevenClick(View view) {
        doubleElevenOnly = !doubleElevenOnly;
        binding.textSortDefault.setSelected(doubleElevenOnly);
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFilterConfirm() {
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
    }

    private void onCreditFilterConfirm() {
        productPage = 1;
        recommendPage = 1;
        requestProducts(true, false);
    }

    /**
     * Posted with a 200 ms delay by hideCategorySection after categories are shown.
     */
    private void hideCategoryBar() {
        binding.rlLoading.setVisibility(View.GONE);
    }

    /**
     * Listener for filterBusiness changes: closes the side menu, recolours the filter icon and
     * returns the grid to the top. No page reset happens here.
     */
    private void refreshAfterFilterChange() {
        binding.filterMenu.close();
        updateFilterIcon(filterBusiness.isMobileCapturedChecked());
        binding.productGrid.getRefreshableView().scrollToPosition(0);
        binding.productGrid.completeRefresh(true, 0L);
    }

    /**
     * initFilterPopup runs before requestCategories, so the first product request already sees
     * filterBusiness. stickyHelper created here is needed by updatePickItemVisibility on resume.
     */
    @Override
    public void initData() {
        stickyHelper = new LinearLayoutWidthAdjuster(binding.layoutTopBar);
        initFilterPopup();
        requestCategories(true, false);
    }

    @Subscribe
    public void onEventMainThread(CategorySelectEvent codeEvent) {
        if (codeEvent != null) {
            selectCategory(codeEvent.code);
        }
    }

    /**
     * After login, scrolls to the top and hands the grid a completed refresh; no request is made
     * directly here.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent loginEvent) {
        if (loginEvent != null) {
            binding.productGrid.getRefreshableView().scrollToPosition(0);
            binding.productGrid.completeRefresh(true, 0L);
        }
    }

    /**
     * Fallback for failed or empty categories: default category, empty title, both category bars
     * hidden, and tabBarTop set to the full headerHeight.
     */
    private void resetCategory() {
        resetCategorySelection();
        totalDesc = "";
        updateTitleText();
        binding.rlError.setVisibility(View.GONE);
        binding.rlLoading.setVisibility(View.GONE);
        tabBarTop = headerHeight;
    }

    /**
     * Loads categories and then continues with requestProducts using the same flags, whether the
     * call fails, returns null or returns data, so products load even without categories.
     * inflation=true with costMode=false (first load, retry) shows the full-screen loading;
     * onLoadMore passes costMode=true to reload without it.
     */
    private void requestCategories(boolean inflation, boolean costMode) {
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        categoryCall = new NewProductCategoryPresenter((BaseActivity) context, new ResultCallback<NewProductCategoryEntity>() {
            @Override
            public void onError(ApiError2 e) {
                resetCategory();
                requestProducts(inflation, costMode);
            }

            @Override
            public void onSuccess(NewProductCategoryEntity categoryEntity) {
                if (categoryEntity != null) {
                    showCategories(categoryEntity.recordList);
                } else {
                    resetCategory();
                }
                requestProducts(inflation, costMode);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // All state overlays are cleared here; for a full load that is not a pull, the
                // loading view is shown first.
                if (inflation && !costMode) {
                    binding.stateView.showLoading();
                }
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).loadNewProductCategory();
    }

    /**
     * Fetches one page of the main list. reload=true replaces items and extraItems; reload=false
     * appends. pullRefresh changes only how the grid and errors are finished. The request sends
     * productPage, traceId, the date text only when it is not today, and every filter flag and
     * helper value.
     */
    private void requestProducts(boolean reload, boolean pullRefresh) {
        if (productListCall != null) {
            productListCall.cancel();
        }
        // A reload also cancels a pending recommended call, whose results would otherwise be added
        // to lists that are about to be cleared.
        if (reload) {
            traceId = "";
            recommendTraceId = "";
            if (recommendListCall != null) {
                recommendListCall.cancel();
                // The cancelled call never ends its footer load, so the footer is reset here.
                binding.productGrid.resetState();
            }
        }
        productListCall = new NewListPresenter((BaseActivity) context, new ResultCallback<NewListEntity>() {
            @Override
            public void onSuccess(NewListEntity newListEntity) {
                if (newListEntity != null) {
                    // totalCount feeds formatTotalCount, and traceId goes into the next page
                    // request.
                    NewProductTabFragment.this.totalCount = newListEntity.recordCount;
                    NewProductTabFragment.this.traceId = newListEntity.traceId;
                    binding.productGrid.setScrollLoadEnabled(true);
                    binding.productGrid.finishLoad(true, true);
                    List<NewProductItemEntity> list = newListEntity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null,
                                MinerixSegments.formatParams(newListEntity.minerixData));
                        // Page accounting: with pageCount 3, pages 1 and 2 advance productPage and
                        // keep hasMore false. On page 3 productPage stays 3 and hasMore turns
                        // true, so the next onRefresh asks for recommendations.
                        if (productPage < newListEntity.pageCount) {
                            productPage++;
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        // A reload replaces content wholesale, clears click state and scrolls to
                        // the top; an append notifies only the new range.
                        if (reload) {
                            wrapperAdapter.clearClicked();
                            NewProductTabFragment.this.items.clear();
                            NewProductTabFragment.this.extraItems.clear();
                            NewProductTabFragment.this.items.addAll(list);
                            wrapperAdapter.notifyDataSetChanged();
                            gridView.scrollToPosition(0);
                            if (newListEntity.result != null) {
                                AnalyticsTracker.trackEvent(newListEntity.result);
                            }
                        } else {
                            int size = NewProductTabFragment.this.items.size();
                            NewProductTabFragment.this.items.addAll(list);
                            // The range start is shifted by the header count; for example, 20
                            // existing items and 1 header insert at adapter position 21.
                            wrapperAdapter.notifyItemRangeInserted(size + wrapperAdapter.getHeaderCount(), list.size());
                        }
                        binding.stateView.hideEmptyView();
                    } else {
                        // An empty page also ends the main list; on a reload it leaves both lists
                        // empty.
                        hasMore = true;
                        if (reload) {
                            NewProductTabFragment.this.items.clear();
                            NewProductTabFragment.this.extraItems.clear();
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }
                    updateTitleText();
                    // Only a reload can trigger the one-time guide tip.
                    scheduleGuide(reload);
                }
                if (pullRefresh) {
                    binding.productGrid.refresh();
                }
                // When a reload has already exhausted the main list, the grid's onLoadMore is
                // called at once.
                if (hasMore && reload) {
                    binding.productGrid.onLoadMore();
                }
            }

            @Override
            public void onError(ApiError2 apiError2) {
                // A full reload shows the network-error view for code -50005 and a general failure
                // view otherwise, both with RetryListener. A page append marks the footer with the
                // message. A pull refresh ends the refresh and shows a toast.
                if (!pullRefresh) {
                    if (reload) {
                        if (apiError2.getErrorCode() == -50005) {
                            binding.stateView.showNetworkError(new RetryListener());
                        } else {
                            binding.stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        binding.productGrid.setLoadException(apiError2.getErrorMsg());
                    }
                } else {
                    binding.productGrid.refresh();
                    ToastUtils.showToast(apiError2.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // At request start, a full reload hides the state view's loading and a page append
                // resets the footer; a pull refresh leaves both alone.
                if (!pullRefresh) {
                    if (reload) {
                        binding.stateView.hideLoading();
                    } else {
                        binding.productGrid.resetState();
                    }
                }
            }

            @Override
            public void hideLoading() {
            }
        }).fetchNewList(selectedCategory, sortOrder, productPage, traceId,
                !dateFilter.isToday() ? dateFilter.getDateText() : "",
                marketFilter.getExtraValue(), inStockOnly, creditFilter.buildFilterParams(), returnableFilter.buildFilterParams(), pickItemOnly, doubleElevenOnly, filterFlagH, returnableOnly, marketFilter.getSelectedId(), creditOnly, freeShipOnly, newArrivalOnly, hasActiveFilter());
    }

    /**
     * Grid callback used for paging: while hasMore is false it requests the next main page, and
     * afterwards the next recommended page.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        if (!hasMore) {
            requestProducts(false, false);
        } else {
            loadRecommendList();
        }
    }

    /**
     * Grid callback that restarts everything. When offline, or when the grid is already loading,
     * it ends with a toast. Otherwise both pages go back to 1 and categories reload with
     * costMode=true, which skips the full-screen loading.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            binding.productGrid.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
        } else if (binding.productGrid.isLoadingMore()) {
            binding.productGrid.refresh();
            ToastUtils.showToast(getString(R.string.is_scroll_load_refreshing));
        } else {
            productPage = 1;
            recommendPage = 1;
            requestCategories(true, true);
        }
    }

    /**
     * Centres the item at pos in both strips. x is the item's centre minus half the strip width:
     * left 300, width 100 and strip width 400 give 350 - 200 = 150 px to the right. If the item is
     * not laid out, x is minus half the width.
     */
    private void scrollTabToPosition(int pos) {
        if (binding.recyclerSubTabs.getLayoutManager() != null) {
            View itemView = binding.recyclerSubTabs.getLayoutManager().findViewByPosition(pos);
            int layoutWidth = binding.recyclerSubTabs.getWidth();
            int x = 0;
            if (itemView != null) {
                x = itemView.getLeft() + itemView.getWidth() / 2;
            }
            x -= layoutWidth / 2;
            binding.recyclerSubTabs.smoothScrollBy(x, 0);
        }

        if (binding.recyclerTabs.getLayoutManager() != null) {
            View itemView = binding.recyclerTabs.getLayoutManager().findViewByPosition(pos);
            int layoutWidth = binding.recyclerTabs.getWidth();
            int x = 0;
            if (itemView != null) {
                x = itemView.getLeft() + itemView.getWidth() / 2;
            }
            x -= layoutWidth / 2;
            binding.recyclerTabs.smoothScrollBy(x, 0);
        }
    }

    /**
     * Goes through handler, so onDestroy's removeCallbacksAndMessages also cancels it.
     */
    private void hideCategorySection() {
        handler.postDelayed(this::hideCategoryBar, 200);
    }

    /**
     * styled=true is used while the date popup is open. Otherwise the date chip is pink when a
     * date is set and grey when not. The title is refreshed in every case.
     */
    private void updateFilterBarStyle(boolean styled) {
        if (styled) {
            binding.layoutBrandSort.setBackground(getResources().getDrawable(R.drawable.common_shape_corners_top_15dp_f5f5f5));
            binding.layoutNewSort.setBackgroundResource(R.drawable.common_shape_corners15dp_f5f5f5);
            binding.textSortSales.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
            binding.arrowOne.setImageResource(R.drawable.ic_collection_down);
        } else {
            binding.layoutBrandSort.setBackground(null);
            if (TextUtils.isEmpty(dateFilter.getDateText())) {
                binding.layoutNewSort.setBackgroundResource(R.drawable.common_shape_corners15dp_f5f5f5);
                binding.textSortSales.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
                binding.arrowOne.setImageResource(R.drawable.ic_collection_down);
            } else {
                binding.layoutNewSort.setBackgroundResource(R.drawable.common_shape_corners15dp_ffe8ec);
                binding.textSortSales.setTextColor(getResources().getColor(R.color.lib_base_color_F8406E));
                binding.arrowOne.setImageResource(R.drawable.ic_collection_red_down);
            }
        }
        updateTitleText();
    }

    /**
     * A date other than today replaces the title with a daily count built from the rounded
     * totalCount. Otherwise the category's total description is shown, which is empty after
     * resetCategory.
     */
    private void updateTitleText() {
        if (!TextUtils.isEmpty(dateFilter.getDateText()) && !dateFilter.isToday()) {
            binding.textFilterCategory.setText("当日上新" + formatTotalCount());
        } else {
            binding.textFilterCategory.setText(totalDesc);
        }
    }

    /**
     * Rounds totalCount down for display: 1 to 10 exact, 57 gives 50+, 1234 gives 1200+, and zero
     * or negative gives 0.
     */
    private String formatTotalCount() {
        int calc = this.totalCount;
        if (calc > 0 && calc <= 10) {
            return String.valueOf(calc);
        }
        if (10 < calc && calc < 100) {
            return calc / 10 + "0+";
        } else if (100 <= calc) {
            return calc / 100 + "00+";
        } else {
            return "0";
        }
    }

    /**
     * Maps y, a non-positive offset that onScrolled clamps to [-8s, 0] with s = itemSpacing, onto
     * three pieces. rlError slides up and fades out over [-5s, 0]. rlLoading fades in over [-6s,
     * -4s]. frameHeader's top margin shrinks from s to 0 over [-7s, -6s], after which its rounded
     * top becomes plain white.
     */
    private void updateHeaderOffset(int y) {
        if (lastHeaderOffset == y) {
            return;
        }
        int maxY = -itemSpacing * 5;
        if (y >= maxY) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlError.getLayoutParams();
            // With s = 24 px and y = -60, topMargin is -96 and alpha is (-60 + 120) / 120 = 0.5.
            params.topMargin = (int) (y * 8 / ((float) 5));
            binding.rlError.setLayoutParams(params);
            binding.rlError.setVisibility(View.VISIBLE);
            binding.rlError.setAlpha((y + itemSpacing * 5) / ((float) (itemSpacing * 5)));
        } else {
            binding.rlError.setVisibility(View.GONE);
        }
        if (y >= -itemSpacing * 4) {
            binding.rlLoading.setVisibility(View.GONE);
        } else if (y >= -itemSpacing * 6) {
            // At y = -5s the alpha is s / 2s = 0.5; at -4s it is 0.
            binding.rlLoading.setAlpha((-itemSpacing * 4 - y) / ((float) (itemSpacing * 2)));
            binding.rlLoading.setVisibility(View.VISIBLE);
        } else {
            binding.rlLoading.setAlpha(1);
            binding.rlLoading.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.frameHeader.getLayoutParams();
        if (y > -itemSpacing * 6) {
            layoutParams.topMargin = itemSpacing;
            binding.frameHeader.setBackgroundResource(R.drawable.common_shape_corners_top_white);
        } else if (y >= -itemSpacing * 7) {
            // Continuous with the branch above: at y = -6s this gives s, and at -7s it gives 0.
            layoutParams.topMargin = y + (itemSpacing * 7);
            binding.frameHeader.setBackgroundResource(R.drawable.common_shape_corners_top_white);
        } else {
            layoutParams.topMargin = 0;
            binding.frameHeader.setBackgroundColor(Color.WHITE);
        }
        binding.frameHeader.setLayoutParams(layoutParams);

        lastHeaderOffset = y;
    }

    /**
     * Dismisses only a popup that is showing, then drops the reference.
     */
    private void dismissFilterPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Without a content view in the filter menu, filterBusiness stays null, hasActiveFilter stays
     * false and no filter listener is set.
     */
    private void initFilterPopup() {
        if (binding.filterMenu.getContentView() == null) {
            return;
        }
        filterBusiness = new NewProductFilterBusiness(context, binding.filterMenu.getContentView());
        filterBusiness.setFilterListener(this::refreshAfterFilterChange);
        updateFilterIcon(filterBusiness.isMobileCapturedChecked());
    }

    /**
     * pos is the first visible position. Main-list mode (title, sort tabs, top bar at margin 0)
     * applies while pos is inside items, at the divider (extraIndex 0) or past extraItems;
     * otherwise the recommended header shows and alignTabBar moves the bar. With 20 items, pos 21
     * slides the bar partly and pos 22 hides it fully.
     */
    private void updateListHeaderState(int pos, View item) {
        int primaryCount = items != null ? items.size() : 0;
        int extraCount = extraItems != null ? extraItems.size() : 0;
        int extraIndex = pos - primaryCount;
        if (pos < primaryCount || extraIndex <= 0 || extraIndex >= extraCount) {
            binding.textFilterCategory.setVisibility(View.VISIBLE);
            binding.textFilterColor.setVisibility(View.GONE);
            binding.textHint.setVisibility(View.VISIBLE);
            binding.textTitleBar.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutTopBar.getLayoutParams();
            params.topMargin = 0;
            binding.layoutTopBar.setLayoutParams(params);
        } else {
            binding.textFilterCategory.setVisibility(View.GONE);
            binding.textFilterColor.setVisibility(View.VISIBLE);
            binding.textHint.setVisibility(View.GONE);
            binding.textTitleBar.setVisibility(View.GONE);
            alignTabBar(extraIndex, item);
        }
    }

    private void updateStockFilterView() {
        if (inStockOnly) {
            binding.layoutSizeSort.setBackgroundResource(R.drawable.common_shape_corners15dp_ffe8ec);
            binding.textFilterPrice.setTextColor(getResources().getColor(R.color.lib_base_color_F8406E));
        } else {
            binding.layoutSizeSort.setBackgroundResource(R.drawable.common_shape_corners15dp_f5f5f5);
            binding.textFilterPrice.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
        }
    }

    /**
     * The pick-item toggle is shown only for market id 1 with its pref flag on. The top bar is
     * then relaid out because the row's content has changed.
     */
    private void updatePickItemVisibility() {
        if ("1".equals(MarketSettings.getMarketId()) && SharedPrefs.getBoolean4("com.draletia.vvic.common.config.pickItemEnabled.ks")) {
            binding.frameFilter.setVisibility(View.VISIBLE);
        } else {
            binding.frameFilter.setVisibility(View.GONE);
        }
        stickyHelper.relayout();
    }

    /**
     * index must lie within categories whenever the list is non-empty. CategorySelectEvent passes its code
     * straight in.
     */
    private void selectCategory(int index) {
        // Marks only the given index as selected, then refreshes both adapters, which share this
        // list.
        int len = this.categories.size();
        for (int i = 0; i < len; i++) {
            categories.get(i)._isSelected_ = i == index;
        }
        this.categoryAdapter.notifyDataSetChanged();
        this.subCategoryAdapter.notifyDataSetChanged();
        // Runs only when categories exist. It updates the title, the first-mark tag and the strip
        // centring, then sends the grid to the top and completes its refresh; it does not call
        // requestProducts.
        if (EmptyCheckUtils.isListNotEmpty(this.categories)) {
            selectedCategory = this.categories.get(index);
            if (binding.textFilterCategory != null) {
                totalDesc = selectedCategory.newItemTotalDesc;
                updateTitleText();
            }
            if (this.selectedCategory != null) {
                FirstMarkManager.getInstance().markTag(this.selectedCategory.name);
            }
            scrollTabToPosition(index);
            binding.productGrid.getRefreshableView().scrollToPosition(0);
            binding.productGrid.completeRefresh(true, 0L);
        }
    }

    /**
     * For the first recommended row, the bar follows 35% of that row's top, clamped to
     * [-filterBarHeight, 0]; later rows hide it fully. With filterBarHeight 132, top -200 gives
     * -70 and top -500 gives -132.
     */
    private void alignTabBar(int extraIndex, View view) {
        if (view == null) {
            return;
        }
        int offset;
        if (extraIndex == 1) {
            offset = (int) (view.getTop() * 0.35f);
            if (offset > 0) {
                offset = 0;
            } else if (offset < -filterBarHeight) {
                offset = -filterBarHeight;
            }
        } else {
            offset = -filterBarHeight;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutTopBar.getLayoutParams();
        params.topMargin = offset;
        binding.layoutTopBar.setLayoutParams(params);
    }

    /**
     * For either known key, only the matching tab is selected.
     */
    private void updateSortSelection() {
        binding.textHint.setSelected(defaultSortKey.equals(sortOrder));
        binding.textTitleBar.setSelected(timeSortKey.equals(sortOrder));
    }

    private void updateTabStyle(TextView titleView, ImageView markView, boolean selected) {
        int colorRes = selected ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable;
        titleView.setTextColor(ContextCompat.getColor(context, colorRes));
        markView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the red icon and the selected text colour while the side-menu filter is active.
     */
    private void updateFilterIcon(boolean capturing) {
        if (capturing) {
            binding.arrowTwo.setImageResource(R.drawable.ic_filter_tag_red);
            binding.textSortNew.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        } else {
            binding.arrowTwo.setImageResource(R.drawable.ic_filter_tag_gray);
            binding.textSortNew.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
        }
    }

    /**
     * Rebuilds categories from data, renumbering entries by position. A non-empty list keeps the
     * previous selection's _sortIndex_ when that index still exists: index 4 stays 4 in a list of
     * 10 but falls back to 0 in a list of 3.
     */
    private void showCategories(List<NewProductCategoryEntity.CategoryEntity> data) {
        this.categories.clear();
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            // Both header pieces become visible, with rlLoading at alpha 0 so updateHeaderOffset
            // can fade it in.
            binding.rlError.setVisibility(View.VISIBLE);
            binding.rlLoading.setAlpha(0);
            binding.rlLoading.setVisibility(View.VISIBLE);
            this.categories.addAll(data);
            int targetIndex = 0;
            int len = this.categories.size();
            for (int i = 0; i < len; i++) {
                categories.get(i)._sortIndex_ = i;
                if (i == selectedCategory._sortIndex_) {
                    targetIndex = i;
                }
            }
            NewProductCategoryEntity.CategoryEntity defaultItem = this.categories.get(targetIndex);
            defaultItem._isSelected_ = true;
            selectedCategory = defaultItem;
            this.categoryAdapter.notifyDataSetChanged();
            this.subCategoryAdapter.notifyDataSetChanged();
            binding.recyclerSubTabs.scrollToPosition(targetIndex);
            binding.recyclerTabs.scrollToPosition(targetIndex);
            // The immediate scrolls bring the tab into range; 100 ms later MainHandler centres it
            // through scrollTabToPosition.
            Message msg = Message.obtain();
            msg.what = MSG_SCROLL_TAB;
            msg.arg1 = targetIndex;
            handler.sendMessageDelayed(msg, 100);
            hideCategorySection();
            totalDesc = defaultItem.newItemTotalDesc;
            updateTitleText();
            // Sets the MainActivity threshold 36 dp lower than when there are no categories.
            tabBarTop = headerHeight - DensityUtils.dp2px(context, 36.0F);
        } else {
            resetCategory();
        }
    }

    /**
     * Fetches one page of recommendations using recommendPage, recommendTraceId, the date text
     * when not today, the market values and hasActiveFilter; the other filter flags are not sent.
     * Results go only into extraItems.
     */
    private void loadRecommendList() {
        if (recommendListCall != null) {
            recommendListCall.cancel();
        }
        recommendListCall = new NewListPresenter2((BaseActivity) context, new ResultCallback<NewListEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(NewListEntity newListEntity) {
                if (newListEntity == null) {
                    return;
                }
                NewProductTabFragment.this.recommendTraceId = newListEntity.traceId;
                List<NewProductItemEntity> list = newListEntity.recordList;
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null,
                            MinerixSegments.formatParams(newListEntity.minerixData));

                    // On the first page, a divider entity goes in ahead of the results; with an
                    // empty main list, the click state is cleared too.
                    if (recommendPage == 1) {
                        if (EmptyCheckUtils.isCollectionEmpty(items)) {
                            wrapperAdapter.clearClicked();
                        }

                        NewProductItemEntity divider = new NewProductItemEntity();
                        divider._isListDivider_ = true;
                        NewProductTabFragment.this.extraItems.add(divider);
                    }

                    int insertIndex = NewProductTabFragment.this.items.size() + NewProductTabFragment.this.extraItems.size();
                    NewProductTabFragment.this.extraItems.addAll(list);
                    wrapperAdapter.notifyItemRangeInserted(insertIndex + wrapperAdapter.getHeaderCount(), list.size());

                    // The grid keeps loading while pages remain. After the last page, or an empty
                    // page, it is told that loading has finished.
                    if (recommendPage < newListEntity.pageCount) {
                        recommendPage++;
                        binding.productGrid.finishLoad(true, true);
                    } else {
                        binding.productGrid.finishLoad(false, true);
                    }
                } else {
                    // An empty first page with no main items leaves the screen empty, so the
                    // restyled empty view is shown.
                    if (recommendPage == 1 && EmptyCheckUtils.isCollectionEmpty(items)) {
                        bindEmptyViewAction();
                    }
                    binding.productGrid.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.productGrid.resetState();
            }

            @Override
            public void hideLoading() {

            }
        }).loadNewList(selectedCategory, sortOrder, recommendPage, recommendTraceId,
                !dateFilter.isToday() ? dateFilter.getDateText() : "",
                marketFilter.getExtraValue(), marketFilter.getSelectedId(), hasActiveFilter());
    }

    /**
     * Skips the divider. position indexes extraItems, whose first entry is the divider when the
     * first recommended page is loaded, so position - 1 is the item's index within the recommended
     * section, reported as section 1.
     */
    private void reportItemExposure(NewProductItemEntity entity, int position) {
        if (entity._isListDivider_) {
            return;
        }
        MinerixEventDataEntity trackingData = entity.minerixData;
        String segmentation = trackingData != null ? MinerixSegments.formatParams(trackingData.ItemExposure) : "";
        BaseAdDetailEntity adDetail = entity.ad_detail;
        if (adDetail != null && adDetail.adsType != 0) {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", adDetail.getMaterialId(), IndexUtils.makeIndexPairFrom(1, position - 1), segmentation);
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_item", entity.id, IndexUtils.makeIndexPairFrom(1, position - 1), segmentation);
        }
        SensorEventDataEntity sensorData = entity.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
        }
    }

    /**
     * Shown at most once per fragment instance, after the first successful reload. It is posted so
     * the anchor view is laid out first.
     */
    private void scheduleGuide(boolean refresh) {
        if (refresh && !guideShown) {
            guideShown = true;
            binding.layoutStyleSort.post(this::showGuideTip);
        }
    }

    private void showGuideTip() {
        HomeGuideHelper.showGuide(context, binding.getRoot(), binding.layoutStyleSort, 1);
    }

    /**
     * Restyles the empty layout: centred content, icon raised 50 dp, bold 16 dp text. The view
     * must be a LinearLayout with iv and tv_empty children.
     */
    private void showEmptyView(View view) {
        LinearLayout container = (LinearLayout) view;
        container.setGravity(Gravity.CENTER);
        ImageView iv = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(context, -50.0F);
        iv.setImageResource(R.drawable.ic_data_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.empty_data_tips);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvEmpty.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Builds the two horizontal strips. Both adapters receive the same categories list, and each
     * strip reports newly visible categories as it scrolls.
     */
    private void initCategoryLists() {
        LinearLayoutManager subManager = new LinearLayoutManager(context);
        subManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerSubTabs.setLayoutManager(subManager);
        categoryAdapter = new CategoryExtendAdapter();
        binding.recyclerSubTabs.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        categoryAdapter.setNewInstance(categories);
        binding.recyclerSubTabs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportCategoryExposure(recyclerView);
            }
        });

        LinearLayoutManager tabManager = new LinearLayoutManager(context);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerTabs.setLayoutManager(tabManager);
        subCategoryAdapter = new NewProductCategoryAdapter();
        binding.recyclerTabs.setAdapter(subCategoryAdapter);
        subCategoryAdapter.setNewInstance(categories);
        subCategoryAdapter.setOnItemClickListener(this::onSubCategoryClick);
        binding.recyclerTabs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportCategoryExposure(recyclerView);
            }
        });
    }

    /**
     * Registers the three horizontally scrolling views with pageContainer.
     */
    private void initHorizontalScroll() {
        List<View> scrollTargets = new ArrayList<>();
        scrollTargets.add(binding.recyclerSubTabs);
        scrollTargets.add(binding.recyclerTabs);
        scrollTargets.add(binding.tabScroll);
        binding.pageContainer.setHorizontalScrollViewList(scrollTargets);
    }

    /**
     * Sets up the grid: an adapter over items and extraItems wrapped for headers and footers, a
     * spacing decoration, a one-shot layout listener, and the scroll listener that drives the
     * header, the top bar and MainActivity.
     */
    private void initProductGrid() {
        gridView = binding.productGrid.getRefreshableView();
        binding.productGrid.setOnRefreshListener(this);
        binding.productGrid.setPullRefreshEnabled(true);
        productAdapter = new ProductListAdapter(context, items, extraItems);
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) gridView.getLayoutManager();
        if (layoutManager != null) {
            // 0 is GAP_HANDLING_NONE, so the manager does not move items to fill gaps; span
            // assignments are invalidated by hand when the grid is idle near the top.
            layoutManager.setGapStrategy(0);
        }
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);
        gridView.addItemDecoration(new GridSpacingDecoration(itemSpacing, itemSpacing, 0, binding.productGrid.getGridNum()) {
            @Override
            public int getExcludedPosition() {
                // The divider sits at combined position items.size() (for example 20 with 20 main
                // items) and gets no grid spacing while recommended items exist.
                if (EmptyCheckUtils.isListNotEmpty(extraItems)) {
                    return items == null ? 0 : items.size();
                }
                return super.getExcludedPosition();
            }
        });
        gridView.setAdapter(wrapperAdapter);
        wrapperAdapter.setClickListener(this);
        binding.productGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so headerHeight is captured once, from the first layout.
                binding.productGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = binding.productGrid.getHeight();
            }
        });

        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                PullToRefreshStaggeredGridView pullToRefreshStaggeredGridView = binding.productGrid;
                int gridNum = pullToRefreshStaggeredGridView != null ? pullToRefreshStaggeredGridView.getGridNum() : 2;
                int[] positions = new int[gridNum];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                    // Applies only when idle with position 1 first fully visible in either of the
                    // first two columns.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (positions[0] == 1 || positions[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
                // Any non-idle scroll state releases the adapter's shadow holder.
                if (productAdapter != null && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    productAdapter.releaseShadowHolder();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (view.getLayoutManager() != null) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
                    View item = null;
                    // First visible position per span; only the first span's value is used.
                    int[] pos = layoutManager.findFirstVisibleItemPositions(null);
                    int index = pos[0];
                    scrollY = 0;

                    View firstView = layoutManager.findViewByPosition(index);
                    // With no main items, index 0 resets the header directly; any other index is
                    // reduced by one before the item is measured.
                    if (EmptyCheckUtils.isCollectionEmpty(items)) {
                        if (index == 0) {
                            updateHeaderOffset(0);
                        } else {
                            index -= 1;
                            item = firstView;
                        }
                    } else {
                        item = firstView;
                    }

                    if (item != null) {
                        // At the top, y is 30% of the first row's top, clamped to [-8s, 0]: with s
                        // = 24, top -300 gives -90 and top -900 clamps to -192. scrollY is then
                        // the exact distance, -top.
                        if (index == 0) {
                            int top = item.getTop();
                            scrollY = -top;
                            int offset = (int) (top * 0.3f);
                            if (offset > 0) {
                                updateHeaderOffset(0);
                            } else {
                                if (offset >= -itemSpacing * 8) {
                                    updateHeaderOffset(offset);
                                } else {
                                    updateHeaderOffset(-itemSpacing * 8);
                                }
                            }
                        } else {
                            // Deeper rows collapse the header fully. scrollY is estimated as rows
                            // above times the first item's height, minus its top, which assumes
                            // two columns of equal height: index 10, height 600 and top -100 give
                            // 3100.
                            updateHeaderOffset(-itemSpacing * 8);
                            int height = item.getHeight();
                            scrollY = index / 2 * height - item.getTop();
                        }
                    }

                    // Uses the raw first position, not the index reduced above.
                    updateListHeaderState(pos[0], item);

                    // Without tabBarTop, the threshold is screen height minus 5.5 spacings, for
                    // example minus 132 px at s = 24.
                    int showHeight = tabBarTop > 0 ? tabBarTop : ScreenMetrics.screenHeight - itemSpacing * 11 / 2;

                    // The visibility is pushed, and newVisibility updated, only when hosted in
                    // MainActivity.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        if (scrollY >= showHeight) {
                            ((MainActivity) activity).setNewVisibility(View.VISIBLE);
                            newVisibility = View.VISIBLE;
                        } else {
                            ((MainActivity) activity).setNewVisibility(View.GONE);
                            newVisibility = View.GONE;
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports each category position once, the first time it is visible in either strip. Because
     * reportedPositions is never cleared, a reloaded list reports only positions not seen before.
     * Positions outside the list are skipped.
     */
    private void reportCategoryExposure(RecyclerView source) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) source.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        for (int i = firstPos; i <= lastPos; i++) {
            if (i < 0 || i >= categories.size() || reportedPositions.contains(i)) {
                continue;
            }
            reportedPositions.add(i);
            NewProductCategoryEntity.CategoryEntity category = categories.get(i);
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_category", category.name, IndexUtils.makeIndexPair(i), "page_name=new");
        }
    }
}
