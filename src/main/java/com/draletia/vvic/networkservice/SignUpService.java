/*
 * Declares the Retrofit call for account registration, which posts form fields that the caller
 * supplies.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit URL-encodes each field, and an empty map posts an empty form.
 */
public interface SignUpService {

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v1/register")
    Observable<ResponseBody> signUp(@HeaderMap Map<String, String> requestHeaders,
                              @FieldMap Map<String, String> params);
}
