/*
 * Binds an ExtendViewHolder's three views by id. bind looks up each required view in source and
 * assigns it to the target's field, casting the frame and the image view. unbind sets all three
 * fields back to null.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ImgSearchExtendAdapter$ExtendViewHolder$$ViewBinder<T extends ImgSearchExtendAdapter.ExtendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the item layout, and its message names
    // the field.
    view = finder.findRequiredView(source, R.id.fl_extend, "field 'flExtend'");
    target.flExtend = finder.castView(view, R.id.fl_extend, "field 'flExtend'");
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'");
    target.ivExtend = finder.castView(view, R.id.iv_extend, "field 'ivExtend'");
    view = finder.findRequiredView(source, R.id.v_select_flag, "field 'vSelectFlag'");
    target.vSelectFlag = view;
  }

  @Override
  public void unbind(T target) {
    target.flExtend = null;
    target.ivExtend = null;
    target.vSelectFlag = null;
  }
}
