/*
 * Binds the four views of the return-express editing screen into a ReturnChangeExpressActivity by
 * id, casting each to its field's type. unbind clears the same four fields. No listeners are
 * attached here; the activity sets the carrier row's click listener itself in initData.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ReturnChangeExpressActivity$$ViewBinder<T extends ReturnChangeExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mExpressNoEt = finder.castView((View) finder.findRequiredView(source, R.id.et_express_no, "field 'mExpressNoEt'"), R.id.et_express_no, "field 'mExpressNoEt'");
    target.mExpressTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'"), R.id.tv_express, "field 'mExpressTv'");
    target.mExpressLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_express, "field 'mExpressLayout'"), R.id.rl_express, "field 'mExpressLayout'");
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Nulls only the four fields bound above.
   */
  @Override
  public void unbind(T target) {
    target.mExpressNoEt = null;
    target.mExpressTv = null;
    target.mExpressLayout = null;
    target.mTitleBar = null;
  }
}
