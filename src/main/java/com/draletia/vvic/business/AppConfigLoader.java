/*
 * Fetches the app's common configuration at startup, copies its flags, strings and A/B test values
 * into SharedPrefs, and reports each A/B test id both as an exposure event and as one JSON array
 * to the analytics tracker. fetchConfig starts the config request and, when no currency code is
 * stored yet, a parallel request for it; both results arrive through presenter callbacks. After
 * the config request succeeds or fails, the static singleton is cleared, so the next getInstance()
 * builds a fresh loader. A one-shot Rx timer, measured in seconds, can trigger the network
 * client's listener, and cancelTimer disposes of it.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.netcore.RetrofitClient;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CommonConfigEntity;
import com.draletia.vvic.mvp.presenter.CommonConfigPresenter;
import com.draletia.vvic.mvp.presenter.StringDataPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import locale.LanguageManager;

/**
 * 用于请求打开APP所需要的网络请求
 */
public class AppConfigLoader {
   /**
    * Volatile so that the double-checked lock in getInstance hands other threads a fully built
    * loader; fetchConfig's callbacks set it back to null.
    */
   private static volatile AppConfigLoader instance;

    /**
     * Preference keys that fetchConfig writes the server config under; code that reads these
     * values must use the same strings.
     */
    public static final String uploadKey = "com.draletia.vvic.common.config.upload.ks";

    public static final String proxyOrderShareKey = "com.draletia.vvic.common.config.proxy_order_share.ks";

    public static final String salesWeightsKey = "com.draletia.vvic.common.config.common_sales_weights_key.ks";

    public static final String landPageKey = "com.draletia.vvic.common.config.land_page_key.ks";

    public static final String landPageIdKey = "com.draletia.vvic.common.config.land_page_id_key.ks";

    // 实体商详情页推荐列表AB开关标记
    public static final String stDetailsRecommendAbKey = "com.draletia.vvic.common.config.st_details_recommend_ab_key.ks";

    /**
     * Set to true only when the server sends a positive register duration, marking that
     * registerSeconds came from the config.
     */
    public static final String registerSecondsKey = "com.draletia.vvic.common.config.register_seconds.ks";
    /**
     * Static, so it lives for the whole process; it starts at 60 and is replaced only by a
     * positive shouldRegisterSeconds.
     */
    public static long registerSeconds = 60;

    // 淘宝一键上传 AB Test 标识
    public static final String tbUploadKey = "com.draletia.vvic.common.config.tb_upload.ks";

    // 锁屏唤醒机制广告推送间隔(分钟)
    public static final String awakeScreenAdIntervalKey = "com.draletia.vvic.common.config.awakeScreenAdIntervalMinutes.ks";

    /**
     * The pending delay timer, kept so that startTimer can dispose of the previous one and at most
     * one stays alive.
     */
    private Disposable timerSubscription;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;

    /**
     * The outer null check skips locking once the loader exists, and the inner check stops two
     * threads that both passed the first check from each creating a loader.
     */
    public static AppConfigLoader getInstance() {
        if (instance == null) {
            synchronized (AppConfigLoader.class) {
                if (instance == null)
                    instance = new AppConfigLoader();
            }
        }
        return instance;
    }

    private AppConfigLoader() {
    }

    /**
     * Runs on the main thread when the timer emits its single value, then pokes the network
     * client's listener.
     */
    private void onDelayElapsed(Long aLong) throws Throwable {
        flushNetworkCore();
    }

    private void onDelayError(Throwable e) throws Throwable {
        cancelTimer();
    }

