/*
 * Declares one Retrofit GET for VIP center info, passing headers from one map and URL query
 * parameters from the other.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface BigMemberService {

    @GET("v1/vip/vipcenter")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getBigMemberInfo(@HeaderMap Map<String, String> params, @QueryMap Map<String, String> map);
}
