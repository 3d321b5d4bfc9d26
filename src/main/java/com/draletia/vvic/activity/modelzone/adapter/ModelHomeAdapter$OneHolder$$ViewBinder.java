/*
 * Finds each view a OneHolder needs by resource id inside the given source, casts it to the type
 * of the matching holder field and stores it there, and unbind later clears the same fields. Every
 * field written in bind is nulled in unbind. Adding or removing a view therefore means changing
 * both methods and the field list in ModelHomeAdapter.OneHolder together. Each lookup carries a
 * text naming its target field, which appears in the failure message when that lookup or cast
 * fails.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

/**
 * The holder's fields have package access and this class sits in the same package, so it assigns
 * them directly instead of using reflection.
 */
public class ModelHomeAdapter$OneHolder$$ViewBinder<T extends ModelHomeAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found under source, so the item layout must
        // contain every id listed in this method, including views the adapter never fills.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        // castView converts the found view to the declared field type (ImageView here), and a
        // layout whose view has a different class fails at this point with the same field
        // description.
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
        target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
        target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
        view = finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'");
        target.mSpTv = finder.castView(view, R.id.tv_sp, "field 'mSpTv'");
        view = finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'");
        target.mSlzzTv = finder.castView(view, R.id.tv_slzz, "field 'mSlzzTv'");
        view = finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv'");
        target.mLookingSameTv = finder.castView(view, R.id.tv_looking_same, "field 'mLookingSameTv'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
        target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
        view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
        target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
        view = finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'");
        target.mStrengthIv = finder.castView(view, R.id.iv_strength, "field 'mStrengthIv'");
        view = finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'");
        target.mAdTagIv = finder.castView(view, R.id.iv_ad_tag, "field 'mAdTagIv'");
        view = finder.findRequiredView(source, R.id.rl_ad_layout, "field 'mBottomInfoLayout'");
        // mBottomInfoLayout is declared as a plain View, so the found view is stored without a
        // cast.
        target.mBottomInfoLayout = view;
        view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionTv'");
        target.mDescriptionTv = finder.castView(view, R.id.tv_description, "field 'mDescriptionTv'");
        view = finder.findRequiredView(source, R.id.tv_title_ad, "field 'mTitleAdTv'");
        target.mTitleAdTv = finder.castView(view, R.id.tv_title_ad, "field 'mTitleAdTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references into the view tree; the fields must not
        // be read again until bind runs.
        target.mImageView = null;
        target.mTitleTv = null;
        target.mNumberTv = null;
        target.mShopNameTv = null;
        target.mGoodsPriceView = null;
        target.mSaleTv = null;
        target.mSpTv = null;
        target.mSlzzTv = null;
        target.mLookingSameTv = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mStrengthIv = null;
        target.mAdTagIv = null;
        target.mBottomInfoLayout = null;
        target.mDescriptionTv = null;
        target.mTitleAdTv = null;
    }
}
