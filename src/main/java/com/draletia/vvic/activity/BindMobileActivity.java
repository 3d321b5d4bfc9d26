/*
 * Screen where a user binds a phone number. A picture code is fetched when data is initialised;
 * the user types a phone number and that code to request an SMS code, then submits phone plus SMS
 * code for verification. initView sets the layout and fills the view fields and mFromType, after
 * which initData attaches the focus, text and click listeners and makes the first picture-code
 * request. The authCode field, set by the picture-code callback, is what the SMS button checks
 * input against. The three listener classes share the activity's views and call back into its
 * request methods, and after a successful bind mFromType chooses where the user goes next.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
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
import com.draletia.vvic.mvp.presenter.SmsLoginPresenter;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 绑定手机
 */

@Route(path = "/app/BindMobileActivity")
public class BindMobileActivity extends AppModuleActivity implements View.OnFocusChangeListener {
    /**
     * 倒计时显示类
     */
    private ButtonCountDownTimer countDownTimer;

    /**
     * 图形验证码
     */
    private String authCode;

    /**
     * 图形验证码宽度高度
     */
    private int authCodeWidth;
    private int authCodeHeight;
    private int authCodeGravity;

    /**
     * 绑定手机号
     */
    @Bind(R.id.et_phone)
    EditText mPhoneEt;

    /**
     * 验证码
     */
    @Bind(R.id.et_sms_code)
    EditText mSmsCodeEt;

    /**
     * 图形验证码
     */
    @Bind(R.id.et_auth_code)
    EditText mAuthCodeEt;

    /**
     * mPhoneView, mSmsCodeView and mAuthCodeLineView are underline views; onFocusChange shows only
     * the one under the focused field.
     */
    @Bind(R.id.view_phone)
    View mPhoneView;

    @Bind(R.id.view_sms_code)
    View mSmsCodeView;

    @Bind(R.id.view_auth_code)
    View mAuthCodeLineView;

    /**
     * 获取验证码按钮
     */
    @Bind(R.id.btn_sms_code)
    Button mSmsCodeBtn;

    /**
     * 手机号清除按钮
     */
    @Bind(R.id.iv_phone_clear)
    ImageView mPhoneClearIv;

