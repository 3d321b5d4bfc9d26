/*
 * Defines one GET endpoint; its leading slash makes Retrofit resolve the path from the host root,
 * so any path carried by the base URL is dropped.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetHotSearchService {

    @GET("/apif/v1/merge/hotSearch")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
