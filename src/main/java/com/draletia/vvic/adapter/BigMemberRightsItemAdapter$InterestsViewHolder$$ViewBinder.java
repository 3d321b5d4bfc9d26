/*
 * Binds the icon, lock label, title and message views of one rights item to InterestsViewHolder
 * fields, and nulls them on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BigMemberRightsItemAdapter$InterestsViewHolder$$ViewBinder<T extends BigMemberRightsItemAdapter.InterestsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_tag must be an ImageView and the other three ids TextViews; a missing id or a mismatched
    // type makes findRequiredView or castView fail, naming the field.
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  @Override
  public void unbind(T target) {
    target.ivTag = null;
    target.tvLock = null;
    target.tvTitle = null;
    target.tvMessage = null;
  }
}
