/*
 * Lists products similar to an image, with paging, sorting and an optional region of the image.
 * The image URL comes from the "get_url_key" argument. Each load builds a ReqLookingSameEntity
 * from imageUrl, sort, page and range and sends it with traceId through LookingSameListPresenter.
 * A reload resets page and traceId, and the first page's response supplies the traceId used for
 * later pages. Loading state reaches GlobalSiteViewModel through its LoadingCallback. sortBy and
 * setRequestRange both store their value and start again from page 1.
 */
package com.draletia.vvic.globalSite.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.FragmentGlobalLookingSameBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.req.ReqLookingSameEntity;
import com.draletia.vvic.globalSite.adapter.ProductAdapter;
import com.draletia.vvic.mvp.presenter.LookingSameListPresenter;

import app.spacing.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际站图片搜索结果列表：用图片（参数 get_url_key，见 FragmentFactory.createWebFragment）找相似商品，可切换排序。
 */
public class GlobalSiteFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    /**
     * Number of items asked for in each page, sent both in the request body and as a separate
     * argument.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Made once in getContentView; setRequestRange checks it for null to tell whether the view
     * exists yet.
     */
    public FragmentGlobalLookingSameBinding binding;
    private GlobalSiteViewModel viewModel;
    private final List<BaseProductEntity> products = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private String imageUrl;
    private String sort = "";
    /**
     * The searched region of the image (left, top, right, bottom); -1 searches the whole image.
     */
    private final int[] range = {-1, -1, -1, -1};
    /**
     * Cleared on each reload so page 1 is asked for without one; set from the page-1 response and
     * sent with later pages.
     */
    private String traceId;
    private int page = 1;

    @Override
    public View getContentView() {
        // BaseFragment calls this twice, so the binding is made once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_looking_same, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Stays null when the fragment has no arguments.
        imageUrl = getArguments() != null ? getArguments().getString("get_url_key") : null;
        // The view model gets this fragment and is bound to the layout, which reads the loading
        // state from it.
        viewModel = new GlobalSiteViewModel(this);
        binding.setViewModel(viewModel);

        RecyclerView recyclerView = binding.gridView.getRefreshableView();
        wrapperAdapter = new HeaderFooterAdapter(new ProductAdapter(context, products));
        int spacing = DensityUtils.dpToPx(context, 8);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, 0, spacing,
                binding.gridView.getGridNum(), 0, true));
        recyclerView.setAdapter(wrapperAdapter);
        binding.gridView.setScrollLoadEnabled(true);
        binding.gridView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        load(true);
    }

    /**
     * sort is the tab's key ("default", "relativity-desc", "up_time-desc", "price-asc",
     * "hot-desc"); "default" sends none. Loads page 1 again.
     */
    public void sortBy(String sort) {
        // For example, "price-asc" is sent as it is and "default" becomes "".
        this.sort = "default".equals(sort) ? "" : sort;
        load(true);
    }

    /**
     * Searches only this region of the image and loads page 1 again.
     */
    public void setRequestRange(int x1, int y1, int x2, int y2) {
        // All four values are stored even before the view exists, so the first load in initData
        // picks them up.
        range[0] = x1;
        range[1] = y1;
        range[2] = x2;
        range[3] = y2;
        // Before the view exists the range waits for the first load.
        if (binding != null) {
            load(true);
        }
    }

    /**
     * refresh true starts again from page 1 with no traceId; false asks for the page held in page.
     */
    private void load(final boolean refresh) {
        if (refresh) {
            page = 1;
            traceId = null;
        }
        ReqLookingSameEntity request = new ReqLookingSameEntity();
        request.imgUrl = imageUrl;
        request.sort = sort;
        request.currentPage = page;
        request.pageSize = PAGE_SIZE;
        request.x1 = range[0];
        request.y1 = range[1];
        request.x2 = range[2];
        request.y2 = range[3];
        // context is cast to BaseActivity, so the host must be one. LoadingCallback gets refresh
        // and whether products were already listed when the request started.
        new LookingSameListPresenter((BaseActivity) context, new ResultCallback<NewLookingSameEntity>() {
            @Override
            public void onSuccess(NewLookingSameEntity data) {
                binding.gridView.refresh();
                if (refresh) {
                    products.clear();
                    // Only a reload's response can set traceId; load-more responses leave it as it
                    // is.
                    if (data != null) {
                        traceId = data.traceId;
                    }
                }
                boolean hasMore = false;
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                    // Records with a null item are skipped, so a page can add fewer products than
                    // it returned, while hasMore still follows pageCount.
                    for (NewLookingSameEntity.SameItem same : data.recordList) {
                        if (same.item != null) {
                            products.add(toProduct(same.item));
                        }
                    }
                    // With pageCount 2, loading page 1 gives 1 < 2, so more pages exist and page
                    // becomes 2.
                    hasMore = page < data.pageCount;
                    page++;
                }
                binding.gridView.finishLoad(hasMore, !products.isEmpty());
                wrapperAdapter.notifyDataSetChanged();
                if (products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                } else {
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.gridView.refresh();
                // products is cleared only on success, so a failed reload that already shows
                // products keeps them and reports the error in the footer; the full error view
                // appears only when nothing is listed.
                if (refresh && products.isEmpty()) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(retryListener);
                    } else {
                        binding.stateView.showLoadFailureDefault(retryListener);
                    }
                } else {
                    binding.gridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new GlobalSiteViewModel.LoadingCallback(refresh, !products.isEmpty(), viewModel))
                .queryLookingSame(request, traceId, page, PAGE_SIZE);
    }

    /**
     * The product card's fields from a similar item.
     */
    private static BaseProductEntity toProduct(NewLookingSameEntity.SameGoodsItem item) {
        BaseProductEntity product = new BaseProductEntity();
        product.id = item.itemId;
        product.title = item.title;
        product.index_img_url = item.indexImageUrl;
        product.discount_price = item.discountPrice;
        product.currencySymbol = item.currencySymbol;
        // Only the value 1 counts as favourited; any other value gives false.
        product.is_favorited = item.isFavorited == 1;
        product.art_no = item.artNo;
        product.shop_name = item.shopName;
        product.sensorData = item.sensorData;
        return product;
    }

    /**
     * Both error views are hidden before page 1 is loaded again.
     */
    private final VVICStateView.ReloadClickListener retryListener = new VVICStateView.ReloadClickListener() {
        @Override
        public void onReloadClick(View v) {
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            load(true);
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        load(true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Load-more runs only when there is an image URL, but refresh reloads without that check.
        if (!TextUtils.isEmpty(imageUrl)) {
            load(false);
        }
    }
}
