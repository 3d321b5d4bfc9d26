/*
 * Shows a paged two-column grid of new items that the user can narrow by sort order, date, market,
 * category and a side filter menu. Each confirmed change reloads the list from page 1. The
 * committed choices live in activity fields and in NewStyleFilterBusiness, and loadItems reads all
 * of them when it builds each request. Market, category and model option lists are fetched when
 * first needed and then cached. Scroll callbacks slide the tab row and the favorite button in and
 * out, and list and click events feed several analytics trackers.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DeviceUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.calendar.MonthViewLayout;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.adapter.NewStyleAdapter;
import com.draletia.vvic.adapter.NewStyleCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.NewStyleFilterBusiness;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.NewStyleCategoryEntity;
import com.draletia.vvic.entity.NewStyleEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.MarketPresenter;
import com.draletia.vvic.mvp.presenter.ModelPresenter;
import com.draletia.vvic.mvp.presenter.NewStyleCategoryPresenter;
import com.draletia.vvic.mvp.presenter.NewStylePresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import decoration.EdgeSpacingItemDecoration;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@BiPage(biPageName = "new")
public class NewStyleActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        HeaderFooterAdapter.ItemClickListener {


    /**
     * Ad type value that marks a CPC ad in openItemDetail. Such ads add an extra algorithm segment
     * and send a separate exposure request when clicked.
     */
    private static final String ADS_TYPE_CPC = "2";

    /**
     * Sort codes sent as the sortType request parameter. updateSortTabs highlights the quality tab
     * for SORT_QUALITY and the time tab for anything else.
     */
    public static final int SORT_TIME = 0;
    public static final int SORT_QUALITY = 1;

    /**
     * Labels for the service options that initServices turns into unselected Service entries, in
     * this order.
     */
    public static final String[] serviceNames = {"退现", "实拍"};

    /**
     * Rows requested per page. The server's pageCount, not this value, decides whether later pages
     * follow.
     */
    public static final int PAGE_SIZE = 20;

    @Bind(R.id.tv_default)
    TextView mDefaultTv;
    @Bind(R.id.view_default)
    View mDefaultView;
    @Bind(R.id.tv_time)
    TextView mTimeTv;
    @Bind(R.id.view_time)
    View mTimeView;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;
    /**
     * NewStyleAdapter holds this same list, so loadItems clears and appends into it and then
     * notifies adapter. Assigning a new list here would leave the grid showing the old rows.
     */
    private List<NewStyleEntity.Item> items = new ArrayList<>();
    /**
     * Page to request next. It starts at 1, onSuccess advances it only while it is below the
     * server's pageCount, and every full reload resets it to 1.
     */
    private int page = 1;
    private List<NewStyleFilterEntity.Service> services = new ArrayList<>();
    private NewStyleFilterBusiness filterBusiness;
    /**
     * Handle of the latest list request. reloadList cancels it so a response for the previous
     * filters cannot arrive after a new load has started.
     */
    private AsyncSubscription listRequest;
    /**
     * Algorithm tag from the latest list response, attached to the request, exposure and click
     * events.
     */
    private String algo;
    private AsyncSubscription marketRequest;
    private AsyncSubscription categoryRequest;
    /**
     * Current sort code. Changing it has no effect until the next loadItems call, which tabClick
     * triggers through reloadList.
     */
    public int sortType = SORT_QUALITY;
    @Bind(R.id.ll_top_tab)
    LinearLayout mTopTabLayout;
    private Dialog dateDialog;
    @Bind(R.id.tv_date)
    TextView mDateTv;
    @Bind(R.id.iv_date)
    ImageView mDateIv;
    /**
     * The selected fields hold the day picked in the open date sheet, and the current fields below
     * hold the committed date that formatCurrentDate sends. The confirm button copies selected
     * into current.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Set once the user taps a day in the date sheet; only then does confirming change initialDay
     * and the date tab label.
     */
    private boolean dateSelected;
    @Bind(R.id.view_market_pop_show)
    View mMarketPopShowView;
    @Bind(R.id.view_category_pop_show)
    View mCategoryPopShowView;
    @Bind(R.id.tv_market)
    TextView mMarketTv;
    @Bind(R.id.iv_market)
    ImageView mMarketIv;
    @Bind(R.id.tv_category)
    TextView mCategoryTv;
    @Bind(R.id.iv_category)
    ImageView mCategoryIv;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.view_filter_point)
    View mFilterPointView;
    @Bind(R.id.layout_fl_my_favorite)
    View mMyFavoriteTv;
    @Bind(R.id.iv_my_favorite)
    ImageView mMyFavoriteIv;
    private AsyncSubscription modelRequest;
    /**
     * Committed market ids sent with each request. The market popup edits MarketEntity.isSelect
     * flags, and only confirmMarketFilter copies them into this list.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();
    /**
     * Cached market list, null until requestMarkets first succeeds; after that tabClick opens the
     * popup without a new request.
     */
    private List<MarketEntity> markets;
    /**
     * Category tree shown in the category popup, built by buildCategories from the server
     * response.
     */
    private List<NewStyleCategoryEntity> categoryGroups = new ArrayList<>();
    /**
     * Committed category choices; buildCategoryFilter turns them into the pid, tagId and vcIds
     * request parameters.
     */
    private List<NewStyleCategoryEntity.SecondCategory> selectedCategories = new ArrayList<>();
    private PopupWindow categoryPopup;
    private PopupWindow marketPopup;
    /**
     * Cursor taken from the last response's time field and sent with the next request. Every
     * first-page load resets it to 0.
     */
    private long lastTime;
    /**
     * Trace id from the last response that replaced the list. Every later request sends it,
     * including the next full reload.
     */
    private String traceId;
    /**
     * headerVisible records whether the tab row is shown. headerToggleEnabled is false while a
     * slide animation runs, so scroll events cannot start a second slide before onAnimationEnd.
     */
    private boolean headerVisible = true;
    private boolean headerToggleEnabled = true;
    /**
     * Count of markets flagged in the open popup, used to enforce the limit of 4. It is seeded
     * from the committed selection each time the popup opens.
     */
    private int selectedMarketCount;
    @Bind(R.id.tv_my_favorite_add_a)
    TextView mMyFavoriteAddA;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    /**
     * tabClick ignores taps while this is false. It starts false, the list request's showLoading
     * callback sets it true, and hideLoading sets it back to false.
     */
    private boolean clickable;
    /**
     * Read from the mInitSelectDay intent extra and sent with every list request. The date sheet
     * uses it to size the first highlighted range, and confirming a tapped day sets it back to 1.
     */
    private int initialDay = 1;           // 日期范围的天数，默认1天
    private Dialog filterDialog;


    /**
     * Adds one unselected Service per name in serviceNames to services. It must run before
     * NewStyleFilterBusiness is created, which receives this list; calling it again would add
     * duplicate entries.
     */
    private void initServices() {
        for (String serviceName : serviceNames) {
            NewStyleFilterEntity.Service s = new NewStyleFilterEntity.Service();
            s.isSelect = false;
            s.serviceName = serviceName;
            services.add(s);
        }
    }

    /**
     * The order matters: the date label and services are set up first, the adapter and filter
     * business are created next, and the first load runs last, because loadItems reads the filter
     * business fields.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A value of 1 labels the date tab with today; any other value fills the number slot
            // in the new_style_date string, for example 3.
            initialDay = intent.getIntExtra("mInitSelectDay", 1);
        }
        if (initialDay == 1) {
            mDateTv.setText("今天");
        } else {
            mDateTv.setText(String.format(getString(R.string.new_style_date), initialDay));
        }
        initServices();
        // getTodayDate gives a one-based month, so the committed date starts as today in the form
        // formatCurrentDate expects.
        int[] today = getTodayDate();
        currentYear = today[0];
        currentMonth = today[1];
        currentDay = today[2];
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        // tabClick sets this preference once the filter menu is first opened, so the red dot over
        // the filter tab only shows until then.
        boolean filterPoint = SharedPrefs.getBoolean("com.draletia.vvic.shop.send.popularize.redpoint");
        mFilterPointView.setVisibility(filterPoint ? View.GONE : View.VISIBLE);
        // NewStyleAdapter draws the rows and HeaderFooterAdapter wraps it. The wrapper reports
        // positions to onItemClicked, which records exposures, while item taps come from the inner
        // adapter and go to openItemDetail.
        NewStyleAdapter newStyleAdapter = new NewStyleAdapter(NewStyleActivity.this, items);
        adapter = new HeaderFooterAdapter(newStyleAdapter);
        adapter.setClickListener(this);
        // Two columns; onScrollChanged depends on this when it divides the first visible position
        // by 2 to count the rows above it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(this, 4.0f),
                DensityUtils.dpToPx(this, 8.0f)));
        recyclerView.setAdapter(adapter);
        // Shows a skeleton placeholder over the grid until the first load replaces it.
        mVVICStateView.showGridSkeleton(recyclerView, adapter, null);
        newStyleAdapter.setOnItemClickListener((view, position) -> openItemDetail(view, position));
        newStyleAdapter.setOnFeedFavoriteListener(new OnActionListener() {
            @Override
            public void onAction() {
                playFavoriteAddAnimation();
            }
        });
        // The filter business exists only when the filter menu has a content view. Its price and
        // state fields feed every list request.
        if (null != mFilterMenuLayout.getContentView()) {
            filterBusiness = new NewStyleFilterBusiness(this
                    , services
                    , mFilterMenuLayout.getContentView()
                    , 1);

            filterBusiness.setConfirmListener(new FilterChangeListener());
            filterBusiness.setModelPanelClickListener(new ModelFilterListener());
            updateFilterState(filterBusiness.hasActiveFilter());
        }
        // Dragging the list hides the favorite button and an idle list shows it again. The
        // settling state after a fling leaves the button as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showFavoriteButton();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hideFavoriteButton();
                        break;
                }
            }
        });
        // The add label starts fully transparent; only playFavoriteAddAnimation makes it visible
        // for a moment.
        mMyFavoriteAddA.setAlpha(0.0f);
        showFavoriteButton();
        // The first load is a first-page refresh, so it uses the full-screen loading, empty and
        // error states.
        loadItems(true, false);
        MinerixTracking.trackClick(this, "c_filter_sort", "20");
        AnalyticsUtils.onEvent(this, "newitem", "sort", "up_time");
    }


    /**
     * Sets the centered title and returns 1 to the base class.
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.new_style_title));
        return 1;
    }

    /**
     * Requests the page that onSuccess last advanced to, with isRefresh false, so the result is
     * appended below the existing rows. The logged page number is the one being requested.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        AnalyticsUtils.onEvent(this, "newitem", "show_pagenum", String.valueOf(page));
        loadItems(false, false);
    }

    /**
     * Restarts from page 1 with the cursor at 0 and replaces the list, with both flags true. When
     * there is no network, or a load is already running, it ends the pull state with refresh() and
     * shows a message instead. After a successful load, loadItems calls refresh() again to end the
     * indicator.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showResMessage(R.string.is_scroll_load_refreshing);
            return;
        }
        page = 1;
        lastTime = 0;
        loadItems(true, true);
    }

    /**
     * Estimates the grid's scroll offset from the first visible cell, assuming two columns and
     * equal row heights. Example: first visible position 6, cell height 300, top decoration 8 and
     * cell top -50 give 8 + 50 + (6/2)*(300+8) = 982 px.
     */
    @Override
    public void onScrollChanged(RecyclerView view, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) view.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View f = layoutManager.findViewByPosition(firstVisiblePosition);
        if (null != f) {
            int ih = f.getHeight();
            int decoHeight = layoutManager.getTopDecorationHeight(f);
            int scrollY = decoHeight - f.getTop() + (firstVisiblePosition / 2) * (ih + decoHeight);
            // Only fling motion toggles the tab row. An upward step of 10 px or more shows it. A
            // downward step hides it once the offset passes 180 dp. The visible and enabled flags
            // stop either direction from firing again mid-animation.
            if (view.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    if (!headerVisible && headerToggleEnabled) {
                        headerVisible = true;
                        headerToggleEnabled = false;
                        animateTopTabOffset(1, 0);
                    }
                } else {
                    if (dy > 0) {
                        if (scrollY > DensityUtils.dpToPx(this, 180) && headerVisible && headerToggleEnabled) {
                            headerVisible = false;
                            headerToggleEnabled = false;
                            animateTopTabOffset(0, 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * The content view must be set before ButterKnife.bind, because every bound id is required and
     * looked up in this layout.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_style);
        ButterKnife.bind(this);
    }

    /**
     * While the filter menu reports state 1, back closes the menu instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (null != mFilterMenuLayout && mFilterMenuLayout.getCurrentState() == 1) {
            mFilterMenuLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a presenter whose callbacks cover three modes. isRefresh alone (first load, retry,
     * filter reload) replaces the list and uses full-screen states. Neither flag (onRefresh)
     * appends the next page. Both flags (onLoadMore) replace the list but report errors inline and
     * end the pull indicator. Request parameters are read when this method runs, so filter fields
     * must be updated before it is called.
     */
    private void loadItems(final boolean isRefresh, final boolean isLoadMore) {
        NewStylePresenter presenter = new NewStylePresenter(this, new ResultCallback<NewStyleEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Only a first load gets a full-screen error with a retry button. Error code
                // -50005 shows the network error view and any other code the generic failure view.
                // Paging errors stay inline on the list footer.
                if (isRefresh && !isLoadMore) {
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
                // A null entity changes nothing; the only step still taken is ending the pull
                // indicator when isLoadMore is set.
                if (null != newStyleEntity) {
                    algo = newStyleEntity.algo;
                    showNotice(newStyleEntity.couponTips);
                    List<NewStyleEntity.Item> list = newStyleEntity.recordList;
                    if (null != list && list.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: page 1 of a pageCount of 3 becomes 2 and leaves more loading
                        // enabled, while page 3 of 3 stays at 3 and marks the end of the list.
                        if (page < newStyleEntity.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A replacing load takes traceId from this response, drops the old rows,
                        // clears click marks, and jumps to the top with the tab row restored.
                        // reportRequest runs before the rows are added, so each row already
                        // carries its request and expose numbers when it is drawn.
                        if (isRefresh) {
                            traceId = newStyleEntity.traceId;
                            AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "show_pagenum", "1");
                            items.clear();
                            reportRequest(list);
                            items.addAll(list);
                            adapter.notifyDataSetChanged();
                            adapter.clearClicked();
                            resetToTop();
                        } else {
                            // An append notifies only the inserted range, which starts at the old
                            // item count, so existing cells are not rebound.
                            int start = items.size();
                            reportRequest(list);
                            items.addAll(list);
                            adapter.notifyItemRangeInserted(start, list.size());
                        }
                        // The response time becomes the cursor for the next request.
                        lastTime = newStyleEntity.time;
                    } else {
                        // An empty first page shows the empty view with its own text, and an empty
                        // later page just marks the end of loading. Note that page is not reset
                        // here.
                        if (page == 1) {
                            lastTime = 0;
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                                    emptyTv.setText("暂无每日新款");
                                }
                            });
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                }
                if (isLoadMore) {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }, new LoadingListener() {

            // showLoading removes the full-screen loading view for a first load and enables tab
            // taps. hideLoading below shows that view again, hides any error and empty views, and
            // disables taps.
            @Override
            public void showLoading() {
                clickable = true;
                if (!isLoadMore && isRefresh) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                clickable = false;
                if (isRefresh && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The category and price parameters are recomputed for each request from the committed
        // selections.
        CategoryFilter categoryFilter = buildCategoryFilter();
        String startPrice = filterBusiness.startPrice;
        String endPrice = filterBusiness.endPrice;
        // Reversed bounds are swapped; for example, start "50" and end "20" are sent as 20 to 50.
        // Text that is not a number makes parseDouble throw NumberFormatException here.
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice) && Double.parseDouble(startPrice) > Double.parseDouble(endPrice)) {
            startPrice = filterBusiness.endPrice;
            endPrice = filterBusiness.startPrice;
        }
        // A bound that parses to zero is sent as "0.01", so an entered 0 still counts as a real
        // bound.
        if (!TextUtils.isEmpty(startPrice)) {
            double spd = Double.parseDouble(startPrice);
            if (spd == 0) {
                startPrice = "0.01";
            }
        }
        if (!TextUtils.isEmpty(endPrice)) {
            double epd = Double.parseDouble(endPrice);
            if (epd == 0) {
                endPrice = "0.01";
            }
        }
        // The returned handle is kept so that reloadList can cancel this request.
        listRequest = presenter.loadNewStyles(page, PAGE_SIZE,
                categoryFilter.pid, filterBusiness.serviceSelectState,
                filterBusiness.extraState, filterBusiness.shopSendState,
                filterBusiness.otherState, lastTime,
                filterBusiness.spamState, filterBusiness.videoFilter,
                filterBusiness.theftState, sortType, getMarketIdsString(),
                categoryFilter.vcIds, startPrice, endPrice, formatCurrentDate(),
                categoryFilter.tagId, filterBusiness.sendState, initialDay,
                filterBusiness.strengthChecked, filterBusiness.selectedModel, filterBusiness.stockValue
                , traceId);
    }

    /**
     * Handles a tap on a grid cell. It logs the click to the analytics services, marks ads as the
     * ad source, and opens the product page with the trace id found in the item's sensor click
     * data.
     */
    private void openItemDetail(View view, int position) {
        NewStyleEntity.Item item = items.get(position);
        String itemId = String.valueOf(item.id);
        int[] indexAndZIndex = IndexUtils.makeIndexPair(position);
        Map<String, String> umengEventMap = new HashMap<>();
        umengEventMap.put("row", IndexUtils.formatIndexOf(position));
        umengEventMap.put("itemid", itemId);
        AnalyticsUtils.onEventWithMap(this, "c_item_all_new", umengEventMap);
        Map<String, String> segment = new TreeMap<>();
        segment.put("row", IndexUtils.formatIndexOf(position));
        segment.put("itemid", String.valueOf(item.id));
        segment.put("brand", DeviceUtils.getBrandAndModel());
        // Items whose id is not positive stop after the first analytics event and open no page.
        if (item.id > 0) {
            // Items with an adsType are ads. A CPC ad adds cpcAlgoId to its segment and also
            // reports an exposure request with the ad's area and exposure values; any other ad
            // sends only the tracking event.
            if (!TextUtils.isEmpty(item.adsType)) {
                Minerix.getInstance().setAdSource(item.orderMaterialId);
                AnalyticsUtils.onEventWithMap(this, "c_ad_new", umengEventMap);
                if (!item.adsType.equals(ADS_TYPE_CPC)) {
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", item.orderMaterialId,
                            indexAndZIndex, MinerixSegments.build("item_id=" + itemId
                                    , "expose_no=" + item.expose_no, "ad_id=" + item.adId));
                } else {
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", item.orderMaterialId,
                            indexAndZIndex, MinerixSegments.build("item_id=" + itemId
                                    , "expose_no=" + item.expose_no, "ad_id=" + item.adId
                                    , "cpcAlgoId=" + item.cpcAlgoId));
                    AdRequestHelper.requestAdExposure(item.orderMaterialId, IndexUtils.formatIndexOf(position),
                            item.adId, item.areaId, item.exposureId, item.exposureValue);
                }
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_item", itemId, indexAndZIndex,
                        "expose_no=" + item.expose_no + ";algo=" + algo);
                AnalyticsUtils.onEventWithMap(this, "c_item_new", umengEventMap);
            }
            // The trace id is read by turning the click data back into JSON. When the key is
            // missing or parsing fails, the stack trace is printed and an empty id is passed on.
            String sensorTraceId = "";
            if (null != item.sensorData) {
                AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
                String clickJson = JsonUtils.toJson2(item.sensorData.clickData);
                if (!TextUtils.isEmpty(clickJson)) {
                    try {
                        sensorTraceId = new JSONObject(clickJson).getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            ProductDetailActivity.start(this, itemId, sensorTraceId);
            AnalyticsUtils.onEvent(this, "newitem", "clickarea", "item");
        }
    }

    /**
     * Records an exposure for the row at position through ListExposureReporter and the analytics
     * services, using the request and expose numbers stamped by reportRequest. Positions at or
     * past the end of items are ignored.
     */
    @Override
    public void onItemClicked(int position) {
        if (position >= items.size()) {
            return;
        }
        NewStyleEntity.Item item = items.get(position);
        String itemId = String.valueOf(item.id);
        int[] indexAndZIndex = IndexUtils.makeIndexPair(position);
        Map<String, String> umengEventMap = new HashMap<>();
        umengEventMap.put("row", IndexUtils.formatIndexOf(position));
        umengEventMap.put("itemid", itemId);
        AnalyticsUtils.onEventWithMap(this, "e_new_item_all", umengEventMap);
        Map<String, String> segment = new TreeMap<>();
        segment.put("row", IndexUtils.formatIndexOf(position));
        segment.put("itemid", String.valueOf(item.id));
        segment.put("brand", DeviceUtils.getBrandAndModel());
        // Ads and plain items use different event ids. Only plain items carry algo and request_no
        // in their segment, and only ads carry ad_id and cpcAlgoId.
        if (!TextUtils.isEmpty(item.adsType)) {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                    item.orderMaterialId, IndexUtils.makeIndexPair(position),
                    MinerixSegments.build("item_id=" + item.id
                            , "ad_id=" + item.adId, "expose_no="
                                    + item.expose_no
                            , "cpcAlgoId=" + item.cpcAlgoId));
            AnalyticsUtils.onEventWithMap(this, "e_new_ad", umengEventMap);
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", itemId
                    , indexAndZIndex, "algo=" + algo + ";request_no=" + item.request_no + ";expose_no=" + item.expose_no);
            AnalyticsUtils.onEventWithMap(this, "e_new_item", umengEventMap);
        }
        if (null != item.sensorData) {
            AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
        }
    }

    /**
     * Returns year, month and day from the device clock. Calendar.MONTH is zero-based, so one is
     * added to match the picker and formatCurrentDate.
     */
    private int[] getTodayDate() {
        int[] date = new int[3];
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        date[0] = year;
        int month = calendar.get(Calendar.MONTH) + 1;
        date[1] = month;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date[2] = day;
        return date;
    }

    /**
     * Formats the committed date as year-MM-dd, padding a one-digit month or day with a zero; for
     * example, month 3 and day 7 give "-03-07" after the year.
     */
    private String formatCurrentDate() {
        StringBuilder builder = new StringBuilder();
        builder.append(currentYear)
                .append("-");
        if (String.valueOf(currentMonth).length() == 1) {
            builder.append("0");
        }
        builder.append(currentMonth)
                .append("-");
        if (String.valueOf(currentDay).length() == 1) {
            builder.append("0");
        }
        builder.append(currentDay);
        return builder.toString();
    }

    /**
     * Fetches the market list, caches it in markets and opens the popup under anchor; a null or
     * empty result opens nothing and stays uncached. While the request runs, a cancellable loading
     * dialog is shown, and dismissing that dialog cancels the request through marketRequest.
     */
    private void requestMarkets(View anchor) {
        marketRequest = new MarketPresenter(this, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> markets) {
                if (null != markets && markets.size() > 0) {
                    NewStyleActivity.this.markets = markets;
                    showMarketPopup(anchor);
                }
            }
        }, new LoadingListener() {
            // showLoading calls onDataReady; hideLoading shows the cancellable loading dialog.
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (null != marketRequest) {
                            marketRequest.cancel();
                        }
                    }
                });
            }
        }).loadMarkets();
    }

    /**
     * Fetches the model list for the filter menu, hands it to the filter business and shows the
     * model panel. The loading dialog and cancel-on-dismiss work the same way as in
     * requestMarkets.
     */
    private void requestModels() {
        modelRequest = new ModelPresenter(this, new ResultCallback<ModelEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ModelEntity modelEntity) {
                if (null != modelEntity) {
                    List<ModelEntity.Item> list = modelEntity.modelList;
                    if (null != list && list.size() > 0) {
                        // An empty model list leaves filterBusiness.models as it was, so the next
                        // panel tap asks the server again.
                        filterBusiness.setModels(modelEntity.modelList);
                        filterBusiness.showModelFilter();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (null != modelRequest) {
                            modelRequest.cancel();
                        }
                    }
                });
            }
        }).loadModel();
    }

    /**
     * Joins committed market ids with commas; for example, [3, 7] gives "3,7", and an empty
     * selection gives an empty string.
     */
    private String getMarketIdsString() {
        StringBuilder sb = new StringBuilder();
        for (Integer id : selectedMarketIds) {
            sb.append(id)
                    .append(",");
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Hides the notice bar when the response has no coupon tips, and otherwise shows the tips
     * text.
     */
    private void showNotice(String couponTips) {
        if (TextUtils.isEmpty(couponTips)) {
            mNoticeTv.setVisibility(View.GONE);
            return;
        }
        mNoticeTv.setVisibility(View.VISIBLE);
        mNoticeTv.setText(couponTips);
    }

    /**
     * Animates the tab row's top margin from -start to -dest title-bar heights over 200 ms, so
     * (0,1) slides it up out of view and (1,0) brings it back. For example, a 48 px title bar at
     * value 0.5 gives a margin of -24 px. The row's parent must be a RelativeLayout for the cast
     * below to work.
     */
    private void animateTopTabOffset(float start, float dest) {
        final int topHeight = (int) this.getResources().getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator animator = ValueAnimator.ofFloat(start, dest);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if (null != mTopTabLayout) {
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
                    layoutParams.topMargin = -(int) (topHeight * value);
                    mTopTabLayout.setLayoutParams(layoutParams);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Toggling is allowed again only when the slide finishes, so the next scroll can
                // reverse it.
                headerToggleEnabled = true;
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

    /**
     * Restores the tab row at once, without animation, and scrolls the grid to the first row. It
     * runs after each load that replaces the list. headerToggleEnabled is left unchanged.
     */
    private void resetToTop() {
        if (!headerVisible) {
            headerVisible = true;
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            mTopTabLayout.setLayoutParams(layoutParams);
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Turns selectedCategories into request parameters. vcIds joins every non-empty vcid with
     * commas; for example, entries 11 and 12 give "11,12". pid comes from the last selected entry,
     * and tagId from the last entry with a vcid or tagid. With nothing selected, all three stay as
     * empty strings.
     */
    private CategoryFilter buildCategoryFilter() {
        CategoryFilter filter = new CategoryFilter();
        StringBuilder sb = new StringBuilder();
        for (NewStyleCategoryEntity.SecondCategory category : selectedCategories) {
            if (!TextUtils.isEmpty(category.vcid)) {
                filter.pid = category.pid;
                filter.tagId = category.tagid;
                sb.append(category.vcid)
                        .append(",");
            } else if (!TextUtils.isEmpty(category.tagid)) {
                filter.pid = category.pid;
                filter.tagId = category.tagid;
            } else {
                filter.pid = category.pid;
            }
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        filter.vcIds = sb.toString();
        return filter;
    }

    /**
     * Fetches the category tree, rebuilds categoryGroups and opens the popup under anchor when at
     * least one group results. The loading dialog and cancel-on-dismiss work the same way as in
     * requestMarkets.
     */
    private void requestCategories(View anchor) {
        categoryRequest = new NewStyleCategoryPresenter(this, new ResultCallback<List<NewStyleCategoryEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<NewStyleCategoryEntity> categories) {
                categoryGroups.clear();
                buildCategories(categories);
                if (categoryGroups.size() > 0) {
                    showCategoryPopup(anchor);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showMessageDialog(getString(R.string.loading_dialog_loading), true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (null != categoryRequest) {
                            categoryRequest.cancel();
                        }
                    }
                });
            }
        }).loadNewStyleCategory();
    }

    /**
     * For each top-level category with children, copies the parent's pid and tagid onto every
     * child, puts an "all" entry with no vcid first, and adds the category as a group. Categories
     * without children are collected in input order into one extra group at the end, with one
     * entry per category. A null or empty input leaves categoryGroups empty. The response's own
     * child lists are modified in place.
     */
    private void buildCategories(List<NewStyleCategoryEntity> categories) {
        if (null != categories && categories.size() > 0) {
            boolean hasOthers = false;
            for (NewStyleCategoryEntity category : categories) {
                if (null != category.secondCateList && category.secondCateList.size() > 0) {
                    for (NewStyleCategoryEntity.SecondCategory c : category.secondCateList) {
                        c.pid = category.pid;
                        c.tagid = category.tagid;
                    }
                    NewStyleCategoryEntity.SecondCategory all = new NewStyleCategoryEntity.SecondCategory();
                    all.vcname = "全部" + category.name;
                    all.pid = category.pid;
                    all.tagid = category.tagid;
                    category.secondCateList.add(0, all);
                    categoryGroups.add(category);
                } else {
                    hasOthers = true;
                }
            }
            if (hasOthers) {
                NewStyleCategoryEntity others = new NewStyleCategoryEntity();
                others.name = "其他类目";
                others.secondCateList = new ArrayList<>();
                for (NewStyleCategoryEntity category : categories) {
                    if (null == category.secondCateList || category.secondCateList.size() == 0) {
                        NewStyleCategoryEntity.SecondCategory sc = new NewStyleCategoryEntity.SecondCategory();
                        sc.vcname = category.name;
                        sc.pid = category.pid;
                        sc.tagid = category.tagid;
                        others.secondCateList.add(sc);
                    }
                }
                categoryGroups.add(others);
            }
        }
    }

    /**
     * Highlights the active sort tab's text and underline and greys out the other tab.
     */
    private void updateSortTabs() {
        if (sortType == SORT_QUALITY) {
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
     * Cancels the running list request, resets page and cursor, and loads page 1 as a full
     * refresh. Every confirmed filter change goes through this method.
     */
    private void reloadList() {
        if (null != listRequest) {
            listRequest.cancel();
        }
        page = 1;
        lastTime = 0;
        loadItems(true, false);
    }

    /**
     * Switches the filter tab icon and text color between the active and idle looks.
     */
    private void updateFilterState(boolean isFilter) {
        if (isFilter) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * Opens a bottom-sheet calendar, one at a time, built around today. It first highlights the
     * committed date with an extra initialDay - 1 days passed to selectRange, for example 2 when
     * initialDay is 3. Tapping a day narrows the highlight to that single day. Confirming copies
     * the tapped day into the current date and reloads the list, even when nothing changed.
     */
    private void showDatePicker() {
        if (null != dateDialog && dateDialog.isShowing()) {
            return;
        }
        dateDialog = new BottomDialogBuilder()
                .createBottomDialogWithHeight(this, R.layout.new_style_select_date_dialog_layout,
                        DensityUtils.dpToPx(this, (float) 500), true, true);
        ImageView closeIv = (ImageView) dateDialog.findViewById(R.id.iv_close);
        final MonthViewLayout monthView = (MonthViewLayout) dateDialog.findViewById(R.id.layout_month_view);
        TextView doneTv = (TextView) dateDialog.findViewById(R.id.tv_confirm);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDatePicker();
            }
        });
        // The date tab shows its open indicator while the sheet is up, and the dismiss listener
        // resets it however the sheet closes.
        updateFilterIndicator(mDateTv, mDateIv, true);
        dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                updateFilterIndicator(mDateTv, mDateIv, false);
            }
        });
        final int[] today = getTodayDate();
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        monthView.buildCalendar(today[0], today[1], today[2], 3);
        monthView.selectRange(currentYear, currentMonth, currentDay, initialDay - 1);
        monthView.setDateSelectListener(new MonthViewLayout.OnDateSelectListener() {
            @Override
            public void onDateSelected(int y, int m, int d) {
                // Each tap clears the earlier highlight and selects only the tapped day, with a
                // range extent of 0.
                monthView.clearSelectedDays();
                selectedYear = y;
                selectedMonth = m;
                selectedDay = d;
                dateSelected = true;
                monthView.selectRange(selectedYear, selectedMonth, selectedDay, 0);
            }
        });
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDatePicker();
                currentYear = selectedYear;
                currentMonth = selectedMonth;
                currentDay = selectedDay;
                // The label and initialDay change only after an explicit day tap. The label reads
                // "今天" when the date equals the today value captured when the sheet opened;
                // otherwise it shows month and day, for example "3月7日".
                if (dateSelected) {
                    initialDay = 1;
                    if (today[0] == currentYear && today[1] == currentMonth && today[2] == currentDay) {
                        mDateTv.setText("今天");
                    } else {
                        mDateTv.setText(currentMonth + "月" + currentDay + "日");
                    }
                }
                reloadList();
                MinerixTracking.trackClick(NewStyleActivity.this, "c_filter_date", currentYear + "-" + currentMonth + "-" + currentDay);
                AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "uptime");
            }
        });
    }

    /**
     * Dropping the reference means the next open builds a fresh sheet with new listeners and a new
     * today value.
     */
    private void dismissDatePicker() {
        if (null != dateDialog && dateDialog.isShowing()) {
            dateDialog.dismiss();
            dateDialog = null;
        }
    }

    /**
     * Toggles an entry in the open category popup. Tapping a selected entry clears just that
     * entry. Selecting an entry with a vcid keeps other vcid entries selected but clears every
     * entry without a vcid in all groups; it also needs a pid, and without one it shows an error
     * toast.
     */
    private void handleCategoryClick(int position, final List<NewStyleCategoryEntity.SecondCategory>
            categories, final LinearLayout container, final NewStyleCategoryAdapter adapter) {
        NewStyleCategoryEntity.SecondCategory category = categories.get(position);
        if (category.isSelect) {
            category.isSelect = false;
            adapter.notifyItemChanged(position);
        } else {
            if (!TextUtils.isEmpty(category.vcid)) {
                if (!TextUtils.isEmpty(category.pid)) {
                    category.isSelect = true;
                    for (NewStyleCategoryEntity c : categoryGroups) {
                        for (NewStyleCategoryEntity.SecondCategory sc : c.secondCateList) {
                            if (TextUtils.isEmpty(sc.vcid)) {
                                sc.isSelect = false;
                            }
                        }
                    }
                } else {
                    ToastUtils.showMessage("数据异常，vcid或pid是空的");
                }
            } else {
                // Selecting an entry without a vcid, such as an "all" entry or an entry in the
                // extra group, makes it the only selection in every group.
                for (NewStyleCategoryEntity c : categoryGroups) {
                    for (NewStyleCategoryEntity.SecondCategory sc : c.secondCateList) {
                        sc.isSelect = sc == category;
                    }
                }
            }
            // After a new selection, every grid in the container is redrawn, because entries in
            // other groups may have changed.
            final int childCount = container.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View v = container.getChildAt(childIndex);
                if (null != v && v instanceof MeasureRecyclerView) {
                    MeasureRecyclerView r = (MeasureRecyclerView) v;
                    if (null != r.getAdapter()) {
                        r.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Switches a tab to the up arrow and highlight color while its popup or sheet is open, and
     * back when it closes.
     */
    private void updateFilterIndicator(TextView tv, ImageView iv, boolean show) {
        if (show) {
            iv.setImageResource(R.drawable.ic_collection_red_up);
            tv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            iv.setImageResource(R.drawable.ic_collection_down);
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Builds the category popup from categoryGroups, with one title and one three-column grid per
     * group. Confirm commits the choices through applyCategoryFilter. Tapping the transparent area
     * closes the popup without applying, and clear only unselects the entries in the popup.
     */
    private void showCategoryPopup(View anchor) {
        if (null != categoryPopup && categoryPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(this, R.layout.new_style_category_pop_layout, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = anchor;
        // The popup opens 5 dp below the tapped tab and does not take focus.
        options.yOffset = DensityUtils.dpToPx(this, 5);
        categoryPopup = PopupBuilder.buildPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCategoryPopShowView.setVisibility(View.GONE);
                updateFilterIndicator(mCategoryTv, mCategoryIv, false);
            }
        });
        mCategoryPopShowView.setVisibility(View.VISIBLE);
        updateFilterIndicator(mCategoryTv, mCategoryIv, true);
        View transParentView = contentView.findViewById(R.id.view_transparent);
        transParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCategoryPopup();
            }
        });

        // Flags are reset from selectedCategories, so choices left unconfirmed in an earlier popup
        // are dropped.
        for (NewStyleCategoryEntity c : categoryGroups) {
            for (NewStyleCategoryEntity.SecondCategory category : c.secondCateList) {
                category.isSelect = selectedCategories.contains(category);
            }
        }

        LinearLayout container = (LinearLayout) contentView.findViewById(R.id.ll_container);
        for (NewStyleCategoryEntity category : categoryGroups) {
            View title = createCategoryTitle(category.name);
            container.addView(title);
            List<NewStyleCategoryEntity.SecondCategory> categories = category.secondCateList;
            if (null != categories && categories.size() > 0) {
                MeasureRecyclerView recyclerView = createCategoryRecycler(categories, container);
                container.addView(recyclerView);
            }
        }
        TextView doneTv = (TextView) contentView.findViewById(R.id.tv_confirm);
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCategoryPopup();
                applyCategoryFilter();
            }
        });
        TextView clearTv = (TextView) contentView.findViewById(R.id.tv_clear);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCategoryViews(container);
            }
        });
    }

    /**
     * Unselects every entry and redraws each grid in the container. The committed selection
     * changes only if confirm is tapped afterwards.
     */
    private void refreshCategoryViews(LinearLayout container) {
        for (NewStyleCategoryEntity c : categoryGroups) {
            for (NewStyleCategoryEntity.SecondCategory category : c.secondCateList) {
                category.isSelect = false;
            }
        }
        final int childCount = container.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View v = container.getChildAt(childIndex);
            if (null != v && v instanceof MeasureRecyclerView) {
                MeasureRecyclerView r = (MeasureRecyclerView) v;
                if (null != r.getAdapter()) {
                    r.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies flagged entries into selectedCategories in group order and labels the tab with their
     * names joined by "、", or with "分类" when none are flagged. It then reloads the list and logs
     * the pid, tagId and vcIds that the request used.
     */
    private void applyCategoryFilter() {
        selectedCategories.clear();
        StringBuilder sb = new StringBuilder();
        for (NewStyleCategoryEntity c : categoryGroups) {
            for (NewStyleCategoryEntity.SecondCategory category : c.secondCateList) {
                if (category.isSelect) {
                    sb.append(category.vcname)
                            .append("、");
                    selectedCategories.add(category);
                }
            }
        }
        if (sb.toString().endsWith("、")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (selectedCategories.size() > 0) {
            mCategoryTv.setText(sb.toString());
        } else {
            mCategoryTv.setText("分类");
        }
        reloadList();
        CategoryFilter categoryFilter = buildCategoryFilter();
        MinerixTracking.trackClick(NewStyleActivity.this, "c_filter_category"
                , "pid=" + categoryFilter.pid + ",tagid=" + categoryFilter.tagId + ",vcid=" + categoryFilter.vcIds);
        AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "cate");
    }

    private void dismissCategoryPopup() {
        if (null != categoryPopup && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;

        }
    }

    /**
     * Builds a group header 32 dp tall, on a single line, with 16 dp side padding.
     */
    private TextView createCategoryTitle(String text) {
        TextView title = new TextView(this);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtils.dpToPx(this, 32)));
        title.setPadding(DensityUtils.dpToPx(this, 16), 0, DensityUtils.dpToPx(this, 16), 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        title.setTextColor(Color.parseColor("#333333"));
        title.setSingleLine(true);
        title.setText(text);
        return title;
    }

    /**
     * Builds one group's three-column grid. Vertical scrolling is turned off so the popup's
     * container scrolls instead, and a change duration of 0 redraws toggled entries without a
     * fade. Taps go to handleCategoryClick with this group's list and adapter.
     */
    private MeasureRecyclerView createCategoryRecycler(List<NewStyleCategoryEntity.SecondCategory>
                                                               categories, final LinearLayout container) {
        final MeasureRecyclerView recyclerView = new MeasureRecyclerView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dpToPx(this, 12);
        layoutParams.rightMargin = DensityUtils.dpToPx(this, 12);
        layoutParams.bottomMargin = DensityUtils.dpToPx(this, 10);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(this, 4)
                , DensityUtils.dpToPx(this, 4)));
        final NewStyleCategoryAdapter adapter = new NewStyleCategoryAdapter(this, categories);
        recyclerView.setAdapter(adapter);
        adapter.setOnCategoryClickListener(new NewStyleCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onClick(int position) {
                handleCategoryClick(position, categories, container, adapter);
            }
        });
        return recyclerView;
    }

    /**
     * Builds the market popup from the cached markets. Flags and the working count come from
     * selectedMarketIds, so unconfirmed changes from an earlier popup are dropped. Confirm commits
     * through confirmMarketFilter, the transparent area closes without applying, and clear resets
     * the flags in the popup.
     */
    private void showMarketPopup(View anchor) {
        if (null != marketPopup && marketPopup.isShowing()) {
            return;
        }
        View contentView = View.inflate(this, R.layout.m_physical_new_style_market_pop_layout, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = anchor;
        options.yOffset = DensityUtils.dpToPx(this, 5);
        marketPopup = PopupBuilder.buildPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
        marketPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMarketPopShowView.setVisibility(View.GONE);
                updateFilterIndicator(mMarketTv, mMarketIv, false);
            }
        });
        mMarketPopShowView.setVisibility(View.VISIBLE);
        updateFilterIndicator(mMarketTv, mMarketIv, true);
        View transparentView = contentView.findViewById(R.id.view_transparent);
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMarketPopup();
            }
        });
        selectedMarketCount = selectedMarketIds.size();
        for (MarketEntity market : markets) {
            market.isSelect = selectedMarketIds.contains(market.bid);
        }
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_market);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(this, 4)
                , DensityUtils.dpToPx(this, 4)));
        final MarketAdapter2 adapter = new MarketAdapter2(this, markets);
        recyclerView.setAdapter(adapter);
        adapter.setOnMarketClickListener(new MarketAdapter2.OnMarketClickListener() {
            @Override
            public void onClick(int position) {
                MarketEntity market = markets.get(position);
                if (!market.isSelect) {
                    // Example: with 4 markets flagged, tapping a fifth shows a toast and leaves it
                    // unselected; unselecting one first frees a slot.
                    if (selectedMarketCount >= 4) {
                        ToastUtils.showMessage("最多选择4个市场进行筛选");
                        return;
                    }
                    market.isSelect = true;
                    selectedMarketCount++;
                } else {
                    market.isSelect = false;
                    selectedMarketCount--;
                }
                adapter.notifyItemChanged(position);
            }
        });
        TextView doneTv = (TextView) contentView.findViewById(R.id.tv_confirm);
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMarketPopup();
                confirmMarketFilter();
            }
        });
        TextView clearTv = (TextView) contentView.findViewById(R.id.tv_clear);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMarketSelection(adapter);
            }
        });
    }

    private void dismissMarketPopup() {
        if (null != marketPopup && marketPopup.isShowing()) {
            marketPopup.dismiss();
            marketPopup = null;
        }
    }

    /**
     * Copies the bid of each flagged market, in list order, into selectedMarketIds and labels the
     * tab with their names joined by "、", or with "市场" when none are flagged. It then reloads the
     * list and logs the new id string.
     */
    private void confirmMarketFilter() {
        selectedMarketIds.clear();
        StringBuilder sb = new StringBuilder();
        for (MarketEntity m : markets) {
            if (m.isSelect) {
                selectedMarketIds.add(m.bid);
                sb.append(m.bname)
                        .append("、");
            }
        }
        if (sb.toString().endsWith("、")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (selectedMarketIds.size() > 0) {
            mMarketTv.setText(sb.toString());
        } else {
            mMarketTv.setText("市场");
        }
        reloadList();
        MinerixTracking.trackClick(NewStyleActivity.this, "c_filter_market", getMarketIdsString());
        AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "market");
    }

    /**
     * Resets the working count to 0 along with the flags, so the limit check still matches what
     * the popup shows.
     */
    private void clearMarketSelection(MarketAdapter2 adapter) {
        selectedMarketCount = 0;
        for (MarketEntity market : markets) {
            market.isSelect = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Single handler for every tab, routed by view id, which does nothing while clickable is
     * false. The sort tabs reload only when the order actually changes. The market and category
     * tabs open their cached popup, or fetch the data first when nothing is cached.
     */
    @OnClick({R.id.rl_default, R.id.rl_time, R.id.ll_filter, R.id.ll_date, R.id.ll_market
            , R.id.ll_category, R.id.fl_favorite_into})
    public void tabClick(View view) {
        if (!clickable) return;
        switch (view.getId()) {
            case R.id.rl_default:
                if (sortType != SORT_QUALITY) {
                    sortType = SORT_QUALITY;
                    updateSortTabs();
                    reloadList();
                    MinerixTracking.trackClick(NewStyleActivity.this, "c_filter_sort", "0");
                    AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "quality");
                }
                break;
            case R.id.rl_time:
                if (sortType != SORT_TIME) {
                    sortType = SORT_TIME;
                    updateSortTabs();
                    reloadList();
                    MinerixTracking.trackClick(NewStyleActivity.this, "c_filter_sort", "20");
                    AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "up_time");
                }
                break;
            case R.id.ll_filter:
                if (null != filterBusiness) {
                    filterBusiness.restoreFilters();
                }
                mFilterMenuLayout.open();
                // The first time the filter menu opens, the red-dot flag is stored and the dot is
                // hidden, so it does not come back on later launches.
                boolean filterPoint = SharedPrefs.getBoolean("com.draletia.vvic.shop.send.popularize.redpoint");
                if (!filterPoint) {
                    mFilterPointView.setVisibility(View.GONE);
                    SharedPrefs.putBoolean("com.draletia.vvic.shop.send.popularize.redpoint", true);
                }
                MinerixTracking.trackClick(NewStyleActivity.this, "c_filter", null);
                AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "sort", "screen");
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_market:
                if (null != markets && markets.size() > 0) {
                    showMarketPopup(view);
                } else {
                    requestMarkets(view);
                }
                break;
            case R.id.ll_category:
                if (null != categoryGroups && categoryGroups.size() > 0) {
                    showCategoryPopup(view);
                } else {
                    requestCategories(view);
                }
                break;
            case R.id.fl_favorite_into:
                // Opens the favorites screen through the ARouter path and logs the entrance click.
                ARouter.getInstance().build("/app/CollectionActivity").navigation();
                MinerixTracking.trackClickInSection(this, "new", "c_favitem_entrance", "-");
                break;
        }
    }

    /**
     * Runs in two phases. For the first 500 ms the favorite icon grows to 1.5x and back while the
     * add label is held at alpha 0. Then, over 1000 ms, the label rises 148 px, doubles in size
     * and fades from 1 to 0.
     */
    private void playFavoriteAddAnimation() {
        ObjectAnimator translationAObj = ObjectAnimator.ofFloat(mMyFavoriteAddA, "translationY", 0.0f, -148.0f);
        ObjectAnimator alphaAObj = ObjectAnimator.ofFloat(mMyFavoriteAddA, "alpha", 0.0f, 0.0f);
        ObjectAnimator alphaAObj2 = ObjectAnimator.ofFloat(mMyFavoriteAddA, "alpha", 1.0f, 0.0f);
        ObjectAnimator scaleAXAnim = ObjectAnimator.ofFloat(mMyFavoriteAddA, "scaleX", 1.0f, 2.0f);
        ObjectAnimator scaleAYAnim = ObjectAnimator.ofFloat(mMyFavoriteAddA, "scaleY", 1.0f, 2.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mMyFavoriteIv, "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mMyFavoriteIv, "scaleY", 1.0f, 1.5f, 1.0f);
        translationAObj.setDuration(1000);
        alphaAObj2.setDuration(1000);
        scaleAXAnim.setDuration(1000);
        scaleAYAnim.setDuration(1000);
        scaleXAnim.setDuration(500);
        scaleYAnim.setDuration(500);
        alphaAObj.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        // Each before() call attaches to the first play() node, so the four second-phase animators
        // all start together once that node ends.
        set.play(scaleXAnim).with(scaleYAnim).with(alphaAObj).before(translationAObj)
                .before(alphaAObj2).before(scaleAXAnim).before(scaleAYAnim);
        set.start();
    }

    /**
     * Over 100 ms, slides the favorite entrance 90 px to the right and dims it to 0.4. The
     * animation always starts from the fully shown state, so a repeated call snaps back there
     * before sliding again.
     */
    private void hideFavoriteButton() {
        ObjectAnimator translationXObj = ObjectAnimator.ofFloat(mMyFavoriteTv, "translationX", 0.0f, 90.0f);
        ObjectAnimator alphaObj = ObjectAnimator.ofFloat(mMyFavoriteTv, "alpha", 1.0f, 0.4f);
        translationXObj.setDuration(100);
        alphaObj.setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationXObj, alphaObj);
        set.start();
    }

    /**
     * Reverses hideFavoriteButton over 100 ms, always starting from the hidden state.
     */
    private void showFavoriteButton() {
        ObjectAnimator translationXObj = ObjectAnimator.ofFloat(mMyFavoriteTv, "translationX", 90.0f, 0.0f);
        ObjectAnimator alphaObj = ObjectAnimator.ofFloat(mMyFavoriteTv, "alpha", 0.4f, 1.0f);
        translationXObj.setDuration(100);
        alphaObj.setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationXObj, alphaObj);
        set.start();
    }

    /**
     * Stamps each item with a request number, made of the prefix and the current time in
     * milliseconds, and an expose number that adds the item id. For example, prefix "a", time 1000
     * and id 42 give "a1000" and "a100042". It then sends one c_request event that lists each
     * item's eventStr joined by commas and carries algo, so algo must already hold this response's
     * value.
     */
    private void reportRequest(List<NewStyleEntity.Item> list) {
        String requestPrefix = ScreenMetrics.requestPrefix;
        String requestNo = requestPrefix + System.currentTimeMillis();
        StringBuilder itemList = new StringBuilder();
        for (NewStyleEntity.Item item : list) {
            item.request_no = requestNo;
            item.expose_no = requestNo + item.id;
            itemList.append(item.eventStr)
                    .append(",");
        }
        if (itemList.toString().endsWith(",")) {
            itemList.deleteCharAt(itemList.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(NewStyleActivity.this
                , "c_request", null, null, "algo=" + algo + ";request_no=" + requestNo + ";item_list=" + itemList.toString());
    }

    /**
     * Fields default to empty strings, so a request made with no category selected sends empty
     * values, not null.
     */
    private static class CategoryFilter {
        String pid = "";
        String tagId = "";
        String vcIds = "";
    }

    /**
     * Opens the model panel from the cached model list, or fetches the list first when none is
     * cached; requestModels opens the panel on success.
     */
    private class ModelFilterListener implements NewStyleFilterBusiness.OnModelPanelClickListener {
        @Override
        public void onModelPanelClick() {
            if (null != filterBusiness.models && filterBusiness.models.size() > 0) {
                filterBusiness.showModelFilter();
            } else {
                requestModels();
            }
            MinerixTracking.trackClick(NewStyleActivity.this, "c_model", null);
        }
    }

    /**
     * The retry button repeats a full first-page load only when a network connection is reported;
     * otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(NewStyleActivity.this)) {
                loadItems(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * When the filter menu is confirmed, closes it, updates the filter tab's look and reloads page
     * 1.
     */
    private class FilterChangeListener implements NewStyleFilterBusiness.OnConfirmListener {
        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();
            updateFilterState(filterBusiness.hasActiveFilter());
            reloadList();
            // One analytics event is sent for each active option: price when either price bound is
            // set, merge when spamState is not 0, and video when the video filter is on.
            if (!TextUtils.isEmpty(filterBusiness.startPrice) || !TextUtils.isEmpty(filterBusiness.endPrice)) {
                AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "option", "price");
            }
            if (filterBusiness.spamState != 0) {
                AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "option", "merge");
            }
            if (filterBusiness.videoFilter) {
                AnalyticsUtils.onEvent(NewStyleActivity.this, "newitem", "option", "video");
            }
        }
    }

}
