/*
 * Binds CommentResultActivity's title bar, result icon, title, message and back-home views by
 * resource ID, and sends clicks on the back-home view to onViewClick; unbind clears every field it
 * bound.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class CommentResultActivity$$ViewBinder<T extends com.draletia.vvic.activity.comment.CommentResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_result_msg, "field 'mResultMsgIv'");
    target.mResultMsgIv = finder.castView(view, R.id.iv_result_msg, "field 'mResultMsgIv'");
    view = finder.findRequiredView(source, R.id.tv_result_title, "field 'mResultTitleTv'");
    target.mResultTitleTv = finder.castView(view, R.id.tv_result_title, "field 'mResultTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_result_msg, "field 'mResultMsgTv'");
    target.mResultMsgTv = finder.castView(view, R.id.tv_result_msg, "field 'mResultMsgTv'");
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'mBackHomeTv' and method 'onViewClick'");
    target.mBackHomeTv = finder.castView(view, R.id.tv_back_home, "field 'mBackHomeTv'");
    // The debouncing listener drops rapid repeat taps before passing the view on to the activity's
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls all five view fields so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mResultMsgIv = null;
    target.mResultTitleTv = null;
    target.mResultMsgTv = null;
    target.mBackHomeTv = null;
  }
}
