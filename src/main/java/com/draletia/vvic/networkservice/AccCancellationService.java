/*
 * Declares the Retrofit calls for account deactivation: a check request and a submit request, both
 * posted as JSON with caller-supplied headers.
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
 * The check call has no body, so Retrofit posts an empty one. Both replies come back unparsed.
 */
public interface AccCancellationService {

    //检测注销流程
    @POST("v1/user/deactivate/check")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> checkQualification(@HeaderMap Map<String, String> headParamsMap);

    //submitCancellation
    @POST("v1/user/deactivate/submit")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> submitCancellation(@HeaderMap Map<String, String> headParamsMap, @Body RequestBody body);
}
