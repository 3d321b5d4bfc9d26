/*
 * Binds the tip TextView of a DetailUploadTipsAdapter.Holder from its row and fails if the id is
 * absent; unbind clears that field again.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class DetailUploadTipsAdapter$Holder$$ViewBinder<T extends DetailUploadTipsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'mTipsContentTv'");
    target.mTipsContentTv = finder.castView(view, R.id.tv_tips_content, "field 'mTipsContentTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTipsContentTv = null;
  }
}
