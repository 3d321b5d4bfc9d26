/*
 * Binds the view with id iv_subject to SubjectAdapter.Holder.mSubjectIv as a CustomSizeImageView
 * in bind, and clears that field in unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;

public class SubjectAdapter$Holder$$ViewBinder<T extends SubjectAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_subject, "field 'mSubjectIv'");
    target.mSubjectIv = (CustomSizeImageView) finder.castView(view, R.id.iv_subject, "field 'mSubjectIv'");
  }

  @Override
  public void unbind(T target) {
    target.mSubjectIv = null;
  }
}
