package com.lorlavik.module.base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Fragment of the app modules: the subclass gives its view through createView() (or
 * createContentView()), or a layout id; initView() and initData() run once the view is built, and
 * onFirstStart() runs on the first start after each view creation.
 */
public abstract class BaseModuleFragment extends BaseFragment {

    // 当前视图是否已经回调过 onFirstStart
    private boolean viewStarted;

    /**
     * 子类返回自己的视图（不使用 getLayoutId 时）
     */
    public View createView() {
        return null;
    }

    public View createContentView() {
        return createView();
    }

    @Override
    public View getContentView() {
        return createContentView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 视图创建后第一次 onStart 时调用
     */
    public void onFirstStart() {

    }

    /**
     * 开始页面统计
     * @param pageId    commonPageId
     */
    protected void startPageTracking(String pageId) {
        beginPage(pageId);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewStarted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!viewStarted && rootView != null) {
            viewStarted = true;
            onFirstStart();
        }
    }
}
