/*
 * Drives the home fragment's top banner pager. The constructor sizes the pager from the screen
 * width and ties autoplay to the fragment view's resume and pause. updateBanners builds one
 * rounded image page per entry in fragment.banners, and two-entry lists get copies. While a page
 * scrolls, the divider colour is blended between the rgb values of the two neighbouring banners.
 * Exposure is reported once per banner per bind, and clicks are routed by banner type. Call
 * updateBanners or refresh again whenever fragment.banners changes.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.manager.PageJumpRouter;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import page.PageNameManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部banner
 */
public class BannerController implements AutoBannerVP.PageSelectedListener, AutoBannerVP.PageScrolledListener {

    /**
     * Codes matched against banner.type in handleBannerClick. Any other value opens nothing and
     * only fires the sensor click event.
     */
    private final static int TYPE_SHOP = 1;
    private final static int TYPE_ITEM = 2;
    private final static int TYPE_H5 = 3;
    private final static int TYPE_JUMP = 4;
    /**
     * 已上报曝光的banner，避免重复上报
     */
    public final List<String> exposedBannerKeys = new ArrayList<>();
    public Context context;
    public HomeFragment2 fragment;
    /**
     * Set by applyBannerHeight. trackBannerExposure doubles it back into a whole-banner scroll
     * threshold.
     */
    private int halfBannerHeight = 0;

    /**
     * fragment.binding must already be inflated, and the fragment must have a view, because
     * getViewLifecycleOwner throws without one.
     */
    public BannerController(Context context, HomeFragment2 homeFragment2) {
        this.context = context;
        this.fragment = homeFragment2;
        initBanner();
        monitorLifecycle();
    }

    private void initBanner() {
        fragment.binding.autoBannerView.setPagerSelectedListener(this);
        fragment.binding.autoBannerView.setPagerScrolledListener(this);
        applyBannerHeight();
    }

