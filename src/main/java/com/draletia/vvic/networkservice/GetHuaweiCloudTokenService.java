/*
 * Defines one POST endpoint that sends a caller-built JSON body under a fixed Content-Type header
 * and emits the raw response for parsing.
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

public interface GetHuaweiCloudTokenService {

    @POST("oss/getUploadToken")
    @Headers({"Content-Type: application/json"})
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
