/*
 * Holds one static, one-shot flag between setFocusShopEnabled and openRecommendFocusShop, so the
 * state is shared app-wide rather than kept per screen.
 */
package com.lorlavik.module.user.business;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 新用户注册（或第三方绑定）成功后的引导：打开注册成功页（设置昵称和密码），
 * 登录是从“关注档口”入口发起时，在其下先打开推荐关注档口页。
 */
public class RecommendFocusHelper {

    private static final String RECOMMEND_FOCUS_SHOP_URL = "https://h5.mall.example/recommendFocusShop";

    private static boolean focusShopEnabled;

    private RecommendFocusHelper() {
    }

    /**
     * 发起登录前调用：登录后的新用户引导是否带上推荐关注档口页
     */
    public static void setFocusShopEnabled(boolean enabled) {
        focusShopEnabled = enabled;
    }

    /**
     * @param signUpSuccess true 为手机号注册成功，false 为第三方账号绑定成功
     * @param nickName      第三方账号昵称，用于预填；手机号注册为 null
     */
    public static void openRecommendFocusShop(boolean signUpSuccess, String nickName) {
        if (focusShopEnabled) {
            // Cleared before navigating, so only the first sign-up after enabling gets the web
            // page: enable once, then two calls open two pages and then one.
            focusShopEnabled = false;
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", RECOMMEND_FOCUS_SHOP_URL)
                    .withBoolean("mHideTitleBar", true)
                    .navigation();
        }
        // Opened after the web page so it lies on top and shows first.
        ARouter.getInstance().build("/user/SignUpSuccessActivity")
                .withBoolean("mIsSignUpSuccess", signUpSuccess)
                .withString("mNickName", nickName)
                .navigation();
    }
}
