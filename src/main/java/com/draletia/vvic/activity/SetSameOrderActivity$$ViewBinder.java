/*
 * Fills SetSameOrderActivity's mTitleBar from R.id.title_bar through ButterKnife's Finder, failing
 * when that required view is missing.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SetSameOrderActivity$$ViewBinder<T extends SetSameOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View field
    target.mTitleBar = (TitleBar) finder.castView(
        (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"),
        R.id.title_bar,
        "field 'mTitleBar'");
  }

  /**
   * Nulls the field so the activity stops holding the view after unbinding.
   */
  @Override
  public void unbind(final T target) {
    // View field
    target.mTitleBar = null;
  }
}
