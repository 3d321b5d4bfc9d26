/*
 * Retrofit GET for index-screen ad data under the apif merge path, passing the caller's headers
 * and query parameters and returning the raw body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetPhysicalHomeAdService {
    @GET("apif/v1/merge/indexScreen")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
