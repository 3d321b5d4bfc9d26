/*
 * Base for screens that routes lifecycle, network errors and page tracking through subclass hooks.
 * onCreate checks the selected market id. At -1 it relaunches the app and kills the process. At 1
 * it registers this activity with RetrofitClient, starts push, and calls initAfterPush and then
 * initData3. Any other value skips that setup. onStart, onResume, onPause and onStop are final, so
 * subclasses work through the matching Business hooks, which also run only when the id is 1. A
 * PageTrackParams instance holds the page id and name that getTrackProperties reports. Hiding the
 * keyboard on outside taps stays off until setKeyboardHideEnabled(true).
 */
package com.lorlavik.lib.base.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.IdRes;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.base.netcore.RetrofitClient;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.PageTrackParams;

import app.constants.ScreenMetrics;
import logging.LogUtils;

import org.json.JSONObject;

public abstract class BaseActivity extends RxAppCompatActivity implements RetrofitClient.Listener, ScreenAutoTracker {
    protected boolean needReload;
    protected String lastScreenUrl;
    /**
     * Built from getClass(), so it receives the concrete subclass rather than BaseActivity.
     */
    private final PageTrackParams pageTracker = new PageTrackParams(getClass());
    private boolean keyboardHideEnabled;

    /**
     * 数据初始化
     */
    protected abstract void initData3(Bundle savedInstanceState);

    protected abstract void onPauseBusiness();

    protected abstract void onResumeBusiness();

    protected abstract void onStartBusiness();

    protected abstract void onStopBusiness();

    protected abstract void initAfterPush();

    /**
     * activity finish 时回调
     */
    protected abstract void onFinishing();

    public abstract void onUnauthorized(String message);

    public abstract void onServerError(int code, String message);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (keyboardHideEnabled) {
            // Only ACTION_DOWN is checked, so the decision is made once per gesture, when the
            // finger first touches.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    getWindow().getDecorView().clearFocus();
                    DensityUtils.hideKeyboard(this, v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * EditText获取焦点并且没有点击到当前获得焦点的EditText上时应该隐藏键盘
     */
    private boolean isShouldHideKeyboard(View currentView, MotionEvent motionEvent) {
        // Example: an EditText at left 100 with width 200 gives right 300. A tap at x 150 inside
        // its vertical range returns false, so the keyboard stays. A tap at x 300 fails the strict
        // right bound and returns true. A focused view that is not an EditText, or no focus at
        // all, also returns false.
        if (currentView != null && (currentView instanceof EditText)) {
            // 得到输入框在屏幕中上下左右的位置
            int[] location = {0, 0};
            currentView.getLocationInWindow(location);
            int top = location[1];
            int bottom = top + currentView.getHeight();
            int left = location[0];
            int right = left + currentView.getWidth();
            boolean handle = true;
            // 点击输入框的位置，不需要隐藏键盘
            if (motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                handle = false;
            }
            return handle;
        }
        return false;
    }

    /**
     * Overridden callback that forwards to onNetworkReady, which does nothing unless a subclass
     * overrides it.
     */
    @Override
    public void onStart2() {
        onNetworkReady();
    }

    public void onDataReady() {

    }

    public void onNetworkReady() {

    }

    @Override
    public void onRequestError(int httpCode, String message) {
        // Codes that are not listed are ignored. 488 passes the flag set earlier through
        // setNeedReload, not anything taken from the error.
        switch (httpCode) {
            case 401:
                onUnauthorized(message);
                break;
            case 522:
            case 523:
                onServerError(httpCode, message);
                break;
            case 488:
                onReloadRequired(needReload);
                break;
            case 489:
                onSessionExpired();
                break;
        }
    }

    protected void onSessionExpired() {

    }

    /**
     * 是否重新加载
     */
    public void onReloadRequired(boolean needReload) {

    }

    public void onPageShown() {

    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public void setKeyboardHideEnabled(boolean enable) {
        keyboardHideEnabled = enable;
    }

    protected <T extends View> T findView(@IdRes int id) {
        return super.findViewById(id);
    }

    @Override
    public void finish() {
        // onFinishing runs after super.finish, so isFinishing() is already true inside the hook.
        super.finish();
        onFinishing();
    }

    /**
     * 开始页面信息统计
     */
    protected void startPageTracking() {
        pageTracker.resolveDistinctPageName();
    }

    /**
     * 开始页面统计
     * @param pageId    commonPageId
     */
    protected void beginPage(final String pageId) {
        pageTracker.setDistinctPageId(pageId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is captured before this activity's own creation
        // steps run.
        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();
        super.onCreate(savedInstanceState);
        // The static screen URL is set here and again in onResume, so returning to this activity
        // points it back at this class.
        ScreenMetrics.screenUrl = getClass().getName();
        // Pushed onto ActivityStack here and removed in onDestroy, so entries stay paired with the
        // activity's life.
        ActivityStack.getInstance().pushActivity(this);
        pageTracker.resolveDistinctPageId();
        // The page name starts empty on each create and resume; subclasses set it through
        // setPageName.
        setPageName("");
        int selectedMarketId = SelectedMarket.getInstance().getSelectedMarketId();
        // At -1 the app restarts fully: the launch intent is started with FLAG_ACTIVITY_CLEAR_TOP
        // and then this process is killed, so initData3 and the other subclass setup never run.
        if (selectedMarketId == -1) {
            LogUtils.log("======要重启APP======");
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            Process.killProcess(Process.myPid());
        } else if (selectedMarketId == 1) {
            RetrofitClient.getInstance().setListener(this);
            PushAgent.getInstance(this).onAppStart();
            // initAfterPush runs after PushAgent.onAppStart and before initData3, so data setup
            // follows push startup.
            initAfterPush();
            LogUtils.log("当前Activity 为：" + getClass().getSimpleName());
            initData3(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        int selectedMarketId = SelectedMarket.getInstance().getSelectedMarketId();
        if (selectedMarketId == 1) {
            MobclickAgent.onPause(this);
            // 子类必须实现
            onPauseBusiness();
            // The tracker restores the previous id and name and clears the name only after
            // onPauseBusiness, so the hook still sees this page's values.
            pageTracker.restorePrePageId();
            pageTracker.restorePrePageName();
            pageTracker.setDistinctPageName("");
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ScreenMetrics.screenUrl = getClass().getName();
        pageTracker.resolveDistinctPageId();
        setPageName("");
        int selectedId = SelectedMarket.getInstance().getSelectedMarketId();
        if (selectedId == 1) {
            // The listener is registered again on each resume, so request callbacks point back at
            // this activity when it returns to the foreground.
            RetrofitClient.getInstance().setListener(this);
            ScreenMetrics.pageName = getClass().getSimpleName();
            MobclickAgent.onResume(this);
            onResumeBusiness();
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        int selectedId = SelectedMarket.getInstance().getSelectedMarketId();
        if (selectedId == 1) {
            onStartBusiness();
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        int selectedId = SelectedMarket.getInstance().getSelectedMarketId();
        if (selectedId == 1) {
            onStopBusiness();
        }
    }

    /**
     * 设置页面名称
     */
    protected void setPageName(String pageName) {
        pageTracker.setDistinctPageName(pageName);
    }

    /**
     * 加载框
     */
    public void showLoading(String message, boolean cancelable) {

    }

    /**
     * 消息框
     */
    public void showMessageDialog(String message, boolean cancelable, DialogInterface.OnDismissListener listener) {

    }

    @Override
    public String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() {
        return pageTracker.getParams();
    }
}
