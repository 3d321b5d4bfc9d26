/*
 * Links a third-party sign-in to an existing account: the user logs in with an account and
 * password, and the returned user id is bound to the third-party identity held in the autowired
 * fields. initView binds views and fills those fields, initData wires listeners and the SMS
 * countdown, and onClick runs the login branch. On server error codes, loginByPhone can escalate
 * to requiring an image code and then an SMS code, with secCode holding the current image code for
 * the click handler and the error handlers. After login, requestBind may ask to unbind an existing
 * link before completing sign-in through LoginCompleter.
 */
package com.lorlavik.module.user.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.dialog.PrivacyPolicyDialog;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.entity.LoginErrorEntity;
import com.lorlavik.module.user.entity.ThirdLoginBindVVICEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.lorlavik.module.user.mvp.presenter.CaptchaLoginPresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.lorlavik.module.user.mvp.presenter.ThirdLoginBindPresenter;
import toast.ToastUtils;
import bi.BiPage;

/**
 * 第三方快速登录之绑定已有账号(通过账号密码登录成功后绑定)
 */
@Route(path = "/user/ThirdLoginBindAccountActivity")
@BiPage(biPageName = "otherLogin_mobilePwd")
public class ThirdLoginBindAccountActivity extends UserModuleActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    //1：微信登录，3：淘宝登录
    @Autowired
    int loginType;
    /**
     * Third-party identity and profile values filled from the intent by injection; each is passed
     * unchanged to the bind request and forwarded under the same keys when switching to the
     * phone-binding screen.
     */
    @Autowired
    String appId;
    @Autowired
    String openId;
    @Autowired
    String unionId;
    @Autowired
    String nickName;
    @Autowired
    String avatarUrl;
    @Autowired
    String account;

    private EditTextAnimView phoneInput;
    private EditTextAnimView pwdInput;
    private ImageView phoneClearIcon;
    private ImageView pwdClearIcon;
    private CheckBox seePwdCheckBox;
    private EditTextAnimView authCodeInput;
    private ImageView authCodeClearIcon;
    private EditTextAnimView smsCodeInput;
    private ImageView smsCodeClearIcon;
    private ImageView avatarImage;
    private ImageView iconImage;
    private TextView toBindPhoneText;
    private ImageView closeImage;
    private TextView agreementText;
    private Button smsCodeButton;
    RelativeLayout smsCodeLayout;
    Button loginButton;
    VVICStateView stateView;
    RelativeLayout authCodeLayout;
    AuthCodeView authCodeView;
    private TextView policyText;
    private ImageView agreementCheck;
    /**
     * Last image code received from the server; a typed code is compared with it
     * case-insensitively before login or before sending an SMS, and while it is null or empty the
     * login branch skips the image-code check.
     */
    private String secCode;
    /**
     * Counts down 60000 ms in 1000 ms ticks on the SMS button; started before the SMS request and
     * ended early by requestSmsCode when that request fails.
     */
    private ButtonCountDownTimer smsTimer;
    /**
     * Pixel size of the drawn image code, computed once in initData from 74 by 32 dp and reused
     * for every redraw.
     */
    private int authCodeWidth;
    private int authCodeHeight;
    private int bgColor;
    /**
     * Both dialog fields stop a second dialog from being built while one is showing, and are set
     * to null once a showing dialog is dismissed.
     */
    private Dialog unbindDialog;
    private Dialog errorDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.m_user_activity_third_login_bind_account);
        phoneInput = findView(R.id.av_phone);
        pwdInput = findView(R.id.av_pwd);
        phoneClearIcon = findView(R.id.iv_phone_clear);
        pwdClearIcon = findView(R.id.iv_pwd_clear);
        seePwdCheckBox = findView(R.id.cb_see_pwd);
        authCodeInput = findView(R.id.av_auth_code);
        authCodeClearIcon = findView(R.id.iv_auth_code_clear);
        smsCodeInput = findView(R.id.av_sms_code);
        smsCodeClearIcon = findView(R.id.iv_sms_code_clear);
        avatarImage = findView(R.id.iv_avatar);
        iconImage = findView(R.id.iv_icon);
        toBindPhoneText = findView(R.id.tv_to_bind_phone);
        closeImage = findView(R.id.iv_close);
        agreementText = findView(R.id.tv_agreement);
        smsCodeButton = findView(R.id.btn_sms_code);
        smsCodeLayout = findView(R.id.rl_sms_code);
        loginButton = findView(R.id.btn_login);
        stateView = findView(R.id.vvic_state_view);
        authCodeLayout = findView(R.id.rl_auth_code);
        authCodeView = findView(R.id.iv_auth_code);
        policyText = findView(R.id.tv_policy);
        agreementCheck = findView(R.id.iv_agreement_check);
        // Fills the autowired fields from the intent extras; initData, the title bar listeners and
        // the bind request all read them, so this must run before those.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.m_user_activity_alpha_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.m_user_activity_alpha_enter_anim, R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The visible-password variation shows the typed text while it stays a text field;
        // unchecking restores masking.
        if (isChecked) {
            pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a connection every click, including the agreement toggle and the links, is
        // rejected with a toast; the tracking call is repeated before each early return because
        // the one at the end would be skipped.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Read up front for the login and SMS branches; the other branches ignore them.
        String phone = phoneInput.getContent();
        String password = pwdInput.getContent();
        int id = v.getId();
        if (id == R.id.tv_agreement) {//服务和协议
            String cUrl = AppConfig.H5_BASE_URL + "protocol";
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", cUrl)
                    .withString("mTitle", "服务条款")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", true)
                    .navigation();
        } else if (id == R.id.btn_login) {//登录
            // Login needs the agreement box ticked; otherwise the policy dialog's agree action
            // ticks it and clicks login again through autoAgreeAndLogin.
            if (agreementCheck.isSelected()) {
                // While the image-code row is hidden, only account and password are sent. Once the
                // row is shown, the SMS code is added only if its row is visible, and the typed
                // image code must match secCode ignoring case, e.g. "aB3d" matches "AB3D"; a
                // mismatch clears the input and fetches a new image.
                if (authCodeLayout.getVisibility() != View.GONE) {
                    String authCode = authCodeInput.getContent();
                    String smsCode = smsCodeLayout.getVisibility() == View.VISIBLE ? smsCodeInput.getContent() : "";
                    // With no image code held, the shown row is ignored and both codes are sent
                    // blank.
                    if (!TextUtils.isEmpty(secCode)) {
                        if (authCode.equalsIgnoreCase(secCode)) {
                            loginByPhone(phone, password, authCode, smsCode);
                        } else {
                            ToastUtils.show("验证码错误");
                            authCodeInput.clearContent();
                            loadAuthCode();
                        }
                    } else {
                        loginByPhone(phone, password, "", "");
                    }
                } else {
                    loginByPhone(phone, password, "", "");
                }
                // Tracked for each login attempt made with the box ticked, even when the image
                // code was rejected locally.
                MinerixTracking.trackClick(this,"enter",null);
            } else {
                showServiceCheckDialog(() -> autoAgreeAndLogin());
            }
        } else if (id == R.id.iv_auth_code) {//加载验证码
            loadAuthCode();
        } else if (id == R.id.btn_sms_code) {//获取短信验证码
            // Sending an SMS requires a valid phone number, a password and an image code matching
            // secCode; each failed check toasts and returns before the timer starts.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (!DensityUtils.isPhoneNumber(phone)) {
                ToastUtils.show("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入正确的密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String authCode = authCodeInput.getContent();
            if (TextUtils.isEmpty(authCode)) {
                ToastUtils.show("请输入正确的验证码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (!authCode.equalsIgnoreCase(secCode)) {
                ToastUtils.show("验证码错误");
                authCodeInput.clearContent();
                loadAuthCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The timer starts before the request; requestSmsCode ends it early if sending fails.
            // The extra argument is null on this path.
            smsTimer.start();
            requestSmsCode(phone, 3, null, authCode);
        } else if (id == R.id.tv_policy) {//隐私政策
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://h5.mall.example/article?page=skwysqzc")
                    .withString("mTitle", "隐私政策")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", true)
                    .navigation();
        } else if (id == R.id.iv_agreement_check) {//服务协议选择
            // Flips the selected state that the login branch checks.
            agreementCheck.setSelected(!agreementCheck.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initData() {
        agreementText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        authCodeView.setOnClickListener(this);
        smsCodeButton.setOnClickListener(this);
        policyText.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);
        seePwdCheckBox.setOnCheckedChangeListener(this);
        // Each input gets its own instance of the shared listener classes; the clear listener
        // dispatches on the view id and the text listener on the view instance.
        phoneClearIcon.setOnClickListener(new ClearClickListener());
        phoneInput.setTextChangeListener(new TextChangeListener());
        pwdClearIcon.setOnClickListener(new ClearClickListener());
        pwdInput.setTextChangeListener(new TextChangeListener());
        authCodeClearIcon.setOnClickListener(new ClearClickListener());
        authCodeInput.setTextChangeListener(new TextChangeListener());
        smsCodeClearIcon.setOnClickListener(new ClearClickListener());
        smsCodeInput.setTextChangeListener(new TextChangeListener());
        phoneInput.setHint("请输入手机或电子邮箱", DensityUtils.dp2px(this, 22.0f), 0);
        phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);
        pwdInput.setHint("请输入密码", DensityUtils.dp2px(this, 22.0f), 20);
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        authCodeInput.setHint("验证码", DensityUtils.dp2px(this, 22.0f), 6);
        authCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        smsCodeInput.setHint("短信验证码", DensityUtils.dp2px(this, 22.0f), 6);
        smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        authCodeWidth = DensityUtils.dp2px(this, 74.0f);
        authCodeHeight = DensityUtils.dp2px(this, 32.0f);
        bgColor = Color.parseColor("#F5F5F5");
        int m_user_get_sms_code = R.string.m_user_get_sms_code;
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps.
        smsTimer = new ButtonCountDownTimer(60000L, 1000L, smsCodeButton, getString(m_user_get_sms_code), getString(R.string.m_user_sms_code_send));
        smsCodeButton.setEnabled(true);
        smsCodeButton.setText(getString(m_user_get_sms_code));
        // The same drawable is passed for both placeholder arguments of the avatar load.
        ImageLoader.getInstance().loadUrlWithPlaceholders(this, avatarUrl, R.drawable.m_user_third_login_bind_phone_avatar_shape, R.drawable.m_user_third_login_bind_phone_avatar_shape)
                .transform(new RoundedCornersTransform(this))
                .into(avatarImage);
        // Any loginType other than 1 or 3 keeps the layout's default icon.
        if (loginType == 3) {//淘宝登录
            iconImage.setImageResource(R.drawable.m_user_taobao_login_bind_phone);
        } else if (loginType == 1) {//微信登录
            iconImage.setImageResource(R.drawable.m_user_wechat_login_bind_phone);
        }
    }

    @Override
    protected int initTitleBar() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens the phone-binding screen with the same extras under the same keys the injector
        // reads, then finishes this screen.
        toBindPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ARouter.getInstance().build("/user/ThirdLoginBindPhoneActivity")
                        .withInt("mType", loginType)
                        .withString("mAppId", appId)
                        .withString("mOpenId", openId)
                        .withString("mUnionId", unionId)
                        .withString("mNickName", nickName)
                        .withString("mAvatarUrl", avatarUrl)
                        .withString("mAccount", account)
                        .navigation();
                MinerixTracking.trackClick(ThirdLoginBindAccountActivity.this,"clickMobileLogin",null);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    private class ClearClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_phone_clear) {
                phoneInput.clearContent();
            } else if (id == R.id.iv_pwd_clear) {
                pwdInput.clearContent();
            } else if (id == R.id.iv_auth_code_clear) {
                authCodeInput.clearContent();
            } else if (id == R.id.iv_sms_code_clear) {
                smsCodeInput.clearContent();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * On each input change, updates that input's clear icon and recomputes whether login is
     * enabled: account and password are always required, the image code once its row is shown, and
     * the SMS code once its row is visible.
     */
    private class TextChangeListener implements EditTextAnimView.OnTextChangeListener {
        @Override
        public void onTextChanged(View view, String newText) {
            if (view == phoneInput) {
                phoneClearIcon.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
            } else if (view == pwdInput) {
                pwdClearIcon.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
            } else if (view == authCodeInput) {
                authCodeClearIcon.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
            } else if (view == smsCodeInput) {
                smsCodeClearIcon.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
            }
            // All inputs are read again rather than only the changed one, so clearing any required
            // field disables login.
            String phone = phoneInput.getContent();
            String password = pwdInput.getContent();
            if (authCodeLayout.getVisibility() == View.GONE) {
                loginButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password));
            } else {
                String authCode = authCodeInput.getContent();
                if (smsCodeLayout.getVisibility() == View.VISIBLE) {
                    String smsCode = smsCodeInput.getContent();
                    loginButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(smsCode));
                } else {
                    loginButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(authCode));
                }
            }
        }
    }

    /**
     * Dismisses and drops the reference only when the dialog is showing; otherwise the field is
     * left as it is.
     */
    private void dismissUnbindDialog() {
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }

    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Fetches a fresh image code; on success it reveals the image-code row, stores the code in
     * secCode and draws it. Errors only toast and keep the previous secCode.
     */
    private void loadAuthCode() {
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(AuthCodeEntity data) {
                // A null result changes nothing, so the row and secCode stay as they were.
                if (null != data) {
                    authCodeLayout.setVisibility(View.VISIBLE);
                    secCode = data.sec_code;
                    authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, bgColor);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoading();
            }
        }).requestAuthCode();
    }

    /**
     * Sends the SMS request. On failure the countdown is ended and a new image code is loaded, so
     * the next attempt uses a fresh code.
     */
    private void requestSmsCode(String phone, int purpose, String extra, String authCode) {
        new SmsCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showRes(R.string.m_user_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                if (null != smsTimer) {
                    smsTimer.onFinish();
                }
                loadAuthCode();
            }
        }, null).sendSmsCode(phone, purpose, extra, authCode);
    }

    /**
     * Called from the privacy dialog's agree action; performClick re-enters onClick, which now
     * finds the box ticked and goes on to log in.
     */
    private void autoAgreeAndLogin() {
        agreementCheck.setSelected(true);
        loginButton.performClick();
    }

    private void showServiceCheckDialog(PrivacyPolicyDialog.AgreeListener listener) {
        PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(this, listener);
        policyDialog.show();
    }

    /**
     * Handles code 507. With a payload whose show_code is true, it shows the image-code row with
     * the server's sec_code and disables login until the text listener enables it again; show_code
     * false builds the wrong-credentials dialog. With no payload, only the message is shown.
     */
    private void handleShowCodeError(ApiError2 error) {
        String extra = error.getData();
        if (!TextUtils.isEmpty(extra)) {
            LoginErrorEntity loginError = new Gson().fromJson(extra, LoginErrorEntity.class);
            if (loginError.show_code) {//显示验证码
                loginButton.setEnabled(false);
                secCode = loginError.sec_code;
                authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, bgColor);
                authCodeLayout.setVisibility(View.VISIBLE);
                ToastUtils.show(error.getErrorMsg());
            } else {//账号密码错误
                showWrongCredentialsDialog();
            }
        } else {
            ToastUtils.show(error.getErrorMsg());
        }
    }

    /**
     * Builds the confirm dialog only when none is showing; its confirm action dismisses it.
     */
    private void showWrongCredentialsDialog() {
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new DialogFactory().createConfirmDialog(this, "用户名或密码不正确", "", "取消", new DialogActionListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    dismissErrorDialog();
                }
            });
        }
    }

    /**
     * Handles code 509: with a payload it shows both the image-code and SMS rows with the new
     * sec_code and disables login until those fields are filled; the message is toasted in every
     * case.
     */
    private void handleSmsCodeError(ApiError2 error) {
        String extra = error.getData();
        if (!TextUtils.isEmpty(extra)) {
            LoginErrorEntity loginError = new Gson().fromJson(extra, LoginErrorEntity.class);
            loginButton.setEnabled(false);
            secCode = loginError.sec_code;
            authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, bgColor);
            authCodeLayout.setVisibility(View.VISIBLE);
            smsCodeLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(error.getErrorMsg());
    }

    /**
     * Handles code 514: with a payload it clears the typed image and SMS codes, disables login and
     * draws the new sec_code, leaving the visibility of both rows unchanged; the message is
     * toasted in every case.
     */
    private void handleAuthCodeError(ApiError2 error) {
        String extra = error.getData();
        if (!TextUtils.isEmpty(extra)) {
            LoginErrorEntity loginError = new Gson().fromJson(extra, LoginErrorEntity.class);
            loginButton.setEnabled(false);
            authCodeInput.clearContent();
            smsCodeInput.clearContent();
            secCode = loginError.sec_code;
            authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, bgColor);
        }
        ToastUtils.show(error.getErrorMsg());
    }

    /**
     * Asks whether to unbind the existing link; confirming calls requestBind again with unbind
     * true. For loginType 1 and nickname "abc", the message is the type-1 text followed by
     * "abc，是否解除绑定？".
     */
    private void showUnbindConfirm(String userId, String nickname) {
        if (unbindDialog == null || !unbindDialog.isShowing()) {
            String message;
            if (loginType == 1) {
                message = "手机号已绑定微信账号";
            } else if (loginType == 3) {
                message = "手机号已绑定淘宝账号";
            } else {
                message = "";
            }
            message = message + nickname + "，是否解除绑定？";
            unbindDialog = new DialogFactory().createConfirmDialog(this, message, "取消", "解除绑定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissUnbindDialog();
                }

                @Override
                public void onConfirm() {
                    dismissUnbindDialog();
                    requestBind(userId, true);
                    MinerixTracking.trackClick(ThirdLoginBindAccountActivity.this,"removeBind",loginType == 1 ? "Wechat" : "Taobao");
                }
            });
        }
    }

    /**
     * Binds the third-party identity to userId, with unbind false on the first try. Both callbacks
     * call onDataReady first. If the server reports the account is already bound, it asks to
     * unbind; otherwise it toasts success and passes entity.userInfo to
     * LoginCompleter.loginAndFinish.
     */
    private void requestBind(String userId, boolean unbind) {
        new ThirdLoginBindPresenter(this, new ResultCallback<ThirdLoginBindVVICEntity>() {
            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ThirdLoginBindVVICEntity entity) {
                onDataReady();
                if (entity.isBind) {//账号已被绑定
                    showUnbindConfirm(userId, entity.nickname);
                } else {
                    ToastUtils.showWithIcon("登录成功", R.drawable.m_user_login_success, Toast.LENGTH_SHORT);
                    new LoginCompleter(ThirdLoginBindAccountActivity.this).loginAndFinish(entity.userInfo);
                }
            }
        }, null).bindThirdLogin(appId, openId, loginType, unionId, nickName, avatarUrl, account, userId, unbind);
    }

    /**
     * 微信或淘宝登录后，通过账号密码登录来绑定已有账号
     *
     * @param phone    电话号码
     * @param password 密码
     * @param authCode 图片验证码
     * @param smsCode  短信验证码
     */
    private void loginByPhone(String phone, String password, String authCode, String smsCode) {
        // Logs in with the typed credentials. On success the user id, e.g. 1024, becomes "1024"
        // and is passed to requestBind. A null account or an id of zero or less is treated as a
        // server failure.
        new CaptchaLoginPresenter(this, new ResultCallback<Account>() {
            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                // The error code decides how much verification the next attempt needs: 507 and 509
                // go to the handlers their notes describe, 514 clears the typed codes and draws a
                // new one, and any other code only toasts.
                int errorCode = error.getErrorCode();
                if (errorCode == 507) {//507需要显示图片验证码
                    handleShowCodeError(error);
                } else if (errorCode == 509) {//509需要图片验证码和短信验证码
                    handleSmsCodeError(error);
                } else if (errorCode == 514) {
                    handleAuthCodeError(error);
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(Account entity) {
                if (null != entity && entity.getUser_id() > 0) {
                    //绑定账号(淘宝或微信登录)
                    String userId = String.valueOf(entity.getUser_id());
                    // onDataReady is not called on this path; requestBind's callbacks call it once
                    // the bind finishes.
                    requestBind(userId, false);
                } else {
                    onDataReady();
                    ToastUtils.show("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                ThirdLoginBindAccountActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
            }
        }).loginWithCode(phone, password, authCode, smsCode);
    }
}
