/*
 * Binds the comment-details screen's views onto its activity. It looks up the title bar, the
 * order-number and comment-state text views, the state view and the pull-to-refresh list as
 * required views in source, and casts each into the matching field on the target. unbind nulls the
 * same five fields, and no click listeners are attached here. Each lookup passes a description
 * naming its field, which is used in the error when a view is missing.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CommentDetailsActivity$$ViewBinder<T extends CommentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'mOrderCodeTv'");
    target.mOrderCodeTv = finder.castView(view, R.id.tv_order_code, "field 'mOrderCodeTv'");
    view = finder.findRequiredView(source, R.id.tv_comment_state, "field 'mCommentStateTv'");
    target.mCommentStateTv = finder.castView(view, R.id.tv_comment_state, "field 'mCommentStateTv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mOrderCodeTv = null;
    target.mCommentStateTv = null;
    target.mVVICStateView = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
