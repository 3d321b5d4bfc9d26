/*
 * Makes a GET to v1/browse, not a POST. The params become URL query parameters, and the raw
 * ResponseBody is emitted as an Observable.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface SubmitHistoryService {

    @GET("v1/browse")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers , @QueryMap Map<String, String> params);
}
