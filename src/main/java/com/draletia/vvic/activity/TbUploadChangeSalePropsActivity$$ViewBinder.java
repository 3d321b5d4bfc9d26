/*
 * Connects the price, stock and title bar fields of the sale-props activity to its layout by
 * resource id, and clears them on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadChangeSalePropsActivity$$ViewBinder<T extends TbUploadChangeSalePropsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name; castView then converts each view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.et_price, "field 'mPriceEt'");
    target.mPriceEt = finder.castView(view, R.id.et_price, "field 'mPriceEt'");
    view = finder.findRequiredView(source, R.id.et_stock, "field 'mStockEt'");
    target.mStockEt = finder.castView(view, R.id.et_stock, "field 'mStockEt'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the three fields that bind assigned.
    target.mPriceEt = null;
    target.mStockEt = null;
    target.mTitleBar = null;
  }
}
