/*
 * Shows a paged, sortable and filterable product grid inside GoodsInStockActivity, with a header
 * row that reports the total record count. initView wires the sort tabs, toggle tabs, filter
 * popups and recycler view, and initData sends the first request. Almost every user change resets
 * pageNo to 1 and calls loadData. loadData packs the shared state (sortType, sortOrder, toggle
 * flags, filter selections, pageNo) into one presenter request, and its callback replaces or
 * appends productList depending on the refresh flag. Records are stamped with request and expose
 * numbers when they arrive, so item clicks can report them to analytics.
 */
package com.draletia.vvic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.GoodsInStockActivity;
import com.draletia.vvic.adapter.ProductAdapter2;
import com.draletia.vvic.business.FilterMenuPresenter;
import com.draletia.vvic.databinding.FragmentGisRecommendBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.GoodsInStockEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.MarketSelectFilter;
import com.draletia.vvic.helper.ReturnableFilterHelper;
import com.draletia.vvic.mvp.presenter.GoodsInStockPresenter3;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener, grid item click listener and click listener for all
 * sort, toggle and filter views.
 */
public class RelateProductFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener, View.OnClickListener {

    /**
     * Sort tabs in sortType order: index 0 default, 1 new, 2 price, 3 sale, 4 goods in stock.
     * onParamChanged depends on this order.
     */
    private List<TextView> tabViews = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = FragmentGisRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private GoodsInStockActivity activity;

