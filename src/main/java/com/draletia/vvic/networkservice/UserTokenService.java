/*
 * Retrofit POST that exchanges third-party credentials for a user token; the caller builds the
 * JSON body and reads the unparsed response itself.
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
 * 用第三方 accessToken、userId 换取用户 token，JSON 体
 */
public interface UserTokenService {
    @Headers("Content-Type: application/json")
    @POST("v1/user/token")
    Observable<ResponseBody> post(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
