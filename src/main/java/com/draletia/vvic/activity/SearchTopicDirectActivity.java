/*
 * Shows a topic screen with a header (banner, title, slogan) above a staggered grid of products
 * loaded twenty per page and narrowed by category, credit, market and in-stock filters. initView
 * creates the binding, injects the router extras and wires the adapters, filters and listeners.
 * initData then sets up the fading title bar and starts the first load. Each reload path resets
 * page to 1 and calls fetchTopicPage with two flags that choose whether the list is replaced or
 * appended and which loading and error UI is used. The first response that carries a topic fills
 * the header, and each loaded batch and each item click are reported to analytics.
 */
package com.draletia.vvic.activity;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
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
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TopicProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.SearchTopicDirectBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.SearchTopicPageEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.IndustrialBeltGoodsHelper;
import com.draletia.vvic.mvp.presenter.SearchTopicPagePresenter;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import app.spacing.GridSpacingDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import toast.ToastUtils;
import bi.BiPage;

/**
 * Callers reach this screen through this route path, which is not the class name. The extra names
 * read by the generated injector must match the four autowired fields below.
 */
@Route(path = "/app/SearchProjectDirectActivity")
@BiPage(biPageName = "topic")
public class SearchTopicDirectActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener, View.OnClickListener {


    /**
     * Filled by ARouter.inject in initView and null if the extra is absent. It is used as the
     * requested topic, as the adapter argument, as page_name in analytics and as the id in
     * getMinerixParams.
     */
    @Autowired
    String topicId;
    /**
     * When non-empty this sets the title bar text, and bindTopicInfo then leaves the title bar
     * alone. It is also shown in the header until the server title replaces it.
     */
    @Autowired
    String topicTitle;
    /**
     * itemId and relatedId are only forwarded to requestSearchTopicPage.
     */
    @Autowired
    String itemId;

    @Autowired
    String relatedId;
    /**
     * Toggled from textViewFirst in onClick, mirrored into that view's selected state, and sent
     * with every request.
     */
    private boolean inStockOnly;    //库存优先
    /**
     * The three filter helpers are created in initView. They must exist before fetchTopicPage
     * runs, because it reads their current selections for every request.
     */
    private CategorySelectPopup3 categoryFilter;
    private IndustrialBeltGoodsHelper marketFilter;
    private CreditFilterPopup creditFilter;


    private SearchTopicDirectBinding binding;
    /**
     * Handed to TopicProductAdapter at construction. fetchTopicPage clears or appends to this same
     * list and then notifies wrapAdapter.
     */
    private List<SearchTopicPageEntity.TopicProductEntity> productList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TopicProductAdapter productAdapter;
    /**
     * Adapter positions are offset from productList indexes by getHeaderCount, which the range
     * insert in fetchTopicPage accounts for.
     */
    private HeaderFooterAdapter wrapAdapter;
    private AppBarStates appBarListener;
    /**
     * Set from the first response whose topic is non-null. While it stays null, each later success
     * tries to bind the header again.
     */
    private SearchTopicPageEntity.TopicInfo topicInfo;

    /**
     * One-based page to request next. onSuccess increments it only while it is below totalPage,
     * and every reload path sets it back to 1.
     */
    private int page = 1;
    /**
     * Taken from the latest replacing response and sent with later requests. Appended pages do not
     * change it.
     */
    private String traceId;

