/*
 * Shows a paged list of market shops under category and filter controls, with follow, shop and
 * product clicks feeding analytics. loadShops copies the filterHelper3 selections into inherited
 * fields and requests pages of the main feed into the shared items list. Once pageIndex reaches
 * the reported page count, noMoreData flips and later onRefresh calls page through a second feed
 * via loadMoreShops, appended after a placeholder item. Retry, filter confirmation, reloadData and
 * onLoadMore (the last only when online and not already loading more) restart from page one, and
 * the list is cleared when that response arrives. getContentView must run before initView, and
 * initView before initData, because later steps use binding, filterHelper3, emptyView and the
 * adapters.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.MarketShopAdapter;
import com.draletia.vvic.databinding.FragmentFocusShopBinding;
import com.draletia.vvic.entity.FindMarketEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.MarketFilterHelper;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FindMarketPresenter;
import com.draletia.vvic.mvp.presenter.FindMarketPresenter3;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;

import toast.ToastUtils;

import bi.BiPage;

@BiPage(biPageName = "following")
public class FocusShopFragment extends MarketFilterBaseFragment
        implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * Assigned in getContentView; every view access below goes through it, so nothing here may run
     * before that call.
     */
    private FragmentFocusShopBinding binding;
    private RecyclerView recyclerView;
    /**
     * Wraps shopAdapter and adds the empty-state header row, so adapter positions sit after the
     * header rows, which is why focusShop adds getHeaderCount() to an items index.
     */
    private HeaderFooterAdapter wrapAdapter;
    private MarketShopAdapter shopAdapter;
    /**
     * Separate from the inherited filterHelper: this one supplies the page, market and floor
     * selections read in loadShops, while filterHelper supplies the credit, rate, Sz and Sf flags.
     */
    private MarketFilterHelper filterHelper3;

    /**
     * Page size for both the main feed and the second feed.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * List handed to MarketShopAdapter and mutated here before wrapAdapter is notified; it holds
     * main-feed records, then the cardType 101 placeholder and second-feed records.
     */
    private List<FindMarketEntity.Item> items = new ArrayList<>();
    private View emptyView;

    /**
     * pageIndex is the next main-feed page to request and scrollPage the next second-feed page;
     * pageIndex is set back to 1 before each reload, scrollPage when a reset load succeeds.
     */
    private int pageIndex = 1, scrollPage = 1;
    /**
     * True once the main feed has no further pages; onRefresh then switches to loadMoreShops.
     */
    private boolean noMoreData;

    /**
     * Retry action for the state view's error screens: reloads from page one only when the network
     * is available, otherwise just shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadShops(true, true);
            } else {
                ToastUtils.showShort("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Requests page pageIndex of the main feed. With reset, items are cleared only when a non-null
     * response arrives, so old rows stay visible until then; pullRefresh picks whether progress
     * goes through the refresh view or the full-screen state view.
     */
    private void loadShops(boolean reset, boolean pullRefresh) {
        FindMarketPresenter presenter = new FindMarketPresenter((BaseActivity) context, new ResultCallback<FindMarketEntity>() {
            @Override
            public void onSuccess(FindMarketEntity findMarketEntity) {
                // A null entity is ignored entirely, leaving paging state and the list unchanged.
                if (findMarketEntity != null) {
                    binding.recyclerView.setScrollLoadEnabled(true);

                    // pageIndex advances only while below pageCount. Example: pageCount 3 gives
                    // requests for pages 1, 2 and 3; after the third response 3 < 3 fails,
                    // noMoreData becomes true and the next onRefresh goes to loadMoreShops.
                    if (pageIndex < findMarketEntity.pageCount) {
                        pageIndex++;
                        noMoreData = false;
                        binding.recyclerView.finishLoad(true, true);
                    } else {
                        noMoreData = true;
                        binding.recyclerView.finishLoad(true, true);
                    }
                    // Resetting scrollPage here also restarts the second feed, so its placeholder
                    // is added again when that feed is reached.
                    if (reset) {
                        items.clear();
                        scrollPage = 1;
                    }
                    if (EmptyCheckUtils.isListNotEmpty(findMarketEntity.recordList)) {
                        items.addAll(findMarketEntity.recordList);
                        wrapAdapter.notifyDataSetChanged();
                    } else {
                        // pageIndex is still 1 only when the first page came back empty with
                        // pageCount at most 1, so the empty header is shown and the list emptied;
                        // on later pages an empty result just ends paging.
                        if (pageIndex == 1) {
                            showEmptyView();
                            items.clear();
                            wrapAdapter.notifyDataSetChanged();
                            noMoreData = true;
                            binding.recyclerView.onLoadMore();
                        } else {
                            noMoreData = true;
                            binding.recyclerView.finishLoad(true, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Only error code -50005 gets the network-error screen; every other error gets the
                // generic failure screen, both wired to RetryListener.
                if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!pullRefresh) {
                    if (reset) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.recyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                emptyView.setVisibility(View.GONE);
                if (!reset) {
                    return;
                }
                if (!pullRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        });
        // Selections are reread from filterHelper3 on each main-feed request; selectedPage falls
        // back to 0 when no page or no page id is chosen.
        selectedPage = 0;
        if (null != filterHelper3.getSelectedPage() && null != filterHelper3.getSelectedPage().getId()) {
            selectedPage = filterHelper3.getSelectedPage().getId();
        }

        // The market and floor fields are overwritten only when a selection exists, so otherwise
        // they keep the values from the previous call.
        if (null != filterHelper3.getSelectedMarket()) {
            selectedMarketId = filterHelper3.getSelectedMarket().bid;
        }
        // A selected floor counts only when its area is non-empty.
        if (null != filterHelper3.getSelectedFloor() && !TextUtils.isEmpty(filterHelper3.getSelectedFloor().area)) {
            selectedFloor = filterHelper3.getSelectedFloor().floor;
            selectedSubarea = filterHelper3.getSelectedFloor().subarea;
            selectedFloorBid = filterHelper3.getSelectedFloor().subBid;
        }
        // A positive floor subBid takes precedence over the market bid, for example market bid 12
        // with floor subBid 30 sends 30 as the market id.
        if (selectedFloorBid > 0) {
            selectedMarketId = selectedFloorBid;
        }
        // Sz and Sf go as 1 or 0 while the credit and rate flags go as booleans.
        presenter.queryMarkets(pageIndex, PAGE_SIZE, selectedFloor, selectedSubarea, selectedMarketId,
                selectedCategoryId, filterHelper.isExcellentCreditSelected(), filterHelper.isGoodCreditSelected(),
                filterHelper.isShipRateNinetySelected(), filterHelper.isReturnRateNinetySelected(), filterHelper.isSzSelected() ? 1 : 0,
                filterHelper.isSfSelected() ? 1 : 0, filterHelper.isShipRateSeventyFiveSelected(), filterHelper.isReturnRateSeventyFiveSelected(), selectedPage);
    }

    /**
     * Pages through the second feed once the main feed is exhausted. It does not reread
     * filterHelper3: it reuses the floor, subarea and floor bid captured by the last loadShops
     * call, sends the floor bid in the market slot and sends no page selection.
     */
    private void loadMoreShops() {
        new FindMarketPresenter3((BaseActivity) context, new ResultCallback<FindMarketEntity>() {
            @Override
            public void onSuccess(FindMarketEntity entity) {
                if (entity != null) {
                    binding.recyclerView.setScrollLoadEnabled(true);
                    if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                        // The cardType 101 placeholder goes in before the first second-feed
                        // records, and only when that page has records.
                        if (scrollPage == 1) {
                            FindMarketEntity.Item headerItem = new FindMarketEntity.Item();
                            headerItem.cardType = 101;
                            items.add(headerItem);
                        }
                        // finishLoad gets false as its first argument when the last page was
                        // reached or the page is empty, and true while scrollPage is still below
                        // pageCount.
                        if (scrollPage < entity.pageCount) {
                            scrollPage++;
                            binding.recyclerView.finishLoad(true, true);
                        } else {
                            binding.recyclerView.finishLoad(false, true);
                        }
                        items.addAll(entity.recordList);
                        wrapAdapter.notifyDataSetChanged();
                    } else {
                        binding.recyclerView.finishLoad(false, true);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Failures are reported through the refresh view's setLoadException instead of the
                // full-screen state view.
                binding.recyclerView.setLoadException(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.recyclerView.refresh();
            }

            @Override
            public void hideLoading() {

            }
        }).queryMarkets(scrollPage, PAGE_SIZE, selectedFloor, selectedSubarea, selectedFloorBid,
                selectedCategoryId, filterHelper.isExcellentCreditSelected(), filterHelper.isGoodCreditSelected(),
                filterHelper.isShipRateNinetySelected(), filterHelper.isReturnRateNinetySelected(), filterHelper.isSzSelected() ? 1 : 0,
                filterHelper.isSfSelected() ? 1 : 0, filterHelper.isShipRateSeventyFiveSelected(), filterHelper.isReturnRateSeventyFiveSelected());
    }

    /**
     * Runs when filterHelper3 confirms a selection: reloads from page one through the state-view
     * path and updates the filter label.
     */
    private void onFilterConfirmed() {
        pageIndex = 1;
        loadShops(true, false);
        binding.textThird.setText(filterHelper3.getFilterText());
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Follows the shop shopId, then updates the row at position; position indexes items, so it
     * must still refer to the same item when the response arrives.
     */
    private void focusShop(final long shopId, final int position) {
        ShopSessionPresenter presenter = new ShopSessionPresenter(null,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showShort(R.string.focus_stall_success);
                        FindMarketEntity.Item item = items.get(position);
                        // isConcern = 1 marks the row as followed, and the row is redrawn at
                        // position plus the header count because wrapAdapter puts its header rows
                        // before the items.
                        item.isConcern = 1;
                        // Rows with adsType 2 also report an ad exposure with the formatted
                        // position.
                        if (item.adsType == 2) {
                            AdRequestHelper.requestAdExposure(item.orderMaterialId, IndexUtils.formatIndexOf(position), item.adId, item.areaId, item.exposureId, item.exposureValue);
                        }
                        wrapAdapter.notifyItemChanged(position + wrapAdapter.getHeaderCount());
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showShort(error.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        FocusShopFragment.this.hideLoading();
                    }

                    @Override
                    public void hideLoading() {
                        FocusShopFragment.this.showLoading(context.getString(R.string.loading_dialog_loading), true);
                    }
                });
        presenter.loadShop(shopId);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Tracking resumes every time the fragment becomes visible.
        if (isVisible) {
            resumeTracking();
            // Consume the one-shot refresh flag left in MainActivity
            if ("1".equals(MainActivity.focusRefreshFlag)) {
                // Only the Sz selection changes here; it reaches the server with the next request,
                // since this method requests nothing itself.
                filterHelper.setSzSelected(true);
                MainActivity.focusRefreshFlag = "";
            }
        }
    }

    /**
     * Continues the main feed while it has pages, then the second feed; neither path clears items,
     * so each response is appended after the existing rows.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (!noMoreData) {
            loadShops(false, false);
        } else {
            loadMoreShops();
        }
    }

    /**
     * Restarts both feeds from page one through the pull-to-refresh path. Without network, or
     * while a load-more is already running, it calls refresh() on the view and shows a toast
     * instead.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            binding.recyclerView.refresh();
            ToastUtils.showShort("网络异常，请稍后重试！");
            return;
        }
        if (binding.recyclerView.isLoadingMore()) {
            binding.recyclerView.refresh();
            ToastUtils.showShort(R.string.is_scroll_load_refreshing);
            return;
        }
        pageIndex = 1;
        loadShops(true, true);
    }

    /**
     * Builds the segment string for click tracking; a null item yields an empty string. Ad-only
     * segments are empty unless isAd, and empty strings are still passed so every value keeps its
     * argument slot. Example: a non-ad shop click passes four empty segments, then tab, two empty
     * ones, slzz, cate and market.
     */
    public String buildTrackParams(FindMarketEntity.Item item, boolean isShop, int itemIndex, boolean isAd) {
        String result = "";
        if (null != item) {
            String iid = "";
            if (!isShop) {
                // item_id is filled only for product clicks with itemIndex inside itemList; the -1
                // passed by shop clicks leaves it empty.
                if (EmptyCheckUtils.isListNotEmpty(item.itemList) && itemIndex >= 0 && itemIndex < item.itemList.size()) {
                    iid = item.itemList.get(itemIndex).itemId;
                }
            }
            String slzz = "";
            if (filterHelper != null) {
                slzz = "slzz=" + filterHelper.isSzSelected();
            }
            result = MinerixSegments.buildParams(isAd ? (isShop ? "shop_id=" + item.shopId : "") : "",
                    (isAd ? (!TextUtils.isEmpty(iid) && !isShop ? "item_id=" + iid : "") : ""),
                    (isAd ? "ad_id=" + item.adId : ""), isAd ? (item.adsType == 2 ? "cpcAlgoId" + "=" + item.cpcAlgoId : "") : "",
                    "tab=" + tabName, "", "", slzz, "cate=" + categoryText.getText(), "market=" + marketName + "|" + floorName);
        }
        return result;
    }

    @Override
    public View getContentView() {
        // Must run before initView, which reads binding.
        binding = FragmentFocusShopBinding.inflateView(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        bindFilterViews(binding.layoutThird, binding.filterMenu, false, false);

        binding.recyclerView.setOnRefreshListener(this);
        binding.recyclerView.setPullRefreshEnabled(true);
        recyclerView = binding.recyclerView.getRefreshableView();

        // Opens the category popup when categories are already loaded; otherwise loadCategories
        // fetches them.
        binding.layoutFirst.setOnClickListener(v -> {
            if (categories != null && categories.size() > 0) {
                showCategoryPopup(v);
            } else {
                loadCategories(v);
            }
        });
        // filterHelper3 is created a few lines below; the lambda reads the field at click time,
        // not when the listener is set.
        binding.layoutFourth.setOnClickListener(v -> filterHelper3.showFilter(v));
        binding.layoutSecond.setOnClickListener(v -> filterHelper.onFilterReset());

        // Must exist before initData calls loadShops, which dereferences it.
        filterHelper3 = new MarketFilterHelper(context);
        filterHelper3.setOnFilterConfirmListener(this::onFilterConfirmed);

        shopAdapter = new MarketShopAdapter(context, items);
        wrapAdapter = new HeaderFooterAdapter(shopAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(wrapAdapter);
        wrapAdapter.setClickListener(this);
        // The empty-state layout lives inside a header row that stays in the adapter;
        // showEmptyView and the loading callback only toggle its visibility.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_focus_shop_empty_view, recyclerView, false);
        emptyView = headView.findViewById(R.id.ll_empty);
        wrapAdapter.addHeader(new HeaderViewHolder(headView));

        shopAdapter.setShopClickListener(new MarketShopAdapter.ShopClickListener() {
            @Override
            public void onConcernClick(int position, FindMarketEntity.Item item, View view) {
                // item.shopId is parsed without an emptiness check, so it is expected to be
                // numeric here.
                long shopId = Long.parseLong(item.shopId);
                // Signed-in users get a click event and the follow request; others are sent to
                // one-key login. The follow analytics event below fires in both cases.
                if (AccountManager.getInstance().hasToken()) {
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets"
                            , "c_focus", String.valueOf(shopId),
                            IndexUtils.makeIndexPair(position), buildTrackParams(item, true, -1, false));
                    focusShop(shopId, position);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                SensorEventDataEntity sensorEventDataEntity = item.sensorData;
                if (sensorEventDataEntity != null) {
                    AnalyticsTracker.trackShopFollow("market_index", sensorEventDataEntity.clickData);
                }
            }

            @Override
            public void onShopClick(int position, FindMarketEntity.Item item) {
                // The ad exposure is reported for adsType 2 even when shopId is empty and no
                // navigation follows.
                if (item.adsType == 2) {
                    AdRequestHelper.requestAdExposure(item.orderMaterialId, IndexUtils.formatIndexOf(position), item.adId, item.areaId, item.exposureId, item.exposureValue);
                }
                String shopIdStr = item.shopId;
                if (!TextUtils.isEmpty(shopIdStr)) {
                    long shopId = Long.parseLong(shopIdStr);
                    StallHomeActivity.startStallHome(context, shopId);
                    // Any non-zero adsType is tracked as an ad material click keyed by
                    // orderMaterialId; adsType 0 is tracked as a shop click keyed by shopId.
                    if (item.adsType != 0) {
                        MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                                "c_ad_materialid", item.orderMaterialId, IndexUtils.makeIndexPair(position),
                                buildTrackParams(item, true, -1, true));
                    } else {
                        MinerixTracking.trackClickWithIndexAndSegment(context, "markets",
                                "c_shop", shopIdStr, IndexUtils.makeIndexPair(position), buildTrackParams(item, true, -1, false));
                    }
                }

                SensorEventDataEntity sensorEventDataEntity = item.sensorData;
                if (sensorEventDataEntity != null) {
                    AnalyticsTracker.trackShopClick(sensorEventDataEntity.clickData, "market_index");
                }
            }

            @Override
            public void onGoodsClick(int position, FindMarketEntity.Item item, FindMarketEntity.Product product) {
                if (!TextUtils.isEmpty(product.itemId)) {
                    boolean isAd = item.adsType != 0;
                    // indexOf returns -1 if product is not in itemList, which makes
                    // buildTrackParams leave item_id empty.
                    int productIndex = item.itemList.indexOf(product);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "markets", isAd ? "c_ad_materialid" : "c_item", isAd ? item.orderMaterialId : product.itemId,
                            IndexUtils.makeOneBasedIndexPair(position, productIndex), buildTrackParams(item, false, productIndex, isAd));
                    // traceId comes from the shop row's click data, not the product's, and is read
                    // only when the product has sensor data; it stays empty when that JSON lacks
                    // trace_id, because getString then throws a JSONException that is caught.
                    String traceId = "";

                    if (product.adsType == 2) {
                        AdRequestHelper.requestAdExposure(product.orderMaterialId, IndexUtils.formatIndexOf(position), product.adId, product.areaId, product.exposureId, product.exposureValue);
                    }
                    SensorEventDataEntity sensorEventDataEntity = product.sensorData;
                    if (sensorEventDataEntity != null) {
                        AnalyticsTracker.trackItemClick("market_index", sensorEventDataEntity.clickData);
                        String clickData = item.sensorData != null ? JsonUtils.toJson2(item.sensorData.clickData) : "";
                        if (!TextUtils.isEmpty(clickData)) {
                            try {
                                JSONObject jsonObject = new JSONObject(clickData);
                                traceId = jsonObject.getString("trace_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Product detail opens even when traceId is empty.
                    ProductDetailActivity.start(context, product.itemId, traceId);

                }
            }
        });
    }

    /**
     * Handles row clicks from wrapAdapter by sending the row's exposure data, when present, as an
     * analytics event.
     */
    @Override
    public void onItemClicked(int position) {
        FindMarketEntity.Item entity = items.get(position);
        if (entity != null) {
            SensorEventDataEntity sensorEventDataEntity = entity.sensorData;
            if (sensorEventDataEntity != null) {
                AnalyticsTracker.trackEvent(sensorEventDataEntity.exposureData);
            }
        }
    }

    /**
     * Full reload from page one through the state-view path; items are cleared when the response
     * arrives.
     */
    @Override
    protected void reloadData() {
        pageIndex = 1;
        loadShops(true, false);
    }

    /**
     * First load; relies on initView having created filterHelper3, emptyView and the adapters.
     */
    @Override
    public void initData() {
        resumeTracking();
        loadShops(true, false);
    }

}
