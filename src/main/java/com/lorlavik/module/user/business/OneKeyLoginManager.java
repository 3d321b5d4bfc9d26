/*
 * Lazily created singleton that routes to the phone-login page through ARouter; login and both
 * startOneKeyLogin overloads open the same path.
 */
package com.lorlavik.module.user.business;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录入口：各页面需要登录时调用，打开登录页（手机号登录 VVICLoginActivity）。
 * 本机号码一键登录授权页不可用时即走此页面。
 */
public class OneKeyLoginManager {

    private static final String LOGIN_PATH = "/user/VVICLoginActivity";

    /**
     * volatile plus the second null check in getInstance keeps threads from building two instances
     * or seeing a half-built one.
     */
    private static volatile OneKeyLoginManager instance;

    /**
     * 一键登录授权页上的第三方（微信）登录，授权页显示期间持有，用来接收微信授权码；否则为 null
     */
    public LoginHelper thirdPartyLogin;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    public void startOneKeyLogin(Context context) {
        ARouter.getInstance().build(LOGIN_PATH).navigation(context);
    }

    /**
     * 没有调用方页面时（如路由拦截器）使用
     */
    public void startOneKeyLogin() {
        // Without a Context, ARouter starts the page from the context it was initialised with.
        ARouter.getInstance().build(LOGIN_PATH).navigation();
    }

    public void login(Context context) {
        startOneKeyLogin(context);
    }
}
