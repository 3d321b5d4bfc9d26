/*
 * Connects ForgetPwdActivity's annotated fields to the views of its inflated layout, and undoes
 * that link. bind looks up each view by resource id, casts it to the field's type and assigns it;
 * the three underline views are kept as plain View with no cast. Both clear icons get debounced
 * click listeners that call target.clearImageView, which tells them apart by view id. unbind sets
 * every field bound here back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the description string names the
    // field, so the error says which binding failed.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'mSmsCodeEt'");
    target.mSmsCodeEt = finder.castView(view, R.id.et_sms_code, "field 'mSmsCodeEt'");
    // No cast is needed because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_phone, "field 'mPhoneView'");
    target.mPhoneView = view;
    view = finder.findRequiredView(source, R.id.view_sms_code, "field 'mSmsCodeView'");
    target.mSmsCodeView = view;
    view = finder.findRequiredView(source, R.id.btn_sms_code, "field 'mSmsCodeBtn'");
    target.mSmsCodeBtn = finder.castView(view, R.id.btn_sms_code, "field 'mSmsCodeBtn'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.iv_username_clear, "field 'mUserNameClearIv' and method 'clearImageView'");
    target.mUserNameClearIv = finder.castView(view, R.id.iv_username_clear, "field 'mUserNameClearIv'");
    // DebouncingOnClickListener ignores rapid repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImageView(p0);
      }
    });
    // Same handler as the phone clear icon; clearImageView branches on p0's id, so this icon
    // empties the SMS code field instead.
    view = finder.findRequiredView(source, R.id.iv_code_clear, "field 'mCodeClearIv' and method 'clearImageView'");
    target.mCodeClearIv = finder.castView(view, R.id.iv_code_clear, "field 'mCodeClearIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImageView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeEt'");
    target.mAuthCodeEt = finder.castView(view, R.id.et_auth_code, "field 'mAuthCodeEt'");
    view = finder.findRequiredView(source, R.id.iv_auth_code, "field 'mAuthCodeView'");
    target.mAuthCodeView = finder.castView(view, R.id.iv_auth_code, "field 'mAuthCodeView'");
    view = finder.findRequiredView(source, R.id.view_auth_code, "field 'mAuthCodeLineView'");
    target.mAuthCodeLineView = view;
    view = finder.findRequiredView(source, R.id.ll_email_find_pwd, "field 'mEmailFindPwdLayout'");
    target.mEmailFindPwdLayout = finder.castView(view, R.id.ll_email_find_pwd, "field 'mEmailFindPwdLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mPhoneEt = null;
    target.mSmsCodeEt = null;
    target.mPhoneView = null;
    target.mSmsCodeView = null;
    target.mSmsCodeBtn = null;
    target.mSubmitBtn = null;
    target.mUserNameClearIv = null;
    target.mCodeClearIv = null;
    target.mVVICStateView = null;
    target.mAuthCodeEt = null;
    target.mAuthCodeView = null;
    target.mAuthCodeLineView = null;
    target.mEmailFindPwdLayout = null;
    target.mTitleBar = null;
  }
}
