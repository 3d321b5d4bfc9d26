package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivitySpecialOfferChannelBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.SpecialOfferEntity;
import com.draletia.vvic.mvp.presenter.SpecialOfferPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠频道：顶部横幅，下方特惠商品瀑布流，每页 20 条。
 */
@Route(path = "/app/SpecialOfferChannelActivity")
public class SpecialOfferChannelActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    private ActivitySpecialOfferChannelBinding binding;
    private final List<BaseProductEntity> products = new ArrayList<>();
    private ProductAdapter2 adapter;
    private int currentPage = 1;
    /**
     * The trace id of the first page, sent with the later pages.
     */
    private String traceId;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_offer_channel);
        binding.setActivity(this);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("特惠专区");
        return 1;
    }

    @Override
    protected void initData() {
        adapter = new ProductAdapter2(this, products);
        binding.staggeredGrid.getRefreshableView().setAdapter(adapter);
        binding.staggeredGrid.setOnRefreshListener(this);
        binding.staggeredGrid.setScrollLoadEnabled(true);
        loadPage(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadPage(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        currentPage = 1;
        loadPage(true);
    }

    /**
     * @param reload true 从第一页替换列表，false 追加下一页
     */
    private void loadPage(boolean reload) {
        new SpecialOfferPresenter(this, new ResultCallback<SpecialOfferEntity>() {
            @Override
            public void onSuccess(SpecialOfferEntity data) {
                binding.staggeredGrid.resetState();
                if (reload) {
                    products.clear();
                    traceId = data == null ? null : data.traceId;
                    if (data != null && !TextUtils.isEmpty(data.banner)) {
                        binding.imageView1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrl(SpecialOfferChannelActivity.this, data.banner).into(binding.imageView1);
                    }
                }
                if (data != null && data.recordList != null && !data.recordList.isEmpty()) {
                    products.addAll(data.recordList);
                    binding.staggeredGrid.finishLoad(currentPage < data.pageCount, true);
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
                    binding.stateView.showLoadFailureDefault(reloadView -> loadPage(true));
                } else {
                    binding.staggeredGrid.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (reload) {
                    binding.stateView.showLoading();
                }
            }

            @Override
            public void hideLoading() {
                binding.stateView.hideLoading();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).loadSpecialOffers(currentPage, null, null, reload ? null : traceId, null);
    }
}
