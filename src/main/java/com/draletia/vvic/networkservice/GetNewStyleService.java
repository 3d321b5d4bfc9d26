/*
 * Retrofit GET for the new-style listing; each query-map entry becomes a URL query parameter, and
 * Retrofit rejects a null map, key or value.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetNewStyleService {
    @GET("apif/v1/newstyle")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
