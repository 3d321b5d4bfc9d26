/*
 * Runs the special-offer channel's paging and list with this page's own layout, banner image,
 * state view and quick-response request. Every base method that uses the base class's binding is
 * overridden here, because initView inflates only this page's binding and the base one stays
 * unset.
 */
package com.draletia.vvic.activity;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.SmallOrdersChannelBinding;
import com.draletia.vvic.entity.SpecialOfferEntity;
import com.draletia.vvic.mvp.presenter.QuickResponsePresenter;

/**
 * 小单快反频道：顶部横幅，下方快反商品瀑布流，每页 20 条。
 * 分页和列表与特惠频道相同，只换布局、接口和加载状态。
 */
@Route(path = "/app/SmallOrdersChannelActivity")
public class SmallOrdersChannelActivity extends SpecialOfferChannelActivity {

    /**
     * SmallOrdersStateCallback 通过它显示加载状态
     */
    SmallOrdersChannelBinding binding;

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
        // The decoration is added before super.initData, which attaches the adapter and starts
        // loading the first page.
        binding.refreshStaggeredGridView.getRefreshableView().addItemDecoration(new SmallOrdersChannelSpanSizeLookup(
                DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8), 2, DensityUtils.dp2px(this, 12)));
        super.initData();
    }

    @Override
    protected PullToRefreshStaggeredGridView grid() {
        return binding.refreshStaggeredGridView;
    }

    @Override
    protected ImageView banner() {
        return binding.imageView2;
    }

    @Override
    protected VVICStateView stateView() {
        return binding.stateView;
    }

    /**
     * 加载下一页（reload 为 false）时由列表显示加载状态
     */
    @Override
    protected void requestPage(boolean reload, ResultCallback<SpecialOfferEntity> callback) {
        // A reload sends no trace id. Later pages reuse the one saved from the first page's
        // response.
        new QuickResponsePresenter(this, callback, new SmallOrdersStateCallback(reload, !reload, this))
                .loadQuickResponse(currentPage, reload ? null : traceId);
    }
}
