/*
 * Fills the three view fields of a payment-method row holder from its inflated layout: the icon,
 * the name and the selection flag. unbind sets each of the three back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MonetizeRechargePayAdapter$RechargePayViewHolder$$ViewBinder<T extends MonetizeRechargePayAdapter.RechargePayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pay_icon, "field 'ivPayIcon'");
    target.ivPayIcon = finder.castView(view, R.id.iv_pay_icon, "field 'ivPayIcon'");
    view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName'");
    target.tvPayName = finder.castView(view, R.id.tv_pay_name, "field 'tvPayName'");
    // ivSelectFlag is later driven with setSelected by the adapter, so the view at this id should
    // render a selected state.
    view = finder.findRequiredView(source, R.id.iv_select_flag, "field 'ivSelectFlag'");
    target.ivSelectFlag = finder.castView(view, R.id.iv_select_flag, "field 'ivSelectFlag'");
  }

  @Override
  public void unbind(T target) {
    target.ivPayIcon = null;
    target.tvPayName = null;
    target.ivSelectFlag = null;
  }
}
