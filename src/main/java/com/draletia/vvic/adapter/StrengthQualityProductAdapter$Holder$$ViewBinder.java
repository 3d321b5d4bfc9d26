/*
 * Connects the fourteen views of a two-column product card to the fields of a
 * StrengthQualityProductAdapter.Holder, and releases them again. ButterKnife.bind in the holder's
 * constructor runs bind, which has to finish before that constructor reads mImgLayout and
 * mItemLayout. unbind sets the same fourteen fields to null. Every lookup is required, so a row
 * layout that lacks any of these ids fails at bind time, with the quoted field name in the error.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public class StrengthQualityProductAdapter$Holder$$ViewBinder<T extends StrengthQualityProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        // mNameTv is cast to the app's TagTextView, so the tv_name view in the row layout must be
        // that type and not a plain TextView.
        target.mNameTv = (TagTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mShopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mUpTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'"), R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mGoodsPriceView = (GoodsPriceView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
        // mTagsLayout is typed as a plain View, so this lookup skips the cast step that every
        // other field goes through.
        target.mTagsLayout = (View) finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
        target.mItemLayout = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_item, "field 'mItemLayout'"), R.id.cv_item, "field 'mItemLayout'");
        target.mVideoFlagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'"), R.id.iv_video, "field 'mVideoFlagIv'");
        target.mTheftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'"), R.id.iv_theft, "field 'mTheftIv'");
        target.mImgLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'"), R.id.fl_img, "field 'mImgLayout'");
        target.mStrengthIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'"), R.id.iv_strength, "field 'mStrengthIv'");
        target.mAdTagIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'"), R.id.iv_ad_tag, "field 'mAdTagIv'");
        // The tv_looking_same id is cast to ImageView because the field is declared that way, so
        // the view behind that id must be an ImageView for the cast to pass.
        target.mLookingSameIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameIv'"), R.id.tv_looking_same, "field 'mLookingSameIv'");
        // This AutoTextView shows the name of a blocked shop; the adapter sets its text through
        // setLeftText.
        target.mBlackListShopNameTv = (AutoTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'"), R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mUpTimeTv = null;
        target.mGoodsPriceView = null;
        target.mTagsLayout = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mImgLayout = null;
        target.mStrengthIv = null;
        target.mAdTagIv = null;
        target.mLookingSameIv = null;
        target.mBlackListShopNameTv = null;
    }
}
