/*
 * Binds a FocusNewRvAdapter.Holder's price text and image fields to views found by id in the given
 * source, and sets both fields back to null on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FocusNewRvAdapter$Holder$$ViewBinder<T extends FocusNewRvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field when a required view is missing.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mPriceTv = null;
    target.mImageView = null;
  }
}
