/*
 * Binds the image-edit fragment. The main image, the indicator text and the pull-to-refresh image
 * strip are stored on the target. The move-left, move-right, replace and delete buttons are both
 * stored and given click listeners, and back and confirm get listeners only. Every listener
 * forwards to onViewClick, which tells the buttons apart by view id. unbind nulls the seven stored
 * fields and leaves the listeners on the views.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadImgEditFragment$$ViewBinder<T extends TbUploadImgEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is looked up as required, so binding fails with the quoted field or method
    // description if the layout lacks one. castView then casts the found view to the type of the
    // field it is assigned to.
    view = finder.findRequiredView(source, R.id.iv_main_img, "field 'mMainImgIv'");
    target.mMainImgIv = finder.castView(view, R.id.iv_main_img, "field 'mMainImgIv'");
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'mIndicatorIv'");
    target.mIndicatorIv = finder.castView(view, R.id.tv_indicator, "field 'mIndicatorIv'");
    view = finder.findRequiredView(source, R.id.prv_images, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.prv_images, "field 'mPullToRefreshRecyclerView'");
    // For these four buttons, the same looked-up view is both stored in a field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_move_left, "field 'mMoveLeftTv' and method 'onViewClick'");
    target.mMoveLeftTv = finder.castView(view, R.id.tv_move_left, "field 'mMoveLeftTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_move_right, "field 'mMoveRightTv' and method 'onViewClick'");
    target.mMoveRightTv = finder.castView(view, R.id.tv_move_right, "field 'mMoveRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_replace, "field 'mReplaceTv' and method 'onViewClick'");
    target.mReplaceTv = finder.castView(view, R.id.tv_replace, "field 'mReplaceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onViewClick'");
    target.mDeleteTv = finder.castView(view, R.id.tv_delete, "field 'mDeleteTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back and confirm are click targets only, and no field holds them, which is why unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMainImgIv = null;
    target.mIndicatorIv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mMoveLeftTv = null;
    target.mMoveRightTv = null;
    target.mReplaceTv = null;
    target.mDeleteTv = null;
  }
}
