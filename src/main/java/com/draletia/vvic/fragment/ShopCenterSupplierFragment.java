/*
 * Shows the signed-in supplier's shop name and address. Each time the fragment becomes visible it
 * checks for a login token and either queries SupplierShopMainInfoPresenter or switches
 * MainActivity to its user tab. A boolean passed through loadData picks the feedback mode for that
 * request. True uses the swipe-refresh spinner and toasts errors; false uses VVICStateView's
 * full-screen loading and error pages, which offer a retry. requestSubscription holds the pending
 * query so that each new load cancels the previous one. initData uses refreshLayout, so it depends
 * on initView having found the views first.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.entity.SupplierShopMainInfoEntity;
import com.draletia.vvic.mvp.presenter.SupplierShopMainInfoPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import app.constants.ScreenMetrics;

public class ShopCenterSupplierFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	
	private SwipeRefreshLayout refreshLayout;
	private VVICStateView stateView;

	private RelativeLayout shopInfoLayout;
	private TextView shopNameView;
	private TextView addressView;

	/**
	 * Subscription returned by the latest query; it stays non-null after the first load, so every
	 * later loadData cancels it before starting again.
	 */
	private AsyncSubscription requestSubscription;


	/**
	 * Retry action for the state view's error pages. It reloads in full-screen mode only when a
	 * network is available; otherwise it shows a toast and leaves the error page in place.
	 */
	private class ShopSupplierRetryListener implements VVICStateView.ReloadClickListener {
		@Override
		public void onReloadClick(View view) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				loadData(false);
			} else {
				ToastUtils.showMessage("网络异常，请稍后重试！");
			}
		}
	}

	/**
	 * With hasHeader true it clears the spinner only if it is spinning; with false it hides the
	 * state view's loading overlay.
	 */
	private void stopLoading(boolean hasHeader) {
		if (hasHeader) {
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
		} else {
			stateView.hideLoading();
		}
	}

	/**
	 * Refresh-mode errors toast the server message and stop the spinner. Full-screen errors
	 * replace the content with an error page that carries a new retry listener.
	 */
	private void handleError(boolean hasHeader, ApiError2 e) {
		if (hasHeader) {
			ToastUtils.showMessage(e.getErrorMsg());
			refreshLayout.setRefreshing(false);
		} else {
			// Only this exact code selects the network-error page; any other code gets the generic
			// failure page.
			if (e.getErrorCode() == -50005) {
				stateView.showNetworkError(new ShopSupplierRetryListener());
			} else {
				stateView.showLoadFailureDefault(new ShopSupplierRetryListener());
			}
		}
	}

	private void loadData(final boolean hasLoaded) {
		if (requestSubscription != null) {
			requestSubscription.cancel();
		}
		requestSubscription = new SupplierShopMainInfoPresenter((BaseActivity) context
				, new ResultCallback<SupplierShopMainInfoEntity>() {
			@Override
			public void onSuccess(SupplierShopMainInfoEntity entity) {
				// A null entity, or a null basicInfo inside bindShopInfo, leaves the previous name
				// and address on screen.
				if (entity != null) {
                    bindShopInfo(entity.basicInfo);
				}
			}

			@Override
			public void onError(ApiError2 e) {
				handleError(hasLoaded, e);
			}
		}, new LoadingListener() {
			@Override
			public void showLoading() {
				stopLoading(hasLoaded);
			}

			@Override
			public void hideLoading() {
				ShopCenterSupplierFragment.this.showLoading(hasLoaded);
			}
		}).querySupplierShopMainInfo();
	}


	/**
	 * Logged-in users always load in refresh mode here; full-screen mode is reached only through
	 * the retry listener.
	 */
	private void checkLoginAndLoad() {
		if (AccountManager.getInstance().hasToken()) {
			loadData(true);
		} else {
			((MainActivity) context).selectUserTabFromPush();
		}
	}

	private void bindShopInfo(SupplierShopMainInfoEntity.BasicInfoBean basicInfo) {
		if (basicInfo == null) {
			return;
		}

		shopNameView.setText(basicInfo.name);
		addressView.setText(basicInfo.address);
	}


	/**
	 * Reloads on every transition to visible, not just the first one; hiding does nothing.
	 */
	@Override
	protected void onVisibilityChanged(boolean visible) {
		if (visible) {
			checkLoginAndLoad();
		}
	}


	/**
	 * The top margin clears the status bar plus 20dp. For example, a 72px status bar at density 3
	 * gives 72 + 60 = 132px. The cast requires the parent to be a LinearLayout.
	 */
	private void updateShopInfoMargin() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shopInfoLayout.getLayoutParams();
		layoutParams.topMargin = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(context, 20.0F);
		shopInfoLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Refresh mode starts the spinner only if it is idle. Full-screen mode shows the overlay and
	 * clears any error page left by an earlier failure.
	 */
	private void showLoading(boolean hasLoaded) {
		if (hasLoaded) {
			if (!refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(true);
			}
		} else {
			stateView.showLoading();
			stateView.hideNetworkError();
			stateView.hideLoadFailureView();
		}
	}

	@Override
	public void initView() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
		stateView = (VVICStateView) rootView.findViewById(R.id.vvic_state_view);
		shopInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop_info);
		shopNameView = (TextView) rootView.findViewById(R.id.tv_shop_name);
		addressView = (TextView) rootView.findViewById(R.id.tv_address);

        rootView.findViewById(R.id.tv_user_center).setOnClickListener(this);

        updateShopInfoMargin();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_user_center:
				((MainActivity) context).selectUserTabFromPush();
				break;
		}
		// Runs after the switch for every click, whether or not the id matched.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_shop_center_supplier;
	}

	@Override
	public void initData() {
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_tab_text_selected));
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		// Without a network the spinner the user just pulled is stopped at once, so it does not
		// spin with no request behind it.
		if (NetworkUtils.isNetworkAvailable(context)) {
			loadData(true);
		} else {
			refreshLayout.setRefreshing(false);
			ToastUtils.showMessage("网络异常，请稍后重试！");
		}
	}
}
