/*
 * Connects a cancel-order goods row's number text view and its sku container layout to the
 * holder's fields. bind finds each view by id and casts it, failing with an error naming the field
 * if it is missing. unbind sets both fields to null so the holder drops the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CancelOrderGoodsAdapter$Holder$$ViewBinder<T extends CancelOrderGoodsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.ll_shop_container, "field 'mShopContainerLayout'");
    target.mShopContainerLayout = finder.castView(view, R.id.ll_shop_container, "field 'mShopContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mOrderNoTv = null;
    target.mShopContainerLayout = null;
  }
}
