/*
 * Shows a paged staggered grid of new-arrival products that can be narrowed by five popup filters
 * and a pick-item toggle, and fades the toolbar in as the app bar collapses. initView builds the
 * binding, adapters and filters and must run before initData, which loads the style filter
 * conditions and then the first page. Every request goes through loadProducts, which reads the
 * current filters, pageIndex, topItemId and traceId at call time. On reset it replaces
 * productList; otherwise it appends. Each filter confirm, the pick toggle, retry and onLoadMore
 * issue a reset load, while onRefresh appends the page at pageIndex.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DebutStyleAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityDebutStyleTopicBinding;
import com.draletia.vvic.entity.DebutStyleFilterEntity;
import com.draletia.vvic.entity.DebutStylePageEntity;
import com.draletia.vvic.entity.DebutStyleProductEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.IndustrialBeltGoodsHelper;
import com.draletia.vvic.helper.MarketStateFilter;
import com.draletia.vvic.helper.StandardSelectFilter;
import com.draletia.vvic.mvp.presenter.DebutStyleFilterPresenter;
import com.draletia.vvic.mvp.presenter.DebutStylePagePresenter;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import app.spacing.GridSpacingDecoration;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新款首发主页
 */
@Route(path = "/app/DebutStyleTopicActivity")
@BiPage(biPageName = "Inaugural_item_list")
public class DebutStyleTopicActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    private ActivityDebutStyleTopicBinding binding;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapAdapter;
    private DebutStyleAdapter productAdapter;
    /**
     * Shared by reference with DebutStyleAdapter, so it is changed in place and the wrapper
     * adapter is notified; being final keeps the adapter's reference valid.
     */
    private final List<DebutStyleProductEntity> productList = new ArrayList<>();

    private MarketStateFilter priceFilter;                  //价格筛选
    private CategorySelectPopup3 categoryFilter;            //分类筛选
    private CreditFilterPopup sizeFilter;                   //尺码筛选
    private StandardSelectFilter styleFilter;               //款式筛选
    private IndustrialBeltGoodsHelper colorFilter;              //颜色筛选

    /**
     * One-based page to request next. It advances only after a non-empty page when more pages
     * remain, and each filter confirm, the pick toggle and onLoadMore set it back to 1.
     */
    private int pageIndex = 1;
    private LinearLayoutWidthAdjuster layoutHelper;
    /**
     * Sent with every request and flipped by the pick-item button.
     */
    private boolean pickItemSelected = false;
    @Autowired
    String topItemId;
    /**
     * Taken from the first record of the latest reset page and sent with later requests; the next
     * reset request still carries the previous value, because the capture happens only after its
     * data arrives.
     */
    private String traceId;

    /**
     * reset decides whether productList is replaced and traceId captured. A reset without loadMore
     * is a full-screen load whose errors use the state view; any other combination reports errors
     * in the grid.
     */
    private void loadProducts(boolean reset, boolean loadMore) {
        new DebutStylePagePresenter(this, new ResultCallback<DebutStylePageEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (reset && !loadMore) {
                    // Error code -50005 gets the network-error screen and any other code gets the
                    // generic failure screen; both retry through RetryClickListener.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryClickListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    binding.staggeredGrid.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(DebutStylePageEntity data) {
                // Search analytics are tracked before the null check below, so they fire even when
                // itemInfo is missing, and that case returns without calling finishLoad.
                if (data != null && data.searchResult != null)
                    AnalyticsTracker.trackEvent(data.searchResult);
                if (data == null || data.itemInfo == null) {
                    return;
                }
                binding.staggeredGrid.setScrollLoadEnabled(true);
                if (EmptyCheckUtils.isListNotEmpty(data.itemInfo.recordList)) {

                    // Example: with pageCount 3, pageIndex 1 becomes 2 and finishLoad gets true.
                    // At pageIndex 3 it stays at 3 and finishLoad gets false, so an append would
                    // request page 3 again.
                    if (pageIndex < data.itemInfo.pageCount) {
                        pageIndex++;
                        binding.staggeredGrid.finishLoad(true, true);
                    } else {
                        binding.staggeredGrid.finishLoad(false, true);
                    }

                    // Clearing waits for the response, so the old products stay visible while a
                    // reset request is in flight.
                    if (reset) {
                        productList.clear();
                        traceId = data.itemInfo.recordList.get(0).traceId;
                    }

                    productList.addAll(data.itemInfo.recordList);
                    wrapAdapter.notifyDataSetChanged();
                } else {
                    // An empty append leaves the list unchanged; an empty reset clears it and
                    // shows the empty view with its own text.
                    if (reset) {
                        productList.clear();
                        wrapAdapter.notifyDataSetChanged();
                        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView textView = emptyView.findViewById(R.id.tv_empty);
                                textView.setText("暂无相关数据");
                            }
                        });
                    }
                    binding.staggeredGrid.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only for a full-screen load, it shows the loading view and hides any network
                // error, failure or empty view.
                if (reset && !loadMore) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // A full-screen load hides the loading view, loadMore calls refresh() on the grid
                // instead, and a plain append does nothing.
                if (!loadMore) {
                    if (reset)
                        binding.stateView.hideLoading();
                } else {
                    binding.staggeredGrid.refresh();
                }
            }
        }).loadDebutStylePage(pageIndex, 20,
                pickItemSelected, styleFilter.getSelectedValue(),
                categoryFilter.getSelectedPid(), categoryFilter.getSelectedTagId(),
                categoryFilter.getSelectedVcids(), colorFilter.getExtraValue(),
                topItemId, priceFilter.getParams(), sizeFilter.buildFilterParams(),
                traceId, colorFilter.getSelectedId());
    }

    //加载筛选条件
    private void loadFilters() {
        // Only the style filter receives conditions from this request; errors are ignored and no
        // loading listener is passed.
        new DebutStyleFilterPresenter(this, new ResultCallback<DebutStyleFilterEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(DebutStyleFilterEntity data) {
                styleFilter.loadConditions(data.dataList);
            }
        }, null).loadDebutStyleFilter();
    }

    @Override
    protected void initData() {
        updatePickItemVisibility();
        // The divider stays visible until the style filter has been opened once, because
        // onStyleClick marks the same tag.
        binding.divider.setVisibility(FirstMarkManager.getInstance().isNotMarked("debut_style_style_first") ? View.VISIBLE : View.GONE);
        loadFilters();

        loadProducts(true, false);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("新款首发 · 商品专区");
        return -1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends the page at the current pageIndex without clearing; after a successful load
        // pageIndex already points past the last loaded page.
        loadProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without network, or while a load is already running, it calls refresh() on the grid and
        // shows a toast instead of making a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.staggeredGrid.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (binding.staggeredGrid.isLoadingMore()) {
            binding.staggeredGrid.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Reloads from page 1 and replaces the list; loadMore=true sends errors to the grid and
        // makes the loading callback refresh the grid rather than the state view.
        pageIndex = 1;
        loadProducts(true, true);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debut_style_topic);
        binding.setActivity(this);
        // Injection runs after the binding exists and fills topItemId from the intent, so every
        // later request can send it.
        ARouter.getInstance().inject(this);
        initStatusBarAndAppBar();

        recyclerView = binding.staggeredGrid.getRefreshableView();
        binding.staggeredGrid.setOnRefreshListener(this);
        binding.staggeredGrid.setPullRefreshEnabled(true);
        productAdapter = new DebutStyleAdapter(this, productList);
        wrapAdapter = new HeaderFooterAdapter(productAdapter);
        wrapAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapAdapter);
        int space = DensityUtils.dp2px(this, 8f);
        // Uses 8dp horizontal and vertical spacing, with the grid's span count and the wrapper's
        // header count.
        recyclerView.addItemDecoration(new GridSpacingDecoration(space, space, 0,
                binding.staggeredGrid.getGridNum(), wrapAdapter.getHeaderCount()));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager spanLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // GAP_HANDLING_NONE stops the layout manager from moving items between spans to close
            // gaps while the list scrolls.
            spanLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        priceFilter = new MarketStateFilter(this);
        priceFilter.setFilterView(binding.popupFilter4);
        categoryFilter = new CategorySelectPopup3(this);
        categoryFilter.setFilterView(binding.popupFilter1);
        sizeFilter = new CreditFilterPopup(this);
        sizeFilter.setFilterView(binding.popupFilter2);
        styleFilter = new StandardSelectFilter(this);
        styleFilter.setFilterView(binding.popupFilter5);
        colorFilter = new IndustrialBeltGoodsHelper(this);
        colorFilter.setFilterView(binding.popupFilter3);

        // Every filter's confirm resets to page 1 and reloads through the same path.
        priceFilter.setOnFilterConfirmListener(() -> onPriceFilterConfirm());
        categoryFilter.setOnFilterConfirmListener(() -> onCategoryFilterConfirm());
        sizeFilter.setOnFilterConfirmListener(() -> onSizeFilterConfirm());
        styleFilter.setOnFilterConfirmListener(() -> onStyleFilterConfirm());
        colorFilter.setOnFilterConfirmListener(() -> onColorFilterConfirm());
        // Must be created here because updatePickItemVisibility, called from initData, calls
        // relayout on it.
        layoutHelper = new LinearLayoutWidthAdjuster(binding.linearLayout);
        binding.popupFilter4.setOnClickListener(view -> onPriceClick(view));
        binding.popupFilter1.setOnClickListener(view -> onCategoryClick(view));
        binding.popupFilter2.setOnClickListener(view -> onSizeClick(view));
        binding.popupFilter5.setOnClickListener(view -> onStyleClick(view));
        binding.popupFilter3.setOnClickListener(view -> onColorClick(view));
        binding.frameLayout.setOnClickListener(view -> onPickItemClick(view));
    }

    private void initStatusBarAndAppBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .titleBarMarginTop(binding.toolbar)
                .statusBarDarkFont(false)
                .init();
        AppBarStates appBarStates = new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int verticalOffset) {
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float percent) {
                // Alpha rises linearly across offset percents from 0.2 to 0.8. For example, 0.5
                // gives (0.5 - 0.2) / 0.6 = 0.5, and at 0.2 or below the toolbar is gone.
                if (percent <= 0.2f) {
                    binding.toolbar.setVisibility(View.GONE);
                    binding.toolbar.setAlpha(0f);
                } else if (percent < 0.8f) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.setAlpha((percent - 0.2f) / 0.6f);
                } else {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.setAlpha(1.0f);
                }
            }
        };
        binding.appBar.addOnOffsetChangedListener(appBarStates);
    }

    private void onPriceFilterConfirm() {
        pageIndex = 1;
        loadProducts(true, false);
    }

    private void onCategoryFilterConfirm() {
        pageIndex = 1;
        loadProducts(true, false);
    }

    private void onSizeFilterConfirm() {
        pageIndex = 1;
        loadProducts(true, false);
    }

    private void onStyleFilterConfirm() {
        pageIndex = 1;
        loadProducts(true, false);
    }

    private void onColorFilterConfirm() {
        pageIndex = 1;
        loadProducts(true, false);
    }

    private void updatePickItemVisibility() {
        // The pick-item button shows only for market id "1" with the stored flag true; any other
        // market, or a false flag, hides it.
        if (!"1".equals(MarketSettings.getMarketId())
                || !SharedPrefs.getBoolean4("com.draletia.vvic.common.config.pickItemEnabled.ks")) {
            binding.frameLayout.setVisibility(View.GONE);
        } else {
            binding.frameLayout.setVisibility(View.VISIBLE);
        }
        // Asks the width adjuster on binding.linearLayout to lay the row out again after the
        // visibility change.
        layoutHelper.relayout();
    }

    private void onPickItemToggle() {
        // The new state is shown on the button and also sent as pickItemSelected on the reset
        // reload.
        pickItemSelected = !pickItemSelected;
        binding.frameLayout.setSelected(pickItemSelected);
        FirstMarkManager.getInstance().markTag("debut_style_item_first");
        pageIndex = 1;
        loadProducts(true, false);

    }

    @Override
    public void onItemClicked(int position) {
        // 统计埋点
        DebutStyleProductEntity debutStyleProductEntity = productList.get(position);
        SensorEventDataEntity sensorData = debutStyleProductEntity.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
        }
    }

    /**
     * 点击切换选中的item
     *
     * @param view
     */
    private void onPickItemClick(View view) {
        onPickItemToggle();
    }


    private void onPriceClick(View view) {
        priceFilter.show(binding.popupFilter4);
    }


    private void onCategoryClick(View view) {
        categoryFilter.show(binding.popupFilter1);
    }


    private void onSizeClick(View view) {
        sizeFilter.show(binding.popupFilter2);
    }


    private void onStyleClick(View view) {
        styleFilter.show(binding.popupFilter5);
        // Marking this tag hides the divider the next time initData runs.
        FirstMarkManager.getInstance().markTag("debut_style_style_first");
    }


    private void onColorClick(View view) {
        colorFilter.show(binding.popupFilter3);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retries a full-screen load at the current pageIndex; without network it only shows a
            // toast and leaves the error screen in place.
            if (NetworkUtils.isNetworkAvailable(DebutStyleTopicActivity.this)) {
                loadProducts(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
