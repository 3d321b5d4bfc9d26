/*
 * Runs an email sign-up screen with an email field, a password field and a second password field
 * named codeInput. getContentView inflates the binding, initView wires clear icons, visibility
 * checkboxes and the submit text, and initData sets hints and masks both password fields.
 * Submitting validates the three fields, then EmailSignUpPresenter sends them with the current
 * language tag; a non-null result opens SignUpEmailDialog. From that dialog a resend goes through
 * EmailCodePresenter, and closing it asks a GlobalSignInfoActivity host to select tab 0.
 */
package com.draletia.vvic.globalSite.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.EditTextAnimView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.user.entity.EmailSignUpEntity;
import com.lorlavik.module.user.mvp.presenter.EmailCodePresenter;
import com.lorlavik.module.user.mvp.presenter.EmailSignUpPresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.FragmentGlobalSignUpBinding;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;
import com.draletia.vvic.globalSite.dialog.SignUpEmailDialog;

import locale.LanguageManager;
import toast.ToastUtils;
import com.lorlavik.lib.base.utils.SizeUtils;

public class SignUpFragment extends BaseFragment {

    public FragmentGlobalSignUpBinding binding;


    @Override
    public View getContentView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // One watcher type serves all three fields, and it matches the firing view to pick which
        // clear icon to show or hide.
        binding.accountInput.setTextChangeListener(new SignUpTextWatcher());
        binding.passwordInput.setTextChangeListener(new SignUpTextWatcher());
        binding.codeInput.setTextChangeListener(new SignUpTextWatcher());

        // phoneIcon clears the email field, and codeIcon clears the repeated password held in
        // codeInput.
        binding.phoneIcon.setOnClickListener(this::onClearEmailClick);
        binding.passwordIcon.setOnClickListener(this::onClearPasswordClick);
        binding.codeIcon.setOnClickListener(this::onClearRePasswordClick);

        // agreeCheckBox controls masking of passwordInput and rememberCheckBox controls codeInput;
        // each box affects only its own field.
        binding.agreeCheckBox.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);
        binding.rememberCheckBox.setOnCheckedChangeListener(this::onRePasswordVisibilityChanged);

        binding.submitText.setOnClickListener(this::onSignUpClick);

    }

    @Override
    public void initData() {
        binding.accountInput.setHint(getString(R.string.str_g_places_in_put_email), SizeUtils.dp22, 0);
        binding.accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.passwordInput.setHint(getString(R.string.str_g_places_in_put_pwd), SizeUtils.dp22, 20);
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // codeInput takes the repeated password, so it gets the same masked type as passwordInput.
        binding.codeInput.setHint(getString(R.string.str_g_places_in_put_pwd2), SizeUtils.dp22, 20);
        binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private class SignUpTextWatcher implements EditTextAnimView.OnTextChangeListener {

        @Override
        public void onTextChanged(View view, String text) {
            if (view == binding.accountInput) {
                binding.phoneIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            } else if (view == binding.passwordInput) {
                binding.passwordIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            } else if (view == binding.codeInput) {
                binding.codeIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void onClearEmailClick(View view) {
        binding.accountInput.clear();
    }

    private void onClearPasswordClick(View view) {
        binding.passwordInput.clear();
    }

    private void onClearRePasswordClick(View view) {
        binding.codeInput.clear();
    }

    private void onPasswordVisibilityChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void onRePasswordVisibilityChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void onSignUpClick(View view) {
        attemptSignUp();
    }


    /**
     * 尝试注册
     */
    public void attemptSignUp() {
        String email = binding.accountInput.getContent();
        String pwd = binding.passwordInput.getContent();
        String pwd2 = binding.codeInput.getContent();

        // Checks run in order and stop at the first failure, so at most one toast is shown per
        // tap.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showError(getString(R.string.str_g_places_in_put_email));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showError(getString(R.string.str_g_places_in_put_pwd));
            return;
        }

        // An empty repeat field reuses the password prompt string.
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showError(getString(R.string.str_g_places_in_put_pwd));
            return;
        }

        // equals is exact and case-sensitive: "Abc1" and "abc1" fail here, and no request is made.
        if (!pwd.equals(pwd2)) {
            ToastUtils.showError(getString(R.string.str_g_repwd_different));
            return;
        }

        // Both passwords go to the presenter even though they are known to match at this point.
        signUp(email, pwd, pwd2);

    }

    private void signUp(String email, String pwd, String pwd2) {
        // A new presenter is built on each submit; getActivity is cast to BaseActivity, so the
        // host must be one.
        new EmailSignUpPresenter((BaseActivity) getActivity(), new ResultCallback<EmailSignUpEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }

            @Override
            public void onSuccess(EmailSignUpEntity entity) {
                // A null entity ends the flow silently, with no dialog and no toast.
                if (entity != null) {
                    showSignUpDialog(entity);
                }
            }
        }, new LoadingListener() {
            // As in the sign-in screen, showLoading hides the fragment's loading dialog and
            // enables the submit text, and hideLoading shows the dialog and disables it.
            @Override
            public void showLoading() {
                SignUpFragment.this.hideLoading();
                binding.submitText.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                SignUpFragment.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);
                binding.submitText.setEnabled(false);
            }
        }).signUpByEmail(email, pwd, pwd2, LanguageManager.languageTag);
    }

    private void showSignUpDialog(EmailSignUpEntity entity) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the sign-up result arrives.
        SignUpEmailDialog dialog = new SignUpEmailDialog(requireActivity(), entity);
        dialog.setOnResendListener(new SignUpEmailDialog.ResendListener() {
            @Override
            public void onResend(String email) {
                resendEmail(email);
            }

            // Runs after both the landing-page button and the close icon; hosts other than
            // GlobalSignInfoActivity get no tab change.
            @Override
            public void onClose() {
                FragmentActivity activity = getActivity();
                if (activity instanceof GlobalSignInfoActivity) {
                    ((GlobalSignInfoActivity) activity).selectTab(0);
                }
            }
        });

        dialog.show();
    }


    /**
     * Resends to the email the dialog was created with, tagged with the current language; the
     * dialog stays open while this runs.
     */
    private void resendEmail(String email) {
        new EmailCodePresenter((BaseActivity) getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showError(getString(R.string.str_g_resend_success));
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        }, new LoadingListener() {
            // Only the fragment's loading dialog is toggled here; the submit text is left as it
            // is.
            @Override
            public void showLoading() {
                SignUpFragment.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                SignUpFragment.this.showLoading(getString(R.string.m_user_loading_dialog_loading), true);
            }
        }).sendEmailCode(email, LanguageManager.languageTag);
    }
}
