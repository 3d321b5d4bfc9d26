package com.draletia.vvic.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the order and after-sales tests share: the app started as the launcher does with the buyer signed in,
 * orders placed through the server's checkout endpoints, screens opened as their callers open them, and the texts
 * a screen shows once the server's data has come.
 */
public abstract class OrderTestSupport extends ScreenTestBase {

    String token;

    /** After the base class's start: frames held (the screens' animations would run forever) and the buyer signed in. */
    @Before
    public void signInAsABuyer() throws Exception {
        ShadowChoreographer.setPaused(true);
        token = logIn("13800000001", "vvic1234").getToken();
    }

    /** A JSON request of the buyer's session; the answer's data. */
    JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(url + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

    /** Buys the item's first SKU now and submits the order, as the product page and the order screen do; moved on to status. */
    JsonObject placeOrder(String itemId, int amount, int status) throws Exception {
        JsonObject cart = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(url + "cart/batchBuyNow")
                .header("token", token).post(RequestBody.create("{\"itemId\":\"" + itemId
                        + "\",\"skuInfoList\":[{\"colorId\":\"100\",\"sizeId\":\"200\",\"amount\":" + amount + "}]}",
                        MediaType.get("application/json"))).build()).execute().body().string()).getAsJsonObject();
        String orderId = post("v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.getAsJsonObject("data").get("cart_id")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"province\":\"广东省\",\"city\":\"广州市\","
                + "\"area\":\"越秀区\",\"address\":\"人民南路1号\"}").getAsJsonArray("orderIds").get(0).getAsString();
        if (status != 0) ApiServer.app().store.setOrderStatus(orderId, status);
        return post("v1/order/detail?orderId=" + orderId, "{}");
    }

    /** The shop of the order's goods (the second user's shop) ships it with that express, as the shop's order screen does. */
    void ship(String orderId, String expressName, String expressNo) throws Exception {
        Request login = new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", "13800000002").add("password", "vvic5678").build()).build();
        String shopToken = JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string()).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        new OkHttpClient().newCall(new Request.Builder().url(url + "api/shop/ds/order/ship").header("token", shopToken)
                .post(RequestBody.create("{\"orderId\":\"" + orderId + "\",\"expressData\":{\"expressName\":\"" + expressName
                        + "\",\"expressNo\":\"" + expressNo + "\"}}", MediaType.get("application/json"))).build()).execute().close();
    }

    /** Follows the route as the app's callers do and starts the screen it leads to. */
    Activity open(Postcard route) throws Exception {
        route.navigation(app);
        return startNext(app);
    }

    /** Starts the screen the activity (or the app) has just asked for. */
    Activity startNext(android.content.Context from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 3000 && intent == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity() : shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen started", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the server's answers run until the condition holds (or half a minute passes). */
    static boolean waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /** The shown dialog that holds the view. */
    static android.app.Dialog dialogWith(int viewId) throws InterruptedException {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        });
        assertNotNull("no dialog with the view", found[0]);
        return found[0];
    }

    /** The texts the screen shows, laid out on a tall window, once one of them contains the text (else the last seen). */
    static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 3000 && !String.join("|", texts).contains(text); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            layOutLists(root);
            texts.clear();
            collect(root, texts);
        }
        return texts;
    }

    static boolean shows(Activity screen, String text) throws InterruptedException {
        return String.join("|", waitFor(screen, text)).contains(text);
    }

    /** Lists that the test window leaves too little room for (their pull-to-refresh frames keep the window's height) get one of their own. */
    private static void layOutLists(View view) {
        if (view instanceof RecyclerView && (view.getHeight() == 0 || view.canScrollVertically(1)) && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 10000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts of the list row (a RecyclerView's item) that shows the text, joined by "|". */
    static String rowOf(Activity screen, String text) throws InterruptedException {
        waitFor(screen, text);
        String row = rowIn(screen.getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no row with " + text + " in " + waitFor(screen, text));
        return row;
    }

    private static String rowIn(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                String inner = rowIn(child, text);
                if (inner != null) return inner;
                List<String> texts = new ArrayList<>();
                collect(child, texts);
                if (String.join("|", texts).contains(text)) return String.join("|", texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view that holds exactly the text. */
    static View viewWithText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** A return of the order's first goods line, one piece, as the return form files it; its refundId. */
    String fileReturn(JsonObject order) throws Exception {
        String detailId = order.getAsJsonArray("itemList").get(0).getAsJsonObject().get("orderDetailsId").getAsString();
        return post("v1/user/order_refund_add?orderId=" + order.get("orderId").getAsString()
                + "&orderRefundDetails=" + java.net.URLEncoder.encode("[{\"orderDetailsId\":\"" + detailId
                + "\",\"returnNum\":1,\"returnReasonId\":\"2\",\"returnReason\":\"尺码不合适\"}]", "UTF-8"), "{}").get("refundId").getAsString();
    }
}
