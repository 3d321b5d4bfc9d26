/*
 * Shows the account and security screen and routes taps on its three rows. Each tap first checks
 * AccountManager for a token, and without one the one-key login starts instead of the target
 * screen. With a token, the cancellation row opens the cancellation-reason route and the mobile
 * row opens the change or bind flow, depending on the stored mobile. The password row asks
 * IsUserHadPwdPresenter whether a password exists before it chooses between the change-password
 * screen and the forgot-password route. onAfterStop sets the mobile row's label from the same
 * token and mobile checks that onViewClick uses.
 */
package com.draletia.vvic.activity.accabout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ChangePwdActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.IsUserHadPwdEntity;
import com.draletia.vvic.mvp.presenter.IsUserHadPwdPresenter;

import toast.ToastUtils;
import bi.BiPage;

/**
 * 账号与安全
 */
@BiPage(biPageName = "account_safe")
@Route(path = "/app/AccAboutSecurityActivity")
public class AccAboutSecurityActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_change_mobile)
    TextView mChangeMobileTv;

    @Override
    protected void initData() {
        // do nothing
    }

    @Override
    protected int initTitleBar() {
        // Reads mTitleBar, so ButterKnife.bind in initView must have run before this call, or the
        // field is still null.
        mTitleBar.setCenterTextViewContent(getString(R.string.str_account_security));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_security);
        // bind has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancellation_service, R.id.tv_change_mobile, R.id.tv_change_pwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancellation_service:// 注销账户
                // Every case repeats this token check. A logged-out tap on any row therefore
                // starts the one-key login and navigates nowhere else.
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/AccAboutCancellationReasonActivity").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(AccAboutSecurityActivity.this);
                }
                break;
            case R.id.tv_change_mobile:// 修改手机号(修改手机号 or 绑定手机号)
                if (AccountManager.getInstance().hasToken()) {
                    // A non-empty getMobile means a mobile is bound, so the change flow opens.
                    // Null or empty opens the bind flow, and only that branch records the
                    // bindMobile click.
                    if (!TextUtils.isEmpty(AccountManager.getInstance().getMobile())) {
                        ARouter.getInstance().build("/app/ForgetPwdActivity").withBoolean("isChangeMobile", true).navigation();
                    } else {
                        ARouter.getInstance().build("/app/BindMobileActivity").withInt("mFromType", 1).navigation();
                        MinerixTracking.trackClick(AccAboutSecurityActivity.this, "bindMobile", null);
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(AccAboutSecurityActivity.this);
                }
                break;
            case R.id.tv_change_pwd:// 修改密码
                if (AccountManager.getInstance().hasToken()) {
                    // Navigation waits for the password-status request to answer. If that request
                    // fails, nothing opens on this tap and onError only shows the server's message
                    // as a toast.
                    goChangePassword();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(AccAboutSecurityActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onAfterStop() {
        // 绑定手机号：手机号为null
        // 修改手机号：手机号不为null
        if (AccountManager.getInstance().hasToken()) {
            // TextUtils.isEmpty treats an empty string like null, so a blank stored mobile shows
            // the bind label. This matches the bind branch in onViewClick.
            if (!TextUtils.isEmpty(AccountManager.getInstance().getMobile())) {
                mChangeMobileTv.setText("修改手机号");
            } else {
                mChangeMobileTv.setText("绑定手机号");
            }
        } else {
            // Without a token the bind label is shown and getMobile is never consulted, whatever
            // mobile might be stored.
            mChangeMobileTv.setText("绑定手机号");
        }
    }

    /**
     * 修改密码
     */
    private void goChangePassword() {
        new IsUserHadPwdPresenter(AccAboutSecurityActivity.this, new ResultCallback<IsUserHadPwdEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(IsUserHadPwdEntity data) {
                // With a password, the in-app ChangePwdActivity opens and the updatePwd click is
                // recorded. Without one, the forgot-password route opens without the
                // isChangeMobile extra that the mobile row passes.
                if (data.hasPassword) {
                    startActivity(new Intent(AccAboutSecurityActivity.this, ChangePwdActivity.class));
                    MinerixTracking.trackClick(AccAboutSecurityActivity.this, "updatePwd", null);
                } else {
                    ARouter.getInstance().build("/app/ForgetPwdActivity").navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AccAboutSecurityActivity.this.showLoading(AccAboutSecurityActivity.this.getString(R.string.loading_dialog_loading), true);
            }
        }).requestUserPwdStatus();
    }

    /**
     * 修改手机号之前做判断，查看用户是否已经设置密码
     */
    private void navigateChangeMobile(final String mobileNum) {
        new IsUserHadPwdPresenter(AccAboutSecurityActivity.this, new ResultCallback<IsUserHadPwdEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(IsUserHadPwdEntity data) {
                // Both branches open the same route with isChangeMobile true. The password status
                // only decides whether the updateMobile click is recorded.
                if (data.hasPassword) {
                    ARouter.getInstance().build("/app/ForgetPwdActivity").withBoolean("isChangeMobile", true).navigation();
                    MinerixTracking.trackClick(AccAboutSecurityActivity.this, "updateMobile", null);
                } else {
                    ARouter.getInstance().build("/app/ForgetPwdActivity").withBoolean("isChangeMobile", true).navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AccAboutSecurityActivity.this.showLoading(AccAboutSecurityActivity.this.getString(R.string.loading_dialog_loading), true);
            }
        }).requestUserPwdStatus();
    }
}