    private void monitorLifecycle() {
        // Autoplay follows the view lifecycle, so the banner stops rotating while the fragment is
        // paused and resumes with it.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (Lifecycle.Event.ON_RESUME.equals(event)) {
                fragment.binding.autoBannerView.setAutoPlay(true);
            } else if (Lifecycle.Event.ON_PAUSE.equals(event)) {
                fragment.binding.autoBannerView.setAutoPlay(false);
            }
        });
    }

    /**
     * 刷新banner
     */
    public void updateBanners() {
        // A single banner is shown but never started, because start is only called for two or
        // more. An empty list stops and hides the pager and gives the divider a fixed grey.
        if (EmptyCheckUtils.isListNotEmpty(fragment.banners)) {
            fragment.binding.autoBannerView.setVisibility(View.VISIBLE);
            bindBanners();
            if (fragment.banners.size() > 1) {
                fragment.binding.autoBannerView.start();
            }
        } else {
            fragment.binding.autoBannerView.stop();
            fragment.binding.autoBannerView.setVisibility(View.GONE);
            fragment.binding.dividerThree.setBackgroundColor(0xFFD0D0D0);
        }
    }

    /**
     * 滚动时渐变背景色
     */
    @Override
    public void onPageScrolled2(int position, int nextPosition, float positionOffset) {
        if (EmptyCheckUtils.isCollectionEmpty(fragment.banners)) {
            return;
        }
        // Positions can run past the banner count (copied pages), so both are reduced modulo the
        // size. rgb is hex without '#', and an empty value falls back to F5F5F5; positionOffset is
        // the blend fraction.
        String mainColor = fragment.banners.get(position % fragment.banners.size()).rgb;
        String secondColor = fragment.banners.get(nextPosition % fragment.banners.size()).rgb;
        int colorMix = ColorBlendUtils.blendColors(positionOffset, Color.parseColor("#" + (TextUtils.isEmpty(mainColor) ? "F5F5F5" : mainColor)), Color.parseColor("#" + (TextUtils.isEmpty(secondColor) ? "F5F5F5" : secondColor)));
        fragment.binding.dividerThree.setBackgroundColor(colorMix);
    }

    public void refresh() {
        updateBanners();
    }

    @Override
    public void onPageSelected(int position) {
        // Every selection asks for an exposure report; trackBannerExposure drops repeats.
        trackBannerExposure(position);
    }

    private ImageView createBannerView(HomeEntity.Banner banner, int position) {
        ImageView bannerView = new ImageView(context);

        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The 8dp padding on each side equals the 16dp that applyBannerHeight subtracts from the
        // screen width.
        bannerView.setPadding(DensityUtils.dp2px(context, 8.0F), 0, DensityUtils.dp2px(context, 8.0F), 0);
        // The click handler reads this tag back as the index to report. Duplicated pages carry
        // the real position, taken modulo the banner count.
        bannerView.setTag(R.id.tab_home_banner_img, position % fragment.banners.size());
        bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The same grey drawable serves as placeholder and error image, and the image corners are
        // rounded with radius 12.
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, banner.img_url, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp)
                .transform(new RoundedCornersTransform(context, 12))
                .into(bannerView);

        bannerView.setOnClickListener(v -> onBannerViewClick(banner, v));
        return bannerView;
    }

    @SensorsDataInstrumented
    private void onBannerViewClick(HomeEntity.Banner banner, View v) {
        // The tag is stored as an Integer by createBannerView and parsed back from its string
        // form; this index, not the pager page, is what gets reported.
        handleBannerClick(banner, Integer.parseInt(v.getTag(R.id.tab_home_banner_img).toString()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void handleBannerClick(HomeEntity.Banner banner, int position) {
        // Built from the real banner index and passed only to the c_ad_materialid events below.
        int[] index = IndexUtils.makeIndexPair(position);
        switch (banner.type) {
            case TYPE_SHOP:
                // Each case navigates and reports only when its target id or URL is set. TYPE_JUMP
                // opens a page but sends no Minerix events.
                if (banner.shop_id != 0) {
                    StallHomeActivity.startStallHome(context, banner.shop_id);

                    // The ad source is set after navigation starts and before the two events: a
                    // plain banner event, then the material event with index and segments.
                    Minerix.getInstance().setAdSource(banner.orderMaterialId);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "banner", "shop_id=" + banner.shop_id, null, "page=home");
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", banner.orderMaterialId, index, MinerixSegments.buildParams("shop=" + banner.shop_id, "page=home", "ad_id=" + banner.adId));
                }
                break;
            case TYPE_ITEM:
                if (banner.item_id != 0) {
                    ProductDetailActivity.start(context, String.valueOf(banner.item_id));

                    Minerix.getInstance().setAdSource(banner.orderMaterialId);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "banner", "item_id=" + banner.item_id, null, "page=home");
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", banner.orderMaterialId, index, MinerixSegments.buildParams("item=" + banner.item_id, "page=home", "ad_id=" + banner.adId));
                }
                break;
            case TYPE_H5:
                if (!TextUtils.isEmpty(banner.h5_url)) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", banner.h5_url)
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                    Minerix.getInstance().setAdSource(banner.orderMaterialId);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "banner", "web_url=" + banner.h5_url, null, "page=home");
                    // Unlike the other cases, the raw URL is passed as the first segment, not as a
                    // key=value pair.
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", banner.orderMaterialId, index, MinerixSegments.buildParams(banner.h5_url, "page=home", "ad_id=" + banner.adId));
                }
                break;
            case TYPE_JUMP:
                JumpModel jumpModel = banner.jumpModel;
                if (jumpModel!=null)
                    PageJumpRouter.jump(context, jumpModel);
                break;
            default:
                break;
        }
        // This runs for every type, including unknown ones and ones whose id or URL was missing,
        // whenever sensorData is present.
        SensorEventDataEntity sensorData = banner.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.clickData);
        }
    }

    /**
     * 设置banner高度
     */
    private void applyBannerHeight() {
        // Example: screenWidth 1080 at density 3 gives 1080 - 48 = 1032, a height of (int)(1032 *
        // 0.546) = 563 and a half of (int)281.5 = 281. The exposure threshold is therefore 562,
        // not 563.
        int bannerWidth = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 16.0F);
        int bannerHeight = (int) (bannerWidth * 0.546f);
        // The cast requires the pager to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragment.binding.autoBannerView.getLayoutParams();
        layoutParams.height = bannerHeight;
        fragment.binding.autoBannerView.setLayoutParams(layoutParams);
        halfBannerHeight = (int) (bannerHeight / 2f);
    }

    /**
     * 绑定banner数据
     */
    private void bindBanners() {
        // The divider starts with the first banner's colour, matching page 0 before any scroll
        // callback.
        String mainColor = fragment.banners.get(0).rgb;
        fragment.binding.dividerThree.setBackgroundColor(Color.parseColor("#" + (TextUtils.isEmpty(mainColor) ? "F5F5F5" : mainColor)));
        // Clearing here means every rebind reports each banner's exposure again.
        exposedBannerKeys.clear();
        List<ImageView> views = new ArrayList<>();
        int size = fragment.banners.size();
        for (int i = 0; i < size; i++) {
            views.add(createBannerView(fragment.banners.get(i), i));
        }
        // Two banners become four pages. The copies at positions 2 and 3 take tags 2 % 2 = 0 and 3
        // % 2 = 1, so clicks and exposure still map to the real banners; sizes 1 and 3 or more are
        // not copied.
        if (size == 2) {
            int itemSize = views.size();
            for (int i = 0; i < size; i++) {
                views.add(createBannerView(fragment.banners.get(i), itemSize + i));
            }
        }
        fragment.binding.autoBannerView.setAdapter(new ImagePagerAdapter(views));
        // Page 0 is reported directly at bind time rather than through onPageSelected.
        trackBannerExposure(0);
    }

    /**
     * 记录banner的曝光
     */
    private void trackBannerExposure(int position) {
        if (EmptyCheckUtils.isCollectionEmpty(fragment.banners)) {
            return;
        }
        // No report is made once the app bar has scrolled at least the banner height away, for
        // example 562 px in the example above. A later selection can report the banner.
        if (fragment.appBarOffset >= halfBannerHeight * 2) {
            return;
        }
        int realPosition = position % fragment.banners.size();
        HomeEntity.Banner exposedBanner = fragment.banners.get(realPosition);
        // Banners are deduplicated by ad id plus material id, so two entries sharing both report
        // once.
        String exposedKey = exposedBanner.adId + "_" + exposedBanner.orderMaterialId;
        if (exposedBannerKeys.contains(exposedKey)) {
            return;
        }
        exposedBannerKeys.add(exposedKey);
        String pageName = PageNameManager.getInstance().getPageName("HomeFragment");
        ListExposureReporter.trackExposureWithIndexAndSegment(context, pageName,
                "e_ad_materialid",
                exposedBanner.orderMaterialId,
                IndexUtils.makeIndexPair(realPosition),
                "ad_id=" + exposedBanner.adId);

        SensorEventDataEntity sensorData = exposedBanner.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
        }
    }
}
