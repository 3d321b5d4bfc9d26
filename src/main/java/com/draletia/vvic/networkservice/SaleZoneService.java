/*
 * Declares five Retrofit POSTs under v1/bargain, each sending the headers from headerMap and a
 * caller-built body labelled JSON.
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

public interface SaleZoneService {
    /**
     * The annotated Content-Type wins over any media type set on requestBody, so every call here
     * is labelled application/json.
     */
    @POST("v1/bargain/activity")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSaleZoneActivity(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("v1/bargain/index")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSaleZoneIndex(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("v1/bargain/discount")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getDiscount(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("v1/bargain/shop")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getPromotionList(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * Like the others, this call emits an error on a non-2xx status and leaves the raw body for
     * the caller to parse and close.
     */
    @POST("v1/bargain/luckyBag")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getLuckyList(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
