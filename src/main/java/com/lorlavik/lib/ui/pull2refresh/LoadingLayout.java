/*
 * Base frame for pull-to-refresh indicators: it hosts one loading view built by the subclass and
 * turns state changes into per-state callbacks. The constructor calls createLoadingView before any
 * subclass field is initialized and adds the result at full width and wrapped height, rejecting
 * null. setState ignores a repeated state, records the previous one and dispatches to an
 * overridable on-hook; states without a hook, such as NONE, do nothing. setLoadingVisible
 * collapses the loading view's height to zero and hides the frame, or restores both.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

public abstract class LoadingLayout extends FrameLayout implements LoadingLayoutApi {
    private LoadingState state = LoadingState.NONE;
    /**
     * Starts equal to state, so getPreState has a value before any change.
     */
    private LoadingState previousState = state;
    private View loadingView;

    public LoadingLayout(Context context) {
        // Every constructor funnels into the three-argument one, so initLoadingView runs once per
        // instance.
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadingView(context, attrs);
    }

    @Override
    public LoadingState getState() {
        return state;
    }

    /**
     * @return 获取Loading View
     */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    /**
     * @return Loading View的内容高度
     */
    @Override
    public abstract int getContentSize();


    public void onPrepare() {
    }

    /**
     * @param scale 拉动进度值
     */
    @Override
    public void onPull(float scale) {
    }

    /**
     * Init views
     *
     * @param context Context
     * @param attrs   Attributes
     */
    protected void initLoadingView(Context context, AttributeSet attrs) {
        loadingView = createLoadingView(context, attrs);
        if (null == loadingView) {
            throw new NullPointerException("Loading view can not be null.");
        }

        // Resolves to FrameLayout.LayoutParams, since this class extends FrameLayout.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(loadingView, lp);
    }

    protected LoadingState getPreState() {
        return previousState;
    }

    /**
     * @param state new Pull-To-Refresh value
     */
    @Override
    public void setState(LoadingState state) {
        if (this.state != state) {
            // The previous state is saved before the hook runs, so hooks can read it via
            // getPreState; moving to PULL_TO_REFRESH from RELEASE_TO_REFRESH gives a previous
            // state of RELEASE_TO_REFRESH.
            previousState = this.state;
            this.state = state;
            onStateChanged(state, previousState);
        }
    }


    protected void onStateChanged(LoadingState newState, LoadingState oldState) {
        // newState must not be null here, because a switch on a null enum throws
        // NullPointerException.
        switch (newState) {
            case RESET:
                onResetState();
                break;

            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;

            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;

            case REFRESHING:
                onRefreshing();
                break;

            case NO_MORE_DATA:
                onNoMoreData();
                break;

            case NET_WORK_ERROR:
                onNetworkError();
                break;

            case IS_REFRESHING:
                onIsRefreshing();
                break;
            case LOAD_EXCEPTION:
                onLoadException();
                break;
            default:
                break;
        }
    }

    protected void onIsRefreshing() {

    }

    protected void onNetworkError() {

    }

    protected void onLoadException() {

    }

    protected void onPullToRefresh() {

    }

    protected void onResetState() {

    }

    protected void onNoMoreData() {

    }

    protected void onReleaseToRefresh() {

    }

    protected void onRefreshing() {

    }

    /**
     * No-op by default; subclasses recolor their own views.
     */
    public void setLoadingColor(@ColorInt int color) {
    }

    public void setLoadingVisible(boolean visible) {
        // Returns early when nothing would change; both INVISIBLE and GONE count as not visible.
        if (visible == (getVisibility() == View.VISIBLE)) {
            return;
        }
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        if (null == params) {
            return;
        }

        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // A zero height removes the loading view's space, which INVISIBLE alone would keep.
            params.height = 0;
        }
        requestLayout();
        // INVISIBLE rather than GONE, so the frame stays in layout while its child is collapsed.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
