/*
 * Declares two Retrofit calls against the utm endpoints, both POSTs carrying a caller-built JSON
 * body plus per-call headers.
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

/**
 * 推广来源（utm）：查询与上报，JSON 体
 */
public interface UtmService {
    /**
     * The lookup is also a POST, so its criteria travel in the JSON body rather than in the query
     * string.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/utm/info")
    Observable<ResponseBody> getUtm(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("v1/utm/report")
    Observable<ResponseBody> reportUtm(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
