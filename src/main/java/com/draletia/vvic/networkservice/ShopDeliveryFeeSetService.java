/*
 * Declares two Retrofit calls for a shop's express-fee template, one that queries it and one that
 * adds or edits it, each posting a JSON body.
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
 * The two calls are not linked, so a caller that edits the fetched template must chain the two
 * Observables itself.
 */
public interface ShopDeliveryFeeSetService {

    /**
     * 获取运费设置
     */
    @Headers("Content-Type: application/json")
    @POST("expressFee/template/query")
    Observable<ResponseBody> getExpressFee(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);

    /**
     * 设置运费
     */
    @Headers("Content-Type: application/json")
    @POST("expressFee/template/addOrEdit")
    Observable<ResponseBody> setExpressFee(@HeaderMap Map<String, String> requestHeaders,
                                     @Body RequestBody params);
}
