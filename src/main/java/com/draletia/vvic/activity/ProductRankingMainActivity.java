/*
 * Shows a product ranking for one category at a time, with a horizontal category strip in a
 * collapsing app bar and a grid popup of the same categories. initView binds views, reads the
 * optional cateId extra and builds a placeholder selectedCate. initData then starts the first
 * ranking request and, alongside it, the category request. selectedCate and page are the shared
 * state. A category pick from either the strip or the popup sets selectedCate, resets page to 1
 * and calls the pull-to-refresh view's completeRefresh. reloadRankingData reads both values only
 * when it builds a request.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductRankCateAdapter;
import com.draletia.vvic.adapter.ProductRankMainAdapter;
import com.draletia.vvic.adapter.ProductRankRecommendTypeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductRankCateEntity;
import com.draletia.vvic.entity.ProductRankMainEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.ExposeTracker;
import com.draletia.vvic.manager.RecentRankCateStore;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.net.request.ProductRankCateRequest;
import app.net.request.ProductRankMainRequest;
import app.shop.PopupHelper;
import appbar.AppBarStates;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：产品榜单页面
 */
@BiPage(biPageName = "item_rank_index")
@Route(path = "/app/ProductRankingMainActivity")
public class ProductRankingMainActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView and nulled again on unbind, so they
     * are only usable between the two.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @Bind(R.id.ll_head_content)
    LinearLayout llHeadContent;
    @Bind(R.id.rl_recommend_type)
    ViewGroup rlRecommendType;
    @Bind(R.id.v_recommend_type_bg)
    View vRecommendTypeBg;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    /**
     * Request errors are shown only on this parent state view; the loading callbacks toggle both
     * state views.
     */
    @Bind(R.id.vvic_state_view_parent)
    VVICStateView mVVICStateViewParent;

    /**
     * ARouter inject fills this from the intent. When it is empty, the first category returned by
     * the server becomes the selection.
     */
    @Autowired
    String cateId;//标签ID

    /**
     * The adapter is created only once categories arrive, so it is null before then; the popup's
     * selection handler checks for that.
     */
    private ProductRankRecommendTypeAdapter recommendTypeAdapter;

    /**
     * showTypePopup sets this and dismissPopupWindow clears it. The isShowing checks let a popup
     * closed some other way be rebuilt on the next request.
     */
    private PopupWindow typePopupWindow;

    /**
     * The strip adapter, the popup adapter and both exposure trackers all share this one list, so
     * a position means the same category in each of them.
     */
    private List<ProductRankCateEntity.Cate> cateList = new ArrayList<>();//标签类别
    /**
     * This starts as a placeholder built in initView and is replaced by an entry of cateList once
     * categories load. Its id goes out with every ranking request and with the tracking params.
     */
    private ProductRankCateEntity.Cate selectedCate;//当前选择的分类数据
    /**
     * The list is passed to productAdapter by reference and changed in place, followed by a notify
     * on the wrapping adapter.
     */
    private List<ProductRankMainEntity.Product> productList = new ArrayList<>();//产品列表数据
    private ProductRankMainAdapter productAdapter;//产品列表适配器

    private RecyclerView productRecyclerView;

    /**
     * This mirrors the last state the app bar listener reported; onViewClick reads it to decide
     * whether the popup can open right away.
     */
    public AppBarStates.CollapseState appBarState = AppBarStates.CollapseState.EXPANDED;
    /**
     * The flag is set when the popup is asked for while the app bar is not collapsed. The next
     * COLLAPSED state consumes it and clears it.
     */
    private boolean showPopupOnCollapse = false;

    /**
     * This is the page the next ranking request asks for. A successful response advances it only
     * while it is below totalPage, so page 2 with totalPage 2 stays at 2.
     */
    private int page = 1;

    @Override
    protected int initTitleBar() {
        // The title bar is white on a transparent background so the collapsing header shows
        // through. The title's alpha is later driven by the offset listener in setupAppBar.
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        mTitleBar.setCenterTextViewContent(getString(R.string.str_product_rank_text));
        mTitleBar.setCenterTextViewColor(Color.WHITE);
        mTitleBar.setBgColor(Color.TRANSPARENT);
        return -1;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_product_ranking_main);
        ButterKnife.bind(this);
        // Injection must come before the cateId check below, or cateId would still be null there.
        ARouter.getInstance().inject(this);

        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        productRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        productAdapter = new ProductRankMainAdapter(this, productList);
        // The adapter passed to the RecyclerView is the header/footer wrapper; data changes are
        // signalled on the wrapper, not on productAdapter.
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productRecyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        // Clicks on wrapped rows arrive at onItemClicked below.
        wrapperAdapter.setClickListener(this);

        // Without a cateId, the placeholder is a recommended category with id "0". With a cateId,
        // the placeholder carries only that id until loadCategories finds the matching entry.
        ProductRankCateEntity.Cate cate = new ProductRankCateEntity.Cate();
        if (TextUtils.isEmpty(cateId)) {
            cate.title = "推荐";
            cate.id = String.valueOf(0);
            cate._isRecommend = 1;
        } else {
            cate.id = cateId;
        }
        selectedCate = cate;

        // This is the handler that opens a ranking. It reports a "c_item_rank" click with the row
        // index and tab, sends the item's click data when present, and then navigates.
        productAdapter.setOnRankItemClickListener(new ProductRankMainAdapter.OnRankItemClickListener() {
            @Override
            public void onRankItemClick(int position, ProductRankMainEntity.Product product) {
                // _requestNo and _exposeNo were set by assignExposeNumbers before the product was
                // added to the list.
                String params = MinerixSegments.joinParams(
                        "request_no=" + product._requestNo,
                        "expose_no=" + product._exposeNo,
                        "tab=" + selectedCate.id
                );
                MinerixTracking.trackExposureWithIndexAndSegment(ProductRankingMainActivity.this, "c_item_rank",
                        String.valueOf(product.id), IndexUtils.makeIndexPair(position), params);
                SensorEventDataEntity sensorData = product.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackItemClick("", sensorData.clickData);
                }
                // 跳转详情
                ARouter.getInstance()
                        .build("/app/ProductRankingListActivity")
                        .withLong("id", product.id)
                        .withString("title", product.title)
                        .navigation();
            }
        });

        recommendExposeTracker = new ExposeTracker(rvRecommend);
        recommendExposeTracker.setOnExposeListener(new ExposeTracker.ExposeListener() {
            @Override
            public void onExpose(int position) {
                // Positions at or past the end of cateList are ignored rather than indexed.
                if (position < cateList.size()) {
                    ListExposureReporter.trackActivityExposure(ProductRankingMainActivity.this, "e_tab", cateList.get(position).id);
                }
            }
        });
        recommendExposeTracker.attach();

        // This tracker is created without a RecyclerView. showTypePopup attaches it to the popup's
        // grid each time the grid is built.
        typePopupExposeTracker = new ExposeTracker();
        typePopupExposeTracker.setOnExposeListener(new ExposeTracker.ExposeListener() {
            @Override
            public void onExpose(int position) {
                if (position < cateList.size()) {
                    ListExposureReporter.trackActivityExposure(ProductRankingMainActivity.this, "e_tab", cateList.get(position).id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first ranking request goes out with the initView placeholder category, while the
        // category list loads in parallel.
        setupAppBar();
        reloadRankingData(true, false);
        loadCategories();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        reloadRankingData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without network, or while a load is already running, the view's loading state is reset
        // and a toast is shown instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(ProductRankingMainActivity.this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        page = 1;
        reloadRankingData(true, true);
    }

    /**
     * 获取榜单列表
     *
     * @param isRefresh  是否刷新
     * @param isPullLoad 是否下拉加载
     */
    private void reloadRankingData(final boolean isRefresh, final boolean isPullLoad) {
        new ProductRankMainRequest(this, new ResultCallback<ProductRankMainEntity>() {
            @Override
            public void onSuccess(ProductRankMainEntity entity) {
                // A null entity changes nothing, including page and the loading footer.
                if (entity != null) {
                    // For example, page 1 with totalPage 3 moves page to 2 and keeps load-more
                    // enabled. Page 3 with totalPage 3 leaves page unchanged and passes false
                    // instead.
                    if (page < entity.totalPage) {
                        page++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    // An empty rankingList leaves productList as it was, even on a refresh.
                    if (EmptyCheckUtils.isListNotEmpty(entity.rankingList)) {
                        // Numbers are assigned before the products are added, so the click and
                        // exposure handlers can read them.
                        assignExposeNumbers(entity.rankingList);
                        // A refresh scrolls to the top and then replaces the list; otherwise the
                        // new products are appended.
                        if (isRefresh) {
                            productRecyclerView.scrollToPosition(0);
                            productList.clear();
                        }
                        productList.addAll(entity.rankingList);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Both branches offer a retry through RetryClickListener, which restarts from page
                // 1.
                if (error.getErrorCode() == -50005) {
                    //网络异常
                    mVVICStateViewParent.showNetworkError(new RetryClickListener());
                } else {
                    //其它异常
                    mVVICStateViewParent.showLoadFailureDefault(new RetryClickListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isPullLoad) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                        mVVICStateViewParent.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isPullLoad) {
                    //显示加载状态，隐藏异常与空视图
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();

                    mVVICStateViewParent.showLoading();
                    mVVICStateViewParent.hideNetworkError();
                    mVVICStateViewParent.hideLoadFailureView();
                    mVVICStateViewParent.hideEmptyView();
                }
            }
        }).execute(selectedCate.id, String.valueOf(page), String.valueOf(20));
    }

    /**
     * 点击重试按钮
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View retryView) {
            // Retry reloads as a full refresh from page 1 only when the network is available;
            // otherwise it just shows a toast.
            if (NetworkUtils.isNetworkAvailable(ProductRankingMainActivity.this)) {
                page = 1;
                reloadRankingData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void setupAppBar() {
        // The toolbar is used as the immersion title bar, with light status-bar text to match the
        // white title.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).init();

        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float percent) {
                // This cross-fades the header against the title. At percent 0.25, the header alpha
                // is 0.75 and the title alpha is 0.25. At 0 or below the header is fully shown,
                // and at 1 or above the title is.
                if (percent <= 0) {
                    llHeadContent.setAlpha(1);
                    mTitleBar.setCenterTextViewAlpha(0.f);
                } else if (percent < 1f) {
                    llHeadContent.setAlpha(1f - percent);
                    mTitleBar.setCenterTextViewAlpha(percent);
                } else {
                    llHeadContent.setAlpha(0f);
                    mTitleBar.setCenterTextViewAlpha(1f);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int verticalOffset) {
                // Every state change is recorded first, so onViewClick sees the current state. A
                // pending popup request opens only when the COLLAPSED state arrives.
                appBarState = state;
                if (state == CollapseState.COLLAPSED) {
                    if (showPopupOnCollapse) {
                        showTypePopup();
                        showPopupOnCollapse = false;
                    }
                }
            }
        });
    }

    /**
     * 更新顶部推荐列表
     */
    private void setupRecommendList() {
        // With no categories, the strip is left without an adapter.
        if (EmptyCheckUtils.isListNotEmpty(cateList)) {
            rvRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // A new adapter is built each time categories load, with the current selection
            // highlighted.
            recommendTypeAdapter = new ProductRankRecommendTypeAdapter(this, cateList);
            recommendTypeAdapter.selectCate(selectedCate);
            recommendTypeAdapter.setOnTypeSelectListener(new ProductRankRecommendTypeAdapter.OnTypeSelectListener() {
                @Override
                public void onTypeSelect(int position, ProductRankCateEntity.Cate cate) {
                    // A strip pick updates the shared selection and the recent-category store,
                    // then restarts paging from page 1.
                    selectedCate = cate;
                    MinerixTracking.trackClick(ProductRankingMainActivity.this, "c_tab", cate.id);
                    RecentRankCateStore.addRecent(cate);
                    page = 1;
                    mPullToRefreshRecyclerView.completeRefresh(true, 0L);
                }
            });
            rvRecommend.setAdapter(recommendTypeAdapter);
            recommendTypeAdapter.notifyDataSetChanged();

            // selectedCate is an element of cateList when it is set by loadCategories, so indexOf
            // finds its row and the strip scrolls to it.
            int position = cateList.indexOf(selectedCate);
            rvRecommend.scrollToPosition(position);
        }
    }

    /**
     * 获取标签
     */
    private void loadCategories() {
        new ProductRankCateRequest(this, new ResultCallback<ProductRankCateEntity>() {
            @Override
            public void onSuccess(ProductRankCateEntity entity) {
                // An empty or missing list leaves cateList, the strip and the placeholder
                // selection unchanged.
                if (EmptyCheckUtils.isListNotEmpty(entity.cateList)) {
                    // The first entry is flagged as recommended and is the default selection.
                    entity.cateList.get(0)._isRecommend = 1;
                    selectedCate = entity.cateList.get(0);
                    if (!TextUtils.isEmpty(cateId)) {
                        // If several entries share cateId, the last match wins, because the loop
                        // does not stop early.
                        for (ProductRankCateEntity.Cate cate : entity.cateList) {
                            if (cateId.equals(cate.id)) {
                                selectedCate = cate;
                            }
                        }
                    }
                    cateList.clear();
                    // Recent categories are merged into the server list before it is copied into
                    // cateList.
                    RecentRankCateStore.mergeRecent(entity.cateList);
                    cateList.addAll(entity.cateList);
                    setupRecommendList();
                }
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, null).execute();
    }

    private void assignExposeNumbers(List<ProductRankMainEntity.Product> productList) {
        // One request number is shared by the whole batch. Each exposure number is that request
        // number with the product id appended, so a product with id 7 gets the request number
        // followed by "7".
        String requestNo = ScreenMetrics.prefix + System.nanoTime();
        for (ProductRankMainEntity.Product product : productList) {
            product._requestNo = requestNo;
            product._exposeNo = requestNo + product.id;
        }
    }

    private void showTypePopup() {
        // A second request while the popup is showing is ignored.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.product_rank_type_pop_layout, null);
        PopupHelper.PopupPosition position = new PopupHelper.PopupPosition();
        position.atLocation = false;
        position.anchor = rlRecommendType;
        // The popup is anchored to the category header, 5 dp below it.
        position.yOffset = DensityUtils.dpToPx(this, 5.0F);
        typePopupWindow = PopupHelper.showPopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                position, -1);

        ProductRankCateAdapter adapter = new ProductRankCateAdapter(this, cateList);
        adapter.selectCate(selectedCate);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The first category takes a full row and the rest fill three per row. With 7 categories,
        // that is position 0 alone, then positions 1–3, then 4–6.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(adapter);
        // The single popup tracker is pointed at the newly built grid and attached again each time
        // the popup is shown.
        typePopupExposeTracker.setRecyclerView(rvType);
        typePopupExposeTracker.attach();
        adapter.setOnItemSelectListener(new ProductRankCateAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, ProductRankCateEntity.Cate cate) {
                selectedCate = cate;
                if (recommendTypeAdapter != null) {
                    recommendTypeAdapter.selectCate(selectedCate);
                    rvRecommend.scrollToPosition(position);
                }
                MinerixTracking.trackClick(ProductRankingMainActivity.this, "c_tab", cate.id);
                dismissPopupWindow();
                RecentRankCateStore.addRecent(cate);
                page = 1;
                mPullToRefreshRecyclerView.completeRefresh(true, 0L);
            }
        });
        // Tapping the transparent area around the grid closes the popup.
        view.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissPopupWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @OnClick({2131301233})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_more_ranking) {
            // When the app bar is collapsed, the popup opens now. Otherwise the bar is collapsed
            // with animation, and onStateChanged opens the popup once COLLAPSED is reported.
            if (appBarState == AppBarStates.CollapseState.COLLAPSED) {
                showTypePopup();
            } else {
                // 先收起头部，收起后再弹出分类弹窗
                showPopupOnCollapse = true;
                appBarLayout.setExpanded(false, true);
            }
        }
    }

    private void dismissPopupWindow() {
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
            // The reference is dropped so the next showTypePopup builds a fresh popup.
            typePopupWindow = null;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // For a position inside productList, this reports an "e_item_rank" exposure with the row
        // index and tab, plus the item's exposure data when present; positions past the end are
        // ignored.
        if (position < productList.size()) {
            ProductRankMainEntity.Product product = productList.get(position);
            String params = MinerixSegments.joinParams(
                    "request_no=" + product._requestNo,
                    "expose_no=" + product._exposeNo,
                    "tab=" + selectedCate.id
            );
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item_rank",
                    String.valueOf(product.id),
                    IndexUtils.makeIndexPair(position),
                    params
            );
            SensorEventDataEntity sensorData = product.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
            }
        }
    }

    /**
     * These are assigned in initView; wrapperAdapter must exist before any ranking response
     * arrives, because onSuccess notifies it.
     */
    private ExposeTracker recommendExposeTracker;
    private ExposeTracker typePopupExposeTracker;
    private HeaderFooterAdapter wrapperAdapter;
}
