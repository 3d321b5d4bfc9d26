/*
 * Sends an SMS code to the given phone and uses the entered code to log in by phone when fromType
 * is 0, or to bind a third-party account otherwise. initView injects the extras and registers with
 * EventBus. initData wires the keyboard and listeners, shows the formatted number and sends the
 * first code. A 403 on sending opens a verification page, and its CaptchaTokenEvent triggers a
 * resend. A full code reaches onInputFinish, which cancels the last login or bind request. A bind
 * reply that the phone is taken offers a dialog that retries with unbind set. onDestroy stops the
 * countdown and unregisters.
 */
package com.lorlavik.module.user.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.keyboard.SmsCodeKeyBoard;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.module.base.eventbus.PhoneLoginEvent;
import com.lorlavik.module.base.eventbus.CaptchaTokenEvent;
import com.lorlavik.module.base.eventbus.ThirdLoginEvent;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.business.LoginNavigator;
import com.lorlavik.module.user.business.RecommendFocusHelper;
import com.lorlavik.module.user.entity.ThirdLoginBindVVICEntity;
import com.lorlavik.module.user.entity.VVICLoginEntity;
import com.lorlavik.module.user.mvp.presenter.MobileLoginPresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCaptchaPresenter;
import com.lorlavik.module.user.mvp.presenter.ThirdLoginBindSmsPresenter;
import app.analytics.AnalyticsTracker;
import logging.LogUtils;
import toast.ToastUtils;
import page.PageNameManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@Route(path = "/user/SmsCodeActivity")
public class SmsCodeActivity extends UserModuleActivity implements
        View.OnClickListener,
        SmsCodeView.InputFinishListener {

    private ImageView backView;
    private Button sendButton;
    private TextView phoneView;
    private SmsCodeView codeView;
    private SmsCodeKeyBoard keyBoard;

    // 由上层传递下来的手机号码
    @Autowired
    String phone;
    // 以下为绑定需要的参数(登录状态下忽略)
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
    /**
     * Platform code for binding. Values 1 and 3 select the WeChat and Taobao wording in the unbind
     * dialog, and the value is passed to the bind request and to AnalyticsTracker.platformName.
     */
    @Autowired
    int type;
    /**
     * 0 selects phone login and the "inputCode_login" page name; any other value selects binding.
     */
    @Autowired
    int fromType;
    /**
     * This is set from a CaptchaTokenEvent after verification and cleared after each send, so a token
     * rides on one request only.
     */
    private String captchaToken;

    /**
     * Held so that a second unbind dialog is not stacked on a showing one; dismissDialog nulls it.
     */
    private Dialog confirmDialog;

    /**
     * Hold what the latest login and bind requests return, so onInputFinish can cancel an earlier
     * request before sending a new one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loginTask;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription bindTask;

    /**
     * 重新发送按钮的倒计时
     */
    private ButtonCountDownTimer countDownButton;

    @Override
    protected void initView() {
        setContentView(R.layout.m_user_activity_sms_code);
        // Injection must come before initData, which reads phone, fromType and the bind fields.
        // backView is also looked up here, and initTitleBar attaches its click handler to it.
        ARouter.getInstance().inject(this);

        backView = (ImageView) findView(R.id.iv_return);
        sendButton = (Button) findView(R.id.btn_send_sms);
        phoneView = (TextView) findView(R.id.tv_phone);
        codeView = (SmsCodeView) findView(R.id.view_sms_code);
        keyBoard = (SmsCodeKeyBoard) findView(R.id.key_board);

        // The check keeps a repeated initView from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int initTitleBar() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return 1;
    }

    @Override
    protected void initData() {
        PageNameManager.getInstance().setPageName(getClass().getSimpleName(), fromType == 0 ? "inputCode_login" : "inputCode_otherLogin");
        // 验证码输入框交给自定义键盘
        keyBoard.setEditText(codeView.getEditText());
        sendButton.setOnClickListener(this);
        codeView.setInputFinishListener(this);
        // Counts 90 seconds in 1-second ticks on the send button, and starts only after a
        // successful send.
        countDownButton = new ButtonCountDownTimer(90000L, 1000L, sendButton,
                "重新发送", getString(R.string.m_user_sms_code_send_btn_text));
        try {
            // Formats the number as 3-4-rest: "12345678901" becomes "123-4567-8901". A null phone,
            // or one shorter than 7 characters, throws; the error is logged and the view's text
            // stays as it was.
            String phoneStr = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
            phoneView.setText(phoneStr);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        // 自动给用户发送短信验证码
        sendSmsCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownButton != null) {
            countDownButton.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the send button uses this listener, so every click here is a resend. Unlike the
        // automatic first send in initData, a resend is blocked while offline.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // 发送验证码
        sendSmsCode();
        MinerixTracking.trackClick(this, "resendCode", null);
    }

    private void sendSmsCode() {
        new SmsCaptchaPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The countdown starts only after the server accepts the send; a failed send does
                // not start it.
                countDownButton.start();
                ToastUtils.show(getString(R.string.m_user_sms_code_send_already_please_check));
            }

            @Override
            public void onError(ApiError2 error) {
                // 需要先完成验证
                if (error.getErrorCode() == 403) {
                    // Once the user is verified, the token comes back as a CaptchaTokenEvent, and
                    // onEventMainThread resends with it.
                    LoginNavigator.openLoginVerifyPage();
                } else if (error.getErrorCode() == 478) {
                    ToastUtils.show(error.getErrorMsg(), 1);
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                // As in the other requests here, hideLoading puts up the loading dialog and
                // showLoading calls onDataReady.
                SmsCodeActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
            }
        }).sendSmsWithCaptcha(phone, 1, captchaToken);
        // The token is cleared right after use, so a later resend goes without one unless a new
        // CaptchaTokenEvent arrives.
        captchaToken = "";
    }

    // 验证通过后携带 token 重新发送短信
    @Subscribe
    public void onEventMainThread(CaptchaTokenEvent event) {
        // Events with no text are ignored, so a resend happens only when a token is present.
        if (event != null && !TextUtils.isEmpty(event.text)) {
            captchaToken = event.text;
            sendSmsCode();
        }
    }

    @Override
    public void onInputFinish(String code) {
        // Cancels any earlier request of the same kind before sending this code.
        if (fromType == 0) {
            if (loginTask != null) {
                loginTask.cancel();
            }
            loginByPhone(code);
        } else {
            if (bindTask != null) {
                bindTask.cancel();
            }
            bindThirdAccount(phone, code, false);
        }
    }

    // 关闭解除绑定的确认对话框
    private void dismissDialog() {
        // Dismisses only a dialog that is showing; nulling it lets showUnbindDialog build a fresh
        // one next time.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    // 提供解绑选项的对话框
    private void showUnbindDialog(final String mobile, final String code, String nickName) {
        // A dialog already on screen wins, and this call is dropped.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }

        String message = "";
        // Any type other than 1 or 3 leaves the prefix empty, so the message is just the nickname
        // followed by the question.
        if (type == 1) {
            message = "手机号已绑定微信账号";
        } else if (type == 3) {
            message = "手机号已绑定淘宝账号";
        }
        message += nickName;
        message += "，是否解除绑定？";

        confirmDialog = new DialogFactory().createConfirmDialog(this, message, "取消", "解除绑定", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onConfirm() {
                dismissDialog();
                // Confirming repeats the bind with the same phone and code, but with unbind set to
                // true.
                bindThirdAccount(mobile, code, true);
                MinerixTracking.trackClick(SmsCodeActivity.this, "removeBind", type == 1 ? "Wechat" : "Taobao");
            }
        });
    }

    /**
     * 对于第三方绑定，先验证能否绑定，存在绑定的，提供解绑选项。
     */
    private void bindThirdAccount(final String mobile, final String smsCode, boolean unbind) {
        bindTask = new ThirdLoginBindSmsPresenter(this, new ResultCallback<ThirdLoginBindVVICEntity>() {
            @Override
            public void onSuccess(ThirdLoginBindVVICEntity result) {
                // A phone that is already bound opens the unbind dialog with the nickname the
                // server returned, instead of logging in.
                if (result.isBind) {
                    showUnbindDialog(mobile, smsCode, result.nickname);
                } else {
                    // Completes login with the returned user, then posts ThirdLoginEvent.
                    new LoginCompleter(SmsCodeActivity.this).completeLogin(result.userInfo);
                    EventBus.getDefault().post(new ThirdLoginEvent());
                    if (result.isNewRegister) {
                        // nickName here is the injected field, not result.nickname. false marks
                        // the bind path, where phone login passes true.
                        RecommendFocusHelper.openRecommendFocusShop(false, nickName);
                        AnalyticsTracker.trackLoginResult(String.valueOf(result.userInfo.getUser_id()),
                                AnalyticsTracker.platformName(type), true, "", true);
                        AnalyticsTracker.recordRegisterTime();
                    } else {
                        ToastUtils.showWithIcon("登录成功",
                                R.drawable.m_user_login_success, 0);
                        AnalyticsTracker.trackLoginResult(String.valueOf(result.userInfo.getUser_id()),
                                AnalyticsTracker.platformName(type), true, "", false);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // Failed binds are tracked with an empty user id and the server message.
                AnalyticsTracker.trackLoginResult("", AnalyticsTracker.platformName(type), false, error.getErrorMsg(), false);
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SmsCodeActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
            }
        }).bindThirdLoginWithMobile(appId, openId, type, unionId, nickName,
                avatarUrl, account, mobile, null, smsCode, unbind);
    }

    /**
     * 手机号账号登录
     */
    private void loginByPhone(String smsCode) {
        loginTask = new MobileLoginPresenter(this, new ResultCallback<VVICLoginEntity>() {
            @Override
            public void onSuccess(VVICLoginEntity result) {
                // A success without user info is handled as a failure and tracked as one.
                if (result == null || result.userInfo == null) {
                    ToastUtils.show("服务异常，登录失败");
                    AnalyticsTracker.trackLoginResult("", "手机登录", false, "网络原因", false);
                    return;
                }
                new LoginCompleter(SmsCodeActivity.this).completeLogin(result.userInfo);
                // PhoneLoginEvent is posted only after completeLogin returns.
                EventBus.getDefault().post(new PhoneLoginEvent());
                if (result.isNewRegister) {
                    RecommendFocusHelper.openRecommendFocusShop(true, null);
                    AnalyticsTracker.trackLoginResult(String.valueOf(result.userInfo.getUser_id()), "手机登录", true, "", true);
                    AnalyticsTracker.recordRegisterTime();
                } else {
                    ToastUtils.showWithIcon("登录成功",
                            R.drawable.m_user_login_success, 0);
                    AnalyticsTracker.trackLoginResult(String.valueOf(result.userInfo.getUser_id()), "手机登录", true, "", false);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // Clearing the code box lets the user enter a new code from the start.
                codeView.getEditText().setText("");
                AnalyticsTracker.trackLoginResult("", "手机登录", false, error.getErrorMsg(), false);
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SmsCodeActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
            }
        }).requestLogin(phone, smsCode, "");
    }

}
