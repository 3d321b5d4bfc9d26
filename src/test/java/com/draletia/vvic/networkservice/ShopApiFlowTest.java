/*
 * Drives the app's Retrofit interfaces directly, through a server and Retrofit of this class's
 * own, with RxJava3 calls and Gson conversion. login posts the login form with OkHttp and reads
 * the Account. call reads each ResponseBody through ApiSubscriber into a Result. One test reads
 * hot search words. Another checks that the unpaid order list needs a session, then buys one SKU,
 * submits an order from the cart ids and finds it among unpaid orders. A third follows a shop and
 * lists that shop's new products for one day.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.FocusNewEntity;
import com.draletia.vvic.entity.HotSearchEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.OrderListEntity;
import com.draletia.vvic.entity.SubmitOrderBodyEntity;
import com.draletia.vvic.entity.SubmitOrderResultEntity;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The app's Retrofit interfaces against the API stand-in (stubs/apiserver), each answer read by the
 * network core's ApiSubscriber into the app's entity: the search page's hot words, and buy-now → submit
 * order → "unpaid" order list, which needs a session.
 */
public class ShopApiFlowTest {

    /**
     * Static and set up once in startServer, so all tests share one server and its state.
     */
    private static ApiServer server;
    /**
     * Built on the server's URL; the session headers are passed per call, not added by the client.
     */
    private static Retrofit retrofit;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after all tests of the class.
        server.stop();
    }

    @Test
    public void searchPageHotWords() {
        // No session: an empty header map and an empty query.
        HotSearchEntity hot = call(retrofit.create(GetHotSearchService.class).get(new HashMap<>(), new TreeMap<>()),
                HotSearchEntity.class).value;
        assertTrue(hot.hotWords.contains("连衣裙"));
    }

    @Test
    public void anOrderSubmittedFromBuyNowIsListedAsUnpaid() throws Exception {
        Map<String, String> noSession = new HashMap<>();
        // orderStatus "0" asks for the unpaid list; the same query is used both without and with a
        // session.
        Map<String, String> query = new TreeMap<>(Collections.singletonMap("orderStatus", "0"));
        // Without a token the list must be refused with 401.
        assertEquals(401, call(retrofit.create(GetMyOrderService.class).get(noSession, query), MyOrderEntity.class).error.getErrorCode());

        Map<String, String> session = new HashMap<>();
        session.put("token", login("13800000001", "vvic1234").getToken());

        BatchSelectBodyEntity buy = new BatchSelectBodyEntity();
        buy.itemId = "1002";
        BatchSelectBodyEntity.Item sku = new BatchSelectBodyEntity.Item();
        sku.colorId = "101";
        sku.sizeId = "200";
        // The order count checked later must equal this amount of 3.
        sku.amount = 3;
        buy.skuInfoList = Collections.singletonList(sku);
        // The cart ids come back as one String, and that String is put as is into cartIdList.
        String cartIds = call(retrofit.create(ImmediateBuyService.class).buy(session, buy), com.draletia.vvic.entity.ImmediateBuyEntity.class).value.cart_id;

        SubmitOrderBodyEntity body = new SubmitOrderBodyEntity();
        OrderListEntity order = new OrderListEntity();
        order.cartIdList = cartIds;
        // orderType goes out as the String "0" but is read back as the int 0.
        order.orderType = "0";
        body.orderList = Collections.singletonList(order);
        body.consignee = "王小明";
        body.mobile = "13800000001";
        body.address = "人民南路1号";
        SubmitOrderResultEntity result = call(retrofit.create(SubmitOrderService.class).submit(session, body),
                SubmitOrderResultEntity.class).value;
        // One cart line gives exactly one order id.
        assertEquals(1, result.orderIds.size());

        MyOrderEntity unpaid = call(retrofit.create(GetMyOrderService.class).get(session, query), MyOrderEntity.class).value;
        List<String> ids = new ArrayList<>();
        // The ids are collected so the placed order can be found wherever it sits in the list.
        for (MyOrderEntity.Order o : unpaid.recordList) ids.add(o.orderId);
        assertTrue(ids.contains(result.orderIds.get(0)));
        // indexOf works here because ids was filled in the same order as recordList.
        MyOrderEntity.Order placed = unpaid.recordList.get(ids.indexOf(result.orderIds.get(0)));
        // orderItemNum is the amount 3 bought above.
        assertEquals(3, placed.orderItemNum);
        assertEquals("黑色", placed.itemList.get(0).skuColor);
        // a platform order: the order list opens the cancel screen only for types 0 and 3
        assertEquals(0, placed.orderType);
    }

    @Test
    public void focusNewOfAPickedDayListsTheFollowedShopsProductsUpThatDay() throws Exception {
        Map<String, String> session = new HashMap<>();
        session.put("token", login("13800000002", "vvic5678").getToken());
        // Following shop 501 must succeed before its new products can be listed.
        assertNull(call(retrofit.create(FocusStallService.class).focus(session, Collections.singletonMap("shop_id", "501")), String.class).error);

        // the date picker's day as FocusNewPresenter sends it (yyyy-MM-dd)
        Map<String, String> query = new TreeMap<>();
        query.put("currentPage", "1");
        query.put("pageSize", "20");
        // The day sent is whatever Store.movedDay gives for the picked day.
        query.put("day", apiserver.Store.movedDay("2026-12-10"));
        FocusNewEntity focus = call(retrofit.create(GetFocusNewService.class).get(session, query), FocusNewEntity.class).value;
        // Only the followed shop 501, with its one product 1001, is expected for that day.
        assertEquals(1, focus.recordList.size());
        assertEquals(501, focus.recordList.get(0).shop_id);
        assertEquals(1, focus.recordList.get(0).itemList.size());
        assertEquals(1001, focus.recordList.get(0).itemList.get(0).id);
    }

    /** Login has no Retrofit interface in the tree yet: the form the login screen sends, read as its Account. */
    private static Account login(String username, String password) throws Exception {
        // Posted with a bare OkHttpClient, outside Retrofit, to the same server.
        Request request = new Request.Builder().url(server.url() + "v1/user/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        ResponseBody body = new OkHttpClient().newCall(request).execute().body();
        // Observable.just wraps the body so that call can read it like any Retrofit answer.
        Account account = call(Observable.just(body), Account.class).value;
        // A missing token fails the test here, before an empty session could reach later calls.
        assertNotNull(account.getToken());
        return account;
    }

    /**
     * Holds either value or error, whichever callback ran; the other stays null.
     */
    private static class Result<T> {
        T value;
        ApiError2 error;
    }

    /**
     * onSuccess keeps only the single value t; tList is dropped.
     */
    private static <T> Result<T> call(Observable<ResponseBody> source, Class<T> type) {
        Result<T> result = new Result<>();
        ApiSubscriber<T> subscriber = new ApiSubscriber<T>(type) {
            @Override
            public void onSuccess(T t, List<T> tList) {
                result.value = t;
            }

            @Override
            public void onError(ApiError2 apiError) {
                result.error = apiError;
            }
        };
        // blockingFirst waits for the answer, which is pushed into onNext by hand. result is read
        // as soon as onNext returns, so a callback that came later would leave both fields null.
        subscriber.onNext(source.blockingFirst());
        return result;
    }
}
