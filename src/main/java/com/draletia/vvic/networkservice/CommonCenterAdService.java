/*
 * Retrofit GET for the home-page center pop-up ad; callers pass headers and query parameters as
 * maps and get back the unparsed response body.
 */
package com.draletia.vvic.networkservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;


import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 首页中间弹窗广告
 */
public interface CommonCenterAdService {
    @GET("apif/index/center-ad")
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
}
