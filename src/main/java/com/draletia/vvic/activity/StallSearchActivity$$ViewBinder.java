/*
 * Binds the stall search screen's clear icon, search box and result list into the activity's
 * fields, and sends taps on the back view to the activity's back method. Unbinding clears the
 * three fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallSearchActivity$$ViewBinder<T extends com.draletia.vvic.activity.StallSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's required lookup fails with an error naming the quoted field if the layout
    // lacks this id, so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'mSearchLv'");
    target.mSearchLv = finder.castView(view, R.id.lv_search, "field 'mSearchLv'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, so a double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the three view fields are nulled; the click listener set on the back view in bind stays
   * attached to that view.
   */
  @Override
  public void unbind(T target) {
    target.mClearIv = null;
    target.mSearchEt = null;
    target.mSearchLv = null;
  }
}
