/*
 * Shows a pull-to-refresh list of shops under a banner-carousel header, with a bottom bar of
 * join/renew and record buttons, and reports exposure and click analytics for banners, shops and
 * buttons. initView finds the views and inflates the header, and initData wraps the adapter with
 * that header, adds spacing and listeners, and then starts the first load. loadShopList sends each
 * page request and handles the reply: on a refresh it rebuilds the banners and replaces the
 * records, otherwise it appends, and it moves pageIndex forward when more pages remain. The
 * records list is shared with the adapter, and pageIndex and traceId carry over between requests.
 * scrollY, bannerRlHeight and nbEventList decide when a banner exposure is reported. Follow and
 * block state arrive through EventBus, which is registered in initData and unregistered in
 * onDestroyView.
 */
package com.draletia.vvic.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ShopBlockEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.adapter.StrengthQualityShopAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.StrengthQualityShopEntity;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.mvp.presenter.StrengthQualityShopPresenter;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import decoration.ItemClickListener;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the shop tab; it acts as its own refresh, scroll, banner-page, button-click and
 * list-item listener.
 */
@BiPage(biPageName = "shop")
public class StrengthQualityShopFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener, AutoBannerVP.PageSelectedListener, View.OnClickListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * Page number sent on the first request and restored before every full reload.
     */
    private static final int INITIAL_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    private PullToRefreshRecyclerView refreshView;
    private VVICStateView stateView;
    private View headerView;
    private AutoBannerVP bannerPager;
    private RecyclerView recyclerView;
    private RelativeLayout bannerContainer;
    private LinearLayout bannerBottom;
    private LinearLayout bottomLayout;

    private TextView accountButton;
    private TextView recordButton;
    /**
     * Backing list shared with StrengthQualityShopAdapter; it is mutated in place, so every change
     * must be followed by a notify call on wrapperAdapter.
     */
    private List<StrengthQualityShopEntity.Record> records = new ArrayList<>();
    /**
     * Wraps the shop adapter with one header (the banner), so list positions are one higher than
     * record indexes.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Trace id from the last refreshed reply, sent with every later page request.
     */
    private String traceId;
    /**
     * Page that the next request will ask for; a reply advances it only while it is below the
     * server's pageCount.
     */
    private int pageIndex = INITIAL_PAGE;
    private List<StrengthQualityShopEntity.Banner> bannerList;
    /**
     * Keys (adId_orderMaterialId) of banners whose exposure has already been reported since the
     * banners were last built.
     */
    private List<String> nbEventList = new ArrayList<>();
    /**
     * Estimated vertical scroll offset of the list, recomputed in onScrollChanged.
     */
    private int scrollY = 0;
    /**
     * Banner height set by adjustBannerHeight; once scrollY reaches it, banner page changes are no
     * longer reported as exposures.
     */
    private int bannerRlHeight = 0;

    /**
     * Builds one full-size banner image and tags it with its page position, so the click handler
     * can read the position back from the view.
     */
    private ImageView createAdItemImgView(StrengthQualityShopEntity.Banner banner, int position) {
        ImageView iv = new ImageView(context);

        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setTag(R.id.tab_home_banner_img, position);

        ImageLoader.getInstance().loadUrlWithPlaceholders(context, banner.img_url, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tag is read back from the clicked view instead of the position parameter;
                // both carry the same value because the tag is set from it.
                int pos = Integer.parseInt(v.getTag(R.id.tab_home_banner_img).toString());
                openBanner(banner, pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        return iv;
    }

    /**
     * Opens the banner's target by type and then records the ad click; the reported index is
     * one-based, so page 0 is sent as {1, 1}.
     */
    private void openBanner(StrengthQualityShopEntity.Banner banner, int position) {
        //id为非空,表示点击事件存在
        if (TextUtils.isEmpty(banner.id)) {
            return;
        }

        // Turns the zero-based page into a one-based index for the click report.
        int pos = position + 1;
        int[] index = new int[]{pos, pos};
        switch (banner.type) {
            // Type 1 treats the id as a numeric stall id; a non-numeric id returns here, so no
            // click tracking happens for it.
            case 1:
                try {
                    long longId = Long.parseLong(banner.id);
                    StallHomeActivity.startStallHome(context, longId);
                } catch (NumberFormatException e) {

                    return;
                }
                break;
            case 2:
                ProductDetailActivity.start(context, String.valueOf(banner.id));
                break;
            // Type 3 treats the id itself as the URL to open in the shared web view.
            case 3:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", banner.id)
                        .withBoolean("mCanShare", true)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                break;

        }

        // 设置广告来源
        Minerix.getInstance().setAdSource(banner.orderMaterialId);
        MinerixTracking.trackExposureWithIndex(context, "c_ad_materialid", banner.orderMaterialId, index);
        if (banner.sensorData != null) {
            AnalyticsTracker.trackEvent(banner.sensorData.clickData);
        }
    }

    /**
     * Sets the banner area to the full screen width with a 0.523 aspect ratio, for example 1080
     * wide gives (int) 564.84 = 564 high.
     */
    private void adjustBannerHeight() {
        int HEIGHT = (int) (ScreenMetrics.screenWidth * 0.523F);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
        params.height = HEIGHT;
        params.width = ScreenMetrics.screenWidth;
        bannerContainer.setLayoutParams(params);
        bannerRlHeight = HEIGHT;
    }

    /**
     * Reports the exposure of the banner on the given pager page at most once per build, and only
     * while the banner is at least partly on screen.
     */
    private void trackExposureWithIndex(int position) {
        if (bannerList == null || bannerList.size() == 0 || scrollY >= bannerRlHeight) {
            return;
        }
        // The modulo maps pager pages back onto banners; with two banners shown as four pages,
        // pages 0 to 3 map to banners 0, 1, 0, 1.
        int currentIndex = position % bannerList.size();
        StrengthQualityShopEntity.Banner banner = bannerList.get(currentIndex);
        String eventKey = banner.adId + "_" + banner.orderMaterialId;

        if (!nbEventList.contains(eventKey)) {
            nbEventList.add(eventKey);
            ListExposureReporter.trackActivityExposureWithIndex(context, "e_ad_materialid", banner.orderMaterialId, IndexUtils.makeIndexPair(currentIndex));
            if (banner.sensorData != null) {
                AnalyticsTracker.trackEvent(banner.sensorData.exposureData);
            }
        }
    }

    /**
     * Requests page pageIndex through a new presenter each call. isRefresh replaces the list and
     * rebuilds the banners instead of appending, and switchLayout sends errors to a toast instead
     * of the state view.
     */
    private void loadShopList(final boolean isRefresh, final boolean switchLayout) {
        new StrengthQualityShopPresenter((BaseActivity) context,
                new ResultCallback<StrengthQualityShopEntity>() {
                    @Override
                    public void onSuccess(StrengthQualityShopEntity result) {
                        if (result == null) return;

                        // The button flags are applied on every successful page, not only on
                        // refreshes.
                        updateStrengthButtons(result.showStrengthJoinBtn, result.showStrengthRecordBtn);

                        //广告
                        if (isRefresh) {
                            // Banners come only with a refreshed reply; later pages keep the
                            // current carousel.
                            bannerList = result.bannerList;
                            if (bannerList != null && bannerList.size() > 0) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerBottom.setVisibility(View.VISIBLE);
                                buildBannerViews();
                                // A single banner is shown without starting the auto-scroll.
                                if (bannerList.size() > 1) {
                                    bannerPager.start();
                                }
                            } else {
                                bannerPager.stop();
                                bannerContainer.setVisibility(View.GONE);
                                bannerBottom.setVisibility(View.GONE);
                            }
                        }
                        //列表
                        if (result.shopList != null && result.shopList.recordList != null && result.shopList.recordList.size() > 0) {

                            List<StrengthQualityShopEntity.Record> entityList = result.shopList.recordList;

                            refreshView.setScrollLoadEnabled(true);
                            // calculate page
                            if (pageIndex < result.shopList.pageCount) {
                                // set page index here before fetching
                                pageIndex++;
                                refreshView.finishLoad(true, true);
                            } else {
                                refreshView.finishLoad(false, true);
                            }
                            if (isRefresh) {
                                records.clear();
                                records.addAll(entityList);
                                // Click state kept by the wrapper belongs to the old records, so
                                // it is cleared along with them.
                                wrapperAdapter.clearClicked();
                                wrapperAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                                // The trace id is kept only from refreshed replies.
                                traceId = result.traceId;
                            } else {
                                int size = records.size();
                                records.addAll(entityList);
                                // The +1 skips the header, so records appended at index size
                                // appear at list position size + 1.
                                wrapperAdapter.notifyItemRangeInserted(size + 1, entityList.size());
                            }
                        } else {
                            // 没有商铺时, 显示广告
                            if (bannerList != null && bannerList.size() > 0) {
                                // With no shops but with banners, the first page clears the list
                                // and keeps the header visible rather than showing the empty view.
                                if (pageIndex == INITIAL_PAGE) {
                                    refreshView.setScrollLoadEnabled(true);
                                    refreshView.finishLoad(false, true);
                                    records.clear();
                                    wrapperAdapter.notifyDataSetChanged();
                                } else {

                                    refreshView.finishLoad(false, true);
                                }
                            } else {
                                // With neither shops nor banners, the empty view is shown
                                // whichever page was requested.
                                stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                    @Override
                                    public void onEmptyViewShown(View emptyView) {
                                        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无档口信息");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // Errors on the first page go to the state view, where code -50005 gets
                        // the network-error view and any other code the generic failure view.
                        // Errors while appending go to the list footer, and switchLayout loads
                        // only show a toast.
                        if (!switchLayout) {
                            if (isRefresh) {
                                if (error.getErrorCode() == -50005) {
                                    stateView.showNetworkError(new RetryListener());
                                } else {
                                    stateView.showLoadFailureDefault(new RetryListener());
                                }
                            } else {
                                refreshView.setLoadException(error.getErrorMsg());
                            }
                        } else {
                            ToastUtils.showToast(error.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                // On the presenter's showLoading callback, a non-switch refresh hides the state
                // view's loading indicator, and a switch load calls refreshView.refresh().
                if (!switchLayout) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // On the presenter's hideLoading callback, a non-switch refresh shows the state
                // view's loading and clears any error or empty view.
                if (isRefresh && !switchLayout) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).loadStrengthQualityShops(pageIndex, PAGE_SIZE, traceId);
    }

    /**
     * Sends a bare analytics event whose JSON holds only the event name.
     */
    private void trackEvent(String eventName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        AnalyticsTracker.trackEvent(jsonObject);
    }

    @Override
    protected void onShown() {
        // Resumes tracking each time the fragment becomes visible.
        resumeTracking();
    }

    /**
     * Turns a record index into a list position by adding one for the header.
     */
    private void notifyRecordChanged(int index) {
        wrapperAdapter.notifyItemChanged(index + 1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strength_quality_product;
    }

    @Override
    public void initView() {
        // The state view and bottom bar come from the fragment layout; the banner views live in a
        // separately inflated header, which is attached to the list in initData.
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_pull_refresh);
        stateView = (VVICStateView) rootView.findViewById(R.id.vvic_state_view);

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);

        accountButton = (TextView) rootView.findViewById(R.id.tv_account);
        recordButton = (TextView) rootView.findViewById(R.id.tv_record);

        accountButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);

        // Inflated with no parent; its width is set later by adjustHeaderWidth.
        headerView = View.inflate(context, R.layout.strength_quality_banner_header_layout, null);
        bannerPager = (AutoBannerVP) headerView.findViewById(R.id.vp_banner);
        bannerContainer = (RelativeLayout) headerView.findViewById(R.id.rl_banner);
        bannerBottom = (LinearLayout) headerView.findViewById(R.id.ll_banner_bottom);
    }

    /**
     * Replaces the carousel pages from bannerList and clears the exposure keys, so the new banners
     * can be reported again. It then reports page 0 and the first banner's ad id.
     */
    private void buildBannerViews() {
        nbEventList.clear();
        List<ImageView> list = new ArrayList<>();
        int count = bannerList.size();
        for (int i = 0; i < count; i++) {
            ImageView tempView = createAdItemImgView(bannerList.get(i), i);
            list.add(tempView);
        }

        // 只有2个广告时, 复制一份广告
        if (count == 2) {
            for (int i = 0; i < count; i++) {
                ImageView tempView = createAdItemImgView(bannerList.get(i), list.size() + i);
                list.add(tempView);
            }
        }

        bannerPager.setAdapter(new ImagePagerAdapter(list));
        trackExposureWithIndex(0);
        if (count > 0) {
            ListExposureReporter.trackActivityExposure(context, "e_ad_adid", bannerList.get(0).adId);
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroyView; the @Subscribe handlers below depend
        // on it.
        EventBus.getDefault().register(this);

        bannerPager.setPagerSelectedListener(this);
        // The header and banner must be sized before the list is attached and the first load
        // starts.
        adjustHeaderWidth();
        adjustBannerHeight();

        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        refreshView.setOnScrollChangeListener(this);
        refreshView.setPullRefreshEnabled(true);


        final int edgeSpacing = DensityUtils.dp2px(context, 8.0F);
        final int gapSpacing = DensityUtils.dp2px(context, 4.0F);

        // The adapter holds the same records list instance, so the in-place changes in
        // loadShopList show up after each notify.
        StrengthQualityShopAdapter adapter = new StrengthQualityShopAdapter(context, records);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.addHeader(new HeaderViewHolder(headerView));
        wrapperAdapter.setClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Layout position 0 is the header and gets no offset; position 1 is the first
                // shop, with an extra top gap, and later shops get only side and bottom gaps.
                int position = parent.getChildLayoutPosition(view);
                if (position == 1) {
                    outRect.top = edgeSpacing;
                    outRect.bottom = gapSpacing;

                    outRect.left = edgeSpacing;
                    outRect.right = edgeSpacing;
                }

                if (position > 1) {
                    outRect.top = 0;
                    outRect.bottom = gapSpacing;
                    outRect.right = outRect.left = edgeSpacing;
                }
            }
        });

        // Handles the follow button inside a shop row; the position here comes from the inner
        // adapter, so it indexes records directly.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.market_item_lyt_unconcern) {
                    StrengthQualityShopEntity.Record record = records.get(position);
                    // A missing or non-numeric shopId leaves -1, and the click is ignored.
                    long shopId = -1;
                    try {
                        shopId = Long.parseLong(record.shopId);
                    } catch (Exception ignored) {

                    }

                    if (shopId == -1) return;

                    // Logged-in users follow at once; anyone else is sent to one-key login, and
                    // the list reloads later through LoginCompletedEvent.
                    if (AccountManager.getInstance().hasToken()) {
                        MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_focus", "1", IndexUtils.makeIndexPair(position), "shop_id=" + record.shopId);
                        focusShop(shopId, position);
                        if (record.sensorData != null) {
                            AnalyticsTracker.trackShopFollow("", record.sensorData.clickData);
                        }
                    } else {
                        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                    }

                }
            }
        });

        recyclerView.setAdapter(wrapperAdapter);

        // The first load is a full refresh of page 1, reported to the state view.
        loadShopList(true, false);
    }

    /**
     * Gives the header an explicit full-screen width, since it was inflated without a parent.
     */
    private void adjustHeaderWidth() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenMetrics.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
    }

    /**
     * The pull-to-refresh callback appends the page at the current pageIndex.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadShopList(false, false);
    }

    /**
     * The load-more callback reports list exposure and then reloads from page 1 as a switch load.
     * It is refused when offline or when a load is already running.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isConnected(context)) {
            // Calling refresh() before the toast ends the pending load-more state, so the list
            // does not stay in its loading state.
            this.refreshView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }

        // Exposure is reported for the current records before they are replaced.
        ListExposureReporter.reportListExposure(context, records, wrapperAdapter, "shop", "shopId", null, null);
        pageIndex = INITIAL_PAGE;
        loadShopList(true, true);
    }

    /**
     * 根据第一个可见项估算列表的滚动距离，用于判断广告是否可见
     */
    @Override
    public void onScrollChanged(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager mRecyclerLayoutManager = view.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerLayoutManager;
        // Estimates the offset from the first visible item. The header uses its own top, and for a
        // shop at index i the estimate is (i / 2) * item height + header height - item top.
        // Example: index 4, height 200, header 300, top -50 gives 2*200 + 300 + 50 = 750.
        int index = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = linearLayoutManager.findViewByPosition(index);
        scrollY = 0;
        if (null != firstVisibleItem) {
            if (index == 0) {
                scrollY = -firstVisibleItem.getTop();
            } else {
                int itemHeight = firstVisibleItem.getHeight();
                scrollY = (index / 2) * itemHeight + headerView.getMeasuredHeight() - firstVisibleItem.getTop();
            }
        }
    }

    /**
     * Retry action for the error views; it restarts from page 1 only when the network is up.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(context)) {
                pageIndex = INITIAL_PAGE;
                loadShopList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The account button's current text decides its action: the renew text opens a chat, and
        // any other text opens the sign-up page in the web view.
        switch (v.getId()) {
            case R.id.tv_account:
                if (accountButton.getText().equals(getString(R.string.stall_strength_renew))) {
                    trackEvent("renewslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_renew", null, null, MinerixSegments.of("tab=档口"));
                    String customerId;
                    customerId = "143831";
                    UdeskChatHelper.openChat(context, customerId);
                } else {
                    trackEvent("joinslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_signup", null, null, "tab=档口");
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://app-h5.example/slzz/slzzbm")
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
                break;

            // Opens the record screen for the shop id stored in ShopVipPrefs.
            case R.id.tv_record:
                trackEvent("slzz_order_click");
                ARouter.getInstance().build("/app/StrengthRecordActivity").withString("shopId", ShopVipPrefs.getShopId())
                        .navigation();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flags are 1 for shown. The record flag controls both the record button and whether the
     * account button reads renew or enter. The bar stays visible while either flag is 1.
     */
    private void updateStrengthButtons(int showStrengthJoinBtn, int showStrengthRecordBtn) {
        recordButton.setVisibility(showStrengthRecordBtn == 1 ? View.VISIBLE : View.GONE);
        accountButton.setText(showStrengthRecordBtn == 1 ? getString(R.string.stall_strength_renew) : getString(R.string.stall_strength_enter));
        bottomLayout.setVisibility((showStrengthJoinBtn == 1 || showStrengthRecordBtn == 1) ? View.VISIBLE : View.GONE);
        // The renew exposure is sent only when the bar is visible and the record flag is 1; every
        // other case sends the sign-up exposure, even while the bar is hidden.
        if (bottomLayout.getVisibility() == View.VISIBLE && showStrengthRecordBtn == 1) {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "slzz", "e_slzz_renew", null, null, "tab=档口");
            trackEvent("renewslzz_click");
        } else {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "slzz", "e_slzz_signup", null, null, "tab=档口");
            trackEvent("joinslzz_click");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel, unregisters from EventBus and reports the final list exposure before
        // the views are destroyed.
        if (bannerPager != null) {
            bannerPager.stop();
        }
        EventBus.getDefault().unregister(this);
        ListExposureReporter.reportListExposure(context, records, wrapperAdapter, "shop", "shopId", null, null);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            pageIndex = INITIAL_PAGE;
            loadShopList(true, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        trackExposureWithIndex(position);
    }

    @Override
    public void onItemClicked(int position) {
        if (position < 0 || position >= records.size()) return;
        StrengthQualityShopEntity.Record shopInfo = records.get(position);
        if (shopInfo != null && shopInfo.sensorData != null) {
            AnalyticsTracker.trackShopExposure(shopInfo.sensorData.exposureData, "");
        }
    }

    @Subscribe
    public void onEventMainThread(EventFlagMessage event) {
        if (event != null) {
            for (int i = 0; i < records.size(); i++) {
                if (event.text.equals(records.get(i).shopId)) {
                    records.get(i).isConcern = event.enabled ? 1 : 0;
                    notifyRecordChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ShopBlockEvent event) {
        if (event != null) {
            for (int i = 0; i < records.size(); i++) {
                if (event.shopId.equals(records.get(i).shopId)) {
                    records.get(i).isBlock = event.blockState;
                    notifyRecordChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Follows a shop only when the context is an AppModuleActivity; on success it marks the record
     * at position as followed and redraws that row.
     */
    private void focusShop(final long shopId, final int position)
    {
        if(!(context instanceof AppModuleActivity)) {
            return;
        }
        final AppModuleActivity activity = (AppModuleActivity)context;
        new ShopSessionPresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast(R.string.focus_stall_success);
                // The position was captured at click time, so it must still point at the same
                // record when the reply arrives.
                records.get(position).isConcern = 1;
                notifyRecordChanged(position);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            // The presenter's hideLoading callback opens the activity's loading dialog, and its
            // showLoading callback calls onDataReady.
            @Override
            public void hideLoading() {
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                activity.onDataReady();
            }
        }).loadShop(shopId);
    }
}
