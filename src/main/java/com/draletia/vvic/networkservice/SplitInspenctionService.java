/*
 * Three JSON POST calls under api/shop/reverse/ (item, check and amount/calc), each taking caller
 * headers and a prebuilt OkHttp RequestBody and returning the raw response as an Observable.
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
 * The body is sent as the caller built it, so its JSON must already match what each endpoint
 * expects.
 */
public interface SplitInspenctionService {
    @POST("api/shop/reverse/item")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getData(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/shop/reverse/check")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSubmitData(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("api/shop/reverse/amount/calc")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getMoney(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
