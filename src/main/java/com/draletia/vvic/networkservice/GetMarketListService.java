/*
 * Declares five GET endpoints with identical signatures that differ only in path; each puts header
 * and query map entries on the request and emits the raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetMarketListService {

    @GET("apif/v2/shopList")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * The three attention paths that follow share a prefix, and all take the same two maps, so the
     * compiler cannot catch a call to the wrong one.
     */
    @GET("apif/attention/shopList")
    Observable<ResponseBody> getAttentionShopList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("apif/attention/gyupload/itemList")
    Observable<ResponseBody> getGYUploadItems(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("apif/attention/recommend/shopList")
    Observable<ResponseBody> getRecommendShopList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Uses the same call shape as the list requests above, aimed at a separate path family.
     */
    @GET("apif/operation-position/recommend/v1")
    Observable<ResponseBody> getHeaderResource(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
