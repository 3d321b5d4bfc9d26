/*
 * Connects each view in a row layout to a field of the adapter's row holder, so the adapter can
 * fill those views by field name instead of looking them up on every bind. bind runs once per
 * holder from its constructor, looking each id up in the row view passed as source and storing it
 * in the matching field. unbind clears the same sixteen fields, so bind must come first and the
 * fields are not usable after unbind until bind runs again.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Typed on the holder so it can write the holder's package-private fields directly; the finder
 * does the id lookup inside whatever root object is passed as source.
 */
public class FastDeliveryNewItemAdapter$Holder$$ViewBinder<T extends FastDeliveryNewItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails at once, naming the field in its message, if the id is absent
        // from the row layout, and castView converts the view to the field's declared type,
        // failing the same way when the layout's view is of a different class.
        target.mNewStyleIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_new_style, "field 'mNewStyleIv'"), R.id.iv_new_style, "field 'mNewStyleIv'");
        target.mNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mShopNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'"), R.id.tv_number, "field 'mNumberTv'");
        target.mPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mSymbolTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'"), R.id.tv_p, "field 'mSymbolTv'");
        target.mPriceErrorTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'"), R.id.tv_price_error, "field 'mPriceErrorTv'");
        // No cast is needed here because the tag row field is declared as a plain View.
        target.mTagsLayout = (View) finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
        target.mSpTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'"), R.id.tv_sp, "field 'mSpTv'");
        target.mSlzzTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'"), R.id.tv_slzz, "field 'mSlzzTv'");
        target.mYzdfTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'"), R.id.tv_yzdf, "field 'mYzdfTv'");
        target.mUpTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'"), R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mVideoFlagIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mImgLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'"), R.id.fl_img, "field 'mImgLayout'");
        target.mAdTagIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'"), R.id.iv_ad_tag, "field 'mAdTagIv'");
        target.mStrengthIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'"), R.id.iv_strength, "field 'mStrengthIv'");
    }

    @Override
    public void unbind(T target) {
        // Releasing every reference lets the row views be collected; any access to these fields
        // after this point sees null.
        target.mNewStyleIv = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mNumberTv = null;
        target.mPriceTv = null;
        target.mSymbolTv = null;
        target.mPriceErrorTv = null;
        target.mTagsLayout = null;
        target.mSpTv = null;
        target.mSlzzTv = null;
        target.mYzdfTv = null;
        target.mUpTimeTv = null;
        target.mVideoFlagIv = null;
        target.mImgLayout = null;
        target.mAdTagIv = null;
        target.mStrengthIv = null;
    }
}
