/*
 * Retrofit GET for market floors and stalls; headers and query parameters come from caller maps,
 * and the response body is returned unparsed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;


import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 市场楼层及档口，参数 bid 为市场 id
 */
public interface GetFloorService {
    @GET("apif/v1/market/floors")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
