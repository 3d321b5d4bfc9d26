/*
 * Copies the views of an EmailFindPwdActivity layout into the activity's bound fields and clears
 * them again. bind finds each view by id in the source and casts it to the field's declared type.
 * unbind sets the same nine fields back to null, so both methods must stay in step with the
 * activity's @Bind fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class EmailFindPwdActivity$$ViewBinder<T extends com.draletia.vvic.activity.EmailFindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife fails the bind when the id is absent and uses the
    // quoted field name in its message.
    view = finder.findRequiredView(source, R.id.iv_email_clear, "field 'mEmailClearIv'");
    target.mEmailClearIv = finder.castView(view, R.id.iv_email_clear, "field 'mEmailClearIv'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEmailEt'");
    target.mEmailEt = finder.castView(view, R.id.et_email, "field 'mEmailEt'");
    view = finder.findRequiredView(source, R.id.view_email, "field 'mEmailView'");
    // Fields declared as plain View take the found view directly, with no cast.
    target.mEmailView = view;
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeEt'");
    target.mAuthCodeEt = finder.castView(view, R.id.et_auth_code, "field 'mAuthCodeEt'");
    view = finder.findRequiredView(source, R.id.view_auth_code, "field 'mAuthCodeLineView'");
    target.mAuthCodeLineView = view;
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.iv_auth_code, "field 'mAuthCodeView'");
    target.mAuthCodeView = finder.castView(view, R.id.iv_auth_code, "field 'mAuthCodeView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views; any field added to bind
    // needs a matching line here.
    target.mEmailClearIv = null;
    target.mEmailEt = null;
    target.mEmailView = null;
    target.mAuthCodeEt = null;
    target.mAuthCodeLineView = null;
    target.mVVICStateView = null;
    target.mAuthCodeView = null;
    target.mSubmitBtn = null;
    target.mTitleBar = null;
  }
}
