/*
 * Base activity for app pages, built on BaseModelActivity's lifecycle hooks. initData3 is final
 * and fixes the setup order, so subclasses plug in through initView, initTitleBar, preInit and
 * initData rather than overriding it. It also keeps at most one prompt dialog at a time and
 * forwards pause and resume to Minerix page statistics. Pages slide in with the to-left animation
 * pair and finish with the to-right pair. Unauthorized and server-error callbacks become EventBus
 * events for other screens to handle.
 */
package com.draletia.vvic.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.view.WindowInsetsControllerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;
import com.lorlavik.module.base.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

import service.api.TaobaoLinkService;

/**
 * App 页面基类。initData3 固定初始化顺序：initView、去除窗口背景、initTitleBar（返回状态栏类型）、
 * 状态栏、preInit、initData。
 */
public abstract class AppModuleActivity extends BaseModelActivity {

    /**
     * 提示框（showConfirmDialog），同一时间只保留一个
     */
    private Dialog promptDialog;

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 初始化标题栏，返回状态栏类型：1 白色状态栏深色文字，2 透明状态栏深色文字，3 透明状态栏浅色文字，
     * 其他值不修改状态栏
     */
    protected int initTitleBar() {
        return 0;
    }

    /**
     * 标题栏之后、initData 之前调用
     */
    protected void preInit(Bundle savedInstanceState) {
    }

    /**
     * 每次 onPause 时交给 Minerix 的页面参数，默认没有
     */
    protected Map<String, String> getMinerixParams() {
        // Passed unchanged to Minerix on pause; null means the page adds no parameters.
        return null;
    }

    /**
     * 页面离开（onPause）时调用
     */
    protected void onAfterStart() {
    }

    /**
     * 页面回到前台（onResume）时调用
     */
    protected void onAfterStop() {
    }

    @Override
    protected final void initData3(Bundle savedInstanceState) {
        initView();
        // Runs after initView, so from here on the window itself paints nothing behind the content
        // views.
        getWindow().setBackgroundDrawable(null);
        int type = initTitleBar();
        StatusBarHelper helper = new StatusBarHelper(this);
        // Example: a page returning 2 from initTitleBar gets a transparent status bar with dark
        // text, while the default 0 leaves the status bar as the theme set it.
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
        // preInit runs after the status bar is set and before initData, and it is the only step
        // that receives the saved state.
        preInit(savedInstanceState);
        initData();
    }

    /**
     * 状态栏文字颜色：true 深色，false 浅色
     */
    protected void setLightStatusBar(boolean light) {
        // true asks for dark status bar icons and text, suited to light backgrounds; false asks
        // for light ones.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    /**
     * 加载框，返回键可取消
     */
    public void showLoadingDialog(String message) {
        showLoading(message, true);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        showLoading(message, cancelable);
    }

    /**
     * 提示框；cancel 为空时只有确认按钮
     */
    public void showConfirmDialog(String title, String message, String cancel, String confirm, DialogActionListener listener) {
        // Any prompt already showing is closed first, so a second call replaces the earlier dialog
        // instead of stacking on it.
        dismissPromptDialog();
        promptDialog = new DialogFactory().createMessageDialog(this, title, message, cancel, confirm, listener);
        if (!promptDialog.isShowing()) {
            promptDialog.show();
        }
    }

    public void dismissPromptDialog() {
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showConfirmDialog starts with
        // no dialog held.
        promptDialog = null;
    }

    @Override
    protected void onStartBusiness() {
    }

    @Override
    protected void onStopBusiness() {
    }

    @Override
    protected void onPauseBusiness() {
        // On pause, Minerix.onStart gets the page's parameters; onResume below is called on
        // resume. Each subclass hook runs after its Minerix call.
        Minerix.getInstance().onStart(this, getMinerixParams());
        onAfterStart();
    }

    @Override
    protected void onResumeBusiness() {
        Minerix.getInstance().onResume();
        onAfterStop();
        // 尝试识别淘宝链接；没有注册该服务时跳过
        TaobaoLinkService linkService = (TaobaoLinkService) ARouter.getInstance().build("/app_service/IIdentifyTaobaoLinkService").navigation();
        if (linkService != null) {
            linkService.openTaobaoLink(this);
        }
    }

    @Override
    protected void initAfterPush() {
        // Pages enter with the to-left animation pair; onFinishing uses the to-right pair when
        // they leave.
        overridePendingTransition(R.anim.lib_ui_activity_to_left_enter_anim, R.anim.lib_ui_activity_to_left_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_right_enter_anim, R.anim.lib_ui_activity_to_right_exit_anim);
    }

    /**
     * 登录失效：发 LoginEvent，由首页退出登录并打开登录页
     */
    @Override
    public void onUnauthorized(String message) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.message = message;
        EventBus.getDefault().post(loginEvent);
    }

    @Override
    public void onServerError(int code, String message) {
        CodeMessageEvent codeMessageEvent = new CodeMessageEvent();
        codeMessageEvent.code = code;
        codeMessageEvent.message = message;
        // Code and message are posted together, so a subscriber on the default bus can react to
        // the server's code.
        EventBus.getDefault().post(codeMessageEvent);
    }
}
