/*
 * Screen for moving an account to a new mobile number, using the new number, the password, an
 * image captcha and an SMS code. start stores the current number in a static field, and initData
 * masks it for display, loads the first captcha and attaches the focus, text and click listeners.
 * The SMS button checks the number and the captcha locally, starts a countdown and requests a
 * code. Submit opens a confirmation dialog whose confirm button sends the change, and on success
 * the user is logged out and sent back to MainActivity.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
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
import com.draletia.vvic.mvp.presenter.PasswordChangePresenter;

import app.constants.ScreenMetrics;
import de.greenrobot.event.EventBus;
import toast.ToastUtils;

/**
 * 修改手机
 */
public class ChangeMobileActivity extends AppModuleActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Filled by the generated ViewBinder in initView; none of these fields can be used before
     * ButterKnife.bind runs.
     */
    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    @Bind(R.id.et_pwd)
    EditText mPwdEt;
    @Bind(R.id.et_sms_code)
    EditText mSmsCodeEt;
    @Bind(R.id.et_auth_code)
    EditText mAuthCodeEt;
    /**
     * Underline views below each input; onFocusChange shows only the line of the focused field.
     */
    @Bind(R.id.view_phone)
    View mPhoneView;
    @Bind(R.id.view_pwd)
    View mPwdView;
    @Bind(R.id.view_sms_code)
    View mSmsCodeView;
    @Bind(R.id.view_auth_code)
    View mAuthCodeLineView;

    @Bind(R.id.btn_sms_code)
    Button mSmsCodeBtn;
    /**
     * Clear icons, shown only while their field has focus and holds text; FieldTextWatcher and
     * onFocusChange keep them in step.
     */
    @Bind(R.id.iv_username_clear)
    ImageView mUserNameClearIv;
    @Bind(R.id.iv_pwd_clear)
    ImageView mPwdClearIv;
    @Bind(R.id.iv_code_clear)
    ImageView mCodeClearIv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Captcha image; clicking it fetches a new captcha through onClick.
     */
    @Bind(R.id.iv_auth_code)
    AuthCodeView mAuthCodeView;

    @Bind(R.id.btn_submit)
    Button mSubmitBtn;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_old_mobile)
    TextView mOldMobileTv;

    /**
     * Set by start before launch and read in initData for the masked label and in submitChange as
     * the number being replaced. Because it is static, it holds whatever the latest start call
     * stored.
     */
    private static String oldMobile;

    /**
     * Captcha text from the last successful requestAuthCode; the SMS button compares the typed
     * captcha with it, ignoring case.
     */
    private String authCode;
    /**
     * Captcha image size in pixels, computed once in initData from 74 by 32 dp and passed to every
     * setCode call.
     */
    private int authCodeWidth;
    private int authCodeHeight;

    private int authCodeTextColor;

    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;
    public static final int STEP_FOUR = 4;

    /**
     * Built lazily by showChangeDialog and set back to null whenever either dialog button
     * dismisses it.
     */
    private CustomDialog confirmDialog;
    private static int sourceType;

    /**
     * Created in initData, started only by a valid SMS request and finished early by sendSmsCode
     * when that request fails.
     */
    private ButtonCountDownTimer smsTimer;

    /**
     * The intent carries no extras, so the activity reads both values from the static fields set
     * here.
     */
    public static void start(Context context, String oldMobile, int sourceType) {
        ChangeMobileActivity.oldMobile = oldMobile;
        ChangeMobileActivity.sourceType = sourceType;

        context.startActivity(new Intent(context, ChangeMobileActivity.class));
    }

    /**
     * Attaches this activity as the focus listener for all four inputs and as the click listener
     * for submit, SMS and captcha. Text watchers go only on phone, password and SMS code, so the
     * captcha field's text never changes the submit state.
     */
    @Override
    protected void initData() {
        mPhoneEt.setOnFocusChangeListener(this);
        mPwdEt.setOnFocusChangeListener(this);
        mSmsCodeEt.setOnFocusChangeListener(this);
        mAuthCodeEt.setOnFocusChangeListener(this);

        mPhoneEt.addTextChangedListener(new FieldTextWatcher(mPhoneEt));
        mPwdEt.addTextChangedListener(new FieldTextWatcher(mPwdEt));
        mSmsCodeEt.addTextChangedListener(new FieldTextWatcher(mSmsCodeEt));

        mSubmitBtn.setOnClickListener(this);
        mSmsCodeBtn.setOnClickListener(this);

        mAuthCodeView.setOnClickListener(this);

        // Masks the middle of the old number: 13812345678 becomes 138****5678. A null number
        // throws at the first substring and leaves both parts empty, giving ****. A five-digit
        // number such as 12345 fails only at substring(7), giving 123****.
        String startOldMobile = "";
        String endOldMobile = "";
        try {
            startOldMobile = oldMobile.substring(0, 3);
            endOldMobile = oldMobile.substring(7);
        } catch (Exception e) { }
        mOldMobileTv.setText(startOldMobile + "****" + endOldMobile);

        // Countdown of 90 000 ms in 1 000 ms steps on the SMS button, given the idle and sent
        // texts.
        smsTimer = new ButtonCountDownTimer(90 * 1000, 1000, mSmsCodeBtn,
                getString(R.string.sign_up_get_sms_code),
                getString(R.string.sign_up_sms_code_send));
        // Puts the button in its idle, clickable state before any countdown has run.
        mSmsCodeBtn.setEnabled(true);
        mSmsCodeBtn.setText(getString(R.string.sign_up_get_sms_code));

        authCodeWidth = DensityUtils.dp2px(this, 74);
        authCodeHeight = DensityUtils.dp2px(this, 32);
        authCodeTextColor = Color.WHITE;
        // Until this first captcha arrives, authCode is null, and equalsIgnoreCase against null
        // rejects any typed captcha.
        requestAuthCode();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_change_mobile_phone));
        return 1;
    }

    /**
     * Keeps one field's clear icon and the submit button in step with that field's text; the
     * stored field tells afterTextChanged which icon to change.
     */
    private class FieldTextWatcher implements TextWatcher {

        private EditText editText;

        public FieldTextWatcher(EditText editText) {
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
            // Empty text disables submit at once, without looking at the other fields.
            if (TextUtils.isEmpty(s.toString())) {//如果内容为空的话
                mSubmitBtn.setEnabled(false);
                if (editText == mPhoneEt) mUserNameClearIv.setVisibility(View.GONE);
                else if (editText == mPwdEt) mPwdClearIv.setVisibility(View.GONE);
                else if (editText == mSmsCodeEt) mCodeClearIv.setVisibility(View.GONE);
            } else {
                // The icon appears only if this field also has focus, so text set while another
                // field is focused leaves it hidden. updateSubmitState then trims all three
                // fields, so input made only of spaces keeps submit disabled.
                if (editText == mPhoneEt && mPhoneEt.isFocused()) mUserNameClearIv.setVisibility(View.VISIBLE);
                else if (editText == mPwdEt && mPwdEt.isFocused()) mPwdClearIv.setVisibility(View.VISIBLE);
                else if (editText == mSmsCodeEt && mSmsCodeEt.isFocused()) mCodeClearIv.setVisibility(View.VISIBLE);

                updateSubmitState();
            }
        }
    }


    /**
     * 显示/隐藏密码  checkbox 的回调
     *
     * @param buttonView 选择控件
     * @param isChecked  是否钩选
     */
    @OnCheckedChanged(R.id.cb_eye)
    public void changePwdState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 显示密码
            mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 隐藏密码
            mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Setting the input type can move the cursor, so this puts it back after the last
        // character.
        mPwdEt.setSelection(mPwdEt.getText().toString().length());
    }

    @OnClick({R.id.iv_username_clear, R.id.iv_pwd_clear, R.id.iv_code_clear})
    public void clearImageView(View view) {
        // Clearing the text triggers that field's FieldTextWatcher, which hides the icon and
        // disables submit. Focus is then requested so the user can type again straight away.
        switch (view.getId()) {
            case R.id.iv_username_clear:
                mPhoneEt.setText("");
                mPhoneEt.requestFocus();
                break;
            case R.id.iv_pwd_clear:
                mPwdEt.setText("");
                mPwdEt.requestFocus();
                break;
            case R.id.iv_code_clear:
                mSmsCodeEt.setText("");
                mSmsCodeEt.requestFocus();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // An input that gains focus shows its own underline and hides the other three. When a
        // field with a clear icon loses focus, only that icon is hidden.
        switch (v.getId()) {
            case R.id.et_phone:         // 手机号码
                if (hasFocus) {
                    mPhoneView.setVisibility(View.VISIBLE);
                    mPwdView.setVisibility(View.GONE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    // Uses trimmed text, unlike afterTextChanged, so a focused field holding only
                    // spaces shows no icon.
                    if (!TextUtils.isEmpty(mPhoneEt.getText().toString().trim()))
                        mUserNameClearIv.setVisibility(View.VISIBLE);
                    else
                        mUserNameClearIv.setVisibility(View.GONE);
                } else {
                    mUserNameClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_pwd:           // 密码
                if (hasFocus) {
                    mPhoneView.setVisibility(View.GONE);
                    mPwdView.setVisibility(View.VISIBLE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mPwdEt.getText().toString().trim()))
                        mPwdClearIv.setVisibility(View.VISIBLE);
                    else
                        mPwdClearIv.setVisibility(View.GONE);
                } else {
                    mPwdClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_sms_code:      // 验证码
                if (hasFocus) {
                    mSmsCodeView.setVisibility(View.VISIBLE);
                    mPhoneView.setVisibility(View.GONE);
                    mPwdView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mSmsCodeEt.getText().toString().trim()))
                        mCodeClearIv.setVisibility(View.VISIBLE);
                    else
                        mCodeClearIv.setVisibility(View.GONE);
                } else {
                    mCodeClearIv.setVisibility(View.GONE);
                }
                break;
            // The captcha field has no clear icon, and losing focus changes nothing here.
            case R.id.et_auth_code:
                if (hasFocus) {
                    mPhoneView.setVisibility(View.GONE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mPwdView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binder looks up every
        // required view in it.
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every click, the captcha refresh included, stops here when the network is down. Each
        // early return reports the click itself, because the tracking call at the end is not
        // reached.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showText("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String phone = mPhoneEt.getText().toString().trim();
        String inputCode = mAuthCodeEt.getText().toString().trim();
        switch (v.getId()) {

            case R.id.btn_sms_code:     //sign_up 验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showRes(R.string.sign_up_phone_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showRes(R.string.sign_up_phone_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtils.showText("请输入正确的验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Checked locally, ignoring case. On a mismatch the field is cleared and a new
                // captcha is requested before returning.
                if (!inputCode.equalsIgnoreCase(authCode)) {
                    ToastUtils.showText(getString(R.string.login_auth_code_error));
                    mAuthCodeEt.setText("");
                    requestAuthCode();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The countdown starts before the server answers; sendSmsCode finishes it early if
                // the request fails.
                smsTimer.start();

                // Requests the code with type 6, a null source captcha and the typed captcha as
                // the last argument.
                sendSmsCode(phone, 6, null, inputCode);

                break;

            case R.id.iv_auth_code:
                requestAuthCode();
                break;

            case R.id.btn_submit:

                // Only the number format is checked here; password and SMS code rely on the
                // enabled state kept by updateSubmitState.
                if (!DensityUtils.isMobileNumber(phone)) {
                    ToastUtils.showRes(R.string.sign_up_phone_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                showChangeDialog(mPwdEt.getText().toString().trim(),
                        phone, mSmsCodeEt.getText().toString().trim());
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new presenter on each call. On success the returned text becomes authCode and is
     * drawn; a null entity or an error draws an empty image, and after an error authCode keeps its
     * previous value.
     */
    private void requestAuthCode()
    {

        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onSuccess(AuthCodeEntity authCodeEntity) {
                if (authCodeEntity != null) {
                    authCode = authCodeEntity.sec_code;
                    mAuthCodeView.setCode(authCode,authCodeWidth,authCodeHeight,authCodeTextColor);
                } else {
                    mAuthCodeView.setCode("",authCodeWidth,authCodeHeight,authCodeTextColor);

                }
            }

            @Override
            public void onError(ApiError2 apiCode) {
                ToastUtils.showText(apiCode.getErrorMsg());
                mAuthCodeView.setCode("",authCodeWidth,authCodeHeight,authCodeTextColor);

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
     * 发送验证码
     */
    private void sendSmsCode(String phone, int type, String secCodeFrom, String secCodeTo){
        // Success shows only a toast. Failure shows the server message, finishes the countdown
        // early and requests a new captcha.
        SmsCodePresenter presenter=new SmsCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showRes(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 apiCode) {
                ToastUtils.showText(apiCode.getErrorMsg());
                if(smsTimer!=null) smsTimer.onFinish();
                requestAuthCode();
            }
        }, null);
        presenter.sendSmsCode(phone,type,secCodeFrom,secCodeTo);
    }

    /**
     *     单击事件回调
     *
     */
    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // Dismisses and forgets the dialog so the next submit builds a new one; the null check
        // covers a click after the dialog was already cleared.
        Dialog dialog;
        if ((dialog = confirmDialog) != null && confirmDialog.isShowing()) {
            dialog.dismiss();
            confirmDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(String pwd, String newMobile, String smsCode, View view) {
        // Sends the change with the values captured when the dialog was built, then dismisses and
        // forgets the dialog.
        submitChange(pwd, newMobile, smsCode);
        Dialog dialog;
        if ((dialog = confirmDialog) != null && confirmDialog.isShowing()) {
            dialog.dismiss();
            confirmDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 手机号码 + 密码 + 验证码 都不为空时启用提交按钮
     *
     */
    private void updateSubmitState() {
        String phone = mPhoneEt.getText().toString().trim();

        String pwd = mPwdEt.getText().toString().trim();

        String code = mSmsCodeEt.getText().toString().trim();

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(code)) {

            mSubmitBtn.setEnabled(true);

        } else {

            mSubmitBtn.setEnabled(false);

        }

    }

    /**
     * 弹出 修改手机号码确认弹框
     *
     */
    private void showChangeDialog(String pwd, String newMobile, String smsCode) {
        // Built only while no dialog exists. The confirm lambda captures pwd, newMobile and
        // smsCode from this call, and a later submit sees the current input only because both
        // buttons reset confirmDialog to null. Cancel and touch-outside are turned off, so only
        // the two buttons close it. The message's layout params are cast to
        // LinearLayout.LayoutParams, which works only if its parent is a LinearLayout, and its -5
        // dp bottom margin pulls the following view upward.
        if (confirmDialog == null) {

            confirmDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.DIALOG_WIDTH)
                    .setText(R.id.tv_title, getString(R.string.str_change_mobile_phone))
                    .setText(R.id.tv_msg, getString(R.string.str_change_mobile_phone_message))
                    .setTextColor(R.id.btn_confirm, ContextCompat.getColor(this, R.color.main_tab_text_unselect))
                    .setTextColor(R.id.btn_cancel, ContextCompat.getColor(this, R.color.login_sms_code_btn_unable))
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_unable))
                    .setTextSize(R.id.tv_msg, 15.0f)
                    .setOnClickListener(R.id.btn_cancel, v -> onCancelClicked(v))
                    .setOnClickListener(R.id.btn_confirm, v -> onConfirmClicked(pwd, newMobile, smsCode, v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();

            ((LinearLayout.LayoutParams) confirmDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams())
                    .setMargins(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, -5));

        }
        // Shows the dialog only when it is not already on screen, so repeated submit clicks do not
        // call show again.
        if (confirmDialog != null && !confirmDialog.isShowing()) {

            confirmDialog.show();
        }
    }

    /**
     * Sends the password, the static old number, the new number and the SMS code.
     */
    private void submitChange(String pwd, String newMobile, String smsCode) {
        PasswordChangePresenter presenter = new PasswordChangePresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the session ends through LogoutHelper, a TabSwitchEvent with tab
                // index 3 and action toLogin goes to the default EventBus, MainActivity starts,
                // and the click is tracked as success. On error the message is shown and the click
                // is tracked as fail.
                ToastUtils.showRes(R.string.toast_change_mobile_phone_success);
                new LogoutHelper(ChangeMobileActivity.this).logout();
                // 发出跳转到登录页的事件通知
                TabSwitchEvent tabSwitchEvent=new TabSwitchEvent();
                tabSwitchEvent.tabIndex= 3;
                tabSwitchEvent.action="toLogin";
                EventBus.getDefault().post(tabSwitchEvent);
                Intent intent = new Intent(ChangeMobileActivity.this, MainActivity.class);
                startActivity(intent);
                MinerixTracking.trackClick(ChangeMobileActivity.this, "submit", "success");
            }

            @Override
            public void onError(ApiError2 apiCode) {
                ToastUtils.showText(apiCode.getErrorMsg());
                MinerixTracking.trackClick(ChangeMobileActivity.this, "submit", "fail");
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ChangeMobileActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });

        presenter.requestPasswordChange(pwd, oldMobile, newMobile, smsCode);
    }
}
