/*
 * Shows search results for live resource cards in a two-column grid, sorted by the selected tab.
 * The initial load, a tab change or a retry calls refresh, which resets to page 1 and replaces the
 * list. Scroll-to-load requests append further pages. loadData builds a presenter with callbacks
 * that update the shared cardItems list, the adapter, pageNo and traceId. Each received page is
 * reported as a request event, and each tapped card is reported with its position.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.LiveResourceCardAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.LiveResourceOptimalEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.LiveResourcePresenter3;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 直播货源搜索列表
 */
@Route(path = "/app/LiveResourceSearchResultActivity")
@BiPage(biPageName = "zbhy_search_item")
public class LiveResourceSearchResultActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {
    private static final int NON_ITEM_CARD_TYPE = 0;
    /**
     * Cards of this type, and cards without an item, are left out of both request and click
     * reporting.
     */
    private static final int CARD_TYPE_EXCLUDED = 3;

    /**
     * 排序规则
     */
    private static final String SORT_PRICE_ASC = "price-asc";
    /**
     * These strings are sent to the server as the sort order and are also the tags of the sort
     * tabs.
     */
    private static final String SORT_PRICE_DESC = "price-desc";
    private static final String SORT_HOT_DESC = "hot-desc";
    private static final String SORT_UP_TIME_DESC = "up_time-desc";

    /**
     * Fixed page size sent with every request; the number of pages comes from the response's
     * pageCount.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Filled by ARouter from the launching intent and sent back unchanged when the search icon is
     * tapped.
     */
    @Autowired String searchText;
    @Autowired int src;

