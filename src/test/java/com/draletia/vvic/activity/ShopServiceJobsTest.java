package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.constants.ScreenMetrics;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;

import apiserver.ApiServer;
import locale.LanguageManager;
import locale2.Language;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shop owner's service screens (after-sales, returns, VIP, strength, ads, ad hosting) show the server's data. */
@RunWith(RobolectricTestRunner.class)
public class ShopServiceJobsTest {

    static String url;

    @Before
    public void logInAsAShopOwner() throws Exception {
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        logIn(app, "13800000002", "vvic5678");
    }

    /** As the launcher does (market, language, SDKs), then the shop owner signs in through the server. */
    static void logIn(VvicApplication app, String user, String password) throws Exception {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        LanguageManager.applyLanguage(app, Language.CHINESE);
        url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        ScreenMetrics.deviceId = "robolectric-device";
        ScreenMetrics.appVersion = "1.0";
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
        Request request = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", user).add("password", password).build()).build();
        ResponseBody body = new OkHttpClient().newCall(request).execute().body();
        Account[] account = new Account[1];
        new ApiSubscriber<Account>(Account.class) {
            @Override
            public void onSuccess(Account value, List<Account> values) {
                account[0] = value;
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }.onNext(body);
        AccountManager.getInstance().updateFromAccount(account[0]);
        ScreenMetrics.userId = String.valueOf(account[0].getUser_id());
    }

    /** Opens a route as the program does and builds the screen it starts. */
    static <T extends Activity> T open(Postcard route, Class<T> type) {
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        route.navigation(app);
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen shows the given text (its lists laid out), and returns every text shown. */
    static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.clear();
            collect(root, texts);
            for (String t : texts) {
                if (t.contains(text)) return texts;
            }
        }
        assertTrue(text + " not shown in " + texts, false);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // ---- 100. ad-hosting orders ----

    @Test
    public void adHostingListShowsTheShopsOrders() throws Exception {
        Activity list = open(ARouter.getInstance().build("/app/ShopAdHostingActivity"), ShopAdHostingActivity.class);
        List<String> texts = waitFor(list, "通勤条纹衬衫女长袖");
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙 夏季新款"));
    }

    // ---- 97. stall VIP membership: the packages offered to the shop ----

    @Test
    public void buyMemberShowsTheShopsPackages() throws Exception {
        Activity buy = open(ARouter.getInstance().build("/app/BuyMemberActivity"), BuyMemberActivity.class);
        List<String> texts = waitFor(buy, "云裳服饰");
        assertTrue(texts.toString(), texts.toString().contains("12个月"));
    }

    // ---- 98. strength-stall subscription: the shop holding it is offered the renewal ----

    @Test
    public void strengthIntroduceOffersTheRenewal() throws Exception {
        Activity intro = open(ARouter.getInstance().build("/app/StrengthIntroduceActivity"), StrengthIntroduceActivity.class);
        waitFor(intro, intro.getString(R.string.stall_strength_renew));
    }

    // ---- 99. advertising: the shop's ad account ----

    @Test
    public void advertiseAccountShowsTheBalance() throws Exception {
        Activity account = open(ARouter.getInstance().build("/app/AdvertiseAccountActivity"), AdvertiseAccountActivity.class);
        List<String> texts = waitFor(account, "400");
        assertTrue(texts.toString(), texts.toString().contains("2000"));
    }
}
