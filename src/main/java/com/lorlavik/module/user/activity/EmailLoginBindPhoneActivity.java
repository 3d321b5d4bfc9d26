/*
 * Shows the injected email, then walks through two steps. Entering a phone number requests an SMS
 * code through SmsCaptchaPresenter. Entering that code logs in through SmsLoginPresenter with the
 * stored phone number, the code and antiCode. A successful send switches to the code step and
 * starts the resend countdown. A successful login is finished by LoginCompleter and a
 * LoginSuccessEvent is posted. A CaptchaTokenEvent from EventBus supplies authCode and repeats the
 * send. initView creates binding and registers with EventBus before initData wires the views, and
 * onDestroy cancels the timer and unregisters.
 */
package com.lorlavik.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.module.base.eventbus.LoginSuccessEvent;
import com.lorlavik.module.base.eventbus.CaptchaTokenEvent;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.business.LoginNavigator;
import com.lorlavik.module.user.databinding.ActivityEmailLoginBindPhoneBinding;
import com.lorlavik.module.user.mvp.presenter.SmsCaptchaPresenter;
import com.lorlavik.module.user.mvp.presenter.SmsLoginPresenter;

import app.analytics.AnalyticsTracker;
import logging.LogUtils;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

@Route(path = "/user/EmailLoginBindPhoneActivity")
public class EmailLoginBindPhoneActivity extends UserModuleActivity implements View.OnClickListener {

  //第1步输入手机，第2步输入验证码
  private static final int STEP_INPUT_ACCOUNT = 0;
  /**
   * These are the values passed to showStep; any other value would hide every step view.
   */
  private static final int STEP_INPUT_CODE = 1;
  @Autowired
  String email;
  @Autowired
  String antiCode;
  private ActivityEmailLoginBindPhoneBinding binding;
  /**
   * Set on each send request and read by showStep and loginWithCode, so the code is checked
   * against the number it was sent to.
   */
  private String phoneNumber;
  /**
   * Holds the captcha token from CaptchaTokenEvent; it is sent with the next SMS request and then
   * cleared.
   */
  private String authCode;

  private ButtonCountDownTimer countDownTimer;
  /**
   * Handle of the latest login request, kept so that a new attempt can cancel the previous one.
   */
  private AsyncSubscription loginSubscription;

