/*
 * Declares one Retrofit call that POSTs a caller-built JSON body to pre/reOpen.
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

public interface SAASPrintStockReOpenInfoService {
    /**
     * Serializing the content of requestBody is the caller's job, and Retrofit sends its bytes
     * unchanged.
     */
    @POST("pre/reOpen")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);
}
