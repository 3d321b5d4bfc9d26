/*
 * Shows a paginated two-column product grid beneath a banner header, with bottom buttons for
 * joining or renewing and for viewing records. loadData sends pageIndex, PAGE_SIZE and traceId
 * through StrengthQualityProductPresenter. On success it refreshes the buttons, replaces the
 * banners on a reload, and then either replaces or appends records, the list that the grid adapter
 * wraps behind the header. isReLoad chooses between replacing and appending; isHeaderRefresh
 * chooses pull-spinner feedback over state-view pages. onScrollChanged keeps scrollOffset up to
 * date, and trackBannerExposure skips reporting once the banner has scrolled away. exposedKeys
 * limits each banner to one exposure report per banner setup. initData uses views found in
 * initView, so initView must run first.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.adapter.StrengthQualityProductAdapter;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StrengthQualityProductEntity;
import com.draletia.vvic.entity.StrengthQualityProductEntity.Banner;
import com.draletia.vvic.entity.StrengthQualityProductEntity.Record;
import com.draletia.vvic.mvp.presenter.StrengthQualityProductPresenter;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "item")
public class StrengthQualityProductFragment extends BaseFragment
        implements
        OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        AutoBannerVP.PageSelectedListener, View.OnClickListener, HeaderFooterAdapter.ItemClickListener {

	/**
	 * Sent as the page size with every request.
	 */
	public static final int PAGE_SIZE = 10;
	private static final int FIRST_PAGE = 1;

	/**
	 * Shared with StrengthQualityProductAdapter and changed in place, so every change must be
	 * followed by a notify call on productAdapter.
	 */
	private List<Record> records = new ArrayList<>();
	/**
	 * The next page to request. It advances only after a non-empty page that is below pageCount,
	 * and callers reset it to FIRST_PAGE before a reload.
	 */
	private int pageIndex = FIRST_PAGE;
	private PullToRefreshRecyclerView refreshLayout;
	private RecyclerView recyclerView;
	private AutoBannerVP bannerPager;
	private RelativeLayout bannerContainer;
	private LinearLayout bannerBottomLayout;
	private LinearLayout bottomBar;
	private TextView accountButton;
	private TextView recordButton;
	private VVICStateView stateView;
	private View bannerHeader;
	private HeaderFooterAdapter productAdapter;
	private List<Banner> banners;
	/**
	 * Assigned only when page 1 returns no items but has banners; from then on it is passed with
	 * every request.
	 */
	private String traceId;
	/**
	 * Holds adId_orderMaterialId keys already reported for the current banner set; setupBanners
	 * clears it so a new set is reported again.
	 */
	private List<String> exposedKeys = new ArrayList<>();
	private int scrollOffset = 0; //滑动偏移量
	/**
	 * trackBannerExposure reports nothing while scrollOffset is at least this value, so it has to
	 * be set before the first exposure check.
	 */
	private int bannerHeight = 0; //banner视图的高度

	@Override
	public void onPageSelected(int index) {
		trackBannerExposure(index);
	}

	@Override
	public void onDestroyView() {
        // Stops banner auto-play before teardown; the item exposure for the records shown so far
        // is then reported.
        if (bannerPager != null) {
            bannerPager.stop();
        }

            ListExposureReporter.reportListExposure(context, records, productAdapter, "e_item", "id", null, null);

		super.onDestroyView();
	}

	@Override
	public void onItemClicked(int i) {
		// Indexes outside records are ignored, and a record without sensorData reports nothing.
		if (i >= 0 && i < records.size()) {
			Record record = records.get(i);
			//神策事件上报
			if (record != null && record.sensorData != null) {
				AnalyticsTracker.trackItemExposure("", record.sensorData.clickData);
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_account:
				// The label that updateActionButtons set decides the branch. The renew label opens
				// a chat; any other label opens the sign-up web page.
				if (accountButton.getText().equals(getString(R.string.stall_strength_renew))) {
                    trackEvent("renewslzz_click");
					MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_renew", null, null, MinerixSegments.build("tab=商品"));
					UdeskChatHelper.openChat(context, "143831");
				} else {
                    trackEvent("joinslzz_click");
					MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_signup", null, null, "tab=档口");
					ARouter.getInstance().build("/app/CommonWebViewActivity")
							.withString("mLinkUrl", "https://app-h5.market.example/slzz/slzzbm")
							.withBoolean("mCanShare", true)
							.withBoolean("isBackToFinishActivity", false)
							.navigation();
				}
				break;
			case R.id.tv_record:
                trackEvent("slzz_order_click");
				ARouter.getInstance().build("/app/StrengthRecordActivity")
						.withString("shopId", ShopVipPrefs.getShopId())
						.navigation();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

    /**
     * Wraps the name in a JSON object under the key eventName.
     */
    private void trackEvent(String eventName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        AnalyticsTracker.trackEvent(jsonObject);
    }

	/**
	 * 设置banner样式和填充数据
	 */
	private void setupBanners() {
		this.exposedKeys.clear();
		// 转换成View
		List<ImageView> bannerViews = new ArrayList<>();
		int size = banners.size();
		for (int i = 0; i < size; i++) {
			bannerViews.add(createBannerView(banners.get(i), i));
		}
		// 只有两张banner时再追加一轮视图
		if (size == 2) {
			for (int i = 0; i < size; i++) {
				bannerViews.add(createBannerView(banners.get(i), size + i));
			}
		}
		ImagePagerAdapter bannerAdapter = new ImagePagerAdapter(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
		//上报第一个视图的曝光数据
		trackBannerExposure(0);
        // The adId exposure for the first banner is sent separately from the material exposure
        // above, and only when the list is non-empty, because get(0) would fail on an empty list.
        if (size > 0) {
            ListExposureReporter.trackActivityExposure(context, "e_ad_adid",
                    banners.get(0).adId);
        }
	}

	/**
	 * The page index stored in the view's tag is read back on click to report the position.
	 */
	private ImageView createBannerView(Banner banner, int index) {
		ImageView imageView = new ImageView(context);

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);

		imageView.setTag(R.id.tab_home_banner_img, index);
		ImageLoader.getInstance().loadUrlWithPlaceholders(context, banner.img_url, R.drawable.lib_base_re_eeeeee_0dp,
				R.drawable.lib_base_re_eeeeee_0dp).into(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// The position is the page index, not the banner index, so with two banners it can
				// range from 0 to 3.
				int bannerPosition = Integer.parseInt(v.getTag(R.id.tab_home_banner_img).toString());
				handleBannerClick(banner, bannerPosition);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		return imageView;
	}

	/**
	 * A banner with an empty id does nothing and is not tracked. Type 1 needs a numeric id and
	 * returns untracked if parsing fails. Type 2 opens a product and type 3 treats the id as a web
	 * link. Any other type skips navigation but is still tracked.
	 */
	private void handleBannerClick(Banner banner, int position) {
		if (TextUtils.isEmpty(banner.id)) {
			return;
		}
		switch (banner.type) {
			case 1:// 档口
				try {
					long stallId = Long.parseLong(banner.id);
					StallHomeActivity.startStallHome(context, stallId);
				} catch (NumberFormatException e) {
					return;
				}
				break;
			case 2:// 商品
				ProductDetailActivity.start(context, String.valueOf(banner.id));
				break;
			case 3:// h5
				ARouter.getInstance().build("/app/CommonWebViewActivity")
						.withString("mLinkUrl", banner.id)
						.withBoolean("mCanShare", true)
						.withBoolean("isBackToFinishActivity", false).navigation();
				break;
		}
        // The ad source is set before the click event is reported.
        Minerix.getInstance().setAdSource(banner.orderMaterialId);
        MinerixTracking.trackClickWithIndex(context,
                "c_ad_materialid",
                banner.orderMaterialId,
                IndexUtils.makeIndexPair(position));

        SensorEventDataEntity sensorData = banner.sensorData;
        if (sensorData != null) {
            //神策事件上报
            AnalyticsTracker.trackEvent(sensorData.clickData);
		}
	}

	/**
	 * The height is 0.523 of the screen width, truncated. For example, 1080px gives 564.84, which
	 * becomes 564px. It is also stored in bannerHeight for the exposure check.
	 */
	private void adjustBannerHeight() {
		int width = ScreenMetrics.screenWidth;
		int height = (int) (width * 0.523f);

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		bannerContainer.setLayoutParams(layoutParams);

		bannerHeight = height; //设置banner视图的高度
	}

	/**
	 * Nothing is reported without banners or once scrollOffset reaches bannerHeight. Otherwise the
	 * page index is reduced modulo the banner count; with size 2, index 3 gives banner 1. A banner
	 * is then reported only if its key is not yet in exposedKeys.
	 */
	private void trackBannerExposure(int index) {
		if (banners == null || banners.size() == 0) {
			return;
		}
		//banner已滑出可见区域时不上报
		if(scrollOffset >= bannerHeight){
			return;
		}

		Banner banner = banners.get(index % banners.size());
		String exposeKey = banner.adId + "_" + banner.orderMaterialId;
		//trackBannerExposure每次都会被调用，但是一轮banner, 一个活动只上报一次
		if(!this.exposedKeys.contains(exposeKey)) {
			exposedKeys.add(exposeKey);
			ListExposureReporter.trackActivityExposureWithIndex(context, "e_ad_materialid", banner.orderMaterialId, IndexUtils.makeIndexPair(index %
                    banners.size()));
            //神策事件上报
            if (banner.sensorData != null) {
                AnalyticsTracker.trackEvent(banner.sensorData.exposureData);
            }
        }
	}

	/**
	 * Retrying always restarts from the first page as a full reload with state-view feedback.
	 */
	private class StrengthProductRetryListener implements VVICStateView.ReloadClickListener {
		@Override
		public void onReloadClick(View view) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				pageIndex = FIRST_PAGE;
				loadData(true, false);
			} else {
				ToastUtils.showMessage("网络异常，请稍后重试！");
			}
		}
	}


	/**
	 * isReLoad true replaces the banners and records; false appends the next page. isHeaderRefresh
	 * true routes feedback to the pull spinner and errors to a toast.
	 */
	private void loadData(final boolean isReLoad, final boolean isHeaderRefresh) {
		final StrengthQualityProductPresenter pre = new StrengthQualityProductPresenter((BaseActivity) context
				, new ResultCallback<StrengthQualityProductEntity>() {
			@Override
			public void onSuccess(StrengthQualityProductEntity strengthQualityProductEntity) {
				if (strengthQualityProductEntity == null) {
					return;
				}

				// The buttons are updated on every successful response, appended pages included.
				updateActionButtons(strengthQualityProductEntity.showStrengthJoinBtn,
						strengthQualityProductEntity.showStrengthRecordBtn);

				// Banners change only on a reload. Auto-play starts only with more than one
				// banner, and an empty list stops it and hides the banner area.
				if (isReLoad) {
					banners = strengthQualityProductEntity.bannerList;
					if (banners != null && banners.size() > 0) {
						bannerContainer.setVisibility(View.VISIBLE);
						bannerBottomLayout.setVisibility(View.VISIBLE);
						setupBanners();
						if (banners.size() > 1) {
							bannerPager.start();
						}
					} else {
						bannerPager.stop();
						bannerContainer.setVisibility(View.GONE);
						bannerBottomLayout.setVisibility(View.GONE);
					}
				}

				if (strengthQualityProductEntity.itemList != null && strengthQualityProductEntity.itemList.recordList != null && strengthQualityProductEntity.itemList.recordList.size() > 0) {
					List<StrengthQualityProductEntity.Record> items = strengthQualityProductEntity.itemList.recordList;
					refreshLayout.setScrollLoadEnabled(true);
					// Example: with pageCount 3, a successful page 1 moves pageIndex to 2 and
					// keeps more loading enabled. A successful page 3 leaves it at 3 and passes
					// false.
					if (pageIndex < strengthQualityProductEntity.itemList.pageCount) {
						pageIndex = pageIndex + 1;
						refreshLayout.finishLoad(true, true);
					} else {
						refreshLayout.finishLoad(false, true);
					}
					if (isReLoad) {
						records.clear();
						records.addAll(items);
						productAdapter.notifyDataSetChanged();
						// After a replacement the grid returns to the top, bringing the banner
						// header back into view.
						recyclerView.scrollToPosition(0);
					} else {
						int oldSize = records.size();
						records.addAll(items);
						// The one header sits at adapter position 0, so records are offset by one.
						// For example, with 10 records, 10 new ones are inserted starting at
						// position 11.
						productAdapter.notifyItemRangeInserted(oldSize + 1, items.size());
					}
				} else if (banners != null && banners.size() > 0) {
					if (pageIndex == 1) {
						refreshLayout.setScrollLoadEnabled(true);
						refreshLayout.finishLoad(false, true);
						productAdapter.clearClicked();
						records.clear();
						productAdapter.notifyDataSetChanged();
						traceId = strengthQualityProductEntity.traceId;
					} else {
						refreshLayout.finishLoad(false, true);
					}
				} else {
					stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
						@Override
						public void onEmptyViewShown(View emptyView) {
							TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
							tv_empty.setText("暂无商品信息");
						}
					});
				}
			}

			@Override
			public void onError(ApiError2 e) {
				// A header refresh only toasts. A reload shows a state-view error page with retry.
				// An append passes the message to the list's load-exception display.
				if (!isHeaderRefresh) {
					if (isReLoad) {
						if (e.getErrorCode() == -50005) {
							stateView.showNetworkError(new StrengthProductRetryListener());
						} else {
							stateView.showLoadFailureDefault(new StrengthProductRetryListener());
						}
					} else {
						refreshLayout.setLoadException(e.getErrorMsg());
					}
				} else {
					ToastUtils.showMessage(e.getErrorMsg());
				}
			}
		}, new LoadingListener() {
			@Override
			public void hideLoading() {
				if (isReLoad && !isHeaderRefresh) {
					stateView.showLoading();
					stateView.hideNetworkError();
					stateView.hideLoadFailureView();
					stateView.hideEmptyView();
				}
			}

			@Override
			public void showLoading() {
				if (!isHeaderRefresh) {
					if (isReLoad) {
						stateView.hideLoading();
					}
				} else {
					refreshLayout.refresh();
				}
			}
		});
		// The request uses pageIndex as it stands, so callers must set it before calling.
		pre.loadStrengthQualityProducts(pageIndex, PAGE_SIZE, traceId);
	}

	/**
	 * A flag is on only when it equals 1. The record flag controls both the record button and the
	 * renew label, and the bar shows if either flag is on. The renew exposure is reported only
	 * when the bar is visible and the record flag is on; any other case reports sign-up.
	 */
	private void updateActionButtons(int showStrengthJoinBtn,
									 int showStrengthRecordBtn) {

		recordButton.setVisibility(showStrengthRecordBtn == 1 ? View.VISIBLE : View.GONE);
		accountButton.setText(showStrengthRecordBtn == 1 ? getString(R.string.stall_strength_renew) : getString(R.string.stall_strength_enter));

		bottomBar.setVisibility(showStrengthJoinBtn == 1 || showStrengthRecordBtn == 1 ? View.VISIBLE : View.GONE);

		if (bottomBar.getVisibility() == View.VISIBLE 
                && showStrengthRecordBtn == 1) {
			ListExposureReporter.trackExposureWithIndexAndSegment(context, "slzz", "e_slzz_renew", null, null, "tab=商品");
		} else {
			ListExposureReporter.trackExposureWithIndexAndSegment(context, "slzz", "e_slzz_signup", null, null, "tab=商品");
		}
	}

	@Override
	protected void onShown() {
		resumeTracking();
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Requests the current pageIndex, which the last success already advanced, and appends the
		// result; errors go to the load-exception display.
		loadData(false, false);
	}

	@Override
	public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
		// If a load-more is in progress it calls refresh and shows a toast. Otherwise it reports
		// the current item exposure, then reloads page 1 in header-refresh mode.
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (refreshLayout.isLoadingMore()) {
				refreshLayout.refresh();
				ToastUtils.showMessageRes(R.string.is_scroll_load_refreshing);
			} else {
				ListExposureReporter.reportListExposure(context, records, productAdapter, "e_item", "id",
						null, null);
				pageIndex = 1;
				loadData(true, true);
			}
		} else {
			refreshLayout.refresh();
			ToastUtils.showMessage("网络异常，请稍后重试！");
		}
	}

	/**
	 * The offset counts one header followed by rows of two items. Example: a 600px header,
	 * position 5, 400px items and top -50 give 600 + 2 × 400 + 50 = 1450px. The cast works because
	 * GridLayoutManager extends LinearLayoutManager.
	 */
	@Override
	public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

		//计算当前列表的滑动偏移量
		LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
		int position = linearLayoutManager.findFirstVisibleItemPosition();
		View firstVisibleItemView = linearLayoutManager.findViewByPosition(position);

		// The offset resets to 0 when no first visible view is found.
		scrollOffset = 0;
		if(firstVisibleItemView != null){
			//如果第一个可见视图是列表中的第一项, 则它的top即为偏移量
			if(position == 0){
				scrollOffset = -firstVisibleItemView.getTop();
			}else { //如果第一个可见视图不是列表中的第一项, 则根据头部高度、之前的行数和itemView的高度，和它的top值计算偏移量
				//因为列表为两列, 所以行数为position除二
				int itemHeight = firstVisibleItemView.getHeight();
				scrollOffset = bannerHeader.getMeasuredHeight() + (position / 2) * itemHeight - firstVisibleItemView.getTop();
			}
		}
	}

	
	@Override
	public void initView() {
		refreshLayout = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_pull_refresh);
		stateView = (VVICStateView) rootView.findViewById(R.id.vvic_state_view);
		bottomBar = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
		accountButton = (TextView) rootView.findViewById(R.id.tv_account);
		recordButton = (TextView) rootView.findViewById(R.id.tv_record);
		accountButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		// The banner header is inflated without a parent; initData adds it to the grid adapter as
		// its header.
		bannerHeader = View.inflate(context, R.layout.strength_quality_banner_header_layout, null);
		bannerPager = (AutoBannerVP) bannerHeader.findViewById(R.id.vp_banner);
		bannerContainer = (RelativeLayout) bannerHeader.findViewById(R.id.rl_banner);
		bannerBottomLayout = (LinearLayout) bannerHeader.findViewById(R.id.ll_banner_bottom);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_strength_quality_product;
	}

	/**
	 * Sizing must come before any scroll or exposure check that reads bannerHeight. The adapter
	 * wraps records with the header in a two-column grid, and the first load runs last as a full
	 * reload.
	 */
	@Override
	public void initData() {
		bannerPager.setPagerSelectedListener(this);
		adjustHeaderWidth();
		adjustBannerHeight();
		recyclerView = refreshLayout.getRefreshableView();
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnScrollChangeListener(this);
		refreshLayout.setPullRefreshEnabled(true);

		StrengthQualityProductAdapter productAdapter = new StrengthQualityProductAdapter(context, records);
		this.productAdapter = new HeaderFooterAdapter(productAdapter);
        this.productAdapter.addHeader(new HeaderViewHolder(bannerHeader));
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(this.productAdapter);
		this.productAdapter.setClickListener(this);
		loadData(true, false);
	}

	private void adjustHeaderWidth() {
		// The header gets an explicit screen-width layout, which it otherwise lacks because it was
		// inflated with a null parent.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenMetrics.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerHeader.setLayoutParams(layoutParams);
	}
}