  @Override
  protected void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.m_user_activity_email_login_bind_phone);
    ARouter.getInstance().inject(this);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected int initTitleBar() {
    binding.titleBar.setDividerLineVisible(false);
    return 1;
  }

  private void initSmsView() {
    // The on-screen keyboard types into the code view's own EditText.
    binding.keyBoard.setEditText(binding.viewSmsCode.getEditText());

    binding.btnSendSmsAgain.setOnClickListener(this);
    // Login fires as soon as the code view reports finished input, with no separate confirm
    // button.
    binding.viewSmsCode.setInputFinishListener(code -> loginWithCode(code));

    // Counts down 60000 ms in 1000 ms ticks on the resend button, and it is started after each
    // successful send.
    countDownTimer = new ButtonCountDownTimer(60 * 1000, 1000, binding.btnSendSmsAgain,
        getString(R.string.m_user_send_sms_code_again),
        getString(R.string.m_user_sms_code_send_btn_text));
  }

  private void loginWithCode(String code) {
    //登录中不响应其他事件
    if (loginSubscription != null) {
      loginSubscription.cancel();
    }
    loginSubscription = new SmsLoginPresenter(this, new ResultCallback<Account>() {

      @Override
      public void onError(ApiError2 apiError) {
        ToastUtils.showToast(apiError.getErrorMsg());
        // The code field is cleared on any error so the next entry starts empty.
        binding.viewSmsCode.getEditText().setText("");
        // Error code 425 returns the screen to the phone step, where the login button can request
        // a new code.
        if (apiError.getErrorCode() == 425) {
          showStep(STEP_INPUT_ACCOUNT);
        }
        AnalyticsTracker
            .trackLoginResult("", "手机登录", false,
                apiError.getErrorMsg(), false);
      }

      @Override
      public void onSuccess(Account account) {
        // A null account counts as a failure and is reported with a network reason.
        if (account != null) {
          new LoginCompleter(EmailLoginBindPhoneActivity.this).loginAndFinish(account);

          EventBus.getDefault().post(new LoginSuccessEvent());
          ToastUtils.showToastWithIcon("登录成功", R.drawable.m_user_login_success, 0);
          AnalyticsTracker
              .trackLoginResult(String.valueOf(account.getUser_id()),
                  "手机登录", true,
                  "", false);
        } else {
          ToastUtils.showToast("服务异常，登录失败");
          AnalyticsTracker
              .trackLoginResult("", "手机登录", false,
                  "网络原因", false);
        }
      }

    }, new LoadingListener() {
      @Override
      public void showLoading() {
        onDataReady();
      }

      @Override
      public void hideLoading() {
        EmailLoginBindPhoneActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
      }
    }).requestSmsLogin(phoneNumber, code, antiCode);
  }

  /**
   * 发送验证码
   */
  private void sendSmsCode() {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.showToast("网络异常，请稍后重试！");
      return;
    }
    String phone = binding.etPhone.getText().toString().trim();
    new SmsCaptchaPresenter(this, new ResultCallback() {
      @Override
      public void onSuccess(Object data) {
        ToastUtils.showToast(getString(R.string.m_user_sms_code_send_already_please_check));
        showStep(STEP_INPUT_CODE);
        countDownTimer.start();
      }

      @Override
      public void onError(ApiError2 apiError) {
        // Error 403 opens the login verify page instead of showing a toast, and error 478 shows
        // its message through showToastWithDuration with 1.
        if (apiError.getErrorCode() == 403) {
          LoginNavigator.openLoginVerifyPage();
        } else if (apiError.getErrorCode() == 478) {
          ToastUtils.showToastWithDuration(apiError.getErrorMsg(), 1);
        } else {
          ToastUtils.showToast(apiError.getErrorMsg());
        }
      }
    }, new LoadingListener() {
      @Override
      public void showLoading() {
        onDataReady();
      }

      @Override
      public void hideLoading() {
        EmailLoginBindPhoneActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), false);
      }
    }).sendSmsWithCaptcha(phone, 1, authCode);
    phoneNumber = phone;
    //重置,不然下次发送短信还是这个值
    authCode = "";
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_clear) {
      binding.etPhone.setText("");
    } else if (id == R.id.btn_login || id == R.id.btn_send_sms_again) {
      sendSmsCode();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stopping the countdown keeps it from updating the button after destroy; the timer is null if
    // initData never ran.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe
  public void onEventMainThread(CaptchaTokenEvent event) {
    // Null events or empty tokens are ignored; otherwise the token is stored and the send is
    // retried at once with it.
    if (event != null && !TextUtils.isEmpty(event.text)) {
      authCode = event.text;
      sendSmsCode();
    }
  }

  /**
   * 监听电话输入框内容变化
   */
  private void watchPhoneInput() {
    binding.etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String phone = editable.toString();
        // Login stays disabled for empty input and for any text DensityUtils.isValidPhone rejects,
        // while the clear icon tracks only emptiness.
        if (!TextUtils.isEmpty(phone)) {
          binding.ivClear.setVisibility(View.VISIBLE);
          binding.btnLogin.setEnabled(DensityUtils.isValidPhone(phone));
        } else {
          binding.ivClear.setVisibility(View.GONE);
          binding.btnLogin.setEnabled(false);
        }
      }
    });
  }

  /**
   * 显示输入账号或验证码
   */
  private void showStep(int step) {
    // Every view's visibility follows the step, so for the two known steps exactly one group is
    // shown.
    binding.rlInputPhone.setVisibility(step == STEP_INPUT_ACCOUNT ? View.VISIBLE : View.GONE);
    binding.btnLogin.setVisibility(step == STEP_INPUT_ACCOUNT ? View.VISIBLE : View.GONE);
    binding.tvPleaseInputAuthCode.setVisibility(step == STEP_INPUT_CODE ? View.VISIBLE : View.GONE);
    binding.tvAuthCodeSendTo.setVisibility(step == STEP_INPUT_CODE ? View.VISIBLE : View.GONE);
    binding.viewSmsCode.setVisibility(step == STEP_INPUT_CODE ? View.VISIBLE : View.GONE);
    binding.btnSendSmsAgain.setVisibility(step == STEP_INPUT_CODE ? View.VISIBLE : View.GONE);
    binding.keyBoard.setVisibility(step == STEP_INPUT_CODE ? View.VISIBLE : View.GONE);
    //拼凑电话号码,分割电话号码
    if (step == STEP_INPUT_CODE && !TextUtils.isEmpty(phoneNumber)) {
      try {
        // Splits the number 3-4-rest: 12345678901 becomes 123-4567-8901.
        String phone = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7)
            + "-" + phoneNumber.substring(7);
        String tip = String.format(getString(R.string.m_user_format_auth_code_send_to), phone);
        binding.tvAuthCodeSendTo.setText(tip);
      } catch (Exception e) {
        LogUtils.logError(e.getMessage());
      }
    }
  }

  @Override
  protected void initData() {
    binding.tvGrayAccount
        .setText(
            String.format(getString(R.string.m_user_format_account), EmptyCheckUtils.nullToEmpty(email)));
    watchPhoneInput();
    binding.ivClear.setOnClickListener(this);
    binding.btnLogin.setOnClickListener(this);
    //第1步输入手机号码
    showStep(STEP_INPUT_ACCOUNT);
    // Sets up the code input and the resend countdown that the later steps use.
    initSmsView();
  }
}
