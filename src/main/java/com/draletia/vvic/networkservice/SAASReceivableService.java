/*
 * Declares one Retrofit call that form-posts fields to v1/trade/receipt relative to the base URL.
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
 * @description 创建收款单
 */
public interface SAASReceivableService {
    /**
     * Nothing reaches the server until the Observable is subscribed.
     */
    @POST("v1/trade/receipt")
    @FormUrlEncoded
    Observable<ResponseBody> send(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String,String> fields);
}
