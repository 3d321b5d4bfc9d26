/*
 * Declares a single Retrofit call that form-posts fields to v1/trade/customer/detail and hands
 * back the unparsed reply body.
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
 * @description 客户详情
 */
public interface SAASCustomerDetailService {
    /**
     * Each map entry becomes one form field or one header.
     */
    @POST("v1/trade/customer/detail")
    @FormUrlEncoded
    Observable<ResponseBody> get(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
