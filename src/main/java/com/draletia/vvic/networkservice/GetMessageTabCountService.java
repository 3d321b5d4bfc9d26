/*
 * Defines one GET endpoint; header and query map entries go onto the request, and the raw body is
 * emitted for parsing.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetMessageTabCountService {

    @GET("v1/msgcenter")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);
}
