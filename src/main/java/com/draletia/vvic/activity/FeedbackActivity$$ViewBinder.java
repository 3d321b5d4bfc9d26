/*
 * Generated ButterKnife binder that finds six views in the feedback layout and assigns each to the
 * matching FeedbackActivity field: the two text fields, the submit button, the form and success
 * containers, and the title bar. Every lookup is required, so a layout missing any of these ids
 * fails binding instead of leaving a null field. unbind clears all six references so the views are
 * not held after teardown.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only name the field in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.et_advice, "field 'mAdviceEt'");
    target.mAdviceEt = finder.castView(view, R.id.et_advice, "field 'mAdviceEt'");
    view = finder.findRequiredView(source, R.id.et_connect, "field 'mConnectEt'");
    target.mConnectEt = finder.castView(view, R.id.et_connect, "field 'mConnectEt'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'mSubmitLayout'");
    target.mSubmitLayout = finder.castView(view, R.id.ll_submit, "field 'mSubmitLayout'");
    view = finder.findRequiredView(source, R.id.ll_submit_success, "field 'mSubmitSuccessLayout'");
    target.mSubmitSuccessLayout = finder.castView(view, R.id.ll_submit_success, "field 'mSubmitSuccessLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mAdviceEt = null;
    target.mConnectEt = null;
    target.mSubmitBtn = null;
    target.mSubmitLayout = null;
    target.mSubmitSuccessLayout = null;
    target.mTitleBar = null;
  }
}
