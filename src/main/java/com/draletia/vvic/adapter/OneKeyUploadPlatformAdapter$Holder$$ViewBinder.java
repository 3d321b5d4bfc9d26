/*
 * Fills the icon, name and item-layout fields of a platform row holder and clears them again. bind
 * finds each required view by ID in the source, casts it to the field's type and stores it,
 * failing with an error naming the field if a view is missing; unbind nulls all three.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class OneKeyUploadPlatformAdapter$Holder$$ViewBinder<T extends OneKeyUploadPlatformAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIconIv = null;
    target.mNameTv = null;
    target.mItemLayout = null;
  }
}
