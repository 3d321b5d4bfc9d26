/*
 * Binds ImgSearchResultAdapter.TwoHolder, the grid-cell holder, to its row view in the same way as
 * the single-column binder. bind resolves eleven ids through ButterKnife's Finder into typed
 * holder fields, and unbind nulls those eleven fields again. TwoHolder's constructor relies on
 * mImgLayout and mItemLayout being filled here before it adjusts the image height and attaches the
 * click listener.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ImgSearchResultAdapter$TwoHolder$$ViewBinder<T extends ImgSearchResultAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id or a view of another class stops binding with an
        // error that names the field. These ids must therefore stay in the layout that
        // onCreateViewHolder inflates for TwoHolder.
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        target.mNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mShopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mUpTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'"), R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mSymbolTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'"), R.id.tv_p, "field 'mSymbolTv'");
        target.mPriceErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'"), R.id.tv_price_error, "field 'mPriceErrorTv'");
        // The item root is bound as a LinearLayout here, while the adapter casts its layout params
        // to FrameLayout.LayoutParams, so the view that contains it in the layout has to be a
        // FrameLayout.
        target.mItemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'"), R.id.ll_item, "field 'mItemLayout'");
        target.mVideoFlagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mTheftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'"), R.id.iv_theft, "field 'mTheftIv'");
        target.mImgLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'"), R.id.fl_img, "field 'mImgLayout'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field.
        target.mImageView = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mUpTimeTv = null;
        target.mPriceTv = null;
        target.mSymbolTv = null;
        target.mPriceErrorTv = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mImgLayout = null;
    }
}
