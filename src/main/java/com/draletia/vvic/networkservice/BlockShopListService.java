/*
 * Declares Retrofit JSON POST calls to read the blocked-shop list and to add shops to it or remove
 * them.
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

public interface BlockShopListService {

    /**
     * Even the list read is a POST, so its query goes in the JSON body.
     */
    @POST("v1/block/shops")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("v1/block/shops/add")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> add(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * Unblocking posts to the cancel path with the caller's body.
     */
    @POST("v1/block/shops/cancel")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> cancel(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

}
