/*
 * Fills the view fields of a MainImgHolder from a layout and clears them again. bind() handles one
 * field at a time: it looks the view up by id in the source with findRequiredView, then hands it
 * to castView, which returns it as the field's type. The quoted text names the field, so a failure
 * points to it. unbind() sets the same fifteen fields to null, so a holder that is no longer used
 * keeps no views alive.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadMainImgItemAdapter$MainImgHolder$$ViewBinder<T extends TbUploadMainImgItemAdapter.MainImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary variable is reused for every lookup. The view it holds is assigned to its
    // field before the next lookup replaces it.
    View view;
    // findRequiredView throws if the id is not in the source. Every one of these ids must
    // therefore exist in the inflated row layout, or binding fails at once and the error names
    // this field.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
    target.mInfoTv = finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
    view = finder.findRequiredView(source, R.id.ll_up, "field 'mUpLayout'");
    target.mUpLayout = finder.castView(view, R.id.ll_up, "field 'mUpLayout'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'mUpTv'");
    target.mUpTv = finder.castView(view, R.id.tv_up, "field 'mUpTv'");
    view = finder.findRequiredView(source, R.id.iv_up, "field 'mUpIv'");
    target.mUpIv = finder.castView(view, R.id.iv_up, "field 'mUpIv'");
    view = finder.findRequiredView(source, R.id.ll_down, "field 'mDownLayout'");
    target.mDownLayout = finder.castView(view, R.id.ll_down, "field 'mDownLayout'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mDownTv'");
    target.mDownTv = finder.castView(view, R.id.tv_down, "field 'mDownTv'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'mDownIv'");
    target.mDownIv = finder.castView(view, R.id.iv_down, "field 'mDownIv'");
    view = finder.findRequiredView(source, R.id.ll_change, "field 'mChangeLayout'");
    target.mChangeLayout = finder.castView(view, R.id.ll_change, "field 'mChangeLayout'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChangeTv'");
    target.mChangeTv = finder.castView(view, R.id.tv_change, "field 'mChangeTv'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'mChangeIv'");
    target.mChangeIv = finder.castView(view, R.id.iv_change, "field 'mChangeIv'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mDeleteLayout'");
    target.mDeleteLayout = finder.castView(view, R.id.ll_delete, "field 'mDeleteLayout'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv'");
    target.mDeleteTv = finder.castView(view, R.id.tv_delete, "field 'mDeleteTv'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv'");
    target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
    // mEmptyTv is bound like the rest, although only its visibility is ever changed. It is still
    // required here.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.tv_empty, "field 'mEmptyTv'");
  }

  /**
   * Clears exactly the fields that bind() set. After this call the holder must not touch its views
   * until bind() runs again.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mInfoTv = null;
    target.mUpLayout = null;
    target.mUpTv = null;
    target.mUpIv = null;
    target.mDownLayout = null;
    target.mDownTv = null;
    target.mDownIv = null;
    target.mChangeLayout = null;
    target.mChangeTv = null;
    target.mChangeIv = null;
    target.mDeleteLayout = null;
    target.mDeleteTv = null;
    target.mDeleteIv = null;
    target.mEmptyTv = null;
  }
}
