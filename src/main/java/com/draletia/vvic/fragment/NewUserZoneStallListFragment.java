/*
 * Shows one tab's paged list of stalls under a collapsing header, with two refresh paths. Pulling
 * the outer coordinator layout reloads page one, while the inner list's refresh callback appends
 * the next page. requestStalls is the single loading path: its callbacks update the shared stalls
 * list, the page counter and traceId, then notify the adapter. That adapter is wrapped so that one
 * header row holds a state view, which is resized to show empty or error states inline. initData
 * configures the app bar and list and starts the first load, follow-state events from the event
 * bus patch matching rows, and item clicks send exposure tracking for the stall and its items.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.adapter.NewUserZoneAdapter;
import com.draletia.vvic.adapter.NewUserZoneStallAdapter;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.StallListPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import appbar.AppBarStates;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class NewUserZoneStallListFragment extends BaseFragment
		implements PullToRefreshCoordinatorLayout.OnRefreshListener, OnRefreshListener<RecyclerView>,
		HeaderFooterAdapter.ItemClickListener {

	/**
	 * Argument key that newInstance writes and initData reads; keeping tabId in the arguments
	 * bundle lets it survive fragment recreation.
	 */
	private static final String TAB_ID_KEY = "tabID";

	@Bind(R.id.iv_new_user_zone_bg)
	ImageView mNewUserZoneBgIv;
	@Bind(R.id.pcl_new_user_zone)
	PullToRefreshCoordinatorLayout mNewUserZonePCL;
	@Bind(R.id.appbar_Layout)
	AppBarLayout mAppBarLayout;
	@Bind(R.id.toolbar)
	Toolbar mToolBar;
	@Bind(R.id.tv_new_user_zone_title)
	TextView mNewUserZoneTitleTv;
	@Bind(R.id.iv_toolbar_title1)
	ImageView mToolBarTitle1Iv;
	@Bind(R.id.tv_toolbar_title2)
	TextView mToolBarTitle2Tv;
	@Bind(R.id.rv_pull_refresh)
	PullToRefreshRecyclerView mPullToRefreshRecyclerView;
	@Bind(R.id.vvic_state_view)
	VVICStateView mVVICStateView;
	@Bind(R.id.iv_back)
	ImageView mBackIv;
	@Bind(R.id.tv_dian)
	TextView mDianTv;
	@Bind(R.id.iv_banner)
	ImageView mBannerIv;

	/**
	 * Next page to request, counted from 1. It advances only after a non-empty page while fewer
	 * than totalPage pages have been seen, and the coordinator pull resets it to 1.
	 */
	private int page = 1;
	private int tabId;
	/**
	 * Height taken from the list's layout params in setupList. The header state view grows to this
	 * height to show empty or error content and shrinks to 0 on success.
	 */
	private int originalHeight = 0;
	private VVICStateView stateView;
	private RecyclerView recyclerView;
	/**
	 * Token from the last successful refresh that returned rows; it is sent with every later page
	 * request and replaced only on such a refresh.
	 */
	private String traceId;
	private HeaderFooterAdapter wrapperAdapter;
	/**
	 * Backing list shared with NewUserZoneStallAdapter. It is changed in place and never
	 * reassigned, so the adapter always sees the same instance.
	 */
	private List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stalls = new ArrayList<>();

	/**
	 * Handle of the in-flight load, kept so the next requestStalls call can cancel it before
	 * starting another.
	 */
	private AsyncSubscription request;

	/**
	 * Builds the fragment with its tab id packed into the arguments rather than passed to a
	 * constructor.
	 */
	public static NewUserZoneStallListFragment newInstance(int tabID) {
		NewUserZoneStallListFragment fragment = new NewUserZoneStallListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(TAB_ID_KEY, tabID);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setupAppBar() {
		LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mNewUserZoneTitleTv.getLayoutParams();
		// Pushes the header title below the status bar. The cached status bar height is used when
		// it is positive; otherwise the height is measured from the context.
		titleLayoutParams.topMargin = ScreenMetrics.statusBarHeight > 0 ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(context);

		mAppBarLayout.addOnOffsetChangedListener(new AppBarStates() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, float percentage) {
				// The reported percentage falls into three bands. At 0 or below, the header is
				// fully visible and the toolbar is transparent. From 0 to 0.8, the header fades
				// linearly. At 0.8 and above, the header is hidden and the toolbar is opaque
				// white. The white or dark icon style switches only in the two outer bands, so the
				// icons keep their last style while the percentage is in the middle band.
				if (percentage <= 0) {
					mNewUserZoneTitleTv.setAlpha(1);
					mToolBar.setBackgroundColor(0);
					mNewUserZoneBgIv.setImageAlpha(255);
					applyToolbarStyle(true);
				} else if (percentage < 0.8f) {
					// Example: a percentage of 0.4 gives a title alpha of (0.8 - 0.4) / 0.8 = 0.5,
					// a toolbar colour halfway between transparent and opaque white, and an image
					// alpha of (int) (0.4 * 255 / 0.8) = 127.
					mNewUserZoneTitleTv.setAlpha((0.8f - percentage) / 0.8f);
					int color = ColorBlendUtils.blendColors(percentage / 0.8f, Color.parseColor("#00FFFFFF"), 0xFFFFFFFF);
					mToolBar.setBackgroundColor(color);
					mNewUserZoneBgIv.setImageAlpha((int) ((0.8f - percentage) * 255 / 0.8f));
				} else {
					mNewUserZoneTitleTv.setAlpha(0);
					mToolBar.setBackgroundColor(0xFFFFFFFF);
					mNewUserZoneBgIv.setImageAlpha(0);
					applyToolbarStyle(false);
				}
			}

			// Collapse state changes are not used; all styling follows the continuous offset
			// above.
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, CollapseState collapseState, int offset) {
			}
		});
	}

	/**
	 * Wraps the stall adapter so that one state view sits as a header above the rows. tabId must
	 * already be read, because the adapter receives it.
	 */
	private void setupList() {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPullToRefreshRecyclerView.getLayoutParams();
		originalHeight = layoutParams.height;
		// The state view starts 1 pixel tall and as wide as the list, so it sits in the list but
		// is effectively hidden until setStateViewHeight resizes it.
		stateView = new VVICStateView(context, null);
		int width = layoutParams.width;
		RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(width, 1);
		stateView.setLayoutParams(layoutParams1);
		stateView.setEmptyViewLayout(R.layout.m_physical_common_empty_layout);
		recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
		mPullToRefreshRecyclerView.setOnRefreshListener(this);
		NewUserZoneStallAdapter adapter = new NewUserZoneStallAdapter(context, stalls, tabId);
		wrapperAdapter = new HeaderFooterAdapter(adapter);
		// Guards against adding a second state header. All later position arithmetic offsets
		// adapter positions by getHeaderCount.
		if (wrapperAdapter.getHeaderCount() <= 0) {
			wrapperAdapter.addHeader(new HeaderViewHolder(stateView));
		}
		recyclerView.setAdapter(wrapperAdapter);
		mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

		wrapperAdapter.setClickListener(this);
	}

	/**
	 * Restyles the shared empty layout: it centers the layout, removes the icon's top margin, and
	 * sets the icon, the text and a 16dp text size. The view must be a LinearLayout that contains
	 * R.id.iv and R.id.tv_empty, or the casts and lookups fail.
	 */
	private static void bindEmptyView(View view) {
		LinearLayout emptyView = (LinearLayout) view;
		emptyView.setGravity(Gravity.CENTER);
		ImageView ivEmpty = view.findViewById(R.id.iv);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivEmpty.getLayoutParams();
		params.topMargin = 0;
		ivEmpty.setImageResource(R.drawable.ic_data_empty);

		TextView tvEmpty = view.findViewById(R.id.tv_empty);
		tvEmpty.setText(R.string.m_physical_data_empty);
		tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	}

	private void configureStateView() {
		stateView.showEmptyView(view -> bindEmptyView(view));
	}

	/**
	 * @param isRefresh     true reloads from the first page, false appends the next page
	 * @param isPullRefresh true when started by pulling the coordinator layout
	 */
	private void requestStalls(final boolean isRefresh, final boolean isPullRefresh) {
		// Cancelling first keeps at most one load live at a time, so a pull refresh can replace a
		// pending append.
		if (request != null) {
			request.cancel();
		}
		// isRefresh and isPullRefresh decide which indicator these callbacks touch: mVVICStateView
		// for a non-pull refresh, the list's load state for an append, and the coordinator's
		// refresh header for a pull.
		LoadingListener loadingListener = new LoadingListener() {
			@Override
			public void hideLoading() {
				if (isRefresh && !isPullRefresh) {
					mVVICStateView.showLoading();
					mVVICStateView.hideNetworkError();
					mVVICStateView.hideLoadFailureView();
					mVVICStateView.hideEmptyView();
				}
			}

			@Override
			public void showLoading() {
				if (!isPullRefresh) {
					if (isRefresh) {
						mVVICStateView.hideLoading();
					} else {
						mPullToRefreshRecyclerView.resetState();
					}
				} else {
					mNewUserZonePCL.onRefreshComplete();
				}
			}
		};
		// A new presenter is built for each request. loadStallList sends tabId, the current page
		// and traceId, and it returns the subscription that is stored in request.
		request = new StallListPresenter((BaseActivity) context, new ResultCallback<NewUserZoneHomeEntity.StallListBean>() {
			@Override
			public void onSuccess(NewUserZoneHomeEntity.StallListBean stallListBean) {
				// Every success first collapses the inline state header, so an earlier empty or
				// error view disappears even when this page brings rows.
				setStateViewHeight(0);
				if (stallListBean != null) {
					wrapperAdapter.clearClicked();
					// The header text and the toolbar title are replaced only when the response
					// has a non-empty title; the header text shows the descrition field.
					if (!TextUtils.isEmpty(stallListBean.title)) {
						mNewUserZoneTitleTv.setText(stallListBean.descrition);
						mToolBarTitle2Tv.setText(stallListBean.title);
					}

					// The background image is reloaded on every successful response, including
					// appends.
					ImageLoader.getInstance().loadUrl(context, stallListBean.bgUrl).into(mNewUserZoneBgIv);
					List<NewUserZoneHomeEntity.NewUserZoneStallEntity> list = stallListBean.list;
					if (EmptyCheckUtils.isListNotEmpty(list)) {
						// Example: with totalPage 3, a non-empty page 1 sets page to 2 and keeps
						// loading enabled, while a non-empty page 3 leaves page at 3 and calls
						// finishLoad(false, true). The counter advances before the rows are
						// applied, so it already points at the next page.
						if (page < stallListBean.totalPage) {
							page++;
							mPullToRefreshRecyclerView.finishLoad(true, true);
						} else {
							mPullToRefreshRecyclerView.finishLoad(false, true);
						}
						// A refresh replaces all rows and scrolls back to the top. It is also the
						// only path that updates the banner and traceId.
						if (isRefresh) {
							stalls.clear();
							stalls.addAll(list);
							wrapperAdapter.clearClicked();
							wrapperAdapter.notifyDataSetChanged();
							recyclerView.scrollToPosition(0);
							showBanner(stallListBean.bannerList);
							traceId = stallListBean.traceId;
						} else {
							// New rows start after the existing rows plus the header. For example,
							// with 20 rows and 1 header, 10 new rows are notified as inserted from
							// position 21 with a count of 10.
							int size = stalls.size();
							stalls.addAll(list);
							wrapperAdapter.notifyItemRangeInserted(size + wrapperAdapter.getHeaderCount(), list.size());
						}
					} else {
						// An empty list shows the empty state only while page is still 1; on later
						// pages the earlier rows stay as they are.
						if (page == 1) {
							stalls.clear();
							showEmptyState();
						}
					}
				} else {
					// A null body is handled the same way as an empty list.
					if (page == 1) {
						stalls.clear();
						showEmptyState();
					}
				}
			}

			@Override
			public void onError(ApiError2 apiError2) {
				// For a non-pull load, a failed refresh shows an inline error with a retry handler
				// and clears the rows, while a failed append only stops the list's loading. A
				// failed pull keeps the current rows and shows the error message.
				if (!isPullRefresh) {
					if (isRefresh) {
						setStateViewHeight(originalHeight);
						// This one error code selects the network-error view, and any other code
						// gets the generic load-failure view; both retry through
						// NetworkRetryListener.
						if (apiError2.getErrorCode() == -50005) {
							stateView.showNetworkError(new NetworkRetryListener());
						} else {
							stateView.showLoadFailureDefault(new NetworkRetryListener());
						}
						stalls.clear();
						wrapperAdapter.notifyDataSetChanged();
					}

					mPullToRefreshRecyclerView.finishLoad(false, false);
				} else {
					mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
					ToastUtils.showText(apiError2.getErrorMsg());
				}
			}
		}, loadingListener).loadStallList(tabId, page, traceId);
	}

	@Override
	public void initView() {
		// initData reads the bound fields, so this binding has to happen first.
		ButterKnife.bind(this, rootView);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_new_user_zone_stall_list;
	}

	@Override
	public void initData() {
		// Without arguments, tabId stays 0.
		Bundle bundle = getArguments();
		if (bundle != null) {
			tabId = bundle.getInt(TAB_ID_KEY);
		}
		// This registration is paired with the unregister call in onDestroyView; onEventMainThread
		// receives follow updates only while the fragment is registered.
		EventBus.getDefault().register(this);
		ImmersionBar.with(this)
				.titleBar(mToolBar)
				.statusBarDarkFont(true)
				.init();

		// The app bar and the list are set up before the first load because the request callbacks
		// use stateView, wrapperAdapter and the title views.
		setupAppBar();

		mNewUserZonePCL.setPullRefreshEnabled(true);
		setupList();
		mNewUserZonePCL.setOnRefreshListener(this);

		// The colour from NewUserZoneAdapter is applied first; tabs 1 and 4 then overwrite it with
		// fixed colours in the switch below.
		applyTitleColor();

		// The first load is a non-pull refresh of page 1.
		requestStalls(true, false);

		switch (tabId) {
			case 1:
				mNewUserZoneTitleTv.setTextColor(Color.parseColor("#421A99"));
				break;
			case 4:
				mNewUserZoneTitleTv.setTextColor(Color.parseColor("#D31549"));
				break;
		}
	}

	private void applyTitleColor() {
		int titleColor = NewUserZoneAdapter.getTitleColor(context, tabId);
		mNewUserZoneTitleTv.setTextColor(titleColor);
	}

	/**
	 * true selects the white back icon, title image and text for the transparent toolbar; false
	 * selects the dark variants for the opaque white toolbar.
	 */
	private void applyToolbarStyle(boolean isTransparent) {
		if (isTransparent) {
			mBackIv.setImageResource(R.drawable.lib_ui_title_bar_return_white);
			mToolBarTitle1Iv.setImageResource(R.drawable.new_user_zone_title_white);
			mDianTv.setTextColor(getResources().getColor(R.color.white));
			mToolBarTitle2Tv.setTextColor(getResources().getColor(R.color.white));
		} else {
			mBackIv.setImageResource(R.drawable.lib_ui_title_bar_return);
			mToolBarTitle1Iv.setImageResource(R.drawable.new_user_zone_title_black);
			mDianTv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
			mToolBarTitle2Tv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
		}
	}

	/**
	 * Requires setupList to have created stateView. The new height takes effect through
	 * setLayoutParams.
	 */
	private void setStateViewHeight(int height) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) stateView.getLayoutParams();
		layoutParams.height = height;
		stateView.setLayoutParams(layoutParams);
	}

	@OnClick({R.id.iv_back})
	public void onClickAction(View view) {
		// Only the back button is routed here. It finishes the host activity, which requires
		// context to be an Activity.
		switch (view.getId()) {
			case R.id.iv_back:
				((Activity) context).finish();
				break;
		}
	}

	/**
	 * Grows the header state view to the list height, swaps in the restyled empty layout,
	 * refreshes the adapter and stops further loading.
	 */
	private void showEmptyState() {
		setStateViewHeight(originalHeight);
		configureStateView();
		wrapperAdapter.notifyDataSetChanged();
		mPullToRefreshRecyclerView.finishLoad(false, false);
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		requestStalls(false, false);
	}

	@Override
	public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Subscribe
	public void onEventMainThread(EventFlagMessage flagMessage) {
		if (flagMessage != null) {
			if (EmptyCheckUtils.isCollectionEmpty(stalls)) {
				return;
			}
			for (int i = 0; i < stalls.size(); i++) {
				if (flagMessage.text.equals(String.valueOf(stalls.get(i).shopId))) {
					stalls.get(i).isFollowed = flagMessage.enabled ? 1 : 0;
					wrapperAdapter.notifyItemChanged(i + wrapperAdapter.getHeaderCount());
					break;
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			mNewUserZonePCL.onRefreshComplete();
			ToastUtils.showText("网络异常，请稍后重试！");
			return;
		}
		if (mPullToRefreshRecyclerView.isLoadingMore()) {
			mNewUserZonePCL.onRefreshComplete();
			ToastUtils.showTextRes(R.string.m_physical_is_scroll_load_refreshing);
		} else {
			page = 1;
			requestStalls(true, true);
		}
	}

	/**
	 * Only the first banner is used. Its exposure is reported whenever sensor data exists, even
	 * when isShow keeps the image hidden; a null or empty list leaves the banner view unchanged.
	 */
	private void showBanner(List<NewUserZoneHomeEntity.StallBannerBean> bannerList) {
		if (EmptyCheckUtils.isListNotEmpty(bannerList)) {
			NewUserZoneHomeEntity.StallBannerBean stallBannerBean = bannerList.get(0);

			SensorEventDataEntity sensorEventDataEntity = stallBannerBean.sensorData;
			if (sensorEventDataEntity != null) {
				AnalyticsTracker.trackItemExposure("", sensorEventDataEntity.exposureData);
			}

			if (stallBannerBean.isShow == 1) {
				mBannerIv.setVisibility(View.VISIBLE);
				Glide.with(context).load(stallBannerBean.imageUrl).into(mBannerIv);
				mBannerIv.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						// A click jumps using the banner's jumpModel, then reports the click to
						// both analytics helpers.
						PageJumpRouter.jump(context, stallBannerBean.jumpModel);
						SensorEventDataEntity sensorEventDataEntity = stallBannerBean.sensorData;
						if (sensorEventDataEntity != null) {
							AnalyticsTracker.trackItemClick("", sensorEventDataEntity.clickData);
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			} else {
				mBannerIv.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onItemClicked(int position) {
		if (position >= stalls.size()) {
			return;
		}

		NewUserZoneHomeEntity.NewUserZoneStallEntity stallEntity = stalls.get(position);

		// Ad stalls report their material id and ad fields under e_ad_materialid. Other stalls
		// report the shop id under e_shop and their items under e_item. An item's index pair is
		// built from position + 1 and its own index j, while the stall's pair uses position alone.
		if (stallEntity.adDetail != null) {
			ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,
					"e_ad_materialid",
					stallEntity.adDetail.getMaterialId(),
					IndexUtils.makeIndexPair(position),
					MinerixSegments.build(
							"request_no=" + stallEntity.requestNo,
							"expose_no=" + stallEntity.exposeNo,
							"shop_id=" + stallEntity.shopId,
							"ad_id=" + stallEntity.adDetail.adId,
							"ad=" + stallEntity.adDetail.ad_exposure_detail,
							"tab=" + NewUserZoneAllKindActivity.getTabName(tabId)));

			if (EmptyCheckUtils.isListNotEmpty(stallEntity.items)) {
				for (int j = 0; j < stallEntity.items.size(); j++) {
					BaseStallEntity.BaseStallItemBean item = stallEntity.items.get(j);
					// Every item of an ad stall must carry adDetail, which is read here without a
					// check.
					ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,
							"e_ad_materialid",
							item.adDetail.getMaterialId(),
							IndexUtils.makeIndexPairFrom(position + 1, j),
							MinerixSegments.build(
									"request_no=" + stallEntity.requestNo,
									"expose_no=" + stallEntity.exposeNo,
									"item_id=" + item.itemId,
									"ad_id=" + item.adDetail.adId,
									"ad=" + item.adDetail.ad_exposure_detail,
									"tab=" + NewUserZoneAllKindActivity.getTabName(tabId)));
					SensorEventDataEntity sensorEventDataEntity = item.sensorData;
					if (sensorEventDataEntity != null) {
						AnalyticsTracker.trackItemExposure("", sensorEventDataEntity.exposureData);
					}
				}
			}
		} else {
			ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,
					"e_shop",
					String.valueOf(stallEntity.shopId),
					IndexUtils.makeIndexPair(position),
					MinerixSegments.build(
							"request_no=" + stallEntity.requestNo,
							"expose_no=" + stallEntity.exposeNo,
							"tab=" + NewUserZoneAllKindActivity.getTabName(tabId)));

			if (EmptyCheckUtils.isListNotEmpty(stallEntity.items)) {
				for (int j = 0; j < stallEntity.items.size(); j++) {
					BaseStallEntity.BaseStallItemBean item = stallEntity.items.get(j);
					ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,
							"e_item",
							item.itemId,
							IndexUtils.makeIndexPairFrom(position + 1, j),
							MinerixSegments.build(
									"request_no=" + stallEntity.requestNo,
									"expose_no=" + stallEntity.exposeNo,
									"tab=" + NewUserZoneAllKindActivity.getTabName(tabId)));
					SensorEventDataEntity sensorEventDataEntity = item.sensorData;
					if (sensorEventDataEntity != null) {
						AnalyticsTracker.trackItemExposure("", sensorEventDataEntity.exposureData);
					}
				}
			}
		}

		// After the branch-specific reporting, the stall's own sensor exposure is sent, followed
		// by an item exposure for each item with sensor data, in addition to those sent inside the
		// branches above.
		SensorEventDataEntity sensorEventDataEntity = stallEntity.sensorData;
		if (sensorEventDataEntity != null) {
			AnalyticsTracker.trackShopExposure(sensorEventDataEntity.exposureData, "");
		}

		if (EmptyCheckUtils.isListNotEmpty(stallEntity.items)) {
			for (BaseStallEntity.BaseStallItemBean itemsBean : stallEntity.items) {
				SensorEventDataEntity sensorEventDataEntity2 = itemsBean.sensorData;
				if (sensorEventDataEntity2 != null) {
					AnalyticsTracker.trackItemExposure("", sensorEventDataEntity2.exposureData);
				}
			}
		}
	}

	/**
	 * Retry handler for the inline error views. With a network connection it reloads as a non-pull
	 * refresh; without one it only shows a toast.
	 */
	private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
		@Override
		public void onReloadClick(View v) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				requestStalls(true, false);
			} else {
				ToastUtils.showText("网络异常，请稍后重试！");
			}
		}
	}
}
