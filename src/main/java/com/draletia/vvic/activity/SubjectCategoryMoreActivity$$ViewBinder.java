/*
 * Binds SubjectCategoryMoreActivity's tab strip, its scroll container, its state view, its title
 * bar and its ViewPager2 to the matching fields. ButterKnife.bind(this) in initView runs it right
 * after setContentView, and unbind clears the same fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SubjectCategoryMoreActivity$$ViewBinder<T extends com.draletia.vvic.activity.SubjectCategoryMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so every field here has to
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    target.mTabContainerLayout = finder.castView(view, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    view = finder.findRequiredView(source, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    target.mTabHorizontalScrollView = finder.castView(view, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'mContainerVp'");
    target.mContainerVp = finder.castView(view, R.id.vp_container, "field 'mContainerVp'");
  }

  /**
   * Clears only the five bound fields. After this call, any code that still touches them finds
   * null.
   */
  @Override
  public void unbind(T target) {
    target.mTabContainerLayout = null;
    target.mTabHorizontalScrollView = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mContainerVp = null;
  }
}
