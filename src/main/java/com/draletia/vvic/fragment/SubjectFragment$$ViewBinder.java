/*
 * ButterKnife binder for SubjectFragment: bind finds the required rv_subject view in source and
 * casts it into mSubjectRv, and unbind sets that field back to null.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.udesk.widget.UdeskRecycleView;

import com.draletia.vvic.R;

public class SubjectFragment$$ViewBinder<T extends SubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_subject, "field 'mSubjectRv'");
    target.mSubjectRv = finder.castView(view, R.id.rv_subject, "field 'mSubjectRv'");
  }

  @Override
  public void unbind(T target) {
    target.mSubjectRv = null;
  }
}
