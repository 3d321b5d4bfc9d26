/*
 * Binds each view field of a LookingSameAdapter row holder to its layout view by id, and clears
 * those fields again. bind looks up every view in the source through the Finder and casts it to
 * the field's declared type. unbind nulls the same fourteen fields so the holder stops referring
 * to the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LookingSameAdapter$Holder$$ViewBinder<T extends LookingSameAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids fails during binding instead
     * of leaving a null field. The description string names the field in that failure.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
        target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
        view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
        target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
        view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mFavorite'");
        target.mFavorite = finder.castView(view, R.id.iv_favorite, "field 'mFavorite'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
        target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
        view = finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
        // mLackView is declared as a plain View, so it is assigned without a cast, as is
        // mTagsLayout below.
        target.mLackView = view;
        view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
        target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
        view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
        target.mTagsLayout = view;
        view = finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'");
        target.mSpTv = finder.castView(view, R.id.tv_sp, "field 'mSpTv'");
        view = finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'");
        target.mSlzzTv = finder.castView(view, R.id.tv_slzz, "field 'mSlzzTv'");
        view = finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'");
        target.mYzdfTv = finder.castView(view, R.id.tv_yzdf, "field 'mYzdfTv'");
    }

    /**
     * Clears every field that bind sets, in the same order; the holder's view fields must not be
     * used again until it is bound again.
     */
    @Override public void unbind(T target) {
        target.mImageView = null;
        target.mTitleTv = null;
        target.mMarketTv = null;
        target.mGoodsPriceView = null;
        target.mSaleTv = null;
        target.mFavorite = null;
        target.mItemLayout = null;
        target.mTheftIv = null;
        target.mLackView = null;
        target.mBlackListShopNameTv = null;
        target.mTagsLayout = null;
        target.mSpTv = null;
        target.mSlzzTv = null;
        target.mYzdfTv = null;
    }
}
