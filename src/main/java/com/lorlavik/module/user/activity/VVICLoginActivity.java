/*
 * A phone login screen that forwards a valid number to the SMS code screen with mFromType 0, or
 * starts WeChat or Taobao login through LoginHelper. Each path needs the agreement box selected.
 * Otherwise a PrivacyPolicyDialog opens whose callback selects the box and continues that same
 * path. While registered on EventBus, a PhoneLoginEvent closes the screen and a WxAuthEvent hands
 * its code to LoginHelper.loginWithWechatCode. Enter and exit use vertical slide transitions.
 */
package com.lorlavik.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.dialog.PrivacyPolicyDialog;
import com.lorlavik.module.base.eventbus.PhoneLoginEvent;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;
import bi.BiPage;

/**
 * 登录界面
 */
@Route(path = "/user/VVICLoginActivity")
@BiPage(biPageName = "mobile_login")
public class VVICLoginActivity extends UserModuleActivity implements TextWatcher, View.OnClickListener {

    private ImageView closeView;
    private TextView pwdLoginView;
    private EditText phoneInput;
    private ImageView clearView;
    private Button loginButton;
    private TextView agreementView;
    private TextView policyView;
    private LinearLayout wechatLoginLayout;
    private LinearLayout taobaoLoginLayout;
    private ImageView agreementCheck;// 同意协议

    /**
     * Created in initData, which also registers the listeners that use it, so no click reaches it
     * before it exists.
     */
    private LoginHelper thirdLoginHelper;// 用于辅助请求第三方登录

    @Override
    public void afterTextChanged(Editable s) {
        // Same gating as the bind screen: empty text hides the clear icon and disables login;
        // other text enables it only if isMobileNumber accepts the untrimmed string.
        String phone = s.toString();
        if (!TextUtils.isEmpty(phone)) {
            clearView.setVisibility(View.VISIBLE);
            loginButton.setEnabled(DensityUtils.isMobileNumber(phone));
        } else {
            clearView.setVisibility(View.GONE);
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_user_activity_vvic_login);
        closeView = (ImageView) findView(R.id.iv_close);
        pwdLoginView = (TextView) findView(R.id.tv_pwd_login);
        phoneInput = (EditText) findView(R.id.et_phone);
        clearView = (ImageView) findView(R.id.iv_clear);
        loginButton = (Button) findView(R.id.btn_login);
        agreementView = (TextView) findView(R.id.tv_agreement);
        policyView = (TextView) findView(R.id.tv_policy);
        wechatLoginLayout = (LinearLayout) findView(R.id.ll_wechat_login);
        taobaoLoginLayout = (LinearLayout) findView(R.id.ll_taobao_login);
        agreementCheck = (ImageView) findView(R.id.iv_agreement_check);
    }

