/*
 * Binds the views of the adapter's list-style item layout to the fields of OneHolder. bind finds
 * each field's view by resource id in the source, checks it against the field's declared type
 * where that type is narrower than View, and assigns it; unbind clears the same 25 fields. The
 * holder's constructor calls ButterKnife.bind on its item view, so every field is filled before
 * the constructor reads mItemLayout, mLookingSameTv and the three shade views to attach listeners.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type bound lets the same binder fill OneHolder or any subclass of it. The fields are written
 * directly from this class, so they must keep at least package access in OneHolder.
 */
public class FastDeliveryProductSearchResultAdapter$OneHolder$$ViewBinder<T extends FastDeliveryProductSearchResultAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
    public FastDeliveryProductSearchResultAdapter$OneHolder$$ViewBinder() {
    }

    /**
     * Each lookup goes through findRequiredView, which fails with an error quoting the third
     * argument if the id is absent from source, so every id here must exist in the list item
     * layout. castView then checks the found view against the field type; for example rl_item must
     * be a RelativeLayout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'"), R.id.tv_number, "field 'mNumberTv'");
        target.mShopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mSymbolTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'"), R.id.tv_p, "field 'mSymbolTv'");
        target.mPriceErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'"), R.id.tv_price_error, "field 'mPriceErrorTv'");
        target.mSaleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'"), R.id.tv_sale, "field 'mSaleTv'");
        target.mSpTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'"), R.id.tv_sp, "field 'mSpTv'");
        target.mSlzzTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'"), R.id.tv_slzz, "field 'mSlzzTv'");
        target.mYzdfTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'"), R.id.tv_yzdf, "field 'mYzdfTv'");
        // mLookingSameTv is declared as a plain View, so no type check is needed and castView is
        // skipped. The same holds for mBottomInfoLayout, mLackView and the three shade views
        // below.
        target.mLookingSameTv = (View) finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv'");
        // rl_item is one of the ids the adapter's onClick and onLongClick switch on to recognise a
        // tap on a list-style row.
        target.mItemLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
        target.mVideoFlagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mTheftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'"), R.id.iv_theft, "field 'mTheftIv'");
        target.mStrengthIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'"), R.id.iv_strength, "field 'mStrengthIv'");
        target.mAdTagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'"), R.id.iv_ad_tag, "field 'mAdTagIv'");
        // In this layout the bottom-info field comes from rl_ad_layout, which the adapter shows
        // only for promoted entries; the grid binder fills the same field from ll_bottom_info
        // instead.
        target.mBottomInfoLayout = (View) finder.findRequiredView(source, R.id.rl_ad_layout, "field 'mBottomInfoLayout'");
        target.mDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionTv'"), R.id.tv_description, "field 'mDescriptionTv'");
        target.mTitleAdTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_ad, "field 'mTitleAdTv'"), R.id.tv_title_ad, "field 'mTitleAdTv'");
        target.mLackView = (View) finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
        target.mImgLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'"), R.id.fl_img, "field 'mImgLayout'");
        // The shade and its two children are the overlay that the adapter scales in on a long
        // press; the holder constructor attaches their click listeners right after this binding
        // runs.
        target.mShadeView = (View) finder.findRequiredView(source, R.id.search_result_lyt_shade, "field 'mShadeView'");
        target.mFavoritedView = (View) finder.findRequiredView(source, R.id.search_result_shade_lyt_favorited, "field 'mFavoritedView'");
        target.mShadeSameView = (View) finder.findRequiredView(source, R.id.search_result_shade_lyt_same_more, "field 'mShadeSameView'");
    }

    /**
     * Sets every field bound above, the same 25, back to null so the holder drops its references
     * to the item's views. Any use of these fields afterwards throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTitleTv = null;
        target.mNumberTv = null;
        target.mShopNameTv = null;
        target.mPriceTv = null;
        target.mSymbolTv = null;
        target.mPriceErrorTv = null;
        target.mSaleTv = null;
        target.mSpTv = null;
        target.mSlzzTv = null;
        target.mYzdfTv = null;
        target.mLookingSameTv = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mStrengthIv = null;
        target.mAdTagIv = null;
        target.mBottomInfoLayout = null;
        target.mDescriptionTv = null;
        target.mTitleAdTv = null;
        target.mLackView = null;
        target.mImgLayout = null;
        target.mShadeView = null;
        target.mFavoritedView = null;
        target.mShadeSameView = null;
    }
}
