/*
 * Connects a category row's icon image, name text and clickable item layout to the holder's
 * fields. bind finds each view by id in source and casts it to the field's type, failing with an
 * error that names the field if a view is missing or of another type. unbind sets all three fields
 * to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CategoryItemAdapter$Holder$$ViewBinder<T extends CategoryItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
