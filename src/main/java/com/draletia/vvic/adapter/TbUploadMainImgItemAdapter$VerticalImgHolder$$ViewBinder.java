/*
 * Fills the view fields of a VerticalImgHolder from a layout and clears them again. It follows the
 * same pattern as the main-image binder: each id is looked up with findRequiredView and cast to
 * its field's type. This row has no up, down or info views, so only eight fields are bound, and
 * unbind() sets those same eight to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadMainImgItemAdapter$VerticalImgHolder$$ViewBinder<T extends TbUploadMainImgItemAdapter.VerticalImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The variable is reused for each lookup. Every view is stored in its field before the next
    // lookup replaces it.
    View view;
    // A missing id throws here, with a message naming the field. The vertical row layout must
    // contain all eight ids.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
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
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.tv_empty, "field 'mEmptyTv'");
  }

  /**
   * Sets to null the same eight fields that bind() filled.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mChangeLayout = null;
    target.mChangeTv = null;
    target.mChangeIv = null;
    target.mDeleteLayout = null;
    target.mDeleteTv = null;
    target.mDeleteIv = null;
    target.mEmptyTv = null;
  }
}
