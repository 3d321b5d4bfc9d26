/*
 * A screen where the user enters a name, a payout account and an SMS code, then confirms either to
 * add a withdrawal account or, when an `mBankId` extra was passed, to change an existing one.
 * `initView` inflates the layout, binds the views and injects the extras; `initData` wires the
 * listeners, shows the masked mobile and requests the first image code. The SMS button checks the
 * typed image code against `secCode`, which `loadAuthCode` stores, before starting a 90-second
 * countdown and requesting the SMS. `InputWatcher` and `onFocusChange` together show each clear
 * icon only for a focused, non-empty field, and enable submit only when all three fields hold
 * non-blank text. Submit opens a confirm dialog whose confirm action calls `updateAccount` or
 * `addAccount`, and both of these finish the screen on success.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.AccountChangedEvent;
import com.lorlavik.module.base.eventbus.FinishActivityEvent;
import com.lorlavik.module.user.entity.AuthCodeEntity;
import com.lorlavik.module.user.mvp.presenter.AuthCodePresenter;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.UserBindStateEntity;
import com.draletia.vvic.mvp.presenter.BankAccountBindPresenter;
import com.draletia.vvic.mvp.presenter.BankBindPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;

/**
 * Navigating to this path opens the screen; the extras passed with that navigation become
 * `mBalance` and `mBankId`.
 */
