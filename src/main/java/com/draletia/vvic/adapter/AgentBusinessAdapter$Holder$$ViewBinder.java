/*
 * Connects the agent-business item layout's order-number text and shop container to the holder's
 * two fields, and unbind clears both to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class AgentBusinessAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.AgentBusinessAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the ID is missing from the source, naming the quoted field.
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
