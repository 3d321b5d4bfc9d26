/*
 * Shows a paged, staggered grid of in-stock products under a row of sort tabs, filter popups and
 * toggle chips, and reloads the grid whenever any of these changes. Every change leads into
 * requestGoodsList, which reads the shared sort fields, filter popups and flag fields, asks
 * GoodsInStockPresenter3 for the page held in page, and merges the reply into products.
 * ProductAdapter2 renders products through a HeaderFooterAdapter that carries one count header.
 * Once the normal list has no pages left, inRecommendMode sends later onRefresh callbacks to
 * requestRecommendList, which appends recommendation pages from GoodsInStockPresenter4. initView
 * must run before any request, because every request reads the filter popups and adapters it
 * builds.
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
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.GoodsInStockActivity;
import com.draletia.vvic.adapter.ProductAdapter2;
import com.draletia.vvic.business.FilterMenuPresenter;
import com.draletia.vvic.databinding.FragmentGISFavoriteLayoutBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.GoodsInStockEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.MarketSelectFilter;
import com.draletia.vvic.helper.ReturnableFilterHelper;
import com.draletia.vvic.mvp.presenter.GoodsInStockPresenter3;
import com.draletia.vvic.mvp.presenter.GoodsInStockPresenter4;
import com.draletia.vvic.utils.LinearLayoutWidthAdjuster;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a GoodsInStockActivity. The fragment acts as its own grid refresh listener,
 * header-adapter item listener and view click listener.
 */
public class GoodsInStockFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener, View.OnClickListener {
    /**
     * The same page size is sent with every request, for both the normal list and the
     * recommendation list.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Sort tab codes. Each one equals the index of its view in tabViews, so updateSortTabSelection
     * can match a tab by position. getSortKey maps each code to the server sort key.
     */
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_NEW = 1;
    private static final int SORT_PRICE = 2;
    private static final int SORT_SALE = 3;
    private static final int SORT_STOCK = 4;

    /**
     * Direction codes held in sortOrder. Only SORT_PRICE ever uses ASC or DESC, chosen by the
     * parity of priceClickCount. updateSortIcon picks its icon from these codes.
     */
    private static final int SORT_ORDER_DEFAULT = 1;
    private static final int SORT_ORDER_ASC = 2;
    private static final int SORT_ORDER_DESC = 3;

    /**
     * getSortOrderSuffix appends one of these to the sort key, for example "price" plus "-asc".
     */
    private static final String SORT_SUFFIX_ASC = "-asc";
    private static final String SORT_SUFFIX_DESC = "-desc";

    /**
     * The binding is kept in a field because every later method reaches its views through it.
     */
    private FragmentGISFavoriteLayoutBinding binding;

    private GoodsInStockActivity activity;

    private RecyclerView recyclerView;
    private TextView relateCountView;
    private TextView emptyTipView;

    private ProductAdapter2 goodsAdapter;
    private HeaderFooterAdapter headerAdapter;

    private MarketSelectFilter marketFilter;
    private CategorySelectPopup3 categoryFilter;
    private CreditFilterPopup creditFilter;
    private ReturnableFilterHelper returnableFilter;
    private FilterMenuPresenter filterPanel;

    private LinearLayoutWidthAdjuster tipHelper;

    /**
     * initView must add the views in SORT_* order, because sortIndex is used directly as an index
     * into this list.
     */
    private List<TextView> tabViews = new ArrayList<>();
    /**
     * This list is shared with ProductAdapter2. requestGoodsList clears it on a refresh, and both
     * request callbacks append to it and then notify headerAdapter, not goodsAdapter.
     */
    private List<BaseProductEntity> products = new ArrayList<>();

    // 当前页
    private int page = 1;

    /**
     * Holds one of the SORT_* codes. getSortKey returns null for any other value.
     */
    private int sortIndex = 0;  // 默认排序
    /**
     * Starts at SORT_ORDER_DEFAULT.
     */
    private int sortOrder = 1;
    /**
     * Counts price-tab clicks since the price tab was last selected. An odd count sorts ascending
     * and an even count descending. The count is reset to 0 when price is chosen from another tab.
     */
    private int priceClickCount = 0;
    /**
     * Each of these flags is 0 or 1. Its chip flips it in onClick, and it is sent as a request
     * parameter.
     */
    private int spFlag = 0;
    private int strengthFlag = 0;
    private int invoiceFlag = 0;
    private int sizeChartFlag = 0;

