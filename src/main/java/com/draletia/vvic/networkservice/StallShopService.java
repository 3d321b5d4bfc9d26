/*
 * Retrofit GET for one stall's profile; headers and query parameters come from caller maps, and
 * the raw response body is returned.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 档口资料（档口数据页）：按 shopId 取一个档口
 */
public interface StallShopService {
    @GET("apif/v1/shop/info")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
