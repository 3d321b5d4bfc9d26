/*
 * Looks up every view a ModelHomeAdapter.TwoHolder uses by resource id, casts each one to its
 * field's type and assigns it, and unbind nulls the same thirteen fields. bind and unbind must
 * list the same fields. The ids here differ from the one-column holder: ll_item is the clickable
 * root, typed as a FrameLayout. fl_img is the image container that the holder later resizes.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

/**
 * The binder shares the package of the holder, whose fields have package access, so it can write
 * them directly.
 */
public class ModelHomeAdapter$TwoHolder$$ViewBinder<T extends ModelHomeAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so the
        // two-column item layout must define every id used here.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mUpTimeTv = finder.castView(view, R.id.tv_up_time, "field 'mUpTimeTv'");
        view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
        target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
        view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
        target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
        view = finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'");
        // mImgLayout must be a FrameLayout, and the TwoHolder constructor then reads its layout
        // params, so this binding has to succeed before that constructor resizes it.
        target.mImgLayout = finder.castView(view, R.id.fl_img, "field 'mImgLayout'");
        view = finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'");
        target.mStrengthIv = finder.castView(view, R.id.iv_strength, "field 'mStrengthIv'");
        view = finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'");
        target.mAdTagIv = finder.castView(view, R.id.iv_ad_tag, "field 'mAdTagIv'");
        view = finder.findRequiredView(source, R.id.ll_bottom_info, "field 'mBottomInfoLayout'");
        // mBottomInfoLayout is typed as View, so no cast is needed.
        target.mBottomInfoLayout = view;
        view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionTv'");
        target.mDescriptionTv = finder.castView(view, R.id.tv_description, "field 'mDescriptionTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the inflated views; reading them
        // after this point gives null.
        target.mImageView = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mUpTimeTv = null;
        target.mGoodsPriceView = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mImgLayout = null;
        target.mStrengthIv = null;
        target.mAdTagIv = null;
        target.mBottomInfoLayout = null;
        target.mDescriptionTv = null;
    }
}
