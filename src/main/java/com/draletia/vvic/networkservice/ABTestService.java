/*
 * Declares one Retrofit POST endpoint that fetches the my-order experiment setting as an unparsed
 * response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//AB实验请求
public interface ABTestService {

    /**
     * Callers build the JSON RequestBody and parse the reply themselves.
     */
    @POST("abtest/myorder")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getMyOrderABTest(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