    @Override
    public void initView() {
        // Cast without a check, so this fragment may only be hosted by GoodsInStockActivity;
        // loadData and onBackToTopClick use this reference.
        activity = (GoodsInStockActivity)getActivity();

        // The add order must match the sortType values used in onClick, because onParamChanged
        // selects the tab whose index equals sortType.
        tabViews.add(binding.contentLayout.tvDefault);
        tabViews.add(binding.contentLayout.tvNew);
        tabViews.add(binding.contentLayout.tvPrice);
        tabViews.add(binding.contentLayout.tvSale);
        tabViews.add(binding.contentLayout.tvGoodsInStock);
        binding.contentLayout.tvDefault.setOnClickListener(this);
        binding.contentLayout.tvNew.setOnClickListener(this);
        binding.contentLayout.tvPrice.setOnClickListener(this);
        binding.contentLayout.tvSale.setOnClickListener(this);
        binding.contentLayout.tvGoodsInStock.setOnClickListener(this);
        binding.contentLayout.tvFilter.setOnClickListener(this);
        binding.contentLayout.pfvMarket.setOnClickListener(this);
        binding.contentLayout.pfvCategory.setOnClickListener(this);
        binding.contentLayout.pfvCredit.setOnClickListener(this);
        binding.contentLayout.pfvReturnable.setOnClickListener(this);

        // Toggle tabs: each click flips a boolean filter flag and reloads from page one instead of
        // changing sortType.
        binding.contentLayout.tvSp.setOnClickListener(this);
        binding.contentLayout.tvStrength.setOnClickListener(this);
        binding.contentLayout.tvInvoice.setOnClickListener(this);
        binding.contentLayout.tvSizeChart.setOnClickListener(this);

        binding.contentLayout.newProductPickView.setOnClickListener(this::onNewProductClick);
        binding.contentLayout.firstLaunchView.setOnClickListener(this::onFirstLaunchClick);

        // The refreshable wrapper owns the RecyclerView; this fragment receives both its pull-down
        // and load-more callbacks.
        recyclerView = binding.refreshGrid.getRefreshableView();
        binding.refreshGrid.setOnRefreshListener(this);
        binding.refreshGrid.setPullRefreshEnabled(true);

        // pAdapter and the fragment share the same productList instance, so loadData's success
        // callback changes the list in place and only has to notify the adapter.
        pAdapter = new ProductAdapter2(context, productList);
        // Wraps the product adapter so a header row can sit above the products; the header count
        // is also passed to the spacing decoration.
        adapter = new HeaderFooterAdapter(pAdapter);

        // Header showing the record count; loadData's success callback shows it when recordCount >
        // 0 and hides it otherwise.
        View headerView = LayoutInflater.from(context).inflate(R.layout.relate_product_count_header_view, recyclerView, false);
        relateCountView = headerView.findViewById(R.id.tv_relate);
        adapter.addHeader(new HeaderViewHolder(headerView));

        recyclerView.setAdapter(adapter);
        int dp8 = SizeUtils.dp8;
        // Spacing of dp8 on both axes, over the grid's column count, with the header rows excluded
        // from spacing.
        recyclerView.addItemDecoration(new GridSpacingDecoration(dp8, dp8, 0, binding.refreshGrid.getGridNum(), adapter.getHeaderCount()) {
            @Override
            public int getSpanSize(int i) {
                return 2;
            }
        });
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // GAP_HANDLING_NONE stops the staggered layout from moving items on its own; span gaps
            // are instead repaired by hand in the scroll listener below.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list is moving, product shadows are hidden and the gap check is
                // skipped until scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    pAdapter.hideShadow();
                    return;
                }
                // One slot per column, filled with the first fully visible adapter position of
                // each span.
                int[] positions = new int[binding.refreshGrid.getGridNum()];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                    // Position 0 is the header, so position 1 is the first product; when it is
                    // fully visible at the top, span assignments are rebuilt to close gaps left by
                    // GAP_HANDLING_NONE.
                    if (positions[0] == 1 || positions[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeVerticalScrollOffset();
                // backgroundImage serves as a back-to-top button: it is shown only once the scroll
                // offset passes ScreenMetrics.scrollThreshold, and its click is handled by
                // onBackToTopClick.
                binding.backgroundImage.setVisibility(offset > ScreenMetrics.scrollThreshold ? View.VISIBLE : View.GONE);
            }


        });

        adapter.setClickListener(this);
        // Each filter helper is bound to its tab view; clicking that view in onClick shows the
        // popup, and confirming triggers a reload from page one.
        marketFilter = new MarketSelectFilter(context);
        marketFilter.setFilterView(binding.contentLayout.pfvMarket);
        categoryFilter = new CategorySelectPopup3(context);
        categoryFilter.setFilterView(binding.contentLayout.pfvCategory);
        creditFilter = new CreditFilterPopup(context, false);
        creditFilter.setFilterView(binding.contentLayout.pfvCredit);
        returnableFilter = new ReturnableFilterHelper(context);
        returnableFilter.setFilterView(binding.contentLayout.pfvReturnable);
        filterMenu = new FilterMenuPresenter(binding.filterMenu, context);

        marketFilter.setOnFilterConfirmListener(this::onMarketFilterConfirm);
        categoryFilter.setOnFilterConfirmListener(this::onCategoryFilterConfirm);
        creditFilter.setOnFilterConfirmListener(this::onCreditFilterConfirm);
        returnableFilter.setOnFilterConfirmListener(this::onReturnableFilterConfirm);

        // The side filter menu reports changes through onChooseFilter, which also syncs the
        // tvFilter selected state.
        filterMenu.setChooseFilterListener(this::onChooseFilter);

        // Marks the tab for the initial sortType 0 as selected before any data loads.
        onParamChanged();
        setFilterSelected(filterMenu.isFilterShowing());

        binding.backgroundImage.setOnClickListener(this::onBackToTopClick);
    }

    /**
     * Count text inside the list header, set after each successful load.
     */
    private TextView relateCountView;

    /**
     * Any confirmed filter change restarts paging at page one with a replacing refresh; the other
     * confirm handlers follow the same pattern.
     */
    private void onMarketFilterConfirm() {
        pageNo = 1;
        loadData(true, false);
    }

    private void onCategoryFilterConfirm() {
        pageNo = 1;
        loadData(true, false);
    }

    private void onCreditFilterConfirm() {
        pageNo = 1;
        loadData(true, false);
    }

    private void onReturnableFilterConfirm() {
        pageNo = 1;
        loadData(true, false);
    }

    private void onChooseFilter() {
        pageNo = 1;
        loadData(true, false);
        // Syncs the filter tab highlight with the menu state after the reload has been requested.
        boolean isSelected = filterMenu.isFilterShowing();
        setFilterSelected(isSelected);
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        recyclerView.scrollToPosition(0);
        activity.expandAppBar(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setFilterSelected(boolean isSelected) {
        binding.contentLayout.tvFilter.setSelected(isSelected);
    }

    @SensorsDataInstrumented
    private void onNewProductClick(View v) {
        isNewProductSelected = !isNewProductSelected;
        binding.contentLayout.newProductPickView.setSelected(isNewProductSelected);
        // Marks the first-use tag so that initData hides newProductPickTip on later launches; the
        // tip is also hidden right away.
        FirstMarkManager.getInstance().markTag("new_product_pick_item_first");
        binding.contentLayout.newProductPickTip.setVisibility(View.GONE);
        pageNo = 1;
        loadData(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFirstLaunchClick(View v) {
        isFirstLaunchSelected = !isFirstLaunchSelected;
        binding.contentLayout.firstLaunchView.setSelected(isFirstLaunchSelected);
        FirstMarkManager.getInstance().markTag("first_launch_first");
        binding.contentLayout.firstLaunchTip.setVisibility(View.GONE);
        pageNo = 1;
        loadData(true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Filter helpers are created in initView and read by loadData, so loadData must not run before
     * initView.
     */
    private MarketSelectFilter marketFilter;
    private ReturnableFilterHelper returnableFilter;
    private CategorySelectPopup3 categoryFilter;
    private FilterMenuPresenter filterMenu;

    /**
     * 1-based page to request next; reset to 1 on any parameter change and incremented after a
     * success that reports more pages.
     */
    private int pageNo = 1;
    /**
     * Index 0 to 4 into tabViews and into buildSortParam's cases.
     */
    private int sortType = 0;
    /**
     * 1 means no direction, 2 ascending, 3 descending; only the price tab sets 2 or 3.
     */
    private int sortOrder = 1;

    /**
     * Toggle flags, each sent to the presenter as 1 or 0, except isNewProductSelected and
     * isFirstLaunchSelected, which loadData does not read.
     */
    private boolean isSpecialPriceSelected;
    private boolean isStrengthSelected;
    private boolean isNewProductSelected;
    private boolean isFirstLaunchSelected;
    private boolean invoiceSelected;
    private boolean sizeChartSelected;

    @Override
    public void initData() {
        // Must be created before resetState, which calls relayout on it.
        loadingHelper = new LinearLayoutWidthAdjuster(binding.contentLayout.tipsLayout);
        resetState();
        // The tip stays visible until onNewProductClick marks its tag.
        binding.contentLayout.newProductPickTip.setVisibility(FirstMarkManager.getInstance().isNotMarked("new_product_pick_item_first") ? View.VISIBLE : View.GONE);
        binding.contentLayout.firstLaunchTip.setVisibility(FirstMarkManager.getInstance().isNotMarked("first_launch_first") ? View.VISIBLE : View.GONE);

        // First request: replacing refresh, full-screen state handling, page one.
        loadData(true, false);
    }

    private void resetState() {
        loadingHelper.relayout();
    }

    private CreditFilterPopup creditFilter;

    /**
     * Counts consecutive price-tab clicks; its parity picks ascending or descending order.
     */
    private int priceClickCount;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Sort tabs only reload when the sort type actually changes; the price tab reloads on
        // every click because each click flips the direction.
        switch (v.getId()) {
            case R.id.tv_default:
                if (sortType != 0) {
                    sortType = 0;
                    sortOrder = 1;
                    onParamChanged();
                    updateSortIcon();
                    onSortTypeChanged();
                }
                break;
            case R.id.tv_new:
                if (sortType != 1) {
                    sortType = 1;
                    sortOrder = 1;
                    onParamChanged();
                    updateSortIcon();
                    onSortTypeChanged();
                }
                break;
            case R.id.tv_price:
                if (sortType != 2) {
                    // Switching to price from another sort resets the count, so the first price
                    // click always sorts ascending.
                    priceClickCount = 0;
                    sortType = 2;
                    onParamChanged();
                }
                priceClickCount++;
                // Example: first click gives count 1, odd, so sortOrder 2 and the request sort is
                // "price-asc"; a second click gives count 2, sortOrder 3 and "price-desc".
                if (priceClickCount % 2 == 1) {
                    sortOrder = 2;
                } else {
                    sortOrder = 3;
                }
                onParamChanged();
                updateSortIcon();
                onSortTypeChanged();
                break;
            case R.id.tv_sale:
                if (sortType != 3) {
                    sortType = 3;
                    sortOrder = 1;
                    onParamChanged();
                    updateSortIcon();
                    onSortTypeChanged();
                }
                break;
            case R.id.pfv_category:
                categoryFilter.show(binding.contentLayout.pfvCategory);
                break;
            case R.id.pfv_credit:
                creditFilter.show(binding.contentLayout.pfvCredit);
                break;
            case R.id.pfv_market:
                marketFilter.show(binding.contentLayout.pfvMarket);
                break;
            case R.id.pfv_returnable:
                returnableFilter.show(binding.contentLayout.pfvReturnable);
                break;
            // Toggle tabs: flip the flag, restyle the tab, then reload from page one.
            case R.id.tv_strength:
                isStrengthSelected = !isStrengthSelected;
                updateStrengthTab();
                pageNo = 1;
                loadData(true, false);
                break;
            case R.id.tv_sp:
                isSpecialPriceSelected = !isSpecialPriceSelected;
                updateSpecialPriceTab();
                pageNo = 1;
                loadData(true, false);
                break;
            case R.id.tv_goods_in_stock:
                if (sortType != 4) {
                    sortType = 4;
                    sortOrder = 1;
                    onParamChanged();
                    updateSortIcon();
                    onSortTypeChanged();
                }
                break;
            case R.id.tv_invoice:
                invoiceSelected = !invoiceSelected;
                updateInvoiceTab();
                pageNo = 1;
                loadData(true, false);
                break;
            case R.id.tv_size_chart:
                sizeChartSelected = !sizeChartSelected;
                updateSizeChartTab();
                pageNo = 1;
                loadData(true, false);
                break;
            case R.id.tv_filter:
                // Pads the bottom of the filter menu by the activity's toolbar offset before
                // opening the drawer.
                binding.filterMenu.setPadding(0, 0, 0, (int) GoodsInStockActivity.toolbarOffset);
                filterMenu.menuLayout.open();
                break;
            default:
                break;
        }
        
        // Runs after the switch, so every click, including the default case, is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selected toggles get the highlight text color and highlight background; unselected ones use
     * the neutral color and background. The other three update methods follow the same pattern.
     */
    private void updateSpecialPriceTab() {
        binding.contentLayout.tvSp.setTextColor(ContextCompat.getColor(context, isSpecialPriceSelected ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.contentLayout.tvSp.setBackgroundResource(isSpecialPriceSelected ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    private void updateInvoiceTab() {
        binding.contentLayout.tvInvoice.setTextColor(ContextCompat.getColor(context, invoiceSelected ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.contentLayout.tvInvoice.setBackgroundResource(invoiceSelected ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    private void updateSizeChartTab() {
        binding.contentLayout.tvSizeChart.setTextColor(ContextCompat.getColor(context, sizeChartSelected ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.contentLayout.tvSizeChart.setBackgroundResource(sizeChartSelected ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    private void updateStrengthTab() {
        binding.contentLayout.tvStrength.setTextColor(ContextCompat.getColor(context, isStrengthSelected ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.contentLayout.tvStrength.setBackgroundResource(isStrengthSelected ? R.drawable.common_shape_corners15dp_ffe8ec : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    /**
     * A sort change always restarts at page one and replaces the list.
     */
    private void onSortTypeChanged() {
        pageNo = 1;
        loadData(true, false);
    }

    /**
     * Selects exactly the tab whose tabViews index equals sortType and deselects the rest.
     */
    private void onParamChanged() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == sortType);
        }
    }

    /**
     * Matches sortOrder's convention; any value other than 1 or 2 shows the descending icon.
     */
    private void updateSortIcon() {
        switch (sortOrder) {
            case 1: //empty
                binding.contentLayout.ivSortType.setImageResource(R.drawable.ic_sort_type_default);
                break;
            case 2: //asc
                binding.contentLayout.ivSortType.setImageResource(R.drawable.ic_sort_type_asc);
                break;
            default: //desc
                binding.contentLayout.ivSortType.setImageResource(R.drawable.ic_sort_type_desc);
                break;
        }
    }

    private RecyclerView recyclerView;
    private ProductAdapter2 pAdapter;
    private HeaderFooterAdapter adapter;
    /**
     * Shared with pAdapter; cleared on a replacing refresh and appended to on every non-empty
     * success.
     */
    private List<BaseProductEntity> productList = new ArrayList<>();

    /**
     * Stamps every record in the page with one requestNo, built from a prefix and
     * System.nanoTime(), and an exposeNo equal to that requestNo followed by the record id;
     * onItemClicked reports both.
     */
    private void buildExposeData(List<BaseProductEntity> productList) {
        String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
        StringBuilder expose = new StringBuilder();
        int size = productList.size();
        for (int i = 0; i < size; i++) {
            BaseProductEntity e = productList.get(i);
            e.requestNo = requestNo;
            e.exposeNo = requestNo + e.id;
            if (e.ad_detail == null || e.ad_detail.adsType == 0) {
                expose.append(e.eventStr).append(",");
            } else {
                String expose_x = e.ad_detail.ad_click_detail;
            }
        }
        if (expose.toString().endsWith(",")) {
            expose.deleteCharAt(expose.length() - 1);
        }
    }

    private LinearLayoutWidthAdjuster loadingHelper;
    private FragmentGisRecommendBinding binding;

    /**
     * Retry button handler for the error views, which loadData's onError installs.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retries only when the network is reachable; otherwise it just shows a toast and
            // leaves the error view in place.
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageNo = 1;
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, the pull state is reset at once and the user is told, with no request
        // sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            binding.refreshGrid.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // Ignores a load-more while one is already running, so two page requests never overlap.
        if (binding.refreshGrid.isLoadingMore()) {
            binding.refreshGrid.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        pageNo = 1;
        loadData(true, true);
    }

    /**
     * refresh controls whether a non-empty result replaces productList (true) or is appended
     * (false); paging controls whether errors and progress go to the list footer (true) or the
     * full-screen state view (false, with refresh true).
     */
    private void loadData(final boolean refresh, final boolean paging) {
        // A new presenter and callback pair is built on every call, and each callback captures
        // that call's refresh and paging flags.
        GoodsInStockPresenter3 presenter = new GoodsInStockPresenter3((GoodsInStockActivity) getActivity(), new ResultCallback<GoodsInStockEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Full-screen error views only for a first-page refresh; paged or appended loads
                // report the error message inline in the list.
                if (refresh && !paging) {
                    // Error code -50005 gets the network-error view with a retry; any other code
                    // gets the generic failure view.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    binding.refreshGrid.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(GoodsInStockEntity entity) {
                // A null entity leaves the list, the footer and the header count untouched.
                if (entity == null) {
                    return;
                }
                binding.refreshGrid.setScrollLoadEnabled(true);
                if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    buildExposeData(entity.recordList);
                    // Example: pageNo 1 and pageCount 3 gives hasMore, so pageNo becomes 2 and the
                    // footer allows more; at pageNo 3 the footer reports no more pages.
                    boolean hasMore = pageNo < entity.pageCount;
                    if (hasMore) {
                        pageNo++;
                        binding.refreshGrid.finishLoad(true, true);
                    } else {
                        binding.refreshGrid.finishLoad(false, true);
                    }
                    if (refresh) {
                        // Stores the response traceId on the activity; loadData passes
                        // activity.title to the next request.
                        activity.title = entity.traceId;
                        productList.clear();
                        // Clears the adapter's clicked-item state together with the list, so old
                        // state does not carry over to the new records.
                        adapter.clearClicked();
                        if (entity.result != null) {
                            AnalyticsTracker.trackEvent(entity.result);
                        }
                    }
                    // Runs for both refresh modes; on refresh the list was just cleared, so this
                    // replaces the contents.
                    productList.addAll(entity.recordList);
                    adapter.notifyDataSetChanged();

                }
                else {
                    // An empty result on a refresh clears the grid and shows the empty view with
                    // custom text; an empty appended page only ends paging.
                    if (refresh) {
                        productList.clear();
                        adapter.notifyDataSetChanged();
                        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener(){
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView tips = emptyView.findViewById(R.id.tv_empty);
                                tips.setText("暂无相关数据");
                            }
                        });
                    } else {
                        binding.refreshGrid.finishLoad(false, true);
                    }
                }

                // The header count comes from recordCount in every non-null response, even when
                // recordList is empty.
                if (entity.recordCount > 0) {
                    relateCountView.setVisibility(View.VISIBLE);
                    // Formats the total through a string resource that takes recordCount as its
                    // argument.
                    relateCountView.setText(String.format(getString(R.string.foramt_relate_product_count), entity.recordCount));
                } else {
                    relateCountView.setVisibility(View.GONE);
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!paging) {
                    if (refresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.refreshGrid.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (refresh && !paging) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }

            }
        });
        // Page size is fixed at 20; the sort string joins field and direction, for example
        // sortType 1 gives "up_time-desc" and sortType 0 gives "default".
        presenter.loadGoodsInStock(pageNo, 20, buildSortParam() + buildSortOrderSuffix(),
                categoryFilter.getSelectedPid(), marketFilter.getExtraValue(), getSelectedTagIdText(),
                categoryFilter.getSelectedVcids(), activity.title, isStrengthSelected ? 1 : 0,
                filterMenu.isMergeSameShopChecked(), false,
                creditFilter.buildFilterParams(), returnableFilter.buildFilterParams(),
                invoiceSelected ? 1 : 0, isSpecialPriceSelected ? 1 : 0, sizeChartSelected ? 1 : 0);
    }

    /**
     * A tag id of 0 means no tag and is sent as an empty string; any other id is sent as its
     * decimal text.
     */
    private String getSelectedTagIdText() {
        return categoryFilter.getSelectedTagId() != 0 ? String.valueOf(categoryFilter.getSelectedTagId()) : "";
    }

    /**
     * Maps sortType to the server's sort field name in the same index order as tabViews.
     */
    private String buildSortParam() {
        switch (sortType) {
            case 0:
                return "default";
            case 1:
                return "up_time";
            case 2:
                return "price";
            case 3:
                return "hot";
            case 4:
                return "stock_recommend";
            default:
                return null;
        }
    }

    /**
     * Only price has a direction the user can choose; new and sale are always descending, and
     * default and goods-in-stock get no suffix.
     */
    private String buildSortOrderSuffix() {
        switch (sortType) {
            case 0:
            case 4:
                return "";
            case 1:
                return "-desc";
            case 2:
                // sortOrder 1 cannot reach here after a price click, but it falls back to
                // descending.
                switch (sortOrder) {
                    case 2:
                        return "-asc";
                    case 3:
                        return "-desc";
                    default:
                        return "-desc";
                }
            case 3:
                return "-desc";
            default:
                return "";
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (EmptyCheckUtils.isListNotEmpty(productList)) {

            if (position < productList.size()) {
                BaseProductEntity entity = productList.get(position);
                // Ad records (ad_detail present with a nonzero adsType) report their material id
                // and ad id; all other records report the item id with the requestNo and exposeNo
                // set in buildExposeData.
                if (entity.ad_detail != null && entity.ad_detail.adsType != 0) {
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "spot_list", "e_ad_materialid", entity.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(position), MinerixSegments.build("item_id=" + entity.id, "ad_id=" + entity.ad_detail.adId));
                } else {
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "spot_list", "e_item", entity.id, IndexUtils.makeIndexPair(position), MinerixSegments.build("request_no=" + entity.requestNo, "expose_no=" + entity.exposeNo));
                }
                // Records carrying sensorData also send their exposure payload to
                // AnalyticsTracker.
                if (entity.sensorData != null) {
                    AnalyticsTracker.trackItemExposure("", entity.sensorData.exposureData);
                }
            }
        }
    }

}
