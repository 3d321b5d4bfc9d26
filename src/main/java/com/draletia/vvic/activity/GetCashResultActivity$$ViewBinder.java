/*
 * Copies four views from the layout into the activity's fields by id, and sets a debounced click
 * listener on the back view that calls back(). bind must run before those fields are used; unbind
 * sets them to null again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class GetCashResultActivity$$ViewBinder<T extends GetCashResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is absent, findRequiredView fails and uses the quoted description to name the
    // field in its error.
    view = finder.findRequiredView(source, R.id.tbsv_state, "field 'mVVICSuccessView'");
    target.mVVICSuccessView = finder.castView(view, R.id.tbsv_state, "field 'mVVICSuccessView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
    target.mInfoTv = finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The back view is looked up only to attach its listener, so no field holds it and unbind has
    // nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the four bound fields are reset, and the click listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mVVICSuccessView = null;
    target.mTitleTv = null;
    target.mInfoTv = null;
    target.mTitleBar = null;
  }
}
