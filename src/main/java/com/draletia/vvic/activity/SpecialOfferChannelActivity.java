/*
 * Loads a paged product feed into a pull-to-refresh staggered grid, with an optional banner taken
 * from the first page. loadPage holds the success and error handling and hands the network call to
 * requestPage, which a subclass can replace. grid, banner and stateView are overridable too, so
 * the same flow can drive another layout. currentPage and traceId carry state between calls: a
 * successful page advances currentPage while more pages exist, and the first page's traceId is
 * sent again with later requests.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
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
 * 小单快反频道（SmallOrdersChannelActivity）列同样的分页，换成它自己的布局和接口。
 */
@Route(path = "/app/SpecialOfferChannelActivity")
public class SpecialOfferChannelActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    private ActivitySpecialOfferChannelBinding binding;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter notified; it is
     * never replaced.
     */
    private final List<BaseProductEntity> products = new ArrayList<>();
    private ProductAdapter2 adapter;
    /**
     * Page number the next request asks for. It stops at the last page once pageCount is reached.
     */
    protected int currentPage = 1;
    /**
     * The trace id of the first page, sent with the later pages.
     */
    protected String traceId;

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
        grid().getRefreshableView().setAdapter(adapter);
        grid().setOnRefreshListener(this);
        grid().setScrollLoadEnabled(true);
        // The first request is a reload, so it clears the list and reads the banner and trace id.
        loadPage(true);
    }

    // 列表、横幅和状态视图，小单快反频道换成它布局里的
    protected PullToRefreshStaggeredGridView grid() {
        return binding.staggeredGrid;
    }

    protected ImageView banner() {
        return binding.imageView1;
    }

    protected VVICStateView stateView() {
        return binding.stateView;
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
        requestPage(reload, new ResultCallback<SpecialOfferEntity>() {
            @Override
            public void onSuccess(SpecialOfferEntity data) {
                // The pull or load-more indicator is reset before the result is applied, as it is
                // in onError.
                grid().resetState();
                if (reload) {
                    products.clear();
                    // The trace id is only read from a reload response, so appended pages keep the
                    // first page's id. A null response clears it.
                    traceId = data == null ? null : data.traceId;
                    if (data != null && !TextUtils.isEmpty(data.banner)) {
                        banner().setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrl(SpecialOfferChannelActivity.this, data.banner).into(banner());
                    }
                }
                // A missing or empty recordList appends nothing and leaves currentPage and the
                // load-more state as they were. Example: currentPage 1 with pageCount 3 turns
                // load-more on and moves currentPage to 2. On page 3, 3 < 3 is false, so load-more
                // is switched off and currentPage stays 3.
                if (data != null && data.recordList != null && !data.recordList.isEmpty()) {
                    products.addAll(data.recordList);
                    grid().finishLoad(currentPage < data.pageCount, true);
                    if (currentPage < data.pageCount) {
                        currentPage++;
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when nothing at all is listed, so an empty later
                // page keeps the items already on screen.
                if (products.isEmpty()) {
                    stateView().showEmptyView(null);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                grid().resetState();
                // A failed reload replaces the page with a retry view. A failed append only shows
                // the message at the list footer and keeps the loaded items.
                if (reload) {
                    stateView().showLoadFailureDefault(reloadView -> loadPage(true));
                } else {
                    grid().setLoadException(error.getErrorMsg());
                }
            }
        });
    }

    /**
     * 请求第 currentPage 页，结果交给 callback
     */
    protected void requestPage(boolean reload, ResultCallback<SpecialOfferEntity> callback) {
        // BaseApiRequest 在请求开始时调 hideLoading，结束时调 showLoading
        new SpecialOfferPresenter(this, callback, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                // Only a reload shows the full-page loading view. The failure and empty views are
                // cleared for both kinds of request.
                if (reload) {
                    binding.stateView.showLoading();
                }
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).loadSpecialOffers(currentPage, null, null, reload ? null : traceId, null);
    }
}
