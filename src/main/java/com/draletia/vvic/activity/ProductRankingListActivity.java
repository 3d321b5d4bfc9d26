/*
 * Shows one product ranking as a pull-to-refresh grid whose rows are three lists joined into
 * displayItems: the ranked products, products from other rankings, and paged recommended ad
 * products led by a divider row. initView inflates and binds the views and injects the intent
 * extras; initData then wires the adapter, span sizes and listeners and fetches the first ranking
 * page. A ranking response that rebuilds the list from page 1 goes on to request ads. Each request
 * method cancels its previous request of the same kind first, and item clicks are reported to
 * tracking with indexes relative to each section.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductRankingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.BaseItemEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductDivideEntity;
import com.draletia.vvic.entity.ProductRankMainEntity;
import com.draletia.vvic.entity.RankingProductListEntity;
import com.draletia.vvic.entity.ShopCartAdProductEntity;
import com.draletia.vvic.entity.ShopCartRecommendAdEntity;
import com.draletia.vvic.mvp.presenter.RankingProductListPresenter;
import com.draletia.vvic.mvp.presenter.ShopCartAdPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;
import bi.BiPage;
import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reachable through the router path; the Autowired fields below are filled when initView calls
 * ARouter inject.
 */
@Route(path = "/app/ProductRankingListActivity")
@BiPage(biPageName = "item_rank")
public class ProductRankingListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Taken from the long extra "id" and left at 0 when that extra is missing; it is the ranking
     * key for both presenters and the page_name value in the tracking segments.
     */
    @Autowired(name = "id")
    long rankingId;
    @Autowired
    String title;

    /**
     * Ranking explanation from a page-1 response; the help icon does nothing while it is null or
     * empty.
     */
    private String description;
    /**
     * Kept so a dialog that is already showing is reused; cleared on confirm so the next help tap
     * builds a new one.
     */
    private Dialog helpDialog;

    /**
     * Next ranking page to request, starting at 1. onSuccess reads it before advancing it, so a
     * value of 1 there means the response was for the first page.
     */
    private int page = 1;
    private List<RankingProductListEntity.RankingProductEntity> rankingProducts = new ArrayList<>();
    private List<ProductRankMainEntity.Product> moreProducts = new ArrayList<>();
    private List<ShopCartAdProductEntity> adProducts = new ArrayList<>();
    /**
     * Always rebuilt by rebuildDisplayItems as rankingProducts, then moreProducts, then
     * adProducts. It is the list handed to the adapter, so its order gives the section offsets
     * used in onItemClicked.
     */
    private List<BaseItemEntity> displayItems = new ArrayList<>();
    private ProductRankingAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Next ad page; advanced only by the ad callback while pages remain.
     */
    private int adPage = 1;
    /**
     * Held so a new request of the same kind can cancel the one before it.
     */
    private AsyncSubscription adRequest;
    private AsyncSubscription productRequest;

    @Override
    protected void initData() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerView recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);
        adapter = new ProductRankingAdapter(this, displayItems);
        adapter.setPageName(rankingId);
        // The RecyclerView is given this wrapper, so its positions count the wrapper's header rows
        // ahead of displayItems.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // When the layout manager is null, no span lookup is installed and every row keeps the
        // manager's default span.
        if (manager != null) {
            // 推荐商品每行两个，其余条目占满一行
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Removes the header rows to get a displayItems index; for example, with one
                    // header, position 3 maps to index 2. Header rows, footer rows and indexes
                    // beyond the list get no entity and fall to the full-width case.
                    int index = position - wrapperAdapter.getHeaderCount();
                    BaseItemEntity entity = null;
                    if (index >= 0 && index < displayItems.size()) {
                        entity = displayItems.get(index);
                    }
                    // Only ad products that are not the divider take one span, so they pair up in
                    // each row. The ad divider, ranking products and other-ranking products take 2
                    // spans.
                    if (entity instanceof ShopCartAdProductEntity) {
                        if (((ShopCartAdProductEntity) entity)._isShopCartListDivider_) {
                            return 2;
                        }
                        return 1;
                    }
                    return 2;
                }
            });
        }
        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshGridView.setPullRefreshEnabled(true);
        mPullToRefreshGridView.setScrollLoadEnabled(true);
        wrapperAdapter.setClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state other than idle makes the adapter release its current holder.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.releaseCurrentHolder();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter.setOnClickLoadMoreListener(new ProductRankingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Neither first page nor refresh, so the next page is appended and the state view
                // is left alone.
                requestRankingProducts(false, false);
            }

            @Override
            public void onCheckMore() {
                // Opens the ranking main screen with the category of the first other-ranking
                // product, or an empty cateId when that list is empty.
                String cateId = "";
                if (EmptyCheckUtils.isListNotEmpty(moreProducts)) {
                    cateId = moreProducts.get(0).cateId;
                }
                ARouter.getInstance().build("/app/ProductRankingMainActivity")
                        .withString("cateId", cateId)
                        .navigation();
            }
        });
        // Initial load: first page and not a refresh, so its progress and errors appear in the
        // full-screen state view.
        requestRankingProducts(true, false);
    }

    @Override
    protected int initTitleBar() {
        // getStringExtra gives null when the "title" extra was not passed, so the title view may
        // be empty.
        mTitleTv.setText(title);
        return -1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(rankingId));
        return params;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // This gesture fetches the ad page at adPage with both flags false, so the ad loading
        // callback resets the pull view rather than ending a refresh.
        requestAdProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Offline, the gesture's state ends at once and a toast is shown instead of a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshGridView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // When the view reports a load already in progress, this gesture is ended with a message
        // rather than starting a second load.
        if (mPullToRefreshGridView.isLoadingMore()) {
            mPullToRefreshGridView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Both counters go back to 1 so every section is replaced. isRefresh keeps the state view
        // out of it, and errors show in the pull view.
        page = 1;
        adPage = 1;
        requestRankingProducts(true, true);
    }

    /**
     * isFirstPage chooses between replacing all sections and appending one ranking page. isRefresh
     * means the pull view, not the state view, carries progress and errors. The page sent is the
     * value of page when the call is made.
     */
    private void requestRankingProducts(boolean isFirstPage, boolean isRefresh) {
        if (productRequest != null) {
            // Cancelled before a new request is created, so the field holds at most one ranking
            // request.
            productRequest.cancel();
        }
        productRequest = new RankingProductListPresenter(this, new ResultCallback<RankingProductListEntity>() {
            @Override
            public void onSuccess(RankingProductListEntity result) {
                if (page == 1) {
                    // Only on a page-1 response are click marks cleared and the description taken.
                    wrapperAdapter.clearClicked();
                    if (result != null && result.rankingList != null) {
                        description = result.rankingList.description;
                    }
                }
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.list)) {
                    trackProductRequest(result.list);
                    boolean hasMore = false;
                    // Example: a response for page 1 with totalPage 3 sets hasMore and moves page
                    // to 2. On page 3, hasMore stays false and page stays 3.
                    if (page < result.totalPage) {
                        hasMore = true;
                        page++;
                    }
                    if (isFirstPage) {
                        rankingProducts.clear();
                        rankingProducts.addAll(result.list);
                        // The last product carries the divider flag and the load-more state.
                        // Setting it after addAll still reaches the copied entry, because addAll
                        // copies references and not objects.
                        result.list.get(result.list.size() - 1)._isRankingProductListDivider_ = true;
                        result.list.get(result.list.size() - 1)._isHasMore_ = hasMore;

                        moreProducts.clear();
                        if (EmptyCheckUtils.isListNotEmpty(result.moreRankingList)) {
                            // The first and last other-ranking products get the divider flag, and
                            // the first also gets the header flag. With a single entry, all of
                            // these land on the same object.
                            result.moreRankingList.get(0)._isRankingProductListDivider_ = true;
                            result.moreRankingList.get(0)._isRankingDividerHeader_ = true;
                            result.moreRankingList.get(result.moreRankingList.size() - 1)._isRankingProductListDivider_ = true;
                            moreProducts.addAll(result.moreRankingList);
                        }
                        rebuildDisplayItems();
                        wrapperAdapter.notifyDataSetChanged();
                        // Scrolls back to the top because every section was replaced.
                        mPullToRefreshGridView.getRefreshableView().scrollToPosition(0);
                        // Ads load after the ranking sections are in place, passing the caller's
                        // isRefresh through.
                        requestAdProducts(true, isRefresh);
                    } else {
                        // Appending relies on rankingProducts holding at least one entry, which
                        // each page-1 success path leaves behind. The old last product loses its
                        // divider and load-more flags, and they move to the new last product.
                        int start = rankingProducts.size();
                        RankingProductListEntity.RankingProductEntity entity = rankingProducts.get(start - 1);
                        entity._isRankingProductListDivider_ = false;
                        entity._isHasMore_ = false;
                        result.list.get(result.list.size() - 1)._isRankingProductListDivider_ = true;
                        result.list.get(result.list.size() - 1)._isHasMore_ = hasMore;
                        rankingProducts.addAll(result.list);

                        rebuildDisplayItems();
                        // Only the old last row and the new rows are notified, each shifted by the
                        // header count. Example: with 20 products, one header and 10 new products,
                        // row 20 is changed and 10 rows are inserted at 21. This matches
                        // displayItems because the new products sit directly after the old ones,
                        // ahead of the other sections.
                        wrapperAdapter.notifyItemChanged(start - 1 + wrapperAdapter.getHeaderCount());
                        wrapperAdapter.notifyItemRangeInserted(start + wrapperAdapter.getHeaderCount(), result.list.size());
                    }
                } else if (page == 1) {
                    // Reached when the page-1 response was null or had no products. A single blank
                    // product with the divider flag and no more pages stands in for the list. An
                    // empty later page changes nothing.
                    rankingProducts.clear();
                    RankingProductListEntity.RankingProductEntity entity = new RankingProductListEntity.RankingProductEntity();
                    entity._isRankingProductListDivider_ = true;
                    entity._isHasMore_ = false;
                    rankingProducts.add(entity);
                    moreProducts.clear();
                    if (result != null && EmptyCheckUtils.isListNotEmpty(result.moreRankingList)) {
                        result.moreRankingList.get(0)._isRankingProductListDivider_ = true;
                        result.moreRankingList.get(0)._isRankingDividerHeader_ = true;
                        result.moreRankingList.get(result.moreRankingList.size() - 1)._isRankingProductListDivider_ = true;
                        moreProducts.addAll(result.moreRankingList);
                    }
                    rebuildDisplayItems();
                    wrapperAdapter.notifyDataSetChanged();
                    // Ads are still requested, with the caller's flags.
                    requestAdProducts(isFirstPage, isRefresh);
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Only the initial load and state-view retries report failure in the full-screen
                // state view. One specific error code selects the network error view, and every
                // other code selects the generic failure view.
                if (isFirstPage && !isRefresh) {
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                } else {
                    // Other loads show the message in the pull view, and a refresh also ends its
                    // refresh state.
                    mPullToRefreshGridView.setLoadException(apiError.getErrorMsg());
                    if (isRefresh) {
                        mPullToRefreshGridView.refresh();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // The state view is touched only for the initial load; the ad request's
                // showLoading later hides its loading.
                if (isFirstPage && !isRefresh) {
                    mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).requestRankingProducts(rankingId, page);
    }

    /**
     * Loads the ad page at adPage. isFirstPage and isRefresh only steer the loading UI in
     * showLoading.
     */
    private void requestAdProducts(boolean isFirstPage, boolean isRefresh) {
        if (adRequest != null) {
            adRequest.cancel();
        }
        adRequest = new ShopCartAdPresenter(this, new ResultCallback<ShopCartRecommendAdEntity>() {
            @Override
            public void onSuccess(ShopCartRecommendAdEntity result) {
                // A null result leaves the lists, the adapter and the pull state unchanged.
                if (result != null) {
                    if (EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                        // A new divider object is made for each non-empty response. It is added
                        // only on page 1, where it leads the ad section and marks the full-width
                        // row before the paired ads.
                        ShopCartAdProductEntity divider = new ProductDivideEntity();
                        divider._isShopCartListDivider_ = true;
                        trackProductRequest(result.recordList);
                        // Page 1 replaces the ad section with the divider plus the records; later
                        // pages append records only.
                        if (adPage == 1) {
                            adProducts.clear();
                            adProducts.add(divider);
                            adProducts.addAll(result.recordList);
                        } else {
                            adProducts.addAll(result.recordList);
                        }
                        rebuildDisplayItems();
                        // setOffset gets the index that indexOf finds for this call's divider. On
                        // page 1 that is just after the ranking and other-ranking sections, for
                        // example 25 when those hold 20 and 5 items.
                        adapter.setOffset(displayItems.indexOf(divider));
                        // Example: pageCount 3 with adPage 1 moves adPage to 2 and passes true as
                        // the first argument. At adPage 3 it passes false.
                        if (adPage < result.pageCount) {
                            adPage++;
                            mPullToRefreshGridView.onLoadFinished(true, true);
                        } else {
                            mPullToRefreshGridView.onLoadFinished(false, true);
                        }
                    } else {
                        // An empty page 1 removes the ad section, while an empty later page keeps
                        // the ads already loaded. Either way the pull view is told no more pages
                        // follow.
                        if (adPage == 1) {
                            adProducts.clear();
                        }
                        mPullToRefreshGridView.onLoadFinished(false, true);
                        rebuildDisplayItems();
                    }
                    wrapperAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Ad errors always go to the pull view, whatever the flags.
                mPullToRefreshGridView.setLoadException(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Both branches hide the state view's loading. Beyond that, a refresh ends the
                // pull view's refresh state and any other call resets it.
                if (isFirstPage && !isRefresh) {
                    mVVICStateView.hideLoading();
                } else {
                    mVVICStateView.hideLoading();
                    if (isRefresh) {
                        mPullToRefreshGridView.refresh();
                    } else {
                        mPullToRefreshGridView.reset();
                    }
                }
            }

            @Override
            public void hideLoading() {

            }
        }).loadAdList(rankingId, adPage);
    }

    /**
     * Each change to a section list is followed by this rebuild before the adapter is notified, so
     * the adapter never sees a partly updated order.
     */
    private void rebuildDisplayItems() {
        displayItems.clear();
        if (EmptyCheckUtils.isListNotEmpty(rankingProducts)) {
            displayItems.addAll(rankingProducts);
        }
        if (EmptyCheckUtils.isListNotEmpty(moreProducts)) {
            displayItems.addAll(moreProducts);
        }
        if (EmptyCheckUtils.isListNotEmpty(adProducts)) {
            displayItems.addAll(adProducts);
        }
    }

    /**
     * Gives every product in one response the same request number, and an exposure number made of
     * that request number followed by the product's id. It then sends one c_request event listing
     * the eventStr of every product, plus a separate list for products whose ad_detail.adsType is
     * 2 or 3. Callers pass only non-empty lists.
     */
    private void trackProductRequest(List<? extends BaseProductEntity> data) {
        String requestNo = ScreenMetrics.prefix + System.nanoTime();
        StringBuilder event = new StringBuilder();
        StringBuilder ad_event = new StringBuilder();
        for (BaseProductEntity da : data) {
            da.requestNo = requestNo;
            da.exposeNo = requestNo + da.id;
            event.append(da.eventStr).append(",");
            if (da.ad_detail != null && (da.ad_detail.adsType == 2 || da.ad_detail.adsType == 3)) {
                ad_event.append(da.eventStr).append(",");
            }
        }
        // Removes the comma left after the last entry, so "a,b," becomes "a,b"; a string with no
        // entries stays empty.
        if (event.toString().endsWith(",")) {
            event.deleteCharAt(event.length() - 1);
        }
        if (ad_event.toString().endsWith(",")) {
            ad_event.deleteCharAt(ad_event.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null, null,
                MinerixSegments.build(
                        "page_name=" + rankingId,
                        "request_no=" + requestNo,
                        "ad_item_list=" + ad_event.toString(),
                        "item_list=" + event.toString()
                ));
    }

    @OnClick({R.id.iv_back, R.id.iv_help_tag})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help_tag:
                // Help opens only after a page-1 response supplied a non-empty description.
                if (!TextUtils.isEmpty(description)) {
                    showHelpDialog("榜单说明", description);
                }
                break;
            default:
        }
    }

    private void showHelpDialog(String title, String content) {
        // A new dialog is built unless one is already showing; in that case only its texts and
        // confirm listener are replaced.
        if (helpDialog == null || !helpDialog.isShowing()) {
            helpDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dpToPx(this, 160.0F), true, true);
        }
        TextView tv_title = helpDialog.findViewById(R.id.tv_title);
        TextView tv_content = helpDialog.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        // Confirm dismisses the dialog and drops the reference so the next call builds a fresh
        // one.
        helpDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (helpDialog != null && helpDialog.isShowing()) {
                helpDialog.dismiss();
                helpDialog = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the guarded register in initData so a later event cannot reach a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent loginEntity) {
        // A completed login makes the pull view complete a refresh, with 200 milliseconds as the
        // second argument.
        mPullToRefreshGridView.completeRefresh(true, 200L);
    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        /**
         * Retry resets page and repeats the initial load, so progress and errors show in the state
         * view again; offline it only shows a toast.
         */
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ProductRankingListActivity.this)) {
                page = 1;
                requestRankingProducts(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_ranking_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Injection fills rankingId and title before initData and initTitleBar read them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onItemClicked(int position) {
        // position indexes displayItems as it stands. header, footer and ad hold section sizes,
        // not the wrapper's header rows.
        BaseItemEntity item = displayItems.get(position);
        int header = rankingProducts.size();
        int footer = moreProducts.size();
        int ad = adProducts.size();
        if (item instanceof RankingProductListEntity.RankingProductEntity) {
            RankingProductListEntity.RankingProductEntity DE = ((RankingProductListEntity.RankingProductEntity) item);
            // adsType 2 or 3 is reported as an ad material exposure. Only type 2 adds a cpcAlgoId
            // segment, and type 3 passes an empty segment in its place.
            if (DE.ad_detail != null && (DE.ad_detail.adsType == 2 || DE.ad_detail.adsType == 3)) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                        "e_ad_materialid",
                        DE.ad_detail.getMaterialId(),
                        IndexUtils.makeIndexPair(position),
                        MinerixSegments.build(
                                "item_id=" + DE.id,
                                "ad_id=" + DE.ad_detail.adId,
                                "expose_no=" + DE.exposeNo,
                                "ad=" + DE.ad_detail.ad_exposure_detail,
                                "page_name=" + rankingId,
                                "district=rank",
                                DE.ad_detail.adsType == 2 ? "cpcAlgoId=" + DE.ad_detail.cpcAlgoId : ""
                        ));
            } else {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", DE.id,
                        IndexUtils.makeIndexPair(position),
                        MinerixSegments.build(
                                "page_name=" + rankingId,
                                "district=rank"));
            }
            //神策埋点看这边
            if (DE.sensorData != null) {
                AnalyticsTracker.trackItemExposure("item_rank", DE.sensorData.exposureData);
            }
        } else if (item instanceof ProductRankMainEntity.Product) {
            ProductRankMainEntity.Product RF = (ProductRankMainEntity.Product) item;
            // Other-ranking products report their index within their own section, for example
            // position 23 with 20 ranking products gives 3.
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item_rank", String.valueOf(RF.id),
                    IndexUtils.makeIndexPair(position - header),
                    MinerixSegments.build(
                            "page_name=" + rankingId
                    ));
            if (RF.sensorData != null) {
                AnalyticsTracker.trackItemExposure("item_rank", RF.sensorData.exposureData);
            }
        } else if (item instanceof ShopCartAdProductEntity) {
            ShopCartAdProductEntity productEntity = (ShopCartAdProductEntity) item;
            // Subtracting both section sizes and 1 for the divider gives the index among ad
            // products; with 20 and 5 items, position 26 gives 0.
            int relativePos = position - header - footer - 1;
            // The divider row sends no event.
            if (!productEntity._isShopCartListDivider_) {
                // Any ad_detail marks an ad exposure here, whatever its adsType, and an empty
                // string is sent in place of a null material id.
                if (productEntity.ad_detail != null) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                            "e_ad_materialid",
                            EmptyCheckUtils.nullToEmpty(productEntity.ad_detail.getMaterialId()),
                            IndexUtils.makeIndexPair(relativePos),
                            MinerixSegments.build(
                                    "item_id=" + productEntity.id,
                                    "ad_id=" + productEntity.ad_detail.adId,
                                    "expose_no=" + productEntity.exposeNo,
                                    "ad=" + productEntity.ad_detail.ad_exposure_detail,
                                    "page_name=" + rankingId,
                                    "district=recommend",
                                    productEntity.ad_detail.adsType == 2 ? "cpcAlgoId=" + productEntity.ad_detail.cpcAlgoId : ""
                            ));
                } else {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", productEntity.id,
                            IndexUtils.makeIndexPair(relativePos),
                            MinerixSegments.build(
                                    "page_name=" + rankingId,
                                    "district=recommend"
                            ));
                }
                if (productEntity.sensorData != null) {
                    AnalyticsTracker.trackItemExposure("item_rank", productEntity.sensorData.exposureData);
                }
            }
        }
    }
}
