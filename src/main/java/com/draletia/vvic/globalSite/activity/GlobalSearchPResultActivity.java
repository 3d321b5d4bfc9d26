/*
 * Shows the product search results for the keyword in a staggered grid with paging and five sort
 * tabs. initData marks the selected tab and loads page 1 through ProductSearchPresenter2. sortBy,
 * which the layout calls, changes orderBy and sort, updates the tabs and reloads. nextPriceSort
 * supplies the direction for the price tab's toggle. Pull-to-refresh and retry reload page 1, and
 * scrolling to the end appends the next page. page, products, orderBy and sort are shared between
 * these paths.
 */
package com.draletia.vvic.globalSite.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.databinding.ActivityGlobalSearchPResultBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.globalSite.adapter.ProductAdapter;
import com.draletia.vvic.mvp.presenter.ProductSearchPresenter2;

import app.spacing.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 国际站商品搜索结果：关键词（extra "input"）的商品瀑布流，可按综合、新品、价格、收藏、热度排序。
 */
public class GlobalSearchPResultActivity extends AppModuleLocaleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Number of products asked for in each page request.
     */
    private static final int PAGE_SIZE = 20;
    private ActivityGlobalSearchPResultBinding binding;
    /**
     * The adapter holds this same list, so the callbacks only change it and then call
     * notifyDataSetChanged.
     */
    private final List<BaseProductEntity> products = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Read once from the intent and sent unchanged with every request.
     */
    private String keyword;
    /**
     * "default" is only the tab's key; search() sends an empty order for it.
     */
    private String orderBy = "default";
    /**
     * Empty until a tab sets a direction.
     */
    private String sort = "";
    private int page = 1;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_search_p_result);
        binding.setActivity(this);
        keyword = getIntent().getStringExtra("input");
        // textView is the search box: a tap goes back to the input screen (bound by the layout).
        binding.textView.setText(keyword);
        // Opens ImagePicker's image-source selector from this results screen.
        binding.imageView2.setOnClickListener(v -> ImagePicker.showImageTypeSelector(this));

        RecyclerView recyclerView = binding.pullToRefreshStaggeredGridView.getRefreshableView();
        wrapperAdapter = new HeaderFooterAdapter(new ProductAdapter(this, products));
        // 8 dp is turned into pixels for the device, and the decoration takes the column count
        // from the grid view.
        int spacing = DensityUtils.dpToPx(this, 8);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, 0, spacing,
                binding.pullToRefreshStaggeredGridView.getGridNum(), 0, true));
        recyclerView.setAdapter(wrapperAdapter);
        binding.pullToRefreshStaggeredGridView.setScrollLoadEnabled(true);
        binding.pullToRefreshStaggeredGridView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        updateSortTabs();
        search(true);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    /**
     * Sorts by orderBy ("default", "up_time", "price", "cur_fav_item_num", "hot") in the sort
     * direction and loads page 1 again.
     */
    public void sortBy(String orderBy, String sort) {
        // The values are stored as given, with no check, and the list starts again from page 1.
        this.orderBy = orderBy;
        this.sort = sort;
        updateSortTabs();
        search(true);
    }

    /**
     * The direction the price tab sorts in next: ascending first, then flipping on each tap.
     */
    public String nextPriceSort() {
        // orderBy "price" with sort "asc" gives "desc"; "price" with "desc", or any other order,
        // gives "asc".
        return "price".equals(orderBy) && "asc".equals(sort) ? "desc" : "asc";
    }

    /**
     * One tab is selected for each of the five known orders; any other value leaves all tabs
     * unselected.
     */
    private void updateSortTabs() {
        // textView2 default, textView6 newest, textView5 price, textView3 favourites, textView4 hot.
        binding.textView2.setSelected("default".equals(orderBy));
        binding.textView6.setSelected("up_time".equals(orderBy));
        binding.textView5.setSelected("price".equals(orderBy));
        binding.textView3.setSelected("cur_fav_item_num".equals(orderBy));
        binding.textView4.setSelected("hot".equals(orderBy));
    }

    private void search(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // "default" becomes "", while any other order such as "hot" is sent as it is.
        String order = "default".equals(orderBy) ? "" : orderBy;
        // ProductSearchPresenter2 sends the language and currency too, so the prices come in the chosen currency
        new ProductSearchPresenter2(this, new ResultCallback<ProductSearchResult>() {
            @Override
            public void onSuccess(ProductSearchResult result) {
                binding.pullToRefreshStaggeredGridView.refresh();
                if (refresh) {
                    products.clear();
                }
                boolean hasMore = false;
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                    products.addAll(result.recordList);
                    // With pageCount 4, loading page 4 gives 4 < 4, which is false, so the footer
                    // stops asking for more.
                    hasMore = page < result.pageCount;
                    page++;
                }
                binding.pullToRefreshStaggeredGridView.finishLoad(hasMore, !products.isEmpty());
                wrapperAdapter.notifyDataSetChanged();
                if (products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                } else {
                    binding.stateView.hideEmptyView();
                }
                // After a reload the grid scrolls back to the top, so a new sort starts at its
                // first product.
                if (refresh) {
                    binding.pullToRefreshStaggeredGridView.getRefreshableView().scrollToPosition(0);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.pullToRefreshStaggeredGridView.refresh();
                // Only a failed reload takes over the screen; code -50005 picks the network-error
                // view and any other code the generic one, both with retry.
                if (refresh) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(retryListener);
                    } else {
                        binding.stateView.showLoadFailureDefault(retryListener);
                    }
                } else {
                    binding.pullToRefreshStaggeredGridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            // Called when the request ends (see BaseApiRequest).
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            // Called when the request starts.
            @Override
            public void hideLoading() {
                // Load-more requests leave the state view alone, so the grid stays visible.
                if (refresh) {
                    binding.stateView.showLoading();
                }
            }
        }).searchProducts(page, PAGE_SIZE, keyword, 0, order, sort, 0, 0, -1, false, 0, -1, 0, false, -1, "", "", "", "", 0, false, null,
                0, "", "", "", -1, "", "", false, new HashMap<>(), new HashMap<>(), new HashMap<>(), false, false, false, 0, false, false);
    }

    /**
     * Both error views are hidden before page 1 is loaded again.
     */
    private final VVICStateView.ReloadClickListener retryListener = new VVICStateView.ReloadClickListener() {
        @Override
        public void onReloadClick(View v) {
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            search(true);
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Unlike the favourites search, refresh and load-more have no keyword check.
        search(true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        search(false);
    }
}
