/*
 * Binds the eight annotated view fields of a RankingTotalItemView to its children by id, and
 * clears them again. Every lookup is required, so a missing id or a view of the wrong type makes
 * bind fail with the named field in the message. unbind nulls the same eight fields, and after
 * that the target's setters would hit null views until bind runs again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingTotalItemView$$ViewBinder<T extends RankingTotalItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids; the view's own ButterKnife.bind(this) passes the
   * view itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_number_bg, "field 'mNumberBgIv'");
    target.mNumberBgIv = finder.castView(view, R.id.iv_number_bg, "field 'mNumberBgIv'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv'");
    target.mUploadTv = finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
    // The field is declared as AutoTextView, so castView needs the view with this id to be of that
    // type.
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
  }

  /**
   * Only the eight bound fields are cleared; the badge drawable field is not touched.
   */
  @Override public void unbind(T target) {
    target.mNumberBgIv = null;
    target.mNumberTv = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mStatusIv = null;
    target.mSaleTv = null;
    target.mUploadTv = null;
    target.mBlackListShopNameTv = null;
  }
}
