/*
 * Drives third-party login for the user module, turning a Taobao session or a WeChat authorization
 * code into an identity that is then checked on the server for an existing account binding.
 * checkThirdLoginBind is where both paths end. A bound account is handed to LoginCompleter. An
 * unbound one is routed to the bind-phone page with every identity value as an extra. The context
 * and a single loading dialog are shared by all callbacks, so the dialog shown before a check is
 * the one dismissed when its result arrives. The WeChat path has two steps: requestWechatLogin
 * only sends the auth request, and loginWithWechatCode must later be called with the code it
 * yields.
 */
package com.lorlavik.module.user.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ali.auth.third.core.model.Session;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.module.user.R;
import com.lorlavik.module.user.activity.PwdLoginActivity;
import com.lorlavik.module.user.activity.VVICLoginActivity;
import com.lorlavik.module.user.entity.ThirdLoginIsBindVVICEntity;
import com.lorlavik.module.user.entity.WechatUserInfoEntity;
import com.lorlavik.module.user.mvp.presenter.ThirdLoginCheckPresenter;
import com.lorlavik.module.user.mvp.presenter.WechatUserInfoPresenter;
import app.analytics.AnalyticsTracker;
import pay.wechat.WxApiHolder;
import toast.ToastUtils;
import com.lorlavik.lib.base.utils.AppUtils;

/**
 * 用户登陆操作统一口
 */

public class LoginHelper {

    /**
     * Supplies strings and, when it is an Activity, hosts the loading dialog and is the screen
     * closed after routing to the binding page.
     */
    private Context context;
    /**
     * Holds at most one dialog: showDialog will not add a second while this one is showing, and
     * dismissDialog clears the reference so the next show creates a new one.
     */
    private Dialog loadingDialog;

    public LoginHelper(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while the host Activity is finishing, and only dismisses and drops the
     * reference when a dialog is currently showing.
     */
    private void dismissDialog() {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showDialog(String text, boolean cancelable) {
        // A dialog needs a live Activity window, so a plain Context or a finishing or destroyed
        // Activity shows nothing and leaves loadingDialog as it was.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) return;
        // Repeated calls while a dialog is up are ignored rather than replacing it.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new LoadingDialog().showLoading(context, text, cancelable);
    }

    /**
     * Asks the server whether this identity is already bound. Every outcome first dismisses the
     * dialog, and every outcome except the unbound route reports a login result to analytics.
     * appId, unionId and account can be null: the Taobao path passes only openId, nick and avatar.
     */
    private void checkThirdLoginBind(final int type, final String appId, final String openId, final String unionId, final String nickName, final String avatarUrl, final String account) {
        new ThirdLoginCheckPresenter(null, new ResultCallback<ThirdLoginIsBindVVICEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                dismissDialog();
                ToastUtils.showToast(apiError.getErrorMsg());
                AnalyticsTracker.trackLoginResult("", AnalyticsTracker.platformName(type), false, apiError.getErrorMsg(), false);
            }

            @Override
            public void onSuccess(ThirdLoginIsBindVVICEntity is) {
                dismissDialog();
                if (is != null) {
                    // A bound flag without userInfo cannot complete a login, so it is reported as
                    // a service failure.
                    if (is.isBindUser) {
                        if (is.userInfo != null) {
                            ToastUtils.showIconToast("登录成功", R.drawable.m_user_login_success, 0);
                            // The analytics record uses the returned user id only on this path;
                            // the failure paths send an empty id.
                            new LoginCompleter(context).loginAndFinish(is.userInfo);
                            AnalyticsTracker.trackLoginResult(String.valueOf(is.userInfo.getUser_id()), AnalyticsTracker.platformName(type), true, "", false);
                        } else {
                            ToastUtils.showToast("服务异常，登录失败");
                            AnalyticsTracker.trackLoginResult("", AnalyticsTracker.platformName(type), false, "服务异常，登录失败", false);
                        }
                    } else {
                        // The key names of these seven extras must match what the bind-phone page
                        // reads, and null values from the Taobao path are forwarded as they are.
                        ARouter.getInstance()
                                .build("/user/ThirdLoginBindPhoneActivity")
                                .withInt("mType", type)
                                .withString("mAppId", appId)
                                .withString("mOpenId", openId)
                                .withString("mUnionId", unionId)
                                .withString("mNickName", nickName)
                                .withString("mAvatarUrl", avatarUrl)
                                .withString("mAccount", account)
                                .navigation();
                        // Only the two login screens are closed after routing, and any other host
                        // stays open. The cast assumes both of them extend BaseActivity.
                        if (context instanceof VVICLoginActivity || context instanceof PwdLoginActivity) {
                            ((BaseActivity) context).finish();
                        }
                    }
                } else {
                    // A null body without an error callback is recorded in analytics with a
                    // network reason.
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                    AnalyticsTracker.trackLoginResult("", AnalyticsTracker.platformName(type), false, "网络原因", false);
                }

            }
        }, null).checkThirdLoginBind(unionId, type, openId);
    }

    /**
     * On success the session's openId, nick and avatar go to the bind check with type 3. A missing
     * session and an SDK failure both end in the same failure toast.
     */
    private void showTaobaoLogin(AlibcLogin alibcLogin) {
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                Session session = alibcLogin.getSession();
                if (session != null) {
                    // The dialog must be up before the request so that the bind check's callbacks
                    // have something to dismiss.
                    showDialog(context.getString(R.string.m_user_loading_dialog_loading), false);
                    checkThirdLoginBind(3, null, session.openId, null, session.nick, session.avatarUrl, null);
                } else {
                    ToastUtils.showToast("授权失败");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showToast("授权失败");
            }
        });
    }

    /**
     * 淘宝登录退出，开关
     */
    public void toggleTaobaoLogin() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Forces a fresh authorization. An existing session is logged out first, and the login UI
        // opens whether the logout succeeds or fails.
        if (alibcLogin.isLogin()) {
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    showTaobaoLogin(alibcLogin);
                }

                @Override
                public void onFailure(int i, String s) {
                    showTaobaoLogin(alibcLogin);
                }
            });
        } else {
            showTaobaoLogin(alibcLogin);
        }
    }

    public void requestWechatLogin() {
        // The request is delivered through the WeChat app, so without that package only a toast is
        // shown.
        if (AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests access to the user's profile. The state value is a fixed
            // tag carried with the request.
            req.scope = "snsapi_userinfo";
            req.state = "vvic_android";
            // This only sends the request. The code it yields must later be passed to
            // loginWithWechatCode.
            WxApiHolder.getApi().sendReq(req);
        } else {
            ToastUtils.showToast("请先安装微信APP");
        }
    }

    /**
     * Exchanges the authorization code for WeChat user info, then passes appId, openId, unionId,
     * nickname and avatar to the bind check with type 1. A null result dismisses the dialog here
     * because the bind check, which would otherwise dismiss it, is never reached.
     */
    public void loginWithWechatCode(String code) {
        new WechatUserInfoPresenter(null, new ResultCallback<WechatUserInfoEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                dismissDialog();
                ToastUtils.showToast(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(WechatUserInfoEntity user) {
                if (user != null) {
                    checkThirdLoginBind(1, user.appId, user.openId, user.unionId, user.nickname, user.avatar, null);
                } else {
                    dismissDialog();
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                showDialog(context.getString(R.string.m_user_loading_dialog_loading), false);
            }
        }).fetchWechatUserInfo(code);

    }

}
