package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.i0_2;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Search suggestion, topic and first-launch endpoints, all relative to the base URL.
 */
public interface GetSearchConnectService {
    @GET("apif/v2/suggest")
    i0_2<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    @GET("apif/v2/suggest/topic")
    i0_2<ResponseBody> getSearchSuggest(@HeaderMap Map<String, String> headers,
                                        @QueryMap Map<String, String> params);

    /**
     * The static Content-Type header overrides the media type of the RequestBody passed in, so the
     * body must already hold JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("apif/v1/topic/page")
    i0_2<ResponseBody> getSearchTopic(@HeaderMap Map<String, String> headers,
                                      @Body RequestBody params);

    /**
     * Sends headers only; it takes no query parameters.
     */
    @GET("apif/firstLaunch/styleList")
    i0_2<ResponseBody> getFirstLaunchStyleList(@HeaderMap Map<String, String> headers);

    @GET("apif/firstLaunch/itemList")
    i0_2<ResponseBody> getDebutStyleTopic(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);

    @GET("apif/search-page/middle-ads")
    i0_2<ResponseBody> getSearchPageCptAd(@HeaderMap Map<String, String> headers,@QueryMap Map<String, String> params);
}
