/*
 * Verifies a phone number by SMS, then continues to a password reset or, when isChangeMobile is
 * set, to the change-mobile step. loadAuthCode fetches an image code into authCode and draws it.
 * The SMS button checks the typed number and the typed image code against authCode, starts a
 * 90-second countdown and requests an SMS. Submit sends the number and SMS code for verification;
 * on success it opens the next screen and finishes. Focus and text listeners keep underlines,
 * clear icons and the submit button's enabled state in step with the fields. The screen also
 * closes on any FinishEvent from the default EventBus: it registers in initData and unregisters in
 * onDestroy.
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
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.MobileSmsCodePresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import toast.ToastUtils;

@Route(path = "/app/ForgetPwdActivity")
public class ForgetPwdActivity extends AppModuleActivity implements View.OnFocusChangeListener, View.OnClickListener {

    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.et_sms_code)
    EditText mSmsCodeEt;
    @Bind(R.id.view_phone)
    View mPhoneView;
    @Bind(R.id.view_sms_code)
    View mSmsCodeView;
    @Bind(R.id.btn_sms_code)
    Button mSmsCodeBtn;
    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.iv_username_clear)
    ImageView mUserNameClearIv;
    @Bind(R.id.iv_code_clear)
    ImageView mCodeClearIv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_auth_code)
    EditText mAuthCodeEt;
    @Bind(R.id.iv_auth_code)
    AuthCodeView mAuthCodeView;
    @Bind(R.id.view_auth_code)
    View mAuthCodeLineView;
    @Bind(R.id.ll_email_find_pwd)
    LinearLayout mEmailFindPwdLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Filled by ARouter injection from the intent extra of the same name and false otherwise;
     * initTitleBar, initData and onClick all branch on it, so injection must come first.
     */
    @Autowired
    boolean isChangeMobile;

    /**
     * Created in initData and driving mSmsCodeBtn; sendSmsCode's error path calls onFinish on it
     * to end a running countdown early.
     */
    private ButtonCountDownTimer countDownTimer;

    /**
     * Pixel size and colour computed once in initData and reused for every setCode call on
     * mAuthCodeView.
     */
    private int authCodeWidth;
    private int authCodeHeight;
    private int authCodeColor;
    /**
     * Last image code from the server; it stays null until a load succeeds, and
     * code.equalsIgnoreCase(null) returns false, so requesting an SMS fails until then.
     */
    private String authCode;

    // Sets the title; the returned value is the page type handed back to the base activity
    @Override
    protected int initTitleBar() {
        if (isChangeMobile) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_change_mobil));
        } else {
            mTitleBar.setCenterTextViewContent(getString(R.string.forget_pwd_title));
        }
        return 1;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Only a logged-in account gets its stored number prefilled.
        if (AccountManager.getInstance().hasToken()) {
            String mobile = AccountManager.getInstance().getMobile();
            mPhoneEt.setText(mobile);
            mPhoneEt.setSelection(mobile.length());
            // In change-mobile mode the field shows masked text such as "138****5678", so onClick
            // reads the real number from AccountManager instead of the field.
            if(isChangeMobile){
                mPhoneEt.setEnabled(false);
                String newMobile = maskPhone(mobile);
                mPhoneEt.setText(newMobile);
            }else{
                // A non-empty stored number locks the field, so the reset targets the account's
                // own number.
                if(!TextUtils.isEmpty(mobile)){
                    mPhoneEt.setEnabled(false);
                }
            }
        }
        if(isChangeMobile){
            mEmailFindPwdLayout.setVisibility(View.GONE);
        }

        // 90 * 1000 = 90,000 ms in total, ticking every 1,000 ms, with the button and its two
        // label strings.
        countDownTimer = new ButtonCountDownTimer(90 * 1000, 1000, mSmsCodeBtn, getString(R.string.sign_up_get_sms_code),
                getString(R.string.sign_up_sms_code_send));

        mSmsCodeBtn.setEnabled(true);
        mSmsCodeBtn.setText(getString(R.string.sign_up_get_sms_code));

        // Sizes are given in dp and converted to pixels once for the captcha image.
        authCodeWidth = DensityUtils.dp2px(this, 74.0F);
        authCodeHeight = DensityUtils.dp2px(this, 32.0F);
        authCodeColor = Color.WHITE;
        // The first image code is fetched as the screen starts, so the SMS button can be used
        // without tapping the image.
        loadAuthCode();
    }

    @OnClick({R.id.iv_username_clear, R.id.iv_code_clear})
    public void clearImageView(View view) {
        // Shared by both clear icons: the clicked view's id picks the field to empty and refocus,
        // and the emptied field's text watcher then hides its icon and disables submit.
        switch (view.getId()) {
            case R.id.iv_username_clear:
                mPhoneEt.setText("");
                mPhoneEt.requestFocus();
                break;
            case R.id.iv_code_clear:
                mSmsCodeEt.setText("");
                mSmsCodeEt.requestFocus();
                break;
        }
    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_forget_pwd);
        // Views must be bound before any listener is attached below, because the fields are null
        // until then.
        ButterKnife.bind(this);
        // Populates isChangeMobile from the intent extras.
        ARouter.getInstance().inject(this);

        mPhoneEt.setOnFocusChangeListener(this);
        mSmsCodeEt.setOnFocusChangeListener(this);
        mAuthCodeEt.setOnFocusChangeListener(this);

        // Only the phone and SMS fields are watched, so the image-code field has no effect on the
        // submit button's enabled state.
        mPhoneEt.addTextChangedListener(new InputTextWatcher(mPhoneEt));
        mSmsCodeEt.addTextChangedListener(new InputTextWatcher(mSmsCodeEt));
        // The activity is the single click listener for four views, and onClick dispatches on the
        // view id.
        mSmsCodeBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mAuthCodeView.setOnClickListener(this);
        mEmailFindPwdLayout.setOnClickListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused field shows only its own underline; a clear icon appears only if that field
        // holds text after trimming, and it hides when focus leaves.
        switch (v.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    mPhoneView.setVisibility(View.VISIBLE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                        mUserNameClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mUserNameClearIv.setVisibility(View.GONE);
                    }
                } else {
                    mUserNameClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_sms_code:
                if (hasFocus) {
                    mPhoneView.setVisibility(View.GONE);
                    mSmsCodeView.setVisibility(View.VISIBLE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mSmsCodeEt.getText().toString().trim())) {
                        mCodeClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mCodeClearIv.setVisibility(View.GONE);
                    }
                } else {
                    mCodeClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_auth_code:
                // The image-code field has no clear icon, and losing its focus changes nothing
                // here.
                if (hasFocus){
                    mPhoneView.setVisibility(View.GONE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The network check covers all four clickable views, including the captcha refresh and the
        // email link, and each early return records the click itself because the tracking call at
        // the end is skipped.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showText("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String mobile = mPhoneEt.getText().toString().trim();
        // The field may hold masked text in this mode, so the stored number is used instead.
        if(isChangeMobile){
           mobile = AccountManager.getInstance().getMobile();
        }
        // This is the typed image code; it is read for every click but used only by the SMS
        // branch.
        String code = mAuthCodeEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_sms_code:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showText(getString(R.string.sign_up_phone_empty));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!DensityUtils.isMobileNumber(mobile)) {
                    ToastUtils.showText(getString(R.string.sign_up_phone_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showRes(R.string.sign_up_sms_code_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The comparison ignores case, so typed "ab3k" matches "AB3K". A mismatch clears
                // the input and loads a new image, so each wrong guess needs a fresh code.
                if(!code.equalsIgnoreCase(authCode)){
                    ToastUtils.showText(getString(R.string.login_auth_code_error));
                    mAuthCodeEt.setText("");
                    loadAuthCode();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The countdown starts before the request returns; the error callback in
                // sendSmsCode resets it.
                countDownTimer.start();
                sendSmsCode(mobile, 2, null, code);
                break;
            case R.id.btn_submit:
				// Only the number's format is checked here. The text watcher disables the button
				// whenever a field empties, and updateSubmitButton enables it only when both
				// trimmed fields hold text.
				if (!DensityUtils.isMobileNumber(mobile)) {
                    ToastUtils.showText(getString(R.string.sign_up_phone_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
                String smsCode = mSmsCodeEt.getText().toString().trim();
                verifySmsCode(mobile, smsCode);
                break;
            case R.id.iv_auth_code:
                loadAuthCode();
                break;
            case R.id.ll_email_find_pwd:
                startActivity(new Intent(this, EmailFindPwdActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A new presenter is built for each request, with no loading listener. On error the message is
     * shown, the countdown is ended and a new image code is loaded, so the next try needs a fresh
     * code.
     */
    private void sendSmsCode(String mobile, int type, String appKey, String code) {
        new SmsCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showRes(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                loadAuthCode();
            }
        }, null).sendSmsCode(mobile, type, appKey, code);
    }

    /**
     * On success, change-mobile mode routes to "/app/VerifyNewMobileActivity" with the old number
     * and SMS code as extras, and otherwise ResetPwdActivity.launch is called. Either way this
     * screen then finishes; on error it only shows the message and stays open.
     */
    private void verifySmsCode(final String mobile, final String smsCode) {
        new MobileSmsCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // 验证验证码成功
                if(isChangeMobile){
                    ARouter.getInstance()
                            .build("/app/VerifyNewMobileActivity")
                            .withString("oldMobile", mobile)
                            .withString("oldSmsCode", smsCode)
                            .navigation();
                }else{
                    ResetPwdActivity.launch(ForgetPwdActivity.this, mobile, smsCode, false);
                }
                finish();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ForgetPwdActivity.this.showLoading(ForgetPwdActivity.this.getString(R.string.loading_dialog_loading),
                        true);
            }
        }).submitSmsCode(mobile, smsCode);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData and runs before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Any non-null FinishEvent posted on the default bus closes this screen.
        if (event != null) {
            finish();
        }
    }

    /**
     * A new presenter is built for each call. On success authCode takes sec_code and the image is
     * redrawn. Null data or an error draws an empty image but leaves authCode unchanged, so the
     * SMS button still compares against the previously loaded code.
     */
    private void loadAuthCode() {
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onSuccess(AuthCodeEntity data) {
                if (data != null) {
                    authCode = data.sec_code;
                    mAuthCodeView.setCode(authCode, authCodeWidth, authCodeHeight, authCodeColor);
                } else {
                    mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeColor);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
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

    /**
     * Keeps the first three characters and everything from index 7 on: "13812345678" becomes "138"
     * + "****" + "5678". Input shorter than seven characters makes substring throw.
     */
    private static String maskPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * One instance per watched field; it compares editText by identity to know which clear icon to
     * toggle.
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
        public void afterTextChanged(Editable s) {
            // The raw text is tested untrimmed here, so whitespace-only text takes the non-empty
            // branch, where updateSubmitButton trims it and keeps submit disabled.
            if (TextUtils.isEmpty(s.toString())) {
                mSubmitBtn.setEnabled(false);
                if (editText == mPhoneEt) {
                    mUserNameClearIv.setVisibility(View.GONE);
                } else if (editText == mSmsCodeEt) {
                    mCodeClearIv.setVisibility(View.GONE);
                }
            } else {
                // The clear icon is shown only while its field is focused, matching onFocusChange.
                if (editText == mPhoneEt && mPhoneEt.isFocused()) {
                    mUserNameClearIv.setVisibility(View.VISIBLE);
                } else if (editText == mSmsCodeEt && mSmsCodeEt.isFocused()) {
                    mCodeClearIv.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        }
    }

    private void updateSubmitButton() {
        String phone = mPhoneEt.getText().toString().trim();
        String smsCode = mSmsCodeEt.getText().toString().trim();
        // For example, phone "13812345678" with SMS code "   " trims to an empty code, so the
        // button stays disabled.
        mSubmitBtn.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode));
    }
}
