/*
 * Declares five endpoints that return raw bodies as Observables: four GETs carry only query or
 * header data, and one POST carries a JSON body that the caller builds.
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

public interface GetFocusNewService {

    /**
     * This GET has no body, yet the fixed JSON Content-Type header is still added; the parameters
     * travel in the query string.
     */
    @GET("apif/v2/attentionNew")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("apif/v1/newItem/list")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getNewList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("apif/v1/newItem/recent")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getRecentNewList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    /**
     * Takes only headers, so no query parameters are appended to the request.
     */
    @GET("apif/v1/newItem/tab/statistics")
    Observable<ResponseBody> getStatisticsList(@HeaderMap Map<String, String> headers);

    /**
     * This is the only POST here, and its filters go in the caller-built JSON body.
     */
    @POST("apif/v1/attentionNew/itemList")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getFocusNewDetailsList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
