/*
 * Shows the global-site home page: search-bar and icon clicks, a header view and a product grid
 * backed by one shared product list. initView wraps ProductAdapter in a HeaderFooterAdapter with
 * the header on top and registers the fragment as the refresh listener; after that, initData,
 * pull-to-refresh and scroll-to-end all go through loadProducts. loadProducts keeps the next page
 * number in a field, fills or replaces the list in the request callback, then notifies the wrapper
 * and switches the state view between content, empty, loading and error. loadProducts needs
 * initView to have built the adapters first.
 */
package com.draletia.vvic.globalSite.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.databinding.FragmentGlobalHomeBinding;
import com.draletia.vvic.databinding.HeadGlobalHomeViewBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.globalSite.activity.SearchInputLauncher;
import com.draletia.vvic.globalSite.adapter.ProductAdapter;
import com.draletia.vvic.globalSite.helper.ContactHelper;
import com.draletia.vvic.mvp.presenter.ProductSearchPresenter2;

import app.spacing.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 国际站首页：搜索栏（文字/图片搜索、联系客服）、横幅和商品瀑布流。
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    /**
     * Number of products asked for per request; the paging in loadProducts compares page numbers
     * against the server's pageCount, not against this size.
     */
    private static final int PAGE_SIZE = 20;
    public FragmentGlobalHomeBinding binding;
    private HeadGlobalHomeViewBinding headBinding;
    /**
     * ProductAdapter gets this same list, so the request callback changes it in place and then
     * notifies the wrapper instead of handing over a new list.
     */
    private final List<BaseProductEntity> products = new ArrayList<>();
    private ProductAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private ContactHelper contactHelper;
    /**
     * 1-based number of the next page to request; a refresh sets it back to 1, and each non-empty
     * result moves it up by one.
     */
    private int page = 1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View getContentView() {
        // BaseFragment calls this twice, so the binding is made once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_home, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // cardView and titleText are the search bar, imageIcon the camera, imageLogo the support icon.
        binding.cardView.setOnClickListener(v -> SearchInputLauncher.openSearchInput(context));
        binding.titleText.setOnClickListener(v -> SearchInputLauncher.openSearchInput(context));
        binding.imageIcon.setOnClickListener(v -> ImagePicker.showImageTypeSelector(context));
        binding.imageLogo.setOnClickListener(v -> openContact());

        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because the wrapper adapter places it as its first item.
        RecyclerView recyclerView = binding.refreshView.getRefreshableView();
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_global_home_view, recyclerView, false);
        adapter = new ProductAdapter(context, products);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.addHeader(new HeaderViewHolder(headBinding.getRoot()));
        // Spacing is 8dp; the decoration also gets the grid column count and the header count, so
        // the header row is counted separately from the product cells.
        int spacing = DensityUtils.dpToPx(context, 8);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, 0, spacing,
                binding.refreshView.getGridNum(), wrapperAdapter.getHeaderCount(), true));
        recyclerView.setAdapter(wrapperAdapter);
        // The footer joins the adapter set above.
        binding.refreshView.setScrollLoadEnabled(true);
        // The fragment gets onRefresh for pull-down and onLoadMore for scroll-to-end; both are
        // mapped to loadProducts at the end of the class.
        binding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        loadProducts(true);
    }

    private void openContact() {
        // The helper is built on the first tap and reused, so later taps show the same dialog; the
        // context must be an Activity because of the cast.
        if (contactHelper == null) {
            contactHelper = new ContactHelper((Activity) context);
        }
        contactHelper.show();
    }

    /**
     * @param refresh true loads page 1 and replaces the list, false appends the next page
     */
    private void loadProducts(final boolean refresh) {
        // Resetting here, before the request is built, makes a refresh always ask for page 1
        // whatever paging happened before.
        if (refresh) {
            page = 1;
        }
        // ProductSearchPresenter2 sends the language and currency too, so the prices come in the chosen currency
        new ProductSearchPresenter2((BaseActivity) context, new ResultCallback<ProductSearchResult>() {
            @Override
            public void onSuccess(ProductSearchResult result) {
                binding.refreshView.refresh();
                if (refresh) {
                    products.clear();
                }
                boolean hasMore = false;
                // A null or empty result adds nothing, leaves page unchanged and reports no more
                // pages. Example: with pageCount 3, page 1 gives hasMore true and page becomes 2;
                // page 3 gives 3 < 3 false, so scroll-loading stops.
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                    products.addAll(result.recordList);
                    hasMore = page < result.pageCount;
                    page++;
                }
                // The second argument is true once any product is shown, whether it came from this
                // page or an earlier one.
                binding.refreshView.finishLoad(hasMore, !products.isEmpty());
                wrapperAdapter.notifyDataSetChanged();
                // Only a refresh that ends with no products shows the empty view; an empty later
                // page keeps the items already loaded.
                if (refresh && products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                } else {
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.refreshView.refresh();
                // A failed first page replaces the page; a failed later page only marks the footer.
                if (refresh && products.isEmpty()) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(retryListener);
                    } else {
                        binding.stateView.showLoadFailureDefault(retryListener);
                    }
                } else {
                    // Products already loaded stay visible; only the footer shows the server's
                    // error message.
                    binding.refreshView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            // The request calls hideLoading when it starts and showLoading when it ends (see
            // BaseApiRequest), as the other home screens read them.
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // The full-page loading view appears only for a refresh with an empty list, so a
                // pull-to-refresh over existing products shows no overlay.
                if (refresh && products.isEmpty()) {
                    binding.stateView.showLoading();
                }
            }
        }).searchProducts(page, PAGE_SIZE, "", 0, "", "", 0, 0, -1, false, 0, -1, 0, false, -1, "", "", "", "", 0, false, null,
                0, "", "", "", -1, "", "", false, new HashMap<>(), new HashMap<>(), new HashMap<>(), false, false, false, 0, false, false);
    }

    /**
     * Retry clears both error views before reloading page 1, so a second failure can show the
     * right one without the other left behind.
     */
    private final VVICStateView.ReloadClickListener retryListener = new VVICStateView.ReloadClickListener() {
        @Override
        public void onReloadClick(View v) {
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            loadProducts(true);
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down restarts from page 1 and replaces the list.
        loadProducts(true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Scroll-to-end asks for the page held in page and appends it.
        loadProducts(false);
    }
}
