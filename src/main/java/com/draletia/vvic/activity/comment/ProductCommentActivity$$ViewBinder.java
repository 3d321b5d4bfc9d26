/*
 * Connects ProductCommentActivity to its layout. bind looks up four views by id, casts each one
 * into the matching activity field, and sends clicks on the submit view to onViewClick. unbind
 * clears the same four fields. findRequiredView takes a description string, which ButterKnife puts
 * in the error it raises when the id is missing from the layout.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProductCommentActivity$$ViewBinder<T extends ProductCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClick'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on submit calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the submit view.
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSubmitTv = null;
  }
}
