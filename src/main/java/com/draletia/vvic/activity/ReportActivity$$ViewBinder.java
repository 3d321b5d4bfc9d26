/*
 * Binds ReportActivity's five views to its fields by resource id, and nulls those fields on
 * unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view must exist in the source and match its field's type, or findRequiredView
    // or castView throws before the rest of the fields are bound.
    view = finder.findRequiredView(source, R.id.et_advice, "field 'mAdviceEt'");
    target.mAdviceEt = finder.castView(view, R.id.et_advice, "field 'mAdviceEt'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'mSubmitLayout'");
    target.mSubmitLayout = finder.castView(view, R.id.ll_submit, "field 'mSubmitLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_input_num, "field 'mInputNumTv'");
    target.mInputNumTv = finder.castView(view, R.id.tv_input_num, "field 'mInputNumTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's bound fields are null, so code that reaches them later throws.
    target.mAdviceEt = null;
    target.mSubmitBtn = null;
    target.mSubmitLayout = null;
    target.mTitleBar = null;
    target.mInputNumTv = null;
  }
}
