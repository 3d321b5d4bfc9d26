/*
 * Binds the four child views of SubmitOrderMoreProductView by id from the source: the product row,
 * the horizontal list, the total-count block and its text. Each is cast to its field type and must
 * be present, or binding fails; unbind nulls all four fields.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.draletia.vvic.R;

public class SubmitOrderMoreProductView$$ViewBinder<T extends SubmitOrderMoreProductView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_more_product, "field 'mMoreProductLayout'");
    target.mMoreProductLayout = finder.castView(view, R.id.ll_more_product, "field 'mMoreProductLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_all_count, "field 'mAllCountLayout'");
    target.mAllCountLayout = finder.castView(view, R.id.rl_all_count, "field 'mAllCountLayout'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'mAllCountTv'");
    target.mAllCountTv = finder.castView(view, R.id.tv_all_count, "field 'mAllCountTv'");
  }

  /**
   * Once unbound, the view's fields stay null until bind runs again, so setData or layout sizing
   * would fail in between.
   */
  @Override
  public void unbind(T target) {
    target.mMoreProductLayout = null;
    target.mRecyclerView = null;
    target.mAllCountLayout = null;
    target.mAllCountTv = null;
  }
}
