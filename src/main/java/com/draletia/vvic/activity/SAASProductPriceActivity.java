/*
 * Shows the per-SKU sales prices of one item in rows that scroll both vertically and horizontally,
 * with a pinned copy of the column header. initView sets the layout, injects the Intent extras and
 * binds the views. initData registers for EventBus, fills the article-number line, wires the
 * scroll listeners and starts loadSkuPrices. Each load builds a SkuPricePresenter whose callbacks
 * either fill both headers and the rows, or switch VVICStateView to a network-error, failure or
 * empty state. Vertical scrolling past the article-number line shows the fixed header, horizontal
 * scrolling shifts it to match, and a retry or ProductPriceChangedEvent reloads everything.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ProductPriceChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASSkuPriceEntity;
import com.draletia.vvic.mvp.presenter.SkuPricePresenter;
import com.draletia.vvic.ui.view.SAASProductPriceItemView;
import com.draletia.vvic.ui.view.SAASProductPriceTitleView;
import com.draletia.vvic.ui.widget.SlideClashScrollView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 类名: SAASProductPriceActivity<br>
 * 包名: com.draletia.vvic.activity<br>
 * 描述: 商品销售价格界面<br>
 */
@Route(path = "/app/SAASProductPriceActivity")
public class SAASProductPriceActivity extends AppModuleActivity {

