/*
 * Binds the views of the adapter's grid card layout to the fields of TwoHolder. bind finds each
 * required id in the source, type-checks it with castView where the field is narrower than View,
 * and assigns it; unbind nulls the same 24 fields. Most ids match the list-style binder, but the
 * card root is cv_item, a CardView, and the tag row ll_tags exists only in this layout.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * T may be TwoHolder or a subclass. The fields are written directly from this class, so they need
 * at least package access in TwoHolder.
 */
public class FastDeliveryProductSearchResultAdapter$TwoHolder$$ViewBinder<T extends FastDeliveryProductSearchResultAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    public FastDeliveryProductSearchResultAdapter$TwoHolder$$ViewBinder() {
    }

    /**
     * A missing id makes findRequiredView fail with the quoted field description, and a view of
     * the wrong class makes castView fail. Both happen while the holder is being constructed in
     * onCreateViewHolder, not during onBindViewHolder.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        target.mNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mShopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mUpTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'"), R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mSymbolTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'"), R.id.tv_p, "field 'mSymbolTv'");
        target.mPriceErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'"), R.id.tv_price_error, "field 'mPriceErrorTv'");
        // cv_item is the id the adapter's onClick and onLongClick switch on for grid cards, and it
        // must be a CardView here.
        target.mItemLayout = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_item, "field 'mItemLayout'"), R.id.cv_item, "field 'mItemLayout'");
        // ll_tags wraps the three tag views below. The adapter hides the whole row when none of
        // its flags is set.
        target.mTagsLayout = (View) finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
        target.mSpTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'"), R.id.tv_sp, "field 'mSpTv'");
        target.mSlzzTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'"), R.id.tv_slzz, "field 'mSlzzTv'");
        target.mYzdfTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'"), R.id.tv_yzdf, "field 'mYzdfTv'");
        target.mVideoFlagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mTheftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'"), R.id.iv_theft, "field 'mTheftIv'");
        // TwoHolder's constructor reads this field's layout params right after binding and sets
        // its height to the computed column width.
        target.mImgLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'"), R.id.fl_img, "field 'mImgLayout'");
        target.mStrengthIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'"), R.id.iv_strength, "field 'mStrengthIv'");
        target.mAdTagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'"), R.id.iv_ad_tag, "field 'mAdTagIv'");
        // Here the bottom-info field comes from ll_bottom_info, which the adapter shows for
        // ordinary products and makes INVISIBLE for promoted ones.
        target.mBottomInfoLayout = (View) finder.findRequiredView(source, R.id.ll_bottom_info, "field 'mBottomInfoLayout'");
        target.mDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionTv'"), R.id.tv_description, "field 'mDescriptionTv'");
        target.mLookingSameTv = (View) finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv'");
        target.mLackView = (View) finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
        target.mShadeView = (View) finder.findRequiredView(source, R.id.search_result_lyt_shade, "field 'mShadeView'");
        target.mFavoritedView = (View) finder.findRequiredView(source, R.id.search_result_shade_lyt_favorited, "field 'mFavoritedView'");
        target.mShadeSameView = (View) finder.findRequiredView(source, R.id.search_result_shade_lyt_same_more, "field 'mShadeSameView'");
    }

    /**
     * Clears all 24 fields set in bind. After this the holder must not be bound to data again,
     * because every field it reads would be null.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mUpTimeTv = null;
        target.mPriceTv = null;
        target.mSymbolTv = null;
        target.mPriceErrorTv = null;
        target.mItemLayout = null;
        target.mTagsLayout = null;
        target.mSpTv = null;
        target.mSlzzTv = null;
        target.mYzdfTv = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mImgLayout = null;
        target.mStrengthIv = null;
        target.mAdTagIv = null;
        target.mBottomInfoLayout = null;
        target.mDescriptionTv = null;
        target.mLookingSameTv = null;
        target.mLackView = null;
        target.mShadeView = null;
        target.mFavoritedView = null;
        target.mShadeSameView = null;
    }
}
