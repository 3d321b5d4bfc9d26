/*
 * Wires the views of ChangeMobileActivity's layout into its annotated fields and listeners, and
 * releases those fields again. bind has to run after the activity's content view is set, because
 * every lookup goes through findRequiredView on the given source, which fails when an id is
 * missing. unbind sets each bound field back to null, while the listeners attached in bind stay on
 * their views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

public class ChangeMobileActivity$$ViewBinder<T extends ChangeMobileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Shared holder for the views that need both a field and a listener, so each of them is
        // looked up only once.
        View view;
        // Each line finds the view by id, casts it to the field's declared type and stores it. The
        // quoted description names the field in the failure message if the view is missing or has
        // the wrong type.
        target.mOldMobileTv = finder.castView(finder.findRequiredView(source, R.id.tv_old_mobile, "field 'mOldMobileTv'"), R.id.tv_old_mobile, "field 'mOldMobileTv'");
        target.mPhoneEt = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'"), R.id.et_phone, "field 'mPhoneEt'");
        target.mPwdEt = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'mPwdEt'"), R.id.et_pwd, "field 'mPwdEt'");
        target.mSmsCodeEt = finder.castView(finder.findRequiredView(source, R.id.et_sms_code, "field 'mSmsCodeEt'"), R.id.et_sms_code, "field 'mSmsCodeEt'");
        target.mAuthCodeEt = finder.castView(finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeEt'"), R.id.et_auth_code, "field 'mAuthCodeEt'");
        // These four fields are declared as plain View, so they are stored without a cast.
        target.mPhoneView = finder.findRequiredView(source, R.id.view_phone, "field 'mPhoneView'");
        target.mPwdView = finder.findRequiredView(source, R.id.view_pwd, "field 'mPwdView'");
        target.mSmsCodeView = finder.findRequiredView(source, R.id.view_sms_code, "field 'mSmsCodeView'");
        target.mAuthCodeLineView = finder.findRequiredView(source, R.id.view_auth_code, "field 'mAuthCodeLineView'");
        target.mSmsCodeBtn = finder.castView(finder.findRequiredView(source, R.id.btn_sms_code, "field 'mSmsCodeBtn'"), R.id.btn_sms_code, "field 'mSmsCodeBtn'");
        // All three clear icons share one handler. clearImageView tells them apart by the id of
        // the clicked view, so each listener passes v on unchanged.
        view = finder.findRequiredView(source, R.id.iv_username_clear, "field 'mUserNameClearIv' and method 'clearImageView'");
        target.mUserNameClearIv = finder.castView(view, R.id.iv_username_clear, "field 'mUserNameClearIv'");
        // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearImageView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pwd_clear, "field 'mPwdClearIv' and method 'clearImageView'");
        target.mPwdClearIv = finder.castView(view, R.id.iv_pwd_clear, "field 'mPwdClearIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearImageView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_code_clear, "field 'mCodeClearIv' and method 'clearImageView'");
        target.mCodeClearIv = finder.castView(view, R.id.iv_code_clear, "field 'mCodeClearIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearImageView(v);
            }
        });
        target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mAuthCodeView = finder.castView(finder.findRequiredView(source, R.id.iv_auth_code, "field 'mAuthCodeView'"), R.id.iv_auth_code, "field 'mAuthCodeView'");
        target.mSubmitBtn = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'"), R.id.btn_submit, "field 'mSubmitBtn'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        ((CompoundButton) finder.findRequiredView(source, R.id.cb_eye, "method 'changePwdState'")).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    // The eye checkbox gets no field, only this listener. It toggles the password
                    // field through changePwdState and then reports the click to the analytics
                    // helper.
                    @SensorsDataInstrumented
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.changePwdState(button, isChecked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(button);
                    }
                });
    }

    /**
     * Clears only the field references, not the listeners installed by bind, so any later access
     * through these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.mOldMobileTv = null;
        target.mPhoneEt = null;
        target.mPwdEt = null;
        target.mSmsCodeEt = null;
        target.mAuthCodeEt = null;
        target.mPhoneView = null;
        target.mPwdView = null;
        target.mSmsCodeView = null;
        target.mAuthCodeLineView = null;
        target.mSmsCodeBtn = null;
        target.mUserNameClearIv = null;
        target.mPwdClearIv = null;
        target.mCodeClearIv = null;
        target.mVVICStateView = null;
        target.mAuthCodeView = null;
        target.mSubmitBtn = null;
        target.mTitleBar = null;
    }
}
