/*
 * Retrofit GET for an access token, forwarding the caller's headers and query parameters and
 * returning the raw response body for the caller to parse.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetOrderAccessTokenService {
    @GET("v1/access-token")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
