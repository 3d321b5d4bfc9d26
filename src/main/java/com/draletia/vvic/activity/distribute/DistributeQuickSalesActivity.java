/*
 * Shows a paged two-column grid of distribution goods under a collapsing cover banner, with sort
 * tabs and market/category filters that reload the list from page one. initView binds the views,
 * and initData wires the app bar, tabs, grid and filters before the first loadGoods call. Every
 * load goes through loadGoods: it cancels the previous request and asks DistributeGoodsPresenter
 * for a page using the shared sortKey, pageNo and filter fields. On success it either replaces or
 * appends to itemList, the list the grid adapter reads. It also stamps request_no/expose_no on the
 * new items, which later click and exposure tracking reads back.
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
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.adapter.DistributeGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SearchResultFilterHelper2;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;
import app.constants.ScreenMetrics;
import appbar.AppBarStates;
import service.api.UdeskImService;
import toast.ToastUtils;
import bi.BiPage;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener, grid scroll listener and header/footer item listener,
 * so the refresh layout and adapter wrapper call straight back into this activity.
 */
@BiPage(biPageName = "stock_item_list")
public class DistributeQuickSalesActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, HeaderFooterAdapter.ItemClickListener {
    /**
     * Sort tags are attached to the navigation tabs and come back through onTabSelected as
     * sortKey, which is sent unchanged to the presenter; toSortCode turns them into numeric codes
     * only for click tracking.
     */
    private static final String DEFAULT_SORT = "default";
    private static final String PRICE_ASC = "price-asc";
    private static final String PRICE_DESC = "price-desc";
    private static final String HOT_DESC = "hot-desc";
    private static final String UP_TIME_DESC = "up_time-desc";
    /**
     * Intent extra key written by start and read in initView as the page title.
     */
    private static final String TITLE_KEY = "get_title_key";

    /**
     * View references are all assigned in initView; the init* methods and callbacks use them only
     * after that.
     */
    PullToRefreshRecyclerView refreshLayout;
    VVICStateView stateView;

    View backToTopView;
    View topTabContainer;
    ImageView consultIcon;
    ImageView coverImage;
    TitleBar titleBar;
    NavigationTabLayout navigationTabLayout;
    Toolbar toolbar;
    AppBarLayout appBarLayout;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapterWrapper;
    /**
     * The same list instance is handed to DistributeGoodsAdapter in initRecyclerView, so loadGoods
     * changes it in place and calls notifyDataSetChanged rather than replacing it.
     */
    private List<DistributeGoodsEntity.Item> itemList = new ArrayList<>();
    /**
     * Handle of the in-flight request; loadGoods cancels it before starting a new one so a late
     * response cannot land on a list that was reset for other filters.
     */
    private AsyncSubscription requestTask;

    /**
     * Filter values sent with every request; pid, tagId and marketId start null and vcid starts
     * empty until the filter helper reports a choice.
     */
    private String pid;
    private String tagId;
    private String vcid = "";
    private String marketId;
    private String titleText;
    /**
     * Page number for the next request; onSuccess increments it only while more pages remain, and
     * resetAndLoad and onLoadMore set it back to 1.
     */
    private int pageNo = 1;
    private String sortKey = DEFAULT_SORT;

