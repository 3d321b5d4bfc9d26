/*
 * Wires the receivable screen's layout views into the activity's fields and routes three of its
 * clickable views to the activity's buttonClick handler. bind looks up each required view in
 * source, casts it into the matching field on target, and attaches click listeners where needed.
 * unbind clears the same seven fields afterwards.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SAASReceivableActivity$$ViewBinder<T extends com.draletia.vvic.activity.SAASReceivableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field assignment and a click listener, so each id is
    // looked up only once.
    View view;
    target.mInputEt = finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'mInputEt'"), R.id.et_input, "field 'mInputEt'");
    target.mSAASKeyBoard = finder.castView(finder.findRequiredView(source, R.id.key_board, "field 'mSAASKeyBoard'"), R.id.key_board, "field 'mSAASKeyBoard'");
    target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
    target.mTotalDebtTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_debt, "field 'mTotalDebtTv'"), R.id.tv_total_debt, "field 'mTotalDebtTv'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'buttonClick'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not call buttonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'buttonClick'");
    target.mConfirmBtn = finder.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // tv_set_all has no field on the activity, only a click route, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_set_all, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners stay on the views, which still hold a reference to
    // target.
    target.mInputEt = null;
    target.mSAASKeyBoard = null;
    target.mNameTv = null;
    target.mTotalDebtTv = null;
    target.mClearIv = null;
    target.mConfirmBtn = null;
    target.mTitleBar = null;
  }
}
