/*
 * Binds the image, name and item-layout fields of FastDeliveryCategoryItemAdapter.Holder to views
 * found by id inside the holder's item view, and nulls them in unbind. The Holder constructor
 * calls bind before it resizes the image and sets the click listener, both of which use these
 * fields.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FastDeliveryCategoryItemAdapter$Holder$$ViewBinder<T extends FastDeliveryCategoryItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mNameTv = null;
    target.mItemLayout = null;
  }
}
