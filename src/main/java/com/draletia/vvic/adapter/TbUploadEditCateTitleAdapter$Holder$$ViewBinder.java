/*
 * Binds the title text and the underline view of a category title row into
 * TbUploadEditCateTitleAdapter.Holder, and nulls both on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadEditCateTitleAdapter$Holder$$ViewBinder<T extends TbUploadEditCateTitleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mCateNameTv'");
    target.mCateNameTv = finder.castView(view, R.id.tv_name, "field 'mCateNameTv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    // No cast is needed here because the underline field is a plain View.
    target.mLineView = view;
  }

  @Override
  public void unbind(T target) {
    target.mCateNameTv = null;
    target.mLineView = null;
  }
}
