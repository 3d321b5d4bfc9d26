/*
 * Looks up the pull-to-refresh list and the title bar of ImageSelectorActivity by view id and
 * assigns them to its fields. findRequiredView fails if either view is missing from the layout.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ImageSelectorActivity$$ViewBinder<T extends ImageSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_image_selector, "field 'mPullRecyclerView'");
    target.mPullRecyclerView = finder.<PullToRefreshRecyclerView>castView(view, R.id.rv_image_selector, "field 'mPullRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mPullRecyclerView = null;
    target.mTitleBar = null;
  }
}
