/*
 * Binds the title bar and top title view of a PromotionActivity from the inflated layout by
 * resource id, and nulls both fields again on unbind.
 */
package com.draletia.vvic.activity.onsale;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class PromotionActivity$$ViewBinder<T extends PromotionActivity>
      implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, quoting the field description, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.dis_title_view, "field 'mTopTitleView'");
    target.mTopTitleView = view;
  }

  @Override
  public void unbind(final T target) {
    target.mTitleBar = null;
    target.mTopTitleView = null;
  }
}
