/*
 * Connects the platform row's name text and select-tag image to the holder: bind finds each id in
 * the source, casts it and stores it, and unbind clears both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PlatformPopAdapter$PlatformViewHolder$$ViewBinder<T extends PlatformPopAdapter.PlatformViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description; the field is not
    // left null.
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    view = finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'");
    target.ivSelectTag = finder.castView(view, R.id.iv_select_tag, "field 'ivSelectTag'");
  }

  @Override
  public void unbind(T target) {
    target.tvPlatformName = null;
    target.ivSelectTag = null;
  }
}
