/*
 * Declares one Retrofit call that form-posts order fields to v2/trade/order/add on the client's
 * base URL.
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
 * @description 开单
 */
public interface SAASBillService {
    /**
     * Nothing is sent until the returned Observable is subscribed.
     */
    @POST("v2/trade/order/add")
    @FormUrlEncoded
    Observable<ResponseBody> bill(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> fields);
}
