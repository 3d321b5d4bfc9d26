/*
 * Provides a pull-to-refresh header whose only feedback is a title text that changes with the
 * refresh state. createLoadingView supplies the inflated layout, initView looks up the title
 * inside it, and the state callbacks swap the title string. Pull distance has no visual effect,
 * because onPull is empty.
 */
package com.draletia.vvic.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayoutApi;
import com.draletia.vvic.R;

/**
 * 列表下拉控件
 */

public class FocusNewPullRefreshHeaderLayout extends LoadingLayout {

    private TextView titleText;

    public FocusNewPullRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusNewPullRefreshHeaderLayout(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        // The title is found only if the layout from createLoadingView is already attached to this
        // view when the constructor reaches this call.
        titleText = findViewById(R.id.tv_pull_to_refresh);
    }

    @Override
    public void onPull(float scaleOfLayout) {

    }

    @SuppressLint("InflateParams")
    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.focus_new_pull_refresh_header_view, null);
    }

    @Override
    public int getContentSize() {
        // Returns the real height once the title has been found; otherwise it returns a fixed
        // 60dp.
        if (titleText != null) return getHeight();

        return DensityUtils.dp2px(getContext(), 60f);
    }

    @Override
    protected void onPullToRefresh() {
        titleText.setText(R.string.str_pull_to_refresh);
    }

    @Override
    protected void onRefreshing() {
        titleText.setText(R.string.lib_ui_pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onReleaseToRefresh() {
        titleText.setText(R.string.str_pull_to_refresh_ready);
    }

    /**
     * Pull and reset share one string, so returning to rest shows the same prompt as pulling.
     */
    @Override
    protected void onResetState() {
        titleText.setText(R.string.str_pull_to_refresh);
    }

    @Override
    protected void onStateChanged(LoadingLayoutApi.LoadingState oldState, LoadingLayoutApi.LoadingState newState) {
        super.onStateChanged(oldState, newState);
    }

    @Override
    public void setLoadingColor(int color) {
        super.setLoadingColor(color);
        // Also tints the title, but only when it was found.
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }
}
