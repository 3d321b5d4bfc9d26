/*
 * Lets the user set a new password for a mobile number and verification code obtained earlier,
 * then submits them through ChangeMobilePresenter. launch stores the mobile number, the code and a
 * skip flag in static fields before starting the activity. initTitleBar and reset read those
 * fields later. initView binds the views and hooks a focus listener and a text watcher onto the
 * first password field, which drive the clear icon and the reset button's enabled state. reset
 * validates both fields before submitNewPassword sends the request. On success the activity
 * finishes; on error it stays open for another try.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ChangeMobileEntity;
import com.draletia.vvic.mvp.presenter.ChangeMobilePresenter;

import toast.ToastUtils;

public class ResetPwdActivity extends AppModuleActivity implements View.OnFocusChangeListener {

    @Bind(R.id.et_pwd)
    EditText       mPwdEt;
    @Bind(R.id.et_pwd_confirm)
    EditText       mPwdConfirmEt;
    @Bind(R.id.view_pwd)
    View           mPwdView;
    @Bind(R.id.btn_reset)
    Button         mResetBtn;
    @Bind(R.id.iv_pwd_clear)
    ImageView      mPwdClearIv;
    @Bind(R.id.cb_pwd_eye)
    CheckBox       mPwdEyeCb;
    @Bind(R.id.title_bar)
    TitleBar       mTitleBar;
    /**
     * These are written only by launch and read later by initTitleBar and reset. A second launch
     * overwrites them for any instance still open.
     */
    private static String  mobile;
    private static String  verifyCode;
    private static boolean showSkip;

    /**
     * The values travel through statics, not Intent extras, so starting this activity any other
     * way leaves whatever values the previous launch stored.
     */
    public static void launch(Context context, String mobile, String verifyCode, boolean showSkip) {
        ResetPwdActivity.mobile = mobile;
        ResetPwdActivity.verifyCode = verifyCode;
        ResetPwdActivity.showSkip = showSkip;
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("设置密码");
        // With showSkip set, the title bar gets a right-hand "skip" action that closes the screen
        // without submitting a password.
        if (showSkip) {
            mTitleBar.setRightTextViewContent("跳过");
            mTitleBar.setRightText(0, "跳过", Color.parseColor("#333333"));
            mTitleBar.setRightLayoutListener(this::onSkipClick);
        }
        mResetBtn.setText("设置密码");
        return 1;
    }

    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reset_pwd);
        // Binding must come before the listener setup below, because the @Bind fields are null
        // until ButterKnife.bind fills them.
        ButterKnife.bind(this);

        // Only the first password field gets the focus listener and the text watcher. The confirm
        // field affects neither the clear icon nor the button.
        mPwdEt.setOnFocusChangeListener(this);
        mPwdEt.addTextChangedListener(new PwdTextWatcher());
    }

    /**
     * Keeps the reset button enabled only while the first field has non-blank text. It shows the
     * clear icon only while that field has text and focus. For example, "   " while focused shows
     * the icon but leaves the button disabled, because the trimmed text is empty.
     */
    private class PwdTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                mResetBtn.setEnabled(false);
                mPwdClearIv.setVisibility(View.GONE);
            } else {
                // The focus check stops text changes made while the field is unfocused from
                // showing the icon.
                if (mPwdEt.isFocused()) {
                    mPwdClearIv.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(mPwdEt.getText().toString().trim())) {
                    mResetBtn.setEnabled(false);
                } else {
                    mResetBtn.setEnabled(true);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Gaining focus reveals mPwdView, and nothing here hides it again. The clear icon uses trimmed
     * text, so whitespace-only content shows no icon when focus arrives.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mPwdView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mPwdEt.getText().toString().trim())) {
                mPwdClearIv.setVisibility(View.VISIBLE);
            } else {
                mPwdClearIv.setVisibility(View.GONE);
            }
        } else {
            mPwdClearIv.setVisibility(View.GONE);
        }
    }

    /**
     * Checked shows the password as plain text and unchecked masks it again. Moving the selection
     * to the text length keeps the cursor at the end after the input type changes.
     */
    @OnCheckedChanged(R.id.cb_pwd_eye)
    public void changePwdState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPwdEt.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mPwdEt.setSelection(mPwdEt.getText().toString().length());
    }

    /**
     * This is the same toggle for the confirm field, driven by its own eye checkbox.
     */
    @OnCheckedChanged(R.id.cb_pwd_eye_confirm)
    public void changePwdConfirmState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mPwdConfirmEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPwdConfirmEt.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mPwdConfirmEt.setSelection(mPwdConfirmEt.getText().toString().length());
    }

    /**
     * Setting empty text fires PwdTextWatcher, which disables the reset button and hides the clear
     * icon.
     */
    @OnClick(R.id.iv_pwd_clear)
    public void clear(View view) {
        mPwdEt.setText("");
        mPwdEt.requestFocus();
    }

    /**
     * The confirm field has no watcher, so clearing it leaves the button state unchanged.
     */
    @OnClick(R.id.iv_pwd_clear_confirm)
    public void confrimClear(View view) {
        mPwdConfirmEt.setText("");
        mPwdConfirmEt.requestFocus();
    }

    /**
     * Checks run in order: first password length, then confirm not empty, then the two must match.
     * Each failure shows a toast and stops. Length is measured after trimming, so "abc" (3) and a
     * 21-character entry both fail, while 8 to 20 characters pass. Both values are trimmed before
     * comparison, so "password1 " matches "password1".
     */
    @OnClick(R.id.btn_reset)
    public void reset(View view) {
        DensityUtils.hideSoftInput(this);
        String newPwd = mPwdEt.getText().toString().trim();
        if (newPwd.length() < 8 || newPwd.length() > 20) {
            ToastUtils.showRes(R.string.sign_up_pwd_length_error);
            return;
        }
        String confirmPwd = mPwdConfirmEt.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.show("请确认新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // newPwd is passed for both password arguments. After the equality check it is the same as
        // confirmPwd.
        submitNewPassword(mobile, verifyCode, newPwd, newPwd);
    }

    /**
     * Builds a presenter with a result callback and a loading listener, then changeMobile sends
     * the number, code and both password values.
     */
    private void submitNewPassword(String mobile, String verifyCode, String pwd, String pwdConfirm) {
        ChangeMobilePresenter changeMobilePresenter = new ChangeMobilePresenter(this, new ResultCallback<ChangeMobileEntity>() {
            @Override
            public void onSuccess(ChangeMobileEntity data) {
                // The returned token is stored only if a token is already held. A user without one
                // stays without one after the reset.
                if (AccountManager.getInstance().hasToken()) {
                    AccountManager.getInstance().setToken(data.token);
                }
                ToastUtils.show("密码重置成功");
                finish();
            }

            @Override
            public void onError(ApiError2 error) {
                // On error the message from the server is shown and the screen stays open, so the
                // user can correct the input and retry.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ResetPwdActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        changeMobilePresenter.changeMobile(mobile, verifyCode, pwd, pwdConfirm);
    }
}
