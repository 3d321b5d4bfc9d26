/*
 * Base fragment that builds its view once, reports visibility to subclasses and feeds page
 * tracking. onCreateView inflates getLayoutId() when it is non-zero and otherwise uses
 * getContentView(). It runs initView and initData only while rootView is still null, so a
 * recreated view reuses the cached one. Visibility reaches subclasses by two paths: onResume and
 * onPause pass resume=true and are gated by pendingShow, while onHiddenChanged passes resume=false
 * for show and hide transactions. Each lifecycle override also reports to FragmentTrackHelper.
 */
package com.lorlavik.lib.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.PageTrackParams;

import ui.page.PageLayout;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements ScreenAutoTracker, PageLayout {
    /**
     * Set in onAttach only when still null, then overwritten with getActivity() in onCreate.
     */
    public Context context;
    protected View rootView;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected Bundle savedState;
    // 下次 onResume 时是否需要回调显示状态
    protected boolean pendingShow = true;
    protected final PageTrackParams pageTracker = new PageTrackParams(getClass());

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Reads rootView, so it can only be called after onCreateView has built it; before that it
     * throws NullPointerException.
     */
    public final <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedInstanceState;
        // A cached rootView is returned as is, so initView and initData run once per fragment
        // instance even when the view is requested again.
        if (rootView == null) {
            // A non-zero layout id wins over getContentView. If both give nothing, rootView stays
            // null, yet initView and initData still run.
            if (getLayoutId() != 0) {
                rootView = inflater.inflate(getLayoutId(), container, false);
            } else if (getContentView() != null) {
                rootView = getContentView();
            }
            initView();
            initData();
        }
        return rootView;
    }

    /**
     * @param visible 是否显示（通过隐藏和显示状态来判断）
     */
    protected void onVisibilityChanged(boolean visible) {

    }

    /**
     * @param resume    是否在onResume/onPause时判断
     */
    protected void onResumeStateChanged(boolean visible, boolean resume) {

    }

    /**
     * 页面已显示
     */
    protected void onShown() {

    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 隐藏和显示状态发生变化
     */
    @SensorsDataInstrumented
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility callbacks are skipped until onCreateView has produced rootView.
        if (rootView != null) {
            onVisibilityChanged(!hidden);
            onResumeStateChanged(!hidden, false);
        }
        // On hide the method returns after tracking, so resumeTracking and onShown run only when
        // the fragment is shown again.
        if (hidden) {
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
            return;
        }
        resumeTracking();
        if (rootView != null) {
            onShown();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        // 清空页面信息
        setPageName("");
        // Re-arming pendingShow makes the next onResume report the fragment visible again.
        pendingShow = true;
        onVisibilityChanged(false);
        onResumeStateChanged(false, true);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume with pendingShow true calls the callbacks with (true, true)
        // and clears the flag. A later resume without a pause in between reports nothing.
        if (rootView != null && pendingShow) {
            pendingShow = false;
            onVisibilityChanged(true);
            onResumeStateChanged(true, true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 开始页面统计
     */
    protected void resumeTracking() {
        pageTracker.resolveDistinctPageName();
    }

    /**
     * 开始页面统计
     * @param pageId    commonPageId
     */
    protected void beginPage(final String pageId) {
        pageTracker.setDistinctPageId(pageId);
    }

    /**
     * 设置页面名称
     */
    protected void setPageName(String pageName) {
        pageTracker.setDistinctPageName(pageName);
    }

    @Override
    public String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() {
        return pageTracker.getParams();
    }

    public boolean isBackPressHandled() {
        return false;
    }
}
