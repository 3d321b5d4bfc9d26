/*
 * Keeps at most one launch screen ad in shared preferences and treats it as valid only on the
 * calendar day it was stored. fetchAd asks the presenter for an ad only when no valid one is
 * stored. On success it stamps the ad with today's date and preloads its image with Glide, and the
 * ad is saved as JSON only after the image loads. At launch, hasValidAd checks the stored ad and
 * takeSavedAd hands it out once, clearing it.
 */
package com.draletia.vvic.service;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LaunchAdEntity;
import com.draletia.vvic.mvp.presenter.LaunchAdPresenter;

import app.prefs.SharedPrefs;

public class LaunchAdManager {
    /**
     * The field is volatile so the double-checked lock in getInstance cannot publish a partly
     * built instance.
     */
    private static volatile LaunchAdManager instance;

    private static final String AD_KEY = "save_launch_screen_ad_key";
    /**
     * Stamping and checking both use this pattern, so two times count as the same day exactly when
     * their formatted strings are equal.
     */
    private String datePattern = "yyyy.MM.dd";

    public static LaunchAdManager getInstance() {
        if (instance == null) {
            synchronized (LaunchAdManager.class) {
                if (instance == null) {
                    instance = new LaunchAdManager();
                }
            }
        }
        return instance;
    }

    private LaunchAdEntity.AdData readSavedAd() {
        // Once takeSavedAd has stored an empty string, this returns null.
        String s = SharedPrefs.getString(AD_KEY, "");
        if (!TextUtils.isEmpty(s)) {
            return JSON.parseObject(s, LaunchAdEntity.AdData.class);
        }

        return null;
    }

    private boolean isSavedToday(LaunchAdEntity.AdData data) {
        String todayDate = DateUtils.formatMillis(System.currentTimeMillis(), datePattern);
        // An ad with no stamp is never valid.
        if (data != null && !TextUtils.isEmpty(data._saveDate)) {
            return data._saveDate.equals(todayDate);
        } else {
            return false;
        }
    }

    // the ad is only stored once its image has been loaded
    private void loadImage(LaunchAdEntity.AdData ad) {
        BaseApplication application = BaseApplication.instance;
        Glide.with(application.getApplicationContext())
                .load(ad.img_url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false leaves the failure to Glide; the ad is not saved, so a
                        // later fetchAd will ask again.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        saveAd(ad);
                        // Returning true tells Glide that the listener consumed the resource, so
                        // the target's own callback is skipped.
                        return true;
                    }
                })
                .preload();
    }

    private void saveAd(LaunchAdEntity.AdData data) {
        String save = JSON.toJSONString(data);
        putSavedAd(save);
    }

    private void putSavedAd(String save) {
        SharedPrefs.putString(AD_KEY, save);
    }

    public boolean hasValidAd() {
        LaunchAdEntity.AdData savedAd = readSavedAd();
        return savedAd != null && isSavedToday(savedAd);
    }

    public LaunchAdEntity.AdData takeSavedAd() {
        LaunchAdEntity.AdData ad = readSavedAd();
        // Clearing makes the ad one-shot: a second call returns null, and hasValidAd is false
        // until another fetch saves one.
        putSavedAd("");
        return ad;
    }

    public void fetchAd() {
        // Request errors are ignored, so nothing is saved and a later fetchAd tries again.
        LaunchAdPresenter launchAdPresenter = new LaunchAdPresenter(null, new ResultCallback<LaunchAdEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(LaunchAdEntity result) {
                // Ads without an image URL are dropped, since the image load is what triggers
                // saving.
                if (result != null && result.ad != null && !TextUtils.isEmpty(result.ad.img_url)) {
                    String todayDate = DateUtils.formatMillis(System.currentTimeMillis(), datePattern);
                    result.ad._saveDate = todayDate;
                    loadImage(result.ad);
                }
            }
        }, null);
        // The presenter is always built, but the request is only sent when today has no stored ad.
        if (!hasValidAd()) {
            launchAdPresenter.requestLaunchAd(MarketSettings.getMarketCode());
        }
    }
}
