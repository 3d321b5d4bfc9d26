/*
 * Connects MonetizeRechargePayDialog to its inflated layout. bind looks up each required view by
 * id through the finder and stores three of them in the dialog's fields. Clicks on the
 * other-pay-type, close and pay-now views all go to the one onViewClick handler, which tells them
 * apart by view id. unbind clears the stored fields so the dialog stops holding those views.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class MonetizeRechargePayDialog$$ViewBinder<T extends MonetizeRechargePayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view shows up as soon as the dialog binds rather than on first use.
    target.tvRechargeAmount = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'"), R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    target.rvPayType = finder.castView(finder.findRequiredView(source, R.id.rv_pay_type, "field 'rvPayType'"), R.id.rv_pay_type, "field 'rvPayType'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_other_pay_type, "field 'tvOtherPayType' and method 'onViewClick'");
    target.tvOtherPayType = view;
    // DebouncingOnClickListener swallows repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The close and pay-now views are wired for clicks only and kept in no field, which is why
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_now, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvRechargeAmount = null;
    target.rvPayType = null;
    target.tvOtherPayType = null;
  }
}
