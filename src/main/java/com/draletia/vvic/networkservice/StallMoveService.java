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
 * 档口迁移
 */
public interface StallMoveService {

    // 获取档口列表
    @POST("/app/shop/auth/addressInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //提交
    @POST("app/shop/auth/addressSubmit")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> submit(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
