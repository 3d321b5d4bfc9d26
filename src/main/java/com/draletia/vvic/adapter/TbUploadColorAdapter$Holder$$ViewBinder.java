/*
 * Finds six views of a color row by id: the name text, the image, the select-image and reset-image
 * layouts, the check text and the empty-image text. It stores each view in the matching holder
 * field, cast to that field's type. unbind sets every field back to null, so the holder no longer
 * refers to the views. Each lookup is required, so the row layout must contain all six ids.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadColorAdapter$Holder$$ViewBinder<T extends TbUploadColorAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in field order, and each description string names the field in the error
   * raised for a missing or mistyped view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_color_name, "field 'mColorNameTv'");
    target.mColorNameTv = finder.castView(view, R.id.tv_color_name, "field 'mColorNameTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.ll_select_img, "field 'mSelectImgLayout'");
    target.mSelectImgLayout = finder.castView(view, R.id.ll_select_img, "field 'mSelectImgLayout'");
    view = finder.findRequiredView(source, R.id.ll_reset_img, "field 'mResetImgLayout'");
    target.mResetImgLayout = finder.castView(view, R.id.ll_reset_img, "field 'mResetImgLayout'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mCheckTv'");
    target.mCheckTv = finder.castView(view, R.id.tv_check, "field 'mCheckTv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.tv_empty, "field 'mEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    target.mColorNameTv = null;
    target.mImgIv = null;
    target.mSelectImgLayout = null;
    target.mResetImgLayout = null;
    target.mCheckTv = null;
    target.mEmptyTv = null;
  }
}
