/*
 * A single GET for a shop's items; headers and query params are passed per call and the body is
 * returned unparsed.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface GetStallHomeListService {
    @GET("apif/v1/shop/items")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);
}