    /**
     * 验证码清除按钮
     */
    @Bind(R.id.iv_code_clear)
    ImageView mCodeClearIv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.iv_auth_code)
    AuthCodeView mAuthCodeView;

    @Bind(R.id.btn_submit)
    Button mSubmitBtn;

    /**
     * 标题
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * 来源页面类型
     */
    @Autowired
    int mFromType;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it;
        // ARouter's inject then fills the @Autowired mFromType from the launching intent's extras.
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        // 设置标题
        mTitleBar.setCenterTextViewContent("绑定手机号");
        return 1;
    }

    @Override
    protected void initData() {
        // 监听焦点
        mPhoneEt.setOnFocusChangeListener(this);
        mSmsCodeEt.setOnFocusChangeListener(this);
        mAuthCodeEt.setOnFocusChangeListener(this);

        // 监听输入框输入
        mPhoneEt.addTextChangedListener(new InputTextWatcher(mPhoneEt));
        mSmsCodeEt.addTextChangedListener(new InputTextWatcher(mSmsCodeEt));

        // 监听按钮操作
        mPhoneClearIv.setOnClickListener(new ClearClickListener());
        mCodeClearIv.setOnClickListener(new ClearClickListener());

        // 提交按钮
        mSubmitBtn.setOnClickListener(new ActionClickListener());

        // 验证码发送
        mSmsCodeBtn.setOnClickListener(new ActionClickListener());

        //图形验证码
        mAuthCodeView.setOnClickListener(new ActionClickListener());

        // 倒计时显示组件
        countDownTimer = new ButtonCountDownTimer(90000L, 1000L, mSmsCodeBtn,getString(R.string.sign_up_get_sms_code), getString(R.string.sign_up_sms_code_send));
        // 90000 ms with 1000 ms ticks gives a 90-second countdown on mSmsCodeBtn; the button is
        // reset here to enabled with the get-code label before any count has run.
        mSmsCodeBtn.setEnabled(true);
        mSmsCodeBtn.setText(getString(R.string.sign_up_get_sms_code));

        // The picture code is drawn at 74 x 32 dp, converted to pixels for this device; these
        // values are passed unchanged on every setCode call.
        authCodeWidth =  DensityUtils.dp2px(this, 74.0F);
        authCodeHeight = DensityUtils.dp2px(this, 32.0F);
        authCodeGravity = -1;

        requestAuthCode();
    }


    /**
     * 获取图形验证码
     */
    private void requestAuthCode(){
        new AuthCodePresenter(this, new ResultCallback<AuthCodeEntity>() {
            @Override
            public void onSuccess(AuthCodeEntity data) {
                // A null result clears the picture but leaves authCode at its earlier value, so
                // input is still checked against the previous code. Before any successful fetch
                // authCode is null, and every non-empty typed code is rejected.
                if(data != null){
                    authCode = data.sec_code;
                    mAuthCodeView.setCode(authCode,authCodeWidth,authCodeHeight,authCodeGravity);
                }else{
                    mAuthCodeView.setCode("",authCodeWidth,authCodeHeight,authCodeGravity);
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
                mAuthCodeView.setCode("",authCodeWidth,authCodeHeight,authCodeGravity);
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
     * 获取验证码
     */
    private void requestSmsCode(String mobile,int type,String token,String first_sec_code) {
        new SmsCodePresenter(this, new ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                // A failed send ends the countdown at once through onFinish. A new picture code is
                // then fetched, so the next send is checked against the new authCode.
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                //获取图形验证码
                requestAuthCode();

            }
        }, null).sendSmsCode(mobile,type,token,first_sec_code);
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButton() {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mSmsCodeEt.getText().toString().trim();
        // Enabled only when both trimmed fields are non-empty. Whitespace-only input counts as
        // empty: a typed phone number with an SMS code of two spaces keeps the button disabled.
        mSubmitBtn.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
    }

    /**
     * 绑定
     */
    private void bindPhone(final String mobile, final String code) {
        // 请求验证
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object entity) {
                // Runs only after verifySms succeeds; the saved mobile is the value passed in, not
                // re-read from the field.
                AccountManager.getInstance().setMobile(mobile);
                ToastUtils.showToast("绑定手机号成功");

                // mFromType 1 and 3 both close this screen. 2 posts a TabSwitchEvent with tabIndex
                // 3 and starts MainActivity without finishing. Any other value stays on this
                // screen. The success click is tracked in every case.
                if(mFromType == 1){
                    finish();
                }else if(mFromType == 2){
                    TabSwitchEvent event =new TabSwitchEvent();
                    event.tabIndex = 3;
                    EventBus.getDefault().post(event);
                    startActivity(new Intent(BindMobileActivity.this, MainActivity.class));
                }else if(mFromType == 3){
                    finish();
                }
                MinerixTracking.trackClick(BindMobileActivity.this,"submit","success");

            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                MinerixTracking.trackClick(BindMobileActivity.this,"submit","fail");

            }

        };
        new SmsLoginPresenter(this, resultCallback, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                BindMobileActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).verifySms(mobile, code);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field's focus shows its own underline and hides the other two; a clear button
        // appears only while its field is focused and non-empty.
        switch (view.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    mPhoneView.setVisibility(View.VISIBLE);
                    mSmsCodeView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                        mPhoneClearIv.setVisibility(View.VISIBLE);
                    } else {
                        mPhoneClearIv.setVisibility(View.GONE);
                    }
                } else {
                    // Losing focus always hides the clear button, whether or not text remains.
                    mPhoneClearIv.setVisibility(View.GONE);
                }
                break;
            case R.id.et_sms_code:
                if (hasFocus) {
                    mSmsCodeView.setVisibility(View.VISIBLE);
                    mPhoneView.setVisibility(View.GONE);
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

            // The picture-code field has no clear button, and losing its focus changes nothing.
            case R.id.et_auth_code:
                if (hasFocus) {
                    mSmsCodeView.setVisibility(View.GONE);
                    mPhoneView.setVisibility(View.GONE);
                    mAuthCodeLineView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 输入框监听
     */
    private class InputTextWatcher implements TextWatcher {

        /**
         * The watched field, compared by reference in afterTextChanged to pick which clear button
         * to toggle.
         */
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
            // Emptying either field disables submit at once without calling updateSubmitButton. A
            // non-empty edit recomputes from both fields, so typing in one field does not enable
            // submit while the other is empty.
            if (TextUtils.isEmpty(s.toString())) {
                mSubmitBtn.setEnabled(false);
                if (editText == mPhoneEt) {
                    mPhoneClearIv.setVisibility(View.GONE);
                } else if (editText == mSmsCodeEt) {
                    mCodeClearIv.setVisibility(View.GONE);
                }
            } else {
                // The focus check keeps a clear button hidden when text changes in a field that is
                // not focused.
                if (editText == mPhoneEt && mPhoneEt.isFocused()) {
                    mPhoneClearIv.setVisibility(View.VISIBLE);
                } else if (editText == mSmsCodeEt && mSmsCodeEt.isFocused()) {
                    mCodeClearIv.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        }
    }

    /**
     * 清除监听
     */
    private class ClearClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_phone_clear:
                    // setText("") fires the field's watcher, which hides the clear button and
                    // disables submit; requestFocus then puts the cursor back in the emptied
                    // field.
                    mPhoneEt.setText("");
                    mPhoneEt.requestFocus();
                    break;
                case R.id.iv_code_clear:
                    mSmsCodeEt.setText("");
                    mSmsCodeEt.requestFocus();
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 操作按钮监听
     */
    private class ActionClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The network check runs first for all three buttons, including the picture refresh.
            // Every return path calls trackViewOnClick once before leaving, so a new early exit
            // should do the same to keep each click recorded exactly once.
            if (!NetworkUtils.isNetworkAvailable(BindMobileActivity.this)) {
                ToastUtils.showToast("网络异常，请稍后重试！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 手机号
            final String phone = mPhoneEt.getText().toString().trim();
            //图形验证码
            String authCodeStr = mAuthCodeEt.getText().toString().trim();

            switch (v.getId()) {
                case R.id.iv_auth_code:
                    requestAuthCode();
                    break;

                case R.id.btn_sms_code:
                    // 判断手机号是否为空
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(R.string.sign_up_phone_empty);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // 判断手机号格式是否错误
                    if (!DensityUtils.isMobileNumber(phone)) {
                        ToastUtils.showToast(R.string.sign_up_phone_error);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    if(TextUtils.isEmpty(authCodeStr)){
                        ToastUtils.showToast("请输入正确的验证码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Compared case-insensitively against the server value, so "aB3" matches
                    // "AB3". A mismatch clears the field and fetches a new picture, so each wrong
                    // entry costs the current code.
                    if(!authCodeStr.equalsIgnoreCase(authCode)) {
                        ToastUtils.showToast(getString(R.string.login_auth_code_error));
                        mAuthCodeEt.setText("");
                        //手动刷新图形验证码
                        requestAuthCode();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }


                    // The countdown starts before the request returns; onError in requestSmsCode
                    // ends it if the send fails.
                    countDownTimer.start();
                    requestSmsCode(phone,6,null,authCodeStr);
                    break;
                case R.id.btn_submit:
                    // 判断手机号格式是否错误
                    if (!DensityUtils.isMobileNumber(phone)) {
                        ToastUtils.showToast(R.string.sign_up_phone_error);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // 验证码
                    String code = mSmsCodeEt.getText().toString().trim();

                    bindPhone(phone,code);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
