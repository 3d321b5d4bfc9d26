/*
 * Finds the date, specification and count views of a StockToBeLabeledDetailsAdapter.Holder row by
 * id, casts each one and assigns it to the holder's field. unbind sets those three fields back to
 * null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockToBeLabeledDetailsAdapter$Holder$$ViewBinder<T extends StockToBeLabeledDetailsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description is only used to name the field if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mOrderDateTv'");
    target.mOrderDateTv = finder.castView(view, R.id.tv_order_date, "field 'mOrderDateTv'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'mSpecificationTv'");
    target.mSpecificationTv = finder.castView(view, R.id.tv_specification, "field 'mSpecificationTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
  }

  @Override
  public void unbind(T target) {
    target.mOrderDateTv = null;
    target.mSpecificationTv = null;
    target.mCountTv = null;
  }
}
