/*
 * Binds each child view of one new-style list row to its field on NewStyleAdapter.Holder, and
 * clears those fields again. ButterKnife.bind in the holder's constructor reaches bind, which
 * looks up each id under the row view and casts the view to the field's declared type. unbind sets
 * the same fifteen fields back to null. Every field assigned in bind has a matching line in
 * unbind, so a field added to one must also be added to the other.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewStyleAdapter$Holder$$ViewBinder<T extends NewStyleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // inflated row. Every id here must therefore exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_new_style, "field 'mNewStyleIv'");
    // castView casts the view to the target field's type, so a layout view of another class fails
    // here at bind time rather than later.
    target.mNewStyleIv = finder.castView(view, R.id.iv_new_style, "field 'mNewStyleIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
    target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
    // mTagsLayout is declared as a plain View, so the found view is assigned without a cast.
    target.mTagsLayout = view;
    view = finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'");
    target.mSpTv = finder.castView(view, R.id.tv_sp, "field 'mSpTv'");
    view = finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'");
    target.mYzdfTv = finder.castView(view, R.id.tv_yzdf, "field 'mYzdfTv'");
    view = finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'");
    target.mUpTimeTv = finder.castView(view, R.id.tv_up_time, "field 'mUpTimeTv'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
    target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
    view = finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'");
    target.mImgLayout = finder.castView(view, R.id.fl_img, "field 'mImgLayout'");
    view = finder.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTagIv'");
    target.mAdTagIv = finder.castView(view, R.id.iv_ad_tag, "field 'mAdTagIv'");
    view = finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'");
    target.mStrengthIv = finder.castView(view, R.id.iv_strength, "field 'mStrengthIv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    view = finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    target.mFeedFavoriteIv = finder.castView(view, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the holder's references to the row's views; the fields stay null until the
    // next bind.
    target.mNewStyleIv = null;
    target.mNameTv = null;
    target.mShopNameTv = null;
    target.mNumberTv = null;
    target.mGoodsPriceView = null;
    target.mTagsLayout = null;
    target.mSpTv = null;
    target.mYzdfTv = null;
    target.mUpTimeTv = null;
    target.mVideoFlagIv = null;
    target.mImgLayout = null;
    target.mAdTagIv = null;
    target.mStrengthIv = null;
    target.mBlackListShopNameTv = null;
    target.mFeedFavoriteIv = null;
  }
}
