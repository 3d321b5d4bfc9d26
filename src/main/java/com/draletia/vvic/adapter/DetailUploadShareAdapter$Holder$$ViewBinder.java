/*
 * Wires the four views of one upload-channel row into a DetailUploadShareAdapter.Holder. bind
 * looks up each id in the source view with findRequiredView and casts it into the matching field;
 * unbind sets those same fields back to null so the holder stops holding the row's views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class DetailUploadShareAdapter$Holder$$ViewBinder<T extends DetailUploadShareAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed with each lookup so that ButterKnife's error can name the
    // field whose id is missing.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.iv_new_tips, "field 'mNewTipsIv'");
    target.mNewTipsIv = finder.castView(view, R.id.iv_new_tips, "field 'mNewTipsIv'");
    view = finder.findRequiredView(source, R.id.iv_free_tips, "field 'ivFreeTips'");
    target.ivFreeTips = finder.castView(view, R.id.iv_free_tips, "field 'ivFreeTips'");
  }

  @Override
  public void unbind(T target) {
    target.mIconIv = null;
    target.mNameTv = null;
    target.mNewTipsIv = null;
    target.ivFreeTips = null;
  }
}
