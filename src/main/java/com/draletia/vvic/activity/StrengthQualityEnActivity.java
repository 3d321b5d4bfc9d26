/*
 * Shows a pull-to-refresh staggered grid of products fetched page by page, with a banner image
 * above it and market, category, credit, price and language filters in the toolbar. setSortType,
 * the filter confirm callbacks, the retry button and the list callbacks all end in loadProducts.
 * loadProducts reads the current sort, filters and pageNum at the moment it is called and sends
 * one request. Results go into the shared items list that the adapter chain displays, and pageNum
 * only moves forward after a non-empty page. Confirming a language swaps the Context used for
 * localized strings and rebinds the texts, or hands off to another route when Chinese is chosen.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StrengthQualityAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PriceFilterPanel;
import com.draletia.vvic.databinding.ActivityStrengthQualityEnBinding;
import com.draletia.vvic.databinding.SqEnFilterBinding;
import com.draletia.vvic.entity.SLZZBannerEntity;
import com.draletia.vvic.entity.SLZZProductEnInfoEntity;
import com.draletia.vvic.helper.CategoryEnSelectPopup;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.helper.LanguageSelectPopup;
import com.draletia.vvic.helper.MarketSelectFilter;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.BannerPresenter;
import com.draletia.vvic.mvp.presenter.ProductEnInfoPresenter;

import app.spacing.GridSpacingDecoration;
import locale.Language;
import locale.LanguageManager;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays the Strength Quality (English version) module.
 * <p>
 * This activity integrates market, category, credit and price filters,
 * sorting as well as language switching capability.
 */
