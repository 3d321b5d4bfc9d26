package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.business.AppConfigLoader;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.fragment.PhysicalHomeFragment;
import com.draletia.vvic.manager.AwakeScreenAdManager;
import com.draletia.vvic.service.DownLoadFileService;
import com.draletia.vvic.service.LaunchAdManager;
import com.draletia.vvic.service.UmengPushMessageService;
import com.draletia.vvic.utils.premissionutil.PermissionActivity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import com.draletia.vvic.webview.WebViewBridge;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.common.minerix.EventStore;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.user.business.LoginCompleter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import app.prefs.SharedPrefs;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import service.api.ActivityJumpService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app shell: the launch and wake-up ads, the main tab bar, the city market pick, the update
 * check with its storage permission, push notifications, the jump-model dispatch, the in-app web page with its JS
 * bridge and the Flutter host, and the cart's first-order coupon after login, each opened as the program
 * opens it and checked on what the local API server's data makes it do.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest extends ScreenTestBase {

    /** A first start's agreement dialog reads its title, the terms, then 同意 and 不同意 at its foot. */
    @Test
    public void firstStartAgreementShowsItsTitleAboveTheTermsAndTheButtons() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleMain();
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] ids = {R.id.tv_title, R.id.tv_protocol, R.id.btn_agreement, R.id.tv_cancel};
        for (int i = 1; i < ids.length; i++) {
            assertTrue(topInWindow(dialog.findViewById(ids[i - 1])) < topInWindow(dialog.findViewById(ids[i])));
        }
    }

    /** A start fetches the server's launch ad; the next start shows it, and a tap opens the ad's product. */
    @Test
    public void launchShowsTheServersAdAndATapOpensItsTarget() throws Exception {
        SharedPrefs.putBoolean("com.draletia.vvic.service.agreement.meizu.flag", true);
        SharedPrefs.putBoolean("com.draletia.vvic.introduce.flag.1.3.0", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> LaunchAdManager.getInstance().hasValidAd());

        shadowOf(app).clearNextStartedActivities();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LaunchAdvertiseActivity ad = started(welcome, LaunchAdvertiseActivity.class);
        await(() -> ((TextView) ad.findViewById(R.id.tv_second)).getText().toString().startsWith("跳过广告"));

        ad.findViewById(R.id.fl_ad_click).performClick();
        awaitShown(started(ad, ProductDetailContainerActivity.class), "法式碎花连衣裙 夏季新款");
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    /** The launch ad's countdown stands in its skip button, over the ad: a tap on it leaves the ad. */
    @Test
    public void launchAdCountdownIsItsSkipButton() throws Exception {
        LaunchAdManager.getInstance().fetchAd();
        await(() -> LaunchAdManager.getInstance().hasValidAd());
        LaunchAdvertiseActivity ad = Robolectric.buildActivity(LaunchAdvertiseActivity.class).setup().get();
        TextView second = ad.findViewById(R.id.tv_second);
        await(() -> second.getText().toString().startsWith("跳过广告"));
        shownTexts(ad);
        assertTrue(topInWindow(second) < topInWindow(ad.findViewById(R.id.iv_adver)) + ad.findViewById(R.id.iv_adver).getHeight() / 2);
        com.draletia.vvic.AppStart.tap(ad.getWindow().getDecorView(), second.getText().toString().trim());
        assertTrue(ad.isFinishing());
    }

    /** The home left for longer than the wake-up interval: coming back shows the server's wake-up ad. */
    @Test
    public void returnToTheForegroundShowsTheServersWakeUpAd() throws Exception {
        // screens of earlier tests are never stopped: as the manager counts, none is visible before the home
        Field showing = AwakeScreenAdManager.class.getDeclaredField("showingCount");
        showing.setAccessible(true);
        showing.setInt(AwakeScreenAdManager.getInstance(), 0);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // to the background: the home fetches the wake-up ad
        home.pause().stop();
        await(() -> AwakeScreenAdManager.getInstance().hasAdToday());
        // back after longer than the interval
        int minutes = SharedPrefs.getInt2(AppConfigLoader.awakeScreenAdIntervalKey, 8) + 1;
        SharedPrefs.putLong2("save_show_ad_time_key", System.currentTimeMillis() - minutes * 60_000L);
        shadowOf(app).clearNextStartedActivities();
        home.start();

        AwakeScreenADActivity ad = started(app, AwakeScreenADActivity.class);
        awaitShown(ad, "跳过3");
        // the countdown stands over the top of the ad, which fills the page above the logo
        android.view.View picture = ad.findViewById(R.id.iv_ad_ver);
        assertTrue(topInWindow(ad.findViewById(R.id.tv_second)) < topInWindow(picture) + picture.getHeight() / 2);
        ad.findViewById(R.id.iv_ad_ver).performClick();
        awaitShown(started(ad, StallHomeNewActivity.class), "潮男工坊");
    }

    /** The ad screen's view reaches Umeng, and its exposure and skip reach Sensors with the server's ad data. */
    @Test
    public void adScreenRecordsItsViewExposureAndSkip() throws Exception {
        LaunchAdManager.getInstance().fetchAd();
        await(() -> LaunchAdManager.getInstance().hasValidAd());
        int before = SensorsDataAPI.sharedInstance().getEvents().size();
        LaunchAdvertiseActivity ad = Robolectric.buildActivity(LaunchAdvertiseActivity.class).setup().get();
        assertEquals(LaunchAdvertiseActivity.class.getName(), MobclickAgent.getResumedPage());

        ad.findViewById(R.id.ll_skip).performClick();
        List<SensorsDataAPI.Event> events = SensorsDataAPI.sharedInstance().getEvents();
        Map<String, String> adIds = new HashMap<>();
        for (SensorsDataAPI.Event event : events.subList(before, events.size())) {
            adIds.put(event.name, event.properties.optString("ad_id"));
        }
        assertEquals("ad-launch-101", adIds.get("AdPitExposure"));
        assertEquals("ad-launch-101", adIds.get("AdPitClose"));
    }

    /** The live-goods page reports the categories it shows as exposures to the in-house tracker. */
    @Test
    public void liveGoodsCategoriesReachTheTrackerAsExposures() throws Exception {
        Field threshold = Minerix.class.getDeclaredField("flushThreshold");
        threshold.setAccessible(true);
        int sendAt = threshold.getInt(null);
        // the store the tracker took at its first start (the Application of an earlier test)
        Field recorder = Minerix.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        Object queue = recorder.get(Minerix.getInstance());
        Field store = queue.getClass().getDeclaredField("store");
        store.setAccessible(true);
        EventStore events = (EventStore) store.get(queue);
        // held so that no send empties the store before it is read
        synchronized (Minerix.getInstance()) {
            threshold.setInt(null, Integer.MAX_VALUE);
            try {
                events.removeEvents(events.getEvents());
                ARouter.getInstance().build("/app/LiveResourceActivity").navigation(app);
                awaitShown(started(app, LiveResourceActivity.class), "全部");
                String recorded = Arrays.toString(events.getEventStrings());
                assertTrue(recorded, recorded.contains("exposure:zbhy_home") && recorded.contains("e_category"));
            } finally {
                threshold.setInt(null, sendAt);
            }
        }
    }

    /** On a first start the home picks the first city and shows the guide; its last page's button leads home. */
    @Test
    public void firstCityPickShowsTheGuideWhoseButtonLeadsHome() throws Exception {
        SharedPrefs.putBoolean("com.draletia.vvic.introduce.flag.1.3.0", false);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        IntroduceActivity guide = started(app, IntroduceActivity.class);
        assertEquals("1", MarketSettings.getMarketId());
        assertEquals(MainActivity.class, com.draletia.vvic.AppStart.passGuide(guide).getClass());
    }

    /** The guide's last page shows its 立即体验 button within the window, under its picture. */
    @Test
    public void guideShowsItsStartButtonOnItsLastPage() throws Exception {
        SharedPrefs.putBoolean("com.draletia.vvic.introduce.flag.1.3.0", false);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        IntroduceActivity guide = started(app, IntroduceActivity.class);
        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.vp_introduce)).setCurrentItem(2);
        idleMain();
        shownTexts(guide);
        android.view.View start = ShopCentreTest.shownView(guide.getWindow().getDecorView(), R.id.tv_start);
        assertTrue(start.getHeight() > 0 && topInWindow(start) + start.getHeight() <= guide.getWindow().getDecorView().getHeight());
    }

    /** The tab bar's 新品 tab opens the new-products page with its tabs. */
    @Test
    public void newTabOpensTheNewProductsPage() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        awaitShown(main, "关注上新");
    }

    /** A guest's 进货车 tab tells to log in, over the guest's empty cart (no load failure). */
    @Test
    public void guestCartTabTellsToLogIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "进货车");
        awaitShown(main, "登录后查看进货车中的商品");
        awaitAnswers();
        idleMain();
        assertFalse(shownTexts(main).contains("加载失败"));
    }

    /** The 进货车 tab's 猜你喜欢 shows its products on screen, best sellers first, within the list. */
    @Test
    public void cartTabShowsTheRecommendedProducts() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "进货车");
        awaitShown(main, "纯棉宽松短袖T恤女");
        android.view.View list = ShopCentreTest.shownView(main.getWindow().getDecorView(), R.id.rv_pull_refresh);
        android.view.View card = ShopCentreTest.shownView(list, R.id.product_base_view);
        assertTrue(topInWindow(card) < topInWindow(list) + list.getHeight());
        awaitAnswers();
    }

    /**
     * The home's city button lists the server's city markets; the one tapped becomes the home's market. A
     * local-wholesale one (杭州, type 1) turns the home tab into the local-wholesale home, whose city button leads back
     * to a wholesale one (广州, type 0) and its home.
     */
    @Test
    public void siteSelectSwitchesTheHomeToTheCityTapped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitShown(main, "广州");
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "广州");
        tapCity(started(app, SiteSelectActivity.class), 1);
        await(() -> "hz".equals(MarketSettings.getMarketCode()));
        assertEquals("2", MarketSettings.getMarketId());
        await(() -> homeTab(main) instanceof PhysicalHomeFragment && homeTab(main).isVisible());

        homeTab(main).getView().findViewById(R.id.ll_city).performClick();
        tapCity(started(app, SiteSelectActivity.class), 0);
        await(() -> homeTab(main) instanceof HomeFragment2 && homeTab(main).isVisible());
        awaitShown(main, "广州");
    }

    /** Taps the city market's tile in the site list: each is a tile of its picture (广州, 杭州, 深圳). */
    private static void tapCity(SiteSelectActivity sites, int position) throws InterruptedException {
        RecyclerView tiles = sites.findViewById(R.id.recyclerview);
        await(() -> tiles.getAdapter().getItemCount() == 3);
        shownTexts(sites);
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img).performClick();
    }

    /** The fragment MainActivity holds under the home tab's tag. */
    private static androidx.fragment.app.Fragment homeTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_HOME));
    }

    /** The site list's title bar, with its close button, stands at the top, above the city tiles. */
    @Test
    public void siteSelectShowsItsTitleBarAtTheTop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.openSiteSelect();
        SiteSelectActivity sites = started(app, SiteSelectActivity.class);
        RecyclerView tiles = sites.findViewById(R.id.recyclerview);
        await(() -> tiles.getAdapter().getItemCount() == 3);
        shownTexts(sites);
        assertTrue(topInWindow(sites.findViewById(R.id.rl_title_bar)) < topInWindow(tiles) && sites.findViewById(R.id.iv_exit).isShown());
    }

    /**
     * The home's update check finds the server's newer version; "update" asks for storage through
     * the permission screen and, once granted, downloads the server's package and hands it to the system's installer.
     */
    @Test
    public void updateCheckOffersTheNewerVersionAndDownloadsItOnceStorageIsGranted() throws Exception {
        SharedPrefs.putString2(UPDATE_PUT_OFF, "");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // the news comes first, its two answers side by side under it
        android.view.View window = dialog.getWindow().getDecorView();
        android.util.DisplayMetrics display = app.getResources().getDisplayMetrics();
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(display.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(display.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, display.widthPixels, display.heightPixels);
        int update = topInWindow(dialog.findViewById(R.id.tv_update));
        assertTrue(topInWindow(dialog.findViewById(R.id.tv_content)) < update && topInWindow(dialog.findViewById(R.id.tv_close)) == update);

        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.tv_update).performClick();
        PermissionActivity permission = started(main, PermissionActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked, granted);

        Intent download = shadowOf(app).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownLoadFileService.class.getName(), download.getComponent().getClassName());
        assertEquals(url + "download/app.apk", download.getStringExtra("mDownLoadUrlIntentKey"));

        android.content.ComponentName installer = new android.content.ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        android.content.IntentFilter packages = new android.content.IntentFilter(Intent.ACTION_VIEW);
        packages.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addDataScheme("content");
        packages.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, packages);
        Robolectric.buildService(DownLoadFileService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (java.util.zip.ZipInputStream apk = new java.util.zip.ZipInputStream(app.getContentResolver().openInputStream(install[0].getData()))) {
            assertNotNull(apk.getNextEntry());
        }
    }

    /** Settings' 检查更新 offers the server's newer version, as the home's start check does. */
    @Test
    public void settingsUpdateCheckOffersTheServersNewerVersion() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        com.draletia.vvic.AppStart.tap(settings.getWindow().getDecorView(), "检查更新");
        Dialog offer = OrderTestSupport.dialogWith(R.id.tv_update);
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * The app runs as the version UpdateManager names (5.65.0): with that the server's newest, neither the home's
     * start check nor Settings' 检查更新 offers an update.
     */
    @Test
    public void noUpdateIsOfferedWhenTheServersNewestIsTheAppsOwnVersion() throws Exception {
        com.google.gson.JsonObject version = apiserver.ApiServer.app().store.data.getAsJsonObject("version");
        String newest = version.get("version").getAsString();
        version.addProperty("version", "5.65.0");
        try {
            SharedPrefs.putString2(UPDATE_PUT_OFF, "");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            Field answer = MainActivity.class.getDeclaredField("updateEntity");
            answer.setAccessible(true);
            await(() -> {
                try {
                    return answer.get(main) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing() && shown.findViewById(R.id.tv_update) != null);

            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            com.draletia.vvic.AppStart.tap(settings.getWindow().getDecorView(), "检查更新");
            await(() -> "当前已是最新版本".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            version.addProperty("version", newest);
        }
    }

    /** 忽略 on the home's update offer closes it, and the home opened again within two days doesn't offer it again. */
    @Test
    public void ignoredUpdateIsNotOfferedAgainOnTheNextStart() throws Exception {
        SharedPrefs.putString2(UPDATE_PUT_OFF, "");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        com.draletia.vvic.AppStart.tap(offer.getWindow().getDecorView(), "忽略");
        assertTrue(!offer.isShowing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // the server's version answer has reached the home
        Field answer = MainActivity.class.getDeclaredField("updateEntity");
        answer.setAccessible(true);
        await(() -> {
            try {
                return answer.get(again) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(ShadowDialog.getLatestDialog() == offer && !offer.isShowing());
    }

    /** A permission refused for good: the permission screen offers the app's settings, the caller's work waits. */
    @Test
    public void refusedPermissionOffersTheSettingsInsteadOfTheCallersWork() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ran = new boolean[1];
        PermissionHelper.requestStoragePermissions(caller, () -> ran[0] = true);
        PermissionActivity permission = started(caller, PermissionActivity.class);
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked, denied);

        com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去打开");
        Intent settings = shadowOf(permission).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(permission.isFinishing());
        assertTrue(!ran[0]);
    }

    /** A push message shows its notification; tapping it opens the home and the product it names. */
    @Test
    public void pushNotificationTapOpensTheProductItNames() throws Exception {
        JSONObject body = new JSONObject().put("title", "上新提醒").put("text", "你关注的档口上新了")
                .put("after_open", "custom").put("custom", "{\"page\":\"vvic_item_details\",\"item_id\":\"1004\"}");
        Intent message = new Intent(app, UmengPushMessageService.class)
                .putExtra("body", new JSONObject().put("display_type", "notification").put("body", body).toString());
        Robolectric.buildService(UmengPushMessageService.class, message).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("上新提醒", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        shown.get(0).contentIntent.send();
        awaitShown(started(app, ProductDetailContainerActivity.class), "男士重磅纯色T恤");
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A push tapped through the vendor channel opens the home and the product it names, once. */
    @Test
    public void vendorPushTapOpensItsProductOnce() throws Exception {
        JSONObject message = new JSONObject().put("body", new JSONObject().put("after_open", "go_custom"))
                .put("extra", new JSONObject().put("page", "vvic_item_details").put("item_id", "1004"));
        SystemPushActivity push = Robolectric.buildActivity(SystemPushActivity.class,
                new Intent(app, SystemPushActivity.class).putExtra("body", message.toString())).setup().get();
        List<String> opened = new java.util.ArrayList<>();
        Intent home = null;
        for (Intent next; (next = shadowOf(push).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getShortClassName());
            if (next.getComponent().getClassName().equals(MainActivity.class.getName())) home = next;
        }
        // the home starts as the system would; the product is not opened a second time
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idleMain();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getShortClassName());
        assertEquals(1, Collections.frequency(opened, ".activity.goodsdetail.ProductDetailContainerActivity"));
    }

    /** A banner's jump model, handed to the jump service that ARouter provides, opens the shop it names. */
    @Test
    public void jumpServiceOpensTheShopOfTheJumpModel() throws Exception {
        JumpModel model = new JumpModel();
        model.page = "vvic_shop";
        model.contentValue = "501";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ActivityJumpService.class).jump(home, model);
        awaitShown(started(home, StallHomeNewActivity.class), "云裳服饰");
    }

    /** The web screen loads its link; the page's JS bridge call opens the product it names. */
    @Test
    public void webPageLoadsItsLinkAndItsBridgeOpensAProduct() throws Exception {
        String link = url + "h5/activity/summer";
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", link).withBoolean("mCanShare", true).navigation(app);
        CommonWebViewActivity web = started(app, CommonWebViewActivity.class);
        WebView view = (WebView) findWebView(web.getWindow().getDecorView());
        assertEquals(link, shadowOf(view).getLastLoadedUrl());

        ((WebViewBridge) shadowOf(view).getJavascriptInterface("android")).vvic_app_to_item_details("1003");
        awaitShown(started(web, ProductDetailContainerActivity.class), "通勤条纹衬衫女长袖");
    }

    /** A promotion plan built on the web page: the bridge reads the shop's ad account, enough for the plan's page. */
    /** The web page's title bar, with its title and back button, stands above the page. */
    @Test
    public void webPageShowsItsTitleBarAboveThePage() throws Exception {
        CommonWebViewActivity page = navigated(ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", url + "h5/test").withString("mTitle", "活动"), CommonWebViewActivity.class);
        assertTrue(shownTexts(page).contains("活动"));
        assertTrue(topInWindow(page.findViewById(R.id.tv_center)) < topInWindow(page.findViewById(R.id.fl_container)));
        assertTrue(page.findViewById(R.id.iv_left).getHeight() > 0);
    }

    @Test
    public void webPagePromoteBridgeOpensThePlanOfAShopWithEnoughBalance() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", url + "h5/activity/summer").navigation(app);
        CommonWebViewActivity web = started(app, CommonWebViewActivity.class);
        WebView view = (WebView) findWebView(web.getWindow().getDecorView());
        ((WebViewBridge) shadowOf(view).getJavascriptInterface("android")).vvic_app_promote_build_complete("7");
        Intent[] plan = new Intent[1];
        await(() -> (plan[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DirectTrainActivity.class.getName(), plan[0].getComponent().getClassName());
        assertTrue(plan[0].getStringExtra("mLinkUrl").endsWith("planId=7"));
    }

    /**
     * A Flutter jump model pushes its route on the app's engine; the page's native-info call gets the user and
     * its image compress call the compressed picture.
     */
    @Test
    public void flutterPageGetsItsRouteAndTheLoggedInUser() throws Exception {
        String userId = String.valueOf(logIn("13800000002", "vvic5678").getUser_id());
        JumpModel model = new JumpModel();
        model.page = "vvic_flutter@vvic_about";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ActivityJumpService.class).jump(home, model);
        started(home, VVICFlutterActivity.class);

        DartExecutor dart = FlutterEngineCache.getInstance().get("vvic_flutter_engine_id").getDartExecutor();
        DartExecutor.SentCall push = null;
        for (DartExecutor.SentCall call : dart.getCallsToDart()) {
            if ("vvic_router".equals(call.channel) && "push".equals(call.call.method)) push = call;
        }
        assertNotNull(push);
        assertEquals("vvic_about", ((Map<?, ?>) push.call.arguments).get("routePath"));

        Object[] answer = new Object[1];
        dart.send("vvic_flutter_native_info", new MethodCall("getUserId", Collections.emptyMap()), into(answer));
        assertEquals(userId, answer[0]);

        // the image compress channel: a picture file back as JPEG bytes
        File picture = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer[0] = null;
        dart.send("flutter_image_compress", new MethodCall("compressWithFile",
                Arrays.asList(picture.getPath(), 20, 15, 90, 0, false, 0, false, 0, 1)), into(answer));
        await(() -> answer[0] != null);
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof byte[] && ((byte[]) answer[0]).length > 0);
    }

    /** A method call's answer, or what went wrong, into answer[0]. */
    private static MethodChannel.Result into(Object[] answer) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = errorCode + ": " + errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
            }
        };
    }

    /**
     * The cart offers the server's first-order coupon; once a user who holds it logs in, the cart shows its
     * days left, and a tap opens the coupon pop-up on its received page.
     */
    @Test
    public void cartCouponFollowsTheLoginAndOpensTheCouponPopUp() throws Exception {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/app/ShopCartActivity").navigation();
        ShopCartActivity cart = started(app, ShopCartActivity.class);
        awaitShown(cart, "领取权益");

        new LoginCompleter(app).completeLogin(logIn("13800000001", "vvic1234"));
        // the days left, then "后过期"
        awaitShown(cart, "30天");
        List<String> shown = shownTexts(cart);
        assertEquals("后过期", shown.get(shown.indexOf("30天") + 1));
        cart.findViewById(R.id.foce_coupon_entrance).performClick();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(popUp.getWindow().getDecorView()).contains("我知道了"));
    }

    private static android.view.View findWebView(android.view.View view) {
        if (view instanceof WebView) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
