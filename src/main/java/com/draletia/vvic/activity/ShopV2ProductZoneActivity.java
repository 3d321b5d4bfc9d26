/*
 * Shows a product zone: a list header with an optional banner and empty-state views sits above a
 * staggered grid of products, which are paged from the server by configId. Every load requests the
 * banner first, and the banner callback, on success or on error, then starts the product list
 * request, so the two always run in that order. The shared state in pageIndex, traceId and
 * productList advances with each appended page and is reset when a load starts over. The pull view
 * calls back onRefresh, which appends the next page, and onLoadMore, which reloads from page one.
 * A retry listener on the state view also restarts from page one, and pending requests are
 * cancelled before a new one starts and in onDestroy.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.HomeTopicAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductZoneBannerEntity;
import com.draletia.vvic.entity.ProductZoneListEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.ProductZoneBannerPresenter;
import com.draletia.vvic.mvp.presenter.ProductZonePresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.analytics.AnalyticsTracker;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens the activity by this path, and the Autowired injector run in initView fills
 * configId.
 */
@Route(path = "/app/ShopV2ProductZoneActivity")
@BiPage(biPageName = "ActiveArea")
public class ShopV2ProductZoneActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    /**
     * Zone id sent with both the banner request and the list request.
     */
    @Autowired
    String configId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.rv_pull_refresh)            //商品
    public PullToRefreshStaggeredGridView mPullToRefreshRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Handles of the latest banner request and list request, kept so each can be cancelled before
     * its replacement starts and in onDestroy.
     */
    private AsyncSubscription bannerDisposable, listDisposable;
    private HomeTopicAdapter productAdapter;
    private HeaderFooterAdapter headerFooterAdapter;

    //商品
    private int pageIndex = 1;
    /**
     * traceId is taken from the first record of the latest non-empty page and sent with the next
     * page request, and it is cleared whenever a load starts over; deviceId holds the market code
     * read in initData.
     */
    private String traceId, deviceId;
    /**
     * Passed to HomeTopicAdapter at construction; every change made here is followed by a notify
     * call on headerFooterAdapter, whose positions are offset by the header count.
     */
    private List<ProductZoneListEntity.ProductZoneItemEntity> productList = new ArrayList<>();

    private XBanner operationBanner;
    /**
     * All three views are in the inflated list header, so the banner and the empty state scroll
     * with the grid.
     */
    private View emptyImage, emptyText, bannerContainer;

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind can find the bound ids; injection
        // then fills configId from the Intent.
        setContentView(R.layout.activity_shop_v2_product_zone);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_product_zone));
        return 1;
    }

    @Override
    protected void initData() {
        // deviceId is set before the first load because loadProductList sends it with every
        // request.
        deviceId = MarketSettings.getMarketCode();
        initList();
        // The first load uses reset true, so the list is replaced, and fromPull false, so the
        // state view shows progress and errors.
        loadBanner(true, false);
    }


    private void loadBanner(boolean reset, boolean fromPull) {
        // Cancelling the earlier request stops a late banner response from rendering and from
        // starting a second list load.
        if (bannerDisposable != null) {
            bannerDisposable.cancel();
        }

        ResultCallback<ProductZoneBannerEntity> callback = new ResultCallback<ProductZoneBannerEntity>() {
            @Override
            public void onSuccess(ProductZoneBannerEntity entity) {
                renderBanner(entity);
                loadProductList(reset, fromPull);
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed banner request still loads the products, with the banner section
                // hidden.
                renderBanner(null);
                loadProductList(reset, fromPull);
            }
        };

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {

            }

            // Clears any earlier error, failure or empty state; on a non-pull reset it also puts
            // the state view into loading, which the list request's showLoading later ends.
            @Override
            public void hideLoading() {
                if (reset && !fromPull) {
                    mVVICStateView.showLoading();
                }
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();

                showEmptyView(false);
            }
        };

        bannerDisposable = new ProductZoneBannerPresenter(this, callback, loadingListener).loadBanners(configId);

    }

    private void loadProductList(boolean reset, boolean fromPull) {
        if (listDisposable != null) {
            listDisposable.cancel();
        }

        // Starting over sends an empty traceId instead of the one carried over from the previous
        // page.
        if (reset) {
            traceId = "";
        }

        LoadingListener listener = new LoadingListener() {
            // Runs when the list request starts: on a non-pull reset it ends the state view's
            // loading, and on a non-pull append it resets the pull view's state.
            @Override
            public void showLoading() {
                if (!fromPull) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                }
            }

            @Override
            public void hideLoading() {

            }
        };

        ResultCallback<ProductZoneListEntity> callback = new ResultCallback<ProductZoneListEntity>() {
            @Override
            public void onSuccess(ProductZoneListEntity entity) {
                if (entity != null) {
                    List<ProductZoneListEntity.ProductZoneItemEntity> result = entity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(result)) {
                        traceId = result.get(0).traceId;
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // pageIndex is the next page to request: with pageCount 3, loading page 1
                        // moves it to 2 and finishLoad gets true; loading page 3 leaves it at 3
                        // and finishLoad gets false.
                        if (pageIndex < entity.pageCount) {
                            ++pageIndex;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (reset) {
                            // A reset replaces the whole list, so earlier clicked marks are
                            // cleared and the adapter is refreshed in full.
                            headerFooterAdapter.clearClicked();
                            productList.clear();
                            productList.addAll(result);
                            headerFooterAdapter.notifyDataSetChanged();
                        } else {
                            // Adapter positions include the header rows: with 20 products and 1
                            // header, 20 new items are inserted at adapter position 21.
                            int positionStart = productList.size();
                            productList.addAll(result);
                            headerFooterAdapter.notifyItemRangeInserted(positionStart + headerFooterAdapter.getHeaderCount(), result.size());
                        }
                    } else {
                        // An empty first page shows the header's empty views, while an empty later
                        // page only ends scroll loading.
                        if (reset) {
                            productList.clear();
                            headerFooterAdapter.notifyDataSetChanged();
                            showEmptyView(true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                }
                // A pull load ends the pull view's refresh state once the response is handled,
                // even when the entity is null.
                if (fromPull) {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!fromPull) {
                    if (reset) {
                        // Error code -50005 gets the network-error view and any other code gets
                        // the load-failure view, both with a retry listener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkErrorWithColor(new RetryClickListener(), 0);
                        } else {
                            mVVICStateView.showLoadFailure(new RetryClickListener(), 0);
                        }
                    } else {
                        // A failed append shows the error message in the pull view and keeps the
                        // products already listed.
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    // A failed pull load ends the pull state and toasts the error, leaving the
                    // list unchanged.
                    mPullToRefreshRecyclerView.refresh();
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        };

        ProductZonePresenter listPresenter = new ProductZonePresenter(this, callback, listener);
        // pageIndex and traceId are read here, so they must be advanced or reset before this call.
        listDisposable = listPresenter.loadProductZoneList(configId, traceId, deviceId, pageIndex);
    }

    private void initList() {
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        productAdapter = new HomeTopicAdapter(this, productList);
        headerFooterAdapter = new HeaderFooterAdapter(productAdapter);

        StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
        if (layoutManager != null) {
            // Gap strategy 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the layout
            // manager does not close span gaps by itself; the scroll listener below reassigns
            // spans instead.
            layoutManager.setGapStrategy(0);
        }

        View headerView = View.inflate(this, R.layout.product_zone_header_layout, null);
        headerFooterAdapter.addHeader(new HeaderViewHolder(headerView));

        recyclerView.setAdapter(headerFooterAdapter);
        int offset = DensityUtils.dp2px(this, 8.0F);
        // Spacing is 8dp converted to pixels, and the decoration also receives the column count
        // and the header count.
        recyclerView.addItemDecoration(new GridSpacingDecoration(offset, 0, offset, mPullToRefreshRecyclerView.getGridNum(), headerFooterAdapter.getHeaderCount()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Holds one slot per column, or 2 if the pull view is null, and is filled with the
                // first fully visible adapter position in each span.
                int[] lastPositions = new int[mPullToRefreshRecyclerView != null ? mPullToRefreshRecyclerView.getGridNum() : 2];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops with adapter position 1, the first product after
                        // the header, at the top of either of the first two spans, span
                        // assignments are reset.
                        if (lastPositions[0] == 1 || lastPositions[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
                // While the list is scrolling, the adapter is asked to release its holder.
                if (productAdapter != null && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    productAdapter.releaseHolder();
                }
            }
        });

        headerFooterAdapter.setClickListener(this);

        bannerContainer = headerView.findViewById(R.id.csr_layout);
        operationBanner = (XBanner) headerView.findViewById(R.id.operation_banner);
        emptyImage = headerView.findViewById(R.id.iv_empty);
        emptyText = headerView.findViewById(R.id.tv_empty);
    }

    /**
     * Appends the next page: reset false keeps productList and traceId, and fromPull false sends
     * errors to the pull view's load exception.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadProductList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no connection the pull is ended at once and a fixed message is toasted, so no
        // request starts.
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        }

        // If an append is already running, this pull is also ended at once with a toast and no
        // reload starts.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(getString(R.string.is_scroll_load_refreshing));
            return;
        }
        // Restarts from page one with the banner first; fromPull true makes the results end the
        // pull state instead of using the state view.
        pageIndex = 1;
        traceId = "";
        loadBanner(true, true);
    }

    /**
     * Attached to the state view's error screens; when online it restarts from page one with a
     * non-pull reset, otherwise it toasts a fixed message.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(ShopV2ProductZoneActivity.this)) {
                pageIndex = 1;
                loadBanner(true, false);
            } else {
                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }

    /**
     * Image loader for the XBanner: the model is cast to BannerListBean and the view to ImageView
     * before the banner URL is loaded into it.
     */
    private void loadBannerImage(XBanner banner, Object model, View view, int position) {
        ImageLoader.getInstance().loadUrl(this, ((ProductZoneBannerEntity.BannerListBean) model).getXBannerUrl())
                .into((ImageView) view);
    }

    //banner
    private void renderBanner(ProductZoneBannerEntity entity) {
        // The default zone title is kept when the entity is null or its title is empty, and the
        // chosen title is set on the title bar in every case.
        String title = getString(R.string.str_product_zone);

        if (entity != null) {
            if (!TextUtils.isEmpty(entity.title)) {
                title = entity.title;
            }

            // Each URL string is wrapped in a BannerListBean; an empty or missing list hides the
            // container and clears the banner data.
            if (EmptyCheckUtils.isListNotEmpty(entity.bannerUrl)) {
                List<ProductZoneBannerEntity.BannerListBean> bannerListBeans = new ArrayList<>();
                for (String item : entity.bannerUrl) {
                    bannerListBeans.add(new ProductZoneBannerEntity.BannerListBean(item));
                }
                bannerContainer.setVisibility(View.VISIBLE);
                operationBanner.loadImage(this::loadBannerImage);
                operationBanner.setBannerData(bannerListBeans);
            } else {
                bannerContainer.setVisibility(View.GONE);
                operationBanner.setBannerData(new ArrayList<>());
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
            operationBanner.setBannerData(new ArrayList<>());
        }
        mTitleBar.setCenterTextViewContent(title);
    }

    private void showEmptyView(boolean show) {
        emptyImage.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before unbinding so that their callbacks do not reach view fields
        // that unbind sets to null.
        if (bannerDisposable != null) {
            bannerDisposable.cancel();
        }

        if (listDisposable != null) {
            listDisposable.cancel();
        }

        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onItemClicked(int position) {
        // The position is checked only against productList; a click sends the item's exposureData
        // to AnalyticsTracker when the item has sensor data.
        if (position >= productList.size()) {
            return;
        }
        ProductZoneListEntity.ProductZoneItemEntity entity = productList.get(position);
        SensorEventDataEntity sensorData = entity.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
        }
    }
}
