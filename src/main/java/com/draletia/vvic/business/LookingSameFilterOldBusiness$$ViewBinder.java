/*
 * Connects LookingSameFilterOldBusiness to its layout. bind finds four views in source by id and
 * stores them in the target's package-visible fields, and unbind clears those fields.
 * findRequiredView fails with the quoted field description if an id is absent, so each of these
 * views must exist in the layout.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LookingSameFilterOldBusiness$$ViewBinder<T extends LookingSameFilterOldBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_theft, "field 'theftLayout'");
    target.theftLayout = finder.castView(view, R.id.layout_theft, "field 'theftLayout'");
    view = finder.findRequiredView(source, R.id.layout_hasEnoughStock, "field 'mHasEnoughStockLayout'");
    target.mHasEnoughStockLayout = finder.castView(view, R.id.layout_hasEnoughStock, "field 'mHasEnoughStockLayout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = finder.castView(view, R.id.tv_clear, "field 'clearTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields drops the view references, so the target must not touch its views after
    // this call.
    target.theftLayout = null;
    target.mHasEnoughStockLayout = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
