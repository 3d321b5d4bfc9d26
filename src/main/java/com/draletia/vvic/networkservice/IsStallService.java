/*
 * Declares one Retrofit GET to v1/user/is-shop-owner that returns the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

//检查用户是否为店主
public interface IsStallService {

    /**
     * storeToken is a whole map, and each of its entries becomes a separate query parameter.
     */
    @GET("v1/user/is-shop-owner")
    Observable<ResponseBody> is(
            @HeaderMap Map<String, String> headMap,
            @QueryMap Map<String, String> storeToken
    );
}
