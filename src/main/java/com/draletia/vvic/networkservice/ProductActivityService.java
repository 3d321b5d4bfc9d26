/*
 * Retrofit POST that joins a product to a points activity; the caller supplies the JSON
 * RequestBody and per-call headers, and the raw response body comes back unparsed.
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
 * 商品参加活动（积分兑换商品），JSON 体 productId、activityId
 */
public interface ProductActivityService {
    @Headers("Content-Type: application/json")
    @POST("v1/integral/product/activity")
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
