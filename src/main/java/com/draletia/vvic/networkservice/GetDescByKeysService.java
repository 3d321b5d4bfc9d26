/*
 * Defines one GET endpoint whose query map becomes URL parameters; an empty map sends the bare
 * path, and the response comes back raw.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetDescByKeysService {

    @GET("desc/getDescByKeys")
    Observable<ResponseBody> getDescByKeys(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
