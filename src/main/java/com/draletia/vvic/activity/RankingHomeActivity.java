/*
 * Drives a ranking home screen with two parts: a three-column category grid built from JSON passed
 * in the intent, and a horizontal ad banner loaded from the network and turned by a timer.
 * initView sets the layout, injects the extras and binds views, and initData depends on all of
 * these. A successful ad load replaces the ad list, and each timer tick moves adPosition one step.
 * Each ad is reported as exposed at most once per loaded batch. A transparent mask over the banner
 * turns taps into clicks on the banner item under the finger.
 */
package com.draletia.vvic.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.AutoTurnTimer;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PrivilegedAdAdapter;
import com.draletia.vvic.adapter.RankingHomeRvAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PrivilegedAdEntity;
import com.draletia.vvic.entity.RankingHomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.PrivilegedAdPresenter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

@BiPage(biPageName = "rank")
@Route(path = "/app/RankingHomeActivity")
public class RankingHomeActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.sv)
    ScrollView mScrollView;
    @Bind(R.id.rv_category)
    MeasureRecyclerView mCategoryRv;
    @Bind(R.id.rv_ad_banner)
    RecyclerView rvAdBanner;
    @Bind(R.id.view_click_mask)
    View viewClickMask;
    @Bind(R.id.fl_ad_banner)
    View flAdBanner;

    /**
     * Horizontal manager of the banner; findAndClickAdAtTouch asks it for item views around
     * adPosition.
     */
    private LinearLayoutManager layoutManager;


    /**
     * Injected from the "rankingEntity" extra and parsed in initData to fill the category grid.
     */
    @Autowired
    String rankingEntityJson;
    /**
     * Injected from the "mCityMarketCode" extra, then handed to the grid adapter and to every
     * ranking list opened.
     */
    @Autowired
    String cityMarketCode;

    private RankingHomeRvAdapter rankingAdapter;
    /**
     * Shared with rankingAdapter and refilled in place, never reassigned, so the adapter keeps
     * seeing the current contents.
     */
    private List<RankingHomeEntity.Category> categories = new ArrayList<>();
    /**
     * Shared with adBannerAdapter in the same way; refilled only on a successful, non-empty load.
     */
    private List<PrivilegedAdEntity.Ad> ads = new ArrayList<>();

    /**
     * 广告全部轮播过后全部曝光了，切换数据后有新的广告数据才发生曝光
     */
    private List<PrivilegedAdEntity.Ad> exposedAds = new ArrayList<>();
    private AutoTurnTimer turnPageHelper;
    /**
     * Banner position, not an ad index: it only grows, and the ad counted as shown is adPosition %
     * ads.size().
     */
    private int adPosition = 0;
    private PrivilegedAdAdapter adBannerAdapter;
    /**
     * Latest vertical offset of mScrollView; showCurrentAd reports nothing once it exceeds the
     * banner's measured height.
     */
    private int scrollY;

    /**
     * Main-thread handler. Message 1 refreshes the banner adapter and then queues message 2, so
     * the smooth scroll to adPosition runs after the data change rather than in the same pass.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adBannerAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessage(2);
                    break;
                case 2:
                    rvAdBanner.smoothScrollToPosition(adPosition);
                    break;
            }

        }
    };

    /**
     * Replaces the grid's categories and refreshes it. A null entity or an empty list returns
     * before clearing, so existing categories stay.
     */
    private void bindCategories(RankingHomeEntity homeEntity) {
        if (homeEntity == null || EmptyCheckUtils.isCollectionEmpty(homeEntity.cateGoryList)) {
            return;
        }
        categories.clear();
        List<RankingHomeEntity.Category> newCloudCateList = homeEntity.cateGoryList;
        if (EmptyCheckUtils.isCollectionEmpty(newCloudCateList)) {
            return;
        }
        categories.addAll(newCloudCateList);
        rankingAdapter.notifyDataSetChanged();
    }

    /**
     * Reports exposure for the ad at adPosition % ads.size(): position 7 over 3 ads gives ads[1].
     * Nothing is reported with no ads or when the page is scrolled past the banner.
     */
    private void showCurrentAd() {
        if (EmptyCheckUtils.isCollectionEmpty(ads)) {
            return;
        }
        if (scrollY > rvAdBanner.getMeasuredHeight()) {
            return;
        }
        int index = adPosition % ads.size();
        exposeAd(ads.get(index));
    }

    /**
     * Requests ads once. Errors are ignored, so after a failed load the banner stays empty and the
     * timer never starts.
     */
    private void loadAds() {
        new PrivilegedAdPresenter(this, new ResultCallback<PrivilegedAdEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(PrivilegedAdEntity privilegedAdEntity) {
                // A null or empty response returns early, keeping any ads already shown.
                if (privilegedAdEntity == null || !EmptyCheckUtils.isListNotEmpty(privilegedAdEntity.list)) {
                    return;
                }
                // Stamps request and exposure numbers on the ads before storing them, so exposeAd
                // reports these values.
                reportAdRequest(privilegedAdEntity.list);
                // Clearing exposedAds lets every ad in the new batch be reported once again.
                exposedAds.clear();
                ads.clear();
                ads.addAll(privilegedAdEntity.list);
                // Starting at the list size keeps the modulo aligned: with 4 ads, position 4 maps
                // to ads[0], and position 3 still exists to its left.
                adPosition = ads.size();
                handler.sendEmptyMessage(1);
                showCurrentAd();
                turnPageHelper.start();
            }
        }, null).loadPrivilegedAd();
    }

    /**
     * Clicks the banner item under the last touch. If touchX is below a fifth of the screen width,
     * the previous position is clicked; above four fifths, the next; otherwise the current one. On
     * a 1080-pixel screen, touchX 150 is below 216 and picks adPosition - 1. A position with no
     * laid-out view gives null, and nothing is clicked.
     */
    private void findAndClickAdAtTouch() {
        View itemView = null;
        if (touchX < ScreenMetrics.screenWidth * 0.2f) {
            if (adPosition > 0) {
                itemView = layoutManager.findViewByPosition(adPosition - 1);
            }
        } else if (touchX > ScreenMetrics.screenWidth * 0.8f) {
            if (adPosition < Integer.MAX_VALUE) {
                itemView = layoutManager.findViewByPosition(adPosition + 1);
            }
        } else {
            itemView = layoutManager.findViewByPosition(adPosition);
        }
        if (itemView != null) {
            itemView.performClick();
        }
    }

    /**
     * X of the last ACTION_DOWN on viewClickMask, in the mask's own coordinates, read when the
     * following click arrives.
     */
    private float touchX;

    @Override
    protected void initData() {
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);

        // Vertical scrolling is turned off so the outer ScrollView alone scrolls the page while
        // the grid lays out at full height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCategoryRv.setLayoutManager(gridLayoutManager);
        rankingAdapter = new RankingHomeRvAdapter(this, categories, cityMarketCode);
        mCategoryRv.setAdapter(rankingAdapter);

        // 加载数据
        bindCategories(JsonUtils.parseJson(rankingEntityJson, RankingHomeEntity.class));
        // The callback's scrollY parameter shadows the field, hence the qualified assignment; the
        // value is read from the ScrollView itself.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RankingHomeActivity.this.scrollY = mScrollView.getScrollY();
            }
        });
        // Runs after both adapters exist, since the success callback refreshes the banner and
        // starts the timer.
        loadAds();
    }

    /**
     * Called on each timer tick: moves one position on, scrolls the banner there and reports the
     * newly shown ad.
     */
    private void advanceAd() {
        adPosition++;
        rvAdBanner.smoothScrollToPosition(adPosition);
        showCurrentAd();
    }

    /**
     * Skips ads already in exposedAds, compared with contains. The Sensors event is sent only when
     * the ad has sensorData, while the segment report is sent for every new exposure.
     */
    private void exposeAd(PrivilegedAdEntity.Ad ad) {
        if (exposedAds.contains(ad)) {
            return;
        }
        exposedAds.add(ad);
        SensorEventDataEntity sensorData = ad.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
        }
        String segment = MinerixSegments.buildSegment("ad_id=" + ad.adId, "expose_no=" + ad.expose_no);
        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", ad.materialId, null, segment);
    }

    /**
     * Gives every ad in one response the same request number, built from a prefix and the current
     * milliseconds, and an exposure number of requestNo followed by adId. It then sends one
     * request event with the ids joined by commas, so ids 11 and 12 give item_list=11,12.
     */
    private void reportAdRequest(List<PrivilegedAdEntity.Ad> list) {
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder itemList = new StringBuilder();
        for (PrivilegedAdEntity.Ad ad : list) {
            ad.request_no = requestNo;
            ad.expose_no = requestNo + ad.adId;
            itemList.append(ad.adId).append(",");
        }
        // Drops the trailing comma. The check keeps deleteCharAt from running on an empty builder.
        if (itemList.toString().endsWith(",")) {
            itemList.deleteCharAt(itemList.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "rank", "c_request", null, MinerixSegments.buildSegment("request_no=" + requestNo, "item_list=" + itemList.toString()));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.ranking_home_title));
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before binding, because binding looks the views up in it.
        setContentView(R.layout.activity_ranking_home);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Reset before the banner is built; loadAds later moves it to the ad count.
        adPosition = 0;
        adBannerAdapter = new PrivilegedAdAdapter(this, ads);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvAdBanner.setLayoutManager(layoutManager);
        rvAdBanner.setAdapter(adBannerAdapter);

        // Snapping makes the banner settle on one whole item after a fling or smooth scroll.
        new PagerSnapHelper().attachToRecyclerView(rvAdBanner);

        turnPageHelper = new AutoTurnTimer();
        turnPageHelper.setOnTurnPageListener(new AutoTurnTimer.OnTurnPageListener() {
            @Override
            public void onTurnPage() {
                advanceAd();
            }
        });

        // Taps on the mask are passed on to the banner item chosen by the recorded touch X.
        viewClickMask.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                findAndClickAdAtTouch();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewClickMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                }
                // Returning false lets the click still reach onClick, so touchX is recorded just
                // before findAndClickAdAtTouch reads it.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer calls advanceAd after the activity is destroyed.
        turnPageHelper.stop();
    }

    @OnClick({R.id.rl_total_list, R.id.rl_new_stall})
    public void rankingClick(View view) {
        switch (view.getId()) {
            case R.id.rl_total_list:
                MinerixTracking.trackClick(this, "c_more", "");
                RankingListActivity.openRankingListByType(this, 0, cityMarketCode);
                break;
            case R.id.rl_new_stall:
                RankingListActivity.openRankingListByType(this, 1, cityMarketCode);
                MinerixTracking.trackClick(this, "c_newshop", "");
                break;
            default:
                break;
        }
    }

}
