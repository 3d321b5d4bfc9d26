/*
 * Opens the server's login verification page in the app's shared web view screen, with sharing off
 * and isBackToFinishActivity set.
 */
package com.lorlavik.module.user.business;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.module.base.base.AppConfig;

public class LoginNavigator {

    public static void openLoginVerifyPage() {
        String link = AppConfig.baseUrl + "login/verify";
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", link)
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
    }

}
