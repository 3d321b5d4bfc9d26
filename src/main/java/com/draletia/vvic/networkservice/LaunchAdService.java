/*
 * Declares one Retrofit GET to v1/index/new/ad that emits the unparsed response body as an
 * Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

//get /v1/index/new/ad  u 启动页广告
public interface LaunchAdService {
    /**
     * Each params entry becomes a query parameter, and each headerMap entry becomes a header.
     */
    @GET("v1/index/new/ad")
    Observable<ResponseBody>getAdInfo(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> params);
}
