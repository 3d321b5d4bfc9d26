/*
 * Finds six views of ModelListActivity by id in source and stores them in its fields, casting
 * where the field has a narrower type. Any missing id makes findRequiredView throw an error that
 * names the field. No click handlers are set here, because ModelListActivity attaches its own in
 * initData. unbind nulls the same six fields.
 */
package com.draletia.vvic.activity.modelzone;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ModelListActivity$$ViewBinder<T extends ModelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Unlike the home binder, iv_back is kept as a field here, so the activity can set its
    // listener itself.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackView'");
    target.mBackView = view;
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mTitleBar = null;
    target.toolbar = null;
    target.mBackView = null;
  }
}
