/*
 * Finds the title bar, the ViewPager2 and the state view in the activity's layout and assigns them
 * to the target's fields, then clears the same fields again on unbind. Each lookup is required, so
 * a layout without one of the three ids fails during bind, and the quoted field name appears in
 * the error.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class LookingSameActivity$$ViewBinder<T extends LookingSameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
    target.noScrollViewPager = finder.castView(view, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  /**
   * Nulls the three fields that bind set, so the activity no longer holds these views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.noScrollViewPager = null;
    target.mVVICStateView = null;
  }
}
