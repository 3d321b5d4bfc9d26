/*
 * Binds the discount screen's title bar, header, toolbar, tab row and pager into DiscountActivity
 * fields by resource id, and sets them to null again in unbind.
 */
package com.draletia.vvic.activity.onsale;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and a missing id raises an error that names the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.dis_title_view, "field 'mTopTitleView'");
    // The header field is a plain View, so it is assigned without castView.
    target.mTopTitleView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabView, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tabView, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.dis_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.dis_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTopTitleView = null;
    target.toolbar = null;
    target.mTabView = null;
    target.mViewPager = null;
  }
}
