/*
 * Binds the reset-password screen's views into a ResetPwdActivity and sends their events to its
 * methods. bind looks up each view by id with findRequiredView, casts it to the field's type, and
 * attaches listeners. Click listeners are DebouncingOnClickListener instances that call the
 * target's handler. Checked-change listeners call the target first and then report the view to
 * SensorsDataAutoTrackHelper. The confirm-field eye checkbox and clear icon get listeners but no
 * fields, so unbind clears only the seven fields. bind must run before any target code reads those
 * fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field, so a lookup failure says which binding could not
    // find its view.
    target.mPwdEt = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'mPwdEt'"), R.id.et_pwd, "field 'mPwdEt'");
    target.mPwdConfirmEt = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'mPwdConfirmEt'"), R.id.et_pwd_confirm, "field 'mPwdConfirmEt'");
    target.mPwdView = finder.findRequiredView(source, R.id.view_pwd, "field 'mPwdView'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'mResetBtn' and method 'reset'");
    target.mResetBtn = finder.castView(view, R.id.btn_reset, "field 'mResetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd_clear, "field 'mPwdClearIv' and method 'clear'");
    target.mPwdClearIv = finder.castView(view, R.id.iv_pwd_clear, "field 'mPwdClearIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_pwd_eye, "field 'mPwdEyeCb' and method 'changePwdState'");
    target.mPwdEyeCb = finder.castView(view, R.id.cb_pwd_eye, "field 'mPwdEyeCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changePwdState(p0, p1);
        // Tracking runs after the input type has already been switched by changePwdState.
        SensorsDataAutoTrackHelper.trackViewOnClick(p0);
      }
    });
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // This checkbox is bound only for its listener. No field holds it, and unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.cb_pwd_eye_confirm, "method 'changePwdConfirmState'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changePwdConfirmState(p0, p1);
        SensorsDataAutoTrackHelper.trackViewOnClick(p0);
      }
    });
    // The confirm clear icon is likewise only a click target and is never stored on the activity.
    view = finder.findRequiredView(source, R.id.iv_pwd_clear_confirm, "method 'confrimClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confrimClear(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. Listeners stay attached to the views and keep their
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.mPwdEt = null;
    target.mPwdConfirmEt = null;
    target.mPwdView = null;
    target.mResetBtn = null;
    target.mPwdClearIv = null;
    target.mPwdEyeCb = null;
    target.mTitleBar = null;
  }
}
