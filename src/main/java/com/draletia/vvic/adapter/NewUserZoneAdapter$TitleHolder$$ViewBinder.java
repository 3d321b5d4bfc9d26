/*
 * Looks up the four views of a title row by their resource ids and stores them in the holder's
 * fields, and unbind clears those same fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneAdapter$TitleHolder$$ViewBinder<T extends NewUserZoneAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the bound view. The quoted field name
    // goes into that failure message, and castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'mTitleBgIv'");
    target.mTitleBgIv = finder.castView(view, R.id.iv_title_bg, "field 'mTitleBgIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'mTitleContentTv'");
    target.mTitleContentTv = finder.castView(view, R.id.tv_title_content, "field 'mTitleContentTv'");
    view = finder.findRequiredView(source, R.id.iv_content_explain, "field 'mContentExplainIv'");
    target.mContentExplainIv = finder.castView(view, R.id.iv_content_explain, "field 'mContentExplainIv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBgIv = null;
    target.mTitleTv = null;
    target.mTitleContentTv = null;
    target.mContentExplainIv = null;
  }
}
