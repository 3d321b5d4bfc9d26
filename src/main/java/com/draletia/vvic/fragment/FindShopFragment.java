/*
 * Shows a paged, filterable list of shops with a header ad image and five top tabs, and reports
 * exposure, click and page-view tracking for them. On start, a background task reads the current
 * market's cached list into shopList. It then calls requestShops, which reads the filter helpers
 * and asks the presenter for one page; handleShopResult pages, caches and binds the result.
 * Scrolling drives both the top-bar hide/show animation and reportVisibleExposure. EventBus events
 * patch follow and block flags in place. initView must run before initData, and the EventBus
 * registration made in initData is undone in onDestroy.
 */
package com.draletia.vvic.fragment;

import logging.LogUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItemView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.lorlavik.module.base.eventbus.ShopBlockEvent;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.ShopListRefreshEvent;
import com.lorlavik.module.base.eventbus.ShopStateResetEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.MarketShopAdapter;
import com.draletia.vvic.entity.FindMarketEntity;
import com.draletia.vvic.entity.MarketHeaderResourceEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.SimilarShopEntity;
import com.draletia.vvic.helper.MarketFilterHelper;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FindMarketPresenter2;
import com.draletia.vvic.mvp.presenter.MarketHeaderResourcePresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import toast.ToastUtils;
import app.analytics.AnalyticsTracker;
import app.cache.MarketCache;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

import bi.BiPage;

/**
 * 找档口
 */
