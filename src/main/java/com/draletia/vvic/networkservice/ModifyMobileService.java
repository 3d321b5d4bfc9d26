/*
 * Declares two Retrofit JSON POST endpoints, v1/user/modifyMobile and
 * v1/user/modifyMobile/relogin, each emitting the raw response body as an Observable. Both take a
 * RequestBody that the caller has already serialized, and both share the same fixed JSON
 * Content-Type header.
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
 * The interface holds no state, so each call is independent, and a request is sent only when its
 * Observable is subscribed.
 */
public interface ModifyMobileService {

    /**
     * l2:user:u修改绑定手机号
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/user/modifyMobile")
    Observable<ResponseBody> modifyMobile(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody requestBody
    );

    /**
     * l2:user:u修改绑定手机号二次登录
     */
    @Headers({"Content-Type: application/json"})
    @POST("v1/user/modifyMobile/relogin")
    Observable<ResponseBody> modifyMobileRelogin(
            @HeaderMap Map<String, String> headerMap,
            @Body RequestBody requestBody
    );
}