    @Override
    protected void initAfterPush() {
        // Slide-in animation when the screen is pushed; onFinishing plays the opposite pair.
        overridePendingTransition(R.anim.lib_ui_activity_to_top_enter_anim,
                                  R.anim.lib_ui_activity_to_top_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_bottom_enter_anim,
                                  R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_clear) {
            // Clearing fires afterTextChanged, which hides the icon and disables the button.
            phoneInput.setText("");
        } else if (viewId == R.id.tv_agreement) {
            String url = AppConfig.BASE_URL + "protocol";
            ARouter.getInstance()
                    .build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", url)
                    .withString("mTitle", "服务条款")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", true)
                    .navigation();
        } else if (viewId == R.id.tv_policy) {
            ARouter.getInstance()
                    .build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.example/article?page=skwysqzc")
                    .withString("mTitle", "隐私政策")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", true)
                    .navigation();
        } else if (viewId == R.id.btn_login) {
            // Here agreement is checked before network, so an offline user with the box unchecked
            // sees the policy dialog. The WeChat and Taobao paths check network first.
            if (agreementCheck.isSelected()) {// 已经同意协议
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.showShort("网络异常，请稍后重试！");
                    return;
                }
                String phone = phoneInput.getText().toString().trim();
                // Only the phone and mFromType 0 are sent; no third-party identity exists on this
                // screen.
                ARouter.getInstance()
                        .build("/user/SmsCodeActivity")
                        .withString("mPhone", phone)
                        .withInt("mFromType", 0)
                        .navigation();
                MinerixTracking.trackEvent(this, "auth_enter", "0", null, "method=0;aliyuncode=1");
                MinerixTracking.recordEvent(this, "c_login", "1");
                MinerixTracking.recordEvent(this, "mobileLogin", null);
            } else {// 未勾选
                // agreeAndLogin selects the box and re-clicks, so this branch runs again with
                // agreement set.
                showServiceCheckDialog(this::agreeAndLogin);
            }
        } else if (viewId == R.id.ll_wechat_login) {// 微信登录
            // Returning here also skips the wxLogin tracking below.
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showShort("网络异常，请稍后重试！");
                return;
            }
            if (agreementCheck.isSelected()) {// 同意协议
                thirdLoginHelper.requestWechatLogin();
            } else {
                showServiceCheckDialog(this::agreeAndWechatLogin);
            }
            // Recorded whether the user had agreed or was shown the dialog, but not when offline.
            MinerixTracking.recordEvent(this, "wxLogin", null);
        } else if (viewId == R.id.ll_taobao_login) {// 淘宝登录
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showShort("网络异常，请稍后重试！");
                return;
            }
            if (agreementCheck.isSelected()) {// 同意协议
                // toggleTaobaoLogin is called directly, or from agreeAndTaobaoLogin after
                // agreement.
                thirdLoginHelper.toggleTaobaoLogin();
            } else {
                showServiceCheckDialog(this::agreeAndTaobaoLogin);
            }
            MinerixTracking.recordEvent(this, "tbLogin", null);
        } else if (viewId == R.id.iv_agreement_check) {
            agreementCheck.setSelected(!agreementCheck.isSelected());
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(PhoneLoginEvent event) {
        // Any non-null PhoneLoginEvent closes the login screen.
        if (event != null) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(WxAuthEvent event) {
        if (event != null) {
            // The event's code is forwarded unchanged to the helper to finish WeChat login.
            thirdLoginHelper.loginWithWechatCode(event.code);
        }
    }

    @Override
    protected void initData() {
        // Registering here, before the WeChat button gets its listener, means a WxAuthEvent can
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        phoneInput.addTextChangedListener(this);
        clearView.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        policyView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        taobaoLoginLayout.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);

        // 用于登录辅助类
        thirdLoginHelper = new LoginHelper(this);
    }

    @Override
    protected int initTitleBar() {
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pwdLoginView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens password login and finishes this screen, so the two login screens are not
                // stacked.
                ARouter.getInstance().build("/user/PwdLoginActivity").navigation();
                MinerixTracking.recordEvent(VVICLoginActivity.this, "pwdLogin", null);
                finish();
            }
        });
        return 1;
    }

    /**
     * 同意并登录
     */
    private void agreeAndLogin() {
        // Selecting before performClick makes the click pass the agreement check instead of
        // reopening the dialog.
        agreementCheck.setSelected(true);
        loginButton.performClick();
    }

    /**
     * 同意并微信登录
     */
    private void agreeAndWechatLogin() {
        // Sets agreement, then starts WeChat login directly; the network check already passed in
        // onClick.
        agreementCheck.setSelected(true);
        thirdLoginHelper.requestWechatLogin();
    }

    /**
     * 同意并淘宝登录
     */
    private void agreeAndTaobaoLogin() {
        // Sets agreement, then starts Taobao login directly; the network check already passed in
        // onClick.
        agreementCheck.setSelected(true);
        thirdLoginHelper.toggleTaobaoLogin();
    }

    private void showServiceCheckDialog(PrivacyPolicyDialog.AgreeListener listener) {
        new PrivacyPolicyDialog(this, listener).show();
    }
}
