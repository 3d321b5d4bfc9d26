/*
 * Retrofit endpoints around an item: the detail GET, same-style and ranking lists posted as JSON
 * bodies, and several recommendation GETs. Each returns the raw response body for the caller to
 * parse and sends nothing until subscribed.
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

public interface GetProductDetailService {
    @GET("apif/v1/item")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Same-style lookup uses the v2 apif path, while every other path in this interface stays on
     * v1.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v2/item/samestyle")
    Observable<ResponseBody> getLookSameList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Both ranking POSTs share one body convention: the static JSON header overrides the
     * RequestBody's own media type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/rankingList/page")
    Observable<ResponseBody> getRankingProductList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/rankingList/recommend/page")
    Observable<ResponseBody> getRankingRecommendList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("apif/v1/item/ad/list")
    Observable<ResponseBody> getRecommendWpBottom(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("apif/v1/item/recommend")
    Observable<ResponseBody> getRecommend(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Unlike the other GETs here, this path has no apif prefix.
     */
    @GET("v1/item/cart/recommend")
    Observable<ResponseBody> getPurchasedRecommend(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
