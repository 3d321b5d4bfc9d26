/*
 * Generated ButterKnife binder that assigns the title bar, QR image and save-image text view to
 * the invitation activity and routes clicks on the save view to onViewClick. All three lookups are
 * required, so binding fails if an id is missing. unbind clears the fields but leaves the click
 * listener on the view.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class FissionFTFInvitationActivity$$ViewBinder<T extends FissionFTFInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.tv_save_img, "field 'mSaveImgTv' and method 'onViewClick'");
    target.mSaveImgTv = finder.castView(view, R.id.tv_save_img, "field 'mSaveImgTv'");
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // leads to one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.ivQrCode = null;
    target.mSaveImgTv = null;
  }
}
