/*
 * Declares Retrofit JSON POSTs for identity verification: reading the current auth info, and
 * submitting either a person or a company verification. The caller builds each JSON RequestBody
 * and parses the raw ResponseBody.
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

public interface RealAuthService {
    @Headers("Content-Type: application/json")
    @POST("v1/user/auth/info")
    Observable<ResponseBody> getAuthInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Person and company submissions use separate paths, so the caller picks the method that
     * matches the auth type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/userAuth/submit")
    Observable<ResponseBody> personAuthSubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("v1/user/corporationAuth/submit")
    Observable<ResponseBody> companyAuthSubmit(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
