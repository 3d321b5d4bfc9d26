/*
 * One GET for the gold shop list, taking per-call headers and query params and emitting the raw
 * body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GoldShopService {
    @GET("v1/gold-shop-list")
    Observable<ResponseBody> getGoldShopList(@HeaderMap Map<String, String> headers,
                                       @QueryMap Map<String, String> params);
}
