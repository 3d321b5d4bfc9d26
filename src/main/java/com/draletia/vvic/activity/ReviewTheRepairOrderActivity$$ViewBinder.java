/*
 * Connects ReviewTheRepairOrderActivity's @Bind fields and its single OnClick handler to views in
 * the layout set by initView. ButterKnife.bind(this) calls bind after setContentView, and
 * ButterKnife.unbind in onDestroy calls unbind. Every lookup here is required, so a layout lacking
 * any listed id fails at bind time rather than leaving a null field for later code to trip over.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ReviewTheRepairOrderActivity$$ViewBinder<T extends ReviewTheRepairOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent. castView then
    // casts to the field's declared type and fails with the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view = finder.findRequiredView(source, R.id.iv_refused, "field 'ivRefused'");
    target.ivRefused = finder.castView(view, R.id.iv_refused, "field 'ivRefused'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.ll_cause, "field 'llCause'");
    target.llCause = finder.castView(view, R.id.ll_cause, "field 'llCause'");
    view = finder.findRequiredView(source, R.id.tv_reason_type, "field 'tvReasonType'");
    target.tvReasonType = finder.castView(view, R.id.tv_reason_type, "field 'tvReasonType'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
    target.tvTextNum = finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The four click targets share one handler, target.OnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has been handled, so a fast double tap on submit reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agree_to_return, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refused_to_return, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reason, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.titleBar = null;
    target.ivAgree = null;
    target.ivRefused = null;
    target.llAddress = null;
    target.etAddress = null;
    target.llCause = null;
    target.tvReasonType = null;
    target.etDesc = null;
    target.tvTextNum = null;
    target.mVVICStateView = null;
  }
}
