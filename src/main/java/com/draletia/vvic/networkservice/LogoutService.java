/*
 * Declares a Retrofit GET to v1/logout that returns the raw response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

//退出登录
public interface LogoutService {
    /**
     * Logout is a GET, so params travel in the query string rather than in a body.
     */
    @GET("v1/logout")
    Observable<ResponseBody> logout(
            @HeaderMap Map<String,String>headerMap,
            @QueryMap Map<String,String>params
    );
}
