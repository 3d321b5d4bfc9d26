/*
 * Declares the Retrofit calls for refusing shop reverse orders: a GET reads the refusal reasons,
 * and a JSON POST sends a batch audit.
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

public interface RefuseReasonService {
    @GET("api/shop/reverse/getRefuseReasonList")
    Observable<ResponseBody> getRefuseReasonList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> body );

    /**
     * Posts the caller-built JSON RequestBody to the batchAudit path and returns the raw
     * ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/shop/reverse/batchAudit")
    Observable<ResponseBody> getRefuseReasonSubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body );
}