    /**
     * Any exception from building the array or from the tracker is printed and swallowed, so
     * config handling carries on.
     */
    private void reportAlgoIds(List<String> algoIdList) {
        try {
            JSONArray jsonArray = new JSONArray(algoIdList);
            AnalyticsTracker.setAbTestArray(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener may be unset, so onStart2 is called only when one is registered.
     */
    private void flushNetworkCore() {
        if (RetrofitClient.getInstance().getListener() != null) {
            RetrofitClient.getInstance().getListener().onStart2();
        }
    }

    /**
     * The delay is in seconds, so 5 becomes a 5000 ms timer; observeOn moves the callback from the
     * timer's scheduler to the main thread.
     */
    private void startTimer(long delay) {
        cancelTimer();

        timerSubscription = io.reactivex.rxjava3.core.Flowable
                .timer(delay * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed, this::onDelayError);
    }

    public void cancelTimer() {
        // Skips a timer that was never started or is already disposed; the field keeps its
        // reference rather than being nulled.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    /**
     * 请求公共配置
     */
    public void fetchConfig() {
        new CommonConfigPresenter(null, new ResultCallback<CommonConfigEntity>() {

            @Override
            public void onSuccess(CommonConfigEntity entity) {
                // A null entity stores nothing, but the singleton is still cleared below.
                if (entity != null) {
                    // Gathers every A/B algo id from this response so that reportAlgoIds can send
                    // them in one call.
                    List<String> algoIdList = new ArrayList<>();
                    // A zero or negative value keeps the previous registerSeconds and leaves the
                    // flag as it was.
                    if (entity.shouldRegisterSeconds > 0) {
                        registerSeconds = entity.shouldRegisterSeconds;
                        SharedPrefs.putBoolean2(registerSecondsKey, true);
                    }
                    SharedPrefs.putBoolean2(uploadKey, entity.uploadKwaiShop);
                    SharedPrefs.putString2(proxyOrderShareKey, entity.orderShareUrl);
                    SharedPrefs.putFloat2(salesWeightsKey, entity.salesWeights);

                    // landingPageTest is read with no null check, here and in the final exposure
                    // event, so a non-null response must carry it.
                    SharedPrefs.putInt2(landPageKey, entity.landingPageTest.isLandingPage);
                    SharedPrefs.putInt2(landPageIdKey, entity.landingPageTest.algoId);
                    // The landing page id always joins the list, unlike the optional tests below.
                    algoIdList.add(String.valueOf(entity.landingPageTest.algoId));
                    SharedPrefs.putBoolean2("com.draletia.vvic.common.config.is_price_show_key.ks", entity.isPriceShow);
                    Context context = BaseApplication.instance.getApplicationContext();
                    // Each optional test is applied only when it is present and has a non-empty
                    // algoId; a type of 1 stores true for the goods card, and any other type
                    // stores false.
                    if (entity.pssItemCardTestData != null && !TextUtils.isEmpty(entity.pssItemCardTestData.algoId)) {
                        SharedPrefs.putBoolean2("com.draletia.vvic.common.config.st_goods_card.ks",
                                entity.pssItemCardTestData.type == 1);


                        ListExposureReporter.trackExposureWithIndexAndSegment(context, "-", "e_algo",
                                "\u5546\u54c1\u5361\u7247\u589e\u52a0\u5e02\u573a/\u6863\u53e3\u4fe1\u606fAB Test",
                                null, "algo_id=" + entity.pssItemCardTestData.algoId);
                        algoIdList.add(String.valueOf(entity.pssItemCardTestData.algoId));
                    }

                    // Unlike the goods card test, this stores the raw type int, so readers can
                    // tell apart more than two variants.
                    if (entity.pssDetailsRecommendData != null && !TextUtils.isEmpty(entity.pssDetailsRecommendData.algoId)) {
                        ListExposureReporter.trackExposureWithIndexAndSegment(context, "-", "e_algo",
                                "\u5b9e\u4f53\u5546\u8be6\u589e\u52a0\u5546\u54c1\u5361\u7247AB Test", null,
                                "algo_id=" + entity.pssDetailsRecommendData.algoId);
                        SharedPrefs.putInt2(stDetailsRecommendAbKey, entity.pssDetailsRecommendData.type);
                        algoIdList.add(String.valueOf(entity.pssDetailsRecommendData.algoId));
                    }

                    // 淘宝一键上传ABTest
                    if (entity.tbUploadABTest != null && !TextUtils.isEmpty(entity.tbUploadABTest.algoId)) {
                        SharedPrefs.putInt2(tbUploadKey, entity.tbUploadABTest.type);
                        ListExposureReporter.trackExposureWithIndexAndSegment(context, "-", "e_algo",
                                "\u6dd8\u5b9d\u4e00\u952e\u4e0a\u4f20 AB Test", null,
                                "algo_id=" + entity.tbUploadABTest.algoId);
                        algoIdList.add(String.valueOf(entity.tbUploadABTest.algoId));
                    }

                    // Both tip strings are written only when the block is present; otherwise the
                    // values stored earlier stay.
                    if (entity.goodsInStockTips != null) {
                        SharedPrefs.putString2("com.draletia.vvic.common.config.stock_tips_confirm.ks", entity.goodsInStockTips.confirm);
                        SharedPrefs.putString2("com.draletia.vvic.common.config.stock_tips_rule.ks", entity.goodsInStockTips.rule);
                    }

                    // Sent after all optional tests are checked, so the array holds one to four
                    // ids; for example, the landing page plus two present tests gives three.
                    reportAlgoIds(algoIdList);

                    SharedPrefs.putBoolean2("com.draletia.vvic.common.config.pickItemEnabled.ks", entity.pickItemEnabled);
                    SharedPrefs.putBoolean2("com.draletia.vvic.common.config.showDouble11Option.ks", entity.showDouble11Option);

                    // A non-positive interval leaves any previously stored interval in place.
                    if (entity.awakeScreenAdIntervalMinutes > 0) {
                        SharedPrefs.putInt2(awakeScreenAdIntervalKey, entity.awakeScreenAdIntervalMinutes);
                    }

                    // This event's segment uses the "algo=" prefix, while the optional tests above
                    // use "algo_id=".
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "-", "e_algo",
                            "\u5e7f\u544a\u843d\u5730\u9875\u4f18\u5316ABtest", null,
                            "algo=" + entity.landingPageTest.algoId);
                }
                // Runs whether or not the entity was null, so the next getInstance() creates a new
                // loader.
                AppConfigLoader.this.setInstance(null);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // The same reset on failure, so a later call can retry through a fresh instance.
                AppConfigLoader.this.setInstance(null);
            }
        }, null)
                .fetchCommonConfig();

        // The currency request runs alongside the config request, not after it, and only while no
        // code is stored.
        if (TextUtils.isEmpty(LanguageManager.getCurrencyCode())) {
            new StringDataPresenter(null, new ResultCallback<String>() {
                @Override
                public void onSuccess(String currencyCode) {
                    // An empty reply or an error leaves the code unset, so the next fetchConfig
                    // asks again.
                    if (!TextUtils.isEmpty(currencyCode)) {
                        LanguageManager.setCurrencyCode(currencyCode);
                    }
                }

                @Override
                public void onError(ApiError2 apiError) {

                }
            }, null)
                    .loadStringData();
        }
    }

    /**
     * Package-private hook that the config callbacks use to drop the singleton.
     */
    static void setInstance(AppConfigLoader newInstance) {
        instance = newInstance;
    }
}
