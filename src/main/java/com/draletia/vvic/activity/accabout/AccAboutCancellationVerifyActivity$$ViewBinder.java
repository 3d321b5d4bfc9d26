/*
 * Connects AccAboutCancellationVerifyActivity's @Bind fields and its @OnClick handler to views
 * found in the given source. bind looks up each id and casts the view into the matching field. It
 * also gives the cancel view and the send-SMS button debounced listeners, and both call
 * onViewClick, which tells them apart by view id. unbind later sets the six fields back to null.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AccAboutCancellationVerifyActivity$$ViewBinder<T extends AccAboutCancellationVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_verify_type, "field 'mVerifyTypeTv'");
    target.mVerifyTypeTv = finder.castView(view, R.id.tv_verify_type, "field 'mVerifyTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_verify_date, "field 'mVerifyDataTv'");
    target.mVerifyDataTv = finder.castView(view, R.id.tv_verify_date, "field 'mVerifyDataTv'");
    view = finder.findRequiredView(source, R.id.view_sms_code, "field 'mVerifyCodeScd'");
    target.mVerifyCodeScd = finder.castView(view, R.id.view_sms_code, "field 'mVerifyCodeScd'");
    view = finder.findRequiredView(source, R.id.tv_now_cancellation, "field 'mNowCancellation' and method 'onViewClick'");
    target.mNowCancellation = finder.castView(view, R.id.tv_now_cancellation, "field 'mNowCancellation'");
    // DebouncingOnClickListener ignores extra clicks that arrive before the next main-loop pass,
    // so a quick double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_sms, "field 'mSendSmsBtn' and method 'onViewClick'");
    target.mSendSmsBtn = finder.castView(view, R.id.btn_send_sms, "field 'mSendSmsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.mTitleBar = null;
    target.mVerifyTypeTv = null;
    target.mVerifyDataTv = null;
    target.mVerifyCodeScd = null;
    target.mNowCancellation = null;
    target.mSendSmsBtn = null;
  }
}
