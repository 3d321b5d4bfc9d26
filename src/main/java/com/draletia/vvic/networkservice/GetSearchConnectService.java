/*
 * Groups search-related endpoints: suggestion and topic-suggestion lookups, a topic page fetched
 * by JSON POST, first-launch style and item lists, and a mid-page ad slot. Every method takes
 * per-call headers and returns a raw ResponseBody in a cold Observable. Reads pass a query map,
 * except getFirstLaunchStyleList, which sends headers only.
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

public interface GetSearchConnectService {
    @GET("apif/v2/suggest")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    @GET("apif/v2/suggest/topic")
    Observable<ResponseBody> getSearchSuggest(@HeaderMap Map<String, String> headers,
                                        @QueryMap Map<String, String> params);

    /**
     * The body is sent as built by the caller, and the static header sets its content type.
     */
    @Headers("Content-Type: application/json")
    @POST("apif/v1/topic/page")
    Observable<ResponseBody> getSearchTopic(@HeaderMap Map<String, String> headers,
                                      @Body RequestBody params);

    @GET("apif/firstLaunch/styleList")
    Observable<ResponseBody> getFirstLaunchStyleList(@HeaderMap Map<String, String> headers);

    @GET("apif/firstLaunch/itemList")
    Observable<ResponseBody> getDebutStyleTopic(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    /**
     * Same header and query shape as the other reads, under the search-page path.
     */
    @GET("apif/search-page/middle-ads")
    Observable<ResponseBody> getSearchPageCptAd(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);
}
