package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.VvicApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;

import apiserver.ApiServer;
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

/**
 * The shop owner's goods, shop-send fee, stock, label-scan, proxy-order and bill-record screens (jobs 86, 90, 92-94,
 * 102), opened by their routes or start methods as the app's callers do, against the API stand-in's data (shop owner
 * 13800000002 of shop 501 云裳服饰 with products 1001-1003, buyer 13800000001 小王).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopStockJobsTest {

    private Activity host;

    @Before
    public void logInAsAShopOwner() throws Exception {
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        ShopServiceJobsTest.logIn(app, "13800000002", "vvic5678");
        // ARouter keeps the Application of its first init; each test has its own.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logOut() {
        AccountManager.getInstance().clear();
    }

    // ---- 86. shop product management: the on-sale list ----

    @Test
    public void goodsInfoListsTheShopsProductsOnSale() throws Exception {
        Activity goods = ShopServiceJobsTest.open(ARouter.getInstance().build("/shop/shopGoodsInfoActivity"),
                com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoNewActivity.class);
        assertTrue(ShopCentreJobsTest.waitForTextContaining(goods, "T1002"));
        assertTrue(ShopCentreJobsTest.waitForTextContaining(goods, "C1003"));
    }

    // ---- 90. shop-send fee change: the fees of the paid order ----

    @Test
    public void changeFeeShowsThePaidOrdersFees() throws Exception {
        String orderId = placePaidOrder("1002", 2);

        Activity fee = ShopServiceJobsTest.open(ARouter.getInstance().build("/app/ShopSendChangeFeeActivity").withString("orderId", orderId),
                com.draletia.vvic.activity.shopsend.ShopSendChangeFeeActivity.class);
        // two T1002 at 25.00 and the data set's express fee
        assertTrue(ShopCentreJobsTest.waitForTextContaining(fee, "T1002"));
        assertTrue(ShopCentreJobsTest.waitForTextContaining(fee, "50.00"));
    }

    // ---- 92. stock management: the today tab lists what the paid orders need ----

    @Test
    public void stockManagementTodayTabListsThePaidOrdersProduct() throws Exception {
        placePaidOrder("1001", 1);

        Activity stock = ShopServiceJobsTest.open(ARouter.getInstance().build("/app/StockManagementActivity"), StockManagementActivity.class);
        String today = stock.getString(R.string.stock_management_tab_today);
        ShopServiceJobsTest.waitFor(stock, today);
        tap(stock, today);
        assertTrue(ShopCentreJobsTest.waitForTextContaining(stock, "Q1001"));
    }

    // ---- 93. scanning stocked goods: a printed label is taken into the package ----

    @Test
    public void scanningAPrintedLabelTakesItIn() throws Exception {
        JsonObject printed = json("shopc/stock/order/submit", "{\"skuList\":[{\"skuId\":\"100110\",\"num\":2}]}");
        String label = printed.getAsJsonObject("data").get("printKey").getAsString() + "-1";

        Activity scan = ShopServiceJobsTest.open(ARouter.getInstance().build("/app/StockToScanActivity").withInt("toBeScannedTotalCount", 2),
                StockToScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult(label);
        assertTrue(ShopCentreJobsTest.waitForText(scan, "成功"));
        assertTrue(ShopCentreJobsTest.waitForText(scan, label));
        assertTrue(ShopCentreJobsTest.waitForText(scan, "1"));
    }

    // ---- 94. proxy ordering: the order placed for a customer is listed with the customer ----

    @Test
    public void proxyOrdersListTheOrderPlacedForTheCustomer() throws Exception {
        JsonObject placed = json("shop/order/proxy/submit", "{\"userId\":\"10001\",\"itemNumData\":[{\"itemNum\":\"3\",\"itemData\":"
                + "{\"itemId\":\"1003\",\"skuId\":\"100301\"}}],\"consigneeAddress\":{\"name\":\"王小明\",\"mobile\":\"13800000001\","
                + "\"address\":\"人民南路1号\"}}");
        String orderNo = placed.getAsJsonObject("data").get("orderNo").getAsString();

        Activity orders = ShopServiceJobsTest.open(ARouter.getInstance().build("/app/ShopProxyOrderActivity"), ShopProxyOrderActivity.class);
        assertTrue(ShopCentreJobsTest.waitForTextContaining(orders, orderNo));
        assertTrue(ShopCentreJobsTest.waitForTextContaining(orders, "小王"));
    }

    // ---- 102. SAAS bill records: a bill made out to a customer is listed ----

    @Test
    public void billRecordsListTheBillMadeOut() throws Exception {
        String line = "{\"orderDetailList\":[{\"shopId\":\"501\",\"artNo\":\"T1002\",\"color\":\"白色\",\"size\":\"M\",\"skuNum\":2,"
                + "\"changePrice\":\"22.5\",\"skuLevelPrice\":\"25.00\",\"type\":0,\"orderType\":1,\"skuId\":\"100200\",\"isTemp\":0,"
                + "\"title\":\"T恤\",\"indexImgUrl\":\"\",\"itemId\":\"1002\",\"vcid\":\"111\"}]}";
        send(new Request.Builder().url(ShopServiceJobsTest.url + "v2/trade/order/add").header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("customerId", "2002").add("customerName", "陈记档口").add("operatorId", "10002")
                        .add("operatorName", "李姐").add("customerTel", "13900000012").add("originPrice", "50.00").add("changePrice", "45.00")
                        .add("totalNum", "2").add("getNum", "2").add("returnNum", "0").add("shopId", "501").add("data", line).build()).build());

        SAASBillRecordActivity.start(host, "501");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(SAASBillRecordActivity.class, intent).setup().get();
        assertTrue(ShopCentreJobsTest.waitForTextContaining(records, "陈记档口"));
    }

    /** A buyer's order of the item's first SKU (buy-now and submit, as the product page and order screen do), then paid. */
    private static String placePaidOrder(String itemId, int amount) throws Exception {
        JsonObject login = send(new Request.Builder().url(ShopServiceJobsTest.url + "v1/user/login")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "vvic1234").build()).build());
        String buyer = login.getAsJsonObject("data").get("token").getAsString();
        JsonObject cart = json(buyer, "cart/batchBuyNow", "{\"itemId\":\"" + itemId
                + "\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"200\",\"amount\":" + amount + "}]}");
        JsonObject order = json(buyer, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.get("data")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}");
        String orderId = order.getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 5);
        return orderId;
    }

    /** A JSON request of the signed-in shop owner, as the shop-centre screens send it. */
    static JsonObject json(String path, String json) throws Exception {
        return json(AccountManager.getInstance().getToken(), path, json);
    }

    private static JsonObject json(String token, String path, String json) throws Exception {
        return send(new Request.Builder().url(ShopServiceJobsTest.url + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build());
    }

    private static JsonObject send(Request request) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Taps the shown view with this text as a user does. */
    static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " not shown", view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