    @Bind(R.id.tab_layout) NavigationTabLayout mNavTabLayout;
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.rl_title_bar) RelativeLayout mTitleBarLayout;
    @Bind(R.id.list_to_top) View mToTopView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;

    /**
     * Shared with the card adapter, so it is changed in place and the adapter is notified rather
     * than the list being replaced.
     */
    private List<LiveResourceOptimalEntity.CardItem> cardItems = new ArrayList<>();
    /**
     * Null until the first successful reset load; after that each request sends the trace id of
     * the latest reset response.
     */
    private String traceId;
    private final String defaultSortType = "default";
    /**
     * Starts as "default", which is the first tab's selected tag, so the first load matches the
     * tab shown as selected.
     */
    private String sortType = defaultSortType;
    /**
     * Holds the page to request next: a successful load raises it while pages remain, and refresh
     * sets it back to 1.
     */
    private int pageNo = 1;

    @Override
    protected int initTitleBar() {
        // Moves the title bar below the status bar; the cast requires the bar's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        params.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(params);
        return 3;
    }

    @Override
    protected void initData() {
        // The recycler view and adapter must exist before refresh, because the load callbacks use
        // both.
        initRecyclerView();
        initNavTabs();
        refresh();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Loads the page in pageNo and appends it without the full-screen loading or error views;
        // pull-to-refresh is disabled in initRecyclerView.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, the load state is ended right away and a toast is shown, so no request is
        // made.
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
        } else {
            if (mPullToRefreshRecyclerView.isLoadingMore()) {
                mPullToRefreshRecyclerView.refresh();
                ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
                return;
            }

            pageNo = 1;
            loadData(true, true);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The to-top button appears once the list has scrolled at least the shared threshold and
        // hides again below it.
        int velocityY = DensityUtils.getScrolledDistance(recyclerView);
        if (velocityY >= ScreenMetrics.showTopThreshold) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    @OnClick(value = {R.id.iv_left, R.id.list_to_top, R.id.iv_search})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                // Result code 1 hands the current search text and src back to the caller before
                // closing.
                Intent intent = new Intent();
                intent.putExtra("searchText", searchText);
                intent.putExtra("src", src);
                setResult(1, intent);
                finish();
                break;
            case R.id.list_to_top:
                recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife binds the views, and ARouter then fills
        // searchText and src from the intent.
        setContentView(R.layout.activity_live_resource_search_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Reload button handler for the error views: it runs a full refresh when the network is up, or
     * only shows a toast when offline.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(LiveResourceSearchResultActivity.this)) {
                refresh();
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    private void initRecyclerView() {
        // Two columns, wrapped in a HeaderFooterAdapter that all later notifications go through.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        LiveResourceCardAdapter physicalCardAdapter = new LiveResourceCardAdapter(this, cardItems);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        adapter = new HeaderFooterAdapter(physicalCardAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener((position) -> {
            // Each card tap is reported through reportItemExposure with the tapped position.
            reportItemExposure(position);
        });
    }

    private void reportItemExposure(int position) {
        // The position indexes cardItems directly, so it must lie within the list or get throws.
        LiveResourceOptimalEntity.CardItem cardItem = cardItems.get(position);
        if (cardItem.cardType != CARD_TYPE_EXCLUDED && cardItem.item != null) {
            // The request number is the shared prefix plus the current milliseconds, and expose_no
            // appends the item id with no separator; with request number R5 and item id 42,
            // expose_no is R542.
            String requestNo = ScreenMetrics.requestPrefix + System.currentTimeMillis();

            ListExposureReporter.trackExposureWithIndexAndSegment(
                    this,
                    "zbhy_search_item",
                    "e_item",
                    cardItem.item.itemId,
                    IndexUtils.makeIndexPair(position),
                    MinerixSegments.of(
                            "request_no=" + requestNo,
                            "expose_no=" + requestNo + cardItem.item.itemId
                    )
            );


            SensorEventDataEntity sensorData = cardItem.item.sensorData;
            // The extra analytics event is sent only when the item carries both sensor data and
            // its exposure data.
            if (sensorData != null && sensorData.exposureData != null) {
                AnalyticsTracker.trackItemClick("", sensorData.exposureData);
            }
        }
    }

    /**
     * 请求完成后通知统计商品列表
     */
    private void reportRequestItems(List<LiveResourceOptimalEntity.CardItem> goodsItems) {
        // A null or empty page sends no event.
        if (EmptyCheckUtils.isCollectionEmpty(goodsItems))
            return;

        String requestNo = ScreenMetrics.requestPrefix + System.currentTimeMillis();

        StringBuilder itemListBuilder = new StringBuilder();
        for (LiveResourceOptimalEntity.CardItem cardItem : goodsItems) {
            // For ids 11, 22 and 33, where the card with 22 is excluded, the loop builds "11,33,";
            // the trailing comma is then removed, giving item_list=11,33.
            if (cardItem.cardType != CARD_TYPE_EXCLUDED && cardItem.item != null) {
                itemListBuilder.append(cardItem.item.itemId);
                itemListBuilder.append(",");
            }
        }

        String itemListStr = itemListBuilder.toString();
        // The check is needed because a page with only excluded cards builds an empty string,
        // which has no comma to remove.
        if (itemListStr.endsWith(",")) {
            itemListBuilder.deleteCharAt(itemListBuilder.length() - 1);
        }

        // The search text is sent in the page_name segment.
        MinerixTracking.trackClickWithIndexAndSegment(
                this,
                "zbhy_search_item",
                "c_request",
                "-",
                null,
                MinerixSegments.of(
                        "page_name=" + searchText,
                        "request_no=" + requestNo,
                        "item_list=" + itemListBuilder
                )
        );
    }

    private void initNavTabs() {
        List<NavigationTabItem> navItems = new ArrayList<>();

        //综合
        navItems.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setSelectedTag(defaultSortType)
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .build());

        //新品
        navItems.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_new))
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedTag(SORT_UP_TIME_DESC)
                .build());

        //价格
        navItems.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedIcon(R.drawable.ic_sort_type_asc)
                .setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setSelectedTag(SORT_PRICE_ASC)
                .setNormalTag(SORT_PRICE_DESC)
                .build());

        //销量
        navItems.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedTag(SORT_HOT_DESC)
                .build());

        mNavTabLayout.setNavigationList(navItems);
        mNavTabLayout.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabLocked() {
            }

            @Override
            public void onTabSelected(int position, String selectedTag, NavigationTabItem newItem, int oldPosition, NavigationTabItem oldItem) {
                // The tag of the chosen tab becomes the sort order, and the list is reloaded from
                // page 1.
                sortType = selectedTag;
                refresh();
            }
        });
    }

    private void refresh() {
        // Starting again from page 1 makes the response replace the list rather than append to it.
        pageNo = 1;
        loadData(true, false);
    }

    /**
     * With isReset, the response replaces the list and saves a new traceId; without it, the
     * response is appended. The full-screen state views are used only when isReset is true and
     * isScrollLoad is false; otherwise errors go to the list's footer.
     */
    private void loadData(boolean isReset, boolean isScrollLoad) {
        LiveResourcePresenter3 searchPresenter = new LiveResourcePresenter3(this, new ResultCallback<LiveResourceOptimalEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // In a full reset load, error code -50005 selects the network error view, and any
                // other code shows the general failure view; both offer a reload that retries the
                // refresh.
                if (isReset && !isScrollLoad) {
                    if (apiError2.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(LiveResourceOptimalEntity data) {
                if (data == null)
                    return;

                // A reset that returns no records hides the list and shows the empty view with the
                // not-found text; pageNo and the old cards are left unchanged.
                if (isReset && (data.item == null || EmptyCheckUtils.isCollectionEmpty(data.item.recordList))) {
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    mVVICStateView.showEmptyView((view) -> setEmptyText(view));
                    return;
                }

                mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                boolean hasMoreData = true;
                // With pageNo 1 and pageCount 3, pageNo becomes 2 and more data is flagged. When
                // page 3 arrives, pageNo stays 3 and loading further is turned off.
                if (pageNo < data.item.pageCount) {
                    pageNo++;
                    hasMoreData = true;
                } else {
                    hasMoreData = false;
                }
                mPullToRefreshRecyclerView.finishLoad(hasMoreData, true);

                if (isReset) {
                    // The adapter's clicked state is cleared, the whole list is redrawn and the
                    // view returns to the top, because old positions no longer apply.
                    cardItems.clear();
                    // 通知统计商品列表
                    reportRequestItems(data.item.recordList);
                    cardItems.addAll(data.item.recordList);
                    adapter.clearClicked();
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    traceId = data.traceId;
                } else {
                    // The size before adding is the start of the inserted range; for 20 existing
                    // cards and a page of 20, positions 20 to 39 are announced.
                    int oldSize = cardItems.size();
                    cardItems.addAll(data.item.recordList);
                    // 通知统计商品列表
                    reportRequestItems(data.item.recordList);
                    adapter.notifyItemRangeInserted(oldSize, data.item.recordList.size());
                }

                // Ends the list's loading state once either branch has updated the data.
                mPullToRefreshRecyclerView.refresh();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isScrollLoad) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isReset && !isScrollLoad) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The request always uses the current pageNo, sortType, searchText and traceId, so these
        // must be set before loadData is called.
        searchPresenter.loadLiveResources(PAGE_SIZE, pageNo, sortType, searchText, traceId, "");
    }

    /**
     * Fills the empty view's text view with the not-found message; the view passed in must contain
     * tv_empty.
     */
    private void setEmptyText(View view) {
        ((TextView) view.findViewById(R.id.tv_empty))
                .setText(getString(R.string.str_not_find_related_goods_title));
    }

}
