/*
 * Drives a password login screen where the user types a phone number or email and a password, and
 * where the server can demand an image code and then an SMS code before it accepts the login.
 * initView binds the views. initData wires listeners, input hints and the SMS countdown and
 * registers with the event bus. A login click passes through onClick, which checks the network and
 * the agreement checkbox, compares any typed image code with secCode, then calls
 * loginWithPassword; its error callback sends server error codes to handlers that reveal code
 * rows, store a new secCode and disable the login button until refreshLoginButtonState re-enables
 * it as the user types. Event bus subscribers close the screen on login success and pass
 * third-party auth codes to LoginHelper.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.analytics.AnalyticsTracker;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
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
import com.lorlavik.module.base.eventbus.LoginSuccessEvent;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.business.LoginHelper;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.entity.LoginErrorAntiChetEntity;
import com.lorlavik.module.user.entity.LoginErrorEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.lorlavik.module.user.mvp.presenter.CaptchaLoginPresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 密码登录页
 */
@Route(path = "/user/PwdLoginActivity")
@BiPage(biPageName = "mobilePwd_login")
public class PwdLoginActivity extends UserModuleActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Input fields and their clear icons; TextChangeListener shows each clear icon only while its
     * field has text.
     */
    private EditTextAnimView phoneEdit;
    private ImageView phoneClearIcon;
    private EditTextAnimView pwdEdit;
    private ImageView pwdClearIcon;
    private CheckBox seePwdCheck;
    private EditTextAnimView authCodeEdit;
    private ImageView authCodeClearIcon;
    private EditTextAnimView smsCodeEdit;
    private ImageView smsCodeClearIcon;
    private TextView agreementText;
    private TextView policyText;
    private LinearLayout wechatLoginLayout;
    private LinearLayout taobaoLoginLayout;
    /**
     * Also bound in initView; closeIcon and phoneLoginText get their listeners in initTitleBar,
     * the rest in initData.
     */
    TextView phoneLoginText;
    ImageView closeIcon;
    Button getSmsButton;
    RelativeLayout smsCodeLayout;
    TextView forgetPwdText;
    Button loginButton;
    VVICStateView stateView;
    /**
     * No flag is kept for this row: onClick and refreshLoginButtonState read its visibility to
     * decide whether an image code is required.
     */
    RelativeLayout authCodeLayout;
    AuthCodeView authCodeView;

    /**
     * Created in initData and used both for the two third-party login buttons and for the code
     * carried by WxAuthEvent.
     */
    private LoginHelper thirdPartyLogin;
    /**
     * Set by the login request's loading callbacks; while true, refreshLoginButtonState keeps the
     * login button disabled whatever the fields contain.
     */
    private boolean loggingIn;
    /**
     * Holds the wrong-credentials dialog; while it is non-null and showing, showLoginErrorDialog
     * does not build a second one.
     */
    private Dialog progressDialog;
    /**
     * Latest image code from the server, set by loadAuthCodeImage or by the error handlers; typed
     * codes are compared with it case-insensitively on the device before a login or SMS request is
     * sent.
     */
    private String secCode;
    /**
     * Built in initData with a 90 000 ms total and 1 000 ms ticks, so the SMS button counts down
     * over 90 ticks; it must exist before the SMS button is clicked.
     */
    private ButtonCountDownTimer countDownTimer;
    /**
     * Its selected state stands for acceptance of the terms; clicks toggle it, and it gates
     * password login and both third-party logins.
     */
    private ImageView agreementCheck;


    /**
     * Image-code size in pixels, converted from 74 x 32 dp in initData, and the fixed background
     * colour; every setCode call passes these three values.
     */
    private int authCodeWidth;
    private int authCodeHeight;
    private int authCodeBgColor;

    /**
     * Dismisses and drops the error dialog so a later showLoginErrorDialog can build a fresh one;
     * it does nothing when the dialog is absent or already hidden.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 加载验证码
     */
    private void loadAuthCodeImage() {
        // Fetches a new image code. On success it shows the code row and draws the new secCode at
        // the precomputed size; a null entity or an error, which only shows a toast, leaves the
        // row and the old secCode as they were.
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }

            @Override
            public void onSuccess(AuthCodeEntity entity) {
                if (entity != null) {
                    authCodeLayout.setVisibility(View.VISIBLE);

                    secCode = entity.sec_code;
                    authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeBgColor);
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
     * 发送短信验证码
     *
     * @param phone  电话号码
     * @param secKey 验证码
     */
    private void sendSmsCode(String phone, int usage, String secId, String secKey) {
        // On failure the countdown is ended at once so the button can be pressed again, and a new
        // image code is loaded, so the user has to type a fresh one before retrying. No loading
        // listener is passed, so this request drives no loading UI.
        SmsCodePresenter smsCodePresenter = new SmsCodePresenter(PwdLoginActivity.this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String flag) {
                ToastUtils.showRes(R.string.m_user_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                loadAuthCodeImage();
            }
        },null);
        smsCodePresenter.sendSmsCode(phone, usage, secId, secKey);
    }

    /**
     * Only looks views up. initData sets listeners on these fields, so it depends on initView
     * having run first.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.m_user_activity_pwd_login);
        phoneEdit = this.findView(R.id.av_phone);
        pwdEdit = this.findView(R.id.av_pwd);

        phoneClearIcon = this.findView(R.id.iv_phone_clear);
        pwdClearIcon = this.findView(R.id.iv_pwd_clear);
        seePwdCheck = this.findView(R.id.cb_see_pwd);

        authCodeEdit = this.findView(R.id.av_auth_code);
        authCodeClearIcon = this.findView(R.id.iv_auth_code_clear);
        smsCodeEdit = this.findView(R.id.av_sms_code);
        smsCodeClearIcon = this.findView(R.id.iv_sms_code_clear);

        agreementText = this.findView(R.id.tv_agreement);
        policyText = this.findView(R.id.tv_policy);
        wechatLoginLayout = this.findView(R.id.ll_wechat_login);
        taobaoLoginLayout = this.findView(R.id.ll_taobao_login);
        phoneLoginText = this.findView(R.id.tv_phone_login);
        closeIcon = this.findView(R.id.iv_close);
        getSmsButton = this.findView(R.id.btn_sms_code);
        smsCodeLayout = this.findView(R.id.rl_sms_code);
        forgetPwdText = this.findView(R.id.tv_forget_pwd);
        loginButton = this.findView(R.id.btn_login);
        stateView = this.findView(R.id.vvic_state_view);
        authCodeLayout = this.findView(R.id.rl_auth_code);
        authCodeView = this.findView(R.id.iv_auth_code);
        agreementCheck = this.findView(R.id.iv_agreement_check);
    }

    @Override
    protected void initAfterPush() {
        // Plays the side-entry animation when the screen opens; onFinishing plays the matching
        // exit towards the bottom.
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.m_user_activity_alpha_exit_anim);
    }

    @Override
    protected void onFinishing() {
        //设置从底部关闭动画效果
        overridePendingTransition(R.anim.m_user_activity_alpha_enter_anim, R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    /**
     * Switches the password field between visible and masked by changing only the input type
     * variation.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Reports the click to the analytics auto-tracker; each click listener in this class makes
        // this call on every exit path, early returns included.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The connection check comes first, so while offline no button handled here does anything,
        // not even the agreement checkbox or the links.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showText("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String phone = phoneEdit.getContent();
        String pwd = pwdEdit.getContent();
        int id = v.getId();
        // With the code row hidden, only phone and password are sent. With it shown and a secCode
        // known, the typed code must match secCode ignoring case (for example "aB3d" matches
        // "AB3D"), and the SMS code is added only if the SMS row is visible. A mismatch clears the
        // field and loads a new image instead of calling the server. With no secCode, empty codes
        // are sent.
        if (id == R.id.btn_login) {
            if (agreementCheck.isSelected()) {
                if (authCodeLayout.getVisibility() != View.GONE) {
                    String authCode = authCodeEdit.getContent();
                    String smsCode = "";
                    if (smsCodeLayout.getVisibility() == View.VISIBLE) {
                        smsCode = smsCodeEdit.getContent();
                    }

                    if (!TextUtils.isEmpty(secCode)) {
                        if (authCode.equalsIgnoreCase(secCode)) {
                            loginWithPassword(phone, pwd, authCode, smsCode);
                        } else {
                            ToastUtils.showText("验证码错误");
                            authCodeEdit.clearContent();
                            loadAuthCodeImage();
                        }
                    } else {
                        loginWithPassword(phone, pwd, "", "");
                    }
                } else {
                    loginWithPassword(phone, pwd, "", "");
                }
                // These events fire on every login click made with the box ticked, including a
                // local code mismatch that sent no request.
                MinerixTracking.trackClick(this, "enter", null);
                AnalyticsUtils.onEvent(this, "login_button", null, null);
            } else {
                // Without agreement the privacy dialog is shown; agreeing ticks the box and
                // replays this click through agreeAndLogin.
                showServiceCheckDialog(this::agreeAndLogin);
            }
        } else if (id == R.id.iv_auth_code) {
            loadAuthCodeImage();
        } else if (id == R.id.tv_forget_pwd) {
            ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
            MinerixTracking.trackClick(this, "forgetPwd", null);
        } else if (id == R.id.btn_sms_code) {
            // Sending an SMS code needs, in this order, a non-empty phone that passes
            // DensityUtils.isMobileNumber, a password, and a typed image code equal to secCode;
            // the first failed check shows a toast and stops.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showText("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!DensityUtils.isMobileNumber(phone)) {
                ToastUtils.showText("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showText("请输入正确的密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String authCode = authCodeEdit.getContent();
            if (TextUtils.isEmpty(authCode)) {
                ToastUtils.showText("请输入正确的验证码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // equalsIgnoreCase returns false for a null secCode, so the SMS code can't be
            // requested until an image code has been loaded.
            if (!authCode.equalsIgnoreCase(secCode)) {
                ToastUtils.showText("验证码错误");
                authCodeEdit.clearContent();
                loadAuthCodeImage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The countdown starts before the request goes out, and sendSmsCode's error callback
            // ends it again if sending fails. The typed image code is passed as the key and no id
            // is given.
            countDownTimer.start();
            sendSmsCode(phone, 3, null, authCode);
        } else if (id == R.id.tv_agreement) {
            // Opens the terms page in the shared web view screen, using a URL built from the
            // configured H5 base address; sharing is turned off.
            String agreementURL = AppConfig.h5BaseUrl + "protocol";
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                                 .withString("mLinkUrl", agreementURL)
                                 .withString("mTitle", "服务条款")
                                 .withBoolean("mCanShare", false)
                                 .withBoolean("isBackToFinishActivity", true)
                                 .navigation();
        } else if (id == R.id.tv_policy) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                                 .withString("mLinkUrl", "https://app-h5.market.example/article?page" +
                                         "=skwysqzc")
                                 .withString("mTitle", "隐私政策")
                                 .withBoolean("mCanShare", false)
                                 .withBoolean("isBackToFinishActivity", true)
                                 .navigation();
        } else if (id == R.id.ll_wechat_login) {
            // Third-party logins use the same agreement gate as password login, and the click is
            // tracked whether or not the box was ticked.
            if (agreementCheck.isSelected()) {
                thirdPartyLogin.requestWechatLogin();
            } else {
                showServiceCheckDialog(this::agreeAndWechatLogin);
            }
            MinerixTracking.trackClick(this, "wxLogin", null);
        } else if (id == R.id.ll_taobao_login) {
            if (agreementCheck.isSelected()) {
                thirdPartyLogin.toggleTaobaoLogin();
            } else {
                showServiceCheckDialog(this::agreeAndTaobaoLogin);
            }

            MinerixTracking.trackClick(this, "tbLogin", null);
        } else if (id == R.id.iv_agreement_check) {
            // Tapping the checkbox only flips its selected state; nothing reads it until the next
            // login attempt.
            agreementCheck.setSelected(!agreementCheck.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs after the user agrees in the privacy dialog. It ticks the box before replaying the
     * click so the replay passes the agreement check instead of reopening the dialog.
     */
    private void agreeAndLogin() {
        agreementCheck.setSelected(true);
        loginButton.performClick();
    }

    /**
     * Ticks the box and goes straight to the helper, because the third-party path has no field
     * checks to repeat.
     */
    private void agreeAndWechatLogin() {
        agreementCheck.setSelected(true);
        thirdPartyLogin.requestWechatLogin();
    }

    private void agreeAndTaobaoLogin() {
        agreementCheck.setSelected(true);
        thirdPartyLogin.toggleTaobaoLogin();
    }

    /**
     * 处理防刷
     */
    private void handleAntiCheatError(ApiError2 e) {
        // Handles error 423. If the error data parses, it opens the bind-phone screen, passing the
        // typed account text as the email address along with the returned code. The error message
        // is shown as a toast in every case, including empty data or a failed parse.
        String data = e.getData();
        if (!TextUtils.isEmpty(data)) {
            LoginErrorAntiChetEntity entity = JsonUtils.parseJson(data, LoginErrorAntiChetEntity.class);
            if (entity != null) {
                String email = phoneEdit.getContent();

                ARouter.getInstance().build("/user/EmailLoginBindPhoneActivity")
                                     .withString("emailAddress", email)
                                     .withString("antiCode", entity.code)
                                     .navigation();
            }
        }
        ToastUtils.showText(e.getErrorMsg());
    }

    /**
     * 处理是否需要输入图形验证码
     *
     * @param e 图形验证码数据
     */
    private void handleShowCodeResponse(ApiError2 e) {
        // Tip:当返回code为507时，需要获取用户输入正确的图形验证码以及secCode再次调用登录接口
        String data = e.getData();
        // When show_code is true, the login button is disabled, the new secCode is drawn and the
        // code row is shown, so the next login needs the image code. When it is false, no toast
        // appears and the wrong-credentials dialog offers password recovery instead.
        if (!TextUtils.isEmpty(data)) {
            LoginErrorEntity loginErrorEntity = new Gson().fromJson(data, LoginErrorEntity.class);
            if (loginErrorEntity.show_code) {
                loginButton.setEnabled(false);

                secCode = loginErrorEntity.sec_code;
                authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeBgColor);
                authCodeLayout.setVisibility(View.VISIBLE);
                ToastUtils.showText(e.getErrorMsg());
            } else {
                showLoginErrorDialog();
            }
        } else {
            ToastUtils.showText(e.getErrorMsg());
        }
    }

    /**
     * 处理是否需要短信验证码
     *
     * @param e 图形验证码数据
     */
    private void handleAuthCodeResponse(ApiError2 e) {
        // Works like the show-code case but also reveals the SMS row, so refreshLoginButtonState
        // then requires all four fields. The button stays disabled until the user edits a field.
        String data = e.getData();
        if (!TextUtils.isEmpty(data)) {
            LoginErrorEntity loginErrorEntity = new Gson().fromJson(data, LoginErrorEntity.class);

            loginButton.setEnabled(false);
            secCode = loginErrorEntity.sec_code;
            authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeBgColor);

            authCodeLayout.setVisibility(View.VISIBLE);
            smsCodeLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.showText(e.getErrorMsg());
    }

    /**
     * 校验图形验证码错误
     *
     * @param e 图形验证码数据
     */
    private void handleSecCodeResponse(ApiError2 e) {
        // Clears both typed codes and draws the new secCode, but leaves both rows visible or
        // hidden as they were; the button stays disabled until a field changes.
        String data = e.getData();
        if (!TextUtils.isEmpty(data)) {
            LoginErrorEntity loginErrorEntity = new Gson().fromJson(data, LoginErrorEntity.class);

            loginButton.setEnabled(false);
            authCodeEdit.clearContent();
            smsCodeEdit.clearContent();

            secCode = loginErrorEntity.sec_code;
            authCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeBgColor);
        }
        ToastUtils.showText(e.getErrorMsg());
    }

    /**
     * 刷新登录按钮状态
     */
    private void refreshLoginButtonState() {
        // Enables login only when loggingIn is false and every required field has text: phone and
        // password always, the image code when its row is not GONE, and the SMS code only when its
        // row is also VISIBLE. For example, with the code row shown, the SMS row hidden, phone and
        // password filled and the image code empty, the button stays disabled.
        String phone = phoneEdit.getContent();
        String pwd = pwdEdit.getContent();

        if (authCodeLayout.getVisibility() == View.GONE) {
            loginButton.setEnabled(!loggingIn && !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)));
        } else {
            String authCode = authCodeEdit.getContent();

            if (smsCodeLayout.getVisibility() == View.VISIBLE) {
                String smsCode = smsCodeEdit.getContent();
                loginButton.setEnabled(!loggingIn && !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(authCode) || TextUtils.isEmpty(smsCode)));
            } else {
                loginButton.setEnabled(!loggingIn && !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(authCode)));
            }
        }
    }

    /**
     * 弹出用户名或密码错误的提醒框
     */
    private void showLoginErrorDialog() {
        // A new confirm dialog is built only when none is showing. Both buttons first dismiss it
        // through dismissDialog, then log which one was chosen; the confirm button also opens
        // password recovery.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new DialogFactory().createConfirmDialog(this, "用户名或密码不正确", "取消", "找回密码", new DialogActionListener() {

                @Override
                public void onConfirm() {
                    dismissDialog();

                    ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
                    AnalyticsUtils.onEvent(PwdLoginActivity.this, "login_click", "pop_click", "findpassword");
                }

                @Override
                public void onCancel() {
                    dismissDialog();
                    AnalyticsUtils.onEvent(PwdLoginActivity.this, "login_click", "pop_click", "relogin");
                }
            });
        }
    }

    /**
     * 密码登录
     *
     * @param phone    手机或者电子邮箱
     * @param pwd      密码
     * @param authCode 验证码
     * @param secKey   短信验证码
     */
    private void loginWithPassword(String phone, String pwd, String authCode, String secKey) {
        // Sends the account text, password and any codes. A null account in the success callback
        // is reported to the user and to analytics as a connection failure. Errors are sent by
        // code to the handlers above, other codes just get a toast, and every error is recorded as
        // a failed login with its message.
        CaptchaLoginPresenter captchaLoginPresenter = new CaptchaLoginPresenter(this, new ResultCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                if (account != null) {
                    ToastUtils.showWithIcon("登录成功", R.drawable.m_user_login_success, 0);
                    new LoginCompleter(PwdLoginActivity.this).loginAndFinish(account);
                    MinerixTracking.trackClick(PwdLoginActivity.this, "enter", "success");
                    AnalyticsUtils.onEvent(PwdLoginActivity.this, "m_user_login_success", null, null);
                    AnalyticsTracker.trackLoginResult(String.valueOf(account.getUser_id()), "密码登录", true, "", false);
                } else {
                    ToastUtils.showText("服务器连接异常，请稍后重试！");
                    MinerixTracking.trackClick(PwdLoginActivity.this, "enter", "fail");
                    AnalyticsTracker.trackLoginResult("", "密码登录", false, "网络原因", false);
                }
            }

            @Override
            public void onError(ApiError2 e) {
                switch (e.getErrorCode()) {
                    case 507:
                        handleShowCodeResponse(e);
                        break;
                    case 509:
                        handleAuthCodeResponse(e);
                        break;
                    case 514:
                        handleSecCodeResponse(e);
                        break;
                    case 423:
                        handleAntiCheatError(e);
                        break;
                    default:
                        ToastUtils.showText(e.getErrorMsg());
                        break;
                }

                MinerixTracking.trackClick(PwdLoginActivity.this, "enter", "fail");
                AnalyticsTracker.trackLoginResult("", "密码登录", false, e.getErrorMsg(), false);
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                loggingIn = false;
                onDataReady();
                refreshLoginButtonState();
            }

            @Override
            public void hideLoading() {
                loggingIn = true;
                PwdLoginActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);
                loginButton.setEnabled(false);
            }
        });
        captchaLoginPresenter.loginWithCode(phone, pwd, authCode, secKey);
    }

    /**
     * Shows a new privacy dialog on each call, handing it the listener that continues the
     * interrupted action.
     */
    private void showServiceCheckDialog(PrivacyPolicyDialog.AgreeListener listener) {
        new PrivacyPolicyDialog(this, listener).show();
    }

    /**
     * Registers on the event bus here and unregisters in onDestroy, so the two subscriber methods
     * get events only while the screen exists.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        thirdPartyLogin = new LoginHelper(this);

        loginButton.setOnClickListener(this);
        authCodeView.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        policyText.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        taobaoLoginLayout.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);

        seePwdCheck.setOnCheckedChangeListener(this);
        // One listener object per field; each picks its target by view id or view reference, so
        // one class serves all four fields.
        phoneClearIcon.setOnClickListener(new ClearIconClickListener());
        phoneEdit.setTextChangeListener(new TextChangeListener());
        pwdClearIcon.setOnClickListener(new ClearIconClickListener());
        pwdEdit.setTextChangeListener(new TextChangeListener());
        authCodeClearIcon.setOnClickListener(new ClearIconClickListener());
        authCodeEdit.setTextChangeListener(new TextChangeListener());
        smsCodeClearIcon.setOnClickListener(new ClearIconClickListener());
        smsCodeEdit.setTextChangeListener(new TextChangeListener());

        phoneEdit.setHint("请输入手机或电子邮箱", DensityUtils.dp2px(this, 22.0F), 0);
        phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        pwdEdit.setHint("请输入密码", DensityUtils.dp2px(this, 22.0F), 20);
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        authCodeEdit.setHint("验证码", DensityUtils.dp2px(this, 22.0F), 6);
        authCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        smsCodeEdit.setHint("短信验证码", DensityUtils.dp2px(this, 22.0F), 6);
        smsCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Computed once here and reused by every setCode call, so loadAuthCodeImage and the error
        // handlers depend on initData having run.
        authCodeWidth = DensityUtils.dp2px(this, 74.0F);
        authCodeHeight = DensityUtils.dp2px(this, 32.0F);
        authCodeBgColor = Color.parseColor("#F5F5F5");
        // The countdown drives getSmsButton between the two given labels; the button starts
        // enabled, showing the get-code text.
        countDownTimer = new ButtonCountDownTimer(90000L, 1000L, getSmsButton, getString(R.string.m_user_get_sms_code), getString(R.string.m_user_sms_code_send));
        getSmsButton.setEnabled(true);
        getSmsButton.setText(getString(R.string.m_user_get_sms_code));

        AnalyticsUtils.onEvent(this, "login_show", null, null);
    }

    /**
     * Clears the field whose clear icon was clicked, matching on the icon's view id.
     */
    private class ClearIconClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_phone_clear) {
                phoneEdit.clearContent();
            } else if (id == R.id.iv_pwd_clear) {
                pwdEdit.clearContent();
            } else if (id == R.id.iv_auth_code_clear) {
                authCodeEdit.clearContent();
            } else if (id == R.id.iv_sms_code_clear) {
                smsCodeEdit.clearContent();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Shows a field's clear icon only while it has text, then recomputes the login button. This is
     * how a button disabled by an error handler comes back once the user types.
     */
    private class TextChangeListener implements EditTextAnimView.OnTextChangeListener {

        @Override
        public void onTextChanged(View view, String str) {
            if (view == phoneEdit) {
                phoneClearIcon.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            } else if (view == pwdEdit) {
                pwdClearIcon.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            } else if (view == authCodeEdit) {
                authCodeClearIcon.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            } else if (view == smsCodeEdit) {
                smsCodeClearIcon.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }
            refreshLoginButtonState();
        }
    }

    /**
     * Unregisters before the superclass teardown, pairing with the registration in initData.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passes the code from the third-party authorization to LoginHelper; null events are ignored.
     */
    @Subscribe
    public void onEventMainThread(WxAuthEvent event) {
        if (event != null) {
            thirdPartyLogin.loginWithWechatCode(event.code);
        }
    }

    /**
     * Closes this screen when any non-null login success event is posted, whichever path produced
     * it.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Wires the close icon, and the link to SMS-code login, which opens that screen and finishes
     * this one; returns 1 to the base class.
     */
    @Override
    protected int initTitleBar() {
        closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneLoginText.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ARouter.getInstance().build("/user/VVICLoginActivity").navigation();
                MinerixTracking.trackClick(PwdLoginActivity.this, "clickMobileLogin", null);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return 1;
    }
}
