/*
 * Shows a paged staggered grid of products inside a pull-to-refresh view, with a state view for
 * the loading, empty and error screens. initView builds the binding, wraps OldProductAdapter in
 * HeaderFooterAdapter and sets up spacing and the layout manager, then initData loads the first
 * page. loadProducts asks AttentionOldItemPresenter for the current pageIndex. Depending on its
 * refresh and load-more flags, it either replaces or appends to the product list that the adapter
 * shares, and it updates the footer or the state view. pageIndex only advances after a non-empty
 * page while further pages remain.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.OldProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.StrengthNewestBinding;
import com.draletia.vvic.entity.AttentionOldItemEntity;
import com.draletia.vvic.mvp.presenter.AttentionOldItemPresenter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;

@Route(path = "/app/StrengthNewestActivity")
public class StrengthNewestActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener{
    private StrengthNewestBinding binding;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter recyclerAdapter;
    private OldProductAdapter productAdapter;

    /**
     * productAdapter holds this same list, so it is changed in place and each change is followed
     * by a notify on recyclerAdapter.
     */
    private List<AttentionOldItemEntity.OldShopProduct> products = new ArrayList<>();
    private int itemSpacing;
    /**
     * The next page to request, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    protected void initData() {
        loadProducts(true, false);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("实力上新");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh passes isRefresh false, so the page at the current pageIndex is
        // appended. For example, after page 1 of 3 has loaded, pageIndex is 2 and this call
        // fetches page 2.
        loadProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or while a load is already running, the view's refresh is called and a
        // toast is shown instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.pullToRefreshGridView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
        } else if (binding.pullToRefreshGridView.isLoadingMore()) {
            binding.pullToRefreshGridView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
        } else {
            pageIndex = 1;
            loadProducts(true, true);
        }
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_strength_newest);

        // 8dp is converted to pixels and passed as both spacing arguments of the decoration.
        itemSpacing = DensityUtils.dp2px(this, 8f);
        recyclerView = binding.pullToRefreshGridView.getRefreshableView();
        binding.pullToRefreshGridView.setOnRefreshListener(this);
        binding.pullToRefreshGridView.setPullRefreshEnabled(true);
        productAdapter = new OldProductAdapter(this, products);
        recyclerAdapter = new HeaderFooterAdapter(productAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setClickListener(this);
        recyclerView.addItemDecoration(new GridSpacingDecoration(itemSpacing, itemSpacing, 0, binding.pullToRefreshGridView.getGridNum(), recyclerAdapter.getHeaderCount()) {
            // Every position reports a span size of 2 to the decoration.
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });

        // The cast requires the refreshable view to use a StaggeredGridLayoutManager; the null
        // check only covers the case where no manager is set.
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // GAP_HANDLING_NONE stops the manager from moving items on its own to close gaps. Gaps
            // are handled instead by the idle-scroll check below.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // positions gets one entry per grid column. When scrolling stops and item 1 is the
                // first fully visible item in the first or second column, span assignments are
                // recomputed so that the top rows are laid out again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] positions = new int[binding.pullToRefreshGridView.getGridNum()];
                    if (layoutManager != null) {
                        layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                        if (positions[0] == 1 || positions[1] == 1 ) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onItemClicked(int position) {
        // Out-of-range positions are ignored, and a click only sends the item's exposure data to
        // analytics when it has sensorData.
        if (position >= 0 && position < products.size()) {
            AttentionOldItemEntity.OldShopProduct itemEntity = products.get(position);
            if (itemEntity.sensorData != null) {
                AnalyticsTracker.trackEvent(itemEntity.sensorData.exposureData);
            }
        }
    }

    private void loadProducts(final boolean isRefresh, final boolean isLoadMore) {
        new AttentionOldItemPresenter(this, new ResultCallback<AttentionOldItemEntity>() {
            @Override
            public void onSuccess(AttentionOldItemEntity data) {
                // A null response leaves the list, footer and state view unchanged.
                if (data != null) {
                    // Every non-null response turns scroll loading back on.
                    binding.pullToRefreshGridView.setScrollLoadEnabled(true);

                    if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                        // pageIndex moves on only while it is below pageCount, and finishLoad's
                        // first argument reports whether it did. For example, with pageIndex 1 and
                        // pageCount 3 it becomes 2 and true is passed, while at pageIndex 3 false
                        // is passed.
                        if (pageIndex < data.pageCount) {
                            pageIndex++;
                            binding.pullToRefreshGridView.finishLoad(true, true);
                        } else {
                            binding.pullToRefreshGridView.finishLoad(false, true);
                        }

                        // A refresh drops the old items and the adapter's click state before
                        // adding the new page. Otherwise the page is appended.
                        if (isRefresh) {
                            products.clear();
                            recyclerAdapter.clearClicked();
                        }
                        products.addAll(data.recordList);
                        recyclerAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page on refresh clears the grid and shows the empty view with a
                        // no-data message. An empty page otherwise only finishes the load.
                        if (isRefresh) {
                            products.clear();
                            recyclerAdapter.notifyDataSetChanged();
                            binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View empty) {
                                    TextView emptyView = empty.findViewById(R.id.tv_empty);
                                    emptyView.setText(R.string.str_no_relevant_data);
                                }
                            });
                        } else {
                            binding.pullToRefreshGridView.finishLoad(true, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // The full-screen error view appears only when isRefresh is set without
                // isLoadMore. Error code -50005 selects the network-error screen and any other
                // code the generic failure screen, both with a retry. Other loads report the error
                // message in the grid view instead.
                if (isRefresh && !isLoadMore) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new EmptyStateRetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new EmptyStateRetryListener());
                    }
                } else {
                    binding.pullToRefreshGridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.pullToRefreshGridView.refresh();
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
        }).loadPage(pageIndex);
    }

    /**
     * On the error screens, retry restarts from page 1 as a refresh when the network is available,
     * and otherwise only shows a toast.
     */
    private class EmptyStateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View retry) {
            if (NetworkUtils.isNetworkAvailable(StrengthNewestActivity.this)) {
                pageIndex = 1;
                loadProducts(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
