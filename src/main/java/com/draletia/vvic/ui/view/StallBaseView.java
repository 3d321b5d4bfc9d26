/*
 * Shows one stall as a list card: name, badge icons, years open, follower count, main category,
 * address, an optional slogan and up to three product thumbnails. bindData copies a
 * BaseStallEntity into the bound views and keeps the entity and its list position for the click
 * handlers. onClickAction receives every click from the bound views and routes it by id: the card
 * opens the stall's home page, the follow icon follows the stall or asks the user to log in, and a
 * thumbnail opens its product. Each path reports an ad exposure when the relevant adDetail has
 * adsType 2, then tells an optional OnClickRecordListener.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.utils.FavoriteViewUtils;

import toast.ToastUtils;

/**
 * Description：档口公共出来
 */
public class StallBaseView extends LinearLayout {

    /**
     * Used for resources and image loading; followShop also casts it to BaseActivity, so following
     * needs the view to be created with an activity of that type.
     */
    private Context mContext;
    @Bind(R.id.tv_shop_name) TextView mShopNameTv;
    @Bind(R.id.tv_blacklist) TextView mBlacklistTv;
    @Bind(R.id.iv_slzz) ImageView mStrengthIv;
    @Bind(R.id.iv_gold) ImageView mGoldIv;
    @Bind(R.id.iv_cooperate_shop_tag) ImageView mCooperateShopTagIv;
    @Bind(R.id.tv_shop_year) TextView mShopYearTv;
    @Bind(R.id.tv_focus_shop_num) TextView mFocusShopNumTv;
    @Bind(R.id.tv_slogan) TextView tvSlogan;
    @Bind(R.id.iv_follow) ImageView ivFollow;
    @Bind(R.id.tv_category) TextView mCategoryTv;
    @Bind(R.id.tv_address) TextView mAddressTv;
    @Bind(R.id.rl_shop_img) View mShopImgLayout;
    @Bind(R.id.iv_shop_img0) SquareImageView mShopImgIv0;
    @Bind(R.id.iv_shop_img1) SquareImageView mShopImgIv1;
    @Bind(R.id.iv_shop_img2) SquareImageView mShopImgIv2;

    /**
     * Last entity and position given to bindData; with a null entity every click handler returns
     * without acting.
     */
    private BaseStallEntity mStall;
    private int mPosition;

    private OnClickRecordListener mClickListener;

    public interface OnClickRecordListener {
        void onShopClicked(int position, BaseStallEntity stall);
        void onFollowClicked(int position, BaseStallEntity stall);
        void onItemImageClicked(int position, int index, BaseStallEntity stall);
    }

    public StallBaseView(Context context) {
        this(context, null);
    }

