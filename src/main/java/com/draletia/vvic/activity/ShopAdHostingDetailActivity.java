/*
 * Shows one ad-hosting order, identified by mOrderId from the launching intent, and lets the user
 * pass or refuse it. initView inflates the layout, binds the views and injects mOrderId, and
 * initData calls refreshDetail. refreshDetail asks AdRequestHelper for the detail, keeps it in
 * detailEntity and redraws through updateViews. The pass and refuse buttons reach onClickV, and a
 * successful pass or refuse posts AdHostingChangedEvent and then reloads the detail. When a load
 * fails, the state view shows an empty or failure screen, and RetryListener handles the retry from
 * that screen.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.AdHostingChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopAdHostingDetailRVAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AdEntity;
import com.draletia.vvic.entity.AdHostingDetailEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

@Route(path = "/app/ShopAdHostingDetailActivity")
public class ShopAdHostingDetailActivity extends AppModuleActivity {

    /**
     * Filled by ARouter.inject in initView from the intent extra of the same name, and null if
     * that extra is absent; passAd, refuseAd and refreshDetail all send it.
     */
    @Autowired
    String mOrderId;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_refuse)
    TextView mRefuseTv;
    @Bind(R.id.tv_pass)
    TextView mPassTv;
    @Bind(R.id.tv_ad_id)
    TextView mAdIdTv;
    @Bind(R.id.tv_crete_time)
    TextView mCreteTimeTv;
    @Bind(R.id.tv_state)
    TextView mStateTv;
    @Bind(R.id.tv_cate)
    TextView mCateTv;
    @Bind(R.id.tv_cycle)
    TextView mCycleTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_amount)
    TextView mAmountTv;
    @Bind(R.id.tv_daily_cost)
    TextView mDailyCostTv;
    @Bind(R.id.tv_money)
    TextView mMoneyTv;
    @Bind(R.id.ll_bottom_info)
    View mBottomInfoView;

    /**
     * ImageView for the first entry of detailEntity.imgs; the grid adapter also receives it.
     */
    @Bind(R.id.iv_cover)
    ImageView mGoodsCoverTv;
    @Bind(R.id.tv_name)
    TextView mGoodsNameTv;
    @Bind(R.id.tv_shop_name)
    TextView mGoodsShopNameTv;
    @Bind(R.id.tv_art_no)
    TextView mGoodsArtNoTv;
    @Bind(R.id.tv_price2)
    TextView mGoodsPriceTv;
    @Bind(R.id.recycler_view)
    RecyclerView mGoodsRecyclerView;
    /**
     * Last detail returned by refreshDetail, possibly null; updateViews takes all its data from
     * this field.
     */
    private AdHostingDetailEntity detailEntity;

    /**
     * Called by the debounced listeners set up in the ViewBinder; ids other than tv_pass and
     * tv_refuse fall through and do nothing.
     */
    @OnClick({R.id.tv_pass, R.id.tv_refuse})
    public void onClickV(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                passAd();
                break;
            case R.id.tv_refuse:
                refuseAd();
                break;
        }
    }

    /**
     * Submits a pass for mOrderId. On success it posts AdHostingChangedEvent on the default
     * EventBus so subscribers elsewhere can react, then reloads this screen with first=true and
     * silent=false. On error it only toasts the server message and leaves the views as they were.
     */
    private void passAd() {
        AdRequestHelper helper = new AdRequestHelper();
        helper.passAdHosting(this, new ResultCallback<AdEntity>() {
            @Override
            public void onSuccess(AdEntity entity) {
                EventBus.getDefault().post(new AdHostingChangedEvent());
                refreshDetail(true, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopAdHostingDetailActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_submit), true);
            }
        }, mOrderId);
    }

    /**
     * Same flow as passAd but calls refuseAdHosting; keep the two success handlers in step if
     * either changes.
     */
    private void refuseAd() {
        AdRequestHelper helper = new AdRequestHelper();
        helper.refuseAdHosting(this, new ResultCallback<AdEntity>() {
            @Override
            public void onSuccess(AdEntity entity) {
                EventBus.getDefault().post(new AdHostingChangedEvent());
                refreshDetail(true, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopAdHostingDetailActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_submit), true);
            }
        }, mOrderId);
    }

    /**
     * Loads the detail for mOrderId. first and silent only gate state-view feedback: errors change
     * the state view only when first is true and silent is false, and every call in this class
     * passes exactly that pair.
     */
    private void refreshDetail(boolean first, boolean silent) {
        AdRequestHelper helper = new AdRequestHelper();
        helper.requestAdHostingDetail(this, new ResultCallback<AdHostingDetailEntity>() {
            @Override
            public void onSuccess(AdHostingDetailEntity entity) {
                // Stored before the null check, so a null response clears the previous entity
                // while the old values stay on screen.
                detailEntity = entity;
                if (entity != null) {
                    updateViews();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (first && !silent) {
                    // Error code -50005 gets the empty screen instead of the generic failure
                    // screen; both attach a RetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showEmptyView(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!silent && first) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (first && !silent) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideEmptyView();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }, mOrderId);
    }

    /**
     * Pushes detailEntity into the views. The status colour and the bottom panel's visibility are
     * reset first, so a redraw after a status change never keeps the old state. Only status 4 then
     * recolours the state text and shows mBottomInfoView, and unlisted statuses leave the text
     * empty.
     */
    private void updateViews() {
        if (detailEntity != null) {
            mAdIdTv.setText(detailEntity.orderId);
            mCreteTimeTv.setText(detailEntity.createTime);
            mStateTv.setTextColor(Color.parseColor("#FF1E1E1E"));
            mBottomInfoView.setVisibility(View.GONE);
            switch (detailEntity.status) {
                case 2:
                    mStateTv.setText("已确认");
                    break;
                case 4:
                    mStateTv.setTextColor(Color.parseColor("#F41A51"));
                    mStateTv.setText("待确认");
                    mBottomInfoView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mStateTv.setText("已拒绝");
                    break;
                case 6:
                    mStateTv.setText("已过期");
                    break;
                default:
                    mStateTv.setText("");
                    break;
            }
            mCateTv.setText(detailEntity.cateName);
            mCycleTv.setText(detailEntity.cycle);
            // Only click price and click amount get unit suffixes here; for example, a clickPrice
            // of 0.5 shows as "0.5/次". The other values are shown as received.
            mPriceTv.setText(detailEntity.clickPrice + "/次");
            mAmountTv.setText(detailEntity.clickAmount+" 次");
            mDailyCostTv.setText(detailEntity.dailyCost);
            mMoneyTv.setText(detailEntity.money);
            // Without an item, the title bar and the product texts are blanked so that no earlier
            // values remain.
            if (detailEntity.item != null) {
                mTitleBar.setCenterTextViewContent(detailEntity.item.title);
                mGoodsNameTv.setText(detailEntity.item.title);
                mGoodsArtNoTv.setText(detailEntity.item.artNo);
                mGoodsPriceTv.setText(detailEntity.item.price);
                mGoodsShopNameTv.setText(detailEntity.item.shopName);
            } else {
                mTitleBar.setCenterTextViewContent("");
                mGoodsNameTv.setText("");
                mGoodsArtNoTv.setText("");
                mGoodsPriceTv.setText("");
                mGoodsShopNameTv.setText("");
            }

            // imgs must be non-null here. With no images, the cover, layout manager and adapter
            // from an earlier redraw are left untouched.
            if (detailEntity.imgs.size() > 0) {
                ImageLoader.getInstance().loadUrl(this, detailEntity.imgs.get(0)).into(mGoodsCoverTv);
                // The adapter is rebuilt on each redraw with the current image list and the cover
                // view.
                ShopAdHostingDetailRVAdapter adapter = new ShopAdHostingDetailRVAdapter(this, detailEntity.imgs, mGoodsCoverTv);
                mGoodsRecyclerView.setLayoutManager(new GridLayoutManager(ShopAdHostingDetailActivity.this, 2));
                // Removing the existing decorations first stops spacing from stacking when
                // updateViews runs again after a pass or refuse reload.
                while (mGoodsRecyclerView.getItemDecorationCount() > 0) {
                    mGoodsRecyclerView.removeItemDecorationAt(0);
                }
                mGoodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // Converted from 4dp once for each decoration. For example, if that gives
                    // 12px, each item gets 6px on its inner side and 12px below.
                    int spacing = DensityUtils.dp2px(BaseApplication.instance, 4.0F);

                    @Override
                    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                        // With two spans, even adapter positions form the left column and odd
                        // positions the right. Giving each spacing/2 on its inner edge makes the
                        // gap between columns equal to spacing, while the outer edges stay flush.
                        if (parent.getChildAdapterPosition(itemView) % 2 == 0) {
                            outRect.left = 0;
                            outRect.right = spacing / 2;
                        } else {
                            outRect.left = spacing / 2;
                            outRect.right = 0;
                        }
                        outRect.bottom = spacing;
                    }
                });
                mGoodsRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected int initTitleBar() {
        // Starts with an empty centre title; updateViews later replaces it with the item title.
        mTitleBar.setCenterTextViewContent("");
        return 1;
    }

    @Override
    protected void initView() {
        // Order matters: the layout must exist before ButterKnife.bind looks up views, and inject
        // fills mOrderId, which every request in this class sends.
        setContentView(R.layout.activity_shop_ad_hosting_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // First load, with state-view feedback enabled.
        refreshDetail(true, false);
    }

    /**
     * Serves both the reload button of the failure screen and the empty screen: onEmptyViewShown
     * makes the whole inflated empty view a retry target.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener, VVICStateView.EmptyViewListener {

        @Override
        public void onEmptyViewShown(View inflated) {
            inflated.setOnClickListener(this::onReloadClick);
        }

        /**
         * Retries only when NetworkUtils reports a connection, with the same flags as the first
         * load; when offline it just shows a network-error toast.
         */
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(ShopAdHostingDetailActivity.this)) {
                refreshDetail(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
