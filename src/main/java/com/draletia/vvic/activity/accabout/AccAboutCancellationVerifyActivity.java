/*
 * Second step of account cancellation: it shows where a verification code goes, requests that code
 * by SMS or email, and submits the typed six-character code together with the reason passed from
 * the previous screen. initView inflates the layout, binds the views, injects reasonContent,
 * registers with EventBus and builds the 90-second resend timer. initData then attaches the input
 * watcher and sends the first code. The send button repeats sendVerifyCode, a CaptchaTokenEvent
 * re-sends the SMS with its captcha text, and the cancel view calls checkCancellation, which opens
 * the success or failure screen.
 */
package com.draletia.vvic.activity.accabout;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CaptchaTokenEvent;
import com.lorlavik.module.user.business.LoginNavigator;
import com.lorlavik.module.user.mvp.presenter.SmsCaptchaPresenter;
import com.lorlavik.module.user.mvp.presenter.TypeCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AccCheckCancellationEntity;
import com.draletia.vvic.mvp.presenter.AccountCancellationPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.constants.SmsVerifyType;
import bi.BiPage;
import logging.LogUtils;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

@Route(path = "/app/AccAboutCancellationVerifyActivity")
@BiPage(biPageName = "cannel_verify")
public class AccAboutCancellationVerifyActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_verify_type)
    TextView mVerifyTypeTv;
    @Bind(R.id.tv_verify_date)
    TextView mVerifyDataTv;
    @Bind(R.id.view_sms_code)
    SmsCodeView mVerifyCodeScd;
    @Bind(R.id.tv_now_cancellation)
    TextView mNowCancellation;
    @Bind(R.id.btn_send_sms)
    Button mSendSmsBtn;
    /**
     * 页面实例，用于从外部关闭页面
     */
    private static AccAboutCancellationVerifyActivity instance;

    /**
     * Does nothing when no page is stored or the stored one is already finishing.
     */
    public static void finishActivity() {
        if (instance != null && !instance.isFinishing()) {
            instance.finish();
        }
    }

    /**
     * Latest text of the code input, updated on every edit; null until the user types.
     */
    private String verifyCode;
    /**
     * Captcha text from a CaptchaTokenEvent, sent once with the next SMS request and then reset to "".
     */
    private String pendingSmsCode; //延后发送的验证码
    /**
     * 90 * 1000 ms in total with a 1000 ms tick, so the send button counts down for 90 seconds; it
     * is started from the success callbacks of both code requests and cancelled in onDestroy.
     */
    private ButtonCountDownTimer countDownTimer;

    @Override
    protected void initData() {
        // Relies on mVerifyCodeScd and mNowCancellation already being bound in initView.
        initListener();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_cancellation_service));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_cancellation_verify);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // skipped when this object is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        instance = this;
        countDownTimer = new ButtonCountDownTimer(90 * 1000, 1000, mSendSmsBtn, "重新发送"
                , getString(R.string.m_user_sms_code_send_btn_text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(CaptchaTokenEvent event) {
        // A null event or empty text is ignored; otherwise the text is kept for the next SMS
        // request, which is sent right away without sendVerifyCode's choice between mobile and
        // email.
        if (event != null && !TextUtils.isEmpty(event.text)) {
            this.pendingSmsCode = event.text;
            sendSmsCode();
        }
    }

    @OnClick({R.id.tv_now_cancellation, R.id.btn_send_sms})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_now_cancellation:
                checkCancellation();
                break;
            case R.id.btn_send_sms:
                sendVerifyCode();
                break;
        }
    }

    /**
     * 验证码输入框监听
     */
    private void initListener() {
        mVerifyCodeScd.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // The cancel action is enabled only at exactly six characters: the sixth character
                // turns it on, and deleting one or typing a seventh turns it off again.
                mNowCancellation.setEnabled(s.length() == 6);
                verifyCode = s.toString();
            }
        });
        // Requests the first code as soon as the page is set up, without a tap.
        sendVerifyCode();
    }

    /**
     * 请求邮箱验证码
     */
    private void sendEmailCode() {
        // Requests the cancellation-type code for the account's email; success starts the resend
        // countdown and shows a toast, and failure shows the server message.
        new TypeCodePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                //发送成功
                countDownTimer.start();
                ToastUtils.show(getString(R.string.str_email_code_sand_please_check));
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AccAboutCancellationVerifyActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestTypeCode(SmsVerifyType.CANCELLATION.type);
    }

    /**
     * 请求短信验证码
     */
    private void sendSmsCode() {
        // The number comes from AccountManager, not from the text shown in sendVerifyCode. A 403
        // error opens the login verification page instead of showing a toast; other errors show
        // their message.
        new SmsCaptchaPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                countDownTimer.start();
                ToastUtils.show(getString(R.string.str_sms_code_sand_please_check));
            }

            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == 403) {
                    LoginNavigator.openLoginVerifyPage();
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
                AccAboutCancellationVerifyActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).sendSmsWithCaptcha(AccountManager.getInstance().getMobile(),
                SmsVerifyType.CANCELLATION.type, pendingSmsCode);
        // Cleared right after the request is issued, so the captcha text is used only once; a
        // later tap on the send button passes "" unless a new CaptchaTokenEvent arrives. Before
        // the first event the field is null, so the first request passes null.
        pendingSmsCode = "";
    }

    /**
     * 根据已绑定的手机、邮箱发送验证码
     */
    private void sendVerifyCode() {
        //优先手机次之邮箱
        String verifyCodeType;
        // Mobile takes priority: the email branch runs only when no mobile is stored, and if
        // neither is set nothing is shown or sent.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getMobile())) {
            mVerifyTypeTv.setText(R.string.str_to_mobile_code);
            String mobile = AccountManager.getInstance().getMobile();
            String verifyMobile;
            try {
                // Groups the number as 3, 5 and the rest, so "12345678901" becomes
                // "123-45678-901"; a number shorter than 8 characters makes substring throw, and
                // then the raw number is shown and the message is logged.
                verifyMobile = mobile.substring(0, 3) + "-" + mobile.substring(3, 8) + "-"
                        + mobile.substring(8);
            } catch (Exception e) {
                verifyMobile = mobile;
                LogUtils.log(e.getMessage());
            }
            verifyCodeType = verifyMobile + getString(R.string.str_send_sms_code);
            mVerifyDataTv.setText(verifyCodeType);
            sendSmsCode();
        } else if (!TextUtils.isEmpty(AccountManager.getInstance().getEmail())) {
            mVerifyTypeTv.setText(R.string.str_to_email_code);
            String mobile = AccountManager.getInstance().getEmail();
            verifyCodeType = mobile + getString(R.string.str_send_verify_code);
            mVerifyDataTv.setText(verifyCodeType);
            sendEmailCode();
        }
    }

    /**
     * 注销验证
     */
    private void checkCancellation() {
        // Sends the typed code and the reason from the previous screen. A null result does
        // nothing, true opens the success screen, and false opens the failure screen with the
        // server's title and content.
        new AccountCancellationPresenter(this, new ResultCallback<AccCheckCancellationEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(AccCheckCancellationEntity result) {
                if (result == null) {
                    return;
                }
                if (result.result) {//注销成功
                    ARouter.getInstance().build("/app/AccAboutCancellationSuccessActivity").navigation();
                } else {//注销失败
                    ARouter.getInstance().build("/app/AccAboutCancellationFailureActivity")
                            .withString("failureTitle", result.failureTitle)
                            .withString("failureContent", result.failureContent)
                            .navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AccAboutCancellationVerifyActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).cancelAccount(verifyCode, reasonContent);
    }
    /**
     * Filled by ARouter injection in initView from the "reasonContent" extra; it is null if the
     * caller did not supply it.
     */
    @Autowired
    public String reasonContent;
}
