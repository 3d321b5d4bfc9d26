/*
 * Binds the zoom screen's views: it finds the required R.id.iv_img view and stores it in mImgIv,
 * and makes a tap on R.id.ll_zoom call click(), which closes the screen. unbind clears only
 * mImgIv; the click listener stays on its view.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class RealAuthZoomImagActivity$$ViewBinder<T extends RealAuthZoomImagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.ll_zoom, "method 'click'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // click() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mImgIv = null;
  }
}