@Route(path = "/app/BindAlipayActivity")
public class BindAlipayActivity extends AppModuleActivity implements View.OnClickListener,
        View.OnFocusChangeListener {

    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.et_alipay_account)
    EditText mAlipayAccountEt;
    @Bind(R.id.tv_mobile)
    TextView mMobileTv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.iv_auth_code)
    AuthCodeView mAuthCodeView;
    @Bind(R.id.et_auth_code)
    EditText mAuthCodeEt;
    @Bind(R.id.btn_sms_code)
    Button mSmsCodeBtn;
    @Bind(R.id.et_sms_code)
    EditText mSmsCodeEt;

    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.ll_change_mobile)
    LinearLayout mChangeMobileLayout;
    @Bind(R.id.iv_name_clear)
    ImageView mNameClearIv; //姓名×
    @Bind(R.id.iv_account_clear)
    ImageView mAccountClearIv; //支付宝账号×
    @Bind(R.id.iv_code_clear)
    ImageView mCodeClearIv; //验证码×
    @Bind(R.id.tv_info)
    TextView mInfoTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    //验证码倒计时
    private ButtonCountDownTimer countDownTimer;
    /**
     * Holds the latest image code returned by the server; the SMS button compares the typed code
     * with it, ignoring case. It stays null until a load succeeds.
     */
    private String secCode;
    /**
     * Set to -1 in `initData` and passed unchanged to every `setCode` call.
     */
    private int authCodeType;
    /**
     * Width and height are in pixels, converted once in `initData` from 74 dp and 32 dp.
     */
    private int authCodeWidth;
    private int authCodeHeight;
    /**
     * Non-null from `showConfirmDialog` until it is dismissed; while it is showing, a second
     * dialog is refused.
     */
    private Dialog confirmDialog;//确认提示弹窗

    @Autowired
    String mBalance;//余额

    @Autowired
    String mBankId;//账号id 修改绑定支付宝使用

    @Override
    protected void initView() {
        // The layout must be set before binding, or the required lookups fail; `inject` then fills
        // `mBalance` and `mBankId` from the intent.
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        // Reads `mBankId`, filled by the `inject` call in `initView`, to choose between the change
        // and bind titles.
        if (!TextUtils.isEmpty(mBankId)) {
            mTitleBar.setCenterTextViewContent("修改支付宝");
        } else {
            mTitleBar.setCenterTextViewContent("绑定支付宝");
        }
        return 1;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in `onDestroy`, so a `FinishActivityEvent` only reaches
        // a live screen.
        EventBus.getDefault().register(this);

        mNameEt.setOnFocusChangeListener(this);
        mAlipayAccountEt.setOnFocusChangeListener(this);
        mSmsCodeEt.setOnFocusChangeListener(this);

        // Each watcher keeps its own field so it knows which clear icon to toggle.
        mNameEt.addTextChangedListener(new InputWatcher(mNameEt));
        mAlipayAccountEt.addTextChangedListener(new InputWatcher(mAlipayAccountEt));
        mSmsCodeEt.addTextChangedListener(new InputWatcher(mSmsCodeEt));

        // These four views share `onClick`, which dispatches on the view id.
        mSubmitBtn.setOnClickListener(this);
        mSmsCodeBtn.setOnClickListener(this);
        mAuthCodeView.setOnClickListener(this);
        mChangeMobileLayout.setOnClickListener(this);

        // 90 × 1000 ms total with a 1000 ms step gives a 90-second countdown on `mSmsCodeBtn`; the
        // two strings are the idle and sent labels.
        countDownTimer = new ButtonCountDownTimer(90 * 1000, 1000, mSmsCodeBtn,
                getString(R.string.sign_up_get_sms_code), getString(R.string.sign_up_sms_code_send));
        mSmsCodeBtn.setEnabled(true);
        mSmsCodeBtn.setText(getString(R.string.sign_up_get_sms_code));
        authCodeWidth = DensityUtils.dp2px(this, 74f);
        authCodeHeight = DensityUtils.dp2px(this, 32f);
        authCodeType = -1;
        showMaskedMobile();
        // The info text appears only in add mode.
        if (!TextUtils.isEmpty(mBankId)) {
            mInfoTv.setVisibility(View.GONE);
        } else {
            mInfoTv.setVisibility(View.VISIBLE);
        }
        // Requested at startup so that `secCode` can be set before the SMS button's check runs.
        loadAuthCode();
    }

    //删除按钮点击事件
    @OnClick({R.id.iv_code_clear, R.id.iv_account_clear, R.id.iv_name_clear})
    public void clearImageView(View view) {
        // `setText("")` fires `InputWatcher`, which hides that field's clear icon and disables
        // submit; focus then returns to the emptied field.
        switch (view.getId()) {
            case R.id.iv_name_clear:
                mNameEt.setText("");
                mNameEt.requestFocus();
                break;
            case R.id.iv_account_clear:
                mAlipayAccountEt.setText("");
                mAlipayAccountEt.requestFocus();
                break;
            case R.id.iv_code_clear:
                mSmsCodeEt.setText("");
                mSmsCodeEt.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Offline, no action runs. Every exit path calls `trackViewOnClick`, so any new early
        // return needs that call too.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_auth_code:
                loadAuthCode();
                break;
            case R.id.btn_sms_code:
                // The trimmed image code must be non-empty before it is compared.
                String authCode = mAuthCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showToast("请输入正确的验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The comparison ignores case, so "ab3d" matches a `secCode` of "AB3D". If
                // `secCode` is still null the comparison is false, so the field is cleared and a
                // fresh image code is loaded.
                if (!authCode.equalsIgnoreCase(secCode)) {
                    ToastUtils.showToast(getString(R.string.login_auth_code_error));
                    mAuthCodeEt.setText("");
                    loadAuthCode();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The countdown starts before the request; on failure `sendSmsCode` calls
                // `onFinish` on it.
                countDownTimer.start();
                // Sends to the logged-in account's mobile; the typed image code goes in the last
                // argument.
                sendSmsCode(AccountManager.getInstance().getMobile(), 5, null, authCode);
                break;
            case R.id.btn_submit:
                // Values are trimmed the same way as in `updateSubmitState` before they go into
                // the dialog message and the request.
                String uName = mNameEt.getText().toString().trim();
                String uAccount = mAlipayAccountEt.getText().toString().trim();
                String code = mSmsCodeEt.getText().toString().trim();
                showConfirmDialog(uName, uAccount, code);
                break;
            case R.id.ll_change_mobile:
                // Opens the password screen with `isChangeMobile` set to true, reached through the
                // change-mobile row.
                ARouter.getInstance().build("/app/ForgetPwdActivity")
                        .withBoolean("isChangeMobile", true)
                        .navigation();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, pairing the registration in `initData`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent event) {
        // Any non-null `FinishActivityEvent` closes this screen.
        if (null != event) {
            finish();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // For each field, the clear icon shows only when the field gains focus and its trimmed
        // text is non-empty; losing focus always hides it.
        switch (v.getId()) {
            case R.id.et_name:
                if (hasFocus) {
                    String name = mNameEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        mNameClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mNameClearIv.setVisibility(View.GONE);
                    }
                } else {
                    mNameClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_alipay_account:
                if (hasFocus) {
                    String account = mAlipayAccountEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(account)) {
                        mAccountClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mAccountClearIv.setVisibility(View.GONE);
                    }
                } else {
                    mAccountClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_sms_code:
                if (hasFocus) {
                    String code = mSmsCodeEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        mCodeClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mCodeClearIv.setVisibility(View.GONE);
                    }
                } else {
                    mCodeClearIv.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * dismiss确认提示对话框
     */
    private void dismissConfirmDialog() {
        // The reference is cleared only when the dialog was showing, so an already-dismissed
        // dialog is left referenced.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * 加载验证码
     */
    private void loadAuthCode() {
        // A new presenter is built for each call. On success `sec_code` replaces `secCode`, so the
        // SMS check always uses the newest image.
        AuthCodePresenter presenter = new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
                // On error an empty code is drawn, and `secCode` keeps its earlier value.
                mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeType);
            }

            @Override
            public void onSuccess(AuthCodeEntity data) {
                if (null != data) {
                    secCode = data.sec_code;
                    mAuthCodeView.setCode(secCode, authCodeWidth, authCodeHeight, authCodeType);
                } else {
                    mAuthCodeView.setCode("", authCodeWidth, authCodeHeight, authCodeType);
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();

            }

            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }
        });
        presenter.requestAuthCode();
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(String mobile, int type, String captcha, String secCode) {
        // Here `secCode` is the parameter, not the field; it carries the typed image code, and
        // `captcha` is passed as null.
        SmsCodePresenter presenter = new SmsCodePresenter(BindAlipayActivity.this, new
                ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showToast(R.string.sign_up_sms_code_had_send);
                    }

                    @Override
                    public void onError(ApiError2 apiError2) {
                        ToastUtils.showToast(apiError2.getErrorMsg());
                        // A failed send invokes the countdown's `onFinish` and loads a new image
                        // code, so the user has to type the new one.
                        if (null != countDownTimer) {
                            countDownTimer.onFinish();
                        }
                        loadAuthCode();
                    }
                }, null);
        presenter.sendSmsCode(mobile, type, captcha, secCode);

    }

    /**
     * 显示脱敏手机号
     */
    private void showMaskedMobile() {
        // For example, "13812345678" becomes "138" + "****" + "5678" = "138****5678".
        String mobile = AccountManager.getInstance().getMobile();
        String startStr = "";
        String endStr = "";
        // An exception is swallowed and keeps whatever was set before it. A null mobile shows
        // "****"; "12345" gets "123" but fails at `substring(7)`, giving "123****".
        try {
            startStr = mobile.substring(0, 3);
            endStr = mobile.substring(7);
        } catch (Exception e) {
        }

        mMobileTv.setText(startStr + "****" + endStr);
    }

    /**
     * 提交按钮的可用性
     */
    private void updateSubmitState() {
        String uName = mNameEt.getText().toString().trim();
        String uAccount = mAlipayAccountEt.getText().toString().trim();
        String code = mSmsCodeEt.getText().toString().trim();
        // Trimmed text is checked, so a field holding only spaces counts as empty and keeps submit
        // disabled.
        if (TextUtils.isEmpty(uName) || TextUtils.isEmpty(uAccount) || TextUtils.isEmpty(code)) {
            mSubmitBtn.setEnabled(false);
        } else {
            mSubmitBtn.setEnabled(true);
        }
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(final String name, final String account, final String code) {
        // Repeated taps while the dialog is open are ignored.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        // The message echoes the trimmed name and account the user is about to submit.
        String message = "确认绑定姓名" + name + "，支付宝帐号为" + account + "的提现账号吗？";
        confirmDialog = new DialogFactory().createConfirmDialog(this, message, "取消", "确认", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissConfirmDialog();
            }

            @Override
            public void onConfirm() {
                // The dialog closes before the request starts; a non-empty `mBankId` selects the
                // change path, otherwise the add path runs.
                dismissConfirmDialog();
                if (!TextUtils.isEmpty(mBankId)) {
                    //修改
                    updateAccount(mBankId, name, account, code);
                } else {
                    //新增
                    addAccount(name, account, code);
                }
            }
        });
    }

    /**
     * 新增提现账号
     */
    private void addAccount(String name, String number, String code) {
        // On success: toast, open `GetCashActivity` with null and `mBalance`, finish, then record
        // "submit"/"success". On error the screen stays open for a retry and records "fail".
        BankAccountBindPresenter addBankPresenter = new BankAccountBindPresenter(BindAlipayActivity.this,
                new ResultCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast("添加成功！");
                        GetCashActivity.start(BindAlipayActivity.this, null, mBalance);
                        finish();
                        MinerixTracking.trackClick(BindAlipayActivity.this, "submit", "success");
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                        MinerixTracking.trackClick(BindAlipayActivity.this, "submit", "fail");
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        BindAlipayActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
                    }
                });
        // The request carries the name, the account number and the SMS code.
        addBankPresenter.submitBankAccount(name, number, code);
    }

    /**
     * 修改绑定支付宝
     */
    private void updateAccount(String bankId, String name, String number, String code) {
        BankBindPresenter bankBindPresenter = new BankBindPresenter(BindAlipayActivity.this,
                new ResultCallback<UserBindStateEntity.AccountInfo>() {
                    @Override
                    public void onSuccess(UserBindStateEntity.AccountInfo data) {
                        ToastUtils.showToast("修改成功！");
                        // The returned account info is serialized to JSON and posted on the
                        // default bus, so subscribers can update before this screen finishes.
                        AccountChangedEvent accountChangedEvent = new AccountChangedEvent();
                        accountChangedEvent.account = JsonUtils.toJson2(data);
                        EventBus.getDefault().post(accountChangedEvent);
                        finish();
                        MinerixTracking.trackClick(BindAlipayActivity.this, "submit", "success");
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                        MinerixTracking.trackClick(BindAlipayActivity.this, "submit", "fail");
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                BindAlipayActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        });
        // Sends the id of the account being changed along with the new name, number and code.
        bankBindPresenter.bindBank(bankId, name, number, code);
    }

    /**
     * 监听EditText变化
     */
    private class InputWatcher implements TextWatcher {
        /**
         * The field this watcher is attached to; it is compared by reference to pick the clear
         * icon.
         */
        private EditText editText;

        public InputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The emptiness check uses untrimmed text. For example, " " takes the else branch: the
            // icon can show, then `updateSubmitState` trims it to empty and keeps submit disabled.
            if (TextUtils.isEmpty(s.toString())) {
                mSubmitBtn.setEnabled(false);
                if (editText == mNameEt) {
                    mNameClearIv.setVisibility(View.GONE);
                } else if (editText == mAlipayAccountEt) {
                    mAccountClearIv.setVisibility(View.GONE);
                } else if (editText == mSmsCodeEt) {
                    mCodeClearIv.setVisibility(View.GONE);
                }
            } else {
                // The icon is shown only for a focused field, so a text change on an unfocused
                // field leaves its icon hidden.
                if (editText == mNameEt && mNameEt.isFocused()) {
                    mNameClearIv.setVisibility(View.VISIBLE);
                } else if (editText == mAlipayAccountEt && mAlipayAccountEt.isFocused()) {
                    mAccountClearIv.setVisibility(View.VISIBLE);
                } else if (editText == mSmsCodeEt && mSmsCodeEt.isFocused()) {
                    mCodeClearIv.setVisibility(View.VISIBLE);
                }
                // Rechecks all three fields, since another field may still be blank.
                updateSubmitState();
            }
        }

        /**
         * Only `afterTextChanged` does any work; these two callbacks are required by `TextWatcher`
         * and left empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }
}
