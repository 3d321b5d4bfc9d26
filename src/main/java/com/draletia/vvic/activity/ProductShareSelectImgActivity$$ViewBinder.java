/*
 * Connects the activity's layout to its fields through ButterKnife. bind looks up eight views by
 * id, casts each one to its field's type and stores it, then sets a click listener on the close
 * icon that calls closeInfo. unbind clears the eight fields again. findRequiredView fails when an
 * id is missing from the layout, and the quoted text names the field or method in that error.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProductShareSelectImgActivity$$ViewBinder<T extends ProductShareSelectImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'mInfoLayout'");
    target.mInfoLayout = finder.castView(view, R.id.rl_info, "field 'mInfoLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mShareTv'");
    target.mShareTv = finder.castView(view, R.id.tv_share, "field 'mShareTv'");
    view = finder.findRequiredView(source, R.id.cb_qr_code, "field 'mQRCodeCb'");
    target.mQRCodeCb = finder.castView(view, R.id.cb_qr_code, "field 'mQRCodeCb'");
    view = finder.findRequiredView(source, R.id.iv_down_load, "field 'mDownLoadIv'");
    target.mDownLoadIv = finder.castView(view, R.id.iv_down_load, "field 'mDownLoadIv'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mCheckLayout'");
    target.mCheckLayout = finder.castView(view, R.id.ll_check, "field 'mCheckLayout'");
    // The close icon has no field; it is looked up only so the click listener can be attached to
    // it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'closeInfo'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not call closeInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the close icon's view.
    target.mRecyclerView = null;
    target.mVVICStateView = null;
    target.mInfoLayout = null;
    target.mTitleBar = null;
    target.mShareTv = null;
    target.mQRCodeCb = null;
    target.mDownLoadIv = null;
    target.mCheckLayout = null;
  }
}
