/*
 * Declares one Retrofit GET that reads the app version info, sending the query map as URL
 * parameters with the given headers.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface AppUpdateService {

    @GET("v1/version")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headParamsMap, @QueryMap Map<String, String> queryMap);
}
