/*
 * Retrofit endpoints for item search: a GET with query parameters for the results, and a JSON POST
 * for recommended ads when a search has no results.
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

public interface GetProductSearchResultService {
    @GET("apif/v1/search")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Although it is named params, this parameter is a whole prebuilt JSON RequestBody, not a map.
     */
    @Headers({"Content-Type: application/json"})
    @POST("apif/v1/search/noresult/recommend")
    Observable<ResponseBody> getRecommendAdList(@HeaderMap Map<String, String> headers, @Body RequestBody params);
}
