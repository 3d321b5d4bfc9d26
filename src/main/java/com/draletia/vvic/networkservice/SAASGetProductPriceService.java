/*
 * Declares one Retrofit call that form-posts fields to v1/trade/item/level-price.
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
 * @description 获取多级价格
 */
public interface SAASGetProductPriceService {
    /**
     * Needs Retrofit's RxJava 3 call adapter, and each subscription sends a new request.
     */
    @POST("v1/trade/item/level-price")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
