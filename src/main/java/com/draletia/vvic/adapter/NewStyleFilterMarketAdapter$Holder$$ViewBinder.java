/*
 * Binds the single mChildTv field of NewStyleFilterMarketAdapter.Holder to the tv_child view,
 * throwing if the id is missing, and clears the field on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewStyleFilterMarketAdapter$Holder$$ViewBinder<T extends NewStyleFilterMarketAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_child, "field 'mChildTv'");
    target.mChildTv = finder.castView(view, R.id.tv_child, "field 'mChildTv'");
  }

  @Override
  public void unbind(T target) {
    target.mChildTv = null;
  }
}
