/*
 * Lets the user change their password by entering the old one and a new one. initView finds the
 * views and wires their focus, eye-toggle and click listeners to the activity itself, and initData
 * adds a text watcher per field. The focus handler and the watchers keep each field's clear icon
 * and underline in step with its focus and content, and enable submit only when both trimmed
 * fields are non-empty. Submit hides the keyboard, checks the connection and hands the trimmed
 * pair to ChangePasswordPresenter. On success the callback stores the returned token when one was
 * already held, shows a message and finishes.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ChangeMobileEntity;
import com.draletia.vvic.mvp.presenter.ChangePasswordPresenter;

import toast.ToastUtils;

public class ChangePwdActivity extends AppModuleActivity implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ImageView ivOldPwdClear;
    private EditText etOldPwd;
    /**
     * Underline shown while the old-password field has focus; onFocusChange keeps it opposite to
     * viewPwd.
     */
    private View viewOldPwd;

    private ImageView ivPwdClear;
    private EditText etPwd;
    private View viewPwd;

    private Button btnSubmit;
    private TitleBar titleBar;

    /**
     * Eye toggles: when checked, the matching field shows its text in plain form.
     */
    private CheckBox cbOldEye;
    private CheckBox cbEye;

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_change_pwd);

        ivOldPwdClear = (ImageView) findView(R.id.iv_old_pwd_clear);
        etOldPwd = (EditText) findView(R.id.et_old_pwd);
        viewOldPwd = findView(R.id.view_old_pwd);

        ivPwdClear = (ImageView) findView(R.id.iv_pwd_clear);
        etPwd = (EditText) findView(R.id.et_pwd);
        viewPwd = findView(R.id.view_pwd);

        btnSubmit = (Button) findView(R.id.btn_submit);
        titleBar = (TitleBar)findView(R.id.title_bar);

        cbOldEye = (CheckBox) findView(R.id.cb_old_eye);
        cbEye = (CheckBox) findView(R.id.cb_eye);

        // The activity handles focus, checks and clicks for all these views and tells them apart
        // by view id.
        etOldPwd.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);

        cbOldEye.setOnCheckedChangeListener(this);
        cbEye.setOnCheckedChangeListener(this);

        ivOldPwdClear.setOnClickListener(this);
        ivPwdClear.setOnClickListener(this);
        findView(R.id.tv_forget_pwd).setOnClickListener(this);
        // Looked up by the same id as btnSubmit, so its clicks reach the btn_submit branch of
        // onClick.
        findView(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("设置密码");
        return 1;
    }

    @Override
    protected void initData() {
        // Repeats the focus wiring from initView; the second call replaces the listener with the
        // same one.
        etOldPwd.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);

        // Each watcher keeps its own field, so afterTextChanged can tell which clear icon to
        // update.
        etOldPwd.addTextChangedListener(new PwdTextWatcher(etOldPwd));
        etPwd.addTextChangedListener(new PwdTextWatcher(etPwd));
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText et;

        // Any check box other than cb_old_eye toggles the new-password field.
        if (buttonView.getId() == R.id.cb_old_eye) {
            et = etOldPwd;
        } else {
            et = etPwd;
        }

        // The input type switches between visible and hidden password text.
        if (isChecked) {
            et.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor after the last character once the input type has changed.
        et.setSelection(et.getText().toString().length());
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_old_pwd_clear) {
            etOldPwd.setText("");
            etOldPwd.requestFocus();
        } else if (id == R.id.iv_pwd_clear) {
            etPwd.setText("");
            etPwd.requestFocus();
        } else if (id == R.id.tv_forget_pwd) {
            // Opens the forgot-password route and closes this screen.
            ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
            finish();
        } else if (id == R.id.btn_submit) {
            //隐藏键盘
            DensityUtils.hideKeyboard(ChangePwdActivity.this);
            // With no connection a toast is shown and no request is made; tracking still runs
            // before the early return.
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both values are trimmed, matching the emptiness test in updateSubmitState, so
            // leading and trailing spaces are not sent.
            submitNewPassword(etOldPwd.getText().toString().trim(), etPwd.getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitNewPassword(String oldPwd, String newPwd) {
        // A new presenter is built for each submit; changePassword starts the request and the
        // result comes back through the callback.
        new ChangePasswordPresenter(this, new ResultCallback<ChangeMobileEntity>() {
            @Override
            public void onSuccess(ChangeMobileEntity data) {
                // The returned token replaces the stored one only when a token is already held.
                if (AccountManager.getInstance().hasToken()) {
                    AccountManager.getInstance().setToken(data.token);
                }
                ToastUtils.show("密码修改成功");
                finish();

                MinerixTracking.trackClick(ChangePwdActivity.this, "submit", "success");
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());

                MinerixTracking.trackClick(ChangePwdActivity.this, "submit", "fail");
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ChangePwdActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), false);
            }
        }).changePassword(oldPwd, newPwd);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // Focusing a field shows its underline, hides the other field's, and shows its clear icon
        // only when the text is non-blank. Losing focus hides the clear icon but leaves the
        // underline.
        if (id == R.id.et_old_pwd) {
            if (hasFocus) {
                viewOldPwd.setVisibility(View.VISIBLE);
                viewPwd.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(etOldPwd.getText().toString().trim())) {
                    ivOldPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivOldPwdClear.setVisibility(View.GONE);
                }
            } else {
                ivOldPwdClear.setVisibility(View.GONE);
            }
        } else if (id == R.id.et_pwd) {
            if (hasFocus) {
                viewPwd.setVisibility(View.VISIBLE);
                viewOldPwd.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ivPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.GONE);
                }
            } else {
                ivPwdClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Watches one field and keeps its clear icon and the submit button in step with its content.
     */
    private class PwdTextWatcher implements TextWatcher {
        private EditText editText;

        public PwdTextWatcher(EditText view) {
            editText = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This test does not trim. A field holding only spaces therefore goes to the else
            // branch, where updateSubmitState trims it and disables submit.
            if (TextUtils.isEmpty(s.toString())) {
                getSubmitButton().setEnabled(false);
                if (editText == getOldPwdEdit()) {
                    getOldPwdClear().setVisibility(View.GONE);
                } else if (editText == getPwdEdit()) {
                    getPwdClear().setVisibility(View.GONE);
                }
            } else {
                // The clear icon appears only on the focused field, so text set while the other
                // field has focus does not show it.
                if (editText == getOldPwdEdit() && getOldPwdEdit().isFocused()) {
                    getOldPwdClear().setVisibility(View.VISIBLE);
                } else if (editText == getPwdEdit() && getPwdEdit().isFocused()) {
                    getPwdClear().setVisibility(View.VISIBLE);
                }
                updateSubmitState();
            }
        }
    }

    private void updateSubmitState() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // Example: an old value of "  abc " with an empty new value gives false; two non-blank
        // values give true.
        btnSubmit.setEnabled(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(pwd));
    }

    /**
     * Accessors used by the inner watcher.
     */
    private EditText getOldPwdEdit() {
        return etOldPwd;
    }

    private EditText getPwdEdit() {
        return etPwd;
    }


    private ImageView getOldPwdClear() {
        return ivOldPwdClear;
    }

    private ImageView getPwdClear() {
        return ivPwdClear;
    }

    private Button getSubmitButton() {
        return btnSubmit;
    }

}