    private SearchResultFilterHelper2 filterPopup;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be opened from a non-activity Context such as an
     * application context.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, DistributeQuickSalesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }

    /**
     * Empty or null gives null, each known tag gives its code (for example PRICE_DESC gives "11"),
     * and any other tag falls through to an empty string.
     */
    private String toSortCode(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        switch (key) {
            case DEFAULT_SORT:
                return "0";
            case UP_TIME_DESC:
                return "20";
            case HOT_DESC:
                return "30";
            case PRICE_ASC:
                return "10";
            case PRICE_DESC:
                return "11";
        }
        return "";
    }

    /**
     * showSkeleton means a first-page style load that replaces the list, and isManualRefresh
     * routes errors to the refresh layout. The callers use three combinations: (true,false) from
     * initData, resetAndLoad and retry; (false,false) from onRefresh, which appends; and
     * (true,true) from onLoadMore.
     */
    private void loadGoods(final boolean showSkeleton, final boolean isManualRefresh) {
        if (requestTask != null) {
            requestTask.cancel();
        }

        requestTask = new DistributeGoodsPresenter().fetchDistributeGoodsByPid(this, new ResultCallback<DistributeGoodsEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // Appending loads and manual refreshes report the error inline through the refresh
                // layout. A full reload instead replaces the page with a state view and collapses
                // the app bar without animation, so the error view is not pushed down by the
                // cover.
                if (!showSkeleton || isManualRefresh) {
                    refreshLayout.setLoadException(apiError2.getErrorMsg());
                } else {
                    // The error code alone picks between the network-error view and the generic
                    // failure view; both get a RetryStateListener that reloads from the current
                    // filters.
                    if (apiError2.getErrorCode() == -50_005) {
                        stateView.showNetworkError(new RetryStateListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryStateListener());
                    }
                    appBarLayout.setExpanded(false, false);
                }
            }

            @Override
            public void onSuccess(DistributeGoodsEntity entity) {
                if (entity != null) {
                    // pageNo is read before it is incremented below, so the banner image is loaded
                    // only for the response to a first-page request.
                    if (pageNo == 1) {
                        ImageLoader.getInstance().loadUrl(DistributeQuickSalesActivity.this, entity.bannerImg)
                                .into(coverImage);
                    }
                    List<DistributeGoodsEntity.Item> items = entity.itemList.recordList;
                    if (items != null && items.size() > 0) {
                        refreshLayout.setScrollLoadEnabled(true);
                        // With pageNo 1 and pageCount 3, pageNo becomes 2 and finishLoad gets
                        // true; once pageNo reaches 3 it gets false. The first argument is true
                        // only while another page remains.
                        if (pageNo < entity.itemList.pageCount) {
                            pageNo++;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                        // A full reload clears and refills the shared list and jumps to the top
                        // without expanding the app bar; an append just adds the page. Both
                        // branches call reportRequest, which stamps tracking numbers onto the same
                        // objects the adapter now holds.
                        if (showSkeleton) {
                            itemList.clear();
                            itemList.addAll(items);
                            adapterWrapper.notifyDataSetChanged();
                            scrollToTop(false);
                            reportRequest(items);
                        } else {
                            itemList.addAll(items);
                            reportRequest(items);
                            adapterWrapper.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the sold-out empty view with its own image and
                        // text; an empty later page only ends scroll loading.
                        if (pageNo == 1) {
                            stateView.showEmptyView(view -> {
                                TextView textView = view.findViewById(R.id.tv_empty);
                                ImageView imageView = view.findViewById(R.id.iv);
                                imageView.setImageResource(R.drawable.empty_quick_item);
                                textView.setText(getString(R.string.m_physical_goods_sold_out));
                            });
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isManualRefresh) {
                    if (showSkeleton) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (showSkeleton && !isManualRefresh) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }, sortKey, pageNo, marketId, pid, tagId, vcid);
    }

    /**
     * titleText comes from the intent read in initView, and the default hot-product string is used
     * when that is empty. White text and icons on a transparent bar suit the expanded state over
     * the cover image.
     */
    @Override
    protected int initTitleBar() {
        titleText = TextUtils.isEmpty(titleText) ? getString(R.string.m_physical_str_today_hot_product) : titleText;
        titleBar.setCenterTextViewContent(titleText);
        titleBar.setBgColor(Color.TRANSPARENT);
        titleBar.setCenterTextViewColor(Color.parseColor("#FFFFFFFF"));
        titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        consultIcon.setImageResource(R.drawable.ic_consult_white);
        consultIcon.setOnClickListener(this::onConsultClick);

        return -1;
    }

    /**
     * Pads the toolbar under the status bar, then restyles the bar as the app bar collapses.
     */
    private void initImmersiveBar() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int expanded) {
                // Reaching the collapsed state forces the dark title and return icon, even if the
                // offset callback has not run the partial branch.
                if (state == CollapseState.EXPANDED) {
                    // 展开状态
                } else if (state == CollapseState.COLLAPSED) {
                    titleBar.setCenterTextViewColor(Color.parseColor("#1E1E1E"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offsetPercent) {
                // At offset 0 or less the bar is fully transparent with white content. Between 0
                // and 1 the background blends from transparent white toward opaque white by that
                // fraction, so 0.5 passes rate 0.5, and the content switches to dark. At 1 or more
                // only the background is set to opaque white.
                if (offsetPercent <= 0) {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    titleBar.setCenterTextViewColor(Color.parseColor("#FFFFFFFF"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
                    consultIcon.setImageResource(R.drawable.ic_consult_white);
                } else if (offsetPercent < 1) {
                    float rate = offsetPercent / 1;
                    int barColor = ColorBlendUtils.blendColors(rate, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"));
                    toolbar.setBackgroundColor(barColor);
                    titleBar.setCenterTextViewColor(Color.parseColor("#1E1E1E"));
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return);
                    consultIcon.setImageResource(R.drawable.ic_consult_grey);
                } else {
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
            }
        });
    }

    /**
     * Both callbacks store the new filter value, restart from page one, then send a click event
     * built from the stored values.
     */
    private void initFilterBar() {
        filterPopup = new SearchResultFilterHelper2(this, SearchResultFilterHelper2.CODE_SIX, new SearchResultFilterHelper2.FilterChangeListener() {
            @Override
            public void onCategoryChanged(int pid, int tagId, String vcid) {
                // A zero id becomes an empty string, so pid 0 with tagId 12 is sent as pid "" and
                // tagId "12", and tracked as "pid=,tagid=12,vcid=…".
                DistributeQuickSalesActivity.this.pid = pid == 0 ? "" : String.valueOf(pid);
                DistributeQuickSalesActivity.this.tagId = tagId != 0 ? String.valueOf(tagId) : "";
                DistributeQuickSalesActivity.this.vcid = vcid;
                resetAndLoad();
                String item = "pid=" + DistributeQuickSalesActivity.this.pid + "," +
                        "tagid=" + DistributeQuickSalesActivity.this.tagId + "," +
                        "vcid=" + DistributeQuickSalesActivity.this.vcid;
                MinerixTracking.trackClick(DistributeQuickSalesActivity.this, "stock_item_list", "c_filter_category", item, null, null);
            }

            @Override
            public void onMarketChanged(String marketId) {
                DistributeQuickSalesActivity.this.marketId = marketId;
                resetAndLoad();
                MinerixTracking.trackClick(DistributeQuickSalesActivity.this, "stock_item_list", "c_filter_market", marketId, null, null);
            }
        });

        findViewById(R.id.ll_market).setOnClickListener(this::onMarketClick);
        findViewById(R.id.ll_category).setOnClickListener(this::onCategoryClick);

        if (filterPopup != null) {
            filterPopup.setMarketPanel(findViewById(R.id.view_market_pop_show));
            filterPopup.setCategoryPanel(findViewById(R.id.view_category_pop_show));
            filterPopup.setMarketLabel((TextView) findViewById(R.id.tv_market));
            filterPopup.setMarketArrow((ImageView) findViewById(R.id.iv_market));
            filterPopup.setCategoryLabel((TextView) findViewById(R.id.tv_category));
            filterPopup.setCategoryArrow((ImageView) findViewById(R.id.iv_category));
        }
    }

    /**
     * Builds four sort tabs with the default tab preselected. The price tab has two tags and
     * alternating icons, so one tab can deliver either ascending or descending price.
     */
    private void initNavigationTabs() {
        List<NavigationTabItem> tabItemList = new ArrayList<>();
        tabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setSelectedTag(DEFAULT_SORT)
                .build());
        // Sends a default-sort click event once while the tabs are built, matching the preselected
        // first tab.
        MinerixTracking.trackClick(this, "stock_item_list", "c_filter_sort", "0", null, null);
        tabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedTag(HOT_DESC)
                .build());
        tabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedIcon(R.drawable.ic_sort_type_asc)
                .setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setSelectedTag(PRICE_ASC)
                .setNormalTag(PRICE_DESC)
                .build());
        tabItemList.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_new))
                .setSelectedTag(UP_TIME_DESC)
                .build());

        navigationTabLayout.setNavigationList(tabItemList);
        navigationTabLayout.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index, String tag, NavigationTabItem newTab, int previousIndex, NavigationTabItem preTab) {
                // The tag from the layout becomes sortKey before resetAndLoad reads it, so the new
                // request uses the chosen sort.
                sortKey = tag;
                resetAndLoad();
                MinerixTracking.trackClick(DistributeQuickSalesActivity.this, "stock_item_list", "c_filter_sort", toSortCode(sortKey), null, null);
            }

            @Override
            public void onTabLocked() {

            }
        });
    }

    /**
     * Wraps the goods adapter in the header/footer adapter and lays it out in two columns. It then
     * shows a grid skeleton over the list until the first load resolves.
     */
    private void initRecyclerView() {
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnScrollChangeListener(this);

        DistributeGoodsAdapter goodsAdapter = new DistributeGoodsAdapter(this, itemList);
        adapterWrapper = new HeaderFooterAdapter(goodsAdapter);
        // Span count 2 is what onScrollChanged relies on when it divides the position by 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterWrapper);
        adapterWrapper.setClickListener(this);

        goodsAdapter.setOnItemViewClickListener(new DistributeGoodsAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(DistributeGoodsEntity.Item item, int position) {
                if (position > itemList.size()) {
                    return;
                }
                // Uses the request_no and expose_no that reportRequest stamped on the item when
                // its page arrived.
                MinerixTracking.trackClick(DistributeQuickSalesActivity.this, "stock_item_list", "c_item", itemList.get(position).itemId,null, MinerixSegments.build("request_no=" + item.request_no, "expose_no=" + item.expose_no));

            }
        });

        stateView.showGridSkeleton(recyclerView, adapterWrapper, null);
    }

    /**
     * Expanding the app bar as well as scrolling brings the cover banner back into view.
     */
    @SensorsDataInstrumented
    private void onToTopClick(View v) {
        scrollToTop(true);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMarketClick(View v) {
        if (filterPopup != null) {
            filterPopup.onMarketFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCategoryClick(View v) {
        if (filterPopup != null) {
            filterPopup.onCategoryFilterClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up the chat service through ARouter by path; if no implementation is registered,
     * navigation returns null and the click only records the view click.
     */
    @SensorsDataInstrumented
    private void onConsultClick(View v) {
        UdeskImService service = (UdeskImService) ARouter.getInstance()
                .build("/app_service/IUdeskIMBusinessService")
                .navigation();
        if (service != null) {
            service.openChat(this, "143851");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * request_no is the ScreenMetrics prefix plus the current time in milliseconds, shared by the
     * whole page. Each item's expose_no appends its itemId, so items "a" and "b" give item_list
     * "a,b" after the trailing comma is removed.
     */
    private void reportRequest(List<DistributeGoodsEntity.Item> items) {
        String request_no = ScreenMetrics.PREFIX + System.currentTimeMillis();
        StringBuilder item_list = new StringBuilder();
        for (DistributeGoodsEntity.Item item : items) {
            item.request_no = request_no;
            item.expose_no = request_no + item.itemId;
            item_list.append(item.itemId).append(",");
        }

        // Only a non-empty loop leaves a trailing comma; an empty list leaves item_list empty and
        // nothing is deleted.
        if (item_list.toString().endsWith(",")) {
            item_list.deleteCharAt(item_list.length() - 1);
        }
        MinerixTracking.trackEvent(
                this,
                "item_detail",
                "c_request",
                null,
                MinerixSegments.build("request_no=" + request_no,
                        "item_list=" + item_list.toString())
        );
    }

    /**
     * Without animation only the list moves and the app bar keeps its state; with it the app bar
     * is also expanded.
     */
    private void scrollToTop(boolean withAnimation) {
        recyclerView.scrollToPosition(0);
        if (withAnimation) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Page one plus a full reload makes the next success replace the list rather than append to
     * it.
     */
    private void resetAndLoad() {
        pageNo = 1;
        loadGoods(true, false);
    }

    /**
     * The layout must be set before findView can resolve the ids, and titleText must be read here
     * for initTitleBar to use it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_distribute_quick_sales);
        titleText = getIntent().getStringExtra(TITLE_KEY);
        refreshLayout = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        backToTopView = findView(R.id.list_to_top);
        topTabContainer = findView(R.id.ll_top_tab);
        consultIcon = (ImageView) findView(R.id.iv_im);
        coverImage = (ImageView) findView(R.id.iv_cover);
        titleBar = (TitleBar) findView(R.id.title_bar);
        navigationTabLayout = (NavigationTabLayout) findView(R.id.top_nav_tab_layout);
        toolbar = (Toolbar) findView(R.id.toolbar);
        appBarLayout = (AppBarLayout) findView(R.id.appbar_Layout);
    }

    /**
     * The tabs, grid adapter and filters are set up before the first loadGoods, because its
     * callbacks touch adapterWrapper, stateView and the refresh layout.
     */
    @Override
    protected void initData() {
        initImmersiveBar();

        initNavigationTabs();

        initRecyclerView();

        initFilterBar();

        // Stays hidden until onScrollChanged measures at least ScreenMetrics.THRESHOLD.
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(this::onToTopClick);

        loadGoods(true, false);
    }

    /**
     * Keeps the current pageNo and appends, using the full (false,false) path with inline error
     * reporting.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(false, false);
    }

    /**
     * It stops the gesture with a toast when there is no network or a load is already running.
     * Otherwise it restarts from page one as a manual refresh, which replaces the list on success.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        pageNo = 1;
        loadGoods(true, true);
    }

    /**
     * Estimates the scroll distance from the first visible cell, treating every row as the same
     * height and two cells per row. For example, position 6 with row height 300 and top offset
     * -120 gives 3*300+120 = 1020, which is then compared with ScreenMetrics.THRESHOLD.
     */
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(position);
        if (child != null) {
            // Approximate scrolled distance of the two-column grid
            int childHeight = child.getHeight() + layoutManager.getTopDecorationHeight(child);
            int offset = child.getTop() - layoutManager.getTopDecorationHeight(child);
            int totalHeight = (position / 2) * childHeight + (-offset);

            backToTopView.setVisibility(totalHeight >= ScreenMetrics.THRESHOLD ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Although the wrapper calls this on item clicks, it sends an exposure event with the item's
     * index and the tracking numbers from reportRequest. Positions at or beyond the list size,
     * such as headers or footers, are ignored.
     */
    @Override
    public void onItemClicked(int p) {
        if (p >= itemList.size()) {
            return;
        }
        ListExposureReporter.trackExposureWithIndexAndSegment(
                this,
                "stock_item_list",
                "e_item",
                itemList.get(p).itemId,
                IndexUtils.makeIndexPair(p),
                MinerixSegments.build("request_no=" + itemList.get(p).request_no,
                        "expose_no=" + itemList.get(p).expose_no)
        );
    }

    /**
     * Retry reloads only when the network is available, so a tap while still offline just shows a
     * toast and leaves the error view in place.
     */
    private class RetryStateListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(DistributeQuickSalesActivity.this)) {
                loadGoods(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
