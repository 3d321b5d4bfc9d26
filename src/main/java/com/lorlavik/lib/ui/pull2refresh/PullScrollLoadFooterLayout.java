/*
 * Footer loading layout for a pull-to-refresh view. It inflates a footer with an animated image
 * and a text line, and each state callback from LoadingLayout swaps the text and shows or hides
 * the image. In the reset state, a click on the text calls the owning PullToRefreshBase's
 * onLoadMore, and onPrepare simulates that click. The no-more-data state removes the listener, so
 * neither clicks nor onPrepare start loading. setNoMoreDataText checks for that missing listener
 * to tell whether the no-more-data text is on screen.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.R;

public class PullScrollLoadFooterLayout extends LoadingLayout {

	/**
	 * Starts from a string resource and can be replaced later through setNoMoreDataText.
	 */
	private String noMoreDataText;

	private ImageView loadingImage;

	private TextView footerText;

	/**
	 * Null when built from XML attributes; a reset-state click then only reports to tracking.
	 */
	private PullToRefreshBase refreshView;

	public PullScrollLoadFooterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	public PullScrollLoadFooterLayout(Context context, PullToRefreshBase refreshView) {
		super(context);

		initViews(context);

		// Assigned after initViews; the click listener reads this field at click time, so this
		// later assignment still takes effect.
		this.refreshView = refreshView;
	}

	/**
	 * Finds the children by id, so the view from createLoadingView must already be inside this
	 * layout; ends by setting the RESET state.
	 */
	private void initViews(Context context) {
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
		footerText = (TextView) findViewById(R.id.tv_text);

		noMoreDataText = context.getResources().getString(R.string.lib_ui_pull_to_refresh_no_more_data);

		setState(LoadingLayoutApi.LoadingState.RESET);
	}

	@Override
	public void onPrepare() {
		// With no listener, as in the no-more-data state, performClick does nothing, so no load
		// starts.
		if (null != footerText) {
			footerText.performClick();
		}
	}

	/**
	 * The view is inflated with a null parent, so the root's XML layout params are not applied.
	 */
	@SuppressLint("InflateParams")
	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.lib_ui_pull_scroll_load_footer_view, null);
	}

	@Override
	protected void onIsRefreshing() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
		footerText.setText(R.string.lib_ui_pull_to_refresh_is_refreshing_to_load);
	}

	@Override
	protected void onLoadException() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
		footerText.setText(R.string.lib_ui_pull_to_refresh_load_exception);
	}

	@Override
	protected void onNetworkError() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
		footerText.setText(R.string.lib_ui_pull_to_refresh_net_work_error);
	}

	/**
	 * getHeight is 0 until the content has been laid out; the fallback is 40dp in pixels, e.g.
	 * density 3.0 gives 120.
	 */
	@Override
	public int getContentSize() {
		View view = findViewById(R.id.pull_to_load_footer_content);
		if (view != null) {
			return view.getHeight();
		}
		return (int) (40 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onNoMoreData() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
		footerText.setText(noMoreDataText);
		// The missing listener is what setNoMoreDataText and onPrepare rely on to detect this
		// state.
		footerText.setOnClickListener(null);
	}

	@Override
	protected void onRefreshing() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.VISIBLE);
		((AnimationDrawable) loadingImage.getDrawable()).start();
		footerText.setText(R.string.lib_ui_pull_to_refresh_header_hint_loading);
	}

	@Override
	protected void onResetState() {
		loadingImage.clearAnimation();
		loadingImage.setVisibility(View.GONE);
		footerText.setText(R.string.lib_ui_pull_to_refresh_header_hint_click_more);
		// Each reset installs a fresh listener, which re-enables loading after a no-more-data
		// state.
		footerText.setOnClickListener(new View.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				if (refreshView != null) {
					refreshView.onLoadMore();
				}
				// Reports the click to the Sensors Data auto-tracking SDK.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	protected void onStateChanged(LoadingLayoutApi.LoadingState curState, LoadingLayoutApi.LoadingState oldState) {
		super.onStateChanged(curState, oldState);
	}

	public void setNoMoreDataText(String text) {
		this.noMoreDataText = text;
		// Replaces the displayed text immediately only while the no-more-data state is shown.
		if (!footerText.hasOnClickListeners()) {
			footerText.setText(noMoreDataText);
		}
	}

}
