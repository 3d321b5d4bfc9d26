/*
 * Collects a phone number for a user arriving with a third-party identity and forwards that
 * identity, with the number, to the SMS code screen. The identity is injected by ARouter into the
 * @Autowired fields. The bind button is enabled only while the text passes
 * DensityUtils.isMobileNumber. Pressing it also needs the agreement box selected; otherwise a
 * PrivacyPolicyDialog opens, and its agree callback selects the box and clicks again. The activity
 * is registered on EventBus from initData to onDestroy and closes on any ThirdLoginEvent. The
 * presenter request's result either opens an unbind confirmation that resends with force true, or
 * completes the login.
 */
package com.lorlavik.module.user.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.dialog.PrivacyPolicyDialog;
import com.lorlavik.module.base.eventbus.ThirdLoginEvent;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.business.RecommendFocusHelper;
import com.lorlavik.module.user.entity.ThirdLoginBindVVICEntity;
import com.lorlavik.module.user.mvp.presenter.ThirdLoginBindSmsPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/user/ThirdLoginBindPhoneActivity")
@BiPage(biPageName = "otherLogin_mobile")
public class ThirdLoginBindPhoneActivity extends UserModuleActivity implements View.OnClickListener, TextWatcher {

    private ImageView avatarView;
    private ImageView iconView;
    private ImageView closeView;
    private TextView toAccountBindView;
    private ImageView clearView;
    private EditText phoneInput;
    private Button bindButton;
    private TextView agreementView;
    private TextView policyView;
    /**
     * Its selected state is the only record that the user agreed; the btn_bind branch of onClick
     * reads it.
     */
    private ImageView agreementCheck;// 同意协议

    /**
     * Only 1 and 3 are branched on. For the icon, 1 and 3 each pick a drawable and other values
     * set none. For tracking and unbind text, anything other than 1 is reported as the Taobao
     * case.
     */
    @Autowired
    int bindType;

