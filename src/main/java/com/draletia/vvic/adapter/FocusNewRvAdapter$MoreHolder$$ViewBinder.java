/*
 * Finds the ll_more_item view in the given source and stores it in a MoreHolder's mMoreItemLayout
 * field, which unbind sets back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FocusNewRvAdapter$MoreHolder$$ViewBinder<T extends FocusNewRvAdapter.MoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_more_item, "field 'mMoreItemLayout'");
    target.mMoreItemLayout = finder.castView(view, R.id.ll_more_item, "field 'mMoreItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mMoreItemLayout = null;
  }
}
