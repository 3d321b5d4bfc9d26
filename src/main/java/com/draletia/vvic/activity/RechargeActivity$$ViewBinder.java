/*
 * Copies six views from the inflated recharge layout into RechargeActivity's @Bind fields, finding
 * each by resource id and casting it to the field's type. findRequiredView fails at bind time when
 * an id is absent from the source, and the quoted field name goes into that error, so the layout
 * and this field list have to change together.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.tv_balance, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.rv_pay_type, "field 'mPaytpyeRv'");
    target.mPaytpyeRv = finder.castView(view, R.id.rv_pay_type, "field 'mPaytpyeRv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mRechargeTv'");
    target.mRechargeTv = finder.castView(view, R.id.tv_recharge, "field 'mRechargeTv'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mMoneyEt'");
    target.mMoneyEt = finder.castView(view, R.id.et_money, "field 'mMoneyEt'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding its views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mBalanceTv = null;
    target.mPaytpyeRv = null;
    target.mVVICStateView = null;
    target.mRechargeTv = null;
    target.mMoneyEt = null;
    target.mTitleBar = null;
  }
}
