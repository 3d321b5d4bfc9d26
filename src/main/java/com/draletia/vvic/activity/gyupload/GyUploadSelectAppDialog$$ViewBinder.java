/*
 * Connects GyUploadSelectAppDialog's annotated fields to the views in its content. bind looks up
 * each ID with findRequiredView, which reports a missing view using the given field description,
 * then casts the view to the field's type and stores it. The back button gets a debouncing
 * listener that forwards taps to onViewClick. unbind sets the view fields back to null.
 */
package com.draletia.vvic.activity.gyupload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class GyUploadSelectAppDialog$$ViewBinder<T extends com.draletia.vvic.activity.gyupload.GyUploadSelectAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_app_1, "field 'clApp1'");
    target.clApp1 = finder.castView(view, R.id.cl_app_1, "field 'clApp1'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name_1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_comment_1, "field 'tvComment1'");
    target.tvComment1 = finder.castView(view, R.id.tv_comment_1, "field 'tvComment1'");
    view = finder.findRequiredView(source, R.id.tv_tips_1, "field 'tvTips1'");
    target.tvTips1 = finder.castView(view, R.id.tv_tips_1, "field 'tvTips1'");
    view = finder.findRequiredView(source, R.id.iv_select_1, "field 'ivSelect1'");
    target.ivSelect1 = finder.castView(view, R.id.iv_select_1, "field 'ivSelect1'");
    view = finder.findRequiredView(source, R.id.cl_app_2, "field 'clApp2'");
    target.clApp2 = finder.castView(view, R.id.cl_app_2, "field 'clApp2'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name_2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_comment_2, "field 'tvComment2'");
    target.tvComment2 = finder.castView(view, R.id.tv_comment_2, "field 'tvComment2'");
    view = finder.findRequiredView(source, R.id.tv_tips_2, "field 'tvTips2'");
    target.tvTips2 = finder.castView(view, R.id.tv_tips_2, "field 'tvTips2'");
    view = finder.findRequiredView(source, R.id.iv_select_2, "field 'ivSelect2'");
    target.ivSelect2 = finder.castView(view, R.id.iv_select_2, "field 'ivSelect2'");
    view = finder.findRequiredView(source, R.id.tv_remember, "field 'tvRemember'");
    target.tvRemember = finder.castView(view, R.id.tv_remember, "field 'tvRemember'");
    view = finder.findRequiredView(source, R.id.cl_dy_illegal_tips, "field 'dyIllegalTipsView'");
    // Stored as a plain View, so no cast step is needed.
    target.dyIllegalTipsView = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // The debouncing wrapper ignores further taps until the current one has been handled, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back button keeps its click listener.
    target.clApp1 = null;
    target.tvName1 = null;
    target.tvComment1 = null;
    target.tvTips1 = null;
    target.ivSelect1 = null;
    target.clApp2 = null;
    target.tvName2 = null;
    target.tvComment2 = null;
    target.tvTips2 = null;
    target.ivSelect2 = null;
    target.tvRemember = null;
    target.dyIllegalTipsView = null;
  }
}
