/*
 * Declares Retrofit JSON POST calls for ad clicks and for hosting entries: list them, read one,
 * then pass or refuse it. Each call takes caller-built headers and body and returns the raw
 * response for the caller to parse.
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

public interface AdService {


    /**
     * Records an ad click. The caller defines the JSON shape of the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("ad/click/detail")
    Observable<ResponseBody> adClick(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("hosting/list")
    Observable<ResponseBody> adHostingList(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("hosting/detail")
    Observable<ResponseBody> adHostingDetail(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    /**
     * Pass and refuse post to separate paths, so the path itself carries the decision and not the
     * body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("hosting/pass")
    Observable<ResponseBody> adHostingPass(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("hosting/refuse")
    Observable<ResponseBody> adHostingRefuse(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody requestBody);
}
