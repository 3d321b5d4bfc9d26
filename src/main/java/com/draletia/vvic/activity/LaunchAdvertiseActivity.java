/*
 * Shows a saved launch advertisement with a five-second skip countdown, then moves on to
 * MainActivity. initView binds the layout and attaches the ad and skip click handlers; initData
 * takes the saved ad and either displays it or leaves at once. The screen closes when the
 * countdown ends, when skip is tapped, or when the ad is tapped, which also opens the ad's jump
 * target. When the ad carries sensorData, exposure, click and close are each reported to two
 * trackers. The countdown is disposed in onDestroy so it cannot call back after the activity is
 * gone.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.analytics.AnalyticsTracker;
import bi.BiPage;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityLaunchAdvertiseBinding;
import com.draletia.vvic.entity.LaunchAdEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.service.LaunchAdManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@BiPage(biPageName = "open_screen_ad")
@Route(path = "/app/AdvertiseActivity")
public class LaunchAdvertiseActivity extends AppModuleActivity {
    /**
     * Null when no saved ad existed; both click handlers check it.
     */
    private LaunchAdEntity.AdData adData;
    /**
     * Stays null until startCountdown runs, which happens only when an ad is shown.
     */
    private Disposable countdownDisposable;
    private ActivityLaunchAdvertiseBinding binding;

    private void startCountdown() {
        // intervalRange(0, 5, 0, 1 s) emits 0 to 4, the first at once, so the label reads 5, 4, 3,
        // 2, 1; it completes right after 4, about four seconds in. observeOn moves the label
        // updates and completion onto the main thread, since interval emits on a background
        // scheduler.
        countdownDisposable = Observable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> binding.textView1.setText(String.format("跳过广告%s", 5L - aLong)))
                .doOnComplete(this::enterMainIfNeeded)
                .subscribe();

    }

    private void enterMainIfNeeded() {
        // Starts MainActivity only when ActivityStack holds no instance of it, avoiding a second
        // one; the finish runs in both cases.
        if (!ActivityStack.getInstance().hasActivityOfClass(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        // Without ad data a tap only records the view click and the screen stays.
        if (adData != null) {
            if (adData.sensorData != null) {
                AnalyticsTracker.trackEvent(adData.sensorData.clickData);

                // Serialises the click data to JSON and removes every "$" character before passing
                // it as the segment value.
                String segData = JSON.toJSONString(adData.sensorData.clickData).replace("$", "");
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid",
                        adData.orderMaterialId, null, segData);
            }

            // MainActivity is started before the jump so the target page opens above it; this path
            // does not check for an existing MainActivity.
            startActivity(new Intent(this, MainActivity.class));
            PageJumpRouter.jump(this, adData.jumpModel);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        if (adData != null) {
            if (adData.sensorData != null) {
                AnalyticsTracker.track2(adData.sensorData.clickData, "AdPitClose", "");
                String segData = JSON.toJSONString(adData.sensorData.clickData).replace("$", "");
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_stop_ad_materialid",
                        adData.orderMaterialId, null, segData);
            }
        }

        // Skip always leaves, with or without ad data.
        enterMainIfNeeded();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void initData() {
        adData = LaunchAdManager.getInstance().takeSavedAd();
        if (adData != null) {
            showAd();
        } else {
            // No saved ad: leave at once, with no countdown and no new fetch.
            enterMainIfNeeded();
        }
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }


    /**
     * 展示广告
     */
    public void showAd() {
        String imgUrl = adData.img_url;

        binding.textView1.setVisibility(View.VISIBLE);
        binding.imageView2.setVisibility(View.VISIBLE);
        // The countdown starts before the image request, so it runs even if the image loads slowly
        // or fails.
        startCountdown();
        Glide.with(this).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageView2);

        if (adData != null) {
            if (adData.sensorData != null) {
                AnalyticsTracker.trackEvent(adData.sensorData.exposureData);

                String segData = JSON.toJSONString(adData.sensorData.clickData).replace("$", "");
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                        adData.orderMaterialId, null, segData);
            }
        }

        // The only request for a new ad in this activity, so it happens only after a saved ad was
        // shown.
        LaunchAdManager.getInstance().fetchAd();
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch_advertise);
        new StatusBarHelper(this).setTranslucentStatusBar(0, true);
        ARouter.getInstance().inject(this);
        // A tap on frameLayout counts as an ad click; a tap on linearLayout is the skip button.
        binding.frameLayout.setOnClickListener(this::onAdClick);
        binding.linearLayout.setOnClickListener(this::onSkipClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no ad was shown and the countdown never started.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
