/*
 * Declares one Retrofit GET to v1/itemupload/is-token-valid that returns the unparsed response
 * body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface IsTaobaoTokenValidService {
    /**
     * The fields map is appended to the URL as query parameters, one per entry.
     */
    @GET("v1/itemupload/is-token-valid")
    Observable<ResponseBody>is(
            @HeaderMap Map<String,String>headerMap,
            @QueryMap Map<String,String>fields);
}
