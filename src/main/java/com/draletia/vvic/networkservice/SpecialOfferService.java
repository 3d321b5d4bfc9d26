/*
 * Declares two Retrofit GETs that fetch item lists for two catalogue sections, each taking headers
 * and a query map.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * Each params entry becomes a URL query parameter. A GET has no body, so Retrofit sends the JSON
 * Content-Type as a plain header.
 */
public interface SpecialOfferService {

    /**
     * 获取特卖商品
     */
    @Headers("Content-Type: application/json")
    @GET("apif/sale-off/itemList")
    Observable<ResponseBody> getSpecialOffer(@HeaderMap Map<String, String> requestHeaders,
                                       @QueryMap Map<String, String> params);

    /**
     * 获取快反商品
     */
    @Headers("Content-Type: application/json")
    @GET("apif/quick-response/itemList")
    Observable<ResponseBody> getQuickResponse(@HeaderMap Map<String, String> requestHeaders,
                                        @QueryMap Map<String, String> params);
}
