/*
 * Shows the results of a product search in a pull-to-refresh staggered grid, with a sort tab bar,
 * quick toggle filters, popup filters and a side filter drawer. initView reads the intent extras
 * and builds binding, headerBinding and the popup helpers. initData then depends on those to build
 * the adapter, spacing, scroll handling and drawer before it issues the first loadSearchResult.
 * Every later filter, sort or login change goes through reloadFirstPage, which cancels the running
 * search, resets paging and loads page one again. When page one comes back empty for a logged-in
 * user, filterFlag switches to 1 and pull-up loads go to loadAdRecommend instead. Both loaders
 * stamp request and exposure numbers onto each item, and the click and exposure callbacks later
 * send those numbers to the tracking SDKs.
 */
package com.draletia.vvic.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import model.SearchResultItem;
import app.prefs.SharedPrefs;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;
import bi.BiPage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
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
import com.lorlavik.lib.ui.tabbar.TabItem;
import com.lorlavik.module.base.eventbus.AccountChangedEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.base.eventbus.TextEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.activity.tencentIM.TencentIMSessionLauncherKt;
import com.draletia.vvic.adapter.SearchResultMixedAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.behavior.ProductSearchResultBehavior;
import com.draletia.vvic.business.DailyFlagStore;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.NewStyleFilterBusiness;
import com.draletia.vvic.databinding.ActivityProductSearchResultBinding;
import com.draletia.vvic.databinding.HeaderProductSearchResultLayoutBinding;
import com.draletia.vvic.dialog.ContactDialog;
import com.draletia.vvic.dialog.ProductDetailMenuDialog;
import com.draletia.vvic.entity.CategoryTierEntity;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.HotStyleEntity;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.entity.ProductSearchActionEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.HotStyleTabHelper;
import com.draletia.vvic.helper.IndustrialBeltGoodsHelper;
import com.draletia.vvic.helper.MarketStateFilter;
import com.draletia.vvic.helper.ReturnableFilterHelper;
import com.draletia.vvic.helper.StandardSelectFilter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ModelPresenter;
import com.draletia.vvic.mvp.presenter.ProductSearchPresenter2;
import com.draletia.vvic.mvp.presenter.ShopCartRecommendAdPresenter2;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果列表页，提供排序与多种筛选。
 */
