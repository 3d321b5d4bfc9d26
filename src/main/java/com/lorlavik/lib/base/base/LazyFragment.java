/*
 * A fragment that builds its view in onCreateView but defers initData until it is both created and
 * resumed, and then runs it once unless a retry is requested. onCreateView saves the inflater and
 * container, reuses or inflates rootView, sets isCreated, calls initView and attaches one
 * lifecycle observer. On ON_RESUME and ON_PAUSE that observer sets isResumed, reports visibility
 * to subclasses and calls lazyLoad(false), whose flags decide whether initData runs. The page name
 * is cleared on pause, and FragmentTrackHelper is told of each lifecycle step.
 */
package com.lorlavik.lib.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.PageTrackParams;

import ui.page.PageLayout;

import org.json.JSONObject;

/**
 * 懒加载（仅在需要事件才会去加载回调）
 */
public abstract class LazyFragment extends Fragment implements ScreenAutoTracker, PageLayout {
    protected View rootView;
    protected Context context;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected Bundle savedState;
    private final PageTrackParams pageTracker = new PageTrackParams(getClass());
    protected boolean isCreated, isResumed;
    protected boolean isLoaded;
    private boolean isObserving;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 子类只需要实现此函数就可以了，而不必再实现公有部分onCreateView()
     */
    @Override
    public View getContentView() {
        // Uses the inflater and container saved by onCreateView, so it must not run before that.
        // With the default getLayoutId of 0, a subclass has to override one of the two methods.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    private View getOrCreateView() {
        // An existing rootView is reused, so getContentView is only called while no view has been
        // built yet.
        if (rootView == null) {
            rootView = getContentView();
        }
        return rootView;
    }

    public final <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Always overwritten with the newest attach context.
        this.context = context;
    }

    public Context getAppContext() {
        return context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedInstanceState;
        rootView = getOrCreateView();
        isCreated = true;
        // initView runs on every onCreateView, even when rootView is reused, while initData waits
        // for lazyLoad.
        initView();
        observeLifecycle();
        return rootView;
    }

    protected void onVisibilityChanged(boolean visible) {

    }

    /**
     * 开始页面统计
     */
    protected void resumeTracking() {
        pageTracker.resolveDistinctPageName();
    }

    /**
     * 开始页面统计
     *
     * @param pageId commonPageId
     */
    protected void beginPage(final String pageId) {
        pageTracker.setDistinctPageId(pageId);
    }

    /**
     * 设置页面名称
     *
     * @param pageName pageName
     */
    protected void setPageName(String pageName) {
        pageTracker.setDistinctPageName(pageName);
    }

    private void observeLifecycle() {
        // The observer sits on the fragment's own lifecycle, which outlives its views, so this
        // guard stops a recreated view from adding a second observer.
        if (isObserving) {
            return;
        }
        isObserving = true;
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (Lifecycle.Event.ON_RESUME.equals(event)) {
                    isResumed = true;
                    // isCreated stays true once set, so every later resume and pause reports
                    // visibility.
                    if (isCreated) {
                        onVisibilityChanged(true);
                    }
                    lazyLoad(false);
                } else if (Lifecycle.Event.ON_PAUSE.equals(event)) {
                    isResumed = false;
                    if (isCreated) {
                        onVisibilityChanged(false);
                    }
                    // isResumed was just set to false, so this lazyLoad call leaves initData
                    // unrun.
                    lazyLoad(false);
                }
            }
        });
    }

    public void lazyLoad(boolean retry) {
        // Example: the first resume after creation has isLoaded false and runs initData. A second
        // resume skips it. lazyLoad(true) while resumed runs it again, but nothing runs while
        // paused, even with retry.
        if (isResumed && isCreated && (!isLoaded || retry)) {
            initData();
            isLoaded = true;
        }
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

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        // 清空页面信息
        setPageName("");
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
