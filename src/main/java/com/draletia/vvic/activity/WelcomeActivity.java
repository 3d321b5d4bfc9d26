/*
 * Launch screen that runs startup work and then opens the first real screen. onCreate sets market
 * id 1 and the status bar, then reads the stored intro flag. If the agreement is still pending, it
 * applies the saved language at once but starts SDKs and services only from the agreement's
 * continue callback. Otherwise it starts services directly and defaults to Chinese and CNY when no
 * language is saved. initServices starts patch, push, config and analytics work, then
 * handleFirstLaunch either loads a launch ad or reports the install before navigating.
 * navigateHome chooses the target by language and finishes this screen.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.taobao.sophix.SophixManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuitranslationplugin.TUITranslationConfigs;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.umeng.analytics.AnalyticsConfig;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.base.VvicApplication;
import com.draletia.vvic.business.AgreementDialogManager;
import com.draletia.vvic.business.AppConfigLoader;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import com.draletia.vvic.manager.AwakeScreenAdManager;
import com.draletia.vvic.service.LaunchAdManager;
import com.draletia.vvic.utils.SnackBarPrefs;
import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import locale.LanguageManager;
import locale.Currency;
import locale.Language;

import org.json.JSONObject;

public class WelcomeActivity extends RxAppCompatActivity {
    /**
     * The handler below routes messages with this code to navigateHome.
     */
    private final int JUMP_MESSAGE_WHAT = 3865893;
    private final long delayMillis = 100;
    /**
     * onRequestPermissionsResult reruns handleFirstLaunch only for a result carrying this code.
     */
    private final int permissionRequestCode = 10010110;
    /**
     * Read once in onCreate. It picks between fetching a launch ad and reporting an install, and
     * it gates whether the ad screen can be the destination.
     */
    private boolean introduceShown;
    /**
     * Runs on the main looper. onDestroy drops its pending messages and nulls it, so no jump runs
     * after the screen is gone.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == JUMP_MESSAGE_WHAT) {
                navigateHome();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceInitializer.ensureAppContext(this);
        SelectedMarket.getInstance().setSelectedMarketId(1);
        new StatusBarHelper(this).setTranslucentStatusBar(0, true);
        introduceShown = SharedPrefs.getBoolean("com.draletia.vvic.introduce.flag.1.3.0");
        if (AgreementDialogManager.isAgreementPending()) {
            // Service startup waits for the agreement callback, but the language below is applied
            // now, whenever that callback happens.
            checkPrivacyThenInit();
            Language language = Language.getLang(LanguageManager.loadSavedLanguage());
            LanguageManager.applyLanguage(this, language);
            // Chinese sets the chat UI to "zh" with a Chinese translation target. Any other saved
            // language sets "en" and English.
            if (Language.CHINESE.code.equals(language.code)) {
                TUIThemeManager.getInstance().changeLanguage(this, "zh");
                TUITranslationConfigs.getInstance().setTargetLanguageName("简体中文");
            } else {
                TUIThemeManager.getInstance().changeLanguage(this, "en");
                TUITranslationConfigs.getInstance().setTargetLanguageName("English");
            }
        } else {
            initServices();
            // Defaults are written only when no language code is saved; a saved choice is left
            // unchanged.
            if (TextUtils.isEmpty(LanguageManager.getLanguageCode())) {
                LanguageManager.applyLanguage(this, Language.CHINESE);
                LanguageManager.setCurrencyCode(Currency.CNY.code);
                TUIThemeManager.getInstance().changeLanguage(this, "zh");
                TUITranslationConfigs.getInstance().setTargetLanguageName("简体中文");
            }
        }
        // The awake-screen ad is fetched on both branches, even before the agreement is accepted.
        AwakeScreenAdManager.getInstance().fetchAd();
    }

    /**
     * 协议同意后的服务总初始化入口
     */
    private void checkPrivacyThenInit() {
        AgreementDialogManager.checkAgreement(this, new AgreementDialogManager.ContinueCallback() {
            @Override
            public void onContinue() {
                // SDK setup runs before initServices, which calls the push and analytics SDKs.
                // With no application instance, setup is skipped but services still start.
                VvicApplication app = (VvicApplication) BaseApplication.instance;
                if (app != null) {
                    app.initSdks(app.getProcessName(app));
                }
                initServices();
            }
        });
    }

    private void initServices() {
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        if (app != null) {
            app.onLaunch();
        }
        checkPatch();
        PushAgent.getInstance(this).onAppStart();
        FirstOrderGuideManager.getInstance().fetchGuideEntities();
        AppConfigLoader.getInstance().fetchConfig();
        SnackBarPrefs.clearStaleEntries();
        // The analytics login uses the user id only when an account token exists.
        if (AccountManager.getInstance().hasToken()) {
            SensorsDataAPI.sharedInstance().login(String.valueOf(AccountManager.getInstance().getUserId()));
        }
        // Navigation comes last, after every fetch above has been started.
        handleFirstLaunch();
    }

    /**
     * 根据引导标记加载开屏广告或上报安装，然后进入主页
     */
    private void handleFirstLaunch() {
        // A stored intro flag loads a launch ad. A missing flag reports the install instead. Both
        // paths then navigate.
        if (introduceShown) {
            LaunchAdManager.getInstance().fetchAd();
        } else {
            trackInstall();
        }
        navigateHome();
    }

    private void trackInstall() {
        try {
            // Sends an install event with channel "VVIC" and records the channel. Any failure is
            // printed and swallowed, so navigation still follows.
            JSONObject object = new JSONObject();
            object.put("DownloadChannel", "VVIC");
            SensorsDataAPI.sharedInstance().trackAppInstall(object);
            AnalyticsTracker.setChannel(AnalyticsConfig.getChannel(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPatch() {
        // Patch queries run only in non-debug builds with a network connection, and at most once
        // per 300000 ms (five minutes). If the stored time is 1,000,000, the query is skipped at
        // 1,200,000 (gap 200,000) and runs at 1,300,000. The new time is stored before the query
        // starts.
        if (!AppConfig.DEBUG && NetworkUtils.isConnected(this)) {
            String lastNonPrimaryTime = SharedPrefs.getString("com.draletia.vvic.sophix.query.patch.time.flag");
            long current = System.currentTimeMillis();
            if (TextUtils.isEmpty(lastNonPrimaryTime) || (current - Long.parseLong(lastNonPrimaryTime)) >= 300000L) {
                SharedPrefs.putString("com.draletia.vvic.sophix.query.patch.time.flag", String.valueOf(current));
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        }
    }

    private void navigateHome() {
        if (Language.CHINESE.code.equals(LanguageManager.getLanguageCode())) {
            // The ad screen opens only for Chinese users who have seen the intro and whose launch
            // ad is valid. Every other language goes to the global main screen.
            Class<?> targetClass = introduceShown && LaunchAdManager.getInstance().hasValidAd() ? LaunchAdvertiseActivity.class : MainActivity.class;
            Intent intent = new Intent(WelcomeActivity.this, targetClass);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WelcomeActivity.this, GlobalMainActivity.class);
            startActivity(intent);
        }
        // Finishing removes this screen from the back stack, so back never returns to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending jump message so navigateHome cannot run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Sends the "activeapp" event each time this screen is destroyed.
        SensorsDataAPI.sharedInstance().track("activeapp");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored. A matching one runs handleFirstLaunch again, which
        // navigates again.
        if (requestCode == permissionRequestCode) {
            handleFirstLaunch();
        }
    }
}
