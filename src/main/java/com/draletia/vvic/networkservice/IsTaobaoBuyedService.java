/*
 * Declares a Retrofit GET to v1/itemupload/is-buyed-service that emits the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface IsTaobaoBuyedService {
    /**
     * Entries in fields become URL query parameters, not a request body.
     */
    @GET("v1/itemupload/is-buyed-service")
    Observable<ResponseBody>is(
        @HeaderMap Map<String,String>headerMap,
        @QueryMap Map<String,String>fields);
}
