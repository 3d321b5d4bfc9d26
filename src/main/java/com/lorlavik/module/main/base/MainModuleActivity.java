/*
 * Base activity for the main module that fixes the setup order and the lifecycle hooks its
 * subclasses plug into. initData3 runs the subclass's initView, applies a status bar style chosen
 * by an integer code, calls onAfterInitView and then initData. The start, resume, pause and stop
 * business hooks are final, so subclasses extend them only through onPageStarted, onPageEnded and
 * getAnalyticsParams. Server errors and unauthorized replies are not handled here but posted as
 * events on the default EventBus for whoever subscribes.
 */
package com.lorlavik.module.main.base;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;
import com.lorlavik.module.base.eventbus.LoginEvent;
import com.lorlavik.module.main.R;

import de.greenrobot.event.EventBus;

import java.util.Map;

import service.api.TaobaoLinkService;

public abstract class MainModuleActivity extends BaseModelActivity {

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getStatusBarStyle();



    @Override
    protected final void initData3(Bundle savedInstanceState) {
        initView();
        getWindow().setBackgroundDrawable(null);
        // Only codes 1, 2 and 3 change the status bar; 0 or any other value leaves it as the theme
        // sets it.
        int statusBarStyle = getStatusBarStyle();
        StatusBarHelper helper = new StatusBarHelper(this);
        // apply the status bar style chosen by the subclass
        switch (statusBarStyle) {
            case 1:
                helper.setStatusBarColor(Color.WHITE, true);
                break;
            case 2:
                helper.setTranslucentStatusBar(0, true);
                break;
            case 3:
                helper.setTranslucentStatusBar(0, false);
                break;
            default:
                break;
        }
        // Optional hook between view setup and initData; empty by default.
        onAfterInitView(savedInstanceState);
        initData();

    }

    protected void onAfterInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void initAfterPush() {
        // Slide-left animation for an activity being opened.
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.lib_ui_activity_to_left_exit_anim);
    }

    @Override
    protected void onFinishing() {
        // Slide-right animation for an activity that is closing.
        overridePendingTransition(R.anim.lib_ui_activity_to_right_enter_anim, R.anim.lib_ui_activity_to_right_exit_anim);
    }

    /**
     * Passed to MinerixHelper on every pause. Null by default.
     */
    protected Map<String, String> getAnalyticsParams() {
        return null;
    }

    /**
     * Final and empty, so subclasses cannot add start-time work through this hook.
     */
    @Override
    protected final void onStartBusiness() {

    }

    @Override
    protected final void onResumeBusiness() {
        Minerix.getInstance().onResume();
        onPageEnded();
        // The service is looked up by route path each time; a null result means no provider, and
        // the link check is skipped.
        TaobaoLinkService taobaoLinkService = (TaobaoLinkService) ARouter.getInstance().build("/app_service/IIdentifyTaobaoLinkService").navigation();
        if(taobaoLinkService != null){
            taobaoLinkService.openTaobaoLink(this);
        }
    }

    @Override
    protected final void onPauseBusiness() {
        Minerix.getInstance().onStart(this, getAnalyticsParams());
        onPageStarted();
    }

    @Override
    protected final void onStopBusiness() {

    }

    protected void onPageStarted() {
    }

    protected void onPageEnded() {
    }

    @Override
    public void onServerError(int errorCode, String errorMsg) {
        CodeMessageEvent messageEvent = new CodeMessageEvent();
        messageEvent.code = errorCode;
        messageEvent.message = errorMsg;
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public final void onUnauthorized(String msg) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.content = msg;
        EventBus.getDefault().post(loginEvent);
    }

}
