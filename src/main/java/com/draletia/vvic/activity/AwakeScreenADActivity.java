/*
 * Shows one splash ad taken from AwakeScreenAdManager as a full-screen image with a skip label
 * that counts down. initView creates the data binding that initData and showAd use. initData pops
 * the ad, closes at once if there is none, and otherwise shows it and sets the two click handlers.
 * The activity then ends in one of three ways: a tap on the image jumps to the ad's target, a tap
 * on the skip label closes it, or the countdown runs out. Each path reports tracking events when
 * the ad has sensorData.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityAwakeScreenAdBinding;
import com.draletia.vvic.entity.AwakeScreenEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.AwakeScreenAdManager;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bi.BiPage;

@Route(path = "/app/AwakeScreenADActivity")
@BiPage(biPageName = "open_screen_ad")
public class AwakeScreenADActivity extends AppModuleActivity {
    private ActivityAwakeScreenAdBinding binding;
    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private Disposable disposable;
    /**
     * Set once in initData. Every later method reads it from here and never pops again.
     */
    private AwakeScreenEntity.AwakeScreenAD awakeScreenAd;

    private void startCountdown() {
        // Emits 0, 1 and 2 on the main thread, starting at once and one second apart. The label
        // shows 3, 2 and then 1, and completion follows the third tick about two seconds in.
        disposable = Observable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        binding.textView.setText(String.format("跳过%s", 3 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // When the countdown completes, the activity closes on its own even if
                        // nothing was tapped.
                        finishActivity();
                    }
                })
                .subscribe();
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void initAfterPush() {

    }

    @Override
    protected void initData() {
        awakeScreenAd = AwakeScreenAdManager.getInstance().popAd();
        // With no ad available the screen closes before showAd, so showAd and the click handlers
        // never see a null ad.
        if (awakeScreenAd == null) {
            finish();
            return;
        }
        showAd();
        binding.imageView.setOnClickListener(v -> {
            onAdClick();
        });
        binding.textView.setOnClickListener(v -> {
            // Close tracking is sent only when sensorData exists; the screen closes either way.
            if (awakeScreenAd != null && awakeScreenAd.sensorData != null) {
                AnalyticsTracker.track2(awakeScreenAd.sensorData.clickData, "AdPitClose", "");
                // The click data is turned into JSON with every "$" character removed, then passed
                // as the segment argument.
                String s = JSON.toJSONString(awakeScreenAd.sensorData.clickData).replace("$", "");
                MinerixTracking.trackExposureWithIndexAndSegment(AwakeScreenADActivity.this, "c_stop_ad_materialid", awakeScreenAd.orderMaterialId, null, s);
            }
            finishActivity();
        });
    }

    @Override
    protected void onFinishing() {

    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        // Sets binding, which initData depends on, so this must run before initData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_awake_screen_ad_layout);
        new StatusBarHelper(this).setTranslucentStatusBar(0, true);
    }

    public void onAdClick() {
        // The null check also covers a tap after awakeScreenAd was never set.
        if (awakeScreenAd != null) {
            SensorEventDataEntity sensorData = awakeScreenAd.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.clickData);
                String s = JSON.toJSONString(awakeScreenAd.sensorData.clickData).replace("$", "");
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", awakeScreenAd.orderMaterialId, null, s);
            }
            // The jump happens whether or not sensorData was present, and the activity then
            // finishes.
            PageJumpRouter.jump(this, awakeScreenAd.jumpModel);
            finish();
        }
    }

    public void showAd() {
        // Reads awakeScreenAd without a null check; initData calls this only after that check has
        // passed.
        String img_url = this.awakeScreenAd.img_url;
        binding.textView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.VISIBLE);
        // The countdown starts before the image request, so the timer does not wait for the image
        // to load.
        startCountdown();
        Glide.with(this).load(img_url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageView);
        SensorEventDataEntity sensorData = awakeScreenAd.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackEvent(sensorData.exposureData);
            // The segment sent with the exposure report is built from clickData, not exposureData,
            // with the same "$" stripping as the click paths.
            String s = JSON.toJSONString(awakeScreenAd.sensorData.clickData).replace("$", "");
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", awakeScreenAd.orderMaterialId, null, s);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops later ticks and the completion callback from reaching the destroyed
        // activity.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
