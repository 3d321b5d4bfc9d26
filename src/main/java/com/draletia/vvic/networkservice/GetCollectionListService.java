/*
 * Declares two endpoints: a GET that sends its parameters in the query string, and a POST that
 * sends a prepared JSON body; both emit the unparsed response.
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

public interface GetCollectionListService {

    @GET("v1/favorite-item-list")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * The caller must build the RequestBody itself, and the fixed JSON Content-Type header is
     * added alongside whatever the header map supplies.
     */
    @POST("apif/v1/favoriteItemList/recommend")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getRecommendAdList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
