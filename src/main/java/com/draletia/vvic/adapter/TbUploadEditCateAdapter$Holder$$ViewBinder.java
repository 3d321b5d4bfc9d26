/*
 * Binds the two views of a category row, the name text and the selection icon, into a
 * TbUploadEditCateAdapter.Holder by resource id, and clears both fields again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadEditCateAdapter$Holder$$ViewBinder<T extends TbUploadEditCateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mCateNameTv'");
    target.mCateNameTv = finder.castView(view, R.id.tv_name, "field 'mCateNameTv'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'");
    target.mSelectIv = finder.castView(view, R.id.iv_select, "field 'mSelectIv'");
  }

  @Override
  public void unbind(T target) {
    target.mCateNameTv = null;
    target.mSelectIv = null;
  }
}
