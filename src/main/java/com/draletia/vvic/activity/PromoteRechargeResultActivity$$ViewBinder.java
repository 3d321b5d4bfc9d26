/*
 * Binds the six view fields of PromoteRechargeResultActivity by id and routes clicks on tv_back
 * and tv_re_payment to its onViewClick, which tells the two apart by view id. unbind clears the
 * same six fields. ButterKnife.bind(this) in the activity's initView relies on this binder.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class PromoteRechargeResultActivity$$ViewBinder<T extends PromoteRechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, and castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mMessageTv'");
    target.mMessageTv = finder.castView(view, R.id.tv_message, "field 'mMessageTv'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_payment, "field 'tvRePayment' and method 'onViewClick'");
    target.tvRePayment = finder.castView(view, R.id.tv_re_payment, "field 'tvRePayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.mTitleBar = null;
    target.mStatusIv = null;
    target.mStateTv = null;
    target.mMessageTv = null;
    target.tvBack = null;
    target.tvRePayment = null;
  }
}
