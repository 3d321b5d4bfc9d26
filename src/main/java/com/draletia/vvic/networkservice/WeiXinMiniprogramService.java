/*
 * Retrofit GET for a WeChat mini-program code; the type and scene values go in the query map, and
 * the response body is returned unparsed for the caller to decode.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;


import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 微信小程序码：type 为 shop（店铺）或 item（商品详情），scene 为小程序参数
 */
public interface WeiXinMiniprogramService {
    @GET("v1/weixin/miniprogram/code")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
