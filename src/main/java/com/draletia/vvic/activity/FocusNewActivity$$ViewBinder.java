/*
 * Binds the title bar and page container of FocusNewActivity from the source view, and clears both
 * fields again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class FocusNewActivity$$ViewBinder<T extends FocusNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted field name
    // labels that failure.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'mContainerVP'");
    target.mContainerVP = finder.castView(view, R.id.vp_container, "field 'mContainerVP'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mContainerVP = null;
  }
}
