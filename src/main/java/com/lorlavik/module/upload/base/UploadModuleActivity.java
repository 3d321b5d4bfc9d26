/*
 * Base activity for the upload module that fixes the setup order of its screens and forwards
 * lifecycle, auth and server-error callbacks. initData3 runs initView, clears the window
 * background, takes a status-bar type from initTitleBar and applies it, then calls onAfterCreate
 * and initData. Subclasses can therefore rely on views being bound before title and data setup.
 * The business lifecycle hooks drive Minerix and a routed link service, and auth and server errors
 * become event-bus posts.
 */
package com.lorlavik.module.upload.base;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.ui.R;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;
import com.lorlavik.module.base.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

import service.api.TaobaoLinkService;

public abstract class UploadModuleActivity extends BaseModelActivity {

    /**
     * Returns null by default; subclasses override it to supply the parameters passed to Minerix
     * in onPauseBusiness.
     */
    protected Map<String, String> getAnalyticsParams() {
        return null;
    }

    @Override
    protected final void initData3(Bundle savedInstanceState) {

        // 初始化试图
        initView();

        // 去除默认背景
        getWindow().setBackgroundDrawable(null);

        // 初始化标题栏，返回状态栏类型
        int type = initTitleBar();

        // 修改状态栏颜色与类型
        StatusBarHelper helper = new StatusBarHelper(this);
        // Type 1 sets a white status bar, and 2 and 3 set a transparent translucent one that
        // differs only in the boolean flag. Any other value leaves the status bar untouched.
        switch (type) {
            case 1:
                helper.setStatusBarColor(android.graphics.Color.WHITE, true);
                break;
            case 2:
                helper.setTranslucentStatusBar(android.graphics.Color.TRANSPARENT, true);
                break;
            case 3:
                helper.setTranslucentStatusBar(android.graphics.Color.TRANSPARENT, false);
                break;
        }

        // 初始化数据之前的操作
        onAfterCreate(savedInstanceState);

        // 初始化数据
        initData();
    }

    /**
     * Empty hook, called after the status bar is set and before initData.
     */
    protected void onAfterCreate(Bundle savedInstanceState) {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int initTitleBar();

    protected void onPageStart() {

    }

    protected void onPageStop() {

    }

    /**
     * The start and stop hooks are final and empty, so subclasses cannot attach work to them.
     */
    @Override
    protected final void onStartBusiness() {

    }

    @Override
    protected final void onStopBusiness() {

    }

    @Override
    protected final void onPauseBusiness() {
        // Calls Minerix onStart with the subclass parameters, then the onPageStart hook.
        Minerix.getInstance().onStart(this, getAnalyticsParams());
        onPageStart();
    }

    @Override
    protected final void onResumeBusiness() {
        Minerix.getInstance().onResume();
        // Calls Minerix onResume, then the onPageStop hook, before the link lookup below.
        onPageStop();

        // 尝试识别淘宝链接
        TaobaoLinkService linkService = (TaobaoLinkService) ARouter.getInstance().build("/app_service/IIdentifyTaobaoLinkService").navigation();
        // The service is looked up by route on every resume; when the lookup yields null, the step
        // is skipped.
        if (linkService != null) {
            linkService.openTaobaoLink(this);
        }
    }

    @Override
    public final void onUnauthorized(String message) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.message = message;

        EventBus.getDefault().post(loginEvent);
    }

    @Override
    public void onServerError(int code, String message) {
        // Posts the code and message unchanged for a subscriber to handle.
        CodeMessageEvent codeMessageEvent = new CodeMessageEvent();
        codeMessageEvent.code = code;
        codeMessageEvent.message = message;
        EventBus.getDefault().post(codeMessageEvent);
    }

    @Override
    protected void initAfterPush() {
        // The two animations pair up: opening slides toward the left, and finishing slides toward
        // the right.
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.lib_ui_activity_to_left_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_right_enter_anim, R.anim.lib_ui_activity_to_right_exit_anim);
    }
}
