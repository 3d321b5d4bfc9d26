/*
 * Binds the six view fields of FastDeliveryCategoryActivity to views found by resource id, and
 * clears them again. bind looks each id up with findRequiredView and converts it to the field's
 * type with castView, and unbind sets every one of those fields back to null.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FastDeliveryCategoryActivity$$ViewBinder<T extends FastDeliveryCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    target.mTabContainerLayout = finder.castView(view, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    view = finder.findRequiredView(source, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    target.mTabHorizontalScrollView = finder.castView(view, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mBackIv'");
    target.mBackIv = finder.castView(view, R.id.iv_left, "field 'mBackIv'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mSearchIv'");
    target.mSearchIv = finder.castView(view, R.id.iv_search, "field 'mSearchIv'");
  }

  /**
   * After this runs, the title bar, tab and state-view fields of the activity are null, so any
   * code still using them must not run after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTabContainerLayout = null;
    target.mTabHorizontalScrollView = null;
    target.mVVICStateView = null;
    target.mTitleBarLayout = null;
    target.mBackIv = null;
    target.mSearchIv = null;
  }
}