@SensorsDataFragmentTitle(title = "找档口")
@BiPage(biPageName = "find_shop")
public class FindShopFragment extends MarketFilterBaseFragment implements View.OnClickListener,
        OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        HeaderFooterAdapter.ItemClickListener {

    /**
     * Rows requested per page; passed as the page size on every loadFindMarket call.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Divider padding given to each tab item built in initTabs.
     */
    private static final float rate = 4f;

    private VVICStateView stateView;                     //ui : 状态

    private PullToRefreshRecyclerView refreshRecyclerView;  //ui

    private LinearLayout categoryLayout; //ui : 商品分类
    private LinearLayout propertyLayout; //ui
    private View filterLayout; //ui
    private View filterTabView; //ui
    private NavigationTabLayout navigationTabLayout; //ui
    private FilterMenuLayout filterMenuLayout; //ui

    /**
     * Tag strings for the five tabs; the selected tag is sent to the server as the tab type, and
     * restoreTabSelection compares against TAB_RECOMMEND and TAB_NEW.
     */
    private String TAB_RECOMMEND = "1";
    private String TAB_NEW = "2";
    private String TAB_TYPE_3 = "3";
    private String TAB_TYPE_4 = "4";
    private String TAB_TYPE_5 = "5";
    /**
     * Second filter helper, which owns the type, market and floor selections and the property
     * popup; filterHelper, from the base class, owns the boolean filter toggles.
     */
    private MarketFilterHelper filterHelper2;
    /**
     * Trace id of the last first-page response; it is replaced only when pageIndex is 1.
     */
    private String traceId;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter shopAdapter; // shop list adapter
    /**
     * Backing list shared with MarketShopAdapter. The header ad occupies adapter position 0, so
     * adapter position p maps to shopList index p - 1 in reportVisibleExposure and in the EventBus
     * handlers.
     */
    private List<FindMarketEntity.Item> shopList = new ArrayList<>();
    /**
     * One-based number of the next page to request; reset to 1 before a full reload and
     * incremented in handleShopResult only while more pages remain.
     */
    private int pageIndex = 1;
    private LinearLayout topTabLayout;
    /**
     * True while the top tab bar is shown or is being animated back into view.
     */
    private boolean topBarVisible = true;
    /**
     * False while a top-bar animation runs; every start checks it, so a second animation cannot
     * begin before onAnimationEnd sets it back.
     */
    private boolean topBarIdle = true;
    /**
     * Measured once after the first layout and used as the distance the top bar slides; it stays 0
     * until then, so an earlier animation moves nothing.
     */
    private int headerHeight;
    /**
     * Base margin that animateTopBar subtracts the animated height from.
     */
    private int initialTopMargin; // 存储 Margin 的初始值
    private LinearLayoutManager layoutManager;
    private String selectedTabType = TAB_RECOMMEND; // default model
    private String selectedTabName = "";
    /**
     * Adapter positions whose goods were already reported by reportVisibleExposure; cleared
     * whenever page 1 arrives so a reloaded list is reported again.
     */
    private HashSet<Integer> exposedPositions = new HashSet<>(); // 记录已曝光的position
    /**
     * Market id the list and cache belong to; onShown compares it with MarketSettings to detect a
     * market switch.
     */
    private String currentMarketId;
    private MarketCache shopCache;
    private TextView marketTextView;
    /**
     * Handle of the latest shop request, kept so refresh() can cancel it before starting a new
     * one.
     */
    private AsyncSubscription requestSubscription;
    private LoadCachedShopsTask loadTask; // 加载缓存数据的任务
    /**
     * Set through setPageVisible; onResume sends a page view only while it is true.
     */
    private boolean isPageVisible = false; // whether the page is visible, for PV tracking
    /**
     * Image inside the list header view; hidden when the header resource request returns no
     * entries.
     */
    private ImageView headerAdImage; // 头部广告图
    /**
     * 重置市场筛选状态
     */
    private void resetMarketFilter() {
        // Null checks let this run even when the filter text views are not bound; the field resets
        // that follow put every filter back to "all", so the next result counts as the unfiltered
        // initial page.
        if (categoryText != null) {
            categoryText.setText(getString(R.string.market_all_category));
        }
        if (marketText != null) {
            marketText.setText(getString(R.string.market_all_market));
        }

        // Clearing categories makes the next category click load them again instead of reusing the
        // old market's list.
        this.categories = null;
        this.properties = null;
        this.selectedCategoryId = 0;
        this.selectedMarketId = 0;
        this.pendingMarketId = 0;
        this.marketName = getString(R.string.market_all_market);
        this.floorName = getString(R.string.market_all_floor);
        this.selectedFloor = 0;
        this.selectedFloorBid = 0;
        this.selectedSubarea = "";

        // Hides every overlay so a stale error or empty view from the previous market does not
        // cover the cached list loaded next.
        if (stateView != null) {
            stateView.hideLoading();
            stateView.hideNetworkError();
            stateView.hideLoadFailureView();
            stateView.hideEmptyView();
        }
    }

    /**
     * The 200 ms delay lets pending layout finish before scrollToItemCentered measures visible
     * positions and item tops.
     */
    private void scrollToItemDelayed(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToItemCentered(recyclerView, layoutManager, position);
            }
        }, 200L);
    }

    /**
     * 加载头部运营图
     */
    private void loadHeaderResource() {
        // Asks for the header operation resource under a fixed strategy key. Only the first entry
        // of the returned list is shown. An error is only logged, so the image keeps whatever
        // visibility it already had. The loading listener does nothing, so no loading UI is shown.
        new MarketHeaderResourcePresenter((BaseActivity) context, new ResultCallback<MarketHeaderResourceEntity>() {
            @Override
            public void onSuccess(MarketHeaderResourceEntity entity) {
                if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.list)) {
                    MarketHeaderResourceEntity.ListBean bean = entity.list.get(0);
                    bindHeaderAd(bean);
                } else {
                    headerAdImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                LogUtils.log(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).requestByStrategy("APP_FIND_SHOP__HEADER_OPERATION_POSITION");
    }


    /**
     * 恢复 标签选择
     */
    private void restoreTabSelection(String marketId) {
        // With no market id the tabs are left as they are.
        if (TextUtils.isEmpty(marketId)) return;

        // 确保 Tab 存在
        if (navigationTabLayout.getChildCount() <= 1) {
            return;
        }

        View defaultTab = navigationTabLayout.getChildAt(0); // firstView is RecommendTab
        if (defaultTab instanceof NavigationTabItemView) {
            NavigationTabItemView rootTab = (NavigationTabItemView) defaultTab;
            // Market id "1" keeps the recommend tab shown and selected; any other market hides it
            // and selects the second tab. The type and name fields are set here directly, so the
            // next request uses the matching tab type.
            if ("1".equals(marketId)) {
                rootTab.setVisibility(View.VISIBLE);
                navigationTabLayout.selectTab(0, false);
                selectedTabType = TAB_RECOMMEND;
                selectedTabName = getString(R.string.str_recommend);
            } else {
                rootTab.setVisibility(View.GONE);
                navigationTabLayout.selectTab(1, false);
                selectedTabType = TAB_NEW;
                selectedTabName = getString(R.string.product_search_result_new);
            }
        }
    }

    /**
     * 请求店铺
     */
    private void requestShops(boolean isRefresh, boolean stopRefresh, boolean localRefresh) {
        // isRefresh replaces the list instead of appending to it. stopRefresh makes a success end
        // the pull-to-refresh state and report visible exposure. localRefresh keeps the
        // full-screen state view out of the way and turns errors into toasts, so an already shown
        // list stays on screen.
        FindMarketPresenter2 presenter = new FindMarketPresenter2((BaseActivity) context, new ResultCallback<FindMarketEntity>() {

            @Override
            public void onSuccess(FindMarketEntity entity) {
                handleShopResult(isRefresh, entity);
                if (stopRefresh) {
                    refreshRecyclerView.refresh();
                    reportVisibleExposure();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // For a local refresh the error becomes a toast, and the pull state is ended only
                // when stopRefresh is set.
                if (localRefresh) {
                    ToastUtils.show(error.getErrorMsg());
                    if (stopRefresh) {
                        refreshRecyclerView.refresh();
                    }
                } else {
                    // Error code -50005 selects the network-error view; every other code gets the
                    // generic load-failure view. Both offer a retry through ReloadListener.
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new ReloadListener());
                    } else {
                        stateView.showLoadFailureDefault(new ReloadListener());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!localRefresh) stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (!localRefresh) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        });
        // No request is issued while filterHelper is null. Otherwise the type, market and floor
        // come from filterHelper2 and the toggles from filterHelper.
        if (filterHelper != null) {
            // The type id goes out as selectedPage, 0 when no type or no id is selected; for
            // example, a selected type with id 5 sends 5.
            selectedPage = 0;
            if (filterHelper2.getSelectedType() != null && filterHelper2.getSelectedType().getId() != null) {
                selectedPage = filterHelper2.getSelectedType().getId();
            }
            // The market id follows the selected market's bid, and 0 (every market) when none is selected.
            selectedMarketId = filterHelper2.getSelectedMarket() != null ? filterHelper2.getSelectedMarket().bid : 0;

            // Floor, subarea and floor bid follow the selected floor when it has a non-empty area,
            // and are 0, "" and 0 (every floor) otherwise.
            if (filterHelper2.getSelectedFloor() != null && !TextUtils.isEmpty(filterHelper2.getSelectedFloor().area)) {
                selectedFloor = filterHelper2.getSelectedFloor().floor;
                selectedSubarea = filterHelper2.getSelectedFloor().subarea;
                selectedFloorBid = filterHelper2.getSelectedFloor().subBid;
            } else {
                selectedFloor = 0;
                selectedSubarea = "";
                selectedFloorBid = 0;
            }

            // Keeps the subscription so refresh() can cancel it. Boolean toggles for the Sz, Sf
            // and invoice filters are sent as 1 or 0, while the other toggles are passed as
            // booleans.
            requestSubscription = presenter.loadFindMarket(
                    pageIndex, PAGE_SIZE, selectedTabType, selectedPage, selectedMarketId, selectedFloor, selectedSubarea,
                    selectedFloorBid, selectedCategoryId, filterHelper.isExcellentCreditSelected(), filterHelper.isGoodCreditSelected(), filterHelper.isShipRateNinetySelected(),
                    filterHelper.isReturnRateNinetySelected(), filterHelper.isSzSelected() ? 1 : 0, filterHelper.isSfSelected() ? 1 : 0,
                    filterHelper.isShipRateSeventyFiveSelected(),
                    filterHelper.isReturnRateSeventyFiveSelected(),
                    filterHelper.isReturnPercentThirtySelected(),
                    filterHelper.isReturnPercentFiftySelected(),
                    filterHelper.isInvoiceSelected() ? 1 : 0);
        }
    }

    /**
     * 上报可见区域内档口商品的曝光
     */
    private void reportVisibleExposure() {
        // Without a layout manager, visible positions cannot be found.
        if (layoutManager == null) {
            return;
        }
        // Each row counts as exposed by the position of its shop image block, measured in the
        // list's coordinates by adding the row's top to the block's offset inside the row.
        int rvHeight = refreshRecyclerView.getHeight();
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        // Scans only the rows currently laid out between the first and last visible positions.
        for (int position = firstIndex; position <= lastIndex; position++) {
            if (exposedPositions.contains(position)) {
                continue; // 已曝光的position，跳过
            }
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView == null) {
                continue;
            }
            boolean isAd = false;
            // Only LinearLayout rows that have a visible ll_shop_img block are checked; other
            // rows, and rows whose block is hidden, are skipped.
            if (itemView instanceof LinearLayout) {
                LinearLayout headerView = ((LinearLayout) itemView).findViewById(R.id.ll_shop_img);
                if (headerView == null || headerView.getVisibility() != View.VISIBLE) {
                    continue;
                }
                int top = itemView.getTop() + headerView.getTop();
                int bottom = itemView.getTop() + headerView.getBottom();
                // A block that starts at or below the list's top is exposed if it starts above the
                // list's bottom. A block that starts above the top is exposed if its bottom is
                // still below the top. For example, a row top of -40 with a block spanning 10 to
                // 120 gives top -30 and bottom 80, so the block counts.
                if (top >= 0) {
                    if (top < rvHeight && !exposedPositions.contains(position)) {
                        // position - 1 skips the header at position 0. A row without goods is not
                        // added to exposedPositions, so later scrolls check it again.
                        if(EmptyCheckUtils.isListNotEmpty(shopList) && position > 0 && position - 1 < shopList.size()) {
                            FindMarketEntity.Item item = shopList.get(position - 1);
                            if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                                exposedPositions.add(position);
                                isAd = item.adsType != 0;
                                // At most the first three goods of a row are reported. Ad rows
                                // report orderMaterialId under e_ad_materialid, and other rows
                                // report itemId under e_item.
                                int maxCount = Math.min(item.itemList.size(), 3);
                                for (int i = 0; i < maxCount; i++) {
                                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "markets", isAd ? "e_ad_materialid" : "e_item",
                                            isAd ? item.itemList.get(i).orderMaterialId : item.itemList.get(i).itemId,
                                            IndexUtils.makeOneBasedIndexPair(position, i),
                                            buildTrackingParams(item, false, i, isAd));
                                }
                            }
                        }
                    }
                    continue;
                } else {
                    // The block started above the list's top, so it counts only if part of it is
                    // still visible.
                    if (bottom > 0 && !exposedPositions.contains(position)) {
                        if(EmptyCheckUtils.isListNotEmpty(shopList) && position > 0 && position - 1 < shopList.size()) {
                            FindMarketEntity.Item item = shopList.get(position - 1);
                            if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                                exposedPositions.add(position);
                                isAd = item.adsType != 0;
                                int maxCount = Math.min(item.itemList.size(), 3);
                                for (int i = 0; i < maxCount; i++) {
                                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "markets", isAd ? "e_ad_materialid" : "e_item",
                                            isAd ? item.itemList.get(i).orderMaterialId : item.itemList.get(i).itemId,
                                            IndexUtils.makeOneBasedIndexPair(position, i),
                                            buildTrackingParams(item, false, i, isAd));
                                }
                            }
                        }
                        continue;
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Each successful bind sends the entry's exposure data once and replaces the image's click
     * listener.
     */
    private void bindHeaderAd(MarketHeaderResourceEntity.ListBean bean) {
        headerAdImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadUrl(context, bean.imageUrl).into(headerAdImage);

        headerAdImage.setOnClickListener(v -> onHeaderAdClick(bean, v));


        SensorEventDataEntity sensorData = bean.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEventFromJson(sensorData.exposureData, "markets");
        }
    }
    /**
     * Builds the five tabs with recommend preselected. Selecting any tab stores that tab's title
     * argument as the type, resets to page 1 and reloads with the full state view before sending
     * the tab click event.
     */
    private void initTabs() {
        List<NavigationTabItem> tabItems = new ArrayList<>();
        tabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.str_recommend)).setSelected
                (true).setSelectedTag(TAB_RECOMMEND).setAutoWidthDivider(true).setDividerPadding(rate).build());
        tabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.product_search_result_new)).setSelectedTag(TAB_NEW).setAutoWidthDivider(true).setDividerPadding(rate).build());
        tabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.product_detail_shipai)).setSelectedTag(TAB_TYPE_3).setAutoWidthDivider(true).setDividerPadding(rate).build());
        tabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.str_deliver_fast)).setSelectedTag(TAB_TYPE_4).setAutoWidthDivider(true).setDividerPadding(rate).build());
        tabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.str_hot_sale)).setSelectedTag(TAB_TYPE_5).setAutoWidthDivider(true).setDividerPadding(rate).build());

        navigationTabLayout.setNavigationList(tabItems);
        navigationTabLayout.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabLocked() {
                // do nothing
            }

            @Override
            public void onTabSelected(int currentPosition, String title, NavigationTabItem selectedItem, int prePosition, NavigationTabItem preSelecteItem) {
                selectedTabType = title;
                selectedTabName = selectedItem.title;
                pageIndex = 1;
                // isRefresh and stopRefresh are true and localRefresh is false, so the list is
                // replaced and failures show the full-screen state view.
                requestShops(true, true, false);

                MinerixTracking.trackClickWithIndexAndSegment(context, 
                    "markets", 
                    "c_tab", 
                    selectedTabName, 
                    null, 
                    "tab=" +selectedTabName 
                    );
            }
        });
        // Sets the default name used in tracking before restoreTabSelection may switch to the
        // second tab for markets other than "1".
        this.selectedTabName = getString(R.string.str_recommend);

        restoreTabSelection(MarketSettings.getMarketId());
    }

    @SensorsDataInstrumented
    private void onHeaderAdClick(MarketHeaderResourceEntity.ListBean bean, View v) {
        SensorEventDataEntity sensorData = bean.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEventFromJson(sensorData.clickData, "markets");
        }
        if (bean.jumpModel != null) {
            // 登录判断
            if ("vvic_flutter@vvic_post_inquiry".equals(bean.jumpModel.page)
                    && !AccountManager.getInstance().hasToken()) {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            PageJumpRouter.jump(context, bean.jumpModel);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the target is below the last visible row, the list scrolls by (position - last + 1)
     * rows of 50 dp; for example, position 10 with last 6 scrolls 5 × 50 = 250 dp. Otherwise it
     * brings the target's top to (360 - 50) / 2 = 155 dp from the list top. When the target view
     * is not laid out, it does not scroll.
     */
    private void scrollToItemCentered(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int position) {
        int last = linearLayoutManager.findLastVisibleItemPosition();

        if (position > last) {
            recyclerView.smoothScrollBy(0, (position - last + 1) * DensityUtils.dp2px(context, 50));
        } else {
            View firstView = linearLayoutManager.findViewByPosition(position);
            if (firstView != null) {
                int rvHeight = (DensityUtils.dp2px(context, 360) - DensityUtils.dp2px(context, 50)) / 2;
                recyclerView.smoothScrollBy(0, firstView.getTop() - rvHeight);
            }
        }
    }

    /**
     * Sends the page view twice: once through MinerixTracking, and once as a JSON event carrying
     * the last screen URL and the find_shop page attribute.
     */
    private void trackPageView() {
        MinerixTracking.trackClickInSection(context, "markets", "pv", "");
        JSONObject params = new JSONObject();
        params.put("eventName", "pv");
        params.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        params.put("page_attr", "find_shop");
        AnalyticsTracker.trackEvent(params);
    }

    /**
     * Only results with no category, market, floor, floor bid or subarea filter count as the
     * initial page; the tab and toggle filters are not considered.
     */
    private void handleShopResult(boolean isRefresh, FindMarketEntity entity) {
        boolean isInitialPage = selectedCategoryId == 0 && selectedMarketId == 0 && selectedFloor == 0
                && selectedFloorBid == 0 && TextUtils.isEmpty(selectedSubarea);
        // A refresh of the initial page drops the market's cache first. It is re-filled below only
        // when items arrive, so an empty refresh leaves the cache empty.
        if (isRefresh && isInitialPage) {
            shopCache.deleteByMarketId(currentMarketId);
        }

        // Page 1 starts a new listing, so the trace id, the adapter's clicked marks and the
        // exposure record are reset.
        if (pageIndex == 1) {
            traceId = entity.traceId;
            shopAdapter.clearClicked();
            exposedPositions.clear();
        }

        List<FindMarketEntity.Item> items = entity.recordList;
        if (items != null && items.size() > 0) {
            if (refreshRecyclerView != null) {
                refreshRecyclerView.setScrollLoadEnabled(true);
            }
            // pageIndex then points at the next page, and finishLoad's first argument tells the
            // list whether more can load. With pageIndex 1 and pageCount 3, it becomes 2 and
            // loading stays on; at 3 it stays 3 and loading stops.
            if (pageIndex < entity.pageCount) {
                pageIndex++;
                refreshRecyclerView.finishLoad(true, true);
            } else {
                refreshRecyclerView.finishLoad(false, true);
            }

            if (isRefresh) {
                shopList.clear();
                shopList.addAll(items);
                shopAdapter.notifyDataSetChanged();

                if (isInitialPage) {
                    shopCache.insertMarkets(items, currentMarketId);
                }

                // A replaced list jumps to the top and brings back the top bar if it was hidden
                // and no animation is running.
                recyclerView.scrollToPosition(0);
                if (!topBarVisible && topBarIdle) {
                    topBarVisible = true;
                    topBarIdle = false;
                    animateTopBar(1f, 0f);
                }
            } else {
                // Appends notify only the inserted range, starting at the previous list size.
                int startPosition = shopList.size();
                shopList.addAll(items);
                shopAdapter.notifyItemRangeInserted(startPosition, items.size());
            }
        } else {
            // An empty refresh shows the empty view with two hint lines. An empty append still
            // updates the paging state.
            if (isRefresh) {
                stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                    @Override
                    public void onEmptyViewShown(View emptyView) {
                        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
                        TextView tv_empty_ = emptyView.findViewById(R.id.tv_empty_);
                        tv_empty.setText("暂无相关档口，");
                        tv_empty_.setText("建议选择其他条件试试");
                    }
                });
            } else {
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setScrollLoadEnabled(true);
                }
                if (pageIndex < entity.pageCount) {
                    pageIndex++;
                    refreshRecyclerView.finishLoad(true, true);
                } else {
                    refreshRecyclerView.finishLoad(false, true);
                }
            }
        }
    }

    /**
     * The listener removes itself on its first call, so the height is measured once after the
     * first layout pass.
     */
    private void observeHeaderLayout() {
        topTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = topTabLayout.getMeasuredHeight();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Cancels the outstanding request through a local copy of the field, then reloads page 1
        // with the full state view.
        AsyncSubscription temp = requestSubscription;
        if (temp != null) temp.cancel();
        pageIndex = 1;
        requestShops(true, true, false);
    }

    /**
     * 设置 topMargin
     */
    private void setTopMargin(int margin) {
        // The cast requires topTabLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTabLayout
                .getLayoutParams();
        params.topMargin = margin;
        topTabLayout.setLayoutParams(params);
    }

    /**
     * 顶部 bar 动画
     */
    private void animateTopBar(float start, float end) {
        // Animating from 0 to 1 hides the bar by lowering the top margin by up to headerHeight;
        // animating from 1 to 0 shows it again. With headerHeight 120 at value 0.5, the margin is
        // initialTopMargin - 60.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int height = (int) (headerHeight * value);
                setTopMargin(initialTopMargin - height);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end callback marks the bar idle, which lets the next hide or show
                // start.
                topBarIdle = true;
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
     * Sends a follow request for the shop. On success it marks the item followed, sends an ad
     * exposure for adsType 2 items and selects the clicked view. Long.parseLong throws if shopId
     * is not numeric.
     */
    private void focusShop(FindMarketEntity.Item marketItem, View view, int position) {
        ShopSessionPresenter presenter = new ShopSessionPresenter(null,
                new ResultCallback<Object>() {

                    @Override
                    public void onSuccess(Object entity) {
                        ToastUtils.showRes(R.string.focus_stall_success);
                        marketItem.isConcern = 1;
                        if (marketItem.adsType == 2) {
                            String object = marketItem.orderMaterialId;
                            String content = IndexUtils.formatIndexOf(position);
                            AdRequestHelper.requestAdExposure(object, content, marketItem.adId, marketItem
                                            .areaId, marketItem.exposureId,
                                    marketItem.exposureValue);
                        }
                        if (view != null) {
                            view.setSelected(true);
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                }, new LoadingListener() {
            @Override
            public void hideLoading() {
                FindShopFragment.this.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                FindShopFragment.this.hideLoading();
            }
        });
        presenter.loadShop(Long.parseLong(marketItem.shopId));
    }

    @Override
    protected void onVisibilityChanged(boolean show) {
        if (show) {
            resumeTracking();
            if (!"1".equals(MainActivity.szFilterFlag)) {
                return;
            }
            if (filterHelper != null) {
                filterHelper.setSzSelected(true);
            }
            MainActivity.szFilterFlag = "";
            return;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestShops(false, true, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isConnected(context)) {
            refreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (refreshRecyclerView.isLoadingMore()) {
            refreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        } else {
            ListExposureReporter.reportListExposure(context, shopList, shopAdapter, "shop", "shopId", "markets", null);
            pageIndex = 1;
            requestShops(true, true, true);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (firstView != null) {
            int offset = firstVisibleItemPosition * firstView.getHeight() - firstView.getTop();
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    // 快速向上滑动
                    if (!topBarVisible && topBarIdle) {
                        topBarVisible = true;
                        topBarIdle = false;
                        animateTopBar(1f, 0f);
                    }
                } else if (dy > 0) {
                    // 快速向下滑动
                    if (offset > DensityUtils.dp2px(context, 180) && topBarVisible && topBarIdle) {
                        topBarVisible = false;
                        topBarIdle = false;
                        animateTopBar(0f, 1f);
                    }
                }
            }
        }
        reportVisibleExposure();
    }

    @Override
    public void initView() {
        stateView = rootView.findViewById(R.id.vvic_state_view);
        refreshRecyclerView = rootView.findViewById(R.id.rv_pull_refresh);

        categoryLayout = rootView.findViewById(R.id.ll_category);
        propertyLayout = rootView.findViewById(R.id.ll_property);
        filterLayout = rootView.findViewById(R.id.ll_filter);
        filterTabView = rootView.findViewById(R.id.ll_filter_tab);
        topTabLayout = rootView.findViewById(R.id.ll_top_tab);
        navigationTabLayout = rootView.findViewById(R.id.top_nav_tab_layout);
        filterMenuLayout = rootView.findViewById(R.id.layout_filter_menu);
        marketTextView = rootView.findViewById(R.id.tv_market);
    }

    /**
     * 构建埋点参数
     */
    public String buildTrackingParams(FindMarketEntity.Item item, boolean isShop, int goodsPosition, boolean isAd) {
        String params = "";

        if (item != null) {
            String slzz = "";
            String shop_id = "";
            String item_id = "";
            String cpc_param = "";
            String sessionId = "";
            String ip = "";
            String fp = "";

            String itemId = "";
            // A goods index outside itemList leaves itemId empty, so no item_id segment is added.
            if (!isShop && EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                if (goodsPosition >= 0 && goodsPosition < item.itemList.size()) {
                    itemId = item.itemList.get(goodsPosition).itemId;
                }
            }

            if (filterHelper != null) {
                slzz = "slzz=" + filterHelper.isSzSelected();
            }

            if (isAd && isShop) {
                shop_id = "shop_id=" + item.shopId;
            }

            if (isAd && !TextUtils.isEmpty(itemId) && !isShop) {
                item_id = "item_id=" + itemId;
            }

            if (isAd) {
                sessionId = "ad_id=" + item.adId;
            }

            if (isAd && item.adsType == 2) {
                cpc_param = "cpcAlgoId=" + item.cpcAlgoId;
            }

            String tab = "tab=" + selectedTabName;

            String cateId = "cate=" + categoryText.getText();

            String market_id = "market=" + marketName + "|" + floorName;

            params = MinerixSegments.join(shop_id, item_id, sessionId, cpc_param, tab, ip, fp, slzz, cateId, market_id);
        }

        return params;
    }

    /**
     * 设置页面是否可见（用于埋点控制）
     *
     * @param visible      是否可见
     * @param isMarketPage 可见时是否立即上报PV
     */
    public void setPageVisible(boolean visible, boolean isMarketPage) {
        // Records visibility for onResume and sends a page view right away only when visible and
        // isMarketPage is set.
        isPageVisible = visible;
        // 可见时触发PV埋点
        if (visible && isMarketPage) {
            trackPageView();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                // Categories already loaded open the popup at once; otherwise they are loaded
                // first.
                if (categories != null && categories.size() > 0) {
                    showCategoryPopup(v);
                } else {
                    loadCategories(v);
                }
                break;
            case R.id.ll_property:
                filterHelper2.showPopup(v);
                break;
            case R.id.ll_filter:
                // The filter area resets the toggle filters and sends a filter click event with
                // the current tab.
                filterHelper.onFilterReset();

                MinerixTracking.trackClickWithIndexAndSegment(context, 
                    "markets", 
                    "c_filter", 
                    "", 
                    null, 
                    "tab=" + selectedTabName 
                    );
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void reloadData() {
        // Retry from the base class runs the full refresh, cancelling any request in flight.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initData() {
        // Registers for EventBus, which onDestroy undoes. The shop cache must exist before
        // LoadCachedShopsTask runs, because the task prefers it.
        resumeTracking();
        EventBus.getDefault().register(this);
        currentMarketId = MarketSettings.getMarketId();
        shopCache = new MarketCache(context);

        categoryLayout.setOnClickListener(this);
        propertyLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        refreshRecyclerView.setOnScrollChangeListener(this);
        refreshRecyclerView.setOnRefreshListener(this);
        refreshRecyclerView.setPullRefreshEnabled(true);
        filterHelper2 = new MarketFilterHelper(context);
        // Confirming the property filter reloads page 1 and shows the chosen market's text.
        filterHelper2.setOnFilterConfirmListener(new OnConfirmListener() {

            @Override
            public void onConfirm() {
                refresh();
                marketTextView.setText(filterHelper2.getSelectedMarketText());
            }
        });
        bindFilterViews(filterTabView, filterMenuLayout, true, true);

        recyclerView = refreshRecyclerView.getRefreshableView();
        // Wraps the shop adapter in a header adapter so the ad image sits at position 0, ahead of
        // every shop row.
        MarketShopAdapter tempAdapter = new MarketShopAdapter(context, shopList);
        shopAdapter = new HeaderFooterAdapter(tempAdapter);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 添加头部广告图
        View headerView = LayoutInflater.from(context).inflate(R.layout.market_header_view, recyclerView, false);
        headerAdImage = headerView.findViewById(R.id.iv_market_header_view_ad);
        shopAdapter.addHeader(new HeaderViewHolder(headerView));

        tempAdapter.setShopClickListener(new MarketShopAdapter
                .ShopClickListener() {

            @Override
            public void onConcernClick(int position, FindMarketEntity.Item item, View v) {
                // Following needs a token: logged-in users get the follow click event and request,
                // and the rest go to one-key login. The sensor click data is sent in both cases.
                if (AccountManager.getInstance().hasToken()) {
                    MinerixTracking.trackClickWithIndexAndSegment(context, 
                        "markets", 
                        "c_focus", 
                        String.valueOf(item.shopId), 
                        IndexUtils.makeIndexPair(position), 
                        buildTrackingParams(item, true, -1, false)
                        );
                    focusShop(item, v, position);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                SensorEventDataEntity sensorData = item.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackShopFollow("market_index", sensorData.clickData);
                }
            }

            @Override
            public void onShopClick(int position, FindMarketEntity.Item item) {
                // adsType 2 shops send an ad exposure request with the formatted position before
                // anything else.
                if (item.adsType == 2) {
                    String object = item.orderMaterialId;
                    String content = IndexUtils.formatIndexOf(position);
                    AdRequestHelper.requestAdExposure(object, content, item.adId, item.areaId, item
                                    .exposureId, item.exposureValue);
                }

                String target = item.shopId;
                // A non-empty shop id opens the stall home page. Ad shops are tracked as material
                // clicks and the rest as shop clicks.
                if (!TextUtils.isEmpty(target)) {
                    StallHomeActivity.startStallHome(context, Long.parseLong(target));

                    if (item.adsType != 0) {
                        MinerixTracking.trackClickWithIndexAndSegment(context, 
                            "markets", 
                            "c_ad_materialid", 
                            item.orderMaterialId, 
                            IndexUtils.makeIndexPair(position), 
                            buildTrackingParams(item, true, -1, true)
                            );
                    } else {
                        MinerixTracking.trackClickWithIndexAndSegment(context, 
                            "markets", 
                            "c_shop", 
                            target, 
                            IndexUtils.makeIndexPair(position), 
                            buildTrackingParams(item, true, -1, false)
                            );
                    }
                }
                
                SensorEventDataEntity sensorData = item.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackShopClick(sensorData.clickData, "market_index");
                }
            }

            @Override
            public void onGoodsClick(int position, FindMarketEntity.Item item, FindMarketEntity.Product goods) {
                String target = goods.itemId;
                // A goods entry without an item id does nothing. indexOf gives the goods' index
                // within the shop for tracking, or -1 if it is not found.
                if (!TextUtils.isEmpty(target)) {
                    boolean isAd = item.adsType != 0;
                    int goodsIndex = item.itemList.indexOf(goods);
                    MinerixTracking.trackClickWithIndexAndSegment(context, 
                        "markets", 
                        isAd ? "c_ad_materialid" : "c_item", 
                        isAd ? item.orderMaterialId : goods.itemId, 
                        IndexUtils.makeOneBasedIndexPair(position, goodsIndex), 
                        buildTrackingParams(item, false, goodsIndex, isAd)
                        );

                    // The ad exposure depends on the goods' own adsType, while the click event's
                    // ad flag comes from the shop item.
                    if (goods.adsType == 2) {
                        String object = goods.orderMaterialId;
                        String content = IndexUtils.formatIndexOf(position);
                        AdRequestHelper.requestAdExposure(object, content, goods.adId, goods.areaId,
                                goods.exposureId, goods.exposureValue);
                    }

                    // The trace id opening the detail page is read from the shop's click data
                    // JSON, but only when the goods has sensor data. A missing trace_id key throws
                    // JSONException, which is caught, and "" is sent.
                    String traceId = "";
                    SensorEventDataEntity sensorData = goods.sensorData;
                    if (sensorData != null) {
                        AnalyticsTracker.trackItemClick("market_index", sensorData.clickData);
                        if (item.sensorData != null) {
                            String clickData = JsonUtils.toJson2(item.sensorData.clickData);
                            if (!TextUtils.isEmpty(clickData)) {
                                try {
                                    org.json.JSONObject clickObject = new org.json.JSONObject(clickData);
                                    traceId = clickObject.getString("trace_id");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    ProductDetailActivity.start(context, goods.itemId, traceId);
                }
            }
        });
        recyclerView.setAdapter(shopAdapter);
        // Row clicks from the header adapter arrive in onItemClicked.
        shopAdapter.setClickListener(this);

        // Tabs are built before the cached load so the first request already uses the restored tab
        // type.
        initTabs();
        observeHeaderLayout();
        // The task runs on the application's executor. When it finishes it triggers the first
        // network request, so no separate request is made here.
        loadTask = new LoadCachedShopsTask();
        loadTask.executeOnExecutor(BaseApplication.instance.getExecutor());

        loadHeaderResource(); // 加载头部运营图
    }

    // ------------ loading cached data asynchronously ------------ //
    private class LoadCachedShopsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written on the background thread and read in onPostExecute.
         */
        private List<FindMarketEntity.Item> items;

        @Override
        protected Void doInBackground(Void... voids) {
            // Falls back to a cache on the application context when shopCache is not set, and
            // returns with no items when the fragment has no context.
            final MarketCache cache;
            if (shopCache != null) {
                cache = shopCache;
            } else {
                Context context = FindShopFragment.this.context;
                if (context == null) {
                    return null;
                }
                cache = new MarketCache(context.getApplicationContext());
            }
            // Tries the JSON form of the cache first and falls back to the row form only when that
            // is empty.
            items = cache.queryMarketJson(currentMarketId);
            if (EmptyCheckUtils.isCollectionEmpty(items)) {
                items = cache.queryMarkets(currentMarketId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A detached fragment skips the update and the request.
            if (getActivity() == null || !isAdded()) return;
            // The list is cleared even when the cache is empty, so rows from a previous market do
            // not remain.
            shopList.clear();
            boolean hasCached = false;
            if (EmptyCheckUtils.isListNotEmpty(items)) {
                shopList.addAll(items);
                hasCached = true;
            }
            shopAdapter.notifyDataSetChanged();
            // With cached rows the request is local, so errors become toasts over the cached list;
            // without them, the full state view handles loading and errors.
            requestShops(true, true, hasCached);
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (position >= shopList.size()) {
            return;
        }
        FindMarketEntity.Item clickItem = shopList.get(position);
        if (clickItem.adsType != 0) {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, 
                "markets", 
                "e_ad_materialid", 
                clickItem.orderMaterialId, 
                IndexUtils.makeIndexPair(position), 
                buildTrackingParams(clickItem, true, -1, true)
                );
        } else {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, 
                "markets", 
                "e_shop", 
                clickItem.shopId, 
                IndexUtils.makeIndexPair(position), 
                buildTrackingParams(clickItem, true, -1, false)
                );
        }

        SensorEventDataEntity sensorData = clickItem.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackShopExposure(sensorData.exposureData, "market_index");
        }

        // report goods
        if (EmptyCheckUtils.isListNotEmpty(clickItem.itemList)) {
            for (FindMarketEntity.Product goods : clickItem.itemList) {
                SensorEventDataEntity sensorData1 = goods.sensorData;
                if (sensorData1 != null) {
                    AnalyticsTracker.trackItemExposure("market_index", sensorData1.exposureData);
                }
            }
        }

        // report similar shops
        if (EmptyCheckUtils.isListNotEmpty(clickItem.similarShops)) {
            for (SimilarShopEntity shop : clickItem.similarShops) {
                if (shop.getSensorData() != null) {
                    AnalyticsTracker.trackEventFromJson(shop.getSensorData().exposureData, "market_index");
                }
            }
        }
    }

    private class ReloadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retries page 1 with the full state view when online; otherwise only shows a toast.
            if (NetworkUtils.isConnected(context)) {
                pageIndex = 1;
                requestShops(true, true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ShopListRefreshEvent event) {
        // An empty list reloads with the loading view; a non-empty one refreshes silently so the
        // rows stay visible.
        if (event == null) return;

        pageIndex = 1;

        // 列表为空时显示加载状态，已有数据时静默刷新
        if (shopList.isEmpty()) {
            requestShops(true, true, false);
        } else {
            requestShops(true, true, true);
        }
    }

    @Override
    protected void onShown() {
        super.onShown();

        LogUtils.log("=====onHiddenChanged=======");
        String newMarketId = MarketSettings.getMarketId();
        // 检查市场ID是否真的发生了变化
        if (!TextUtils.isEmpty(newMarketId) && !newMarketId.equals(currentMarketId)) {
            // 关闭可能打开的筛选菜单
            filterMenuLayout.close();

            // 更新当前市场ID
            currentMarketId = newMarketId;
            // 重置筛选状态
            resetMarketFilter();
            restoreTabSelection(newMarketId);
            pageIndex = 1;

            // 重新加载数据
            if (shopCache != null) {
                loadTask = new LoadCachedShopsTask();
                loadTask.executeOnExecutor(BaseApplication.instance.getExecutor());
            }
        }
    }

    @Override
    public void onResume() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            // 当前Tab且页面可见时才发埋点
            if (mainActivity.currentTab == 2 && isPageVisible) {
                trackPageView();
            }
        }
        super.onResume();
    }

    // 单个档口关注状态变化
    @Subscribe
    public void onEventMainThread(EventFlagMessage event) {
        // event.text carries the shop id. Only the first matching row is updated, with the header
        // count added to get its adapter position.
        if (event == null) {
            return;
        }
        for (int i = 0; i < shopList.size(); i++) {
            if (event.text.equals(shopList.get(i).shopId)) {
                shopList.get(i).isConcern = event.enabled ? 1 : 0;
                shopAdapter.notifyItemChanged(i + shopAdapter.getHeaderCount());
                break;
            }
        }
    }

    // 单个档口屏蔽状态变化
    @Subscribe
    public void onEventMainThread(ShopBlockEvent event) {
        // Copies the block state onto the first row with the same shop id and redraws just that
        // row.
        if (event == null) return;
        for (int i = 0; i < shopList.size(); i++) {
            if (event.shopId.equals(shopList.get(i).shopId)) {
                shopList.get(i).isBlock = event.blockState;
                shopAdapter.notifyItemChanged(i + shopAdapter.getHeaderCount());
                break;
            }
        }
    }

    // 重置全部档口状态
    @Subscribe
    public void onEventMainThread(ShopStateResetEvent event) {
        // Clears the follow and block flags on every row, then redraws the whole list.
        if (event == null) {
            return;
        }
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).isConcern = 0; //取消关注
            shopList.get(i).isBlock = 0;   //取消屏蔽
        }
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onPostExecute from running, so a late cache load cannot touch a
        // destroyed view.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        // Sends a final exposure report for the list still shown before the EventBus registration
        // from initData is removed.
        ListExposureReporter.reportListExposure(context, shopList, shopAdapter, "shop", "shopId", "markets", null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