@BiPage(biPageName = "search_item")
public class ProductSearchResultActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    // ==================== Intent KEY ====================
    private static final String KEY_INPUT_TEXT = "get_input_Text_key";
    /**
     * Extra keys that createIntent writes and initView reads back. Both sides must use the same
     * constant, and initView supplies defaults of 0, false or -1 when an extra is absent.
     */
    private static final String KEY_SEARCH_TEXT = "get_search_text_key";
    private static final String KEY_SRC = "get_src_key";
    private static final String KEY_PID = "get_pid_key";
    private static final String KEY_VC_ID = "get_vc_id_key";
    private static final String KEY_VC_NAME = "get_vc_name_key";
    private static final String KEY_TRACE_ID = "get_trace_id_key";
    private static final String KEY_CITY_CODE = "get_city_code_key";
    private static final String KEY_GOOD_SEND = "get_good_send_key";
    private static final String KEY_GOOD_SEND_BY_OTHER = "get_good_send_by_other_key";
    private static final String KEY_ENOUGH_STOCK_STATE = "get_enough_stock_state_key";
    private static final String KEY_INTENT_CODE = "get_intent_code_key";
    private static final String KEY_QUERY_TYPE = "get_query_type_key";

    // ==================== 外部可见静态常量 ====================
    public static final int FIRST_PAGE = 1;
    /**
     * Sort field values. initSortTabs puts them into the TabItems, and trackSortClick compares
     * them to pick the tracking code it reports.
     */
    public static final String SORT_DEFAULT = "default";
    public static final String SORT_UP_TIME = "up_time";
    public static final String SORT_PRICE = "price";
    public static final String SORT_HOT = "hot";
    /**
     * Extra sort fields offered under the sales tab. trackSortClick has no branch for them, so
     * choosing either one reloads the list without sending a c_filter_sort event.
     */
    public static final String FIELD_UPLOAD_NUM = "cur_upload_num";
    public static final String FIELD_FAV_ITEM_NUM = "cur_fav_item_num";
    /**
     * Page size sent with every search request. When loading stops is decided by the server's
     * pageCount, not by this value.
     */
    public static final int PAGE_SIZE = 20;

    // ==================== 私有静态常量 ====================
    private static String cityCodeParam;
    /**
     * reloadFirstPage resets pageNum to this value, which equals FIRST_PAGE and the pageNum
     * field's starting value.
     */
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * initServices turns each name into one unselected Service entry, and the drawer receives that
     * list.
     */
    public static final String[] DEFAULT_SERVICE_NAMES = new String[]{"退现"};

    /**
     * Industrial-belt popup. Its getExtraValue and getSelectedId both go into every search
     * request, and its confirm reloads page one.
     */
    private IndustrialBeltGoodsHelper shopFilterHelper;
    /**
     * Re-lays out the quick filter row after updatePickItemEntry shows or hides the pick-item
     * entry.
     */
    private LinearLayoutWidthAdjuster loadingHelper;
    /**
     * Hot style chosen from the tab at position 1. When it is non-null, updateHotStyleTitle shows
     * the search text together with this style in the title bar. topClick clears it.
     */
    private HotStyleEntity hotStyle;
    /**
     * Holds the drawer filter state. Only initFilterBusiness creates it, and only when the drawer
     * has a content view. loadSearchResult reads its prices, states and selected model on every
     * request.
     */
    private NewStyleFilterBusiness filterBusiness;
    /**
     * Header row added to the list in initData. It holds the shop card and the empty-result block,
     * whose visibility loadAdRecommend checks.
     */
    private HeaderProductSearchResultLayoutBinding headerBinding;
    /**
     * Source of pageOffset. consumeSearchFirstRequest is called once in initData and again on
     * every reloadFirstPage.
     */
    private DailyFlagStore paginationHelper;

    /**
     * Algorithm tag from the latest successful response. It is added to item click and exposure
     * payloads only when non-empty.
     */
    private String algo;
    /**
     * Query sent to the server and used as page_name in tracking. The tv_search_text_menu case in
     * topClick can replace it with the hot-style text.
     */
    private String searchText;
    /**
     * Text shown in the title bar and passed to the login prompt and topic exposures. It is read
     * from its own extra, apart from searchText.
     */
    private String inputText;
    private int src;
    private String pid;
    private String vcId;
    private String vcName;
    /**
     * Sent with each request. Only a refresh that returned products replaces it with the
     * response's traceId, so later pages reuse the id from the first page.
     */
    private String traceId;

    /**
     * These two flags change the drawer's send filter only when goodSendByOther is true (see
     * initFilterBusiness). initView also stores goodSend in preferences.
     */
    private boolean goodSend;
    private boolean goodSendByOther;
    /**
     * A value of 1 makes initData switch trackPage from search_item to category_item_list.
     */
    private int intentCode;
    /**
     * Page name given to the sensor tracking calls and to the adapter as its source tag.
     */
    private String trackPage;

    // ---- 数据绑定 ----
    public ActivityProductSearchResultBinding binding;
    // ---- 订阅 ----
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadSubscription;
    /**
     * Handle to the running ad request, which loadAdRecommend cancels before starting another.
     * loadSubscription above plays the same role for searches and is cancelled in reloadFirstPage.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription adSubscription;
    // ---- 列表 ----

    private RecyclerView recyclerView;
    /**
     * Wraps productAdapter with the header row. All notify calls go through this wrapper, and its
     * header count is passed to the spacing decoration.
     */
    private HeaderFooterAdapter recyclerBuilder;
    /**
     * Built over recordList. The code changes the list by mutating recordList and then notifying
     * recyclerBuilder.
     */
    private SearchResultMixedAdapter productAdapter;

    // ---- 筛选辅助 ----
    private MarketStateFilter brandHelper;
    /**
     * Category popup. Its selected pid, tag id and vcids go into each search, and initData can
     * preselect a category passed in the intent.
     */
    private CategorySelectPopup3 categoryFilterHelper;
    /**
     * Hot style and pattern tabs in flHotStyle. Only refreshing responses replace their data, and
     * a selected style or pattern changes the query type.
     */
    private HotStyleTabHelper hotStyleHelper;
    /**
     * Credit popup. Its buildFilterParams output is sent with each search.
     */
    private CreditFilterPopup creditHelper;
    /**
     * Returnable popup. Its buildFilterParams output is sent with each search.
     */
    private ReturnableFilterHelper returnableHelper;
    /**
     * Style popup. loadSearchResult feeds it each response's styleCondition and sends its
     * getExtraValue. onHotStyleSelected selects values in it for tab positions other than 1.
     */
    private StandardSelectFilter stateHelper;
    // ---- 数据 ----
    private final List<SearchResultItem> recordList = new ArrayList<>();

    // ---- 分页 ----
    private int pageNum = 1;
    /**
     * Next ad page to fetch. A refreshing ad load resets it to 1, and it only advances while it is
     * below the server's pageCount.
     */
    private int adPageNum = 1;

    /**
     * initServices fills this once and initFilterBusiness hands it to NewStyleFilterBusiness, so
     * initServices must run first.
     */
    private final List<NewStyleFilterEntity.Service> services = new ArrayList<>();
    /**
     * Offset sent with each search. It is taken again from paginationHelper whenever the list
     * restarts at page one.
     */
    private int pageOffset = 0;
    /**
     * Query type from the intent, -1 when absent. loadSearchResult overrides it per request with 5
     * or 6 when a hot style or pattern is selected.
     */
    private int queryTypeValue = -1;
    private final int defaultMode = 1;

    /**
     * 0 means pull-up loads more search pages. 1 means the search came back empty for a logged-in
     * user, and pull-up loads ad pages instead. reloadFirstPage and RetryListener set it back to
     * 0.
     */
    private int filterFlag = 0;
    /**
     * Set to true in the search loading callback. onRefresh loads more ad pages only while it is
     * true.
     */
    private boolean adLoading = false;
    /**
     * Quick toggle flags, all sent as search parameters. Each toggle method flips its flag, copies
     * it to the view's selected state and reloads from page one.
     */
    private boolean inStockOnly = false;
    private boolean pickItemOnly = false;
    private boolean double11Only = false;
    private boolean debutStyleOnly = false;
    private boolean shopFilterOn = false;
    private boolean invoiceOnly = false;
    private boolean sizeChartOnly = false;
    /**
     * Holds the response's recordCount, which is shown in the login prompt next to inputText.
     */
    private long timestamp = 0L;

    // ==================== 静态入口 ====================

    public static void start(Context context, ProductSearchActionEntity actionEntity) {
        context.startActivity(createIntent(context, actionEntity));
    }

    /**
     * Copies every search option from the entity into extras. initView reads back all of them
     * except the trace id and the stock state.
     */
    public static Intent createIntent(Context context, ProductSearchActionEntity entity) {
        Intent intent = new Intent(context, ProductSearchResultActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_INPUT_TEXT, entity.inputText);
        intent.putExtra(KEY_SEARCH_TEXT, entity.searchText);
        intent.putExtra(KEY_SRC, entity.src);
        intent.putExtra(KEY_PID, entity.pid);
        intent.putExtra(KEY_VC_ID, entity.vcid);
        intent.putExtra(KEY_VC_NAME, entity.vcName);
        intent.putExtra(KEY_TRACE_ID, entity.traceId);
        intent.putExtra(KEY_CITY_CODE, entity.cityCode);
        intent.putExtra(KEY_GOOD_SEND, entity._isGoodSend);
        intent.putExtra(KEY_GOOD_SEND_BY_OTHER, entity.isGoodSendByOther);
        intent.putExtra(KEY_ENOUGH_STOCK_STATE, entity._hasEnoughStockState);
        intent.putExtra(KEY_INTENT_CODE, entity.intentCode);
        intent.putExtra(KEY_QUERY_TYPE, entity.queryType);
        return intent;
    }

    // ==================== 功能筛选开关辅助 ====================

    /** 更新筛选图标和文字状态 */
    private void updateFilterIcon(boolean hasFilter) {
        // The red icon and red text show that the drawer holds at least one active filter.
        // initFilterBusiness and FilterPanelListener call this to keep the icon in step.
        if (hasFilter) {
            binding.includedFilter.ivFilter.setImageResource(R.drawable.search_result_filter_red);
            binding.includedFilter.tvFilter.setTextColor(Color.parseColor("#F41A51"));
        } else {
            binding.includedFilter.ivFilter.setImageResource(R.drawable.search_result_filter);
            binding.includedFilter.tvFilter.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only hides the adapter's quick shade overlay. Every top-bar and filter click calls it first,
     * and the scroll listener does the same when a scroll starts.
     */
    private void closeKeyboard() {
        productAdapter.hideQuickShade();
    }

    /** 重新从第一页加载数据 */
    private void reloadFirstPage() {
        // Cancelling the running search stops a late response for the old filters from appending
        // to the list that is about to be replaced.
        io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription subscription = this.loadSubscription;
        if (subscription != null) {
            subscription.cancel();
        }
        // Every restart takes a fresh offset from paginationHelper, the same way initData does on
        // the first load.
        this.pageOffset = this.paginationHelper.consumeSearchFirstRequest();
        // Returns to search mode, so after an empty-result ad fallback, pull-up loads fetch search
        // pages again.
        this.filterFlag = 0;
        this.pageNum = DEFAULT_PAGE_INDEX;
        // Passing true makes the success path clear recordList, adopt the new traceId and scroll
        // to the top.
        loadSearchResult(true);
    }

    /** 收藏按钮动画 */
    private void playSearchHintAnimation() {
        // Runs when the adapter reports a feed favourite. tvFavoriteAdd rests at alpha 0 (set in
        // initData), so it is visible only during this run.
        ObjectAnimator translateOut = ObjectAnimator.ofFloat(binding.includedHeader.tvFavoriteAdd, "translationY", 0.0f, -148.0f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.includedHeader.tvFavoriteAdd, "alpha", 0.0f, 0.0f);
        ObjectAnimator shrinkFade = ObjectAnimator.ofFloat(binding.includedHeader.tvFavoriteAdd, "alpha", 1.0f, 0.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.includedHeader.tvFavoriteAdd, "scaleX", 1.0f, 2.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.includedHeader.tvFavoriteAdd, "scaleY", 1.0f, 2.0f);
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(binding.includedHeader.ivFavorite, "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(binding.includedHeader.ivFavorite, "scaleY", 1.0f, 1.5f, 1.0f);
        translateOut.setDuration(1000L);
        shrinkFade.setDuration(1000L);
        scaleX.setDuration(1000L);
        scaleY.setDuration(1000L);
        pulseX.setDuration(500L);
        pulseY.setDuration(500L);
        fadeOut.setDuration(500L);

        AnimatorSet set = new AnimatorSet();
        // First the heart pulses from 1 to 1.5 and back over 500 ms, while fadeOut holds the text
        // at alpha 0. Each before() target then starts after that step ends: the text rises 148
        // px, fades from 1 to 0 and doubles in size over 1000 ms.
        set.play(pulseX).with(pulseY).with(fadeOut)
                .before(translateOut).before(shrinkFade).before(scaleX).before(scaleY);
        set.start();
    }

    /** 创建滚动行为 */
    @NonNull
    private ProductSearchResultBehavior<ConstraintLayout> createScrollBehavior() {
        // The 8dp threshold, converted to pixels for this screen, is handed to the behavior's
        // constructor.
        int triggerOffset = DensityUtils.dp2px(this, 8.0f);
        ProductSearchResultBehavior<ConstraintLayout> behavior = new ProductSearchResultBehavior<>(triggerOffset);
        // Collapse state changes come back to onAppBarOffsetChanged, which swaps the filter bar's
        // background.
        behavior.setOnOffsetChangedListener(this::onAppBarOffsetChanged);
        return behavior;
    }

    // ==================== 数据加载 ====================

    /** 加载模特列表 */
    private void loadModelList() {
        // ModelEntryListener calls this only when the drawer has no models yet. On success the
        // models are stored and the model panel opens. A null or empty list leaves the panel
        // closed, and errors only show a toast.
        new ModelPresenter(this, new ResultCallback<ModelEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ModelEntity data) {
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.modelList)) {
                    filterBusiness.setModels(data.modelList);
                    filterBusiness.showModelFilter();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, (dialog) -> {
                });
            }
        }).loadModel();
    }

    /** 构建页面统计用的 page_name 参数 */
    private String buildPageParams() {
        // The page_name segment that most tracking calls reuse. Java string concatenation turns a
        // null searchText into the text "null".
        return "page_name=" + searchText;
    }

    // ==================== 搜索接口加载 ====================

    /** 加载搜索结果 */
    private void loadSearchResult(boolean isRefresh) {
        // Runs one search page. isRefresh decides between full-page error views with list
        // replacement, and footer errors with appended results. pageNum, traceId, filterFlag and
        // recordList are all updated inside the callback.
        ProductSearchPresenter2 presenter = new ProductSearchPresenter2(this, new ResultCallback<ProductSearchResult>() {
            @Override
            public void onError(ApiError2 error) {
                if (isRefresh) {
                    // This error code shows the network-error view, and any other code shows the
                    // generic failure view. Both retry through RetryListener, which reloads page
                    // one.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    // A failed load-more only shows the message in the list footer and keeps the
                    // items already loaded.
                    binding.refreshRecyclerView.setLoadException(error.getErrorMsg());
                }
                binding.refreshRecyclerView.finishLoadMore();
            }

            @Override
            public void onSuccess(ProductSearchResult data) {
                if (data != null) {
                    // The algo tag, shop card, style conditions and record count are refreshed
                    // from every successful page, not only from a refresh.
                    algo = data.algo;
                    bindShop(data);
                    stateHelper.loadConditions(data.styleCondition);
                    timestamp = data.recordCount;
                    binding.loginPrompt.setPromptData(timestamp, inputText, "相似商品");

                    List<ProductSearchResult.Product> products = data.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(products)) {
                        // Any page with products turns scroll loading back on, whatever state an
                        // earlier empty result left.
                        binding.refreshRecyclerView.setScrollLoadEnabled(true);
                        // pageNum always points at the next page to fetch. For example, with
                        // pageNum 1 and pageCount 3 this response moves it to 2, and loading can
                        // continue.
                        if (pageNum < data.pageCount) {
                            pageNum++;
                            // Logged-in users get finishLoad(true, true). Logged-out users get
                            // finishLoad(false, false) even when more pages exist, so paging
                            // depends on having a token.
                            if (AccountManager.getInstance().hasToken()) {
                                binding.refreshRecyclerView.finishLoad(true, true);
                            } else {
                                binding.refreshRecyclerView.finishLoad(false, false);
                            }
                        } else {
                            // The last page has been reached, so pageNum stays where it is.
                            binding.refreshRecyclerView.finishLoad(false, true);
                        }

                        if (isRefresh) {
                            // On a refresh the new traceId is adopted, the list is replaced, click
                            // marks are cleared and the list jumps to the top. trackExposure runs
                            // before addAll, so items already carry request_no and expose_no when
                            // they are first bound.
                            traceId = data.traceId;
                            recordList.clear();
                            trackExposure(products);
                            recordList.addAll(products);
                            recyclerBuilder.clearClicked();
                            recyclerBuilder.notifyDataSetChanged();
                            scrollToTop();
                        } else {
                            // Load-more pages are stamped and reported the same way, then appended
                            // behind the existing rows.
                            trackExposure(products);
                            recordList.addAll(products);
                            recyclerBuilder.notifyDataSetChanged();
                        }
                        binding.refreshRecyclerView.finishLoadMore();
                    } else {
                        // An empty page while pageNum is still 1 means there are no results at
                        // all. The empty block is shown and the list is cleared. For logged-in
                        // users filterFlag becomes 1 and ad recommendations load in place of
                        // results. An empty later page changes nothing.
                        if (pageNum == 1) {
                            showBlankView();
                            recordList.clear();
                            recyclerBuilder.notifyDataSetChanged();
                            if (AccountManager.getInstance().hasToken()) {
                                filterFlag = 1;
                                loadAdRecommend(true);
                            } else {
                                binding.refreshRecyclerView.finishLoad(false, false);
                            }
                        }
                    }
                    // The search-result sensor event is sent only when the response carries one.
                    if (data.searchResult != null) {
                        AnalyticsTracker.trackEvent(data.searchResult);
                    }
                    // Hot style and pattern tabs are replaced only on a refresh, so loading more
                    // pages keeps the user's current tab content.
                    if (isRefresh) {
                        hotStyleHelper.setData(data.styleList, data.fashionList);
                    }
                } else {
                    // A null response body is handled the same way as an empty first page.
                    if (pageNum == 1) {
                        showBlankView();
                        recordList.clear();
                        recyclerBuilder.notifyDataSetChanged();
                        if (AccountManager.getInstance().hasToken()) {
                            filterFlag = 1;
                            loadAdRecommend(true);
                        } else {
                            binding.refreshRecyclerView.finishLoad(false, false);
                        }
                    }
                }
                // Login prompt visibility is set again after every successful response, including
                // null ones.
                updateMerchantEntry();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Marks that a search request has started. onRefresh checks this flag before it
                // allows ad pages.
                adLoading = true;
                if (isRefresh) {
                    binding.stateView.hideLoading();
                }
                binding.refreshRecyclerView.refresh();
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideEmptyView();
                    binding.stateView.hideLoadFailureView();
                }
                // The empty block is hidden on every load. showBlankView shows it again if page
                // one turns out empty.
                headerBinding.llEmpty.setVisibility(View.GONE);
            }
        });

        // Prices come from the drawer as strings. If both are set and from is greater than to,
        // they are swapped, so 200 and 50 are sent as 50 to 200.
        String priceFrom = filterBusiness.startPrice;
        String priceTo = filterBusiness.endPrice;
        if (!TextUtils.isEmpty(priceFrom) && !TextUtils.isEmpty(priceTo)
                && Double.parseDouble(priceFrom) > Double.parseDouble(priceTo)) {
            priceFrom = filterBusiness.endPrice;
            priceTo = filterBusiness.startPrice;
        }
        // A bound that parses to zero is sent as 0.01, so 0 to 100 goes out as 0.01 to 100. An
        // empty bound is sent unchanged.
        if (!TextUtils.isEmpty(priceFrom) && Double.parseDouble(priceFrom) == 0.0D) {
            priceFrom = "0.01";
        }
        if (!TextUtils.isEmpty(priceTo) && Double.parseDouble(priceTo) == 0.0D) {
            priceTo = "0.01";
        }

        // The query type comes from the intent unless a hot style (5) or pattern (6) is selected.
        // The pattern check runs last, so it wins when both are set.
        int qt = queryTypeValue;
        if (!TextUtils.isEmpty(hotStyleHelper.getSelectedStyleText())) qt = 5;
        if (!TextUtils.isEmpty(hotStyleHelper.getSelectedPatternText())) qt = 6;

        // The returned handle is kept so reloadFirstPage can cancel this request. Arguments must
        // follow the order of searchProducts' parameters exactly, because many neighbours share a
        // type and a swap would still compile.
        loadSubscription = presenter.searchProducts(
                pageNum, PAGE_SIZE, searchText, src,
                binding.includedFilter.sortTabBar.getValue(), binding.includedFilter.sortTabBar.getSort(),
                categoryFilterHelper.getSelectedPid(), categoryFilterHelper.getSelectedTagId(), filterBusiness.serviceSelectState,
                shopFilterOn, filterBusiness.shopSendState, filterBusiness.otherState,
                filterBusiness.spamState, filterBusiness.videoFilter, filterBusiness.theftState,
                shopFilterHelper.getExtraValue(), categoryFilterHelper.getSelectedVcids(),
                priceFrom, priceTo, filterBusiness.sendState,
                filterBusiness.strengthChecked, filterBusiness.selectedModel,
                pageOffset, filterBusiness.stockValue, cityCodeParam,
                traceId, qt, stateHelper.getExtraValue(),
                hotStyleHelper.getSelectedPatternText(), inStockOnly, creditHelper.buildFilterParams(),
                returnableHelper.buildFilterParams(), brandHelper.getParams(), pickItemOnly,
                double11Only, debutStyleOnly, shopFilterHelper.getSelectedId(),
                invoiceOnly, sizeChartOnly);
    }

    /** 加载广告推荐列表（筛选无结果时调用） */
    private void loadAdRecommend(boolean isRefresh) {
        // Only one ad request runs at a time, so the previous one is cancelled before a new one
        // starts.
        io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription subscription = this.adSubscription;
        if (subscription != null) {
            subscription.cancel();
        }
        // A new empty result starts the ads again from their first page.
        if (isRefresh) {
            adPageNum = 1;
        }
        // The handle is kept in adSubscription so the next call can cancel this request.
        this.adSubscription = new ShopCartRecommendAdPresenter2(this, new ResultCallback<ShopCartRecommendAdEntity>() {
            @Override
            public void onError(ApiError2 error) {
                binding.refreshRecyclerView.setLoadException(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopCartRecommendAdEntity data) {
                // A null body leaves the list untouched and does not notify.
                if (data == null) return;
                if (adPageNum == 1) {
                    // Click marks are cleared whenever the first ad page returns, before any rows
                    // are added.
                    recyclerBuilder.clearClicked();
                }
                if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                    if (adPageNum == 1) {
                        // The first ad page begins with a divider entry titled from resources. It
                        // comes after whatever recordList already holds, so ads appear under a
                        // heading.
                        ShopCartAdProductEntity divider = new ShopCartAdProductEntity();
                        divider._isShopCartListDivider_ = true;
                        divider._isShopCartAdProductList_ = false;
                        divider.title = getString(R.string.str_product_search_result_ad_divider_title);
                        recordList.add(divider);
                        recordList.addAll(data.recordList);
                    } else {
                        recordList.addAll(data.recordList);
                    }
                    // Same paging rule as the search: with adPageNum 2 and pageCount 3, it moves
                    // to 3 and loading stays enabled.
                    if (adPageNum < data.pageCount) {
                        adPageNum++;
                        binding.refreshRecyclerView.finishLoad(true, true);
                    } else {
                        binding.refreshRecyclerView.finishLoad(false, true);
                    }
                    // One request number per ad batch, built from the prefix plus nanoTime. Each
                    // ad gets it as requestNo, and requestNo plus its id as exposeNo, which
                    // onItemClicked reports later.
                    String expoNo = ScreenMetrics.requestPrefix + System.nanoTime();
                    StringBuilder items = new StringBuilder();
                    for (ShopCartAdProductEntity item : data.recordList) {
                        items.append(item.eventStr).append(",");
                        item.requestNo = expoNo;
                        item.exposeNo = expoNo + item.id;
                    }
                    // Drops the trailing comma, so "a,b," becomes "a,b". The batch is never empty
                    // here.
                    if (items.toString().endsWith(",")) {
                        items.deleteCharAt(items.length() - 1);
                    }
                    MinerixTracking.trackClick(ProductSearchResultActivity.this, "c_request", null, null,
                            MinerixSegments.join("page_name=" + searchText, "request_no=" + expoNo, "ad_item_list=" + items.toString()));
                } else {
                    // When the first ad page has no ads, the list is cleared. Loading stops only
                    // if the empty-result block is showing.
                    if (adPageNum == 1) {
                        recordList.clear();
                        if (headerBinding.llEmpty.getVisibility() == View.VISIBLE) {
                            binding.refreshRecyclerView.finishLoad(false, false);
                        }
                    }
                }
                // Notified for every non-null response, so a clear or an append both reach the
                // screen.
                recyclerBuilder.notifyDataSetChanged();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Only a load-more ad request shows the list's refresh indicator. A refreshing ad
                // request starts from inside the search callback, which already manages the
                // indicator.
                if (!isRefresh) {
                    binding.refreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
            }
        }).loadShopCartRecommendAds(adPageNum, searchText);
    }

    // ==================== 统计追踪 ====================

    /** 排序切换时上报统计数据 */
    private void trackSortClick(String sortType, String sortDirection) {
        // Maps the chosen sort to a c_filter_sort code: default 0, newest 20, price 10 when
        // descending and 11 otherwise, sales 30. Other fields send nothing.
        if (SORT_DEFAULT.equals(sortType)) {
            MinerixTracking.trackClick(this, "c_filter_sort", "0", null, buildPageParams());
        } else if (SORT_UP_TIME.equals(sortType)) {
            MinerixTracking.trackClick(this, "c_filter_sort", "20", null, buildPageParams());
        } else if (SORT_PRICE.equals(sortType)) {
            MinerixTracking.trackClick(this, "c_filter_sort",
                    "desc".equals(sortDirection) ? "10" : "11", null, buildPageParams());
        } else if (SORT_HOT.equals(sortType)) {
            MinerixTracking.trackClick(this, "c_filter_sort", "30", null, buildPageParams());
        }
    }

    // ==================== 快捷筛选切换 ====================

    /** 切换首发款筛选 */
    private void toggleDebutStyle() {
        // initData shows the badge only while the tag is unmarked. So marking it here and hiding
        // the badge now keeps it hidden on later visits.
        debutStyleOnly = !debutStyleOnly;
        binding.includedFilter.flDebutStyle.setSelected(debutStyleOnly);
        FirstMarkManager.getInstance().markTag("first_launch_first");
        binding.includedFilter.ivDebutStyleNew.setVisibility(View.GONE);
        reloadFirstPage();
    }

    /** 切换开票筛选 */
    private void toggleInvoiceFilter() {
        invoiceOnly = !invoiceOnly;
        // Turning invoices on or off reloads from page one with the new flag.
        binding.includedFilter.tvInvoiceFilter.setSelected(invoiceOnly);
        reloadFirstPage();
    }

    /** 切换有库存筛选 */
    private void toggleInStockFilter() {
        inStockOnly = !inStockOnly;
        binding.includedFilter.tvPopupSpotOnly.setSelected(inStockOnly);
        // Reports 1 when the in-stock filter turns on and 0 when it turns off.
        MinerixTracking.trackPageClick(this, "search_item", "c_filter_good_in_stock", inStockOnly ? "1" : "0");
        reloadFirstPage();
    }

    /** 切换拿货筛选 */
    private void togglePickItemFilter() {
        pickItemOnly = !pickItemOnly;
        binding.includedFilter.tvPickItem.setSelected(pickItemOnly);
        // Same first-use badge handling as the debut toggle, under its own tag.
        FirstMarkManager.getInstance().markTag("search_pick_item_first");
        binding.includedFilter.ivPickItemNew.setVisibility(View.GONE);
        reloadFirstPage();
    }

    /** 切换商家筛选 */
    private void toggleShopFilter() {
        // This flag is sent to the search next to the drawer's shop send state.
        shopFilterOn = !shopFilterOn;
        binding.includedFilter.tvShopFilter.setSelected(shopFilterOn);
        reloadFirstPage();
    }

    /** 切换尺码表筛选 */
    private void toggleSizeChartFilter() {
        sizeChartOnly = !sizeChartOnly;
        // Turning the size chart filter on or off reloads from page one with the new flag.
        binding.includedFilter.tvSizeChart.setSelected(sizeChartOnly);
        reloadFirstPage();
    }

    // ==================== 初始化子 ====================

    /** 初始化服务配置 */
    private void initServices() {
        // Appends one unselected entry per default name. initData calls this once, before
        // initFilterBusiness passes the list on.
        for (String name : DEFAULT_SERVICE_NAMES) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = name;
            services.add(service);
        }
    }

    /** 初始化滚动行为 */
    private void setupBehavior() {
        // Dark status bar text to suit the light top bar.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The scroll behavior is attached through clTopBar's CoordinatorLayout params, so clTopBar
        // must be a direct child of a CoordinatorLayout for this cast to succeed.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.clTopBar.getLayoutParams();
        ProductSearchResultBehavior<ConstraintLayout> behavior = createScrollBehavior();
        params.setBehavior(behavior);
        binding.clTopBar.setLayoutParams(params);
        // Whenever the hot-style content view's visibility changes, a behavior reset is posted to
        // flHotStyle, so it runs after the current change has been handled.
        hotStyleHelper.setOnContentViewVisibleListener((visible) -> onContentVisibleChanged(behavior, visible));
    }

    /** 初始化排序筛选 Tab */
    private void initSortTabs() {
        List<TabItem> tabItems = new ArrayList<>();

        // Comprehensive has no direction. Newest is always descending.
        TabItem tab1 = new TabItem("综合", SORT_DEFAULT, null);
        TabItem tab2 = new TabItem("上新", SORT_UP_TIME, "desc");

        List<TabItem.TabOption> priceOptions = new ArrayList<>();
        TabItem.TabOption asc = new TabItem.TabOption("价格", SORT_PRICE,
                "asc", R.drawable.ic_sort_type_asc);
        TabItem.TabOption desc = new TabItem.TabOption("价格", SORT_PRICE,
                "desc", R.drawable.ic_sort_type_desc);
        priceOptions.add(asc);
        priceOptions.add(desc);
        // The price tab switches between ascending and descending options, each with its own icon,
        // and shows a neutral icon when neither applies.
        TabItem tab3 = new TabItem("价格", SORT_PRICE, priceOptions, false, R.drawable.ic_sort_type_default);

        List<TabItem.TabOption> salesOptions = new ArrayList<>();
        salesOptions.add(new TabItem.TabOption("销量", SORT_HOT, "desc", 0));
        salesOptions.add(new TabItem.TabOption("上款量", FIELD_UPLOAD_NUM, "desc", 0));
        salesOptions.add(new TabItem.TabOption("收藏量", FIELD_FAV_ITEM_NUM, "desc", 0));
        // The sales tab lets the user switch its field between sales, upload count and favourite
        // count, all descending.
        TabItem tab4 = new TabItem("销量", SORT_HOT, salesOptions, true);

        tabItems.add(tab1);
        tabItems.add(tab2);
        tabItems.add(tab3);
        tabItems.add(tab4);

        binding.includedFilter.sortTabBar.setTabBar(tabItems);
        // Each selection reloads page one first and then reports the sort.
        binding.includedFilter.sortTabBar.setTabSelectListener(this::onSortSelected);
    }

    // ==================== 事件回调 ====================

    /** AppBar 滚动偏移变化回调 */
    private void onAppBarOffsetChanged(View view, AppBarStates.CollapseState state) {
        // The filter bar gets square corners when the top bar is collapsed, and rounded top
        // corners otherwise.
        if (state == AppBarStates.CollapseState.COLLAPSED) {
            binding.includedFilter.clFilterContent.setBackgroundResource(R.drawable.lib_base_re_ffffff_0dp);
        } else {
            binding.includedFilter.clFilterContent.setBackgroundResource(R.drawable.lib_base_re_ffffff_top_12dp);
        }
    }

    /** 内容区可见性变化回调 */
    private void onContentVisibleChanged(ProductSearchResultBehavior<ConstraintLayout> behavior, boolean visible) {
        // The behavior is reset for both shown and hidden content.
        binding.flHotStyle.post(behavior::reset);
    }

    /** 打开模特主页 */
    private void openModelHome(int position) {
        // Opens the model home, passing the adapter position as text in the last argument and
        // empty or null values for the rest.
        ModelHomeActivity.launch(this, "", "", 0, null, null, null, String.valueOf(position));
    }

    /** 双11筛选切换回调 */
    @SensorsDataInstrumented
    private void onDouble11Click(View v) {
        // Registered only when the remote switch shows the Double 11 option. Like the other quick
        // toggles, it reloads page one.
        this.double11Only = !this.double11Only;
        this.binding.includedFilter.tvDouble11.setSelected(this.double11Only);
        reloadFirstPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 商品列表项点击回调 */
    private void onItemClick(View view, int position) {
        // Only Product rows react to a click. Any other item in recordList does nothing here.
        SearchResultItem item = this.recordList.get(position);
        int[] pos = IndexUtils.toPositions(position);
        if (item instanceof ProductSearchResult.Product) {
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            // Type-2 ads with an ad id also send an ad exposure request, using the ad position
            // derived from the list position.
            if (!TextUtils.isEmpty(product.adId) && product.adsType == 2) {
                AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.toAdPosition(position),
                        product.adId, product.areaId, product.exposureId, product.exposureValue);
            }
            // Recommended items store their material id as the ad source and log c_ad_materialid.
            // expose_no is appended only when present, and cpcAlgoId only when isAds is 1.
            if (product.is_recommend == 1) {
                Minerix.getInstance().setAdSource(product.orderMaterialId);
                MinerixTracking.trackClick(this, "c_ad_materialid", product.orderMaterialId, pos,
                        "item_id=" + product.id + ";ad_id=" + product.adId
                                + (TextUtils.isEmpty(product.expose_no) ? "" : ";expose_no=" + product.expose_no)
                                + (product.isAds == 1 ? ";cpcAlgoId=" + product.cpcAlgoId : "")
                                + ";request_no=" + product.request_no);
            } else {
                // Other items log c_item. An empty request_no, expose_no or algo becomes an empty
                // segment for MinerixSegments.join. Null replacement fields are sent as empty
                // text.
                String tracePayload = MinerixSegments.join(
                        buildPageParams(),
                        TextUtils.isEmpty(product.request_no) ? "" : "request_no=" + product.request_no,
                        TextUtils.isEmpty(product.expose_no) ? "" : "expose_no=" + product.expose_no,
                        TextUtils.isEmpty(this.algo) ? "" : "algo=" + this.algo,
                        "is_replace=" + product.isReplace,
                        "original_item_id=" + EmptyCheckUtils.nullToEmpty(product.originalItemId),
                        "replace_item_type=" + EmptyCheckUtils.nullToEmpty(product.replaceItemType));
                MinerixTracking.trackClick(this, "c_item", product.id, pos, tracePayload);
            }
            // The trace_id is read by turning the sensor click data into JSON and looking up the
            // key. If the key is absent, getString throws a JSONException, which is printed and
            // leaves the id empty.
            String sensorTraceId = "";
            if (product.sensorData != null) {
                AnalyticsTracker.trackItemClick(this.trackPage, product.sensorData.clickData);
                String sensorJson = JsonUtils.toJson2(product.sensorData.clickData);
                if (!TextUtils.isEmpty(sensorJson)) {
                    try {
                        sensorTraceId = (new JSONObject(sensorJson)).getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The detail page opens only for items with an id. It gets the sensor trace id, or an
            // empty one.
            if (!TextUtils.isEmpty(product.id)) {
                ProductDetailActivity.start(this, product.id, sensorTraceId);
            }
        }
    }

    /** 排序选中回调 */
    private void onSortSelected(String field, String order) {
        // The reload is requested before the sort is reported.
        reloadFirstPage();
        trackSortClick(field, order);
    }

    /** 市场筛选确定回调 */
    private void onMarketFilterConfirm() {
        reloadFirstPage();
        // Reports the market popup's extra value after the reload starts.
        MinerixTracking.trackClick(this, "c_filter_market", brandHelper.getExtraValue(), null, buildPageParams());
    }

    /** 分类筛选确定回调 */
    private void onCategoryFilterConfirm() {
        reloadFirstPage();
        // Reports the pid, tag id and vcids chosen in the category popup as one comma-joined
        // value.
        MinerixTracking.trackClick(this, "c_filter_category",
                "pid=" + categoryFilterHelper.getSelectedPid() + ",tagid=" + categoryFilterHelper.getSelectedTagId()
                        + ",vcid=" + categoryFilterHelper.getSelectedVcids(),
                null, buildPageParams());
    }

    /** 菜单按钮点击 */
    @SensorsDataInstrumented
    private void onMenuClick(View v) {
        // Opens the menu dialog with type 0.
        showMenuDialog(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 热款筛选选中回调 */
    private void onHotStyleSelected(HotStyleEntity item, int position) {
        // Position 1 treats the item as a hot style: it is stored, the title bar changes and page
        // one reloads. Any other position only selects item.text in the style popup, with no
        // reload here.
        if (position == 1) {
            hotStyle = item;
            updateHotStyleTitle();
            reloadFirstPage();
        } else {
            stateHelper.selectByValue(item.text);
        }
    }

    /** 商家筛选点击回调 */
    @SensorsDataInstrumented
    private void onFilterRowClick(View view) {
        toggleShopFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** 店铺入口点击 */
    @SensorsDataInstrumented
    private void onShopClick(ProductSearchResult.Shop shop, View v) {
        // Shop ids are parsed as long. An empty id skips both navigation and tracking.
        if (!TextUtils.isEmpty(shop.shopId)) {
            StallHomeActivity.startStallHome(this, Long.parseLong(shop.shopId));
            MinerixTracking.trackEvent(this, "c_slzz_topshop", shop.shopId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 市场入口点击 */
    @SensorsDataInstrumented
    private void onMarketClick(View v) {
        shopFilterHelper.show(this.binding.includedFilter.pfvIndustrialBelt);
        // Opening the belt popup hides its new badge as INVISIBLE, so the badge keeps its space,
        // and marks the entry as seen.
        this.binding.includedFilter.ivIndustrialBeltNew.setVisibility(View.INVISIBLE);
        FirstMarkManager.getInstance().markTag("search_new_market_first");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 筛选按钮点击 */
    @SensorsDataInstrumented
    private void onFilterClick(View v) {
        closeKeyboard();
        if (this.filterBusiness != null) {
            // Checked for null because initFilterBusiness creates the drawer state only when a
            // content view exists.
            this.filterBusiness.restoreFilters();
        }
        this.binding.filterDrawer.open();
        // The red point shows until the drawer is first opened. The preference then becomes true,
        // and initData keeps the point hidden on later visits.
        if (!SharedPrefs.getBoolean("com.draletia.vvic.shop.send.popularize.redpoint")) {
            this.binding.includedFilter.ivFilterRedPoint.setVisibility(View.GONE);
            SharedPrefs.putBoolean("com.draletia.vvic.shop.send.popularize.redpoint", true);
        }
        MinerixTracking.trackClick(this, "c_filter", null, null, buildPageParams());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // ==================== 悬浮按钮动画 ====================

    /** 列表拖动时悬浮按钮收起动画 */
    private void animateFilterShow() {
        // Runs when a drag starts. The favourite button, cart icon and hint text each slide 90 px
        // right and fade to 0.4 over 100 ms. animateFilterHide plays the same values in reverse.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(this.binding.includedHeader.clFavorite, "translationX", 0.0f, 90.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.binding.includedHeader.clFavorite, "alpha", 1.0f, 0.4f);
        translateX.setDuration(100L);
        alpha.setDuration(100L);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translateX, alpha);
        animSet.start();

        ObjectAnimator cartX = ObjectAnimator.ofFloat(this.binding.cartIcon, "translationX", 0.0f, 90.0f);
        ObjectAnimator cartAlpha = ObjectAnimator.ofFloat(this.binding.cartIcon, "alpha", 1.0f, 0.4f);
        cartX.setDuration(100L);
        cartAlpha.setDuration(100L);
        AnimatorSet cartSet = new AnimatorSet();
        cartSet.playTogether(cartX, cartAlpha);
        cartSet.start();

        ObjectAnimator hintX = ObjectAnimator.ofFloat(this.binding.hintText, "translationX", 0.0f, 90.0f);
        ObjectAnimator hintAlpha = ObjectAnimator.ofFloat(this.binding.hintText, "alpha", 1.0f, 0.4f);
        hintX.setDuration(100L);
        hintAlpha.setDuration(100L);
        AnimatorSet hintSet = new AnimatorSet();
        hintSet.playTogether(hintX, hintAlpha);
        hintSet.start();
    }

    /** 列表停止滚动时悬浮按钮恢复动画 */
    private void animateFilterHide() {
        // Runs when scrolling goes idle, and once in initData to put the three views at rest: no
        // offset and full alpha.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(this.binding.includedHeader.clFavorite, "translationX", 90.0f, 0.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.binding.includedHeader.clFavorite, "alpha", 0.4f, 1.0f);
        translateX.setDuration(100L);
        alpha.setDuration(100L);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translateX, alpha);
        animSet.start();

        ObjectAnimator cartX = ObjectAnimator.ofFloat(this.binding.cartIcon, "translationX", 90.0f, 0.0f);
        ObjectAnimator cartAlpha = ObjectAnimator.ofFloat(this.binding.cartIcon, "alpha", 0.4f, 1.0f);
        cartX.setDuration(100L);
        cartAlpha.setDuration(100L);
        AnimatorSet cartSet = new AnimatorSet();
        cartSet.playTogether(cartX, cartAlpha);
        cartSet.start();

        ObjectAnimator hintX = ObjectAnimator.ofFloat(this.binding.hintText, "translationX", 90.0f, 0.0f);
        ObjectAnimator hintAlpha = ObjectAnimator.ofFloat(this.binding.hintText, "alpha", 0.4f, 1.0f);
        hintX.setDuration(100L);
        hintAlpha.setDuration(100L);
        AnimatorSet hintSet = new AnimatorSet();
        hintSet.playTogether(hintX, hintAlpha);
        hintSet.start();
    }

    /** 显示空结果提示视图 */
    private void showBlankView() {
        // The block lives in the list header, so it shows above any ad rows loaded afterwards.
        this.headerBinding.llEmpty.setVisibility(View.VISIBLE);
    }

    // ==================== 界面管理 ====================

    /** 初始化筛选面板 */
    private void initFilterBusiness(String cityFlag) {
        // filterBusiness is created only when the drawer layout provides a content view. The
        // search and drawer listeners read it directly, so that content view is required.
        if (this.binding.filterDrawer.getContentView() != null) {
            View contentView = this.binding.filterDrawer.getContentView();
            // Uses the cached status bar height, or measures it when the cached value is 0 or
            // less. The top padding keeps the drawer content below the status bar.
            int statusBarHeight = ScreenMetrics.statusBarHeight > 0
                    ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(this);
            contentView.setPadding(0, statusBarHeight, 0, 0);
            this.filterBusiness = new NewStyleFilterBusiness(
                    this, this.services, this.binding.filterDrawer.getContentView(),
                    2, buildPageParams(), cityFlag);
            this.filterBusiness.setConfirmListener(new FilterPanelListener());
            this.filterBusiness.setModelPanelClickListener(new ModelEntryListener());

            // With goodSendByOther set, the drawer's send check follows the goodSend extra. A
            // cityFlag other than "0", including null, sets sendState to 1 or 0, and "0" sets it
            // to -1.
            if (this.goodSendByOther) {
                this.filterBusiness.sendChecked = this.goodSend;
                if (!"0".equals(cityFlag)) {
                    this.filterBusiness.sendState = this.goodSend ? 1 : 0;
                } else {
                    this.filterBusiness.sendState = -1;
                }
            }
            // The filter icon starts out matching the drawer's initial state, including any send
            // filter set above.
            updateFilterIcon(this.filterBusiness.hasActiveFilter());
        }
    }

    /** 根据登录状态切换提示栏显示 */
    private void updateMerchantEntry() {
        // The login prompt shows only while there is no token. It is set again after each search
        // and after account changes.
        if (AccountManager.getInstance().hasToken()) {
            binding.loginPrompt.setVisibility(View.GONE);
        } else {
            binding.loginPrompt.setVisibility(View.VISIBLE);
        }
    }

    /** 更新拿货模式入口显示状态 */
    private void updatePickItemEntry() {
        // The pick-item entry shows only for market id 1 with its remote switch on. The quick
        // filter row is re-laid out either way.
        String marketId = MarketSettings.getMarketId();
        if ("1".equals(marketId) && SharedPrefs.getBoolean("com.draletia.vvic.common.config.pickItemEnabled.ks")) {
            this.binding.includedFilter.flPickItem.setVisibility(View.VISIBLE);
        } else {
            this.binding.includedFilter.flPickItem.setVisibility(View.GONE);
        }
        loadingHelper.relayout();
    }

    /** 列表请求上报 */
    private void trackExposure(List<ProductSearchResult.Product> products) {
        // Gives every product a shared request_no (prefix plus current millis) and an expose_no of
        // request_no plus its id. For example, ids 7 and 9 with prefix P at time T get PT7 and
        // PT9. One c_request event then lists every eventStr and the ad groups.
        String currentExpoNo = ScreenMetrics.requestPrefix + System.currentTimeMillis();
        StringBuilder items = new StringBuilder();
        StringBuilder adItems = new StringBuilder();
        for (ProductSearchResult.Product product : products) {
            product.request_no = currentExpoNo;
            product.expose_no = currentExpoNo + product.id;
            items.append(product.eventStr).append(",");
            if (product.is_recommend == 1) {
                adItems.append(product.id).append("|");
                // Each recommended item adds id|adId|orderId|materialId|score. Absent fields stay
                // empty between the bars, so every group keeps five slots.
                adItems.append(TextUtils.isEmpty(product.adId) ? "" : product.adId).append("|");
                adItems.append(TextUtils.isEmpty(product.orderId) ? "" : product.orderId).append("|");
                adItems.append(TextUtils.isEmpty(product.orderMaterialId) ? "" : product.orderMaterialId)
                        .append("|");
                adItems.append(TextUtils.isEmpty(product.score) ? "" : product.score).append(",");
            }
        }
        // Both lists lose their trailing separator. An empty list stays empty.
        if (items.toString().endsWith(",")) {
            items.deleteCharAt(items.length() - 1);
        }
        if (adItems.toString().endsWith(",")) {
            adItems.deleteCharAt(adItems.length() - 1);
        }
        MinerixTracking.trackClick(this, "c_request", null, null,
                "page_name=" + searchText + ";tab_name=search_item"
                        + ";request_no=" + currentExpoNo
                        + ";item_list=" + items.toString()
                        + ";ad_item_list=" + adItems.toString());
    }

    /** 更新热款标题和搜索词显示 */
    private void updateHotStyleTitle() {
        // With a hot style, tipText copies the current title text and priceText shows the style
        // text. Without one, only sortText is visible.
        if (hotStyle != null) {
            binding.tipText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.sortText.setVisibility(View.GONE);
            binding.tipText.setText(binding.sortText.getText().toString());
            binding.priceText.setText(hotStyle.text);
        } else {
            binding.tipText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
            binding.sortText.setVisibility(View.VISIBLE);
        }
    }

    /** 加载并展示店铺入口卡片 */
    private void bindShop(ProductSearchResult result) {
        // The shop card shows only when shop_exists is true and a shop is present. Because every
        // successful page calls this, the e_slzz_topshop exposure is reported again on load-more
        // pages too.
        if (result.shop_exists && result.shop != null) {
            headerBinding.clShop.setVisibility(View.VISIBLE);
            ProductSearchResult.Shop shop = result.shop;
            headerBinding.tvShopName.setText(shop.shopName);
            // The strength mark shows only when strength is 1.
            headerBinding.ivStrength.setVisibility(shop.strength == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().load(this, shop.shopUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(headerBinding.ivShopLogo);
            headerBinding.clShop.setOnClickListener((view) -> onShopClick(shop, view));
            ListExposureReporter.trackSimpleExposure(this, "e_slzz_topshop", shop.shopId);
        } else {
            headerBinding.clShop.setVisibility(View.GONE);
        }
    }

    /** 绑定首屏默认点击事件 */
    private void bindClickListeners() {
        // Top-bar views and two quick toggles go to topClick, popup filters and other toggles go
        // to onViewClick, and the belt and drawer buttons have their own handlers. A new view also
        // needs a case in the matching switch.
        binding.ivBack.setOnClickListener(this::topClick);
        binding.rlSearch.setOnClickListener(this::topClick);
        binding.ivCamera.setOnClickListener(this::topClick);
        binding.ivSwitch.setOnClickListener(this::topClick);
        binding.includedHeader.flFavoriteInto.setOnClickListener(this::topClick);
        binding.priceText.setOnClickListener(this::topClick);
        binding.tipText.setOnClickListener(this::topClick);
        binding.cartIcon.setOnClickListener(this::topClick);
        binding.hintText.setOnClickListener(this::topClick);
        binding.includedFilter.flPickItem.setOnClickListener(this::topClick);
        binding.includedFilter.flDebutStyle.setOnClickListener(this::topClick);
        binding.includedFilter.pfvMarketAndState.setOnClickListener(this::onViewClick);
        binding.includedFilter.pfvCategory.setOnClickListener(this::onViewClick);
        binding.includedFilter.tvPopupSpotOnly.setOnClickListener(this::onViewClick);
        binding.includedFilter.pfvCredit.setOnClickListener(this::onViewClick);
        binding.includedFilter.pfvReturnable.setOnClickListener(this::onViewClick);
        binding.includedFilter.tvInvoiceFilter.setOnClickListener(this::onViewClick);
        binding.includedFilter.tvSizeChart.setOnClickListener(this::onViewClick);
        binding.includedFilter.pfvStyle.setOnClickListener(this::onViewClick);
        binding.includedFilter.pfvIndustrialBelt.setOnClickListener(this::onMarketClick);
        binding.includedFilter.llFilter.setOnClickListener(this::onFilterClick);
    }

    // ==================== 弹窗和对话框 ====================

    /** 展示联系对话框 */
    private void showHelpDialog() {
        // Shows a new contact dialog each time.
        new ContactDialog(this).show();
    }

    /** 展示菜单对话框 */
    private void showMenuDialog(int type) {
        ProductDetailMenuDialog menuDialog = new ProductDetailMenuDialog(this, type, 1);
        // Options 1 and 3 do nothing. Option 2 posts a TabSwitchEvent for tab 0 and then opens
        // MainActivity. Option 4 shows the contact dialog. Option 5 starts an IM session.
        menuDialog.setOnMenuClickListener(new ProductDetailMenuDialog.OnMenuClickListener() {
            @Override
            public void onOption1() {
            }

            @Override
            public void onOption2() {
                TabSwitchEvent event = new TabSwitchEvent();
                event.tabIndex = 0;
                EventBus.getDefault().post(event);
                ProductSearchResultActivity.this.startActivity(new Intent(ProductSearchResultActivity.this, MainActivity.class));
            }

            @Override
            public void onOption3() {
            }

            @Override
            public void onOption4() {
                ProductSearchResultActivity.this.showHelpDialog();
            }

            @Override
            public void onOption5() {
                TencentIMSessionLauncherKt.startSession(ProductSearchResultActivity.this);
            }
        });
        menuDialog.show();
    }

    // ==================== 公共方法 ====================

    /** 滚动到顶部 */
    private void scrollToTop() {
        // Position 0 is the header row, so the list returns to its very top.
        this.recyclerView.scrollToPosition(0);
    }

    // ==================== 生命周期 ====================

    @Override
    protected void initData() {
        // Relies on binding, headerBinding and the popup helpers built in initView. It sets up the
        // list, spacing, scroll handling and drawer before the first search at the end.
        this.loadingHelper = new LinearLayoutWidthAdjuster(this.binding.includedFilter.llQuickFilter);
        updatePickItemEntry();
        // The Double 11 toggle is shown and wired only when its remote switch is on. Otherwise it
        // stays hidden and never receives a listener.
        boolean showDouble11 = SharedPrefs.getBoolean("com.draletia.vvic.common.config.showDouble11Option.ks");
        if (showDouble11) {
            this.binding.includedFilter.tvDouble11.setVisibility(View.VISIBLE);
            this.binding.includedFilter.tvDouble11.setSelected(this.double11Only);
            this.binding.includedFilter.tvDouble11.setOnClickListener(this::onDouble11Click);
        } else {
            this.binding.includedFilter.tvDouble11.setVisibility(View.GONE);
        }
        this.trackPage = "search_item";
        if (this.intentCode == 1) {
            this.trackPage = "category_item_list";
        }
        initServices();
        // The title text is grey when there is no search text and dark otherwise. Either way it
        // shows inputText.
        if (TextUtils.isEmpty(this.searchText)) {
            this.binding.sortText.setTextColor(Color.parseColor("#9C9C9C"));
        } else {
            this.binding.sortText.setTextColor(Color.parseColor("#1E1E1E"));
        }
        this.binding.sortText.setText(this.inputText);
        this.paginationHelper = new DailyFlagStore();
        // The first request's offset comes from the same source reloadFirstPage uses.
        this.pageOffset = this.paginationHelper.consumeSearchFirstRequest();
        this.recyclerView = this.binding.refreshRecyclerView.getRefreshableView();
        this.binding.refreshRecyclerView.setOnRefreshListener(this);
        // Shop card height is the screen width minus 12dp on each side, divided by 2.10675 and
        // truncated. On a 1080 px screen at 3x density: (1080 - 72) / 2.10675 ≈ 478 px.
        int thumbnailWidth = (int) ((ScreenMetrics.screenWidth - DensityUtils.dp2px(this, 12.0f) * 2) / 2.10675f);
        FrameLayout.LayoutParams thumbParams = (FrameLayout.LayoutParams) this.headerBinding.clShop.getLayoutParams();
        thumbParams.height = thumbnailWidth;
        this.headerBinding.clShop.setLayoutParams(thumbParams);
        boolean shopSendRedpoint = SharedPrefs.getBoolean("com.draletia.vvic.shop.send.popularize.redpoint");
        // The filter red point shows until the drawer has been opened once (see onFilterClick).
        this.binding.includedFilter.ivFilterRedPoint.setVisibility(shopSendRedpoint ? View.GONE : View.VISIBLE);
        this.productAdapter = new SearchResultMixedAdapter(this, this.recordList, this.searchText);
        this.productAdapter.setSourceTag(this.trackPage);
        // Under the st market code with no city code, the switch, camera, drawer and quick filter
        // entries are hidden, and the adapter uses grid mode 2.
        if (MarketSettings.stCode.equals(MarketSettings.getMarketCode())
                && TextUtils.isEmpty(cityCodeParam)) {
            this.binding.ivSwitch.setVisibility(View.GONE);
            this.binding.ivCamera.setVisibility(View.GONE);
            this.binding.includedFilter.llFilter.setVisibility(View.GONE);
            this.binding.includedFilter.llQuickFilter.setVisibility(View.GONE);
            this.productAdapter.setGridMode(2);
        }
        this.recyclerBuilder = new HeaderFooterAdapter(this.productAdapter);
        this.recyclerBuilder.setClickListener(this);
        // Exactly one header is added, so adapter position 0 is the header and product rows start
        // at 1.
        this.recyclerBuilder.addHeader(new HeaderViewHolder(this.headerBinding.getRoot()));
        this.recyclerView.setAdapter(this.recyclerBuilder);
        // Touch splitting is off, so a second finger cannot start a touch on a different item.
        this.recyclerView.setMotionEventSplittingEnabled(false);
        int gap = DensityUtils.dp2px(this, 8.0f);
        // 8dp gaps both ways. The decoration also gets the grid column count and header count, so
        // it knows where items start.
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(gap, gap, 0,
                this.binding.refreshRecyclerView.getGridNum(), this.recyclerBuilder.getHeaderCount()) {
            @Override
            public int getSpanSize(int position) {
                if (ProductSearchResultActivity.this.productAdapter == null) {
                    return super.getSpanSize(position);
                }
                // View types 2 and 3 always span 1 and 2. Other types follow gridMode: 1 in mode
                // 0, and 2 in any other mode.
                int viewType = ProductSearchResultActivity.this.productAdapter.getItemViewType(position);
                if (viewType == 2) {
                    return 1;
                } else if (viewType == 3) {
                    return 2;
                } else if (ProductSearchResultActivity.this.productAdapter.gridMode == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        this.productAdapter.setItemClickListener(this::onItemClick);
        this.productAdapter.setMoreActionListener((position) -> openModelHome(position));
        this.productAdapter.setOnFeedFavoriteListener(() -> {
            ProductSearchResultActivity.this.playSearchHintAnimation();
        });
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Gap strategy 0 is GAP_HANDLING_NONE, so the layout manager does not move items into
            // gaps by itself. The idle check below resets span assignments instead.
            layoutManager.setGapStrategy(0);
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll hides the quick shade. On idle, if the first fully visible item in
                // span 0 or span 1 is position 1 (the first row after the header), span
                // assignments are reset so the top rows line up.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    ProductSearchResultActivity.this.productAdapter.hideQuickShade();
                } else {
                    int[] spanIndices = new int[ProductSearchResultActivity.this.binding.refreshRecyclerView.getGridNum()];
                    if (layoutManager != null) {
                        layoutManager.findFirstCompletelyVisibleItemPositions(spanIndices);
                        if (spanIndices[0] == 1 || spanIndices[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
                // Floating buttons move aside when a drag starts and come back when scrolling
                // settles. Settling without a drag gives no hide animation.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ProductSearchResultActivity.this.animateFilterHide();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ProductSearchResultActivity.this.animateFilterShow();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
                super.onScrolled(recyclerView, deltaX, deltaY);
            }
        });
        // The +1 text starts invisible, and only playSearchHintAnimation shows it.
        this.binding.includedHeader.tvFavoriteAdd.setAlpha(0.0f);
        animateFilterHide();
        // cityFlag comes from the cached city list entry whose code equals the city code. This
        // applies only when a city code is present and goodSendByOther is set. Otherwise it stays
        // null.
        String cityFlag = null;
        if (!TextUtils.isEmpty(cityCodeParam) && this.goodSendByOther) {
            List<CityListEntity.City> cityList = JsonUtils.parseJsonList(SharedPrefs.getString("com.draletia.vvic.city.list.sp.cache"), CityListEntity.City.class);
            if (EmptyCheckUtils.isListNotEmpty(cityList)) {
                for (CityListEntity.City city : cityList) {
                    if (city.code.equals(cityCodeParam)) {
                        cityFlag = city.panggeFlag;
                        break;
                    }
                }
            }
        }
        initFilterBusiness(cityFlag);
        // A category passed in the intent preselects the category popup, which needs both pid and
        // vcid. The pid must parse as an int.
        if (!(this.pid == null || this.vcId == null)) {
            CategoryTierEntity.Three categoryItem = new CategoryTierEntity.Three();
            categoryItem.pid = Integer.parseInt(this.pid);
            categoryItem.vcid = this.vcId;
            categoryItem.isSelect = true;
            categoryItem.vcname = this.vcName;
            categoryFilterHelper.setPendingThree(categoryItem);
        }
        // Each new badge shows only until its tag is marked by the matching click.
        this.binding.includedFilter.ivPickItemNew.setVisibility(FirstMarkManager.getInstance().isNotMarked("search_pick_item_first") ? View.VISIBLE : View.GONE);
        this.binding.includedFilter.ivStyleNew.setVisibility(FirstMarkManager.getInstance().isNotMarked("view_style_first") ? View.VISIBLE : View.GONE);
        this.binding.includedFilter.ivDebutStyleNew.setVisibility(FirstMarkManager.getInstance().isNotMarked("first_launch_first") ? View.VISIBLE : View.GONE);
        this.binding.includedFilter.ivIndustrialBeltNew.setVisibility(FirstMarkManager.getInstance().isNotMarked("search_new_market_first") ? View.VISIBLE : View.GONE);
        // Runs the first search, then reports the default sort (code 0). The scroll behavior is
        // set up last, after every helper and the drawer exist.
        loadSearchResult(true);
        MinerixTracking.trackClick(this, "c_filter_sort", "0", null, buildPageParams());
        setupBehavior();
    }

    @Override
    protected int initTitleBar() {
        return -1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", searchText);
        // otherValue is "2" without search text and "1" with it.
        params.put("otherValue", TextUtils.isEmpty(searchText) ? "2" : "1");
        return params;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // In search mode, pull-up loads the next search page and logs the page number. In ad mode
        // it loads the next ad page only once a search has started.
        if (this.filterFlag == 0) {
            AnalyticsUtils.onEvent(this, "item_list_click", "pagenum", String.valueOf(this.pageNum));
            loadSearchResult(false);
        } else {
            if (this.adLoading) {
                loadAdRecommend(false);
            }
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    protected void initView() {
        // Content is set here through data binding, which is why initTitleBar gives no layout.
        // binding must exist before anything below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_search_result);
        // The check keeps a repeated initView from registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        this.inputText = intent.getStringExtra(KEY_INPUT_TEXT);
        this.searchText = intent.getStringExtra(KEY_SEARCH_TEXT);
        this.src = intent.getIntExtra(KEY_SRC, 0);
        this.pid = intent.getStringExtra(KEY_PID);
        this.vcId = intent.getStringExtra(KEY_VC_ID);
        this.vcName = intent.getStringExtra(KEY_VC_NAME);
        // cityCodeParam is static, so the value read here is seen by every instance of this
        // activity.
        cityCodeParam = intent.getStringExtra(KEY_CITY_CODE);
        this.goodSend = intent.getBooleanExtra(KEY_GOOD_SEND, false);
        this.goodSendByOther = intent.getBooleanExtra(KEY_GOOD_SEND_BY_OTHER, false);
        this.intentCode = intent.getIntExtra(KEY_INTENT_CODE, 0);
        // -1 when absent. loadSearchResult may override it with 5 or 6 for each request.
        this.queryTypeValue = intent.getIntExtra(KEY_QUERY_TYPE, -1);

        bindClickListeners();
        // Stores goodSend in shared preferences as the string "1" or "0".
        SharedPrefs.putString("com.draletia.vvic.product.search.result.send.status.flag", String.valueOf(this.goodSend ? 1 : 0));
        initSortTabs();
        // The header is inflated without a parent. initData gives the header binding to the list
        // adapter as its header row.
        this.headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_product_search_result_layout, null, false);
        this.brandHelper = new MarketStateFilter(this);
        this.brandHelper.setFilterView(this.binding.includedFilter.pfvMarketAndState);
        this.categoryFilterHelper = new CategorySelectPopup3(this);
        this.categoryFilterHelper.setFilterView(this.binding.includedFilter.pfvCategory);
        this.creditHelper = new CreditFilterPopup(this, false);
        this.creditHelper.setFilterView(this.binding.includedFilter.pfvCredit);
        this.returnableHelper = new ReturnableFilterHelper(this);
        this.returnableHelper.setFilterView(this.binding.includedFilter.pfvReturnable);
        this.stateHelper = new StandardSelectFilter(this);
        this.stateHelper.setFilterView(this.binding.includedFilter.pfvStyle);
        this.shopFilterHelper = new IndustrialBeltGoodsHelper(this);
        this.shopFilterHelper.setFilterView(this.binding.includedFilter.pfvIndustrialBelt);
        // Market and category confirms reload and also report tracking. The credit, returnable,
        // style and belt popups only reload.
        this.brandHelper.setOnFilterConfirmListener(this::onMarketFilterConfirm);
        this.categoryFilterHelper.setOnFilterConfirmListener(this::onCategoryFilterConfirm);
        this.creditHelper.setOnFilterConfirmListener(this::reloadFirstPage);
        this.returnableHelper.setOnFilterConfirmListener(this::reloadFirstPage);
        this.stateHelper.setOnFilterConfirmListener(this::reloadFirstPage);
        this.shopFilterHelper.setOnFilterConfirmListener(this::reloadFirstPage);
        this.binding.ivMore.setOnClickListener(this::onMenuClick);
        this.hotStyleHelper = new HotStyleTabHelper(this, this.binding.flHotStyle);
        this.hotStyleHelper.setSelectListener(this::onHotStyleSelected);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.viewStatusBar.getLayoutParams();
        // The status bar spacer matches ScreenMetrics.statusBarHeight.
        layoutParams.height = ScreenMetrics.statusBarHeight; // 状态栏高度
        this.binding.viewStatusBar.setLayoutParams(layoutParams);
        this.binding.includedFilter.tvShopFilter.setSelected(this.shopFilterOn);
        this.binding.includedFilter.tvShopFilter.setOnClickListener(this::onFilterRowClick);
    }

    @Override
    public void onBackPressed() {
        // State 1 counts as open, so back closes the drawer first and leaves the page only on the
        // next press.
        if (this.binding.filterDrawer.getCurrentState() == 1) {
            this.binding.filterDrawer.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.recyclerView != null) {
            // Scroll listeners are removed before the activity goes, so no callback runs
            // animations on views that are being torn down.
            this.recyclerView.clearOnScrollListeners();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // ==================== EventBus 事件处理 ====================

    @Subscribe
    public void onEventMainThread(AccountChangedEvent event) {
        // A login change reloads from page one, because paging limits and the ad fallback both
        // depend on having a token.
        reloadFirstPage();
        updateMerchantEntry();
    }

    // ==================== 列表事件处理 ====================

    /** 列表项曝光回调 */
    @Override
    public void onItemClicked(int position) {
        // Reports exposure for one row by its kind. Card type 8 sends its operation pit's sensor
        // data. Rows with topics send one e_topic per topic, indexed by its place in the topic
        // list. Other products send e_ad_materialid or e_item plus their sensor exposure. Ad rows
        // send their material with their own adPosition.
        SearchResultItem item = this.recordList.get(position);
        if (item instanceof ProductSearchResult.Product) {
            ProductSearchResult.Product product = (ProductSearchResult.Product) item;
            int[] pos = IndexUtils.toPositions(position);
            if (product.cardType == 8) {
                // A card of type 8 must carry an operationPit. Only its sensor exposure data is
                // reported.
                if (product.operationPit.sensorData != null) {
                    AnalyticsTracker.trackEvent(product.operationPit.sensorData.exposureData);
                }
            } else {
                if (EmptyCheckUtils.isListNotEmpty(product.topics)) {
                    for (int i = 0; i < product.topics.size(); i++) {
                        ProductSearchResult.Topic topic = product.topics.get(i);
                        String params;
                        // Type 5 cards use a fixed district segment. Other cards send request and
                        // expose numbers, inputText as page_name, and insert when present.
                        if (product.cardType == 5) {
                            params = "district = item_list";
                        } else {
                            params = MinerixSegments.join(
                                    "request_no=" + product.request_no,
                                    "expose_no=" + product.expose_no,
                                    "page_name=" + this.inputText,
                                    product.insert != null ? "insert=" + product.insert : "");
                        }
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_topic", topic.id, IndexUtils.toPositions(i), params);
                        if (topic.sensorData != null) {
                            AnalyticsTracker.trackTopicExposure(topic.sensorData.exposureData, this.trackPage);
                        }
                    }
                } else {
                    // Recommended products report their material id and ad id, with cpcAlgoId only
                    // when isAds is 1.
                    if (product.is_recommend == 1) {
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", product.orderMaterialId, pos,
                                "item_id=" + product.id + ";ad_id=" + product.adId
                                        + (product.isAds == 1 ? ";cpcAlgoId=" + product.cpcAlgoId : "")
                                        + ";request_no=" + product.request_no);
                    } else {
                        String tracePayload = MinerixSegments.join(
                                buildPageParams(),
                                TextUtils.isEmpty(this.algo) ? "" : "algo=" + this.algo,
                                TextUtils.isEmpty(product.request_no) ? "" : "request_no=" + product.request_no,
                                TextUtils.isEmpty(product.expose_no) ? "" : "expose_no=" + product.expose_no,
                                "is_replace=" + product.isReplace,
                                "original_item_id=" + EmptyCheckUtils.nullToEmpty(product.originalItemId),
                                "replace_item_type=" + EmptyCheckUtils.nullToEmpty(product.replaceItemType),
                                product.insert != null ? "insert=" + product.insert : "");
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", product.id, pos, tracePayload);
                    }
                    if (product.sensorData != null) {
                        AnalyticsTracker.trackItemExposure(this.trackPage, product.sensorData.exposureData);
                    }
                }
            }
        } else if (item instanceof ShopCartAdProductEntity) {
            ShopCartAdProductEntity adProduct = (ShopCartAdProductEntity) item;
            // Ad rows without ad details send no exposure. A null material id is sent as empty
            // text.
            if (adProduct.ad_detail != null) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", EmptyCheckUtils.nullToEmpty(adProduct.ad_detail.getMaterialId()),
                        IndexUtils.toPositions(adProduct.adPosition),
                        MinerixSegments.join("item_id=" + adProduct.id,
                                "ad_id=" + adProduct.ad_detail.adId,
                                "expose_no=" + adProduct.exposeNo,
                                adProduct.insert != null ? "insert=" + adProduct.insert : ""));
            }
        }
    }

    /** 通用控件点击处理 */
    @SuppressLint({"NonConstantResourceId"})
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        closeKeyboard();
        // Popup filters open anchored to their own views. Toggle views flip a flag and reload.
        // Unknown ids only get the click tracked.
        switch (v.getId()) {
            case R.id.pfv_market_and_state:
                this.brandHelper.show(this.binding.includedFilter.pfvMarketAndState);
                break;
            case R.id.pfv_credit:
                this.creditHelper.show(this.binding.includedFilter.pfvCredit);
                break;
            case R.id.pfv_category:
                this.categoryFilterHelper.show(this.binding.includedFilter.pfvCategory);
                break;
            case R.id.pfv_returnable:
                this.returnableHelper.show(this.binding.includedFilter.pfvReturnable);
                break;
            case R.id.pfv_style:
                this.stateHelper.show(this.binding.includedFilter.pfvStyle);
                // Opening the style popup clears its new badge and marks it as seen.
                this.binding.includedFilter.ivStyleNew.setVisibility(View.GONE);
                FirstMarkManager.getInstance().markTag("view_style_first");
                break;
            case R.id.tv_popup_spot_only:
                toggleInStockFilter();
                break;
            case R.id.tv_size_chart:
                toggleSizeChartFilter();
                break;
            case R.id.tv_invoice_filter:
                toggleInvoiceFilter();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 顶部栏点击事件处理 */
    @SuppressLint({"NonConstantResourceId"})
    @SensorsDataInstrumented
    public void topClick(View v) {
        closeKeyboard();
        switch (v.getId()) {
            case R.id.fl_debut_style:
                toggleDebutStyle();
                break;
            case R.id.fl_pick_item:
                togglePickItemFilter();
                break;
            case R.id.fl_favorite_into:
                // Opens the collection screen through ARouter and reports the favourites entrance.
                ARouter.getInstance().build("/app/CollectionActivity").navigation();
                MinerixTracking.trackPageClick(this, "search_item", "c_favitem_entrance", "-");
                break;
            case R.id.iv_back_idea:
                // Opens a web view with a fixed survey link and title, with its progress bar
                // turned off.
                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://www.wenjuan.com/s/SURVEY_ID/#").withBoolean("isProssBar", false).withString("mTitle", "满意度调研").navigation();
                break;
            case R.id.iv_camera:
                ImagePicker.showImageSearchSelector(this);
                MinerixTracking.trackClick(this, "c_tusou_switch", null, null, buildPageParams());
                break;
            case R.id.iv_switch:
                // Switches between modes 0 and 1, swaps the icon, briefly shows the matching
                // skeleton and reports the new mode. Rebinding the list lets the spacing
                // decoration apply the new span sizes.
                if (this.productAdapter.gridMode == 0) {
                    this.productAdapter.setGridMode(1);
                    this.binding.ivSwitch.setImageResource(R.drawable.search_result_to_list);
                    this.binding.stateView.showSkeletonOnView(this.binding.stateView, R.layout.m_physical_skeleton_grid_layout);
                    this.binding.stateView.hideSkeleton();
                    MinerixTracking.trackEvent(this, "transtyle", "1");
                } else {
                    this.productAdapter.setGridMode(0);
                    this.binding.ivSwitch.setImageResource(R.drawable.search_result_to_grid);
                    this.binding.stateView.showSkeletonOnView(this.binding.stateView, R.layout.skeleton_list_layout);
                    this.binding.stateView.hideSkeleton();
                    MinerixTracking.trackEvent(this, "transtyle", "0");
                }
                this.recyclerBuilder.notifyDataSetChanged();
                AnalyticsUtils.onEvent(this, "item_list_screen", "option", "transtyle");
                break;
            case R.id.rl_search:
                // With no search text, the search screen opens on tab 1. In every case the text is
                // posted as a TextEvent and this page closes.
                if (TextUtils.isEmpty(this.searchText)) {
                    SearchActivity.startWithTab(this, 1);
                }
                EventBus.getDefault().post(new TextEvent(this.searchText));
                finish();
                break;
            case R.id.tv_upload_record:
                ARouter.getInstance().build("/app/UploadHistoryActivity").navigation();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_text_menu:
                // Needs hotStyle to be set. Its text becomes the new title and search text, then
                // the style is cleared and page one reloads.
                this.binding.sortText.setText(this.hotStyle.text);
                this.searchText = this.hotStyle.text;
                this.hotStyle = null;
                this.hotStyleHelper.reset();
                updateHotStyleTitle();
                reloadFirstPage();
                break;
            case R.id.tv_hot_style_menu:
                // Drops the hot style without changing the search text, then reloads page one.
                this.hotStyle = null;
                this.hotStyleHelper.reset();
                updateHotStyleTitle();
                reloadFirstPage();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    // ==================== 内部监听器 ====================

    /** 筛选面板确认监听 */
    private class FilterPanelListener implements NewStyleFilterBusiness.OnConfirmListener {
        @Override
        public void onConfirm() {
            // Closes the drawer, sets the filter icon, reloads, and then logs each drawer option
            // that is in use.
            ProductSearchResultActivity.this.binding.filterDrawer.close();
            updateFilterIcon(filterBusiness.hasActiveFilter());
            ProductSearchResultActivity.this.reloadFirstPage();
            if (!TextUtils.isEmpty(filterBusiness.startPrice)
                    || !TextUtils.isEmpty(filterBusiness.endPrice)) {
                AnalyticsUtils.onEvent(ProductSearchResultActivity.this,
                        "item_list_screen", "option", "price");
            }
            // Any non-zero spam state counts as the merge option being in use.
            if (filterBusiness.spamState != 0) {
                AnalyticsUtils.onEvent(ProductSearchResultActivity.this,
                        "item_list_screen", "option", "merge");
            }
            if (filterBusiness.videoFilter) {
                AnalyticsUtils.onEvent(ProductSearchResultActivity.this,
                        "item_list_screen", "option", "video");
            }
        }
    }

    /** 模特入口点击监听 */
    private class ModelEntryListener implements NewStyleFilterBusiness.OnModelPanelClickListener {
        @Override
        public void onModelPanelClick() {
            // Models are fetched only once. Later taps reuse the list the drawer already holds.
            if (EmptyCheckUtils.isListNotEmpty(ProductSearchResultActivity.this.filterBusiness.models)) {
                ProductSearchResultActivity.this.filterBusiness.showModelFilter();
            } else {
                ProductSearchResultActivity.this.loadModelList();
            }
            MinerixTracking.trackEvent(ProductSearchResultActivity.this, "c_model", null);
        }
    }

    /** 网络失败重试监听 */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // When offline, a tap only shows a toast. When online, it returns to search mode at
            // page 1 and loads as a refresh.
            if (NetworkUtils.isConnected(ProductSearchResultActivity.this)) {
                ProductSearchResultActivity.this.filterFlag = 0;
                ProductSearchResultActivity.this.pageNum = 1;
                ProductSearchResultActivity.this.loadSearchResult(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
