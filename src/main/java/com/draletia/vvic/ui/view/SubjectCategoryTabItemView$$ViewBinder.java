/*
 * Looks up the tab's required text view by id and stores it in mSubjectCategoryTv, failing when
 * the layout lacks that id; unbind clears the field again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SubjectCategoryTabItemView$$ViewBinder<T extends com.draletia.vvic.ui.view.SubjectCategoryTabItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subject_category, "field 'mSubjectCategoryTv'");
    target.mSubjectCategoryTv = finder.castView(view, R.id.tv_subject_category, "field 'mSubjectCategoryTv'");
  }

  @Override
  public void unbind(T target) {
    target.mSubjectCategoryTv = null;
  }
}