    /**
     * 增加页码，重置新请求, 刷新列表
     */
    private void fetchTopicPage(final boolean isRefresh, final boolean isLoadMore) {
        // A new presenter is built for each call. isRefresh chooses whether a result replaces or
        // appends, and isLoadMore only selects the UI feedback. (true,false) is a full-screen
        // reload, (true,true) is the gesture reload from onLoadMore, and (false,false) appends the
        // next page.
        SearchTopicPagePresenter presenter = new SearchTopicPagePresenter(this, new ResultCallback<SearchTopicPageEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {

                // Only a full-screen reload replaces the screen with an error state and a retry
                // button. Gesture reloads and appends pass the message to the pull-to-refresh
                // view's load-exception state instead.
                if (isRefresh && !isLoadMore) {

                    // Error code -50005 gets the network-error view; any other code gets the
                    // generic failure view. Neither path changes page, so a retry asks for the
                    // same page again.
                    if (apiError2.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener());
                    }

                } else {
                    binding.pullToRefreshGridView.setLoadException(apiError2.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(SearchTopicPageEntity searchTopicPageEntity) {
                // A null response is ignored, leaving the list and the loading state as they were.
                if (searchTopicPageEntity != null) {

                    // Header Data
                    if (topicInfo == null) {
                        topicInfo = searchTopicPageEntity.topic;
                        bindTopicInfo(searchTopicPageEntity.topic);
                    }

                    // List data
                    if (EmptyCheckUtils.isListNotEmpty(searchTopicPageEntity.list)) {
                        trackProducts(searchTopicPageEntity.list);

                        // Example with totalPage 3: success on page 1 moves page to 2 and passes
                        // true to finishLoad. Success on page 3 fails 3 < 3, so page stays 3 and
                        // false is passed.
                        if (page < searchTopicPageEntity.totalPage) {
                            page++;
                            binding.pullToRefreshGridView.finishLoad(true, true);
                        } else {
                            binding.pullToRefreshGridView.finishLoad(false, true);
                        }

                        // A replacing load records the new traceId and forwards result to
                        // AnalyticsTracker before swapping the whole list.
                        if (isRefresh) {
                            traceId = searchTopicPageEntity.traceId;
                            productList.clear();
                            if (searchTopicPageEntity.result != null) {
                                AnalyticsTracker.trackEvent(searchTopicPageEntity.result);
                            }
                            productList.addAll(searchTopicPageEntity.list);
                            wrapAdapter.notifyDataSetChanged();
                        } else {
                            // Captured before addAll so the insert starts at the old end; adding
                            // the header count turns the list index into an adapter position.
                            // Example: 20 rows and 1 header means 20 new rows are inserted at
                            // adapter position 21.
                            int oldLastPosition = productList.size();
                            productList.addAll(searchTopicPageEntity.list);
                            wrapAdapter.notifyItemRangeInserted(oldLastPosition + wrapAdapter.getHeaderCount(), searchTopicPageEntity.list.size());
                        }

                    } else {
                        // An empty page clears the list only on a replacing load, so an empty
                        // append keeps the existing rows. page is not advanced in this case.
                        if (isRefresh) {
                            productList.clear();
                            wrapAdapter.notifyDataSetChanged();
                        }
                        binding.pullToRefreshGridView.finishLoad(true, true);
                    }
                }
            }

        }, new LoadingListener() {
            @Override
            public void hideLoading() {

                // For a full-screen reload, this callback switches the state view to its loading
                // display and clears the error and empty views.
                if (isRefresh && !isLoadMore) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }

            }

            @Override
            public void showLoading() {
                // For a gesture reload this calls refresh on the pull-to-refresh view. For a
                // full-screen reload it hides the state view's loading display. Appends do nothing
                // here.
                if (!isLoadMore) {
                    if (isRefresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.pullToRefreshGridView.refresh();
                }

            }
        });

        String firstCategoryId;
        // A selected tag id of 0 means no first category and is sent as an empty string rather
        // than "0".
        if (categoryFilter.getSelectedTagId() == 0) {
            firstCategoryId = "";
        } else {
            firstCategoryId = String.valueOf(categoryFilter.getSelectedTagId());
        }
        // The page size is fixed at 20. Every filter value is read at call time, so each request
        // carries the selections current when it is sent. The argument order must match the
        // presenter's parameter order.
        presenter.requestSearchTopicPage(page, 20,
                topicId,
                itemId, traceId,
                categoryFilter.getSelectedPid(), marketFilter.getExtraValue(),
                firstCategoryId, categoryFilter.getSelectedVcids(),
                inStockOnly, creditFilter.buildFilterParams(), relatedId, marketFilter.getSelectedId());//筛选参数
    }

    private void initAppBarListener() {
        // Places the title bar background below the status bar with light status-bar icons, then
        // fades that background in as the app bar collapses.
        ImmersionBar.with(this).titleBar(binding.titleBarBackground).titleBarMarginTop(binding.titleBarBackground).statusBarDarkFont(false).init();
        appBarListener = new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, float progress) {

                // progress maps to alpha in three bands: hidden up to 0.2, linear between 0.2 and
                // 0.8, and opaque from 0.8. Example: progress 0.5 gives (0.5 - 0.2) / 0.6 = 0.5.
                if (progress <= 0.2f) {
                    binding.titleBarBackground.setVisibility(View.GONE);
                    binding.titleBarBackground.setAlpha(0.0f);
                } else if (progress < 0.8f) {
                    binding.titleBarBackground.setVisibility(View.VISIBLE);
                    binding.titleBarBackground.setAlpha((progress - 0.2f) / (0.8f - 0.2f));
                } else {
                    binding.titleBarBackground.setVisibility(View.VISIBLE);
                    binding.titleBarBackground.setAlpha(1f);
                }

            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStates.CollapseState collapseState, int offset) {
            }
        };
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener);
    }



    /**
     * 商品数据统计
     */
    private void trackProducts(List<SearchTopicPageEntity.TopicProductEntity> productEntityList) {
        // One request number is shared by the whole batch. Each product stores it as requestNo and
        // stores requestNo plus its id as exposeNo, which onItemClicked later sends for ad items.
        String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
        StringBuilder eAdItemList = new StringBuilder();
        StringBuilder eItemList = new StringBuilder();
        for (BaseProductEntity productEntity : productEntityList) {
            productEntity.requestNo = requestNo;
            productEntity.exposeNo = requestNo + productEntity.id;
            BaseAdDetailEntity adDetail = productEntity.ad_detail;

            // Items with a non-zero adsType contribute ad_click_detail to the ad list; all other
            // items contribute eventStr to the item list.
            if (adDetail != null && adDetail.adsType != 0) {
                eAdItemList.append(adDetail.ad_click_detail);
                eAdItemList.append(",");
            } else {
                eItemList.append(productEntity.eventStr);
                eItemList.append(",");
            }
        }

        // Removes the item list's trailing comma, so "a,b," becomes "a,b".
        if (eItemList.toString().endsWith(",")) {
            eItemList.deleteCharAt(eItemList.length() - 1);
        }

        // The key=value strings are combined by MinerixSegments.build and sent as one c_request
        // event on the topic page, with topicId and no index pair.
        String map = MinerixSegments.build(
                "request_no=" + requestNo,
                "page_name=" + topicId,
                "item_list=" + eItemList.toString(),
                "ad_item_list=" + eAdItemList.toString()
        );

        MinerixTracking.trackClickWithIndexAndSegment(
                this,
                "topic",
                "c_request",
                topicId,
                null,
                map
        );
    }

    private void bindTopicInfo(SearchTopicPageEntity.TopicInfo topic) {

        // A null topic is ignored, so a later response can still fill the header. The server title
        // overwrites the header text that initView set from topicTitle.
        if (topic != null) {
            binding.textViewThird.setText(topic.title);
            binding.textViewSecond.setText(topic.slogan);

            if (TextUtils.isEmpty(topicTitle)) {
                binding.titleBar.setCenterTextViewContent(topic.title);
            }

            Glide.with(this).load(topic.appBannerUrl).into(binding.imageViewSecond);
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having created binding and the filters, because fetchTopicPage reads
        // both.
        initAppBarListener();
        fetchTopicPage(true, false);
    }

    @Override
    protected int initTitleBar() {
        // Needs binding and the injected topicTitle, so it can only run after initView.
        binding.titleBar.setCenterTextViewContent(topicTitle);
        return -1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Returns a new map holding topicId under "id"; HashMap stores a null topicId as null.
        Map<String, String> segment = new HashMap<>();
        segment.put("id", topicId);
        return segment;
    }

    //上拉
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // Keeps the current page counter, which the last successful load already advanced, so this
        // requests the following page and appends it.
        fetchTopicPage(false, false);
    }

    //下拉
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Refuses when offline or while a load-more is already running. In both cases it calls
        // refresh on the view before showing the toast, so the gesture does not stay pending.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.pullToRefreshGridView.refresh();

            ToastUtils.showToast("网络异常，请稍后重试！");

            return;
        }

        if (binding.pullToRefreshGridView.isLoadingMore()) {
            binding.pullToRefreshGridView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }

        // Reset before fetching so this replacing load asks for the first page.
        page = 1;
        fetchTopicPage(true, true);
    }

    @Override
    protected void initView() {
        // Must run first, because every step below and fetchTopicPage use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_topic_direct);

        // Injection fills topicId and the other extras. It has to happen before the adapter is
        // built with topicId.
        ARouter.getInstance().inject(this);
        // The guard avoids registering twice and pairs with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView = binding.pullToRefreshGridView.getRefreshableView();

        productAdapter = new TopicProductAdapter(this, productList, topicId);
        wrapAdapter = new HeaderFooterAdapter(productAdapter);

        // The cast expects the refreshable view to come with a StaggeredGridLayoutManager.
        // GAP_HANDLING_NONE stops the manager from moving items between spans on its own to close
        // gaps.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        recyclerView.setAdapter(wrapAdapter);

        int spacingPx = DensityUtils.dpToPx(this, 8.0f);
        // The grid column count and the header count are read once, when the decoration is
        // created.
        recyclerView.addItemDecoration(new GridSpacingDecoration(
                spacingPx,
                spacingPx,
                0,
                binding.pullToRefreshGridView.getGridNum(),
                wrapAdapter.getHeaderCount()
        ));

        wrapAdapter.setClickListener(this);

        // Picks a random index from 0 to 12 in TopicBgResource. recycle releases the TypedArray,
        // so it must not be used afterwards.
        int index = new Random().nextInt(13);
        TypedArray ta = getResources().obtainTypedArray(R.array.TopicBgResource);
        binding.imageViewThird.setImageResource(ta.getResourceId(index, 0));
        ta.recycle();

        // Both gestures are enabled and routed to onRefresh and onLoadMore above.
        binding.pullToRefreshGridView.setOnRefreshListener(this);
        binding.pullToRefreshGridView.setPullRefreshEnabled(true);
        binding.pullToRefreshGridView.setScrollLoadEnabled(true);


        marketFilter = new IndustrialBeltGoodsHelper(this);
        marketFilter.setFilterView(binding.filterViewThird);

        categoryFilter = new CategorySelectPopup3(this);
        categoryFilter.setFilterView(binding.filterViewFirst);

        creditFilter = new CreditFilterPopup(this);
        creditFilter.setFilterView(binding.filterViewSecond);

        // All three filter confirmations perform the same full-screen reload from page 1.
        marketFilter.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                page = 1;
                fetchTopicPage(true, false);
            }
        });

        categoryFilter.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                page = 1;
                fetchTopicPage(true, false);
            }
        });

        creditFilter.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                page = 1;
                fetchTopicPage(true, false);
            }
        });

        binding.imageViewFirst.setOnClickListener(this);//back button
        // Each filter view opens its popup, and textViewFirst toggles in-stock, through the id
        // switch in onClick.
        binding.filterViewFirst.setOnClickListener(this);
        binding.filterViewSecond.setOnClickListener(this);
        binding.filterViewThird.setOnClickListener(this);
        binding.textViewFirst.setOnClickListener(this);

        binding.textViewFirst.setSelected(inStockOnly);
        binding.textViewThird.setText(topicTitle);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时检查各列位置
                int[] lastPositions = new int[binding.pullToRefreshGridView.getGridNum()];
                // Each slot receives the first completely visible position in its column. When
                // scrolling goes idle and column 0 or column 1 starts at position 1,
                // invalidateSpanAssignments makes the next layout reassign spans. Reading slot 1
                // needs at least two columns.
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastPositions[0] == 1 || lastPositions[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The in-stock toggle flips the flag, updates the view and reloads page 1. The popups
        // anchor to linearLayoutFirst and reload through their confirm listeners. Every click,
        // matched or not, is then passed to SensorsDataAutoTrackHelper.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.pfv_category:
                categoryFilter.show(binding.linearLayoutFirst);
                break;
            case R.id.tv_goods_in_stock:
                inStockOnly = !inStockOnly;
                binding.textViewFirst.setSelected(inStockOnly);
                page = 1;
                fetchTopicPage(true, false);
                break;
            case R.id.pfv_market:
                marketFilter.show(binding.linearLayoutFirst);
                break;
            case R.id.pfv_credit:
                creditFilter.show(binding.linearLayoutFirst);
                break;
            default:

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets EventBus stop delivering events to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEventMainThread(LoginCompletedEvent event) {
        // After a login event every row is rebound without reloading data; a null event is
        // ignored.
        if (event != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(final int position) {
        int lastIndex = position;

        // position is used directly as a productList index, and any position at or past the list
        // size is ignored.
        if (EmptyCheckUtils.isListNotEmpty(productList) && lastIndex < productList.size()) {

            SearchTopicPageEntity.TopicProductEntity product = productList.get(lastIndex);

            BaseAdDetailEntity adDetail = product.ad_detail;

            // Ad items report e_ad_materialid with the ad's ids, the exposeNo set in trackProducts
            // and the exposure detail. Other items report e_item with replacement fields, sending
            // null strings as empty.
            if (adDetail != null && adDetail.adsType != 0) {

                ListExposureReporter.trackExposureWithIndexAndSegment(
                        this,
                        "topic",
                        "e_ad_materialid",
                        adDetail.getMaterialId(),
                        IndexUtils.makeIndexPair(lastIndex),
                        MinerixSegments.build(
                                "item_id=" + product.id,
                                "ad_id=" + product.ad_detail.adId,
                                "expose_no=" + product.exposeNo,
                                "ad=" + product.ad_detail.ad_exposure_detail,
                                "page_name=" + topicId
                        )
                );
            } else {
                ListExposureReporter.trackExposureWithIndexAndSegment(
                        this,
                        "topic",
                        "e_item",
                        product.id,
                        IndexUtils.makeIndexPair(lastIndex),
                        MinerixSegments.build(
                                "page_name=" + topicId,
                                "is_replace=" + product.isReplace,
                                "original_item_id=" + EmptyCheckUtils.nullToEmpty(product.originalItemId),
                                "replace_item_type=" + EmptyCheckUtils.nullToEmpty(product.replaceItemType)
                        )
                );
            }
            // Items that carry sensorData also send their exposureData to AnalyticsTracker, with
            // an empty first argument.
            SensorEventDataEntity sensorData = product.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
            }

        }
    }

    /**
     * Attached to the state view's error screens. It retries the full-screen load only when the
     * network is available; otherwise it shows a toast and the error view stays.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(SearchTopicDirectActivity.this)) {
                fetchTopicPage(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }


}
