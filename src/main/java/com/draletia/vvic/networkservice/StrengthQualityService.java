/*
 * Retrofit endpoints for strength item and shop lists, their attention strengthYear variants, and
 * the slzz foreign banner, category and item-page data. All but getSLzzProductList are GETs with
 * query maps, and that one posts a JSON RequestBody. Every call returns the raw ResponseBody as an
 * Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface StrengthQualityService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. getShopList below does the same, while the other paths here are
     * relative.
     */
    @GET("/apif/v1/strength/itemList")
    Observable<ResponseBody> getProductList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("/apif/v1/strength/shopList")
    Observable<ResponseBody> getShopList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apif/attention/strengthYear/itemList")
    Observable<ResponseBody> getAttentionOldItem(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apif/attention/strengthYear/shopList")
    Observable<ResponseBody> getAttentionOldShop(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * 海外版 banner 数据
     */
    @GET("apif/slzz/foreign/banner")
    Observable<ResponseBody> getSlzzEnBanner(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apif/slzz/foreign/category")
    Observable<ResponseBody> getSLzzCategoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("apif/slzz/foreign/item-page")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getSLzzProductList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
