/*
 * Opens one product's detail from an id and an optional subject, requests it through
 * ProductDetailPresenter4, and chooses what to show from the result. initView reads the intent
 * extras that initTitleBar, getMinerixParams and loadDetail use, so these depend on it having run
 * first. The state view shows loading, error pages with a retry, or an empty page for deleted and
 * fake items. Normal items go to a single GoodsDetailDelegate, created on first use, inside
 * frameLayout.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ProductDetailContainerBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import toast.ToastUtils;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情容器页：按 id（可带专题）请求详情，删除或仿品时显示状态页，否则由 GoodsDetailDelegate 展示详情。
 * The extras are the route's keys: mProductId, mTraceId, mSubjectId and mSubjectName.
 */
@Route(path = "/app/ProductDetailContainerActivity")
@BiPage(biPageName = "item_detail")
public class ProductDetailContainerActivity extends AppModuleActivity {
    /**
     * State codes passed to showStateView; only STATE_DELETED_ITEM changes the empty view's texts
     * and icon.
     */
    private static final int STATE_FAKE_ITEM = 0;
    private static final int STATE_DELETED_ITEM = 1;

    /**
     * Filled from the intent in initView; neither start method sets mSubjectName, so it is null
     * unless the launcher put it in the intent.
     */
    String mProductId;
    String mTraceId;
    String mSubjectId;
    String mSubjectName;

    private ProductDetailContainerBinding binding;
    private GoodsDetailDelegate delegate;
    private ProductDetailEntity productDetail;

    public static void start(Context context, String productId, String traceId) {
        Intent intent = new Intent(context, ProductDetailContainerActivity.class);
        // The context may be an adapter's application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mProductId", productId);
        intent.putExtra("mTraceId", traceId);
        context.startActivity(intent);
    }

    /**
     * Adds mSubjectId, which loadDetail passes to requestDetailBySubject, and an mSkuId extra to
     * the same extras that start sets.
     */
    public static void startWithSubject(Context context, String productId, String subjectId, String traceId, String skuId) {
        Intent intent = new Intent(context, ProductDetailContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mProductId", productId);
        intent.putExtra("mSubjectId", subjectId);
        intent.putExtra("mTraceId", traceId);
        intent.putExtra("mSkuId", skuId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail_container);
        binding.setContext(this);
        Intent intent = getIntent();
        mProductId = intent.getStringExtra("mProductId");
        mTraceId = intent.getStringExtra("mTraceId");
        mSubjectId = intent.getStringExtra("mSubjectId");
        mSubjectName = intent.getStringExtra("mSubjectName");
    }

    @Override
    protected int initTitleBar() {
        // A missing or empty subject name falls back to the product_detail_title string.
        binding.titleBar.setCenterTextViewContent(TextUtils.isEmpty(mSubjectName) ? getString(R.string.product_detail_title) : mSubjectName);
        return 1;
    }

    @Override
    protected void initData() {
        setNeedReload(true);
        loadDetail();
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // id is always put, even when mProductId is null, which HashMap allows; traceId is left
        // out when it is empty.
        Map<String, String> map = new HashMap<>();
        map.put("id", mProductId);
        if (!TextUtils.isEmpty(mTraceId)) {
            map.put("traceId", mTraceId);
        }
        return map;
    }

    private void loadDetail() {
        new ProductDetailPresenter4(this, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onSuccess(ProductDetailEntity result) {
                // Loading is hidden first, so the spinner goes away on every success, including
                // the early return below, which then shows neither content nor a state page.
                binding.stateView.hideLoading();
                if (result == null || result.item == null) {
                    return;
                }
                // Stored before the branch so that showContent can read it; each successful reload
                // replaces it.
                productDetail = result;
                // 删除优先于仿品
                if (result.item.status == -3) {
                    showStateView(STATE_DELETED_ITEM, getString(R.string.item_detail_delete_goods), getString(R.string.item_detail_get_custom_service));
                } else if ("1".equals(result.item.fake_flag)) {
                    showStateView(STATE_FAKE_ITEM, null, null);
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.stateView.hideLoading();
                // Error code -50005 gets the network-error page and every other code gets the
                // generic failure page; both retry through RetryClickListener.
                if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryClickListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryClickListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Resets the state view to loading and clears both error pages left by an earlier
                // failed attempt, so a retry starts from the loading look.
                binding.stateView.showLoading();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
            }

            // Left empty because the success and error handlers end the loading themselves.
            @Override
            public void showLoading() {
            }
        }).requestDetailBySubject(mProductId, mSubjectId);
    }

    private void showContent() {
        // One delegate serves the activity's whole life, so a reload calls showDetail again and
        // reuses its binding instead of inflating the layout a second time.
        if (delegate == null) {
            delegate = new GoodsDetailDelegate(this);
        }
        delegate.showDetail(binding.frameLayout, productDetail);
    }

    /**
     * title and msg are used only for STATE_DELETED_ITEM; the fake state passes null for both.
     */
    private void showStateView(int state, String title, String msg) {
        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                // 仿品保留布局默认的标题、说明和图标
                if (state == STATE_DELETED_ITEM) {
                    ((TextView) emptyView.findViewById(R.id.tv_detail_state_title)).setText(title);
                    ((TextView) emptyView.findViewById(R.id.tv_detail_state_msg)).setText(msg);
                    ((ImageView) emptyView.findViewById(R.id.iv_empty_icon)).setImageResource(R.drawable.empty_delete_icon);
                }
                // For both states, the empty page's button closes the activity instead of
                // reloading.
                emptyView.findViewById(R.id.btn_reload).setOnClickListener(v -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadView) {
            // Without a network connection the request is not sent again, and a toast asks the
            // user to retry later.
            if (NetworkUtils.isNetworkConnected(ProductDetailContainerActivity.this)) {
                loadDetail();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
