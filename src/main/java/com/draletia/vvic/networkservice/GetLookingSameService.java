/*
 * Collects same-style lookups: most are GETs that take query maps, two are POSTs that send
 * caller-built JSON bodies, and one sends headers only. Each call emits the raw response for the
 * caller to parse.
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

public interface GetLookingSameService {

    @GET("v1/samestyle")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("v2/ads/list")
    Observable<ResponseBody> getRecommend(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Takes only headers, so no query parameters are sent.
     */
    @GET("apif/v2/proAB")
    Observable<ResponseBody> getSameAd(@HeaderMap Map<String, String> header);

    @GET("apif/v2/samestyle/recommend")
    Observable<ResponseBody> getSameStyleAd(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> data);

    /**
     * This GET has no body, yet the fixed JSON Content-Type header is still added; the parameters
     * go in the query string.
     */
    @GET("apif/sameStyle/compete/data")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSameStyleCompeteInfo(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> data);

    @GET("img-search-rank/v1")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getImgSearchRanking(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Shares its signature with getImgSearchRanking; only the path differs.
     */
    @GET("img-search-rank/same-style/v1")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getImgSearchRankSame(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Unlike get, which sends a query map, this POST carries its input in the caller-built JSON
     * body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v3/samestyle")
    Observable<ResponseBody> getNewLookingSameInfo(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Uses the same JSON body form as the v3 call above but targets the v2 path.
     */
    @POST("apif/v2/samestyle")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getWithImage(@HeaderMap Map<String, String> header, @Body RequestBody body);
}