@Route(path = "/app/StrengthQualityEnActivity")
public class StrengthQualityEnActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Sort modes used by setSortType; getSortParam and getSortOrderSuffix turn each one into the
     * request's sort string.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_UP_TIME = 1;
    public static final int SORT_PRICE = 2;
    public static final int SORT_HOT = 3;
    public static final int SORT_FAV_ITEM_NUM = 4;
    /**
     * Backing list shared with StrengthQualityAdapter, so loadProducts updates the grid by
     * changing this list and notifying the wrapper adapter.
     */
    private final List<SLZZProductEnInfoEntity.Item> items = new ArrayList<>();

    private StrengthQualityAdapter productAdapter;
    private RecyclerView recyclerView;
    /**
     * Wraps productAdapter to add header/footer support; the RecyclerView is given this wrapper,
     * so change notifications must go through it.
     */
    private HeaderFooterAdapter recyclerWrapperAdapter;
    /**
     * Language-wrapped context set in attachBaseContext and replaced by the activity itself after
     * a language confirmation; every localized string here is read through it.
     */
    private Context context;

    private MarketSelectFilter marketFilter;
    private CategoryEnSelectPopup categoryFilter;
    private CreditFilterPopup creditFilter;
    private PriceFilterPanel chooseFilter;
    private LanguageSelectPopup regionFilter;

    private ActivityStrengthQualityEnBinding binding;

    /**
     * Public so the data-bound layout can read it; it is changed only through setSortType so that
     * the selected views and icon stay in step.
     */
    public int sortType = SORT_DEFAULT;
    /**
     * Only meaningful for SORT_PRICE; it flips on each repeated price tap.
     */
    private boolean sortAscending;
    /**
     * Page number sent with the next request; it starts at 1 and is reset to 1 before every reset
     * load.
     */
    private int pageNum = 1;

    @Override
    protected int initTitleBar() {
        // -1 tells the base class there is no standard title bar; the layout supplies its own
        // toolbar.
        return -1;
    }

    /**
     * Configure the page layout and bind UI components with filters and click listeners.
     */
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_strength_quality_en);
        binding.setActivity(this);
        binding.setContext(context);

        FrameLayout.LayoutParams backImageParams = (FrameLayout.LayoutParams) binding.backImage.getLayoutParams();
        // Pushes the banner below the status bar plus 44dp, so it is not covered by the overlaid
        // toolbar.
        backImageParams.topMargin = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(this, 44);
        binding.backImage.setLayoutParams(backImageParams);
        // The share image acts as the back button and finishes the page.
        binding.shareImage.setOnClickListener(v -> onBackClick(v));
        binding.gridList.setPullRefreshEnabled(true);
        binding.gridList.setOnRefreshListener(this);
        recyclerView = binding.gridList.getRefreshableView();
        productAdapter = new StrengthQualityAdapter(this, items);
        productAdapter.setActivity(this);
        // productAdapter needs a reference to the wrapper so that it can notify through it,
        // because the RecyclerView only sees the wrapper.
        recyclerWrapperAdapter = new HeaderFooterAdapter(productAdapter);
        productAdapter.setWrapperAdapter(recyclerWrapperAdapter);
        recyclerView.setAdapter(recyclerWrapperAdapter);
        // 8dp spacing both ways; the header count is taken once here, so headers added later are
        // not accounted for by this decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp8,
                SizeUtils.dp8, 0, binding.gridList.getGridNum(), recyclerWrapperAdapter.getHeaderCount()) {
            @Override
            public int getSpanSize(int position) {
                // Every item reports a span size of 2.
                return 2;
            }
        });
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // 0 is StaggeredGridLayoutManager's GAP_HANDLING_NONE, so items are not shuffled
            // between columns to fill gaps while scrolling.
            layoutManager.setGapStrategy(0);
        }

        marketFilter = new MarketSelectFilter(this);
        marketFilter.setFilterView(binding.toolbarContent.marketFilter);
        categoryFilter = new CategoryEnSelectPopup(this);
        categoryFilter.setFilterView(binding.toolbarContent.categoryFilter);
        creditFilter = new CreditFilterPopup(this, true);
        creditFilter.setFilterView(binding.toolbarContent.creditFilter);
        // Unlike the popup filters, the price panel is built around an inline view in the layout
        // and reports back through its own listener.
        chooseFilter = new PriceFilterPanel(this, binding.filterMenu);
        regionFilter = new LanguageSelectPopup(this);

        binding.moreImage.setOnClickListener(v -> onRegionFilterClick(v));
        regionFilter.setOnFilterConfirmListener(() -> onRegionFilterConfirmed());
        marketFilter.setOnFilterConfirmListener(() -> onMarketFilterConfirmed());
        categoryFilter.setOnFilterConfirmListener(() -> onCategoryFilterConfirmed());
        creditFilter.setOnFilterConfirmListener(() -> onCreditFilterConfirmed());
        chooseFilter.setChooseFilterListener(() -> onChooseFilterConfirmed());
        binding.toolbarContent.marketFilter.setOnClickListener(v -> onMarketFilterClick(v));
        binding.toolbarContent.categoryFilter.setOnClickListener(v -> onCategoryFilterClick(v));
        binding.toolbarContent.creditFilter.setOnClickListener(v -> onCreditFilterClick(v));
        binding.toolbarContent.chooseFilterText.setOnClickListener(v -> onChooseFilterClick(v));
        // Must run after every filter and the adapter above exist, because refreshLocalizedTexts
        // calls into each of them.
        refreshLocalizedTexts();
        // Syncs the price-filter label colour with the panel's current visibility.
        setFavoriteSelected(chooseFilter.isFilterShowing());
        loadBanners();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Android calls this before the views are created, so context already carries the saved
        // language when initView binds it.
        context = LanguageManager.wrapWithSavedLanguage(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void initData() {
        // Depends on the binding created in initView.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
        // sortType is still SORT_DEFAULT here, so the price-order toggle is skipped; the call just
        // marks the default sort and starts the first reset load.
        setSortType(sortType);
        setPageName(LanguageManager.getDeviceLanguage(context));
    }

    private void loadBanners() {
        // Errors are ignored, so a failed banner request leaves the image and its click action
        // untouched.
        new BannerPresenter(this, new ResultCallback<List<SLZZBannerEntity>>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(List<SLZZBannerEntity> data) {
                // Only the first banner is used; an empty or missing list changes nothing.
                if (EmptyCheckUtils.isListNotEmpty(data)) {
                    SLZZBannerEntity entity = data.get(0);
                    Glide.with(StrengthQualityEnActivity.this).load(entity.img_url).into(binding.backImage);
                    // The click listener captures this specific entity, so a later banner load
                    // replaces both the image and the jump target.
                    binding.backImage.setOnClickListener(v -> onBannerClick(entity, v));
                }
            }
        }, null).loadBanners();
    }

    @SensorsDataInstrumented
    private void onBannerClick(SLZZBannerEntity entity, View v) {
        PageJumpRouter.jump(this, entity.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fixed-direction sorts always ask for descending order, price follows sortAscending, and
     * SORT_DEFAULT gets no suffix, so the result is "default" on its own.
     */
    private String getSortOrderSuffix() {
        switch (sortType) {
            case SORT_UP_TIME:
            case SORT_HOT:
            case SORT_FAV_ITEM_NUM:
                return "-desc";
            case SORT_PRICE:
                return sortAscending ? "-asc" : "-desc";
            default:
                return "";
        }
    }

    /**
     * reset clears the list before adding results and selects the full-page state views for
     * errors; fromPullRefresh sends errors and loading state to the list widget instead of the
     * state view.
     */
    private void loadProducts(final boolean reset, final boolean fromPullRefresh) {
        ProductEnInfoPresenter presenter = new ProductEnInfoPresenter(this, new ResultCallback<SLZZProductEnInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Errors on appended pages, or on loads flagged fromPullRefresh, show as an inline
                // load exception on the list; only a plain reset load replaces the page with an
                // error view.
                if (!reset || fromPullRefresh) {
                    binding.gridList.setLoadException(error.getErrorMsg());
                } else if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }

            }

            @Override
            public void onSuccess(SLZZProductEnInfoEntity data) {
                // A null body is ignored, and no loading or finish state is changed.
                if (data == null) {
                    return;
                }

                // Scroll loading is switched on only after a successful response.
                binding.gridList.setScrollLoadEnabled(true);
                if (EmptyCheckUtils.isListNotEmpty(data.dataList)) {
                    // The request used the current pageNum, so advancing it here makes the next
                    // non-reset load fetch the following page. With pageNum 1 and totalPage 3 it
                    // becomes 2 and more loading is allowed; when pageNum reaches 3,
                    // finishLoad(false, true) is called instead.
                    if (pageNum < data.totalPage) {
                        pageNum++;
                        binding.gridList.finishLoad(true, true);
                    } else {
                        binding.gridList.finishLoad(false, true);
                    }
                    // Clearing happens only after new data has arrived, so a reset keeps showing
                    // the old items until the replacement page is ready.
                    if (reset) {
                        items.clear();
                        recyclerWrapperAdapter.clearClicked();
                    }
                    items.addAll(data.dataList);
                    recyclerWrapperAdapter.notifyDataSetChanged();
                } else if (reset) {
                    items.clear();
                    recyclerWrapperAdapter.notifyDataSetChanged();
                    binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.str_sl_slzz_empy_data);
                            ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.sale_data_icon_empty_data);
                        }
                    });
                } else {
                    // An empty appended page leaves existing items and pageNum as they are.
                    binding.gridList.finishLoad(true, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Reset loads that are not fromPullRefresh work with the state view;
                // fromPullRefresh loads work with the list's refresh indicator.
                if (!fromPullRefresh) {
                    if (reset) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.gridList.refresh();
                }

            }

            @Override
            public void hideLoading() {
                // Reset loads that are not fromPullRefresh also hide any earlier network-error,
                // failure or empty view.
                if (reset && !fromPullRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        });

        // For example, SORT_PRICE with sortAscending true gives "price-asc", and SORT_HOT gives
        // "hot-desc".
        String sortParam = getSortParam();
        String sortOrder = sortParam + getSortOrderSuffix();
        // Filter values are read now, so anything changed on the filters after this call is not
        // part of this request.
        presenter.loadProductEnInfo(pageNum, sortOrder, categoryFilter.getSelectedIds(), marketFilter.getExtraValue(),
                chooseFilter.getMinPrice(), chooseFilter.getMaxPrice(), creditFilter.buildFilterParams());
    }


    /**
     * Any value outside the five sort constants leaves sortParam null.
     */
    private String getSortParam() {
        String sortParam = null;
        switch (sortType) {
            case SORT_DEFAULT:
                sortParam = "default";
                break;
            case SORT_UP_TIME:
                sortParam = "up_time";
                break;
            case SORT_PRICE:
                sortParam = "price";
                break;
            case SORT_HOT:
                sortParam = "hot";
                break;
            case SORT_FAV_ITEM_NUM:
                sortParam = "cur_fav_item_num";
                break;
        }
        return sortParam;
    }

    /**
     * Only the price view has a direction icon; it shows neutral whenever another sort is active.
     */
    private void updateSortIcon() {
        //price
        if (sortType == SORT_PRICE) {
            if (sortAscending) {
                binding.toolbarContent.priceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_asc, 0);
            } else {
                binding.toolbarContent.priceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_desc, 0);
            }
        } else {
            binding.toolbarContent.priceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_default, 0);
        }
    }

    /**
     * Every call resets to page 1 and reloads, including a repeated tap on the same non-price
     * sort.
     */
    public void setSortType(int type) {
        // Order is flipped only when price is chosen while already active. Starting from the
        // default sort, the first price tap keeps the current order (false, so descending); the
        // second tap switches to ascending.
        if (sortType == SORT_PRICE && type == SORT_PRICE) {
            sortAscending = !sortAscending;
        }
        sortType = type;
        binding.toolbarContent.defaultSortView.setSelected(type == SORT_DEFAULT);
        binding.toolbarContent.upTimeSortView.setSelected(type == SORT_UP_TIME);
        binding.toolbarContent.favItemSortView.setSelected(type == SORT_FAV_ITEM_NUM);
        binding.toolbarContent.priceSortView.setSelected(type == SORT_PRICE);
        binding.toolbarContent.hotSortView.setSelected(type == SORT_HOT);
        updateSortIcon();

        // Must come before loadProducts, which reads pageNum when it builds the request.
        pageNum = 1;
        loadProducts(true, false);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRegionFilterClick(View view) {
        regionFilter.show(binding.moreImage);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRegionFilterConfirmed() {
        // Replaces the language-wrapped context with the activity, so localized lookups follow the
        // activity's resources from here on.
        context = this;

        setPageName(LanguageManager.getDeviceLanguage(this));
        refreshLocalizedTexts();

        // The Chinese language uses a separate page.
        if (Language.CHINESE.code.equals(regionFilter.getLanguageCode())) {
            finish();
            ARouter.getInstance().build("/app/StrengthQualityActivity").navigation();
            return;
        }

        // loadProducts runs before the filters below are cleared, so this request still carries
        // the earlier market, category and credit selections.
        loadBanners();
        pageNum = 1;
        loadProducts(true, false);
        // Null checks guard against confirmations arriving before the filters are built in
        // initView.
        if (marketFilter != null) {
            marketFilter.clearSelection();
        }
        if (categoryFilter != null) {
            categoryFilter.clearCategoryList();
        }

        if (creditFilter != null) {
            creditFilter.clearGroups();
        }
    }

    private void onMarketFilterConfirmed() {
        pageNum = 1;
        loadProducts(true, false);
    }

    private void onCategoryFilterConfirmed() {
        pageNum = 1;
        loadProducts(true, false);
    }

    private void onCreditFilterConfirmed() {
        pageNum = 1;
        loadProducts(true, false);
    }

    /**
     * The price panel's confirm also updates the label's selected colour to match whether the
     * panel is showing.
     */
    private void onChooseFilterConfirmed() {
        setFavoriteSelected(chooseFilter.isFilterShowing());
        pageNum = 1;
        loadProducts(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, the list's loading state is reset and a fixed toast is shown; no
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.gridList.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
        } else if (binding.gridList.isLoadingMore()) {
            binding.gridList.refresh();
            ToastUtils.showTextRes(R.string.is_scroll_load_refreshing);
        } else {
            // This path reloads from page 1 with fromPullRefresh set, so errors show inline on the
            // list rather than as a full-page view.
            pageNum = 1;
            loadProducts(true, true);
        }
    }

    @SensorsDataInstrumented
    private void onMarketFilterClick(View view) {
        marketFilter.show(binding.toolbarContent.anchorView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCategoryFilterClick(View view) {
        categoryFilter.show(binding.toolbarContent.anchorView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCreditFilterClick(View view) {
        creditFilter.show(binding.toolbarContent.anchorView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onChooseFilterClick(View view) {
        // Tapping the price-filter label calls the panel's onFilterReset instead of opening a
        // popup.
        chooseFilter.onFilterReset();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    public void setFavoriteSelected(boolean selected) {
        if (selected) {
            binding.toolbarContent.chooseFilterText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            binding.toolbarContent.chooseFilterText.setTextColor(Color.BLACK);
        }
        binding.toolbarContent.chooseFilterText.setSelected(selected);
    }

    /**
     * Pushes the current context into every data-bound layout, filter and adapter, and rereads
     * every label string; call it again whenever context changes.
     */
    public void refreshLocalizedTexts() {
        binding.setContext(context);
        binding.toolbarContent.setContext(context);
        categoryFilter.setAllText(context);
        // The filter menu's binding is set only when it has the English filter layout type.
        if (binding.filterMenu.binding instanceof SqEnFilterBinding) {
            ((SqEnFilterBinding) binding.filterMenu.binding).setContext(context);
        }
        binding.toolbarContent.marketFilter.setFilterName(context.getString(R.string.str_sl_markets));
        binding.toolbarContent.categoryFilter.setFilterName(context.getString(R.string.str_sl_categories));
        binding.toolbarContent.creditFilter.setFilterName(context.getString(R.string.str_sl_credit));
        marketFilter.setPresetMarketNames(context.getString(R.string.str_sl_clear));
        marketFilter.setPresetMarketIds(context.getString(R.string.str_sl_confirm));

        categoryFilter.setTopText(context.getString(R.string.str_sl_clear));
        categoryFilter.setBottomText(context.getString(R.string.str_sl_confirm));

        creditFilter.setClearText(context.getString(R.string.str_sl_clear));
        creditFilter.setConfirmText(context.getString(R.string.str_sl_confirm));
        productAdapter.setContext(context);
        regionFilter.setContext(context);
    }

    /**
     * Shared by the network-error and failure views; it retries a fresh reset load from page 1.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Without a network, the retry only shows a fixed toast and the error view stays in
            // place.
            if (NetworkUtils.isNetworkAvailable(StrengthQualityEnActivity.this)) {
                pageNum = 1;
                loadProducts(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
