/*
 * Fills the holder's title text and discount icon fields from its item view and clears them on
 * unbind. Both lookups are required, so an item layout missing either id fails at bind time.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendBatchDialogAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.activity.shopsend.ShopSendBatchDialogAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_order_discount, "field 'mOrderDiscountIv'");
    target.mOrderDiscountIv = finder.castView(view, R.id.iv_order_discount, "field 'mOrderDiscountIv'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mOrderDiscountIv = null;
  }
}
