/*
 * Retrofit endpoints for the entity home page: two GETs load header info from the original and v2
 * index paths, and two JSON POSTs page through the subject and item flows.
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

public interface GetPhysicalHomeService {
    @GET("entityHome/entityIndex")
    Observable<ResponseBody> getHeaderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("entityHome/v2/entityIndex")
    Observable<ResponseBody> getNewHeaderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Both flow POSTs send a caller-built RequestBody, whose media type is overridden by the
     * static JSON Content-Type header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("entityHome/subjectInfoFlow")
    Observable<ResponseBody> getSubjectInfoFlowList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("entityHome/itemFlow")
    Observable<ResponseBody> getItemFlowList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
