package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProxyOrderService {
    @POST("shop/order/proxy/submitInfo")
    i0_2<ResponseBody> proxyCalculate(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("shop/order/proxy/submit")
    i0_2<ResponseBody> proxySubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * From here on the annotation forces application/json regardless of the passed body's media
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/customer/effective/list")
    i0_2<ResponseBody> proxyGetCustomerList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/proxy_order_list")
    i0_2<ResponseBody> getProxyOrderList(@HeaderMap Map<String, String> headers, @Body RequestBody body);


    @Headers("Content-Type: application/json")
    @POST("api/shop/ds/order/proxy_order_detail")
    i0_2<ResponseBody> getProxyOrderDetail(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/shop/customer/item/list")
    i0_2<ResponseBody> getProxyOrderGoodsList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    
}
