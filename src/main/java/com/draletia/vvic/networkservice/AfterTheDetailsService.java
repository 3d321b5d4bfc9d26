/*
 * Declares Retrofit JSON POST calls to read an after-sales detail and to cancel it, each with
 * caller-supplied headers and body.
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

//售后详情查询
public interface AfterTheDetailsService {

    /**
     * Both calls return the raw response body, and the caller parses the JSON.
     */
    @POST("api/customer/reverse/detail")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    //cancel-the-work-order
    @POST("api/customer/reverse/cancelReverse")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getCancelTheWorkOrder(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
