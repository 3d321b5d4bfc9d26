/*
 * Binds ImgSearchResultAdapter.OneHolder to its row view. bind looks up each of fourteen ids in
 * the source view through ButterKnife's Finder, casts the view it finds and stores it in the
 * holder field named in the description string. unbind sets those same fourteen fields back to
 * null. OneHolder's constructor reaches bind through ButterKnife.bind, so the fields can only be
 * used after that call, and the adapter then reads them in onBindViewHolder.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * T is bounded by OneHolder, so this binder serves that holder and any subclass of it.
 */
public class ImgSearchResultAdapter$OneHolder$$ViewBinder<T extends ImgSearchResultAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error quoting the field description when the id is
        // missing from the row layout. castView does the same when the view's class does not match
        // the field type. A layout edit that drops or retypes one of these views therefore breaks
        // when the holder is created, not when the field is first used.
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
        target.mItemLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
        target.mVideoFlagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mTheftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'"), R.id.iv_theft, "field 'mTheftIv'");
        target.mLookingSameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv'"), R.id.tv_looking_same, "field 'mLookingSameTv'");
    }

    /**
     * Called with the same holder type that bind filled.
     */
    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the holder keeps no references to the row's
        // views.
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
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mLookingSameTv = null;
    }
}
