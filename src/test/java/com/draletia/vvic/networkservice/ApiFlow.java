package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertNotNull;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the API-flow tests share: an API stand-in of their own (stubs/apiserver), the app's Retrofit
 * interfaces on it, and the network core's ApiSubscriber reading each answer into the app's entity.
 */
final class ApiFlow {

    final ApiServer server;
    final Retrofit retrofit;

    ApiFlow() throws Exception {
        server = new ApiServer();
        retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    <S> S service(Class<S> type) {
        return retrofit.create(type);
    }

    /** A service whose requests carry the headers, as the app's network core adds the session's token to every call. */
    <S> S service(Class<S> type, Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> h : headers.entrySet()) request.header(h.getKey(), h.getValue());
            return chain.proceed(request.build());
        }).build();
        return retrofit.newBuilder().client(client).build().create(type);
    }

    /** The headers of a session of the user (login has no Retrofit interface in the tree: the login screen's form). */
    Map<String, String> session(String username, String password) throws Exception {
        Request request = new Request.Builder().url(server.url() + "v1/user/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        ResponseBody body = new OkHttpClient().newCall(request).execute().body();
        Account account = call(Observable.just(body), Account.class).value;
        assertNotNull(account.getToken());
        Map<String, String> headers = new HashMap<>();
        headers.put("token", account.getToken());
        return headers;
    }

    /** Buy-now of an item's first SKU (colour 101, size 200) and the order submitted from it, as the product page and the order screen do. */
    String placeOrder(Map<String, String> buyer, String itemId, int amount) {
        com.draletia.vvic.entity.BatchSelectBodyEntity buy = new com.draletia.vvic.entity.BatchSelectBodyEntity();
        buy.itemId = itemId;
        com.draletia.vvic.entity.BatchSelectBodyEntity.Item sku = new com.draletia.vvic.entity.BatchSelectBodyEntity.Item();
        sku.colorId = "101";
        sku.sizeId = "200";
        sku.amount = amount;
        buy.skuInfoList = java.util.Collections.singletonList(sku);
        com.draletia.vvic.entity.OrderListEntity order = new com.draletia.vvic.entity.OrderListEntity();
        order.cartIdList = call(service(ImmediateBuyService.class).buy(buyer, buy), com.draletia.vvic.entity.ImmediateBuyEntity.class).value.cart_id;
        com.draletia.vvic.entity.SubmitOrderBodyEntity body = new com.draletia.vvic.entity.SubmitOrderBodyEntity();
        body.orderList = java.util.Collections.singletonList(order);
        body.consignee = "王小明";
        body.mobile = "13800000001";
        body.address = "人民南路1号";
        return call(service(SubmitOrderService.class).submit(buyer, body), com.draletia.vvic.entity.SubmitOrderResultEntity.class).value.orderIds.get(0);
    }

    static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json"), text);
    }

    static final class Result<T> {
        T value;
        List<T> list;
        ApiError2 error;
    }

    static <T> Result<T> call(Observable<ResponseBody> source, Class<T> type) {
        Result<T> result = new Result<>();
        ApiSubscriber<T> subscriber = new ApiSubscriber<T>(type) {
            @Override
            public void onSuccess(T t, List<T> tList) {
                result.value = t;
                result.list = tList;
            }

            @Override
            public void onError(ApiError2 apiError) {
                result.error = apiError;
            }
        };
        subscriber.onNext(source.blockingFirst());
        return result;
    }
}
