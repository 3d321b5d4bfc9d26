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

import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.base.VvicApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;

import apiserver.ApiServer;
import locale.LanguageManager;
import locale2.Language;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop owner's screens and the upload tools (jobs 77-94), opened by their routes as the app's callers do,
 * against the API stand-in's data (stubs/apiserver/data.json: buyer 13800000001 小王, shop owner 13800000002 李姐
 * of shop 501 云裳服饰 with products 1001-1003).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCentreJobsTest {

    private VvicApplication app;
    private String url;

    @Before
    public void startTheAppAsTheLauncherDoes() throws Exception {
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        ScreenMetrics.deviceId = "robolectric-device";
        ScreenMetrics.appVersion = "1.0";
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @After
    public void logOut() {
        AccountManager.getInstance().clear();
    }

    /** Job 78: the download screen offers the product's two main images and its two colour pictures. */
    @Test
    public void downloadImagesOffersTheProductsImages() throws Exception {
        login("13800000001", "vvic1234");

        Activity screen = open(ARouter.getInstance().build("/app/ProductDownloadImgActivity").withString("mId", "1001"));
        RecyclerView grid = screen.findViewById(com.draletia.vvic.R.id.rv_image);
        for (int i = 0; i < 300 && grid.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    /** Job 87: the daily report shows the server's core figures of the shop. */
    @Test
    public void shopDailyShowsTheShopsCoreFigures() throws Exception {
        login("13800000002", "vvic5678");

        Activity screen = open("/shop/shopDailyActivity");
        assertTrue(waitForText(screen, "下单件数"));
    }

    /** Job 88: a buyer the shop adds as its customer is in the shop's customer list, under the remark the shop gave. */
    @Test
    public void shopClientsListsTheAddedCustomer() throws Exception {
        // a buyer of its own, signed up by SMS code, whom no other test's orders have made a customer of the shop
        String customer = "139" + String.format("%08d", new java.util.Random().nextInt(100000000));
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url + "v1/user/sms-code")
                .post(new FormBody.Builder().add("mobile", customer).build()).build()).execute().close();
        client.newCall(new Request.Builder().url(url + "v1/user/sms-login").post(new FormBody.Builder().add("mobile", customer)
                .add("sms_code", ApiServer.app().store.lastSmsCode(customer)).build()).build()).execute().close();
        String token = login("13800000002", "vvic5678");
        json(token, "shopc/customer/add", "{\"mobile\":\"" + customer + "\",\"userRemarkName\":\"老客户\"}");

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        assertTrue(waitForText(screen, "老客户"));
    }

    /** Job 89: a paid order of the shop's product is in the shop-send orders. */
    @Test
    public void shopSendListsThePaidOrder() throws Exception {
        String buyer = login("13800000001", "vvic1234");
        String orderId = placeOrder(buyer, "1002", 2);
        ApiServer.app().store.setOrderStatus(orderId, 5);
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ShopShopSendActivity");
        assertTrue(waitForTextContaining(screen, "纯棉宽松短袖T恤女"));
    }

    /** Job 91: the shop-send settings screen lists the shop's settings. */
    @Test
    public void shopSendSettingsListsTheShopsSettings() throws Exception {
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ShopSendSettingActivity");
        assertTrue(waitForText(screen, "自动确认库存"));
    }

    /** Job 92: a paid order's product waits for the shop to confirm its stock. */
    @Test
    public void confirmStockListsThePaidOrdersProduct() throws Exception {
        String buyer = login("13800000001", "vvic1234");
        String orderId = placeOrder(buyer, "1001", 1);
        ApiServer.app().store.setOrderStatus(orderId, 5);
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ConfirmStockListActivity");
        assertTrue(waitForTextContaining(screen, "Q1001"));
    }

    /** Signs in through the login form's endpoint and holds the session as the sign-in screen does. */
    private String login(String user, String password) throws Exception {
        AccountManager.getInstance().clear();
        Request request = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", user).add("password", password).build()).build();
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        Account account = new Gson().fromJson(answer.get("data"), Account.class);
        AccountManager.getInstance().updateFromAccount(account);
        ScreenMetrics.userId = String.valueOf(account.getUser_id());
        return account.getToken();
    }

    private JsonObject json(String token, String path, String json) throws Exception {
        return send(new Request.Builder().url(url + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build());
    }

    private static JsonObject send(Request request) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Buy-now of the item's first SKU and the order submitted from it, as the product page and the order screen do. */
    private String placeOrder(String token, String itemId, int amount) throws Exception {
        JsonObject cart = json(token, "cart/batchBuyNow", "{\"itemId\":\"" + itemId
                + "\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"200\",\"amount\":" + amount + "}]}");
        JsonObject order = json(token, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("data")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}");
        return order.getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsString();
    }

    /** Follows the route as the app's callers do and starts the screen it leads to. */
    private Activity open(String path) throws Exception {
        return open(ARouter.getInstance().build(path));
    }

    private Activity open(Postcard route) throws Exception {
        route.navigation(app);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static boolean waitForText(Activity screen, String text) throws InterruptedException {
        return waitFor(screen, text, false);
    }

    static boolean waitForTextContaining(Activity screen, String text) throws InterruptedException {
        return waitFor(screen, text, true);
    }

    /** Idles the main looper until a shown view of the screen has (or contains) this text. */
    private static boolean waitFor(Activity screen, String text, boolean part) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            layOutEmptyLists(root);
            for (String shown : shownTexts(root)) if (part ? shown.contains(text) : shown.equals(text)) return true;
        }
        System.out.println("shown: " + shownTexts(screen.getWindow().getDecorView()));
        return false;
    }

    /** Lays out the lists that the pull-to-refresh frames leave without rows in Robolectric's layout pass, as SupplierListActivityTest does. */
    private static void layOutEmptyLists(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() == 0) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 10000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutEmptyLists(((ViewGroup) view).getChildAt(i));
        }
    }

    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
