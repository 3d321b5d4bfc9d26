/*
 * Singleton that caches one wake-screen ad in SharedPrefs and opens /app/AwakeScreenADActivity
 * when the app returns to the foreground. fetchAd requests an ad only when none is cached for
 * today and saves it only after Glide preloads its image. After init, lifecycle callbacks count
 * started, not yet stopped activities: a start from zero runs showAdIfDue, and the last stop saves
 * the time the display interval counts from.
 */
package com.draletia.vvic.manager;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AwakeScreenEntity;
import com.draletia.vvic.mvp.presenter.AwakeScreenPresenter;
import app.prefs.SharedPrefs;
import locale.LanguageManager;
import locale.Language;

public class AwakeScreenAdManager {

    private static final String AD_KEY = "save_awake_screen_ad_key";
    /**
     * Millis when the last started activity stopped or saveLastShowTime ran; isIntervalElapsed
     * measures from it.
     */
    private static final String SHOW_TIME_KEY = "save_show_ad_time_key";

    private Application application;
    private String dateFormat = "yyyy.MM.dd";

    private volatile static AwakeScreenAdManager instance;

    // 默认0 大于0表示处于可看见状态
    private volatile int showingCount = 0;
    /**
     * Synchronized so concurrent increments and decrements are not lost; callers read the field
     * again afterwards.
     */
    private synchronized int updateShowingCount(boolean add) {
        if (add) {
            showingCount++;
        } else {
            showingCount--;
        }
        return showingCount;
    }

    private volatile boolean skipShow = false;

    public static AwakeScreenAdManager getInstance() {
        if (instance == null) {
            synchronized (AwakeScreenAdManager.class) {
                if (instance == null) {
                    instance = new AwakeScreenAdManager();
                }
            }
        }

        return instance;
    }

    private AwakeScreenEntity.AwakeScreenAD getCachedAd() {
        AwakeScreenEntity.AwakeScreenAD cachedAd = null;
        String adJsonStr = SharedPrefs.getString3(AD_KEY, "");
        if (!TextUtils.isEmpty(adJsonStr)) {
            cachedAd = JSON.parseObject(adJsonStr, AwakeScreenEntity.AwakeScreenAD.class);
        }
        return cachedAd;
    }

    private boolean isSavedToday(AwakeScreenEntity.AwakeScreenAD ad) {
        // Compares formatted day strings, so an ad stamped before midnight is stale just after it;
        // a null ad or missing stamp never counts as today.
        String currDate = DateUtils.formatMillis(System.currentTimeMillis(), dateFormat);
        return ad == null || TextUtils.isEmpty(ad._saveDate) ? false
                : ad._saveDate.equals(currDate);
    }

    // 是否达到显示间隔时间
    private boolean isIntervalElapsed() {
        // Interval in minutes from prefs, 8 by default: with 8, backgrounding 5 minutes ago blocks
        // the ad and 9 minutes ago allows it; 60L keeps the math in long.
        int fixedMinutes = SharedPrefs.getInt2("com.draletia.vvic.common.config.awakeScreenAdIntervalMinutes.ks", 8);
        long savedShowTime = SharedPrefs.getLong2(SHOW_TIME_KEY);

        long currTime = System.currentTimeMillis();
        return currTime - fixedMinutes * 60L * 1000L > savedShowTime;
    }

    private void showAdIfDue() {
        AwakeScreenEntity.AwakeScreenAD cachedAd = getCachedAd();

        // 根据广告投放间隔时间, 判断是否显示广告
        if (!isIntervalElapsed() || cachedAd == null) {
            return;
        }

        // Ads from another day are cleared rather than shown.
        if (isSavedToday(cachedAd)) {
            ARouter.getInstance().build("/app/AwakeScreenADActivity")
                    .navigation();
        }
        else
            saveAdJson("");
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            // The zero check must precede the increment, otherwise it never sees the app coming
            // from no started activity, first launch included; the ad is also limited to a saved
            // language matching the Chinese code, ignoring case.
            @Override
            public void onActivityStarted(Activity activity) {
                // 显示广告
                if (showingCount == 0 && !skipShow && LanguageManager.loadSavedLanguage().equalsIgnoreCase(Language.CHINESE.code)) {
                    showAdIfDue();
                }

                updateShowingCount(true);
                if (showingCount >= 1) {
                    skipShow = false;
                }
            }

            // When no activity remains started the time is saved, so returning within the interval
            // shows no ad.
            @Override
            public void onActivityStopped(Activity activity) {
                updateShowingCount(false);
                if (showingCount <= 0) {
                    saveLastShowTime();
                }
            }
        });
    }

    private void saveAd(AwakeScreenEntity.AwakeScreenAD ad) {
        String jsonStr = JSON.toJSONString(ad);
        saveAdJson(jsonStr);
    }

    private void saveAdJson(String jsonStr) {
        SharedPrefs.putString2(AD_KEY, jsonStr);
    }

    public boolean hasAdToday() {
        AwakeScreenEntity.AwakeScreenAD cachedAd = getCachedAd();
        return cachedAd != null && isSavedToday(cachedAd);
    }

    /**
     * Returns the cached ad, which may be null or from another day, and clears the entry so it is
     * handed out once.
     */
    public AwakeScreenEntity.AwakeScreenAD popAd() {
        AwakeScreenEntity.AwakeScreenAD ad = getCachedAd();
        saveAdJson("");
        return ad;
    }

    public void init(Application application) {
        this.application = application;
        registerLifecycleCallbacks(application);
    }

    /**
     * The request runs only without an ad cached for today; a response ad needs a non-empty image
     * URL, gets today's stamp, and is saved only when its image preload succeeds, while errors are
     * ignored.
     */
    public void fetchAd() {
        AwakeScreenPresenter awakeScreenPresenter = new AwakeScreenPresenter(null, new ResultCallback<AwakeScreenEntity>() {
            @Override
            public void onSuccess(AwakeScreenEntity response) {
                if (response != null) {
                    AwakeScreenEntity.AwakeScreenAD ad = response.ad;
                    if (ad != null && !TextUtils.isEmpty(ad.img_url)) {
                        response.ad._saveDate = DateUtils.formatMillis(System.currentTimeMillis(), dateFormat);
                        loadImage(response.ad);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, null);

        // 今日没有缓存的广告时，执行请求
        if (!hasAdToday())
            awakeScreenPresenter.loadAwakeScreen();
    }

    /**
     * preload fills Glide's caches without a view; on failure, returning false keeps Glide's
     * default handling and nothing is saved.
     */
    private void loadImage(AwakeScreenEntity.AwakeScreenAD ad) {
        Glide.with(BaseApplication.instance.getApplicationContext())
                .load(ad.img_url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 保存下来
                        saveAd(ad);
                        return true;
                    }
                }).preload();
    }

    public void saveLastShowTime() {
        SharedPrefs.putLong2(SHOW_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * Suppresses only the next foreground check: any activity start clears the flag, whether or
     * not a check ran.
     */
    public void skipNextShow() {
        skipShow = true;
    }
}
