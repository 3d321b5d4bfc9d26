/*
 * Looks up the tab's text view and underline view by id in the given source, failing when either
 * is absent, and stores them in the target's fields; unbind nulls both fields again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.draletia.vvic.R;

public class SubjectCategoryTabLayout$$ViewBinder<T extends SubjectCategoryTabLayout> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subject_category, "field 'mTabTv'");
    target.mTabTv = finder.castView(view, R.id.tv_subject_category, "field 'mTabTv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mLineView = view;
  }

  /**
   * After this the target's view fields are null, so calls that touch them need a new bind first.
   */
  @Override
  public void unbind(T target) {
    target.mTabTv = null;
    target.mLineView = null;
  }
}
