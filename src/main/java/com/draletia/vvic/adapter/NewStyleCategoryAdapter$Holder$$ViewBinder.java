/*
 * Binds the single mMarketTv field of NewStyleCategoryAdapter.Holder to the tv_market view,
 * throwing if the id is missing, and clears the field on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewStyleCategoryAdapter$Holder$$ViewBinder<T extends NewStyleCategoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
  }

  @Override
  public void unbind(T target) {
    target.mMarketTv = null;
  }
}
