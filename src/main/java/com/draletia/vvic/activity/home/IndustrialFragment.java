/*
 * Shows one industrial-cluster tab of the home page as a paged product list. initData starts
 * loadGoods(true), and pull-to-refresh and the state-view retry buttons call loadGoods again. Each
 * call builds a new IndustrialClusterPresenter request with the cluster id, the current page and
 * the traceId kept from the last page that had records. The callback appends rows to the shared
 * items list, which GoodsAdapter reads directly, and advances page only when the response reports
 * more pages. No loading indicator is shown because both LoadingListener methods are empty.
 */
package com.draletia.vvic.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.FragmentHomeGoodsQgBinding;
import com.draletia.vvic.databinding.IndustrialProductItemBindingBase;
import com.draletia.vvic.entity.HomeMainInfoEntity;
import com.draletia.vvic.entity.NationalInfoEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.mvp.presenter.IndustrialClusterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页产业带 tab：按产业带分页加载商品（newIndustrialFragment 创建，参数 industrial_item）
 */
public class IndustrialFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    /**
     * Read once from the industrial_item argument in initView; its name is the title, and its id
     * and name go into every request.
     */
    private HomeMainInfoEntity.NationalData.Industrial industrial;
    private FragmentHomeGoodsQgBinding binding;
    /**
     * Shared by the request callback and GoodsAdapter; the callback calls notifyDataSetChanged
     * after each change.
     */
    private final List<NationalInfoEntity.NationalProductItem> items = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Page number of the next request, starting at 1; reset to 1 on reload and raised only after a
     * page that reports more pages.
     */
    private int page = 1;
    /**
     * Taken from the last response that had records and sent with the next page request; cleared
     * on reload so a fresh list starts without one.
     */
    private String traceId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_goods_qg;
    }

    @Override
    public void initView() {
        // requireArguments throws when the fragment has no arguments, and the cast item is needed
        // for the title and for every request.
        industrial = (HomeMainInfoEntity.NationalData.Industrial) requireArguments().getSerializable("industrial_item");
        binding = DataBindingUtil.bind(rootView);
        binding.textView.setText(industrial.industrialClusterName);
        binding.refreshView.setOnRefreshListener(this);
        RecyclerView recyclerView = binding.refreshView.getRefreshableView();
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);
        // 悬浮栏和收藏入口跟随列表滚动，和其它首页 tab 一致
        if (getParentFragment() instanceof HomeFragment2) {
            HomeFragment2 homeFragment = (HomeFragment2) getParentFragment();
            recyclerView.addOnScrollListener(homeFragment.recommendHelper.scrollListener);
            recyclerView.addOnScrollListener(homeFragment.homeScrollListener);
        }
    }

    @Override
    public void initData() {
        loadGoods(true);
    }

    /**
     * @param reload true 时从第一页重新加载并替换列表
     */
    private void loadGoods(final boolean reload) {
        // A reload starts again at page 1 without a traceId, while a load of the next page keeps
        // both so the request continues the same listing.
        if (reload) {
            page = 1;
            traceId = null;
        }
        new IndustrialClusterPresenter((BaseActivity) context, new ResultCallback<NationalInfoEntity>() {
            @Override
            public void onSuccess(NationalInfoEntity entity) {
                binding.refreshView.refresh();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                // Rows are cleared only inside a successful reload, so a failed reload leaves the
                // old rows on screen.
                if (reload) {
                    items.clear();
                }
                // A null entity or missing nationalItems is handled like an empty page.
                NationalInfoEntity.NationalItem result = entity == null ? null : entity.nationalItems;
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                    traceId = entity.traceId;
                    items.addAll(result.recordList);
                    // Example: currentPage 2 of pageCount 3 gives hasMore, so page becomes 3 for
                    // the next pull; at 3 of 3 page stays 3 and finishLoad is told there is no
                    // more.
                    boolean hasMore = result.currentPage < result.pageCount;
                    if (hasMore) {
                        page++;
                    }
                    binding.refreshView.finishLoad(hasMore, true);
                } else {
                    // An empty page ends loading with no more pages; the second argument is true
                    // only when earlier rows are still shown.
                    binding.refreshView.finishLoad(false, !items.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError2 error) {
                binding.refreshView.refresh();
                // With rows on screen the error goes to the list's load-exception state; only an
                // empty list gets a full-screen state view.
                if (!items.isEmpty()) {
                    binding.refreshView.setLoadException(error.getErrorMsg());
                } else if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).requestIndustrialCluster(String.valueOf(industrial.industrialClusterId), String.valueOf(page), traceId, industrial.industrialClusterName);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Continues from the current page and traceId instead of reloading, so the next page is
        // appended to items.
        loadGoods(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Retry from either state view restarts at page 1 and replaces the list.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            loadGoods(true);
        }
    }

    private class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        @NonNull
        @Override
        public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IndustrialProductItemBindingBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_goods_qg_layout, parent, false);
            return new GoodsHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
            // Each row is bound with its product and its position in the list.
            holder.binding.productItemView.bindProduct(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class GoodsHolder extends RecyclerView.ViewHolder {
        final IndustrialProductItemBindingBase binding;

        GoodsHolder(IndustrialProductItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
