/*
 * Finds the single filter-option TextView of a TradeRecordFilterAdapter.Holder by id, failing if
 * it is absent, and nulls it on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TradeRecordFilterAdapter$Holder$$ViewBinder<T extends TradeRecordFilterAdapter.Holder> implements ButterKnife.ViewBinder<T> {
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