    /**
     * Filled by ARouter injection in initView from Intent extras of the same names. Each field is
     * null when its extra is absent.
     */
    @Autowired String mItemId;
    @Autowired String mArtNo;
    @Autowired String mShopId;

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.ll_sku_price_container) LinearLayout mSkuPriceContainerLayout; // sku价格容器
    @Bind(R.id.pptv_scroll) SAASProductPriceTitleView mScrollTitleView; // 滚动标题
    @Bind(R.id.ll_scroll_arrow) LinearLayout mScrollArrowLayout; // 滚动箭头
    @Bind(R.id.pptv_fix) SAASProductPriceTitleView mFixTitleView; // 固定标题
    @Bind(R.id.ll_fix_arrow) LinearLayout mFixArrowLayout; // 固定箭头
    @Bind(R.id.sv_slide_clash) SlideClashScrollView mSlideClashScrollView; // 垂直带冲突的滚动布局
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    @Bind(R.id.tv_num) TextView mNumTv;
    @Bind(R.id.hsv) VVICHorizontalScrollView mHorizontalScrollView;

    /**
     * Set after the scrolling header is laid out following a successful load. It is true when the
     * header is wider than the screen, and SlideScrollListener reads it to decide whether the
     * fixed arrow is shown.
     */
    private boolean hasOverflow; // 是否溢出
    /**
     * Pixel height of mNumTv, captured after its first layout. It stays 0 until then, so any
     * vertical scroll before that (y >= 0) shows the fixed header.
     */
    private float numTvHeight; // 货号的高度

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind can find the ids. inject runs here so
        // that the extras are ready before initData reads mArtNo.
        setContentView(R.layout.activity_saas_product_price);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy, so events are delivered only while the activity is
        // alive.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(mArtNo))
            mNumTv.setText(String.format("货号: %s", mArtNo));
        else
            mNumTv.setText("货号: 档口未提供");
        mSlideClashScrollView.setScrollChangeListener(new SlideScrollListener());
        mHorizontalScrollView.setScrollChangeListener(new HorizontalScrollListener());
        // The height is known only after layout, so it is read in a one-shot global layout
        // callback that removes itself on its first call.
        mNumTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNumTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                numTvHeight = mNumTv.getMeasuredHeight();
            }
        });
        loadSkuPrices();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("销售价格");
        mTitleBar.setRightItemsDefault("批量设置");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SAASProductPriceSettingActivity.launch(SAASProductPriceActivity.this, mItemId);
            }
        });
        return 1;
    }

    private void addSkuPriceRows(List<SAASSkuPriceEntity> skuPrices) {
        // Clears earlier rows so a reload does not duplicate them. Each entity then adds an item
        // view followed by a 1-pixel divider inset 16dp on each side, so three entities give six
        // children.
        mSkuPriceContainerLayout.removeAllViews();
        for (SAASSkuPriceEntity skuPrice : skuPrices) {
            SAASProductPriceItemView view = new SAASProductPriceItemView(this);
            view.bindSku(skuPrice, mShopId);
            mSkuPriceContainerLayout.addView(view);
            View line = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(DensityUtils.dp2px(this, 16), 0, DensityUtils.dp2px(this, 16), 0);
            line.setLayoutParams(params);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            mSkuPriceContainerLayout.addView(line);
        }
    }

    private class SlideScrollListener implements SlideClashScrollView.OnScrollChangeListener {

        @Override
        public void onScroll(int x, int y, int oldx, int oldy) {
            // Example: with numTvHeight 60, y 59 hides the fixed header and its arrow. At y 60 the
            // header is shown, and the arrow is shown only if hasOverflow is true.
            if (y >= numTvHeight) {
                mFixTitleView.setVisibility(View.VISIBLE);
                mFixArrowLayout.setVisibility(hasOverflow ? View.VISIBLE : View.GONE);
            } else {
                mFixTitleView.setVisibility(View.GONE);
                mFixArrowLayout.setVisibility(View.GONE);
            }
        }
    }

    private class HorizontalScrollListener implements VVICHorizontalScrollView.ScrollChangeListener {

        @Override
        public void onScrollChanged3(int x, int y, int oldx, int oldy) {
            // A negative left padding shifts the fixed header's content left by the horizontal
            // offset. For example, x 120 gives padding -120, so its columns stay aligned with the
            // scrolled rows.
            mFixTitleView.setPadding(-x, 0, 0, 0);
        }
    }

    /**
     * Creates a new presenter on every call. Used by the first load, retry and ProductPriceChangedEvent.
     */
    private void loadSkuPrices() {
        // A new presenter and new callbacks are created for each load, whether it is the first
        // load, a retry or an event.
        SkuPricePresenter presenter = new SkuPricePresenter(this, new ResultCallback<List<SAASSkuPriceEntity>>() {
            @Override
            public void onError(ApiError2 e) {
                // Only -50005 gets the network-error view; every other error code shows the
                // generic failure view, and both offer retry.
                if (e.getErrorCode() == -50005) // 无网络
                    mVVICStateView.showNetworkError(new RetryClickListener());
                else
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
            }

            @Override
            public void onSuccess(List<SAASSkuPriceEntity> entities) {
                if (entities != null && entities.size() > 0) {
                    // Header column names come only from the first entity's skuLevelList; the
                    // lists of the other entities are not used for the headers.
                    List<SAASSkuPriceEntity.SKULevel> skuLevelList = entities.get(0).skuLevelList;
                    if (skuLevelList != null && skuLevelList.size() > 0) {
                        mScrollTitleView.setLevelName(skuLevelList);
                        mFixTitleView.setLevelName(skuLevelList);
                        addSkuPriceRows(entities);
                        // The width is compared only after layout, once the header holds its level
                        // columns. A header 1200 px wide on a 1080 px screen sets hasOverflow and
                        // shows the scroll arrow.
                        mScrollTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mScrollTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                hasOverflow = mScrollTitleView.getMeasuredWidth() > ScreenMetrics.screenWidth;
                                mScrollArrowLayout.setVisibility(hasOverflow ? View.VISIBLE : View.GONE);
                            }
                        });
                    } else {
                        // A non-empty result whose first entity has no levels is handled as a load
                        // failure, shown with retry and a toast.
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        ToastUtils.show("服务器连接异常，请稍后重试！");
                    }
                } else {
                    // A null or empty list shows the empty view, with its tv_empty text replaced.
                    mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
                            tvEmpty.setText("暂无销售价格信息");
                        }
                    });
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });
        presenter.loadSkuPrice(mItemId);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retry reloads only when the network is available. Otherwise it just shows a toast
            // and leaves the current state view in place.
            if (NetworkUtils.isNetworkAvailable(SAASProductPriceActivity.this)) {
                loadSkuPrices();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ProductPriceChangedEvent eventMarkerOne) {
        // Any non-null ProductPriceChangedEvent triggers a full reload.
        if (eventMarkerOne != null) {
            loadSkuPrices();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from triggering a reload on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
