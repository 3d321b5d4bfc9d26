/*
 * Two JSON POST calls under api/shop/reverse/, detail and agreeRefund, that send a caller-built
 * RequestBody with the given headers and emit the raw ResponseBody.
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

/**
 * Neither method decodes the reply, so callers parse the ResponseBody and close it.
 */
public interface StallAfterTheDetailsService {
    @POST("api/shop/reverse/detail")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/shop/reverse/agreeRefund")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getRefund(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
