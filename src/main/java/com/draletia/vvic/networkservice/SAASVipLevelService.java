/*
 * Groups five Retrofit POSTs under v1/trade/level: one listing call with no body, and four that
 * send a caller-built body labelled JSON.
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

public interface SAASVipLevelService {
    /**
     * With no body parameter, Retrofit sends an empty POST body, which the header tags as
     * form-encoded.
     */
    @POST("v1/trade/level/list")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Observable<ResponseBody> get(@HeaderMap Map<String,String> headerMap);

    /**
     * The fixed JSON Content-Type overrides the media type the RequestBody was created with, and
     * the same holds for the three calls below.
     */
    @POST("v1/trade/level/add")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> commitNewVipLevel(@HeaderMap Map<String,String> headerMap, @Body RequestBody requestBody);

    @POST("v1/trade/level/update")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> updateNewVipLevel(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    @POST("v1/trade/level/enable")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> enableVipLevel(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    @POST("v1/trade/level/disable")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> disableVipLevel(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);
}
