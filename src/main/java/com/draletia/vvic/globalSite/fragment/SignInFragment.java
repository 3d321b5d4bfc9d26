/*
 * Runs an email and password sign-in screen. getContentView inflates the binding that every other
 * method uses, and initView and initData wire listeners and set hints and masked input types, so
 * both must run after inflation. Typing toggles each field's clear icon, a checkbox switches the
 * password between masked and visible, and the button validates the two fields before login builds
 * a PasswordLoginPresenter. On success the account is handed to LoginCompleter, the host activity
 * is finished and the result is tracked. On an error or a null account, an error toast is shown
 * and a failure is tracked.
 */
package com.draletia.vvic.globalSite.fragment;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.user.business.LoginCompleter;
import com.lorlavik.module.user.mvp.presenter.PasswordLoginPresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.FragmentGlobalSignInBinding;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

public class SignInFragment extends BaseFragment {
    public FragmentGlobalSignInBinding binding;

    @Override
    public View getContentView() {
        // inflater and container come from BaseFragment; the binding is null until this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_sign_in, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Each field gets its own watcher, and the watcher decides which icon to update by
        // comparing the firing view against the bound fields.
        binding.accountInput.setTextChangeListener(new SignInTextWatcher());
        binding.passwordInput.setTextChangeListener(new SignInTextWatcher());

        binding.accountIcon.setOnClickListener(this::onClearEmailClick);
        binding.passwordIcon.setOnClickListener(this::onClearPasswordClick);

        binding.rememberCheckBox.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);

        binding.signInButton.setOnClickListener(this::onLoginClick);

    }

    @Override
    public void initData() {
        binding.accountInput.setHint(getString(R.string.str_g_places_in_put_email), SizeUtils.dp22, 0);
        binding.accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.passwordInput.setHint(getString(R.string.str_g_places_in_put_pwd), SizeUtils.dp22, 20);
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private class SignInTextWatcher implements EditTextAnimView.OnTextChangeListener {

        @Override
        public void onTextChanged(View view, String text) {
            if (view == binding.accountInput) {
                binding.accountIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            } else if (view == binding.passwordInput) {
                binding.passwordIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void onClearEmailClick(View view) {
        binding.accountInput.clear();
    }

    private void onClearPasswordClick(View view) {
        binding.passwordInput.clear();
    }

    /**
     * Replacing the input type is what flips masking; initData starts the field masked whatever
     * the box's initial state.
     */
    private void onPasswordVisibilityChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void onLoginClick(View view) {
        attemptLogin();
    }

    /**
     * 尝试登录
     */
    public void attemptLogin() {
        String account = binding.accountInput.getContent();
        String pwd = binding.passwordInput.getContent();
        // Only the first empty field is reported: with both empty, only the email prompt appears
        // and no request is sent. Nothing else about the email is checked here.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showError(getString(R.string.str_g_places_in_put_email));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showError(getString(R.string.str_g_places_in_put_pwd));
            return;
        }

        login(account, pwd);
    }

    private void login(String email, String pwd) {
        new PasswordLoginPresenter((BaseActivity) getActivity(), new ResultCallback<Account>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
                // Failures are tracked with an empty user id and the server's message.
                MinerixTracking.trackClick(context, "enter", "fail");
                AnalyticsTracker.trackLoginResult("", "密码登录", false, error.getErrorMsg(), false);
            }

            @Override
            public void onSuccess(Account account) {
                // A null account counts as a failure, with a fixed connection message instead of
                // the server's.
                if (account != null) {
                    ToastUtils.showWithIcon(getString(R.string.str_g_login_success), R.drawable.m_user_login_success, Toast.LENGTH_SHORT);
                    // Completion runs before the activity is finished; getActivity can be null
                    // once the fragment is detached, hence the check.
                    new LoginCompleter(context).loginAndFinish(account);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    MinerixTracking.trackClick(context, "enter", "success");
                    AnalyticsTracker.trackLoginResult(String.valueOf(account.getUser_id()), "密码登录", true, "", false);
                } else {
                    ToastUtils.showError("服务器连接异常，请稍后重试！");
                    MinerixTracking.trackClick(context, "enter", "fail");
                    AnalyticsTracker.trackLoginResult("", "密码登录", false, "网络原因", false);
                }
            }
        }, new LoadingListener() {
            // When the presenter signals showLoading, this hides the fragment's loading dialog and
            // re-enables the sign-in button. hideLoading below does the reverse, showing the
            // dialog and disabling the button so taps on it do nothing while it is shown.
            @Override
            public void showLoading() {
                SignInFragment.this.hideLoading();
                binding.signInButton.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                SignInFragment.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);
                binding.signInButton.setEnabled(false);
            }
        }).loginByPassword(email, pwd);
    }

}
