/*
 * Connects the edit activity's five annotated view fields to views in its layout by resource id,
 * and drops those references again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadBaseInfoEditActivity$$ViewBinder<T extends TbUploadBaseInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls: findRequiredView looks the id up and fails with the quoted field
    // name in its message if the view is absent, then castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.et_text, "field 'mTextEt'");
    target.mTextEt = finder.castView(view, R.id.et_text, "field 'mTextEt'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.ll_text_num, "field 'mTextNumLayout'");
    target.mTextNumLayout = finder.castView(view, R.id.ll_text_num, "field 'mTextNumLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_exceed_remind, "field 'mExceedRemindTv'");
    target.mExceedRemindTv = finder.castView(view, R.id.tv_exceed_remind, "field 'mExceedRemindTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind assigned.
    target.mTextEt = null;
    target.mNumTv = null;
    target.mTextNumLayout = null;
    target.mTitleBar = null;
    target.mExceedRemindTv = null;
  }
}
