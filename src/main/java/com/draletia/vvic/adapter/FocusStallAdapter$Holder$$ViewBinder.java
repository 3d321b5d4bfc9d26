/*
 * Binds thirteen fields of a FocusStallAdapter.Holder to views looked up by id in the given
 * source, and sets all thirteen back to null on unbind. Each view is found as required and cast to
 * its field's type, except mNewLayout. mNewLayout is declared as a plain View and takes the found
 * view as it is.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FocusStallAdapter$Holder$$ViewBinder<T extends FocusStallAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when an id is absent from the layout.
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_main, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.rl_main, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.tv_main_product, "field 'mMainProductTv'");
    target.mMainProductTv = finder.castView(view, R.id.tv_main_product, "field 'mMainProductTv'");
    view = finder.findRequiredView(source, R.id.ll_new, "field 'mNewLayout'");
    // No cast is needed because the field is declared as View.
    target.mNewLayout = view;
    view = finder.findRequiredView(source, R.id.tv_new_num, "field 'mNewNumTv'");
    target.mNewNumTv = finder.castView(view, R.id.tv_new_num, "field 'mNewNumTv'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mCheckLayout'");
    target.mCheckLayout = finder.castView(view, R.id.rl_check, "field 'mCheckLayout'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
    view = finder.findRequiredView(source, R.id.iv_slzz_icon, "field 'mSlzzIconIv'");
    target.mSlzzIconIv = finder.castView(view, R.id.iv_slzz_icon, "field 'mSlzzIconIv'");
    // The holder uses this view as the overlay shown on rows whose item is not online.
    view = finder.findRequiredView(source, R.id.iv_, "field 'mTransparentIv'");
    target.mTransparentIv = finder.castView(view, R.id.iv_, "field 'mTransparentIv'");
    view = finder.findRequiredView(source, R.id.tv_ad, "field 'mAdTv'");
    target.mAdTv = finder.castView(view, R.id.tv_ad, "field 'mAdTv'");
    view = finder.findRequiredView(source, R.id.tv_pick_item_flag, "field 'mPickItemFlagTv'");
    target.mPickItemFlagTv = finder.castView(view, R.id.tv_pick_item_flag, "field 'mPickItemFlagTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder holds none of these views. Any field added to bind needs a matching
    // line here.
    target.mMainLayout = null;
    target.mImageView = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mMainProductTv = null;
    target.mNewLayout = null;
    target.mNewNumTv = null;
    target.mCheckLayout = null;
    target.mCheckIv = null;
    target.mSlzzIconIv = null;
    target.mTransparentIv = null;
    target.mAdTv = null;
    target.mPickItemFlagTv = null;
  }
}
