/*
 * Screen where the user enters a new mobile number, a server-issued image code and an SMS code to
 * replace the number. initView binds views and injects oldMobile/oldSmsCode from the launch
 * Intent, and initData, which uses those bound views, builds the countdown and fetches the first
 * image code. The SMS button passes only if the typed image code matches the field authCode, which
 * requestAuthCode keeps up to date. Submit opens a confirmation dialog, and only its confirm
 * button calls changeMobile. On success the app logs out, posts a tab-switch event and opens
 * MainActivity.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LogoutHelper;
import com.draletia.vvic.entity.ChangeMobileEntity;
import com.draletia.vvic.mvp.presenter.ChangeMobilePresenter4;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * <p>描述：验证新手机号页面</p>
 */
@Route(path = "/app/VerifyNewMobileActivity")
public class VerifyNewMobileActivity extends AppModuleActivity implements View
        .OnFocusChangeListener, View.OnClickListener {
    /**
     * Filled by the generated ViewBinder from these ids when ButterKnife.bind runs in initView.
     */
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
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * 按钮90s倒计时
     */
    private ButtonCountDownTimer countDownTimer;
    /**
     * Text of the image code last returned by the server. onClick compares the typed code against
     * it ignoring case, and it stays null until the first successful fetch.
     */
    private String authCode;

    /**
     * Injected from the Intent extra "oldMobile" in initView, and sent unchanged as the old-number
     * credential in changeMobile.
     */
    @Autowired
    String oldMobile;
    /**
     * Injected from the Intent extra "oldSmsCode", and passed with oldMobile to changeMobile.
     */
    @Autowired
    String oldSmsCode;

    /**
     * Built lazily by showChangeMobileDialog and reset to null whenever a dialog button dismisses
     * it, so each submit builds a dialog holding that submit's number and code.
     */
    private CustomDialog changeMobileDialog;
    /**
     * Pixel size and colour for drawing the image code. They are set in initData before the first
     * requestAuthCode so that setCode never sees zeros.
     */
    private int authCodeWidth, authCodeHeight, authCodeTextColor;

    @Override
    protected void initData() {
        // Runs 90 * 1000 = 90000 ms with a tick every 1000 ms and is bound to mSmsCodeBtn with its
        // idle and sent labels.
        countDownTimer = new ButtonCountDownTimer(90 * 1000,
                1000, mSmsCodeBtn, getString(R.string.sign_up_get_sms_code),
                getString(R.string.sign_up_sms_code_send));
        mSmsCodeBtn.setEnabled(true);
        mSmsCodeBtn.setText(getString(R.string.sign_up_get_sms_code));

        // 74 x 32 dp are converted to pixels for this screen's density, and 0xffffffff is opaque
        // white in ARGB.
        authCodeWidth = DensityUtils.dp2px(this, 74.0f);
        authCodeHeight = DensityUtils.dp2px(this, 32.0f);
        authCodeTextColor = 0xffffffff;
        // Until this request succeeds, authCode is null and equalsIgnoreCase(null) is false. Any
        // SMS-button tap before then is rejected and triggers another fetch.
        requestAuthCode();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.verify_new_mobile));
        return 1;
    }

    @OnClick({R.id.iv_username_clear, R.id.iv_code_clear})
    public void clearImageView(View view) {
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
        setContentView(R.layout.activity_verify_new_mobile);
        // Binding must come before the listener setup below, which reads the bound fields.
        ButterKnife.bind(this);
        // Sets oldMobile and oldSmsCode from the Intent extras.
        ARouter.getInstance().inject(this);
        mPhoneEt.setOnFocusChangeListener(this);
        mSmsCodeEt.setOnFocusChangeListener(this);
        mAuthCodeEt.setOnFocusChangeListener(this);
        // Only the phone and SMS fields get watchers, so typing an image code never changes
        // whether submit is enabled.
        mPhoneEt.addTextChangedListener(new MobileTextWatcher(mPhoneEt));
        mSmsCodeEt.addTextChangedListener(new MobileTextWatcher(mSmsCodeEt));
        mSmsCodeBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // One onClick serves the SMS button, submit and the image code view, and it branches on
        // view id.
        mAuthCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked before any branch, so even refreshing the image code is blocked while offline.
        if (!NetworkUtils.isNetworkAvailable(VerifyNewMobileActivity.this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        String phone = mPhoneEt.getText().toString().trim();
        // This local authCode holds the typed text and shadows the field, which is reached below
        // as this.authCode.
        String authCode = mAuthCodeEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_sms_code://获取手机验证码
                //验证手机号码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.sign_up_phone_empty));
                    return;
                }
                if (!DensityUtils.isMobile(phone)) {
                    ToastUtils.showToast(getString(R.string.sign_up_phone_error));
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showToast("请输入正确的验证码");
                    return;
                }
                // With server code "aB3d", typing "AB3D" passes. Typing "AB3E" clears the box and
                // fetches a new image, so the next attempt is checked against a fresh code.
                if (!authCode.equalsIgnoreCase(this.authCode)) {
                    ToastUtils.showToast(getString(R.string.login_auth_code_error));
                    mAuthCodeEt.setText("");
                    requestAuthCode();
                    return;
                }
                // The countdown starts before the request is sent, and requestSmsCode's error path
                // calls its onFinish directly.
                countDownTimer.start();
                // The phone goes in as userName with request code 2, a null mobile and the typed
                // image code.
                requestSmsCode(phone, 2, null, authCode);
                break;
            case R.id.btn_submit://提交
                // Only the phone format is checked here. The SMS code just has to be non-empty,
                // which updateSubmitButton enforces by disabling this button.
                if (!DensityUtils.isMobile(phone)) {
                    ToastUtils.showToast(getString(R.string.sign_up_phone_error));
                    return;
                }
                String smsCode = mSmsCodeEt.getText().toString().trim();
                // Nothing is sent yet, because the network call happens only from the dialog's
                // confirm button.
                showChangeMobileDialog(phone, smsCode);
                break;
            case R.id.iv_auth_code:
                // A tap on the image replaces both the picture and the stored authCode.
                requestAuthCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused field shows only its own underline, and the other two are hidden. A clear
        // icon appears only while its field is focused and has non-blank text, and it hides when
        // that field loses focus.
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
                if (hasFocus) {
                    mPhoneView.setVisibility(View.GONE);
                    mSmsCodeView.setVisibility(View.GONE);
                    // Losing focus here changes nothing, because the field that gains focus hides
                    // this underline through its own branch.
                    mAuthCodeLineView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a field's clear icon and the submit button in step with its text. editText records
     * which of the two fields this watcher serves.
     */
    private class MobileTextWatcher implements TextWatcher {

        private EditText editText;

        public MobileTextWatcher(EditText editText) {
            super();
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text disables submit directly, since either field being empty is enough.
            // Whitespace-only text takes the else branch, where updateSubmitButton trims it and
            // also disables submit.
            if (TextUtils.isEmpty(s.toString())) {
                mSubmitBtn.setEnabled(false);
                if (editText == mPhoneEt) {
                    mUserNameClearIv.setVisibility(View.GONE);
                } else if (editText == mSmsCodeEt) {
                    mCodeClearIv.setVisibility(View.GONE);
                }
            } else {
                // The icon is shown only while the field has focus, so a text change on an
                // unfocused field leaves it hidden.
                if (editText == mPhoneEt && mPhoneEt.isFocused()) {
                    mUserNameClearIv.setVisibility(View.VISIBLE);
                } else if (editText == mSmsCodeEt && mSmsCodeEt.isFocused()) {
                    mCodeClearIv.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        }
    }

    /**
     * 提交新手机号
     */
    private void submitNewMobile(String newMobile, String smsCode) {
        // Builds a new presenter for each submit. changeMobile sends the injected old number and
        // SMS code together with the new pair.
        new ChangeMobilePresenter4(this, new ResultCallback<ChangeMobileEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ChangeMobileEntity entity) {
                ToastUtils.showResToast(R.string.toast_change_mobile_phone_success);
                // Logs out first, then broadcasts a TabSwitchEvent on the default EventBus and
                // starts MainActivity.
                new LogoutHelper(VerifyNewMobileActivity.this).logout();

                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                tabSwitchEvent.tabIndex = 3;
                tabSwitchEvent.action = "toLogin";
                EventBus.getDefault().post(tabSwitchEvent);
                startActivity(new Intent(VerifyNewMobileActivity.this, MainActivity.class));
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                VerifyNewMobileActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                VerifyNewMobileActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).changeMobile(oldMobile, oldSmsCode, newMobile, smsCode);
    }

    /**
     * 动态获取图形验证码
     */
    private void requestAuthCode() {
        // A fresh presenter is built per fetch. Success with an entity stores sec_code and draws
        // it, while a null entity or an error draws an empty code and keeps the previous authCode.
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onSuccess(AuthCodeEntity entity) {
                if (entity != null) {
                    VerifyNewMobileActivity.this.authCode = entity.sec_code;
                    // authCode here is the activity field just assigned, because the inner class
                    // has no local that shadows it.
                    mAuthCodeView.setCode(authCode, authCodeWidth, authCodeHeight, authCodeTextColor);
                } else {
                    mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeTextColor);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeTextColor);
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
     * 请求短信验证码
     */
    private void requestSmsCode(String userName, int request_code, String mobile, String authCode) {
        // Uses a raw ResultCallback and no loading listener. On error it also fetches a new image
        // code, so a retry needs the new one typed in.
        new SmsCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                ToastUtils.showResToast(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                requestAuthCode();
            }
        }, null).sendSmsCode(userName, request_code, mobile, authCode);
    }

    /**
     * 换绑手机提示框取消点击事件
     */
    private void onCancelClick(View view) {
        // Dismisses the dialog and drops it, so the next submit rebuilds it with the then-current
        // number and code.
        if (changeMobileDialog != null && changeMobileDialog.isShowing()) {
            changeMobileDialog.dismiss();
            changeMobileDialog = null;
        }
    }

    /**
     * 换绑手机提示框确定点击事件
     */
    private void onConfirmClick(String newMobile, String smsCode, View view) {
        // The request starts before the dialog closes, and the dialog is nulled so it is never
        // reused with stale values.
        submitNewMobile(newMobile, smsCode);
        if (changeMobileDialog != null && changeMobileDialog.isShowing()) {
            changeMobileDialog.dismiss();
            changeMobileDialog = null;
        }
    }

    /**
     * Enables submit only when both trimmed fields are non-empty. For example, a phone of "  "
     * counts as empty.
     */
    private void updateSubmitButton() {
        String phone = mPhoneEt.getText().toString().trim();
        String smsCode = mSmsCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            mSubmitBtn.setEnabled(false);
        } else {
            mSubmitBtn.setEnabled(true);
        }
    }

    /**
     * 换绑手机提示框
     */
    private void showChangeMobileDialog(String newMobile, String smsCode) {
        // The confirm lambda captures newMobile and smsCode at build time, which is why both
        // dismiss paths null the dialog.
        if (changeMobileDialog == null) {
            changeMobileDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(0xFFFFFFFF)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.dialogWidth)
                    .setText(R.id.tv_title, getString(R.string.str_change_mobile_phone))
                    .setText(R.id.tv_msg, getString(R.string.str_change_mobile_phone_message))
                    .setTextColor(R.id.btn_confirm, ContextCompat.getColor(this, R.color.main_tab_text_unselect))
                    .setTextColor(R.id.btn_cancel, ContextCompat.getColor(this, R.color.login_sms_code_btn_unable))
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_unable))
                    .setTextSize(R.id.tv_msg, 15.0f)
                    .setOnClickListener(R.id.btn_cancel, this::onCancelClick)
                    .setOnClickListener(R.id.btn_confirm, view -> onConfirmClick(newMobile, smsCode, view))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            ((LinearLayout.LayoutParams) changeMobileDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams()).setMargins(DensityUtils.dp2px(this, 12.0f), DensityUtils.dp2px(this, 4.0f), DensityUtils.dp2px(this, 12.0f), DensityUtils.dp2px(this, -5.0f));
        }
        // Shows the dialog only if it is not already on screen.
        if (changeMobileDialog != null && !changeMobileDialog.isShowing()) {
            changeMobileDialog.show();
        }
    }
}
