/*
 * Declares one Retrofit GET to v1/user/canRefund that emits the raw response body as an
 * Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * uri: GET v1/user/canRefund
 */
public interface IsCanReturnService {
    /**
     * Each queryMap entry is appended to the URL as a query parameter.
     */
    @GET("v1/user/canRefund")
    Observable<ResponseBody> get(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> queryMap
    );
}
