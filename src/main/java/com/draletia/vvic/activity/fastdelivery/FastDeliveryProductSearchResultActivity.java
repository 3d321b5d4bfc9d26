/*
 * Shows a paged, sortable and filterable product search, with an optional shop card in the list
 * header. initView inflates the layout and the header, then wires two copies of the same
 * sort/filter tab bar: fixTabView overlays the top of the screen, and scrollTabView scrolls inside
 * the header. Every highlight, label or icon change is applied to both copies. initData reads the
 * router extras into fields and builds the adapter chain. It relies on views found in initView, so
 * initView must run first. loadProducts builds each request from the shared state: sort type and
 * order, committed market and category selections, filterBusiness prices and flags, the page
 * number and pageSeed. The market and category popups edit isSelect flags on the cached entities.
 * Confirming a popup copies those flags into the committed lists and calls restartSearch.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.roundlayout.RoundLayout;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.SearchActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.adapter.OneCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DailyFlagStore;
import com.draletia.vvic.business.FdProductFilterBusiness;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;
import com.draletia.vvic.mvp.presenter.MarketPresenter;
import com.draletia.vvic.mvp.presenter.ProductSearchPresenter;
import com.draletia.vvic.ui.view.SearchResultTwoCategoryView;
import bi.BiPage;
import app.constants.ScreenMetrics;
import decoration.EdgeSpacingItemDecoration;
import popup.PopupBuilder;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/FastDeliveryProductSearchResultActivity")
@BiPage(biPageName = "sdfh_search_item")
public class FastDeliveryProductSearchResultActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshGridView.OnScrollChangeListener, View.OnClickListener, HeaderFooterAdapter.ItemClickListener {


    /**
     * Number of products asked for in each loadProducts request.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * initServiceOptions turns each name into an unselected service entry in services, which is
     * then handed to filterBusiness.
     */
    public static final String[] SERVICE_OPTION_NAMES = {"退现", "实拍"};

    /**
     * sortOrder stores these same values as plain numbers: 1 means default, 2 ascending and 3
     * descending. getSortOrderParam and updateSortIcons read it that way.
     */
    public static final int ORDER_DEFAULT = 1;
    public static final int ORDER_ASC = 2;
    public static final int ORDER_DESC = 3;


    //排序枚举
    public static final int SORT_DEFAULT = 1;
    /**
     * The sort values 1 to 4 also index the tab lists as value minus one in updateSortTabs.
     * Because of this, the order in which initView adds the default, new, price and sale views
     * must match these constants.
     */
    public static final int SORT_NEW = 2;
    public static final int SORT_PRICE = 3;
    public static final int SORT_SALE = 4;

    public int sortType = SORT_DEFAULT;
    /**
     * Only read for SORT_PRICE. It is 2 after an odd number of price taps and 3 after an even
     * number, and it is reset to 1 when another sort is chosen.
     */
    private int sortOrder = 1;
    /**
     * Counts taps on the price tab since it last became the active sort. It is reset to 0 when the
     * user switches into price sort, so the first tap always asks for ascending order.
     */
    private int priceClickCount = 0;

    /**
     * The same list instance is given to productAdapter. Products are mutated in place here and
     * then announced through headerAdapter, never by replacing the list.
     */
    private List<ProductSearchResult.Product> products = new ArrayList<>();
    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerAdapter;
    private FastDeliveryProductSearchResultAdapter productAdapter;
    /**
     * The page number the next request will use. It starts at 1 and is advanced only after a
     * successful response shows more pages remain. restartSearch and RetryListener set it back to
     * 1.
     */
    private int page = 1;
    private ImageView fixTabPriceIcon;
    private ImageView scrollTabPriceIcon;
    private FdProductFilterBusiness filterBusiness;
    private List<NewStyleFilterEntity.Service> services = new ArrayList<>();
    private PopupWindow marketPopup;
    private PopupWindow categoryPopup;

    // 顶部栏是否展开、收起动画是否结束
    private boolean tabVisible = true;
    /**
     * Stays false while animateTopTab runs and becomes true again in onAnimationEnd, so
     * onScrolled2 cannot start a second animation on top of a running one.
     */
    private boolean tabAnimationDone = true;

    /**
     * Null until the first successful market request. After that it is cached and reused, and its
     * isSelect flags act as the popup's uncommitted working state.
     */
    private List<MarketEntity> markets;
    /**
     * Committed market ids, sent with every search. They are changed only in
     * confirmMarketSelection.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();
    /**
     * Number of markets ticked in the open popup. It enforces the limit of 4 in onMarketItemClick
     * and is reset from the committed list whenever the popup is rebuilt.
     */
    private int selectedMarketCount;

    /**
     * Committed category entries, which are the same objects held inside categories. They are
     * rebuilt only in applyCategorySelection, or seeded from the router extras in initData.
     */
    private List<CategoryEntity.Third> selectedCategories = new ArrayList<>();
    /**
     * Pid of the last committed category, or 0 when none is committed. It is sent with the search
     * and also picks which top-level category the popup opens on.
     */
    private int selectedPid;

    private List<CategoryEntity> categories;

    /**
     * Gives a fresh seed for each new search: once in initData and again in every restartSearch.
     * Loading more pages keeps the current seed.
     */
    private DailyFlagStore searchSession;
    private int pageSeed = 0;
    /**
     * Replaced by every successful response. onProductClick and onItemClicked append it to their
     * tracking strings when it is not empty.
     */
    private String algo;

    private LinearLayout scrollTabPopupContainer;
    private GridLayoutManager gridLayoutManager;

    /**
     * Holds one indicator per sort type, in the order default, new, price, sale, so the list index
     * equals the sort value minus one.
     */
    private List<View> fixTabIndicators = new ArrayList<>();
    private List<View> scrollTabIndicators = new ArrayList<>();

    private List<TextView> fixTabTextViews = new ArrayList<>();
    private List<TextView> scrollTabTextViews = new ArrayList<>();

    private TextView fixTabMarketText;
    private View fixTabMarketPopupShow;
    private View fixTabCategoryPopupShow;
    private TextView fixTabCategoryText;
    private ImageView fixTabCategoryIcon;
    private ImageView fixTabMarketIcon;
    private ImageView fixTabFilterIcon;
    private TextView fixTabFilterText;


    private View scrollTabMarketPopupShow;
    private View scrollTabCategoryPopupShow;
    private TextView scrollTabCategoryText;
    private ImageView scrollTabCategoryIcon;
    private ImageView scrollTabMarketIcon;
    private TextView scrollTabMarketText;
    private ImageView scrollTabFilterIcon;
    private TextView scrollTabFilterText;

    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.dot_browsing_history)
    View mBrowsingHistoryDot;
    @Bind(R.id.rl_browsing_history)
    RelativeLayout mBrowsingHistoryLayout;
    @Bind(R.id.rl_top_tab)
    RelativeLayout mTopTabLayout;
    @Bind(R.id.iv_switch)
    ImageView mSwitchIv;
    @Bind(R.id.rl_new)
    RelativeLayout mNewLayout;
    @Bind(R.id.ll_filter)
    LinearLayout mFilterLayout;
    @Bind(R.id.ll_popup)
    LinearLayout mPopupLayout;
    @Bind(R.id.view_status_bar)
    View mStatusBarView;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;

    private View headerView;
    /**
     * fixTabView starts out hidden. onScrolled2 shows it only once the header copy of the tab bar
     * has scrolled out of view, or always when there is no shop card.
     */
    private View fixTabView;
    private View scrollTabView;

    private RoundLayout shopCardLayout;
    private TextView shopNameText;
    private ImageView shopLogoImage;

    /**
     * The top offset of scrollTabView inside the header, captured after layout in bindShopHeader.
     * While it is 0 (not yet measured), the fixed tab stays hidden as long as the shop card is
     * visible.
     */
    private int stickyTabTop;

    /**
     * Kept so that restartSearch can cancel a pending search before starting a new one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription searchSubscription;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription marketRequest;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription categoryRequest;

    @Autowired
    String mInputText;
    //用户的搜索词
    @Autowired
    String mSearchText;
    @Autowired
    int mSrc;
    //分类和 标签 id
    @Autowired
    String mDefaultPid;
    @Autowired
    String mDefaultVcid;
    @Autowired
    String mDefaultVcName;

    /**
     * Starts with the selection the extras carry, then wires the list, adapters, scroll listener
     * and filter menu, and finally issues the first load.
     */
    @Override
    protected void initData() {
        // Must come before filterBusiness is built below, because the services list is handed to
        // it there.
        initServiceOptions();

        // Both ids must be present. mDefaultPid has to be a decimal integer string, or
        // Integer.parseInt throws. The entry built here becomes the only committed category until
        // the user confirms the category popup.
        if (mDefaultPid != null && mDefaultVcid != null) {
            // 传过来 分类和标签 id
            selectedPid = Integer.parseInt(mDefaultPid);
            CategoryEntity.Third defaultCategory = new CategoryEntity.Third();
            defaultCategory.pid = selectedPid;
            defaultCategory.vcid = mDefaultVcid;
            defaultCategory.isSelect = true;
            defaultCategory.vcname = mDefaultVcName;
            selectedCategories.add(defaultCategory);
            fixTabCategoryText.setText(mDefaultVcName);
            scrollTabCategoryText.setText(mDefaultVcName);
        }

        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);
        mPullToRefreshGridView.setOnScrollChangeListener(this);

        mToTopView.setVisibility(View.GONE);
        mBrowsingHistoryLayout.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::onBackToTopClick);
        // The shop card height is the screen width minus 12dp on each side, divided by 2.10675.
        // For example, at 1080px wide and density 3: (1080 - 72) / 2.10675 ≈ 478.5, which becomes
        // 478px after the int cast.
        int round = (int)((ScreenMetrics.screenWidth - DensityUtils.dp2px(this, 12)*2) / 2.10675f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shopCardLayout.getLayoutParams();
        layoutParams.height = round;
        shopCardLayout.setLayoutParams(layoutParams);

        // The cast assumes the pull-to-refresh view already gives its RecyclerView a
        // GridLayoutManager. The same manager is shared with productAdapter and with the layout
        // switch in topClick.
        gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // When the current market code equals MarketSettings.stCode, the layout switch and the
        // filter and popup rows are hidden, and the list is fixed at two columns.
        if (MarketSettings.stCode.equals(MarketSettings.getMarketCode())) {
            mSwitchIv.setVisibility(View.GONE);
            mNewLayout.setVisibility(View.GONE);
            mFilterLayout.setVisibility(View.GONE);
            mPopupLayout.setVisibility(View.GONE);
            scrollTabPopupContainer.setVisibility(View.GONE);
            gridLayoutManager.setSpanCount(2);
        }
        productAdapter = new FastDeliveryProductSearchResultAdapter(this, products, gridLayoutManager, getPageNameParam());
        headerAdapter = new HeaderFooterAdapter(productAdapter);
        headerAdapter.setClickListener(this);
        // The header sits at adapter position 0, so product index n appears at adapter position n
        // + 1. loadProducts relies on this offset when it notifies inserts.
        headerAdapter.addHeader(new HeaderViewHolder(headerView));
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setMotionEventSplittingEnabled(false);
        mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_list_layout);
        productAdapter.setItemClickListener(this::onProductClick);
        // The adapter reports a source type, and openModelZone passes it on as a string.
        productAdapter.setPositionListener(sourceType -> openModelZone(sourceType));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the adapter's shade overlay. Returning to idle does
                // nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    productAdapter.hideShade();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // filterBusiness is created only when the menu has a content view. loadProducts reads its
        // fields without a null check, so the first load below depends on this branch having run.
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new FdProductFilterBusiness(this, services, mFilterMenuLayout.getContentView(), 2, getPageNameParam());
            filterBusiness.setConfirmListener(new FilterChangeListener());
            updateFilterStyle(filterBusiness.hasActiveFilter());
        }

        // The store is kept for later restarts, and its first seed is used by the first request.
        DailyFlagStore btn = new DailyFlagStore();
        searchSession = btn;
        pageSeed = btn.consumeSearchFirstRequest();
        loadProducts(true);
        // Reports the default sort with the same code "0" that the default tab click reports.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", "0", null, getPageNameParam());
    }

    /**
     * With isRefresh true, the response replaces the list and any failure goes to the full-screen
     * state view. With false, it is appended and failures are shown on the list itself. In both
     * cases the request uses the current page value.
     */
    private void loadProducts(final boolean isRefresh) {
        ProductSearchPresenter presenter = new ProductSearchPresenter(this, new ResultCallback<ProductSearchResult>() {
            @Override
            public void onSuccess(ProductSearchResult result) {
                // A null result is ignored, leaving the list and the state view as they were.
                if (result != null) {
                    algo = result.algo;
                    bindShopHeader(result);

                    List<ProductSearchResult.Product> recordList = result.recordList;
                    if (recordList != null && recordList.size() > 0) {
                        mPullToRefreshGridView.setScrollLoadEnabled(true);
                        // For example, after a success on page 1 with pageCount 3, page becomes 2
                        // and the load-more flag stays on. On page 3 with pageCount 3, page stays
                        // 3 and the list is told there is no more data.
                        if (page < result.pageCount) {
                            page = page + 1;
                            mPullToRefreshGridView.onLoadFinished(true, true);
                        } else {
                            mPullToRefreshGridView.onLoadFinished(false, true);
                        }
                        if (isRefresh) {
                            products.clear();
                            // The exposure report runs before addAll because it stamps request_no
                            // and expose_no onto each product. Click tracking later reads those
                            // fields back from products.
                            reportProductExposure(recordList);
                            products.addAll(recordList);
                            headerAdapter.clearClicked();
                            headerAdapter.notifyDataSetChanged();
                            scrollToTop();
                        } else {
                            int position = products.size();
                            reportProductExposure(recordList);
                            products.addAll(recordList);
                            // The header offset applies here: if 12 products were already shown
                            // and 12 arrive, the insert starts at adapter position 13 and covers
                            // 12 items.
                            headerAdapter.notifyItemRangeInserted(position + 1, recordList.size());
                        }
                    } else {
                        // A null or empty page shows the empty view whatever isRefresh is, and
                        // products is left untouched.
                        configureStateView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (isRefresh) {
                    // Error code -50005 picks the network-error view; every other code picks the
                    // generic failure view. Both offer RetryListener.
                    if (error.getErrorCode() == -50005){
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshGridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });

        // The price range is normalised before sending. If both ends are set and start is above
        // end, they are swapped: "100" and "20" become 20 to 100. Then any end equal to zero
        // becomes "0.01": "0" to "50" is sent as "0.01" to "50". Either value must parse as a
        // double, or Double.parseDouble throws.
        CategoryFilterParams categoryFilter = buildCategoryFilter();
        String startPrice = filterBusiness.startPrice;
        String endPrice = filterBusiness.endPrice;
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice)){
            if (Double.parseDouble(startPrice) > Double.parseDouble(endPrice)) {
                startPrice = filterBusiness.endPrice;
                endPrice = filterBusiness.startPrice;
            }
        }
        if (!TextUtils.isEmpty(startPrice) && Double.parseDouble(startPrice) == 0) {
            startPrice = "0.01";
        }

        if (!TextUtils.isEmpty(endPrice) && Double.parseDouble(endPrice) == 0) {
            endPrice = "0.01";
        }
        // The returned subscription replaces the previous one, so only the most recent request can
        // be cancelled by restartSearch.
        searchSubscription = presenter.loadProductSearch(page, PAGE_SIZE, mSearchText, mSrc, getSortParam(), getSortOrderParam(),
                selectedPid, categoryFilter.tagId, filterBusiness.firstServiceState, filterBusiness.secondServiceState, filterBusiness.thirdServiceState, filterBusiness.spamState,
                filterBusiness.videoState, filterBusiness.theftState, getSelectedMarketIds(), categoryFilter.vcId, startPrice, endPrice, pageSeed);
    }

    /**
     * Marks one response batch for tracking and sends a single request event that lists every item
     * id in the batch.
     */
    private void reportProductExposure(List<ProductSearchResult.Product> list) {
        // All products in one batch share requestNo, which is the prefix plus the current time in
        // milliseconds. Each product's expose_no is requestNo followed by its id.
        String requestNo = ScreenMetrics.requestIdPrefix + System.currentTimeMillis();
        StringBuilder itemIds = new StringBuilder();
        for (ProductSearchResult.Product product : list) {
            product.request_no = requestNo;
            product.expose_no = requestNo + product.id;
            itemIds.append(product.id).append(",");
        }
        // The trailing comma is dropped, so ids 11 and 12 give "11,12". An empty list gives an
        // empty item_list.
        if (itemIds.toString().endsWith(",")) {
            itemIds.deleteCharAt(itemIds.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null, null,
                "page_name=" + mSearchText + ";tab_name=search_item;request_no=" + requestNo + ";item_list=" + itemIds.toString());
    }

    /**
     * The shop card shows only when shop_exists is true and shop is non-null. Any other response
     * hides it, which also changes the sticky rule in onScrolled2.
     */
    private void bindShopHeader(ProductSearchResult result) {
        if (result.shop_exists){
            ProductSearchResult.Shop shop = result.shop;
            if (shop != null){
                shopCardLayout.setVisibility(View.VISIBLE);
                shopNameText.setText(shop.shopName);
                ImageLoader.getInstance().loadUrlWithPlaceholders(this, shop.shopUrl,
                        R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(shopLogoImage);
                shopCardLayout.setOnClickListener(v -> onShopClick(shop, v));

                // A one-time layout listener removes itself on first use and records where the
                // header's tab bar sits under the shop card. A new listener is added for every
                // response that carries a shop.
                scrollTabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollTabView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        stickyTabTop = scrollTabView.getTop();
                    }
                });
                ListExposureReporter.trackActivityExposure(this, "e_slzz_topshop", shop.shopId);
            }else {
                shopCardLayout.setVisibility(View.GONE);
            }
        }else {
            shopCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Price sort sends "asc" only when sortOrder is 2, and "desc" for 1 or 3. New and sale sort
     * always send "desc". Default sort sends null.
     */
    private String getSortOrderParam() {
        String sortOrder = null;
        switch (sortType) {
            case SORT_NEW:
            case SORT_SALE:
                sortOrder = "desc";
                break;
            case SORT_PRICE:
                if (this.sortOrder == 2) {
                    sortOrder = "asc";
                }else {
                    sortOrder = "desc";
                }
                break;
            default:
                break;
        }

        return sortOrder;
    }

    private void initServiceOptions() {
        for (String servicerOptionName : SERVICE_OPTION_NAMES) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = servicerOptionName;
            services.add(service);
        }
    }

    /**
     * Maps sortType to the request's sort key. A value outside 1 to 4 yields null.
     */
    private String getSortParam() {
        String sortParam = null;
        switch (sortType) {
            case SORT_DEFAULT:
                sortParam = "default";
                break;
            case SORT_NEW:
                sortParam = "up_time";
                break;
            case SORT_PRICE:
                sortParam = "price";
                break;
            case SORT_SALE:
                sortParam = "hot";
                break;
            default:
                break;
        }
        return sortParam;
    }

    /**
     * 构建埋点需要的 page_name 参数
     */
    private String getPageNameParam() {
        return "page_name=" + mSearchText;
    }

    /**
     * Commits the popup's ticked markets. It rebuilds selectedMarketIds and the tab label, then
     * restarts the search. It requires markets to be loaded.
     */
    private void confirmMarketSelection() {
        selectedMarketIds.clear();
        StringBuilder names = new StringBuilder();
        for (MarketEntity market : markets) {
            if (market.isSelect) {
                // market.bid is converted with Integer.valueOf, so it must hold a decimal integer.
                selectedMarketIds.add(Integer.valueOf(market.bid));
                names.append(market.bname);
                names.append("、");
            }
        }
        // The separator is a single character, so deleting the last character removes exactly one:
        // two markets A and B give "A、B".
        if (names.toString().endsWith("、")) {
            names.deleteCharAt(names.length() - 1);
        }
        // With nothing ticked, both tab copies return to the default label.
        if (selectedMarketIds.size() > 0) {
            fixTabMarketText.setText(names.toString());
            scrollTabMarketText.setText(names.toString());
        }else {
            fixTabMarketText.setText("市场");
            scrollTabMarketText.setText("市场");
        }

        restartSearch();

        // The tracked value uses the comma-joined ids, not the display names.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_market", getSelectedMarketIds(), null, getPageNameParam());
    }

    /**
     * Every change of sort, market, category or filter goes through here. It cancels the pending
     * search, takes a fresh seed, sets page to 1 and reloads with isRefresh true.
     */
    private void restartSearch() {
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }
        pageSeed = searchSession.consumeSearchFirstRequest();
        this.page = 1;
        loadProducts(true);
    }

    /**
     * Joins the committed ids with commas: [3, 7] gives "3,7", and an empty list gives "".
     */
    private String getSelectedMarketIds() {
        StringBuilder markeIds = new StringBuilder();
        for (Integer bid : selectedMarketIds) {
            markeIds.append(bid).append(",");
        }
        if (markeIds.toString().endsWith(",")) {
            markeIds.deleteCharAt(markeIds.length() - 1);
        }
        return markeIds.toString();
    }

    /**
     * Clearing the reference means the next open builds a fresh popup view.
     */
    private void dismissMarketPopup() {
        if (marketPopup != null && marketPopup.isShowing()) {
            marketPopup.dismiss();
            marketPopup = null;
        }
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        // The back-to-top button is shown by onScrolled2 once scrollY reaches
        // ScreenMetrics.scrollThreshold.
        pauseAdapterImages();
        scrollToTop();

        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_backtop", null, null, getPageNameParam());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Undoes the collapsed state set by the tab animation: the bottom margin goes back to 0 and
     * the title bar goes back to yellow. The list then jumps to position 0 instead of scrolling
     * smoothly.
     */
    private void scrollToTop() {
        if (!tabVisible) {
            tabVisible = true;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            lp.bottomMargin = 0;
            mTopTabLayout.setLayoutParams(lp);
        }
        mTitleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fast_delivery_yellow));
        recyclerView.scrollToPosition(0);
    }

    /**
     * Loads markets only when none are cached. On success, the list is cached and the popup opens.
     * An empty or null list opens nothing, and an error only shows a toast.
     */
    private void requestMarkets(View view, int popHeight) {

        MarketPresenter presenter = new MarketPresenter(this, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onSuccess(List<MarketEntity> list) {
                if (list != null && list.size() > 0) {
                    markets = list;
                    showMarketPopup(view, popHeight);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                // The loading dialog can be cancelled, and cancelling it stops marketRequest.
                showMessageDialog(getString(R.string.loading_dialog_loading), true, dialog -> onMarketLoadingCancel(dialog));
            }
        });
        marketRequest = presenter.loadMarkets();
    }

    /**
     * Runs on every dismiss, however it happens, and resets the open-popup marker and tab styling
     * on both tab copies.
     */
    private void resetMarketPopupState() {
        fixTabMarketPopupShow.setVisibility(View.GONE);
        scrollTabMarketPopupShow.setVisibility(View.GONE);
        setFilterTabStyle(fixTabMarketText, fixTabMarketIcon, false);
        setFilterTabStyle(scrollTabMarketText, scrollTabMarketIcon, false);
    }

    /**
     * Builds a new popup only when none is showing, so repeated taps cannot stack popups.
     */
    private void showMarketPopup(View view, int popHeight) {
        if (marketPopup == null || !marketPopup.isShowing()) {
            View popView = View.inflate(this, R.layout.m_physical_new_style_market_pop_layout, null);
            // On short space, the content is limited to popHeight minus 59dp. For example, at
            // density 3 (360dp = 1080px), a popHeight of 900px gives a content height of 900 - 177
            // = 723px.
            if (popHeight < DensityUtils.dp2px(this, 360)) {
                FrameLayout fl_content = popView.findViewById(R.id.fl_content);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fl_content.getLayoutParams();
                lp.height = popHeight - DensityUtils.dp2px(this, 59);
                fl_content.setLayoutParams(lp);
            }
            PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
            popupOptions.focusable = false;
            popupOptions.anchor = view;
            popupOptions.offset = DensityUtils.dp2px(this, 5);
            marketPopup = PopupBuilder.create(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
            marketPopup.setOnDismissListener(this::resetMarketPopupState);
            fixTabMarketPopupShow.setVisibility(View.VISIBLE);
            scrollTabMarketPopupShow.setVisibility(View.VISIBLE);
            setFilterTabStyle(fixTabMarketText, fixTabMarketIcon, true);
            setFilterTabStyle(scrollTabMarketText, scrollTabMarketIcon, true);
            popView.findViewById(R.id.view_transparent).setOnClickListener(this::onMarketTransparentClick);
            // The counter and the isSelect flags are reset from the committed ids, so ticks left
            // unconfirmed in an earlier popup are thrown away when it reopens.
            selectedMarketCount = selectedMarketIds.size();
            for (MarketEntity market : markets) {
                market.isSelect = selectedMarketIds.contains(market.bid);
            }
            RecyclerView recyclerView = popView.findViewById(R.id.rv_market);
            // Setting the change duration to 0 stops notifyItemChanged from animating each tick.
            recyclerView.getItemAnimator().setChangeDuration(0L); //禁止动画效果
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4)));
            MarketAdapter2 marketAdapter = new MarketAdapter2(this, markets);
            recyclerView.setAdapter(marketAdapter);
            marketAdapter.setOnMarketClickListener(position -> onMarketItemClick(marketAdapter, position));

            TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(this::onMarketConfirmClick);
            TextView tvClear = popView.findViewById(R.id.tv_clear);
            tvClear.setOnClickListener(v -> onMarketClearClick(marketAdapter, v));
        }
    }

    /**
     * Toggles one market within the popup. Selecting a fifth market is refused with a toast, and
     * the change stays uncommitted until confirm.
     */
    private void onMarketItemClick(MarketAdapter2 marketAdapter, int position) {
        MarketEntity entity = markets.get(position);
        if (!entity.isSelect) {
            if (selectedMarketCount >= 4) {
                ToastUtils.show("最多选择4个市场进行筛选");
                return;
            }
            entity.isSelect = true;
            selectedMarketCount++;
        } else {
            entity.isSelect = false;
            selectedMarketCount--;
        }
        marketAdapter.notifyItemChanged(position);
    }

    @SensorsDataInstrumented
    private void onMarketClearClick(MarketAdapter2 marketAdapter, View v) {
        clearMarketSelection(marketAdapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMarketConfirmClick(View v) {
        dismissMarketPopup();
        confirmMarketSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only clears the popup's flags and counter. The committed ids and the search stay the same
     * until the user taps confirm.
     */
    private void clearMarketSelection(MarketAdapter2 marketAdapter) {
        selectedMarketCount = 0;
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
        marketAdapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onMarketTransparentClick(View v) {
        dismissMarketPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * position comes from productAdapter and is used directly as an index into products, without
     * the header offset.
     */
    private void onProductClick(View view, int position) {
        ProductSearchResult.Product product = products.get(position);
        // The detail page and the item click event require a non-empty id. The ad tracking below
        // runs whatever the id is.
        if (!TextUtils.isEmpty(product.id)) {
            ProductDetailActivity.start(this, product.id);

            StringBuilder extra = new StringBuilder();
            extra.append(getPageNameParam());
            // request_no and expose_no were stamped by reportProductExposure. Each is added only
            // when present.
            extra.append(TextUtils.isEmpty(products.get(position).request_no) ? "" : ";request_no=" + products.get(position).request_no);
            extra.append(TextUtils.isEmpty(products.get(position).expose_no) ? "" : ";expose_no=" + products.get(position).expose_no);
            extra.append(TextUtils.isEmpty(algo) ? "" : ";algo=" + algo);
            MinerixTracking.trackExposureWithIndexAndSegment(this, "c_item", product.id,
                    IndexUtils.makeIndexPair(position), extra.toString());
        }
        // Recommended items set the ad source and send an ad click event. Only those that also
        // have isAds equal to 1 trigger the ad exposure request.
        if (product.is_recommend == 1) {
            Minerix.getInstance().setAdSource(product.orderMaterialId);
            StringBuilder params = new StringBuilder();
            params.append("item_id=").append(product.id);
            params.append(";ad_id=").append(product.adId);
            MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", product.orderMaterialId,
                    IndexUtils.makeIndexPair(position), params.toString());
            if (product.isAds == 1) {
                AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.formatIndexOf(position), product.adId, product.areaId, product.exposureId, product.exposureValue);
            }
        }
    }

    private void onMarketLoadingCancel(DialogInterface dialog) {
        if (marketRequest != null) {
            marketRequest.cancel();
        }
    }

    private void onCategoryLoadingCancel(DialogInterface dialog) {
        if (categoryRequest != null) {
            categoryRequest.cancel();
        }
    }

    @SensorsDataInstrumented
    private void onCategoryTransparentClick(View v) {
        dismissCategoryPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads categories only when none are cached. Before opening the popup, it changes each
     * second-level list by putting a synthetic entry at index 0.
     */
    private void requestCategories(View view, int popHeight) {

        CategoryPresenter2 presenter = new CategoryPresenter2(this, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> list) {
                if (list != null && list.size() > 0) {
                    categories = list;
                    for (CategoryEntity category : categories) {
                        List<CategoryEntity.Second> data = category.list;
                        if (data != null && data.size() != 0) {
                            for (CategoryEntity.Second second : data) {
                                List<CategoryEntity.Third> catList = second.catlist;
                                if (catList == null) continue;
                                // 每个二级分类前插入“全部”条目
                                CategoryEntity.Third all = new CategoryEntity.Third();
                                all.vcname = "全部" + second.tag_name;
                                all.pid = category.pid;
                                all.tag_id = second.tag_id;
                                catList.add(0, all);
                            }
                        }
                    }

                    showCategoryPopup(view, popHeight);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, dialog -> onCategoryLoadingCancel(dialog));
            }
        });
        // Stored so that cancelling the loading dialog can stop it, through
        // onCategoryLoadingCancel.
        categoryRequest = presenter.requestCategories();
    }

    private void resetCategoryPopupState() {
        fixTabCategoryPopupShow.setVisibility(View.GONE);
        scrollTabCategoryPopupShow.setVisibility(View.GONE);
        setFilterTabStyle(fixTabCategoryText, fixTabCategoryIcon, false);
        setFilterTabStyle(scrollTabCategoryText, scrollTabCategoryIcon, false);
    }

    /**
     * Rebuilds the popup from the committed selection. It opens on the top-level category whose
     * pid equals selectedPid, and on index 0 when none matches, for example when selectedPid is 0.
     * categories must be non-empty.
     */
    private void showCategoryPopup(View view, int popHeight) {
        if (categoryPopup == null || !categoryPopup.isShowing()) {
            View popView = View.inflate(this, R.layout.m_physical_search_result_category_pop_layout, null);
            if (popHeight < DensityUtils.dp2px(this, 360)) {
                LinearLayout contentLayout = popView.findViewById(R.id.ll_content);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                lp.height = popHeight - DensityUtils.dp2px(this, 59);
                contentLayout.setLayoutParams(lp);
            }
            PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
            popupOptions.focusable = false;
            popupOptions.anchor = view;
            popupOptions.offset = DensityUtils.dp2px(this, 5);
            categoryPopup = PopupBuilder.create(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
            categoryPopup.setOnDismissListener(this::resetCategoryPopupState);
            fixTabCategoryPopupShow.setVisibility(View.VISIBLE);
            scrollTabCategoryPopupShow.setVisibility(View.VISIBLE);
            setFilterTabStyle(fixTabCategoryText, fixTabCategoryIcon, true);
            setFilterTabStyle(scrollTabCategoryText, scrollTabCategoryIcon, true);
            popView.findViewById(R.id.view_transparent).setOnClickListener(this::onCategoryTransparentClick);

            int index = 0;
            // 根据pid 确定选中条目
            for (int j = 0; j < categories.size(); j++) {
                CategoryEntity entity = categories.get(j);
                if (entity.pid == selectedPid) {
                    index = j;
                } else {
                    entity.isSelect = false;
                }
            }
            categories.get(index).isSelect = true;

            // 根据标签 id 确定选中条目
            List<CategoryEntity.Second> second = categories.get(index).list;
            if (second != null && second.size() > 0) {
                for (CategoryEntity.Second data : second) {
                    List<CategoryEntity.Third> catlist = data.catlist;
                    if (catlist == null || catlist.size() == 0) continue;
                    for (CategoryEntity.Third datum : data.catlist) {
                        if (selectedCategories.size() > 0) {
                            datum.isSelect = isCategorySelected(datum);
                        } else {
                            datum.isSelect = false;
                        }
                    }
                }
            }

            LinearLayout container = popView.findViewById(R.id.ll_container);
            ScrollView sv = popView.findViewById(R.id.sv);
            RecyclerView rvOne = popView.findViewById(R.id.rv_category_one);
            rvOne.getItemAnimator().setChangeDuration(0L); //禁止动画效果
            rvOne.setLayoutManager(new LinearLayoutManager(this));
            OneCategoryAdapter oneAdapter = new OneCategoryAdapter(this, categories);
            rvOne.setAdapter(oneAdapter);
            oneAdapter.setOneCategoryItemClickListener(position -> onFirstCategoryItemClick(oneAdapter, container, sv, position));
            // 默认选中[中分类] 对应的 [小分类]
            if (second != null && second.size() > 0) {
                addCategoryTabs(second, container);

            }
            TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(this::onCategoryConfirmClick);
            TextView tvClear = popView.findViewById(R.id.tv_clear);
            tvClear.setOnClickListener(v -> onClearCategoryClick(container, v));
        }
    }

    /**
     * A committed entry without a vcid matches an entry with an empty vcid and the same tag_id.
     * Any other committed entry matches by vcid equality.
     */
    private boolean isCategorySelected(CategoryEntity.Third datum) {
        for (CategoryEntity.Third selectedCategory : selectedCategories) {
            if (TextUtils.isEmpty(selectedCategory.vcid)) {
                // 全部 对应的条目
                if (TextUtils.isEmpty(datum.vcid) && datum.tag_id == selectedCategory.tag_id) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(datum.vcid) && datum.vcid.equals(selectedCategory.vcid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tapping the already selected top category does nothing. Otherwise the selection moves, the
     * second-level tabs are rebuilt for the new category and the scroll view goes back to the top.
     */
    private void onFirstCategoryItemClick(OneCategoryAdapter oneAdapter, LinearLayout container, ScrollView sv, int position) {
        CategoryEntity entity = categories.get(position);
        if (entity.isSelect) return;
        for (CategoryEntity category : categories) {
            category.isSelect = category == entity;
        }
        oneAdapter.notifyDataSetChanged();
        container.removeAllViews();
        List<CategoryEntity.Second> data = entity.list;
        if (data != null && data.size() > 0) {
            addCategoryTabs(entity.list, container);
        }
        sv.scrollTo(0, 0);
    }

    /**
     * Adds one view per second-level group. Each click handler captures its own catlist, so
     * onCategoryChildClick can tell the tapped group apart from the others.
     */
    private void addCategoryTabs(List<CategoryEntity.Second> data, LinearLayout container) {
        for (int i = 0; i < data.size(); i++) {
            CategoryEntity.Second datum = data.get(i);
            SearchResultTwoCategoryView searchResultTwoCategoryView = new SearchResultTwoCategoryView(this);
            searchResultTwoCategoryView.setCategoryTwo(datum.tag_name, i == 0);
            List<CategoryEntity.Third> catlist = datum.catlist;
            if (catlist != null && catlist.size() > 0) {
                searchResultTwoCategoryView.setCategoryThirdData(catlist, position ->
                        onSecondCategoryItemClick(catlist, searchResultTwoCategoryView, container, position)
                );
            }
            container.addView(searchResultTwoCategoryView);
        }
    }

    private void onSecondCategoryItemClick(List<CategoryEntity.Third> catlist, SearchResultTwoCategoryView twoCategory, LinearLayout container, int position) {
        onCategoryChildClick(position, catlist, twoCategory, container);
    }

    /**
     * Untapping only clears that entry and refreshes one row. Tapping a concrete entry keeps other
     * concrete entries in the same group selected, but clears that group's index-0 entry and every
     * entry in other groups. Tapping an entry with no vcid leaves it as the only selection
     * everywhere. For example, ticking A and B in one group keeps both; tapping that group's first
     * entry then leaves only it.
     */
    private void onCategoryChildClick(int position, List<CategoryEntity.Third> catlist, SearchResultTwoCategoryView twoCategory, LinearLayout container) {
        CategoryEntity.Third third = catlist.get(position);
        if (third.isSelect) {
            third.isSelect = false;
            RecyclerView.Adapter adapter = twoCategory.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        } else {
            if (!TextUtils.isEmpty(third.vcid)) {
                third.isSelect = true;

                for (CategoryEntity datum : categories) {
                    List<CategoryEntity.Second> second = datum.list;
                    if (second == null || second.size() == 0) continue;
                    for (CategoryEntity.Second data : second) {
                        List<CategoryEntity.Third> catList = data.catlist;
                        if (catList == null || catList.size() == 0) continue;
                        // catList and catlist are compared by reference, so the group of the
                        // tapped entry is identified by being the same list object.
                        if (catList != catlist) {
                            // 取消不是这个列表的其它选中
                            for (CategoryEntity.Third data2 : catList) {
                                data2.isSelect = false;
                            }
                        } else {
                            // catList==catlist时，取消全部选中
                            catList.get(0).isSelect = false;
                        }
                    }
                }
            } else {
                for (CategoryEntity datum : categories) {
                    List<CategoryEntity.Second> second = datum.list;
                    if (second == null || second.size() == 0) continue;
                    for (CategoryEntity.Second data : second) {
                        List<CategoryEntity.Third> catList = data.catlist;
                        if (catList == null || catList.size() == 0) continue;
                        for (CategoryEntity.Third data2 : catList) {
                            data2.isSelect = data2 == third;
                        }
                    }
                }
            }
            // Every group view in the container is refreshed, because selections in other groups
            // of the shown category may have been cleared.
            int childCount = container.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof SearchResultTwoCategoryView) {
                        RecyclerView.Adapter adapter = ((SearchResultTwoCategoryView) child).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * tagId comes from the last committed entry, and vcId joins the non-empty vcids with commas.
     * For example, entries with vcid 5 and 9 under tag 3 give tagId 3 and vcId "5,9". A lone entry
     * without a vcid gives vcId "" and its own tag. No entries give 0 and "".
     */
    private CategoryFilterParams buildCategoryFilter() {
        CategoryFilterParams filter = new CategoryFilterParams();
        StringBuilder markeIds = new StringBuilder();
        for (CategoryEntity.Third category : selectedCategories) {
            filter.tagId = category.tag_id;
            if (!TextUtils.isEmpty(category.vcid)) {
                markeIds.append(category.vcid).append(",");
            }
        }
        if (markeIds.toString().endsWith(",")) {
            markeIds.deleteCharAt(markeIds.length() - 1);
        }
        filter.vcId = markeIds.toString();
        return filter;
    }

    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    @SensorsDataInstrumented
    private void onCategoryConfirmClick(View v) {
        dismissCategoryPopup();
        applyCategorySelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearCategoryClick(LinearLayout container, View v) {
        clearCategorySelection(container);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShopClick(ProductSearchResult.Shop shop, View v) {
        if (!TextUtils.isEmpty(shop.shopId)){
            // shopId must be a decimal integer string for Long.parseLong. An empty id skips both
            // navigation and tracking.
            StallHomeActivity.startStallHome(FastDeliveryProductSearchResultActivity.this, Long.parseLong(shop.shopId));
            MinerixTracking.trackClick(FastDeliveryProductSearchResultActivity.this, "c_slzz_topshop", shop.shopId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears flags across all categories, not only the shown one, but commits nothing until
     * confirm.
     */
    private void clearCategorySelection(LinearLayout container) {
        for (CategoryEntity category : categories) {
            List<CategoryEntity.Second> second = category.list;
            if (second == null || second.size() == 0) continue;
            for (CategoryEntity.Second data : second) {
                List<CategoryEntity.Third> catlist = data.catlist;
                if (catlist == null || catlist.size() == 0) continue;
                for (CategoryEntity.Third datum : catlist) {
                    datum.isSelect = false;
                }
            }
        }

        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof SearchResultTwoCategoryView) {
                    RecyclerView.Adapter adapter = ((SearchResultTwoCategoryView) child).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Commits every ticked entry across all categories. selectedPid ends as the pid of the last
     * entry in iteration order, or 0 when none are ticked.
     */
    private void applyCategorySelection() {
        selectedCategories.clear();
        selectedPid = 0;

        StringBuilder markeIds = new StringBuilder();
        for (CategoryEntity category : categories) {
            List<CategoryEntity.Second> second = category.list;
            if (second == null || second.size() == 0) continue;
            for (CategoryEntity.Second data : second) {
                List<CategoryEntity.Third> catlist = data.catlist;
                if (catlist == null || catlist.size() == 0) continue;
                for (CategoryEntity.Third datum : catlist) {
                    if (datum.isSelect) {
                        selectedCategories.add(datum);
                        selectedPid = datum.pid;
                        markeIds.append(datum.vcname).append("、");
                    }
                }
            }
        }

        if (markeIds.toString().endsWith("、")) {
            markeIds.deleteCharAt(markeIds.length() - 1);
        }
        if (selectedCategories.size() > 0) {
            fixTabCategoryText.setText(markeIds.toString());
            scrollTabCategoryText.setText(markeIds.toString());
        }else {
            fixTabCategoryText.setText("分类");
            scrollTabCategoryText.setText("分类");
        }

        restartSearch();

        // The tracking data is built after restartSearch from the state that was just committed.
        CategoryFilterParams filter = buildCategoryFilter();
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_category", "pid=" + selectedPid +
                ",tagid=" + filter.tagId + ",vcid=" + filter.vcId, null, getPageNameParam());
    }

    private static class CategoryFilterParams {
        /**
         * The defaults, an empty vcId and tagId 0, are what the request receives when no category
         * is committed.
         */
        String vcId = "";
        int tagId;
    }

    @Override
    protected int initTitleBar() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mStatusBarView.getLayoutParams();
        // When no status bar height is known, 22dp is used instead.
        if (ScreenMetrics.statusBarHeight > 0) {
            lp.height = ScreenMetrics.statusBarHeight;
        } else {
            lp.height = DensityUtils.dp2px(this, 22);
        }
        mStatusBarView.setLayoutParams(lp);
        mStatusBarView.setVisibility(View.VISIBLE);

        mTitleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fast_delivery_yellow));
        return 2;
    }

    @Override
    protected void initView() {
        // Binding and injection must follow setContentView, because the view fields and the Intent
        // extras are needed by everything that follows.
        setContentView(R.layout.activity_fast_delivery_product_search_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        fixTabView = findViewById(R.id.fix_tab);
        fixTabView.setVisibility(View.GONE);

        fixTabPriceIcon = fixTabView.findViewById(R.id.iv_price);
        // The add order is default, new, price, sale, which matches SORT_DEFAULT to SORT_SALE
        // minus one. The scroll copy below uses the same order.
        fixTabIndicators.add(fixTabView.findViewById(R.id.view_default));
        fixTabIndicators.add(fixTabView.findViewById(R.id.view_new));
        fixTabIndicators.add(fixTabView.findViewById(R.id.view_price));
        fixTabIndicators.add(fixTabView.findViewById(R.id.view_sale));
        fixTabTextViews.add(fixTabView.findViewById(R.id.tv_default));
        fixTabTextViews.add(fixTabView.findViewById(R.id.tv_new));
        fixTabTextViews.add(fixTabView.findViewById(R.id.tv_price));
        fixTabTextViews.add(fixTabView.findViewById(R.id.tv_sale));
        fixTabMarketPopupShow = fixTabView.findViewById(R.id.view_market_pop_show);
        fixTabCategoryPopupShow = fixTabView.findViewById(R.id.view_category_pop_show);
        fixTabMarketText = fixTabView.findViewById(R.id.tv_market);
        fixTabMarketIcon = fixTabView.findViewById(R.id.iv_market);
        fixTabCategoryText = fixTabView.findViewById(R.id.tv_category);
        fixTabCategoryIcon = fixTabView.findViewById(R.id.iv_category);
        fixTabFilterIcon = fixTabView.findViewById(R.id.iv_filter);
        fixTabFilterText = fixTabView.findViewById(R.id.tv_filter);
        // All seven tab areas of both copies go to onClick, which tells them apart by view id.
        // Both copies therefore share one set of ids.
        fixTabView.findViewById(R.id.ll_category).setOnClickListener(this);
        fixTabView.findViewById(R.id.ll_market).setOnClickListener(this);
        fixTabView.findViewById(R.id.rl_default).setOnClickListener(this);
        fixTabView.findViewById(R.id.rl_new).setOnClickListener(this);
        fixTabView.findViewById(R.id.rl_price).setOnClickListener(this);
        fixTabView.findViewById(R.id.rl_sale).setOnClickListener(this);
        fixTabView.findViewById(R.id.ll_filter).setOnClickListener(this);

        // The header is inflated without a parent. initData attaches it later as the adapter's
        // only header.
        headerView = View.inflate(this, R.layout.product_search_result_header_layout, null);
        shopCardLayout = headerView.findViewById(R.id.round_layout);
        shopNameText = headerView.findViewById(R.id.tv_shop_name);
        shopLogoImage = headerView.findViewById(R.id.iv_strength);
        scrollTabView = headerView.findViewById(R.id.scroll_tab);
        scrollTabPriceIcon = scrollTabView.findViewById(R.id.iv_price);
        scrollTabIndicators.add(scrollTabView.findViewById(R.id.view_default));
        scrollTabIndicators.add(scrollTabView.findViewById(R.id.view_new));
        scrollTabIndicators.add(scrollTabView.findViewById(R.id.view_price));
        scrollTabIndicators.add(scrollTabView.findViewById(R.id.view_sale));
        scrollTabTextViews.add(scrollTabView.findViewById(R.id.tv_default));
        scrollTabTextViews.add(scrollTabView.findViewById(R.id.tv_new));
        scrollTabTextViews.add(scrollTabView.findViewById(R.id.tv_price));
        scrollTabTextViews.add(scrollTabView.findViewById(R.id.tv_sale));
        scrollTabMarketPopupShow = scrollTabView.findViewById(R.id.view_market_pop_show);
        scrollTabCategoryPopupShow = scrollTabView.findViewById(R.id.view_category_pop_show);
        scrollTabMarketText = scrollTabView.findViewById(R.id.tv_market);
        scrollTabMarketIcon = scrollTabView.findViewById(R.id.iv_market);
        scrollTabCategoryText = scrollTabView.findViewById(R.id.tv_category);
        scrollTabCategoryIcon = scrollTabView.findViewById(R.id.iv_category);
        scrollTabFilterIcon = scrollTabView.findViewById(R.id.iv_filter);
        scrollTabFilterText = scrollTabView.findViewById(R.id.tv_filter);
        scrollTabView.findViewById(R.id.ll_category).setOnClickListener(this);
        scrollTabView.findViewById(R.id.ll_market).setOnClickListener(this);
        scrollTabView.findViewById(R.id.rl_default).setOnClickListener(this);
        scrollTabView.findViewById(R.id.rl_new).setOnClickListener(this);
        scrollTabView.findViewById(R.id.rl_price).setOnClickListener(this);
        scrollTabView.findViewById(R.id.rl_sale).setOnClickListener(this);
        scrollTabView.findViewById(R.id.ll_filter).setOnClickListener(this);
        scrollTabPopupContainer = scrollTabView.findViewById(R.id.ll_popup);
    }

    @Override
    public void onBackPressed() {
        // When the filter menu reports state 1, back closes the menu and leaves the activity open.
        if (mFilterMenuLayout != null && mFilterMenuLayout.getCurrentState() == 1) {
            mFilterMenuLayout.close();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mSearchText);
        // otherValue is "2" for an empty search text and "1" otherwise.
        params.put("otherValue", TextUtils.isEmpty(mSearchText) ? "2" : "1");
        return params;
    }


    /**
     * Loads with isRefresh false, so the response is appended using the page value left by the
     * previous success, not reset to 1.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        loadProducts(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

    }

    /**
     * Estimates how far the list has scrolled, then drives the to-top and history buttons, the
     * fixed tab overlay and the collapsing top tab.
     */
    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        int firstVisiblePosition;
        int scrollY;
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View v = layoutManager.findViewByPosition(firstVisiblePosition);
        if (v != null){
            int height = v.getHeight();
            int spanCount = layoutManager.getSpanCount();
            int headerHeight = headerView.getMeasuredHeight();
            // Position 0 is the header, so for single column, rows above = firstVisiblePosition -
            // 1. For example, first 5, row height 300, top -100 and header 800 give 4*300 + 100 +
            // 800 = 2100. For two columns, rows = first / 2, so the same values give 2*300 + 100 +
            // 800 = 1500. Other span counts give 0.
            if (firstVisiblePosition > 0){
                if (spanCount == 1){
                    scrollY = (firstVisiblePosition - 1) * height - v.getTop() + headerHeight;
                }else if (spanCount == 2){
                    // 当前顶部条目的的行数
                    int currLine = firstVisiblePosition / 2;
                    scrollY = currLine * height - v.getTop() + headerHeight;
                }else {
                    scrollY = 0;
                }
            }else {
                // While the header is still the first visible item, its negative top is the scroll
                // distance.
                scrollY = -headerView.getTop();
            }

            mToTopView.setVisibility(scrollY >= ScreenMetrics.scrollThreshold ? View.VISIBLE:View.GONE);
            mBrowsingHistoryLayout.setVisibility(scrollY >= ScreenMetrics.scrollThreshold ? View.VISIBLE:View.GONE);
            boolean stickyFlag;
            // With a shop card, the fixed tab appears only after stickyTabTop is measured and
            // passed. Without one, it is always shown.
            if (shopCardLayout.getVisibility() != View.GONE) {
                stickyFlag = stickyTabTop > 0 && scrollY >= stickyTabTop;
            }else {
                stickyFlag = true;
            }
            fixTabView.setVisibility(stickyFlag ? View.VISIBLE : View.GONE);
            // Only flings (settling) move the top tab: an upward move of at least 10px reopens it,
            // and any downward move while the tab is sticky collapses it.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    if (!tabVisible && tabAnimationDone) {
                        tabVisible = true;
                        tabAnimationDone = false;
                        animateTopTab(1.0f, 0.0f);
                    }
                } else if (dy > 0 && stickyFlag && tabVisible && tabAnimationDone) {
                    tabVisible = false;
                    tabAnimationDone = false;
                    animateTopTab(0.0f, 1.0f);
                }
            }
        }

    }

    /**
     * Animates from start to end over 200ms, linearly. The distance is the title bar height
     * dimension. tabAnimationDone is reset only on a normal end.
     */
    private void animateTopTab(float start, float end) {
        int top = (int) getResources()
                .getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onTabAnimationUpdate(top, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tabAnimationDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void onTabAnimationUpdate(int top, ValueAnimator animation) {
        Float progress = (Float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
        // The bottom margin is pulled up by top times progress. For example, with top 132px,
        // progress 0.5 gives a margin of -66px, and 1.0 hides the tab fully.
        lp.bottomMargin = -(int) (top * progress);
        mTopTabLayout.setLayoutParams(lp);

        // The title bar color is blended between the yellow color and opaque white by the same
        // progress, so it changes together with the tab.
        int color = ColorBlendUtils.blendColors(progress, ContextCompat.getColor(FastDeliveryProductSearchResultActivity.this, R.color.color_fast_delivery_yellow), 0xFFFFFFFF);
        mTitleBarLayout.setBackgroundColor(color);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        pauseAdapterImages();
        switch (v.getId()) {
            // A cached category list opens the popup at once. Otherwise the list is requested
            // first, and the popup opens when it arrives.
            case R.id.ll_category:
                int popHeight = computePopupHeight(v);
                if (categories != null && categories.size() > 0) {
                    showCategoryPopup(v, popHeight);
                } else {
                    requestCategories(v, popHeight);
                }
                break;
            case R.id.rl_default:
                //默认
                if (sortType != SORT_DEFAULT) {
                    sortType = SORT_DEFAULT;
                    sortOrder = 1;
                    updateSortTabs();
                    updateSortIcons();
                    restartSearch();
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", "0", null, getPageNameParam());
                }
                break;
            case R.id.rl_new:
                if (sortType != SORT_NEW) {
                    sortType = SORT_NEW;
                    sortOrder = 1;
                    updateSortTabs();
                    updateSortIcons();
                    restartSearch();
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", "20", null, getPageNameParam());
                }
                break;
            case R.id.rl_price:
                // Unlike the other tabs, price restarts on every tap. The first tap after
                // switching asks for ascending order, the next for descending, and so on, and the
                // tracked code is "10" or "11" to match.
                if (sortType != SORT_PRICE) {
                    priceClickCount = 0;

                    sortType = SORT_PRICE;
                    updateSortTabs();
                }
                priceClickCount++;
                if (priceClickCount % 2 == 1) {
                    sortOrder = 2;
                } else {
                    sortOrder = 3;
                }
                updateSortIcons();
                restartSearch();
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", sortOrder == 2 ? "10" : "11", null, getPageNameParam());
                break;
            case R.id.rl_sale:
                if (sortType != SORT_SALE) {
                    sortType = SORT_SALE;
                    sortOrder = 1;
                    updateSortTabs();
                    updateSortIcons();
                    restartSearch();
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", "30", null, getPageNameParam());
                }
                break;
            case R.id.ll_market:
                int popupHeight = computePopupHeight(v);
                if (markets != null && markets.size() > 0) {
                    showMarketPopup(v, popupHeight);
                } else {
                    requestMarkets(v, popupHeight);
                }
                break;
            case R.id.ll_filter:
                // The filter UI is refreshed from filterBusiness state before the menu opens.
                if (filterBusiness != null) {
                    filterBusiness.refreshUi();
                }
                mFilterMenuLayout.open();
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter", null, null, getPageNameParam());
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Space below the tapped view, minus a 30dp margin. For example, with screen height 2340, view
     * top 600 and density 3, this gives 2340 - 600 - 90 = 1650.
     */
    private int computePopupHeight(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int popHeight = ScreenMetrics.screenHeight - location[1];
        return popHeight - DensityUtils.dp2px(this, 30);
    }


    private void updateSortTabs() {
        // The loop covers values 1 to SORT_SALE and indexes the lists with i - 1, so both lists
        // need exactly one entry per sort type.
        for (int i = 1; i <= SORT_SALE; i++) {
            if (i == sortType) {
                fixTabIndicators.get(i - 1).setVisibility(View.VISIBLE);
                scrollTabIndicators.get(i - 1).setVisibility(View.VISIBLE);
                final int color = Color.parseColor("#F41A51");
                fixTabTextViews.get(i - 1).setTextColor(color);
                scrollTabTextViews.get(i - 1).setTextColor(color);
            } else {
                fixTabIndicators.get(i - 1).setVisibility(View.GONE);
                scrollTabIndicators.get(i - 1).setVisibility(View.GONE);
                final int normalColor = Color.parseColor("#333333");
                fixTabTextViews.get(i - 1).setTextColor(normalColor);
                scrollTabTextViews.get(i - 1).setTextColor(normalColor);
            }
        }
    }

    /**
     * Only the price icon reflects sortOrder, and it shows the neutral icon whenever sortOrder is
     * 1.
     */
    private void updateSortIcons() {
        if (sortOrder == 1) {
            fixTabPriceIcon.setImageResource(R.drawable.ic_sort_type_default);
            scrollTabPriceIcon.setImageResource(R.drawable.ic_sort_type_default);
        } else if (sortOrder == 2) {
            fixTabPriceIcon.setImageResource(R.drawable.ic_sort_type_asc);
            scrollTabPriceIcon.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            fixTabPriceIcon.setImageResource(R.drawable.ic_sort_type_desc);
            scrollTabPriceIcon.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * Only hides the adapter's shade overlay.
     */
    private void pauseAdapterImages() {
        productAdapter.hideShade();
    }

    @Override
    public void onItemClicked(int position) {
        // Positions past the end of products are ignored.
        if (position >= products.size()) return;
        // Recommended items send an ad-material event with item and ad ids. All others send an
        // item event with page name, algo, request_no and expose_no, each included when present.
        if (products.get(position).is_recommend == 1) {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                    products.get(position).orderMaterialId, IndexUtils.makeIndexPair(position),
                    "item_id=" + products.get(position).id + ";ad_id=" + products.get(position).adId);
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", products.get(position).id,
                    IndexUtils.makeIndexPair(position), getPageNameParam() + (TextUtils.isEmpty(algo) ? "" : ";algo=" + algo) +
                            (TextUtils.isEmpty(products.get(position).request_no) ? "" : ";request_no=" + products.get(position).request_no) +
                            (TextUtils.isEmpty(products.get(position).expose_no) ? "" : ";expose_no=" + products.get(position).expose_no));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_switch, R.id.rl_browsing_history, R.id.iv_search})
    public void topClick(View view) {
        pauseAdapterImages();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_switch:
                // 切换展示单列或栅格列表
                if (gridLayoutManager.getSpanCount() == 1) {
                    gridLayoutManager.setSpanCount(2);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_list);
                    mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.m_physical_skeleton_grid_layout);
                    mVVICStateView.hideSkeleton();
                    MinerixTracking.trackClick(this, "transtyle", "1");
                } else {
                    gridLayoutManager.setSpanCount(1);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_grid);
                    mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_list_layout);
                    mVVICStateView.hideSkeleton();
                    MinerixTracking.trackClick(this, "transtyle", "0");
                }
                headerAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_search:
                // The search page is opened only when there is no search text. In both cases this
                // activity then finishes.
                if (TextUtils.isEmpty(mSearchText)) {
                    SearchActivity.startWithTab(this, 1);
                }
                finish();
                break;
            case R.id.rl_browsing_history:
                ARouter.getInstance().build("/main/BrowsingHistoryActivity").navigation();
                // Sets the browsing-history preference flag to true when the history page is
                // opened.
                SharedPrefs.putBoolean2("com.draletia.vvic.browsing.history.search.red.dot.flag", true);
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_itemhistory", null, null, getPageNameParam());
                break;
            default:
                break;
        }
    }

    /**
     * 根据筛选项是否生效切换筛选按钮的红色/默认样式
     */
    private void updateFilterStyle(boolean hasActiveFilter) {
        // Both tab copies switch together, and the same red is used for the active sort text.
        if (hasActiveFilter) {
            fixTabFilterIcon.setImageResource(R.drawable.search_result_filter_red);
            scrollTabFilterIcon.setImageResource(R.drawable.search_result_filter_red);
            fixTabFilterText.setTextColor(Color.parseColor("#F41A51"));
            scrollTabFilterText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            fixTabFilterIcon.setImageResource(R.drawable.search_result_filter);
            scrollTabFilterIcon.setImageResource(R.drawable.search_result_filter);
            fixTabFilterText.setTextColor(Color.parseColor("#333333"));
            scrollTabFilterText.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Marks a popup tab as open (red text and up arrow) or closed (default color and down arrow).
     */
    private void setFilterTabStyle(TextView textView, ImageView imageView, boolean isShow) {
        if (isShow) {
            imageView.setImageResource(R.drawable.ic_collection_red_up);
            textView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            imageView.setImageResource(R.drawable.ic_collection_down);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onAfterStop() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void openModelZone(int sourceType) {
        // Only the source type is passed. The other arguments are empty or null.
        ModelHomeActivity.launch(this, "", "", 0, null, null, null, String.valueOf(sourceType));
    }

    private void showEmptyView(View view) {
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        // When there is search text, the input text is HTML-escaped before it is embedded in the
        // highlighted markup.
        if (TextUtils.isEmpty(mSearchText)) {
            tvEmpty.setText("没有找到");
        } else {
            tvEmpty.setText(Html.fromHtml("没有找到“<font color='#EE3462'>" + TextUtils.htmlEncode(String.valueOf(mInputText)) + "</font>”的"));
        }
    }

    private void configureStateView() {
        mVVICStateView.showEmptyView(view -> showEmptyView(view));
    }

    /**
     * A retry sets page to 1 and reloads when the network is available, but it keeps the current
     * pageSeed, unlike restartSearch.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(FastDeliveryProductSearchResultActivity.this)) {
                //点击重试
                page = 1;
                loadProducts(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Closes the menu, restyles the filter tab from the new state, and restarts the search so that
     * the new filter values are sent.
     */
    private class FilterChangeListener implements FdProductFilterBusiness.OnFilterConfirmListener {
        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();
            updateFilterStyle(filterBusiness.hasActiveFilter());
            restartSearch();
        }
    }
}