    /**
     * These identity fields are never changed here; they are passed as they are to the SMS code
     * screen, the account bind screen and the presenter.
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

    /**
     * Kept so showUnbindDialog does not build a second dialog while one is showing; dismissDialog
     * resets it to null.
     */
    private Dialog unbindDialog;// 提示是否解除绑定对话框

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText("") from the clear icon. Empty text hides the
        // clear icon and disables the button. For a partial number such as "138", the icon shows
        // but the button stays disabled unless isMobileNumber accepts it. The check uses the
        // untrimmed text.
        String phone = s.toString();
        if (!TextUtils.isEmpty(phone)) {
            clearView.setVisibility(View.VISIBLE);
            bindButton.setEnabled(DensityUtils.isMobileNumber(phone));
        } else {
            clearView.setVisibility(View.GONE);
            bindButton.setEnabled(false);
        }
    }

    /**
     * Left empty; only afterTextChanged drives the UI.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initView() {
        // The views found here and the fields filled by inject are read by initData, initTitleBar
        // and the click handlers, so this must run before them.
        setContentView(R.layout.m_user_activity_third_login_bind_phone);
        ARouter.getInstance().inject(this);
        avatarView = (ImageView) findView(R.id.iv_avatar);
        iconView = (ImageView) findView(R.id.iv_icon);
        closeView = (ImageView) findView(R.id.iv_close);
        toAccountBindView = (TextView) findView(R.id.tv_to_account_bind);
        clearView = (ImageView) findView(R.id.iv_clear);
        phoneInput = (EditText) findView(R.id.et_phone);
        bindButton = (Button) findView(R.id.btn_bind);
        agreementView = (TextView) findView(R.id.tv_agreement);
        policyView = (TextView) findView(R.id.tv_policy);
        agreementCheck = (ImageView) findView(R.id.iv_agreement_check);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for every view that initData registers with this listener.
        int viewId = view.getId();
        if (viewId == R.id.iv_clear) {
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
        } else if (viewId == R.id.btn_bind) {
            // The network check and the navigation happen only after agreement.
            if (agreementCheck.isSelected()) {// 已经同意协议
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.showShort("网络异常，请稍后重试！");
                    return;
                }

                // Trimmed before forwarding.
                String phone = phoneInput.getText().toString().trim();// 用户输入的手机号

                // mFromType 1 here, where the plain login screen sends 0, and the full third-party
                // identity rides along so the SMS screen has everything the bind needs.
                ARouter.getInstance()
                        .build("/user/SmsCodeActivity")
                        .withString("mPhone", phone)  // 用户输入的手机号
                        .withInt("mFromType", 1)
                        .withInt("mType", bindType)
                        .withString("mAppId", appId)
                        .withString("mOpenId", openId)
                        .withString("mUnionId", unionId)
                        .withString("mNickName", nickName)
                        .withString("mAvatarUrl", avatarUrl)
                        .withString("mAccount", account)
                        .navigation();
                // bindType 1 reports "2" and page_name=weixin; any other value reports "1" and
                // page_name=taobao.
                MinerixTracking.trackEvent(this, "auth_enter", bindType == 1 ? "2" : "1", null,
                        "method=0;aliyuncode=1");
                MinerixTracking.trackEvent(this, "c_login", "1", null, bindType == 1 ? "page_name=weixin" : "page_name=taobao");
                MinerixTracking.recordEvent(this, "clickBind", null);

            } else {// 未勾选
                // agreeAndBind selects the box and re-clicks the button, so this branch runs again
                // with agreement set.
                showServiceCheckDialog(this::agreeAndBind);
            }
        } else if (viewId == R.id.iv_agreement_check) {
            agreementCheck.setSelected(!agreementCheck.isSelected());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity; it pairs with the
        // register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ThirdLoginEvent event) {
        // Any non-null ThirdLoginEvent closes this screen.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        clearView.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        bindButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        policyView.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);

        // 用户头像
        ImageLoader.getInstance()
                .loadUrlWithPlaceholders(this, avatarUrl, R.drawable.m_user_third_login_bind_phone_avatar_shape,
                        R.drawable.m_user_third_login_bind_phone_avatar_shape)
                .transform(new RoundedCornersTransform(this))
                .into(avatarView);

        // 平台类型
        if (bindType == 3) {
            // Values other than 3 and 1 leave whatever image the layout supplies.
            iconView.setImageResource(R.drawable.m_user_taobao_login_bind_phone);
        } else if (bindType == 1) {
            iconView.setImageResource(R.drawable.m_user_wechat_login_bind_phone);
        }
    }

    @Override
    protected int initTitleBar() {
        // Close simply finishes without sending any event.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toAccountBindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same identity to the account bind screen, without a phone or
                // mFromType, then finishes this screen so only one bind screen stays open.
                ARouter.getInstance()
                        .build("/user/ThirdLoginBindAccountActivity")
                        .withInt("mType", bindType)
                        .withString("mAppId", appId)
                        .withString("mOpenId", openId)
                        .withString("mUnionId", unionId)
                        .withString("mNickName", nickName)
                        .withString("mAvatarUrl", avatarUrl)
                        .withString("mAccount", account)
                        .navigation();
                MinerixTracking.recordEvent(ThirdLoginBindPhoneActivity.this, "PwdLogin", null);
                finish();
            }
        });

        return 1;
    }

    /**
     * 同意并绑定
     */
    private void agreeAndBind() {
        // Selecting first makes the performed click pass the agreement check instead of reopening
        // the policy dialog.
        agreementCheck.setSelected(true);
        bindButton.performClick();
    }

    /**
     * 显示是否解除绑定对话框
     *
     * @param nickName 已绑定的账户昵称
     */
    private void showUnbindDialog(final String phone, final String authCode, final String nickName) {
        // Builds a new dialog only when none exists or the previous one is no longer showing.
        if ((unbindDialog == null || !unbindDialog.isShowing())) {
            String title = "";
            if (bindType == 1) {            // 微信
                title = "手机号已绑定微信账号";
            } else if (bindType == 3) {     // 淘宝
                title = "手机号已绑定淘宝账号";
            }
            // With bindType 1 and a nickname X, the title becomes "手机号已绑定微信账号X，是否解除绑定？". With a
            // bindType other than 1 or 3, only the nickname part remains.
            title += nickName + "，是否解除绑定？";    // 昵称
            unbindDialog = new DialogFactory().createConfirmDialog(this, title, "取消", "解除绑定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    // Dismissing first clears unbindDialog before the request, so a later
                    // showUnbindDialog can build a new one.
                    dismissDialog();
                    // force true asks the presenter to bind even though the phone is already
                    // bound.
                    requestThirdLoginBind(phone, authCode, true);
                    MinerixTracking.recordEvent(ThirdLoginBindPhoneActivity.this, "removeBind",
                            bindType == 1 ? "Wechat" : "Taobao");
                }
            });
        }
    }

    private void requestThirdLoginBind(final String phone, final String authCode, boolean force) {
        // A new presenter is built per request; both callbacks call onDataReady before acting on
        // the result.
        ThirdLoginBindSmsPresenter presenter = new ThirdLoginBindSmsPresenter(
                this, new ResultCallback<ThirdLoginBindVVICEntity>() {

            @Override
            public void onError(ApiError2 error) {
                ThirdLoginBindPhoneActivity.this.onDataReady();
                ToastUtils.showShort(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ThirdLoginBindVVICEntity data) {
                ThirdLoginBindPhoneActivity.this.onDataReady();
                // isBind means the phone already belongs to another third-party account; the
                // server's nickname goes into the confirmation instead of logging in.
                if (data.isBind) {
                    showUnbindDialog(phone, authCode, data.nickname);
                } else {
                    LoginCompleter completer = new LoginCompleter(ThirdLoginBindPhoneActivity.this);
                    completer.loginAndFinish(data.userInfo);
                    if (data.isNewRegister) {    // 新注册用户
                        // Uses nickName from the injected extras, not from the response.
                        RecommendFocusHelper.openRecommendFocusShop(false, nickName);
                    } else {
                        ToastUtils.showWithIcon("登录成功", R.drawable.m_user_login_success, 0);
                    }
                    MinerixTracking.trackEvent(ThirdLoginBindPhoneActivity.this, "auth_enter",
                                      bindType == 1 ? "2" : "1", null, "method=1;aliyuncode=1");
                }
            }
        }, null);
        // Passes the injected identity plus phone, authCode and force; the argument before force
        // is always null here.
        presenter.bindThirdLoginWithMobile(appId, openId, bindType, unionId, nickName,
                                           avatarUrl, account, phone, authCode, null, force);
    }

    private void showServiceCheckDialog(PrivacyPolicyDialog.AgreeListener listener) {
        new PrivacyPolicyDialog(this, listener).show();
    }

    private void dismissDialog() {
        // Acts only on a dialog that is showing; a dismissed or never-shown dialog keeps its
        // reference.
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }
}
