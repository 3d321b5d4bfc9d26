/*
 * Declares four Retrofit calls under api/: three POSTs that carry a caller-built JSON body and one
 * GET that carries query parameters.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SSOInfoService {
    /**
     * The caller builds the body content, and Retrofit sends its bytes as given.
     */
    @POST("api/sameStyleOrder/item/detail")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSSOProductDetail(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    @POST("api/sameStyleOrder/item/more")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSSOInfoMore(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);

    /**
     * A GET has no body, so this Content-Type goes out only as a plain header while fields go into
     * the query string.
     */
    @GET("api/user/switch/query")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSSOInfoSwitch(@HeaderMap Map<String,String> headerMap,@QueryMap Map<String,String> fields);

    @POST("api/user/switch/change")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> getSSOSwitchChange(@HeaderMap Map<String,String> headerMap,@Body RequestBody requestBody);
}
