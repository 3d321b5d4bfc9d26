package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.SmallOrdersChannelBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.SpecialOfferEntity;
import com.draletia.vvic.mvp.presenter.QuickResponsePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 小单快反频道：顶部横幅，下方快反商品瀑布流，每页 20 条。
 */
@Route(path = "/app/SmallOrdersChannelActivity")
public class SmallOrdersChannelActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * SmallOrdersStateCallback 通过它显示加载状态
     */
    SmallOrdersChannelBinding binding;
    private final List<BaseProductEntity> products = new ArrayList<>();
    private ProductAdapter2 adapter;
    private int currentPage = 1;
    /**
     * The trace id of the first page, sent with the later pages.
     */
    private String traceId;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_orders_channel);
        binding.setActivity(this);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.small_orders_channel_title));
        return 1;
    }

    @Override
    protected void initData() {
        adapter = new ProductAdapter2(this, products);
        RecyclerView grid = binding.refreshStaggeredGridView.getRefreshableView();
        grid.addItemDecoration(new SmallOrdersChannelSpanSizeLookup(DensityUtils.dp2px(this, 8),
                DensityUtils.dp2px(this, 8), 2, DensityUtils.dp2px(this, 12)));
        grid.setAdapter(adapter);
        binding.refreshStaggeredGridView.setOnRefreshListener(this);
        binding.refreshStaggeredGridView.setScrollLoadEnabled(true);
        loadPage(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadPage(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        currentPage = 1;
        loadPage(true, false);
    }

    /**
     * @param reload     true 从第一页替换列表，false 追加下一页
     * @param isLoadMore 加载下一页时由列表显示加载状态
     */
    private void loadPage(boolean reload, boolean isLoadMore) {
        new QuickResponsePresenter(this, new ResultCallback<SpecialOfferEntity>() {
            @Override
            public void onSuccess(SpecialOfferEntity data) {
                binding.refreshStaggeredGridView.resetState();
                if (reload) {
                    products.clear();
                    traceId = data == null ? null : data.traceId;
                    if (data != null && !TextUtils.isEmpty(data.banner)) {
                        binding.imageView2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrl(SmallOrdersChannelActivity.this, data.banner).into(binding.imageView2);
                    }
                }
                if (data != null && data.recordList != null && !data.recordList.isEmpty()) {
                    products.addAll(data.recordList);
                    binding.refreshStaggeredGridView.finishLoad(currentPage < data.pageCount, true);
                    if (currentPage < data.pageCount) {
                        currentPage++;
                    }
                }
                adapter.notifyDataSetChanged();
                if (products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (reload) {
                    binding.stateView.showLoadFailureDefault(reloadView -> loadPage(true, false));
                } else {
                    binding.refreshStaggeredGridView.setLoadException(error.getErrorMsg());
                }
            }
        }, new SmallOrdersStateCallback(reload, isLoadMore, this)).loadQuickResponse(currentPage, reload ? null : traceId);
    }
}
