/*
 * Fills the six view fields of a notice row holder from its row layout and clears them again. bind
 * looks up each ID in the source through ButterKnife's Finder, casts the view to the field's type
 * and stores it. A missing or mistyped view fails with an error naming the field. unbind nulls
 * every field so the holder drops its view references.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NoticeCenterMsgAdapter$NoticeHolder$$ViewBinder<T extends NoticeCenterMsgAdapter.NoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_icon_name, "field 'tvIconName'");
    target.tvIconName = finder.castView(view, R.id.tv_icon_name, "field 'tvIconName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    // These are the same six fields bind set, so the views must not be used through the holder
    // after this.
    target.ivIcon = null;
    target.tvIconName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvCount = null;
  }
}
