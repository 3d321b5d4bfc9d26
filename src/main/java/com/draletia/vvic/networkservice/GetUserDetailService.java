/*
 * User detail and VIP card reads, both GETs with headers and query params.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetUserDetailService {
    @GET("v1/user/detail")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    /**
     * Unlike get, this path has no version prefix; both resolve against the same base URL.
     */
    @GET("user/vipCard")
    Observable<ResponseBody> getVip(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);
}
