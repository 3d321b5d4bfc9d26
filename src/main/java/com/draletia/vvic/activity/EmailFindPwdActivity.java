/*
 * Runs the screen where a user asks for a password reset by email. It loads an image verification
 * code on start, checks the typed code and the email locally, then sends both to the server and,
 * on success, moves to the send-success screen. initView binds the layout and fields before
 * initData wires the listeners. Focus and text listeners keep the underline, the clear icon and
 * the submit button in step with the two inputs. The submit handler compares the typed code
 * against secCode, which requestAuthCode fills.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.EmailVerifyPresenter;
import toast.ToastUtils;

/**
 * @Description : 邮箱找回密码
 */
public class EmailFindPwdActivity extends AppModuleActivity implements View.OnFocusChangeListener {

    @Bind(R.id.iv_email_clear)
    ImageView mEmailClearIv;
    @Bind(R.id.et_email)
    EditText mEmailEt;

    @Bind(R.id.view_email)
    View mEmailView;
    @Bind(R.id.et_auth_code)
    EditText mAuthCodeEt;

    @Bind(R.id.view_auth_code)
    View mAuthCodeLineView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.iv_auth_code)
    AuthCodeView mAuthCodeView;

    @Bind(R.id.btn_submit)
    Button mSubmitBtn;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Pixel size and colour used for every drawing of the verification code image; they are set
     * once in initData, before the first fetch.
     */
    private int authCodeWidth;
    private int authCodeHeight;
    private int authCodeColor;
    /**
     * Code text from the latest successful fetch. It stays null until a fetch succeeds, and a
     * failed or empty fetch leaves the previous value in place.
     */
    private String secCode;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_email_find_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Runs after initView, so the bound fields are non-null here. The same ButtonClickListener
        // class serves both the submit button and the code image and tells them apart by view id.
        mEmailEt.setOnFocusChangeListener(this);
        mAuthCodeEt.setOnFocusChangeListener(this);

        mEmailEt.addTextChangedListener(new InputTextWatcher(mEmailEt));
        mAuthCodeEt.addTextChangedListener(new InputTextWatcher(mAuthCodeEt));

        mEmailClearIv.setOnClickListener(new ClearEmailClickListener());
        mSubmitBtn.setOnClickListener(new ButtonClickListener());

        mAuthCodeView.setOnClickListener(new ButtonClickListener());

        //初始化验证码信息
        authCodeWidth = DensityUtils.dp2px(this, 74.0F);
        // The sizes of 74 by 32 dp are converted to device pixels, so the code image keeps its
        // physical size across screen densities.
        authCodeHeight = DensityUtils.dp2px(this, 32.0F);
        authCodeColor = Color.WHITE;
        //第一次进行加载验证码
        requestAuthCode();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("邮箱找回密码");
        return 1;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only one of the two underline views shows at a time, following whichever field gained
        // focus. Losing focus on the code field changes nothing, while losing it on the email
        // field hides the clear icon.
        switch (v.getId()) {
            case R.id.et_email://输入邮箱，清除按钮
                if (hasFocus) {
                    mEmailView.setVisibility(View.VISIBLE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    //设置清楚按钮的可见性
                    if (!TextUtils.isEmpty(mEmailEt.getText().toString().trim())) {
                        mEmailClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mEmailClearIv.setVisibility(View.GONE);
                    }

                } else {
                    mEmailClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_auth_code: //输入验证码，切换底部横线
                if (hasFocus) {
                    mEmailView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description :  清楚邮箱点击事件
     */
    private class ClearEmailClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Emptying the field also fires InputTextWatcher, which hides the icon and disables
            // submit; focus is put back so the user can type again at once.
            mEmailEt.setText("");
            mEmailEt.requestFocus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * @Description : 点击事件
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:
                    // Checks run in a fixed order: connectivity, then the verification code, then
                    // the email format. Only input that passes all three reaches the server. Each
                    // early return records the click itself, because the tracking call at the end
                    // of onClick is skipped.
                    if (!NetworkUtils.isNetworkConnected(EmailFindPwdActivity.this)) {
                        ToastUtils.show("网络异常，请稍后重试！");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    //获取邮箱
                    String email = mEmailEt.getText().toString().trim();
                    //获取验证码
                    String authCode = mAuthCodeEt.getText().toString().trim();

                    //判断验证码是否正确
                    if (!authCode.equalsIgnoreCase(secCode)) {
                        // A mismatch, including when secCode is still null, clears the typed code
                        // and fetches a new one, so a wrong entry always brings a fresh image. The
                        // comparison ignores case: with secCode "aB3d", typing "AB3D" passes.
                        ToastUtils.show(getString(R.string.login_auth_code_error));
                        mAuthCodeEt.setText("");
                        requestAuthCode();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    //判断邮箱格式是否正确
                    if (!DensityUtils.isEmail(email)) {
                        ToastUtils.show("邮箱格式有误，请输入正确的邮箱");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    submitEmailFindPwd(email, authCode);

                    break;
                case R.id.iv_auth_code:
                    // Tapping the code image asks for a new code.
                    requestAuthCode();
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Keeps the submit button and the email clear icon in step with both fields; one instance
     * watches each field, and editText tells it which field changed.
     */
    private class InputTextWatcher implements TextWatcher {
        private EditText editText;

        public InputTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                mSubmitBtn.setEnabled(false);
                // The clear icon follows only the email field; edits to the code field never touch
                // it.
                if (editText == mEmailEt)
                    mEmailClearIv.setVisibility(View.GONE);
            } else {
                if (editText == mEmailEt) {
                    mEmailClearIv.setVisibility(View.VISIBLE);
                }
                //获取验证码
                String authCode = mAuthCodeEt.getText().toString().trim();
                String email = mEmailEt.getText().toString().trim();
                mSubmitBtn.setEnabled(!TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(email));
            }
        }
    }

    /**
     * 根据邮箱和验证码信息进行提交邮箱找回密码
     */
    private void submitEmailFindPwd(String email, String authCode) {

        // Each submit creates a new presenter. On success the send-success screen opens and this
        // one finishes; on error the server's message is shown and the screen stays open for
        // another try. Each outcome is tracked as a submit click.
        new EmailVerifyPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                //跳转到邮箱发送成功
                startActivity(new Intent(EmailFindPwdActivity.this, EmailSendSuccessActivity.class));
                finish();
                MinerixTracking.trackClick(EmailFindPwdActivity.this, "submit", "success");
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                MinerixTracking.trackClick(EmailFindPwdActivity.this, "submit", "fail");
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                EmailFindPwdActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).verifyEmailCode(email, authCode);

    }

    /**
     * 请求验证码
     */
    private void requestAuthCode() {
        // Each call fetches a new code through a fresh presenter. A non-null result is stored in
        // secCode and drawn; a null result or an error draws an empty code and leaves secCode
        // unchanged.
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onSuccess(AuthCodeEntity entity) {
                if (entity != null) {
                    secCode = entity.sec_code;
                    mAuthCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeColor);
                } else {
                    mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeColor);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeColor);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
            }
        }).requestAuthCode();
    }

}