    // 推荐商品当前页
    private int recommendPage = 1;
    private boolean newProductFilterOn = false;
    private boolean firstLaunchFilterOn = false;
    /**
     * requestGoodsList's success handler sets this once the normal list has no further page or
     * comes back empty. While it is true, onRefresh loads recommendation pages instead of the
     * normal list.
     */
    private boolean inRecommendMode;

    /**
     * All filter-confirm callbacks restart at page 1 with a refreshing request, so the list is
     * replaced rather than appended to.
     */
    private void reloadAfterReturnableFilter() {
        page = 1; requestGoodsList(true, false);
    }
    private void reloadAfterChooseFilter() {
        // Also updates the filter tab's selected look to match filterPanel.isFilterShowing().
        page = 1; requestGoodsList(true, false); setFilterTabSelected(filterPanel.isFilterShowing());
    }
    @Override
    public View getContentView() {
        binding = FragmentGISFavoriteLayoutBinding.inflateLayoutAttached(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // This cast throws ClassCastException under any other host. The field is later used for
        // expandAppBar and to carry the trace id in title.
        activity = (GoodsInStockActivity) getActivity();
        // The views are added in SORT_* order, so index i in tabViews is sort code i.
        tabViews.add(binding.emptyStateBinding.tvDefault);
        tabViews.add(binding.emptyStateBinding.tvNew);
        tabViews.add(binding.emptyStateBinding.tvPrice);
        tabViews.add(binding.emptyStateBinding.tvSale);
        tabViews.add(binding.emptyStateBinding.tvGoodsInStock);
        binding.emptyStateBinding.tvDefault.setOnClickListener(this);
        binding.emptyStateBinding.tvNew.setOnClickListener(this);
        binding.emptyStateBinding.tvPrice.setOnClickListener(this);
        binding.emptyStateBinding.tvSale.setOnClickListener(this);
        binding.emptyStateBinding.tvFilter.setOnClickListener(this);

        binding.emptyStateBinding.pfvMarket.setOnClickListener(this);
        binding.emptyStateBinding.pfvCategory.setOnClickListener(this);
        binding.emptyStateBinding.pfvCredit.setOnClickListener(this);
        binding.emptyStateBinding.pfvReturnable.setOnClickListener(this);
        binding.emptyStateBinding.tvSp.setOnClickListener(this);
        binding.emptyStateBinding.tvStrength.setOnClickListener(this);
        binding.emptyStateBinding.tvInvoice.setOnClickListener(this);
        binding.emptyStateBinding.tvSizeChart.setOnClickListener(this);
        binding.emptyStateBinding.newProductPickView.setOnClickListener((View.OnClickListener) this::onNewProductClick);
        binding.emptyStateBinding.firstLaunchView.setOnClickListener((View.OnClickListener) this::onFirstLaunchClick);

        // The pull-to-refresh grid wraps the RecyclerView. This fragment is its listener and
        // receives both onRefresh and onLoadMore.
        recyclerView = binding.productGrid.getRefreshableView();
        binding.productGrid.setOnRefreshListener(this);
        binding.productGrid.setPullRefreshEnabled(true);

        goodsAdapter = new ProductAdapter2(context, products);
        // The goods adapter is wrapped so that a header row can sit above the products. The header
        // count is passed to GridSpacingDecoration below.
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);
        View headerView = LayoutInflater.from(context)
                .inflate(R.layout.relate_product_count_header_view, recyclerView, false);
        this.relateCountView = headerView.findViewById(R.id.tv_relate);
        this.emptyTipView = headerView.findViewById(R.id.tv_empty_data_tips);
        // requestGoodsList shows this tip after a refresh returns no records and hides it whenever
        // records arrive.
        this.emptyTipView.setText(R.string.str_favorite_shop_data_empty_tips);
        headerAdapter.addHeader(new HeaderViewHolder(headerView));

        recyclerView.setAdapter(headerAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp8, SizeUtils.dp8, 0,
                binding.productGrid.getGridNum(), headerAdapter.getHeaderCount()) {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the manager does not move
            // items by itself to close gaps. The scroll listener below triggers that instead by
            // invalidating span assignments.
            layoutManager.setGapStrategy(0);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the first fully visible position of the first two columns
                // is checked. If either one is adapter position 1, the first product right after
                // the single header, spans are reassigned so the top of the grid lines up again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] spans = new int[binding.productGrid.getGridNum()];
                    if (layoutManager != null) {
                        layoutManager.findFirstCompletelyVisibleItemPositions(spans);
                        if (spans[0] == 1 || spans[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                } else {
                    // Any state other than idle, whether dragging or settling, hides the adapter's
                    // shadow.
                    goodsAdapter.hideShadow();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = recyclerView.computeVerticalScrollOffset();
                // The back-to-top button shows only while the vertical scroll offset is greater
                // than ScreenMetrics.backTopOffset.
                binding.imageBack.setVisibility(scrollY> ScreenMetrics.backTopOffset ? View.VISIBLE : View.GONE);
            }
        });
        headerAdapter.setClickListener(this);

        // Each popup is bound to its tab view. Its confirm listener, set below, restarts the list
        // from page 1.
        marketFilter = new MarketSelectFilter(context);
        marketFilter.setFilterView(binding.emptyStateBinding.pfvMarket);

        categoryFilter = new CategorySelectPopup3(context);
        categoryFilter.setFilterView(binding.emptyStateBinding.pfvCategory);

        creditFilter = new CreditFilterPopup(context, false);
        creditFilter.setFilterView(binding.emptyStateBinding.pfvCredit);

        returnableFilter = new ReturnableFilterHelper(context);
        returnableFilter.setFilterView(binding.emptyStateBinding.pfvReturnable);

        filterPanel = new FilterMenuPresenter(binding.filterMenu, context);


        marketFilter.setOnFilterConfirmListener(this::reloadAfterFilterConfirm);
        categoryFilter.setOnFilterConfirmListener(this::reloadAfterCategoryConfirm);
        creditFilter.setOnFilterConfirmListener(this::reloadAfterCreditConfirm);
        returnableFilter.setOnFilterConfirmListener(this::reloadAfterReturnableFilter);
        filterPanel.setChooseFilterListener(this::reloadAfterChooseFilter);
        // Applies the starting sortIndex, the default tab, and the filter tab state before the
        // first request.
        updateSortTabSelection();
        setFilterTabSelected(filterPanel.isFilterShowing());
        binding.imageBack.setOnClickListener((View.OnClickListener) this::onBackToTopClick);
    }

    @SensorsDataInstrumented
    private void onNewProductClick(View v) {
        toggleNewProductFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFirstLaunchClick(View v) {
        toggleFirstLaunchFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        recyclerView.scrollToPosition(0);
        activity.expandAppBar(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setFilterTabSelected(boolean selected) {
        binding.emptyStateBinding.tvFilter.setSelected(selected);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicking a sort tab that is already selected does nothing, except for price, which flips
        // direction and reloads on every click.
        switch (v.getId()) {
            case R.id.tv_default:
                if (sortIndex != SORT_DEFAULT) {
                    sortIndex = SORT_DEFAULT; sortOrder = SORT_ORDER_DEFAULT;
                    updateSortTabSelection(); updateSortIcon();
                    resetPageAndReload();
                }
                break;
            case R.id.tv_new:
                if (sortIndex != SORT_NEW) {
                    sortIndex = SORT_NEW; sortOrder = SORT_ORDER_DEFAULT;
                    updateSortTabSelection(); updateSortIcon();
                    resetPageAndReload();
                }
                break;
            case R.id.tv_price:
                // Example: coming from the new tab, the first price click resets the count to 0
                // and raises it to 1, which is odd, so the sort is "price-asc". A second click
                // makes the count 2, giving "price-desc", and a third goes back to "price-asc".
                if (sortIndex != SORT_PRICE) {
                    priceClickCount = 0; sortIndex = SORT_PRICE;
                    updateSortTabSelection();
                }
                ++priceClickCount;
                if(priceClickCount % 2 == 1) sortOrder = SORT_ORDER_ASC;
                else sortOrder = SORT_ORDER_DESC;
                updateSortTabSelection(); updateSortIcon();
                resetPageAndReload();
                break;
            case R.id.tv_sale:
                if (sortIndex != SORT_SALE) {
                    sortIndex = SORT_SALE; sortOrder = SORT_ORDER_DEFAULT;
                    updateSortTabSelection(); updateSortIcon();
                    resetPageAndReload();
                }
                break;
            case R.id.tv_goods_in_stock:
                if (sortIndex != SORT_STOCK) {
                    sortIndex = SORT_STOCK;
                    sortOrder = SORT_ORDER_DEFAULT;
                    updateSortTabSelection();
                    updateSortIcon();
                    resetPageAndReload();
                }
                break;
            case R.id.tv_filter:
                // Before the menu opens, its bottom padding is set to
                // GoodsInStockActivity.toolbarOffset, truncated to an int.
                binding.filterMenu.setPadding(0, 0, 0, (int) GoodsInStockActivity.toolbarOffset);
                filterPanel.menuLayout.open();
                break;
            case R.id.pfv_market:
                marketFilter.show(binding.emptyStateBinding.pfvMarket);
                break;
            case R.id.pfv_category:
                categoryFilter.show(binding.emptyStateBinding.pfvCategory);
                break;
            case R.id.pfv_credit:
                creditFilter.show(binding.emptyStateBinding.pfvCredit);
                break;
            case R.id.pfv_returnable:
                returnableFilter.show(binding.emptyStateBinding.pfvReturnable);
                break;
            case R.id.tv_sp: {
                // Each chip flips its flag between 0 and 1, restyles itself and reloads from page
                // 1.
                spFlag = (spFlag == 1) ? 0 : 1;
                updateSpTabStyle();
                page = 1;
                requestGoodsList(true, false);
                break;
            }
            case R.id.tv_strength: {
                strengthFlag = (strengthFlag == 1) ? 0 : 1;
                updateStrengthTabStyle();
                page = 1;
                requestGoodsList(true, false);
                break;
            }
            case R.id.tv_invoice: {
                invoiceFlag = (invoiceFlag == 1) ? 0 : 1;
                updateInvoiceTabStyle();
                page = 1;
                requestGoodsList(true, false);
                break;
            }
            case R.id.tv_size_chart: {
                sizeChartFlag = (sizeChartFlag == 1) ? 0 : 1;
                updateSizeChartTabStyle();
                page = 1;
                requestGoodsList(true, false);
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The chip style follows its flag: 1 gives the highlighted text color and rounded background,
     * and 0 gives the plain ones. The invoice, strength and size-chart methods do the same for
     * their own flags.
     */
    private void updateSpTabStyle() {
        binding.emptyStateBinding.tvSp.setTextColor(ContextCompat.getColor(
                context, spFlag == 1 ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.emptyStateBinding.tvSp.setBackgroundResource(spFlag == 1 ? R.drawable.common_shape_corners15dp_ffe8ec
                : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    private void updateStrengthTabStyle() {
        binding.emptyStateBinding.tvStrength.setTextColor(ContextCompat.getColor(
                context, strengthFlag == 1 ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.emptyStateBinding.tvStrength.setBackgroundResource(strengthFlag == 1 ? R.drawable.common_shape_corners15dp_ffe8ec
                : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    // 发票
    private void updateInvoiceTabStyle() {
        binding.emptyStateBinding.tvInvoice.setTextColor(ContextCompat.getColor(
                context, invoiceFlag == 1 ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.emptyStateBinding.tvInvoice.setBackgroundResource(invoiceFlag == 1 ? R.drawable.common_shape_corners15dp_ffe8ec
                : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    // 尺码
    private void updateSizeChartTabStyle() {
        binding.emptyStateBinding.tvSizeChart.setTextColor(ContextCompat.getColor(
                context, sizeChartFlag == 1 ? R.color.lib_base_color_F8406E : R.color.lib_base_color_6c6c6c));
        binding.emptyStateBinding.tvSizeChart.setBackgroundResource(sizeChartFlag == 1 ? R.drawable.common_shape_corners15dp_ffe8ec
                : R.drawable.common_shape_corners15dp_f5f5f5);
    }

    @Override
    public void onItemClicked(int position) {
        // position is used directly as an index into products, and out-of-range positions or an
        // empty list are ignored. The only effect of this method is exposure reporting.
        if (EmptyCheckUtils.isListNotEmpty(products) && position < products.size()) {
            BaseProductEntity item = products.get(position);
            BaseAdDetailEntity ads = item.ad_detail;
            // A plain item, with no ad_detail or an adsType of 0, is reported by item id together
            // with the requestNo and exposeNo set in attachExposureInfo. An ad item is reported by
            // material id, with the item and ad ids as segments.
            if (ads == null || ads.adsType == 0) {
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "spot_list",
                        "e_item", item.id, IndexUtils.makeIndexPair(position),
                        MinerixSegments.of("request_no=" + item.requestNo, "expose_no=" + item.exposeNo));
            } else {
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "spot_list",
                        "e_ad_materialid", ads.getMaterialId(), IndexUtils.makeIndexPair(position),
                        MinerixSegments.of("item_id=" + item.id, "ad_id=" + item.ad_detail.adId));
            }
            // Any item that carries sensorData also sends its exposureData to AnalyticsTracker,
            // whatever its ad type.
            if (item.sensorData != null) {
                AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
            }
        }
    }

    private void reloadAfterFilterConfirm() {
        this.page = 1;
        requestGoodsList(true, false);
    }
    private void reloadAfterCreditConfirm() {
        this.page = 1;
        requestGoodsList(true, false);
    }

    private void reloadAfterCategoryConfirm() {
        this.page = 1;
        requestGoodsList(true, false);
    }

    @Override
    public void initData() {
        // hideTips depends on tipHelper, so tipHelper is created first.
        tipHelper = new LinearLayoutWidthAdjuster(binding.emptyStateBinding.tipsLayout);
        hideTips();
        // Each first-use tip shows while FirstMarkManager has not recorded its tag. The toggle
        // methods mark the tag and hide the tip.
        binding.emptyStateBinding.newProductPickTip.setVisibility(FirstMarkManager.getInstance()
                .isNotMarked("new_product_pick_item_first") ? View.VISIBLE :View.GONE);
        binding.emptyStateBinding.firstLaunchTip.setVisibility(FirstMarkManager.getInstance()
                .isNotMarked("first_launch_first") ? View.VISIBLE : View.GONE);
        // The first load is a refreshing request for page 1.
        requestGoodsList(true, false);
    }

    private void hideTips() {
        tipHelper.relayout();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Each onRefresh from the grid requests the next page without clearing products. It loads
        // the normal list while pages remain, then recommendation pages once inRecommendMode is
        // set.
        if (!inRecommendMode) {
            requestGoodsList(false, false);
        } else {
            requestRecommendList();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no connection, or while a load is already running, the grid is reset with
        // refresh(), a toast explains why, and no request is sent.
        if (!NetworkUtils.isConnected(context)) {
            binding.productGrid.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        if(binding.productGrid.isLoadingMore()) {
            binding.productGrid.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return ;
        }

        page = 1; recommendPage = 1;
        requestGoodsList(true, true);
    }

    /**
     * The sort tabs use this to reset both the normal and the recommendation page counters before
     * a refreshing request.
     */
    private void resetPageAndReload() {
        page = 1; recommendPage = 1;
        requestGoodsList(true, false);
    }

    private void updateSortTabSelection() {
        // Selects only the tab whose index equals sortIndex and deselects all the others.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == sortIndex);
        }
    }

    private void updateSortIcon() {
        // Only the price tab ever sets ASC or DESC, so every other tab shows the default icon.
        if (sortOrder == SORT_ORDER_DEFAULT)
            binding.emptyStateBinding.ivSortType.setImageResource(R.drawable.ic_sort_type_default);
        else if (sortOrder == SORT_ORDER_ASC)
            binding.emptyStateBinding.ivSortType.setImageResource(R.drawable.ic_sort_type_asc);
        else {
            binding.emptyStateBinding.ivSortType.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * isRefresh makes a reply replace products instead of being appended to them. If a refreshing
     * request that is not a load-more fails, the whole screen switches to the network-error view
     * for error code -50005, or the default failure view for any other code, and both retry
     * through RetryClickListener. Any other failure passes its message to setLoadException.
     */
    private void requestGoodsList(final boolean isRefresh, final boolean isLoadMore) {
        GoodsInStockPresenter3 presenter = new GoodsInStockPresenter3((GoodsInStockActivity) getActivity(),
                new ResultCallback<GoodsInStockEntity>() {
                    @Override
                    public void onError(ApiError2 e) {
                        if (isRefresh && !isLoadMore) {
                            if (e.getErrorCode() == -50005) {
                                binding.stateView.showNetworkError(new RetryClickListener());
                            } else {
                                binding.stateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            binding.productGrid.setLoadException(e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(GoodsInStockEntity data) {
                        // A null reply changes nothing.
                        if (data != null) {
                            binding.productGrid.setScrollLoadEnabled(true);
                            if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                                emptyTipView.setVisibility(View.GONE);
                                attachExposureInfo(data.recordList);
                                // Example with pageCount 3: a success at page 1 moves page to 2,
                                // and one at page 2 moves it to 3. At page 3 no page remains, so
                                // inRecommendMode is set, recommendPage restarts at 1, and the
                                // next onRefresh loads recommendations.
                                if (page < data.pageCount) {
                                    ++page;
                                    binding.productGrid.finishLoad(true, true);
                                    inRecommendMode = false;
                                } else {
                                    inRecommendMode = true;
                                    recommendPage = 1;
                                    binding.productGrid.finishLoad(true, true);
                                }
                                // On a refresh, the old list and the header adapter's clicked
                                // state are cleared before the new records are appended. The
                                // reply's traceId is stored in activity.title, which later
                                // requests send back.
                                if (isRefresh) {
                                    activity.title = data.traceId;
                                    products.clear();
                                    headerAdapter.clearClicked();
                                    if(data.result!=null) AnalyticsTracker.trackEvent(data.result);
                                }
                                products.addAll(data.recordList);
                                headerAdapter.notifyDataSetChanged();
                            } else {
                                // An empty record list also switches to recommendation mode. On a
                                // refresh, the grid is emptied and the empty tip is shown.
                                inRecommendMode = true;
                                recommendPage = 1;
                                if (isRefresh) {
                                    products.clear();
                                    headerAdapter.notifyDataSetChanged();
                                    emptyTipView.setVisibility(View.VISIBLE);
                                    binding.productGrid.finishLoad(true, true);
                                } else {
                                    binding.productGrid.finishLoad(true, true);
                                }
                            }
                            // The header line fills recordCount into the format string. It is
                            // hidden when recordCount is 0 or less.
                            if (data.recordCount > 0) {
                                relateCountView.setVisibility(View.VISIBLE);
                                relateCountView.setText(String.format(getString(R.string.foramt_relate_product_count),
                                        data.recordCount));
                            } else {
                                relateCountView.setVisibility(View.GONE);
                            }
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        if (!isLoadMore) {
                            if (isRefresh) binding.stateView.hideLoading();
                        } else {
                            binding.productGrid.refresh();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (isRefresh && !isLoadMore) {
                            binding.stateView.showLoading();
                            binding.stateView.hideNetworkError();
                            binding.stateView.hideLoadFailureView();
                            binding.stateView.hideEmptyView();
                        }
                    }
                });

        // The sort string is the key plus the suffix, for example "hot-desc", "price-asc" or plain
        // "default". A selected tag id of 0 means no tag and is sent as an empty string.
        String sort = getSortKey() + getSortOrderSuffix();
        String styleIds = categoryFilter.getSelectedTagId() == 0 ? "" : String.valueOf(categoryFilter.getSelectedTagId());
        presenter.loadGoodsInStock(page, PAGE_SIZE, sort, categoryFilter.getSelectedPid(), marketFilter.getExtraValue(),
                styleIds, categoryFilter.getSelectedVcids(), activity.title, strengthFlag, filterPanel.isMergeSameShopChecked(),
                true, creditFilter.buildFilterParams(), returnableFilter.buildFilterParams(),
                invoiceFlag, spFlag, sizeChartFlag);
    }

    private String getSortOrderSuffix() {
        String sortSuffix = "";
        // Price takes its suffix from sortOrder. New and sale always get "-desc" and then fall
        // through to default's break. Default and stock get no suffix.
        switch (sortIndex) {    // 只有价格排序支持动态的升序/降序
            case SORT_PRICE:
                if(sortOrder == SORT_ORDER_ASC) sortSuffix = SORT_SUFFIX_ASC;
                else sortSuffix = SORT_SUFFIX_DESC;
                break;
            case SORT_NEW:
            case SORT_SALE:
                sortSuffix = SORT_SUFFIX_DESC;
            default:
                break;
        }
        return sortSuffix;
    }

    private String getSortKey() {
        switch (sortIndex) {
            case SORT_DEFAULT:
                return "default";
            case SORT_NEW:
                return "up_time";
            case SORT_PRICE:
                return "price";
            case SORT_SALE:
                return "hot";
            case SORT_STOCK:
                return "stock_recommend";
            default:
                return null;
        }
    }

    private void requestRecommendList() {
        GoodsInStockPresenter4 presenter = new GoodsInStockPresenter4((GoodsInStockActivity)getActivity(),
                new ResultCallback<GoodsInStockEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        binding.productGrid.setLoadException(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(GoodsInStockEntity data) {
                        if (data != null) {
                            binding.productGrid.setScrollLoadEnabled(true);
                            if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                                // Before the records of the first recommendation page, one
                                // BaseProductEntity is appended with cardType 101 and no other
                                // data set, so it sits between the normal list and the
                                // recommendations.
                                if (recommendPage == 1) {
                                    BaseProductEntity recommend = new BaseProductEntity();
                                    recommend.cardType = 101;
                                    products.add(recommend);
                                }
                                // 当前页小于总页数，显示 加载更多
                                // 否则，显示 加载更多完毕
                                if (recommendPage < data.pageCount) {
                                    // Paging works as in the normal list. While recommendPage is
                                    // below pageCount it advances and finishLoad gets true as its
                                    // first argument. On the last page it stays where it is and
                                    // false is passed instead.
                                    ++recommendPage;
                                    binding.productGrid.finishLoad(true, true);
                                } else {
                                    binding.productGrid.finishLoad(false, true);
                                }
                                products.addAll(data.recordList);
                                headerAdapter.notifyDataSetChanged();
                            } else {
                                // 加载更多完毕
                                binding.productGrid.finishLoad(false, true);
                            }
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        binding.productGrid.refresh();
                    }

                    @Override
                    public void hideLoading() {

                    }
                });

        // Uses the same sort string and filter state as requestGoodsList, but is paged by
        // recommendPage instead of page.
        String sort = getSortKey() + getSortOrderSuffix();
        String styleIds = categoryFilter.getSelectedTagId() == 0 ? "" : String.valueOf(categoryFilter.getSelectedTagId());
        presenter.loadGoodsInStock(recommendPage, PAGE_SIZE, sort, categoryFilter.getSelectedPid(),
                marketFilter.getExtraValue(), styleIds, categoryFilter.getSelectedVcids(), activity.title, strengthFlag,
                filterPanel.isMergeSameShopChecked(), creditFilter.buildFilterParams(), returnableFilter.buildFilterParams(), invoiceFlag, spFlag);
    }

    private void attachExposureInfo(List<BaseProductEntity> records) {
        // All records in one reply share a requestNo made of the prefix plus System.nanoTime(),
        // and each exposeNo appends the item id. For example, prefix "R", time 900 and id 45 give
        // requestNo "R900" and exposeNo "R90045". onItemClicked reports these values.
        String result = ScreenMetrics.requestNoPrefix + System.nanoTime();
        StringBuilder eventString = new StringBuilder();
        for(BaseProductEntity item: records) {
            item.requestNo = result;
            item.exposeNo = result + item.id;
            if (item.ad_detail == null || item.ad_detail.adsType == 0) {
                eventString.append(item.eventStr).append(",");
            }
        }
        if (eventString.toString().endsWith(",")) {
            eventString.deleteCharAt(eventString.length() - 1);
        }
    }

    /**
     * Flips the chip's selection, marks its first-use tag so the tip check in initData fails,
     * hides the tip, then reloads from page 1.
     */
    private void toggleNewProductFilter() {
        newProductFilterOn = !newProductFilterOn;
        binding.emptyStateBinding.newProductPickView.setSelected(newProductFilterOn);
        FirstMarkManager.getInstance().markTag("new_product_pick_item_first");
        binding.emptyStateBinding.newProductPickTip.setVisibility(View.GONE);
        page = 1;
        requestGoodsList(true, false);
    }

    /**
     * Works the same way as toggleNewProductFilter, for the first-launch chip and its own tag.
     */
    private void toggleFirstLaunchFilter() {
        firstLaunchFilterOn = !firstLaunchFilterOn;
        binding.emptyStateBinding.firstLaunchView.setSelected(firstLaunchFilterOn);
        FirstMarkManager.getInstance().markTag("first_launch_first");
        binding.emptyStateBinding.firstLaunchTip.setVisibility(View.GONE);
        page = 1;
        requestGoodsList(true, false);
    }

    /**
     * Used by the error views. It reloads page 1 only when a connection exists; otherwise it shows
     * a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(context)) {
                page = 1;
                requestGoodsList(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
