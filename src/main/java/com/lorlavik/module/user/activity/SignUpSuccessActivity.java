/*
 * Runs the screen shown after sign-up or account binding, where the user sets a nickname and
 * password or skips. initView injects the intent extras, and initData then uses them for the page
 * name, the title and the nickname prefill. Save checks the network and the input before
 * submitSignUp sends both values through ProfileUpdatePresenter. A success with a token stores the
 * nickname and ends in showSuccessAndFinish, as skip does. The submitting flag, set from the
 * request's loading callbacks, and the text in both fields decide whether save is enabled.
 */
package com.lorlavik.module.user.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.base.UserModuleActivity;
import com.lorlavik.module.user.mvp.presenter.ProfileUpdatePresenter;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import page.PageNameManager;

@Route(path = "/user/SignUpSuccessActivity")
public class SignUpSuccessActivity extends UserModuleActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private EditTextAnimView nickNameView;
    private EditTextAnimView pwdView;
    private ImageView nickNameClearView;
    private ImageView pwdClearView;
    private CheckBox seePwdCheckBox;
    private Button saveButton;
    private TextView skipView;
    private TextView titleView;

    /**
     * True on the sign-up path and false after binding. It picks the page name, title and toast:
     * true gives title and toast "注册成功", while false gives title "绑定成功" and toast "登录成功".
     */
    @Autowired
    boolean signUpSuccess;
    @Autowired
    String nickName;

    /**
     * True while a profile update is in flight, which keeps save disabled in updateSaveButtonState
     * even when both fields hold text.
     */
    private boolean submitting;

    @Override
    protected void initView() {
        setContentView(R.layout.m_user_activity_sign_up_success);
        // This fills signUpSuccess and nickName from the intent extras. It has to run before
        // initData, which reads both.
        ARouter.getInstance().inject(this);
        nickNameView = (EditTextAnimView) findView(R.id.av_nick_name);
        pwdView = (EditTextAnimView) findView(R.id.av_pwd);
        nickNameClearView = (ImageView) findView(R.id.iv_nick_name_clear);
        pwdClearView = (ImageView) findView(R.id.iv_pwd_clear);
        seePwdCheckBox = (CheckBox) findView(R.id.cb_see_pwd);
        saveButton = (Button) findView(R.id.btn_save);
        skipView = (TextView) findView(R.id.tv_skip);
        titleView = (TextView) findView(R.id.tv_title);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.m_user_activity_alpha_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.m_user_activity_alpha_enter_anim, R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    /**
     * Because super is not called, back never closes this screen here.
     */
    @Override
    public void onBackPressed() {
        // 什么也不做，忽略返回按钮
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_nick_name_clear) {
            nickNameView.clearContent();
        } else if (v.getId() == R.id.iv_pwd_clear) {
            pwdView.clearContent();
        } else if (v.getId() == R.id.btn_save) {
            // The network check comes first, so an offline tap shows a toast without validating or
            // sending anything.
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }
            String nickName = nickNameView.getContent();
            // The nickname must measure 4 to 20 inclusive as counted by
            // DensityUtils.getCharLength; a measure of 3 or 21 is rejected with a toast and
            // nothing is sent.
            int nameLen = DensityUtils.getCharLength(nickName);
            if (nameLen < 4 || nameLen > 20) {
                ToastUtils.show("昵称必须在4-20个字符之间");
                return;
            }
            String pwd = pwdView.getContent();
            // The password uses plain String length, 8 to 20 inclusive, and then must hold both a
            // letter and a digit. For example, "abc12345" passes both checks, while "12345678"
            // passes the length check but fails the next one.
            if (pwd.length() < 8 || pwd.length() > 20) {
                ToastUtils.show("密码长度只能在 8-20 个字符之间");
                return;
            }
            if (!DensityUtils.hasLetterAndDigit(pwd)) {
                ToastUtils.show("密码必须包括字母和数字");
                return;
            }
            submitSignUp(nickName, pwd);
            MinerixTracking.trackClick(this, "done", null);

        } else if (v.getId() == R.id.tv_skip) {
            // Skipping finishes with the same success toast without saving a nickname or password.
            showSuccessAndFinish();
            MinerixTracking.trackClick(this, "clickSkip", null);
        }
    }

    @Override
    protected void initData() {
        PageNameManager.getInstance().setPageName(getClass().getSimpleName(), signUpSuccess ? "login_success":"otherLogin_success");

        saveButton.setOnClickListener(this);
        skipView.setOnClickListener(this);

        seePwdCheckBox.setOnCheckedChangeListener(this);

        nickNameClearView.setOnClickListener(this);
        // One watcher class serves both fields and tells them apart by view reference.
        nickNameView.setTextChangeListener(new ClearVisibilityWatcher());

        pwdClearView.setOnClickListener(this);
        pwdView.setTextChangeListener(new ClearVisibilityWatcher());

        titleView.setText(signUpSuccess ? "注册成功" : "绑定成功");
        nickNameView.setHint("请输入昵称", DensityUtils.dp2px(this, 22.0F), 0);
        nickNameView.setInputType(InputType.TYPE_CLASS_TEXT);

        pwdView.setHint("请输入密码", DensityUtils.dp2px(this, 22.0F), 20);
        pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // Prefill happens only for a non-empty name, so null and "" both leave the field showing
        // its hint; updateHintState runs before setContent.
        if (!TextUtils.isEmpty(nickName)) {
            nickNameView.updateHintState(true);
            nickNameView.setContent(nickName);
        }
    }

    private void showSuccessAndFinish() {
        ToastUtils.showWithIcon(signUpSuccess ? "注册成功" : "登录成功",
                R.drawable.m_user_login_success, 0);
        finish();
    }

    /**
     * Save is enabled only when no request is running and both fields are non-empty, with length
     * rules left to onClick. For example, a nickname "abcd" with an empty password leaves save
     * disabled.
     */
    private void updateSaveButtonState() {
        final String nickName = nickNameView.getContent();
        final String pwd = pwdView.getContent();
        saveButton.setEnabled(!submitting && !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(pwd));
    }

    /**
     * Each call builds a new presenter. nickName is final so the success callback can store the
     * value that was sent.
     */
    private void submitSignUp(final String nickName, String password) {
        new ProfileUpdatePresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Success only counts when a token is stored; without one the screen stays open
                // with a server-error toast.
                if (AccountManager.getInstance().hasToken()) {
                    AccountManager.getInstance().setNickname(nickName);
                    // Besides the AccountManager copy, the nickname is saved under the "nickname"
                    // key, prefixed with the current user id.
                    SharedPrefs.putPrefixedString("nickname", nickName, String.valueOf(AccountManager.getInstance().getUserId()));
                    showSuccessAndFinish();
                } else {
                    ToastUtils.show("服务器连接异常，请稍后重试！");
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

        }, new LoadingListener() {
            // This callback ends the request: it clears submitting, calls onDataReady and re-runs
            // the enable check, so save comes back only if both fields still hold text.
            @Override
            public void showLoading() {
                submitting = false;             // 请求结束
                onDataReady();
                updateSaveButtonState();
            }

            @Override
            public void hideLoading() {
                submitting = true;              // 请求开始
                SignUpSuccessActivity.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);

                // Save is disabled directly here, since setting submitting takes effect only on
                // the next updateSaveButtonState call.
                saveButton.setEnabled(false);
            }
        }).updateProfile(nickName, password);
    }

    /**
     * Keeps each clear icon visible only while its field has text, and refreshes the save button
     * on every change.
     */
    private class ClearVisibilityWatcher implements EditTextAnimView.OnTextChangeListener {
        @Override
        public void onTextChanged(View editView, String content) {
            if (editView == nickNameView) {
                nickNameClearView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
            } else if (editView == pwdView) {
                pwdClearView.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
            }
            updateSaveButtonState();
        }
    }
}
