/*
 * Declares the Retrofit calls for placing orders on behalf of customers. They compute and submit a
 * proxy order, list effective customers and their items, and list and detail proxy orders. Each
 * returns a cold Observable of the raw ResponseBody, sent when subscribed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProxyOrderService {
    /**
     * The two order calls carry no Content-Type annotation, so the request goes out with whatever
     * media type the caller gave the RequestBody.
     */
    @POST("shop/order/proxy/submitInfo")
    Observable<ResponseBody> proxyCalculate(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("shop/order/proxy/submit")
    Observable<ResponseBody> proxySubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    @Headers("Content-Type: application/json")
    @POST("api/shop/customer/effective/list")
    Observable<ResponseBody> proxyGetCustomerList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/proxy_order_list")
    Observable<ResponseBody> getProxyOrderList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/proxy_order_detail")
    Observable<ResponseBody> getProxyOrderDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/shop/customer/item/list")
    Observable<ResponseBody> getProxyOrderGoodsList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    
}
