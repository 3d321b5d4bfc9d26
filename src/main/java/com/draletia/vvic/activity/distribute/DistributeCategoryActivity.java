/*
 * Shows a two-column, pull-to-refresh grid of goods for one category, with four sort tabs and a
 * horizontal market selector that is filled from the first page of results. Tab changes, market
 * picks, retries and pulls all end in loadGoods. That method sends the shared pageNum, sortType,
 * selectedMarket and mCategoryId to DistributeGoodsPresenter, and its callbacks update items, the
 * state view and the refresh footer. pageNum is both the page sent and the cursor advanced on
 * success, so the tab, market and pull-up paths reset it to 1 before loading. The category name
 * and id come from the launching intent, and the id also tags the tracking calls.
 */
package com.draletia.vvic.activity.distribute;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.lorlavik.module.base.eventbus.ListRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.adapter.DistributeGoodsListAdapter;
import com.draletia.vvic.activity.distribute.adapter.MarketSelectorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.constants.ScreenMetrics;
import service.api.UdeskImService;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/physical/DistributeCategoryActivity")
@BiPage(biPageName = "item_category_list")
public class DistributeCategoryActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    View toTopView;
    TitleBar titleBar;

    TabLayout tabLayout;
    RecyclerView addressRecyclerView;

    /**
     * Filled by ARouter's inject call in initView from the intent extra of the same name, and
     * shown as the title.
     */
    @Autowired
    String mCategoryName;
    /**
     * Category id from the intent; it is sent with every goods request and embedded in
     * getMinerixParams and buildPageParam.
     */
    @Autowired
    String mCategoryId;

    /**
     * Inner grid adapter; handleTabEvent turns its show flag on only for the third tab, and it
     * carries the page-param suffix set in initRecyclerView.
     */
    private DistributeGoodsListAdapter distributeAdapter;

    private RecyclerView recyclerView;
    /**
     * Header/footer wrapper around distributeAdapter; the RecyclerView holds this one, so data
     * changes are notified through it.
     */
    private HeaderFooterAdapter goodsAdapter;
    private AsyncSubscription requestDisposable;

    /**
     * List handed to distributeAdapter; onSuccess clears or appends to it, and the exposure
     * reports read it.
     */
    private List<DistributeGoodsEntity.Item> items = new ArrayList<>();
    /**
     * Page to request next. loadGoods sends the current value, and onSuccess increments it only
     * while it is below the server's pageCount.
     */
    private int pageNum = 1;
    /**
     * sortType is the sort key sent to the server and is set per tab; selectedMarket stays null
     * until a market is picked, then holds that market's id.
     */
    private String sortType = "default", selectedMarket;
    /**
     * Direction of the price tab: true after the tab is selected or toggled to ascending, false
     * after a descending toggle or after leaving the tab.
     */
    private boolean priceAscending;

    /**
     * Order matters here: the tab listener must be attached before a tab is selected, and
     * distributeAdapter must already exist because handleTabEvent uses it.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initTabs();
        initRecyclerView();
        initSelectorList();
        // The tabs were added unselected, so selecting tab 0 fires onTabSelected, which resets
        // paging and makes the first loadGoods(true, false) call.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Sets the category name as the title and a right-hand consult icon, passed as its resource id
     * in string form, whose click opens the chat.
     */
    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(mCategoryName);
        titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_consult_grey));
        titleBar.setRightLayoutListener(this::onContactClicked);
        return 1;
    }

    /**
     * Page-level tracking parameters: a single "id" entry holding mCategoryId.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCategoryId);
        return map;
    }

    /**
     * Pull-down handler: loads the page at the current pageNum without clearing, so its results
     * are appended to items.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(false, false);
    }

    /**
     * Pull-up handler. When offline, or when a load-more is already running, it resets the refresh
     * widget, shows a toast and stops. Otherwise it reports exposure of the current items and
     * reloads from page 1 as a clearing scroll load, so items are replaced and the loading
     * callbacks drive refreshView rather than stateView.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        //不放网络状态则没网上拉刷新
        if (!NetworkUtils.isConnected(this)) {
            this.refreshView.refresh();
            ToastUtils.showText("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        }
        //处于刷新中,重新设置下刷新
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            //显示toast,提示刷新
            ToastUtils.showTextRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // 上拉之前的曝光埋点
        ListExposureReporter.reportListExposure(this, items, goodsAdapter, "e_item", "itemId",
                null, null);

        this.pageNum = 1;
        loadGoods(true, true);
    }

    /**
     * Estimates how far the grid has scrolled and shows the back-to-top button once that reaches
     * one screen height. With two columns, position / 2 is the row index. For example, first
     * visible position 10, item height 300, decoration 10 and top -50 give 5 * 310 + (10 + 50) =
     * 1610 px. The estimate assumes all rows share the first visible row's height.
     */
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        //获取可视的第一个view
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        //当前位置的view的高度
        View topView = manager.findViewByPosition(firstVisiblePosition);
        // findViewByPosition can return null, for example before layout; the button is then left
        // as it was.
        if (topView != null) {
            int itemHeight = topView.getHeight();
            //间隔得高度
            int dividerHeight = manager.getTopDecorationHeight(topView);
            int i = (firstVisiblePosition / 2) * (itemHeight + dividerHeight) + (dividerHeight - topView.getTop());
            toTopView.setVisibility(i >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the layout, then injects the intent extras so mCategoryName and mCategoryId are filled,
     * then binds the views. The back-to-top button starts hidden until onScrollChanged shows it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_distribute_category);

        ARouter.getInstance().inject(this);

        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        toTopView = findView(R.id.list_to_top);
        titleBar = (TitleBar) findView(R.id.title_bar);
        tabLayout = (TabLayout) findView(R.id.tablayout);
        addressRecyclerView = (RecyclerView) findView(R.id.rv_selector_address);

        toTopView.setVisibility(View.GONE);
        toTopView.setOnClickListener(this::onScrollToTopClicked);
    }

    /**
     * Unregisters from EventBus only if registered, then sends a final exposure report for the
     * items still listed, tagged with the page param, before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ListExposureReporter.reportListExposure(this, items, goodsAdapter, "e_item", "itemId",
                null, buildPageParam());

        super.onDestroy();
    }

    /**
     * Redraws the grid on a list-refresh event, but only in the process with the given name and
     * only for a non-null event; items are not reloaded.
     */
    @Subscribe
    public void onEventMainThread(ListRefreshEvent event) {
        if ("com.soukuanwang.vvic".equals(AppUtils.getProcessName(this))) {
            if (event != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds four fixed tabs, none selected, where only the last (price) tab shows a sort icon. All
     * three callbacks go through handleTabEvent with the codes 0 selected, 1 unselected and 2
     * reselected.
     */
    private void initTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("\u7efc\u5408", false)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("\u9500\u91cf", false)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("\u4e0a\u65b0", false)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("\u4ef7\u683c", true)), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                handleTabEvent(tab, 2);
            }

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                handleTabEvent(tab, 0);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                handleTabEvent(tab, 1);
            }
        });
    }

    /**
     * Horizontal list for the market selector; its adapter is attached later by showMarkets once a
     * first page arrives.
     */
    private void initSelectorList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        addressRecyclerView.setLayoutManager(manager);
    }

    /**
     * Wires the pull-to-refresh grid: two columns, distributeAdapter wrapped in goodsAdapter, and
     * a skeleton shown until the state view changes. buildPageParam is read here, so the intent
     * extras must already be injected.
     */
    private void initRecyclerView() {
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        refreshView.setOnScrollChangeListener(this);

        distributeAdapter = new DistributeGoodsListAdapter(this, items);
        distributeAdapter.setSuffix(buildPageParam());

        goodsAdapter = new HeaderFooterAdapter(distributeAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);
        stateView.showGridSkeleton(recyclerView, goodsAdapter, null);
    }

    /**
     * Inflates one tab view with its title; the sort icon is visible only when containIcon is
     * true.
     */
    private View createTabView(String text, boolean containIcon) {
        View view = LayoutInflater.from(this).inflate(R.layout.m_physical_tablayout_item_layout2, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        tv_title.setText(text);
        iv_icon.setVisibility(containIcon ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * tab事件分发统一处理
     *
     * @param tab         tab
     * @param handleWhich 要处理的哪个事件：0选择；1非选择；2.重复选择
     */
    private void handleTabEvent(TabLayout.Tab tab, int handleWhich) {
        // Every tab event resets paging, unselect included, so the next load starts at page 1. The
        // divider under a tab is hidden only when that tab is unselected.
        pageNum = 1;
        int position = tab.getPosition();
        tab.getCustomView().findViewById(R.id.view_divider).setVisibility(handleWhich == 1 ? View.INVISIBLE : View.VISIBLE);
        distributeAdapter.setShowFlag(false);
        // param is the sort code sent to tracking; it stays "0" when the price tab is unselected.
        String param = "0";
        switch (position) {
            case 0:
                param = "0";
                sortType = "default";
                break;
            case 1:
                param = "30";
                sortType = "hot-desc";
                break;
            case 2:
                distributeAdapter.setShowFlag(true);
                param = "20";
                sortType = "up_time-desc";
                break;
            // The price tab cycles its direction. Select always starts ascending (param 10), and
            // each reselect toggles it, e.g. asc to desc (11) to asc (10). Reselect loads here
            // because the handleWhich == 0 load below does not run for it. Unselect resets the
            // icon and direction without loading.
            case 3:
                sortType = "price-asc";
                ImageView iv_icon = tab.getCustomView().findViewById(R.id.iv_icon);
                if (handleWhich == 0) {
                    priceAscending = true;
                    iv_icon.setImageResource(R.drawable.ic_sort_type_asc);
                    param = "10";
                } else if (handleWhich == 1) {
                    priceAscending = false;
                    iv_icon.setImageResource(R.drawable.ic_sort_type_default);
                } else if (handleWhich == 2) {
                    if (priceAscending) {
                        priceAscending = false;
                        sortType = "price-desc";
                        iv_icon.setImageResource(R.drawable.ic_sort_type_desc);
                        param = "11";
                    } else {
                        priceAscending = true;
                        sortType = "price-asc";
                        iv_icon.setImageResource(R.drawable.ic_sort_type_asc);
                        param = "10";
                    }
                    loadGoods(true, false);
                }
                break;
            default:
                break;
        }

        // Only a fresh selection loads below; reselecting tabs 0 to 2, or unselecting any tab,
        // only resets state and tracks.
        if (handleWhich == 0) {
            loadGoods(true, false);
        }
        // Tracking fires for every event, unselect included, with the param chosen above.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort",
                param, null, buildPageParam());
    }

    /**
     * 从第一页开始刷新
     */
    private void refreshFromFirstPage() {
        // Restarts from page 1 with a clearing, non-scroll load; used after a market pick.
        pageNum = 1;
        loadGoods(true, false);
    }

    /**
     * Fetches one page using the current pageNum, sortType, selectedMarket and mCategoryId.
     * isClear replaces items and scrolls to the top instead of appending. isScrollLoad routes
     * loading and error feedback to the refresh widget instead of the full-screen state view. The
     * pairs used are (true, false) for tabs, markets and retry, (true, true) for pull-up and
     * (false, false) for pull-down.
     */
    private void loadGoods(final boolean isClear, final boolean isScrollLoad) {

        requestDisposable = new DistributeGoodsPresenter().fetchDistributeGoodsByMarket(this,
                new ResultCallback<DistributeGoodsEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // The full-screen error views appear only for a clearing, non-scroll load.
                        // Error code -50005 gets the network-error view and any other code gets
                        // the generic failure view, both with a retry. Other loads show the
                        // message in the refresh footer.
                        if (isClear && !isScrollLoad) {
                            if (error.getErrorCode() == -50005) {
                                stateView.showNetworkError(new NetworkRetryListener());
                            } else {
                                stateView.showLoadFailureDefault(new NetworkRetryListener());
                            }
                        } else {
                            refreshView.setLoadException(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(DistributeGoodsEntity response) {
                        // A null response is ignored, leaving the current views unchanged.
                        if (response != null) {
                            // Markets come only from a page-1 response, and pageNum has not been
                            // advanced yet at this point.
                            if (pageNum == 1) {
                                showMarkets(response);
                            }
                            List<DistributeGoodsEntity.Item> newItems = response.itemList.recordList;
                            if (newItems != null && newItems.size() > 0) {
                                refreshView.setScrollLoadEnabled(true);
                                // Advances the cursor while more pages remain. With pageCount 3,
                                // the responses at pageNum 1 and 2 move it to 2 and 3 with more
                                // data enabled; the response at 3 leaves it there and marks the
                                // end.
                                if (pageNum < response.itemList.pageCount) {
                                    pageNum++;
                                    //分页加载
                                    refreshView.finishLoad(true, true);
                                } else {
                                    //已加载完所有数据
                                    refreshView.finishLoad(false, true);
                                }
                                // A clearing load replaces the list and jumps to the top; any
                                // other load appends the page.
                                if (isClear) {
                                    items.clear();
                                    items.addAll(newItems);
                                    goodsAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    items.addAll(newItems);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //第一页无数据/
                                if (pageNum == 1) {
                                    // An empty first page shows the empty view with its text
                                    // overridden, while an empty later page only marks the end.
                                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                        @Override
                                        public void onEmptyViewShown(View emptyView) {
                                            TextView tvEmptyView = emptyView.findViewById(R.id.tv_empty);
                                            tvEmptyView.setText("\u6682\u65e0\u6570\u636e");
                                        }
                                    });
                                } else {
                                    //已加载完所有数据
                                    refreshView.finishLoad(false, true);
                                }
                            }
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        // For a clearing, non-scroll load, this callback switches the state view
                        // to loading and hides the error, failure and empty views.
                        if (isClear && !isScrollLoad) {
                            stateView.showLoading();
                            stateView.hideNetworkError();
                            stateView.hideLoadFailureView();
                            stateView.hideEmptyView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        // For non-scroll loads this hides the state view's loading indicator, but
                        // only when clearing; scroll loads reset the refresh widget instead.
                        if (!isScrollLoad) {
                            if (isClear) {
                                stateView.hideLoading();
                            }
                        } else {
                            refreshView.refresh();
                        }
                    }
                }, pageNum, sortType, selectedMarket, mCategoryId);
    }


    /**
     * Builds the market selector once, from the first non-empty market list, with the first entry
     * preselected; later responses do not replace it. Picks are routed to onMarketSelected.
     */
    private void showMarkets(DistributeGoodsEntity response) {
        if (EmptyCheckUtils.isCollectionEmpty(response.marketList)) return;
        if (addressRecyclerView.getAdapter() == null) {
            response.marketList.get(0).isSelector = true;
            MarketSelectorAdapter addressSelectorAdapter = new MarketSelectorAdapter(this,
                    response.marketList);
            addressRecyclerView.setAdapter(addressSelectorAdapter);
            addressSelectorAdapter.setListener(position -> onMarketSelected(addressSelectorAdapter, position));
        }
    }

    /**
     * Reads the chosen market id from the adapter, reloads from page 1 and tracks the pick with
     * that id.
     */
    private void onMarketSelected(MarketSelectorAdapter addressSelectorAdapter, int position) {
        selectedMarket = addressSelectorAdapter.getSelectedMarketId();
        refreshFromFirstPage();
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_market",
                selectedMarket, null, buildPageParam());
    }

    /**
     * Opens the support chat through the routed service when navigation returns one, and tracks
     * the click either way.
     */
    @SensorsDataInstrumented
    private void onContactClicked(View view) {
        UdeskImService udeskImService = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
        if (udeskImService != null) {
            udeskImService.openChat(this, "143851");
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_contact",
                null, null, buildPageParam());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onScrollToTopClicked(View view) {
        // Jumps straight to the first item without animating.
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tracking suffix built from the category id, e.g. id "12" gives "page_name=12"; a null id
     * gives "page_name=null".
     */
    private String buildPageParam() {
        return "page_name=" + mCategoryId;
    }

    /**
     * Retry handler for the full-screen error views. When connected it reloads the current pageNum
     * as a clearing, non-scroll load; otherwise it only shows a toast.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(DistributeCategoryActivity.this)) {
                loadGoods(true, false);
            } else {
                ToastUtils.showText("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }
}
