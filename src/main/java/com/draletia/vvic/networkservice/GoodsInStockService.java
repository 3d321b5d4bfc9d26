/*
 * Four in-stock feed reads, all GETs with a header map and a query map. Each also declares a
 * static Content-Type header, which Retrofit adds as a plain request header because a GET here has
 * no body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface GoodsInStockService {
    /**
     * The header map's entries are sent alongside the static header on each call.
     */
    @GET("apif/goods-in-stock/natural")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> goodsInStockNatural(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> params);

    @GET("apif/goods-in-stock/attention/recommend")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> goodsInStockRecommend(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> params);

    @GET("apif/v1/goods-in-stock")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> goodsInStock(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> params);

    /**
     * Lives under apif/index rather than goods-in-stock, but has the same parameter shape.
     */
    @GET("apif/index/globalFeed")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> globalFeed(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> params);
}
