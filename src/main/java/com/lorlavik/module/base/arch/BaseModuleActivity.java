/*
 * Base activity that ties a data-binding layout to a view model and handles the shared lifecycle
 * work: status bar style, analytics calls, error dialogs and login events. The final initData3
 * runs initBinding, applies the status bar style from getThemeMode, then calls initData2 and
 * finally initView, so subclass setup sees binding and viewModel already assigned. A server error
 * shows a dialog on the UI thread through ErrorDialogRunnable, whose confirm button posts a
 * CodeMessageEvent. An unauthorized response posts a LoginEvent. onDestroy disposes the view
 * model's subscriptions and unbinds the layout.
 */
package com.lorlavik.module.base.arch;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.module.base.base.BaseModelActivity;
import com.lorlavik.module.base.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

import service.api.TaobaoLinkService;

/**
 * activity模型
 */
public abstract class BaseModuleActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseModelActivity {

    public V binding;
    protected VM viewModel;
    protected int variableId;

    /**
     * Package-visible so that ErrorDialogRunnable can store the dialog it creates and
     * dismissErrorDialog can close it later.
     */
    Dialog errorDialog;

    /**
     * If createViewModel returns null, the layout is still inflated, but no variable is bound and
     * no lifecycle owner is set.
     */
    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        variableId = getVariableId();
        viewModel = createViewModel();
        if (viewModel != null) {
            binding.setVariable(variableId, viewModel);
            binding.setLifecycleOwner(this);
        }
    }

    /**
     * Subclasses return the binding variable id that receives the view model. The default is 0.
     */
    protected int getVariableId() {
        return 0;
    }

    protected Map<String, String> getAnalyticsParams() {
        return null;
    }

    @Override
    protected final void initData3(Bundle savedInstanceState) {
        initBinding();
        getWindow().setBackgroundDrawable(null);

        // 状态栏的使用逻辑
        int status = getThemeMode();
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        // Any value other than 1, 2 or 3 leaves the status bar as it is.
        switch (status) {
            case 1:
                statusBarHelper.setStatusBarColor(Color.WHITE, true);
                break;
            case 2:
                statusBarHelper.setTranslucentStatusBar(0, true);
                break;
            case 3:
                statusBarHelper.setTranslucentStatusBar(0, false);
                break;
        }

        initData2(savedInstanceState);

        initView();
    }

    /**
     * 状态栏样式
     *
     * @return  1、2、3 分别对应不同的状态栏样式
     */
    protected abstract int getThemeMode();

    /**
     * Reports onStart to Minerix with getAnalyticsParams (null unless overridden), then calls
     * onPageStarted.
     */
    @Override
    protected final void onPauseBusiness() {
        // 埋点
        Minerix.getInstance().onStart(this, getAnalyticsParams());
        onPageStarted();
    }

    @Override
    protected final void onStartBusiness() {

    }

    /**
     * Reports onResume to Minerix and calls onPageStopped. It then resolves the Taobao link
     * service by route and skips the link check when navigation yields null.
     */
    @Override
    protected final void onResumeBusiness() {
        // 埋点
        Minerix.getInstance().onResume();
        onPageStopped();
        // 识别淘口令
        TaobaoLinkService service = (TaobaoLinkService) ARouter.getInstance().build("/app_service/IIdentifyTaobaoLinkService").navigation();
        if(service != null) {
            service.openTaobaoLink(this);
        }
    }

    @Override
    protected final void onStopBusiness() {

    }

    /**
     * After the superclass handling, opens the common network error screen.
     */
    @Override
    protected void onSessionExpired() {
        super.onSessionExpired();
        ARouter.getInstance().build("/app/CommonNetErrorActivity").navigation();
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(com.lorlavik.lib.ui.R.anim.lib_ui_activity_to_left_enter_anim,
                com.lorlavik.lib.ui.R.anim.lib_ui_activity_to_left_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(com.lorlavik.lib.ui.R.anim.lib_ui_activity_to_right_enter_anim,
                com.lorlavik.lib.ui.R.anim.lib_ui_activity_to_right_exit_anim);
    }

    /**
     * 在initData3中回调
     */
    protected void initData2(Bundle savedInstanceState){}

    /**
     * Subscriptions are disposed and the binding released before super.onDestroy. The view model
     * uses dispose rather than clear, so later additions are disposed at once.
     */
    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.disposeAll();
        }
        if (binding != null) {
            binding.unbind();
        }
        super.onDestroy();
    }

    /**
     * The caller's thread isn't assumed; dialog creation is posted to the UI thread.
     */
    @Override
    public void onServerError(int code, String message) {
        runOnUiThread(new ErrorDialogRunnable(this, message, code));
    }

    /**
     * 发送登录事件
     */
    @Override
    public final void onUnauthorized(String message) {
        LoginEvent event = new LoginEvent();
        event.message = message;
        EventBus.getDefault().post(event);
    }

    /**
     * 关闭异常弹窗
     */
    protected void dismissErrorDialog() {
        // The reference is dropped only when the dialog was showing; a dialog that isn't showing
        // stays referenced.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * 埋点
     */
    protected void onPageStarted() {}

    /**
     * 埋点
     */
    protected void onPageStopped() {}

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();

    protected abstract void initView();

}
