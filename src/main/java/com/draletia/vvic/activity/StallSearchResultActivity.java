/*
 * Shows the shop search results for a query passed in through start: initView reads the query and
 * source from the intent and puts the pull-to-refresh list and a header into a
 * HeaderFooterAdapter, then initData loads page one. requestData is the single loader; its
 * callback either replaces the list (initial load, retry, login) or appends to it (pull refresh),
 * advances page, and stamps and reports the returned shops. The items list is shared with the
 * adapter, so each change to it is followed by a notify call. EventBus events for login, follow
 * state and blocking reload the list or patch one row in place, and adapter item callbacks report
 * exposure analytics.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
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
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ShopBlockEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SearchResultAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.EmptyViewBinding;
import com.draletia.vvic.entity.DivideViewEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.SimilarShopEntity;
import com.draletia.vvic.entity.StallSearchResult;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.mvp.presenter.StallSearchPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import model.SearchResultItem;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家搜索结果页
 */
@BiPage(biPageName = "search_shop")
public class StallSearchResultActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * Intent extra keys written by start and read back in initView; both sides must use the same
     * key.
     */
    private static final String srcKey = "src_str_key";
    private static final String searchTextKey = "search_text_key";

    /**
     * Number of shops asked for on each page.
     */
    private static final int pageSize = 15;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_search_text)
    TextView mSearchTv;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private RecyclerView recyclerView;

    private HeaderFooterAdapter adapter;

    /**
     * Where the search came from, read from the intent (0 when absent) and sent with every
     * request.
     */
    private int source;
    private String searchText;

    /**
     * Server trace id: null on the very first request, then set from the response of each full
     * reload and sent with the requests after it.
     */
    private String traceId;

    /**
     * Backing list shared with SearchResultAdapter; holds Stall entries plus at most one divider
     * entry.
     */
    private List<SearchResultItem> items = new ArrayList<>();

    /**
     * Page to request next: starts at 1, goes up after each non-empty page while pageCount allows,
     * and is reset to 1 before a full reload.
     */
    private int page = 1;

    /**
     * Header binding; its contentLayout is shown only when the server reports no regular matches.
     */
    private EmptyViewBinding binding;

    /**
     * One shared divider instance, so items.contains can keep it from being added twice.
     */
    private DivideViewEntity divideEntity = new DivideViewEntity(1, "猜你喜欢");

    //创建方法
    public static void start(Context context, String searchText, int src) {
        // Example: start(ctx, "dress", 2) opens this page with source 2 and query "dress".
        Intent intent = new Intent(context, StallSearchResultActivity.class);
        intent.putExtra(srcKey, src);
        intent.putExtra(searchTextKey, searchText);
        context.startActivity(intent);
    }

    /**
     * init true means a full reload: the state view shows loading and errors, and a non-empty
     * response replaces items; init false appends to items and reports failure through the
     * pull-to-refresh view. The request uses the current page, so callers wanting page one must
     * reset page first.
     */
    private void requestData(boolean init) {

        new StallSearchPresenter(this,new ResultCallback<StallSearchResult>() {
            @Override
            public void onError(ApiError2 e) {
                if (init) {
                    // Error code -50005 gets the network error screen and any other code the
                    // generic failure screen, both with a retry that reloads from page one.
                    if (e.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new NetworkRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(e.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(StallSearchResult entities) {
                // A null response is ignored.
                if (entities != null) {
                    setSearchResult(entities.searchResult);

                    List<StallSearchResult.Stall> stalls = entities.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(stalls)) {

                        // Stamps request and expose numbers on these stalls before they are shown,
                        // so later exposure reports can carry them.
                        reportRequest(stalls);

                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: on page 1 with pageCount 3, page becomes 2 and more loading
                        // stays enabled; on page 3 it stays 3 and loading is marked finished.
                        if (page < entities.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        // A full reload keeps the new traceId, drops old rows and clicked state,
                        // and returns to the top before the new page is added.
                        if (init) {
                            traceId = entities.traceId;
                            items.clear();
                            adapter.clearClicked();
                            recyclerView.scrollToPosition(0);
                            if (entities.normalRecordCount == 0) {
                                binding.contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.contentLayout.setVisibility(View.GONE);
                            }

                        }

                        // With no regular matches the divider goes in front of the returned shops,
                        // and only once per list.
                        if (entities.normalRecordCount == 0 && !items.contains(divideEntity)) {
                            items.add(divideEntity);
                        }

                        items.addAll(stalls);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the empty screen whether or not this was the initial
                        // load.
                        showEmptyView();
                    }

                }
            }
        },new LoadingListener() {
            // These loading callbacks touch the state view only on a full reload; on later pages
            // they do nothing.
            @Override
            public void showLoading() {
                if (init) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (init) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).requestStallSearch(page, pageSize, source, searchText, traceId);
    }

    @Override
    protected void initData() {

        mSearchTv.setText(searchText);

        // The skeleton uses the recycler view and adapter, so initView must have set both before
        // this runs.
        mVVICStateView.showListSkeleton(recyclerView, adapter, null);

        requestData(true);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Tracking parameters identify this page by its search text.
        Map<String, String> params = new HashMap<>();
        params.put("id", searchText);
        return params;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // Pull refresh requests the page after the last one received (page was already advanced)
        // and appends it; it does not restart from page one.
        requestData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        //nothing to do
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The to-top button shows once the list has scrolled at least the shared threshold and
        // hides again below it.
        int scrollDis = DensityUtils.getScrollDistance(recyclerView);

        if (scrollDis >= ScreenMetrics.toTopScrollThreshold) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_stall_search_result);
        ButterKnife.bind(this);

        // Guarded so a repeated initView does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // Missing extras give source 0 and a null search text.
        source = intent.getIntExtra(srcKey, 0);
        searchText = intent.getStringExtra(searchTextKey);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(view -> scrollToTop(view));

        // The header is inflated against recyclerView for its layout params but not attached; the
        // adapter adds it as a header row.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_stall_search_result_layout, recyclerView, false);


        // The result adapter receives the same items list this activity changes, so list changes
        // appear after a notify on the wrapping adapter.
        SearchResultAdapter resultAdapter = new SearchResultAdapter(this, items, searchText);
        adapter = new HeaderFooterAdapter(resultAdapter);
        adapter.setClickListener(this);
        adapter.addHeader(new HeaderViewHolder(binding.getRoot()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // After login the list reloads from page one.
        if (event != null) {
            page = 1;
            requestData(true);
        }
    }

    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void fillEmptyText(View empty) {

        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
        TextView tvEmpty1 = empty.findViewById(R.id.tv_empty_);

        // Example: for "abc" the text is 没有找到“abc”的, 10 characters; the spans color [0,5), the
        // prefix through the opening quote, and [8,10), the closing quote and 的, so the prefix
        // must stay 5 characters long.
        SpannableStringBuilder builder = new SpannableStringBuilder("没有找到“" + searchText + "”的");
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#6C6C6C"));
        ForegroundColorSpan purpleColor = new ForegroundColorSpan(Color.parseColor("#6C6C6C"));
        builder.setSpan(grayColor, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(purpleColor, 5 + searchText.length(), 5 + searchText.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvEmpty.setText(builder);

        tvEmpty1.setText("相关档口，建议您更换搜索词或筛选条件");
    }

    private void showEmptyView() {

        // The state view hands its empty layout to fillEmptyText, which fills in the message for
        // the current query.
        mVVICStateView.showEmptyView(view -> fillEmptyText(view));
    }

    /**
     * Reports exposure for the row at position: ad rows (adsType not 0) send ad material events,
     * plain rows send a shop event with the position and the numbers set by reportRequest; then
     * the analytics payloads of the shop, its products and its similar shops are sent when
     * present.
     */
    @Override
    public void onItemClicked(int position) {
        // Positions past the end of items are ignored.
        if (position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        // The divider and any other non-stall entry report nothing.
        if (item instanceof StallSearchResult.Stall) {
            StallSearchResult.Stall entity = (StallSearchResult.Stall) item;
            if (entity.adsType != 0) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", entity.orderMaterialId, null, MinerixSegments.buildParams("shop_id=" + entity.shopId, "ad_id=" + entity.adId));

                if (EmptyCheckUtils.isListNotEmpty(entity.itemList)) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", entity.orderMaterialId, null, MinerixSegments.buildParams("item_id=" + entity.shopId, "ad_id=" + entity.adId));
                }
            } else {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_shop", entity.shopId, IndexUtils.makeIndexPair(position), MinerixSegments.buildParams("page_name=" + searchText, "request_no=" + entity.request_no, "expose_no=" + entity.expose_no));
            }

            SensorEventDataEntity sensorData = entity.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackShopExposure(sensorData.exposureData, "search_shop");
            }

            if (EmptyCheckUtils.isListNotEmpty(entity.itemList)) {
                for (StallSearchResult.Product product : entity.itemList) {
                    if (product.sensorData != null) {
                        AnalyticsTracker.trackItemExposure("search_shop", product.sensorData.exposureData);
                    }
                }
            }

            if (EmptyCheckUtils.isListNotEmpty(entity.similarShops)) {
                for (SimilarShopEntity similarShopEntity : entity.similarShops) {
                    if (similarShopEntity.getSensorData() != null) {
                        AnalyticsTracker.trackEventFromJson(similarShopEntity.getSensorData().exposureData, "search_shop");
                    }
                }
            }
        }
    }

    /**
     * 跳搜索页
     */
    @OnClick(R.id.ll_search)
    public void search(View view) {
        // Tapping the search bar closes this page, the same as back.
        back(view);
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retry reloads from page one only when a network is available; otherwise it shows a
            // toast and leaves the error screen in place.
            if (NetworkUtils.isNetworkAvailable(StallSearchResultActivity.this)) {
                page = 1;
                requestData(true);
            } else {
                ToastUtils.showToastMessage("网络异常，请稍后重试！");
            }
        }

    }

    /**
     * Builds one request number from a prefix and the current time, gives each stall that number
     * plus an expose number made of it and the shop id, and sends one c_request event listing the
     * shop ids. Example: shops 11 and 22 give shop_list=11,22 once the trailing comma is removed.
     */
    private void reportRequest(List<StallSearchResult.Stall> stalls) {
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        for (StallSearchResult.Stall stall : stalls) {
            stall.request_no = requestNo;
            stall.expose_no = requestNo + stall.shopId;
            builder.append(stall.shopId).append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }

        // Segments are key=value pairs joined by semicolons.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null, null, "page_name=" + searchText + ";tab_name=search_shop;request_no=" + requestNo + ";shop_list=" + builder.toString());
    }

    private void setSearchResult(Object event) {
        // Sends the response's searchResult payload to analytics only when it is present.
        if (event != null) {
            AnalyticsTracker.trackEvent(event);
        }
    }

    @Subscribe
    public void onEventMainThread(EventFlagMessage flag) {
        // Sets isConcern to 1 or 0 on the first stall whose shopId equals flag.text and refreshes
        // only that row; later stalls with the same id are left unchanged.
        if (flag != null) {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (object instanceof StallSearchResult.Stall) {
                    StallSearchResult.Stall stall = (StallSearchResult.Stall) object;
                    if (flag.text.equals(stall.shopId)) {
                        stall.isConcern = flag.enabled ? 1 : 0;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ShopBlockEvent event) {
        // Copies the new block state to the first stall with a matching shopId and refreshes that
        // row only.
        if (event != null) {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (object instanceof StallSearchResult.Stall) {
                    StallSearchResult.Stall stall = (StallSearchResult.Stall) object;
                    if (event.shopId.equals(stall.shopId)) {
                        stall.isBlock = event.blockState;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    private void focusStall(final long vendorId, final int position) {

        new ShopSessionPresenter(this,new ResultCallback<Object>() {

            @Override
            public void onError(ApiError2 e) {

                ToastUtils.showToastMessage(e.getErrorMsg());
            }

            @Override
            public void onSuccess(Object entity) {

                ToastUtils.showToast(R.string.focus_stall_success);

                adapter.notifyItemChanged(position);
            }
        },new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallSearchResultActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }

        }).loadShop(vendorId);
    }
}
