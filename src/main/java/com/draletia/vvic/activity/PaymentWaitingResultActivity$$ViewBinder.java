/*
 * Binds the payment waiting screen's views from its layout into the activity's fields, and sends
 * clicks on four views to the activity's single onClickAction handler. bind must run after the
 * content view is set, because every lookup is required and fails if the id is absent. unbind only
 * clears the fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class PaymentWaitingResultActivity$$ViewBinder<T extends com.draletia.vvic.activity.PaymentWaitingResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs a required find with a cast. The quoted description names the field or
   * method, so a missing or mistyped view gives a readable error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = (ImageView) finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'");
    target.mStatusTv = (TextView) finder.castView(view, R.id.tv_status, "field 'mStatusTv'");
    // tv_check_order is both stored and made clickable, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'mCheckOrderTv' and method 'onClickAction'");
    target.mCheckOrderTv = (TextView) finder.castView(view, R.id.tv_check_order, "field 'mCheckOrderTv'");
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not finish or restart the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_sure_payment, "field 'mMakeSurePaymentLayout'");
    target.mMakeSurePaymentLayout = view;
    view = finder.findRequiredView(source, R.id.ll_no_payment_status, "field 'mNoPaymentStatusLayout'");
    target.mNoPaymentStatusLayout = view;
    // These three views are looked up only to attach the click handler; no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_paymented, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repayment, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back_home, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mStatusIv = null;
    target.mStatusTv = null;
    target.mCheckOrderTv = null;
    target.mMakeSurePaymentLayout = null;
    target.mNoPaymentStatusLayout = null;
  }
}
