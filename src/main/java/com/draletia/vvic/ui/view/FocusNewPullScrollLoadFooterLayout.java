/*
 * Provides a load-more footer with a status text and a second text that is usually hidden; both
 * can trigger loading more. The reset state wires both texts to the refresh view's onLoadMore, and
 * the no-more-data state unwires them. The loading, error and refreshing states change the status
 * string and hide the second text. onPrepare simulates a tap on the status text, so it loads more
 * only while a click listener is set.
 */
package com.draletia.vvic.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayoutApi;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;

/**
 * 列表上拉控件
 */

public class FocusNewPullScrollLoadFooterLayout extends LoadingLayout {

    private TextView scrollLoadText;
    private TextView nextFocusText;
    /**
     * Defaults to the library's no-more-data string. setNoMoreDataText replaces it for later
     * no-more-data states.
     */
    private String noMoreDataText;
    /**
     * Set only by the constructor that takes it. While it is null, taps do nothing beyond
     * analytics tracking.
     */
    private PullToRefreshBase refreshView;

    public FocusNewPullScrollLoadFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusNewPullScrollLoadFooterLayout(Context context, PullToRefreshBase refreshView) {
        super(context);
        initView(context);
        // Assigning this after initView still works, because the click listeners read the field at
        // click time, not when they are created.
        this.refreshView = refreshView;
    }

    private void initView(Context context) {
        scrollLoadText = findViewById(R.id.tv_scroll_to_load);
        nextFocusText = findViewById(R.id.tv_next_focus_new);
        noMoreDataText = context.getResources().getString(R.string.lib_ui_pull_to_refresh_no_more_data);

        // Starts the footer in the RESET state, after the text views have been looked up.
        this.setState(LoadingLayoutApi.LoadingState.RESET);
    }

    @Override
    public void onPrepare() {
        // performClick runs whatever listener onResetState set, which calls onLoadMore. After
        // onNoMoreData has cleared the listener, it does nothing.
        if (scrollLoadText != null) scrollLoadText.performClick();
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.focus_new_scroll_load_footer_view, null);
    }

    @Override
    protected void onIsRefreshing() {
        scrollLoadText.setText(R.string.lib_ui_pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onLoadException() {
        // 提示错误
        nextFocusText.setVisibility(GONE);
        scrollLoadText.setText(R.string.lib_ui_pull_to_refresh_load_exception);
    }

    @Override
    protected void onNetworkError() {
        // 网络错误
        nextFocusText.setVisibility(GONE);
        scrollLoadText.setText(R.string.lib_ui_pull_to_refresh_net_work_error);
    }


    @Override
    public int getContentSize() {
        // Returns the real height once the status text has been found; otherwise it returns a
        // fixed 84dp.
        if (scrollLoadText != null) return getHeight();

        return DensityUtils.dp2px(getContext(), 84f);
    }

    @Override
    protected void onNoMoreData() {
        // 没有数据了
        nextFocusText.setVisibility(GONE);
        // Removing the listeners means neither text, nor the simulated tap from onPrepare, can
        // request more data once the end of the list is reached.
        nextFocusText.setOnClickListener(null);
        scrollLoadText.setText(noMoreDataText);
        scrollLoadText.setOnClickListener(null);
    }

    @Override
    protected void onRefreshing() {
        nextFocusText.setVisibility(GONE);
        scrollLoadText.setText(R.string.lib_ui_pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onResetState() {
        // The second text stays hidden here even though it gets a listener; only showScrollToLoad
        // makes it visible.
        nextFocusText.setVisibility(GONE);
        scrollLoadText.setText(R.string.lib_ui_pull_to_refresh_header_hint_click_more);
        nextFocusText.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (null != refreshView) refreshView.onLoadMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        scrollLoadText.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (null != refreshView) refreshView.onLoadMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onStateChanged(LoadingLayoutApi.LoadingState oldState, LoadingLayoutApi.LoadingState newState) {
        super.onStateChanged(oldState, newState);
    }

    public void hideNextFocusButton() {
        nextFocusText.setVisibility(GONE);
    }

    /**
     * Changes the texts without touching the listeners, so taps keep the behaviour of the current
     * state.
     */
    public void showScrollToLoad() {
        nextFocusText.setVisibility(VISIBLE);
        scrollLoadText.setText(R.string.str_scroll_to_load);
    }

    public void setNoMoreDataText(String noMoreDataText) {
        // The new text is shown at once, whatever the current state.
        this.noMoreDataText = noMoreDataText;
        scrollLoadText.setText(noMoreDataText);
    }
}
