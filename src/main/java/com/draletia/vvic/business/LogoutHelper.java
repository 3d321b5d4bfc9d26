/*
 * Signs the current user out of the push, analytics, IM and local account state in one call.
 * logout unbinds the push alias and tag, clears the account, session data, cookies and upload
 * state, and empties both auth stores together with their stored request times and other saved
 * flags. It then posts red-dot, IM message and logout events, syncs the IM login and signs out of
 * analytics, so that listeners react to the cleared account.
 */
package com.draletia.vvic.business;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.module.base.eventbus.ImMessageEvent;
import com.lorlavik.module.base.eventbus.LogoutEvent;
import com.lorlavik.module.base.eventbus.RedDotEvent;
import com.draletia.vvic.manager.TencentIMManager;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.utils.SaasAuthStore;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;

public class LogoutHelper {

    private Context context;

    public LogoutHelper(Context context) {
        this.context = context;
    }

    /**
     * 统一账号注销业务。
     * 清除本地账号、推送别名与标签、缓存及授权记录，并通知各模块刷新状态。
     */
    public void logout() {
        // Must be read before AccountManager.clear() below, because the alias unbind needs the id
        // of the account being signed out.
        long userId = AccountManager.getInstance().getUserId();
        PushAgent pushAgent = PushAgent.getInstance(context);
        AnalyticsUtils.unbindPushAlias(pushAgent, userId, "");
        AnalyticsUtils.setPushTag(pushAgent, "");
        MobclickAgent.onProfileSignOff();

        AccountManager.getInstance().clear();
        ScreenMetrics.sessionData = "";

        WebViewUtils.clearCookies(context);
        UploadManager.getInstance().reset();

        SaasAuthStore.clearAuth();
        // Each auth store is cleared together with its stored request time, so the next
        // authorization starts without a previous timestamp.
        SharedPrefs.putString("com.draletia.vvic.saas.auth.interface.request.time", "");

        ShopCenterAuthStore.clearAuth();
        SharedPrefs.putString("com.draletia.vvic.shop.center.auth.interface.request.time", "");

        SharedPrefs.putString("com.draletia.vvic.activity.ProxyOrderDetailActivity.flag", "");
        SharedPrefs.putString("com.draletia.vvic.common.config.proxy_order_share.ks", "");
        RedDotEvent redDotEvent = new RedDotEvent();
        // Events are posted only after all stored state is cleared, so subscribers refreshing on
        // them read the signed-out values.
        EventBus.getDefault().post(redDotEvent);

        ImMessageEvent im_msg = new ImMessageEvent();
        EventBus.getDefault().post(im_msg);
        EventBus.getDefault().post(new LogoutEvent());

        TencentIMManager.INSTANCE.syncImLogin();

        SensorsDataAPI.sharedInstance().logout();
    }
}
