/*
 * Connects an UploadImageActivity to its inflated layout. bind looks up four required views by id,
 * casts each into the matching activity field, and wires a debounced click on the close view to
 * close(). unbind clears those four fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class UploadImageActivity$$ViewBinder<T extends com.draletia.vvic.activity.UploadImageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so each of these
    // ids must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBgIv'");
    target.mBgIv = finder.castView(view, R.id.iv_bg, "field 'mBgIv'");
    view = finder.findRequiredView(source, R.id.view_uploading, "field 'mUploadingView'");
    target.mUploadingView = finder.castView(view, R.id.view_uploading, "field 'mUploadingView'");
    view = finder.findRequiredView(source, R.id.tv_upload_text, "field 'mUploadTextTv'");
    target.mUploadTextTv = finder.castView(view, R.id.tv_upload_text, "field 'mUploadTextTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_btn, "field 'mUploadBtnTv'");
    target.mUploadBtnTv = finder.castView(view, R.id.tv_upload_btn, "field 'mUploadBtnTv'");
    view = finder.findRequiredView(source, R.id.view_close, "method 'close'");
    // The debouncing listener drops rapid repeat taps, so close() runs once per burst. unbind
    // leaves this listener in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBgIv = null;
    target.mUploadingView = null;
    target.mUploadTextTv = null;
    target.mUploadBtnTv = null;
  }
}