    public StallBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so inflation and binding happen once whichever
     * constructor is used.
     */
    public StallBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // attachToRoot true makes the inflated layout a child of this LinearLayout;
        // ButterKnife.bind must come after it, because it finds the bound ids among those
        // children.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this);
    }

    /**
     * Called from the constructor, so an override picks a subclass's layout but runs before that
     * subclass's own fields are initialized; the layout must contain every bound id.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.stall_common_item_a_layout;
    }

    /**
     * 刷新关注图标
     * @param isFocused 是否已经关注
     * @param isFocusedOpt 页面容器是否需要优化显示
     * @param isBlackList 是否系统屏蔽档口
     */
    private void updateFollowIcon(boolean isFocused, boolean isFocusedOpt, boolean isBlackList) {
        // A blocked stall wins over the followed state, and a disabled view performs no clicks, so
        // onFollowClick cannot run for it.
        if (isBlackList) {
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.SHIELDED);
            ivFollow.setEnabled(false);
        } else if (isFocused){
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.FAVORITED);
            ivFollow.setEnabled(true);
        } else {
            ivFollow.setEnabled(true);
            // isFocusedOpt only changes the icon of an unfollowed stall; bindData always passes
            // false.
            if (isFocusedOpt) {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
            } else {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.ORDINARY);
            }
        }
    }

    /**
     * Position and entity are stored before the null check, so binding null clears the old entity
     * for the click handlers while the views keep what they last showed.
     */
    public void bindData(BaseStallEntity entity, int postion) {
        mPosition = postion;
        mStall = entity;
        if (mStall == null) {
            return;
        }

        mShopNameTv.setText(entity.shopName);
        // Each badge shows only when its flag is exactly 1; any other value hides it, so a
        // recycled card drops an earlier stall's badge.
        mStrengthIv.setVisibility(entity.isStrength == 1 ? VISIBLE : GONE);
        mGoldIv.setVisibility(entity.isGoldShop == 1 ? VISIBLE : GONE);
        mCooperateShopTagIv.setVisibility(entity.cooperateShop == 1 ? VISIBLE : GONE);

        // Shown only above one year, e.g. years 1 hides it and years 3 shows it; the text is set
        // either way.
        mShopYearTv.setVisibility(entity.years > 1 ? VISIBLE : GONE);
        mShopYearTv.setText(String.format(mContext.getString(R.string.format_shop_year_with_space), entity.years));

        //关注人数显示
        if (entity.focusStall > 0) {
            String showText = mContext.getString(R.string.stall_home_follow_custom_count);
            mFocusShopNumTv.setText(String.format(showText, String.valueOf(entity.focusStall)));
            mFocusShopNumTv.setVisibility(VISIBLE);
        } else {
            mFocusShopNumTv.setVisibility(GONE);
        }

        //主营货
        if (TextUtils.isEmpty(entity.adCate)) {
            mCategoryTv.setText(R.string.product_detail_no_main_product);
        } else {
            mCategoryTv.setText(entity.adCate);
        }

        //刷新关注图标
        updateFollowIcon(entity.isFollowed == 1, false, entity.isBlock == 1);

        // The background is cleared to null for unblocked stalls so a recycled card loses the
        // blocked styling.
        mShopNameTv.setBackground(entity.isBlock == 1
                ? getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);

        mBlacklistTv.setVisibility(entity.isBlock == 1 ? VISIBLE : GONE);

        //地址显示
        mAddressTv.setText(entity.address);

        /// slogan
        if (!TextUtils.isEmpty(entity.slogan)) {
            tvSlogan.setVisibility(VISIBLE);
            // Only sloganType 1 and 0 set colors; any other type keeps the colors the view already
            // had.
            if(entity.sloganType ==1){
                tvSlogan.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_ffe8ec));
                tvSlogan.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f21a53));
            } else if (entity.sloganType ==0){
                tvSlogan.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_fff7e8));
                tvSlogan.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ef7013));
            }
            tvSlogan.setText(entity.slogan);
        } else {
            tvSlogan.setVisibility(GONE);
        }

        // No items hides the row. Otherwise image 0 is always loaded and images 1 and 2 only when
        // present; absent ones become INVISIBLE, not GONE, so they keep their space in the row.
        // Example: two items load images 0 and 1 and hide image 2.
        int imgSize = entity.items == null ? 0 : entity.items.size();
        if (imgSize == 0) {
            mShopImgLayout.setVisibility(GONE);
        } else {
            mShopImgLayout.setVisibility(VISIBLE);
            ImageLoader.getInstance().loadUrl(mContext, entity.items.get(0).indexImgUrl).into(mShopImgIv0);
            if (imgSize > 1) {
                ImageLoader.getInstance().loadUrl(mContext, entity.items.get(1).indexImgUrl).into(mShopImgIv1);
                mShopImgIv1.setVisibility(VISIBLE);
            } else {
                mShopImgIv1.setVisibility(INVISIBLE);
            }
            if (imgSize > 2) {
                ImageLoader.getInstance().loadUrl(mContext, entity.items.get(2).indexImgUrl).into(mShopImgIv2);
                mShopImgIv2.setVisibility(VISIBLE);
            } else {
                mShopImgIv2.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The second and third thumbnails act only while visible, since an unused slot is INVISIBLE
     * but still in the layout.
     */
    @OnClick({R.id.cv_item, R.id.iv_follow, R.id.iv_shop_img0, R.id.iv_shop_img1, R.id.iv_shop_img2})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.cv_item:
                openStallHome(mStall);
                break;
            case R.id.iv_follow:
                onFollowClick();
                break;
            case R.id.iv_shop_img0:
                onShopImageClick(0);
                break;
            case R.id.iv_shop_img1:
                if (view.getVisibility() == View.VISIBLE) {
                    onShopImageClick(1);
                }
                break;
            case R.id.iv_shop_img2:
                if (view.getVisibility() == View.VISIBLE) {
                    onShopImageClick(2);
                }
                break;
        }
    }

    /**
     * Without a login token this starts the one-key login. An already followed stall opens its
     * home page instead, which reports exposure and calls onShopClicked there.
     */
    private void onFollowClick() {
        if (mStall == null) {
            return;
        }
        if (AccountManager.getInstance().hasToken()) {
            if (mStall.isFollowed == 1) {
                openStallHome(mStall);
            } else {
                if (mStall.adDetail != null && mStall.adDetail.adsType == 2) {
                    AdRequestHelper.requestAdExposure(mStall.adDetail.getMaterialId(),
                            IndexUtils.formatIndexOf(mPosition),
                            mStall.adDetail.adId,
                            mStall.adDetail.areaId,
                            mStall.adDetail.exposureId,
                            mStall.adDetail.exposureValue);
                }
                followShop(mStall.shopId);
                // The listener is told once the request is sent, not when it succeeds.
                if (mClickListener != null) {
                    mClickListener.onFollowClicked(mPosition, mStall);
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(mContext);
        }
    }

    private void followShop(long shopId) {
        // Captured because the view may be rebound before the response. On success the captured
        // entity is marked followed even if the view now shows another stall, but the icon is
        // refreshed only while the view still holds that same object.
        final BaseStallEntity stall = mStall;
        ShopSessionPresenter presenter = new ShopSessionPresenter((BaseActivity) mContext, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast(R.string.focus_stall_success);
                stall.isFollowed = 1;
                if (stall == mStall) {
                    updateFollowIcon(true, false, stall.isBlock == 1);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });
        presenter.loadShop(shopId);
    }

    /**
     * 打开档口首页
     * @param stall
     */
    private void openStallHome(BaseStallEntity stall) {
        // Both callers pass mStall, so this check also covers stall.
        if (mStall == null) {
            return;
        }
        StallHomeActivity.startStallHome(getContext(), mStall.shopId);

        if (stall.adDetail != null && stall.adDetail.adsType == 2) {
            AdRequestHelper.requestAdExposure(stall.adDetail.getMaterialId(),
                    IndexUtils.formatIndexOf(mPosition),
                    stall.adDetail.adId,
                    stall.adDetail.areaId,
                    stall.adDetail.exposureId,
                    stall.adDetail.exposureValue);
        }
        if (mClickListener != null) {
            mClickListener.onShopClicked(mPosition, stall);
        }
    }

    private void onShopImageClick(int index) {
        // A click on a slot with no matching item does nothing.
        if (mStall == null || EmptyCheckUtils.isCollectionEmpty(mStall.items) || index >= mStall.items.size()) {
            return;
        }
        BaseStallEntity.BaseStallItemBean bean = mStall.items.get(index);
        String productId = bean.itemId;
        ProductDetailActivity.start(mContext, productId);
        // Ad data comes from the clicked item, and the position pair is built from mPosition + 1
        // and the image index; position 3 and the second image give makeIndexPairFrom(4, 1).
        if (bean.adDetail != null && bean.adDetail.adsType == 2) {
            String indexPair = IndexUtils.formatIndexPair(
                    IndexUtils.makeIndexPairFrom(mPosition + 1, index));
            AdRequestHelper.requestAdExposure(bean.adDetail.getMaterialId(),
                    indexPair,
                    bean.adDetail.adId,
                    bean.adDetail.areaId,
                    bean.adDetail.exposureId,
                    bean.adDetail.exposureValue);
        }
        // The listener receives the whole stall plus the image index, not the clicked item.
        if (mClickListener != null) {
            mClickListener.onItemImageClicked(mPosition, index, mStall);
        }
    }

    public void setOnClickRecordListener(OnClickRecordListener clickListener) {
        mClickListener = clickListener;
    }
}
