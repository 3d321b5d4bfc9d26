/*
 * Base for login-module screens: a final initData3 runs the subclass hooks in one fixed order,
 * unauthorized and server errors are posted to EventBus for other screens to handle, and opening
 * and closing get slide transitions. Start and stop hooks do nothing, while pause and resume
 * forward to Minerix.
 */
package com.lorlavik.module.user.base;

import android.graphics.Color;
import android.os.Bundle;

import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.ui.R;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;
import com.lorlavik.module.base.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

/**
 * 登录模块页面基类。initData3 固定初始化顺序：initView、去除窗口背景、initTitleBar（返回状态栏类型）、状态栏、initData。
 */
public abstract class UserModuleActivity extends BaseModelActivity {

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 初始化标题栏，返回状态栏类型：1 白色状态栏，2、3 透明沉浸式（深色、浅色图标），其他值不改状态栏
     */
    protected abstract int initTitleBar();

    @Override
    protected final void initData3(Bundle savedInstanceState) {
        // initView comes first so that initTitleBar and initData can use the views it sets up.
        initView();

        // Removing the window background stops it being drawn beneath the layout's own background.
        getWindow().setBackgroundDrawable(null);

        int type = initTitleBar();
        StatusBarHelper helper = new StatusBarHelper(this);
        // The boolean argument picks dark or light icons as documented on initTitleBar; any other
        // type returned skips every helper call.
        switch (type) {
            case 1:
                helper.setStatusBarColor(Color.WHITE, true);
                break;
            case 2:
                helper.setTranslucentStatusBar(Color.TRANSPARENT, true);
                break;
            case 3:
                helper.setTranslucentStatusBar(Color.TRANSPARENT, false);
                break;
            default:
                break;
        }

        // initData runs last, once views, title bar and status bar are all set.
        initData();
    }

    @Override
    protected void onStartBusiness() {
    }

    @Override
    protected void onStopBusiness() {
    }

    @Override
    protected void onPauseBusiness() {
        Minerix.getInstance().onStart(this, null);
    }

    @Override
    protected void onResumeBusiness() {
        Minerix.getInstance().onResume();
    }

    /**
     * 登录失效：发 LoginEvent
     */
    @Override
    public void onUnauthorized(String message) {
        // Only message is filled; content stays null for subscribers.
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.message = message;
        EventBus.getDefault().post(loginEvent);
    }

    @Override
    public void onServerError(int code, String message) {
        CodeMessageEvent codeMessageEvent = new CodeMessageEvent();
        codeMessageEvent.code = code;
        codeMessageEvent.message = message;
        EventBus.getDefault().post(codeMessageEvent);
    }

    @Override
    protected void initAfterPush() {
        // Forward transition when a screen opens; onFinishing mirrors it with the to-right pair.
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.lib_ui_activity_to_left_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_right_enter_anim, R.anim.lib_ui_activity_to_right_exit_anim);
    }
}
